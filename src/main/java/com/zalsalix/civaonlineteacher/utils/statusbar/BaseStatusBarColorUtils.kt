/*
 * Chooses a brand-specific status bar handler once, when the object is first accessed, based on
 * the lowercased device brand. It then forwards icon-colour and immersive-window requests to that
 * handler. Brands that match none of the names fall back to an anonymous BaseStatusBar that calls
 * the base implementations.
 */
package com.zalsalix.civaonlineteacher.utils.statusbar

import android.os.Build
import android.view.Window

object BaseStatusBarColorUtils {
    var statusBar: BaseStatusBar?

    init {
        val osType: String = getOsType()
        // The checks run in this order and match substrings, so a brand string containing more
        // than one of these names takes the first match.
        statusBar = if (osType.contains("meizu")) {
            MeiZuStatusBarProxy()
        } else if (osType.contains("xiaomi")) {
            XiaoMiBaseStatusBarProxy()
        } else if (osType.contains("oppo")) {
            OppoStatusBarProxy()
        } else if (osType.contains("huawei")) {
            HuaWeiStatusBarProxy()
        }else if(osType.contains("vivo")){
            ViVoStatusBarProxy()
        }else{
            object : BaseStatusBar(){
                override fun changeStatusBarIcon(window: Window?, darkmode: Boolean?) {
                    super.setLightStatusBarIcon(window, darkmode)
                }

                override fun changeImmersedWindow(window: Window?) {
                    super.setImmersedWindow(window)
                }
            }
        }
    }

    /**
     * 设置状态栏文字及图标颜色
     *
     * @param window     需要设置的窗口
     * @param dark       是否把状态栏文字及图标颜色设置为深色
     */
    fun setStatusBarDarkIcon(window: Window, dark : Boolean) {
        // statusBar is public and mutable, so it is checked again here; when it is null the call
        // does nothing.
        if (statusBar != null) {
            statusBar!!.changeStatusBarIcon(window, dark)
        }
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param window     需要设置的窗口
     */
    fun setImmerseWindow(window: Window) {
        if (statusBar != null) {
            statusBar!!.changeImmersedWindow(window)
        }
    }


    const val HUAWEI = "huawei"
    const val XIAOMI = "xiaomi"
    const val OPPO = "oppo"
    const val VIVO = "vivo"

    const val MEIZU = "meizu"


    /**
     * 获得当前手机品牌（小写）
     */
    private fun getOsType(): String {
        // Prints several Build fields to standard output for inspection; only the brand feeds the
        // returned value.
        println("type ==>  ${  Build.TYPE + ", "
                + Build.BOARD + ", "
                + Build.BRAND + ", "
                + Build.HARDWARE + ", "
                + Build.PRODUCT }")
        return Build.BRAND.toLowerCase()
    }

}
