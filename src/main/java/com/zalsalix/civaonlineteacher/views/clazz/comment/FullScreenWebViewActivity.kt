/*
 * Shows a web page full screen, with the title bar and back image hidden, for a url and title
 * given to start. start packs them into a BaseWebViewBean extra, and initReceive copies that bean
 * into mwebViewReceiveEntity before the base initView runs. showWebDataLayout and showWebError
 * switch between the content frame and the error view. A page-side script can close the activity
 * through a JavaScript bridge, which stands in for the hidden back image.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalsalix.cclib.widget.CommonErrorView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseWebViewActivity
import com.zalsalix.civaonlineteacher.bean.BaseWebViewBean
import com.zalsalix.civaonlineteacher.utils.StatusBarUtils
import com.jaeger.library.StatusBarUtil
import java.io.Serializable

class FullScreenWebViewActivity : BaseWebViewActivity() {

    private var webViewReceiveEntity: BaseWebViewBean? = null

    companion object {
        private val EXTRA_ENTITY = "extra_entity"
        val EXTRA_BUNDLE = "extra_bundle"
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, FullScreenWebViewActivity::class.java)
            val entity = BaseWebViewBean()
            entity.url = url
            entity.title = title
            // Stored as Serializable under EXTRA_ENTITY, the same key initReceive reads it back
            // from.
            intent.putExtra(EXTRA_ENTITY, entity as Serializable)
            context.startActivity(intent)
        }
    }



    override fun getChildContentLayoutId(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_look_ppt_webview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarNew(true,this)
        StatusBarUtil.setDarkMode(this)
        this@FullScreenWebViewActivity.mTitleView?.visibility = View.GONE

        // The image is hidden, so this finish listener only acts if something shows the image
        // again.
        findViewById<ImageView>(R.id.img_left)?.visibility = View.GONE
        findViewById<ImageView>(R.id.img_left)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    override fun initView() {
        // initReceive must run first so mwebViewReceiveEntity is already set when super.initView
        // runs.
        initReceive()
        super.initView()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun loadData() {
        super.loadData()
    }

    private fun initReceive() {
        // When started without the extra, the nullable cast yields null rather than throwing.
        webViewReceiveEntity = intent.getSerializableExtra(EXTRA_ENTITY) as BaseWebViewBean?
        mwebViewReceiveEntity = webViewReceiveEntity
    }

    override fun showWebDataLayout() {
        findViewById<FrameLayout>(R.id.rl_content).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).visibility = View.GONE
    }

    override fun showWebError() {
        findViewById<FrameLayout>(R.id.rl_content).visibility = View.GONE
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).setImgDrawable(resources.getDrawable(R.mipmap.icon_ppt_error))
        // The retry button reruns initData.
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).setBtnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                initData()
            }
        })
    }

    override fun webViewInterFace() {
        super.webViewInterFace()
        // Page script calls AndroisGoback.goback() to close the screen. Only @JavascriptInterface
        // methods are exposed to it, and WebView invokes them on its own background thread, not
        // the main thread.
        webView?.addJavascriptInterface(object : Any(){
            @JavascriptInterface
            fun goback(){
                finish()
            }
        },"AndroisGoback")
    }
}
