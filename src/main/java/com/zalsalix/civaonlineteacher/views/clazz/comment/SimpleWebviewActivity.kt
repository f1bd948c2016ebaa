/*
 * Opens an H5 page in the base web view screen from a URL and title passed in as a serialized
 * BaseWebViewBean. The companion start methods pack the bean into the launching Intent, and start2
 * also adds a full-screen flag. initView reads both back through initReceive before the base setup
 * runs, and hands the bean to the inherited mwebViewReceiveEntity. The two show methods set which
 * of the content frame and the error view is visible, and the error view's button calls initData
 * again.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalsalix.cclib.widget.CommonErrorView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseWebViewActivity
import com.zalsalix.civaonlineteacher.bean.BaseWebViewBean

/**
 * @Despciption:根据url和title直接加载H5页面
 */
class SimpleWebviewActivity : BaseWebViewActivity(){
    private var webViewReceiveEntity: BaseWebViewBean? = null
    private var isFullScreen:Boolean = false//竖屏
    companion object {
        var EXTRA_BUNDLE = "extra_bundle"
            private set
        private val EXTRA_ENTITY = "extra_entity"
        private val EXTRA_ISFULL = "extra_is_full"

        /**
         * 启动通用h5加载页面
         * @param context
         * url H5地址
         * title 页面标题
         */
        fun start(context: Context, url: String, title: String) {
            // Only EXTRA_ENTITY is set here, so initReceive reads the full-screen flag as its
            // default, false.
            val intent = Intent(context, SimpleWebviewActivity::class.java)
            val webViewReceiveEntity  = BaseWebViewBean()
            webViewReceiveEntity.url = url
            webViewReceiveEntity.title = title
            intent.putExtra(EXTRA_ENTITY, webViewReceiveEntity)
            context.startActivity(intent)
        }

        /**
         * 启动通用h5加载页面
         * @param context
         * url H5地址
         * title 页面标题
         * fullScreen 全屏
         */
        fun start2(context: Context, url: String, title: String, fullScreen:Boolean) {
            // Same as start, but also stores fullScreen under EXTRA_ISFULL so initReceive can add
            // the window's full-screen flag.
            val intent = Intent(context, SimpleWebviewActivity::class.java)
            val webViewReceiveEntity = BaseWebViewBean()
            webViewReceiveEntity.url = url
            webViewReceiveEntity.title = title
            intent.putExtra(EXTRA_ENTITY, webViewReceiveEntity)
            intent.putExtra(EXTRA_ISFULL,fullScreen)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is nullable, so a layout without img_left just skips the back handler; when the
        // view exists, tapping it closes the page.
        val imgLeft = findViewById(R.id.img_left) as ImageView?
        if (imgLeft != null) {
            imgLeft!!.setOnClickListener {
                finish()
            }
        }
    }

    override fun initView() {
        initReceive()
        // initReceive runs before super.initView() so the received entity is passed to
        // mwebViewReceiveEntity before the base setup continues.
        super.initView()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun loadData() {
        super.loadData()

    }


    private fun initReceive() {
        // Cast to a nullable bean, so a missing extra leaves both this field and
        // mwebViewReceiveEntity null rather than throwing.
        webViewReceiveEntity = intent.getSerializableExtra(EXTRA_ENTITY) as BaseWebViewBean?
        mwebViewReceiveEntity = webViewReceiveEntity
        isFullScreen = intent.getBooleanExtra(EXTRA_ISFULL, false)
        if (isFullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

    }

    override fun showWebDataLayout(): Unit {
        // Shows the content frame and hides the error view; showWebError does the reverse, so
        // after either call exactly one of the two is visible.
        val view = findViewById(R.id.rl_content) as FrameLayout
        view.setVisibility(View.VISIBLE)
        val baseWebViewErrrolayout = findViewById(R.id.base_webView_error_layout) as CommonErrorView
        baseWebViewErrrolayout.setVisibility(View.GONE)
    }

    override fun showWebError(): Unit {
        val view = findViewById(R.id.rl_content) as FrameLayout
        view.setVisibility(View.GONE)
        val baseWebViewErrrolayout = findViewById(R.id.base_webView_error_layout) as CommonErrorView
        baseWebViewErrrolayout.setVisibility(View.VISIBLE)

        (findViewById(R.id.base_webView_error_layout) as CommonErrorView).setImgDrawable(resources.getDrawable(R.mipmap.icon_ppt_error))
        (findViewById(R.id.base_webView_error_layout) as CommonErrorView).setBtnClickListener {
            // The retry button re-runs initData; the error image and this listener are set again
            // on every call to showWebError.
            initData()
        }
    }


}
