/*
 * Opens a QR scanning screen through the cn.bertsir.zbar library with a fixed look and scan setup.
 * Only the title, the text under the scan frame and the handling of the result come from the
 * caller. getScanResult builds one QrConfig, hands it to the QrManager singleton and starts
 * scanning from the given activity.
 */
package com.zalsalix.civaonlineteacher.utils

import android.app.Activity
import android.graphics.Color
import android.support.v4.content.ContextCompat

import cn.bertsir.zbar.QrConfig
import cn.bertsir.zbar.QrManager

import com.zalsalix.civaonlineteacher.R

class ZbarUtils {

    companion object {
        fun getScanResult(activity: Activity,title:String, contentText:String, resultCallback: QrManager.OnScanResultCallback) {
            val config = QrConfig.Builder().setDesText(contentText)//扫描框下文字
                    .setShowDes(true)//是否显示扫描框下面文字
                    .setShowLight(false)//显示手电筒按钮
                    .setShowTitle(true)//显示Title
                    .setShowAlbum(false)//显示从相册选择按钮
                    .setCornerColor(ContextCompat.getColor(activity, R.color.c_964522))//设置扫描框颜色
                    .setLineColor(ContextCompat.getColor(activity, R.color.c_964522))//设置扫描线颜色
                    .setLineSpeed(3000)//设置扫描线速度
                    .setScanType(1)//设置扫码类型（二维码，条形码，全部，自定义，默认为二维码）
                    .setScanViewType(1)//设置扫描框类型（二维码还是条形码，默认为二维码）
                    .setCustombarcodeformat(13)//此项只有在扫码类型为TYPE_CUSTOM时才有效
                    .setPlaySound(true)//是否扫描成功后bi~的声音
                    .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                    .setTitleText(title)//设置Tilte文字
                    .setTitleBackgroudColor(ContextCompat.getColor(activity, R.color.c_964522))//设置状态栏颜色
                    .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                    .create()
            // The config goes to init in the same chain that starts the scan, so each call scans
            // with the settings built above. The scan result reaches the caller only through
            // resultCallback.
            QrManager.getInstance().init(config).startScan(activity, resultCallback)
        }
    }

}
