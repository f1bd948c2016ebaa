/*
 * Shows a screenshot file in a dialog pinned to the bottom of the screen at full width, and lets
 * the user share it or send it with feedback. onCreate sizes the window, loads imgPath into the
 * preview, creates shareUtils and makes the dialog the click listener for six views. onClick
 * routes by view id: the four share rows pass imgPath and a platform name to
 * shareUtils.shareImage, the feedback row opens FeedbackActivity with the path, and cancel closes
 * the dialog. shareUtils is lateinit, so it depends on onCreate having run before any click.
 */
package com.zalsalix.civaonlineteacher.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.utils.ShareUtils
import com.zalsalix.civaonlineteacher.views.mine.FeedbackActivity
import com.drarovik.commonutil.commonutils.GlideUtils

class ScreenshotsDialog
/**
 * 屏幕截图弹出框
 * @param context
 */
(val context: Activity?, val imgPath: String) : Dialog(context, R.style.quick_option_dialog), View.OnClickListener {

    // Assigned only in onCreate, before any click listener is registered, so onClick never sees it
    // uninitialised.
    lateinit var shareUtils: ShareUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The decor padding is cleared and the width set to MATCH_PARENT so the content is not
        // inset and spans the screen horizontally.
        window!!.setGravity(Gravity.BOTTOM)
        val windowManager = window!!.windowManager
        val display = windowManager.defaultDisplay
        val lp = window!!.attributes
        lp.width = display.width
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout must be set before the findViewById calls below, because those lookups search
        // this content.
        window!!.setContentView(R.layout.dialog_screenshots_layout)


        GlideUtils.loadImage(context, imgPath, findViewById<View>(R.id.img_screenshotos) as ImageView)

        shareUtils = ShareUtils()

        findViewById<TextView>(R.id.txtv_cancale).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llayout_feedback).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llayout_qq).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llayout_qzone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llayout_wechar).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llayout_wefriends).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view throws here, and ids not listed below are ignored.
        when (v!!.id) {
            // The share branches leave the dialog open, and only feedback and cancel dismiss it.
            R.id.llayout_qq -> shareUtils.shareImage(imgPath, QQ.NAME)

            R.id.llayout_qzone -> shareUtils.shareImage(imgPath, QZone.NAME)

            R.id.llayout_wechar -> shareUtils.shareImage(imgPath, Wechat.NAME)

            R.id.llayout_wefriends -> shareUtils.shareImage(imgPath, WechatMoments.NAME)
        //我要吐槽
            R.id.llayout_feedback -> {
                // The screenshot path goes to FeedbackActivity in a Bundle under the key
                // "imgPath".
                val bundle = Bundle().apply {
                    putString("imgPath", imgPath)
                }
                IntentUtils.startActivity(context, FeedbackActivity::class.java, bundle)
                dismiss()
            }
            R.id.txtv_cancale -> dismiss()
        }

    }

    /**
     * 重新设置View
     * @param imagePath
     */
    fun reSetView(imagePath: String) {
        BitmapFactory.decodeFile(imagePath)
    }

}
