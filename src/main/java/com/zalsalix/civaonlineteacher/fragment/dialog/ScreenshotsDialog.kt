/*
 * Shows a full-width dialog at the bottom of the screen with a preview of an image loaded from a
 * file path, plus actions on that image. onCreate sizes the window, sets the layout, loads the
 * image with Glide and makes the dialog the click listener for each action view. onClick then
 * picks the action by view id. Cancel and feedback close the dialog; each share entry passes the
 * same path and a platform name to ShareUtils and leaves the dialog open.
 */
package com.zalsalix.civaonlineteacher.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.bumptech.glide.Glide
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.mine.FeedbackActivity
import com.zalsalix.civaonlineteacher.utils.ShareUtils

import kotlinx.android.synthetic.main.dialog_screenshots_layout.*

/**
 * 描述： 截屏的弹出框
 */

class ScreenshotsDialog(val context: Activity?,val imgPath: String) :Dialog(context,R.style.quick_option_dialog),View.OnClickListener{

    // Assigned in onCreate, so onCreate must run before any share click reaches onClick.
    lateinit var shareUtils: ShareUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.windowManager.apply {
            val d = this.defaultDisplay // 获取屏幕宽、高用
            // This width comes from the display first; setLayout below then replaces it with
            // MATCH_PARENT width and WRAP_CONTENT height.
            window!!.attributes.width = d.width
            // Clearing the decor padding lets the content reach the screen edges.
            window!!.decorView.setPadding( 0, 0, 0, 0)
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            // The layout must be set before the synthetic view properties below are read, because
            // they look up views in the dialog's content.
            window!!.setContentView(R.layout.dialog_screenshots_layout)
            Glide.with(context)
                    .load(imgPath)
                    .into(img_screenshotos)

            shareUtils = ShareUtils()
            txtv_cancale.setOnClickListener (this@ScreenshotsDialog)

            llayout_feedback.setOnClickListener (this@ScreenshotsDialog)
            llayout_qq.setOnClickListener (this@ScreenshotsDialog)

            llayout_qzone.setOnClickListener(this@ScreenshotsDialog)
            llayout_wechar.setOnClickListener(this@ScreenshotsDialog)
            llayout_wefriends.setOnClickListener(this@ScreenshotsDialog)

        }
    }

    override fun onClick(v: View?) {
         // Only cancel and feedback dismiss the dialog, so the user can share to several platforms
         // in turn.
         when(v!!.id){
             R.id.txtv_cancale->dismiss()
             R.id.llayout_feedback->{
                 // FeedbackActivity receives the image path under the key imgPath.
                 val b = Bundle()
                 b.putString("imgPath", imgPath)
                 IntentUtils.startActivity(context, FeedbackActivity::class.java,b)
                 dismiss()
             }
             R.id.llayout_qq->{
                 shareUtils.shareImage(imgPath, QQ.NAME)
             }
             R.id.llayout_qzone->{
                 shareUtils.shareImage(imgPath, QZone.NAME)
             }
             R.id.llayout_wechar->{
                 shareUtils.shareImage(imgPath, Wechat.NAME)
             }
             R.id.llayout_wefriends->{
                 shareUtils.shareImage(imgPath, WechatMoments.NAME)
             }

         }
    }

    fun reSetView (imagePath:String){

        BitmapFactory.decodeFile(imagePath)
    }


}
