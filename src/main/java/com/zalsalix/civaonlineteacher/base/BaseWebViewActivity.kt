/*
 * Hosts a web page in a WebView that is created at run time and added to rl_content, with a
 * progress bar and an error view. loadData runs the setup in order: read extras, set the title
 * from mwebViewReceiveEntity, build and configure the WebView and its clients, then load the
 * entity's url if a network is available or show the error view otherwise. The WebView client
 * keeps every link inside this view, refuses pages with certificate errors and blanks requests the
 * ad filter flags. The chrome client drives the progress bar and shows the error view when a page
 * title signals failure. initCookie and webViewInterFace are empty hooks for subclasses.
 */
package com.zalsalix.civaonlineteacher.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.support.annotation.RequiresApi
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.zalsalix.cclib.utils.ADFilterTool
import com.zalsalix.cclib.widget.CommonErrorView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.BaseWebViewBean
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeCommentDetailActivity
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

open class BaseWebViewActivity : BaseActivity() {

    var webSettings: WebSettings? = null
    open var webView: WebView? = null
    open var mwebViewReceiveEntity: BaseWebViewBean? = null
    private val EXTRA_ENTITY = "extra_entity"

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_base_webview
    }

    override fun initView() {
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun loadData() {
        // initWebView must come before initData, because initData loads through webView with a
        // safe call and would do nothing while webView is still null.
        initReceive()
        initTitleTop()
        initWebView()
        initData()
    }

    private fun initReceive() {
        intent.getStringExtra(PracticeCommentDetailActivity.EXTRA_PRACTICECLASSID)
    }

    private fun initTitleTop() {
        // With no entity or no title, the title bar keeps whatever it already had.
        mwebViewReceiveEntity?.title?.let {
            mTitleView?.setTitle(it)
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    open fun initWebView() {
        webView = WebView(applicationContext)
        webView?.let {
            it.isVerticalScrollBarEnabled = false
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
            webView?.layoutParams = layoutParams
            findViewById<FrameLayout>(R.id.rl_content).addView(webView)
            // initCookie runs after the view is attached but before the settings and the first
            // load, so any cookies a subclass sets are in place when initData loads the url.
            initCookie()
            webSettings = it.settings
            webSettings?.javaScriptEnabled = true
            webSettings?.setDefaultZoom(WebSettings.ZoomDensity.FAR)
            webSettings?.allowFileAccess = true
            webSettings?.textSize = WebSettings.TextSize.NORMAL
            webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

            webSettings?.domStorageEnabled = true
            webSettings?.setAppCacheEnabled(false)
            webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings?.useWideViewPort = true
            webSettings?.loadWithOverviewMode = true
        }
        registerListener()
        webViewInterFace()
    }

    private fun registerListener() {
        webView?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Loading the url in this same view and returning true stops the link from being
                // handed to another app.
                webView?.loadUrl(url)
                return true
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?,
                                         request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?,
                                            error: SslError?) {
                // 证书无效时拒绝加载
                handler?.cancel()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
                // The url is lowercased before the ad check, and that lowercased form is what goes
                // on to super. A flagged url gets a response with null mime type, encoding and
                // data, so nothing is shown for it.
                var path = url?.toLowerCase()
                return if (!ADFilterTool.hasAd(applicationContext, path)) super.shouldInterceptRequest(webView, path)
                else WebResourceResponse(null, null, null)//这是一个空白的响应，目的是去广告，返回一个没有的东西，所以广告就不显示了
            }
        })


        //设置效果显示
        webView?.setWebChromeClient(object : WebChromeClient() {
            private val PROGRESS_FULL: Int = 100
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                val mProgressBar = findViewById<ProgressBar>(R.id.myProgressBar)
                // At 100 the bar is hidden; any lower value shows it again if it was hidden and
                // sets its progress, so it reappears when the next page starts loading.
                if (newProgress == PROGRESS_FULL) {
                    mProgressBar.visibility = View.GONE
                } else {
                    if (View.GONE == mProgressBar.visibility) {
                        mProgressBar.visibility = View.VISIBLE
                    }
                    mProgressBar.progress = newProgress
                }
                super.onProgressChanged(webView, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                try {
                    // A title containing "error" in any case, or the given failure phrase,
                    // switches to the error view; the catch keeps any exception here inside the
                    // callback.
                    if (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开")) {
                        showWebError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    open fun initCookie() {}

    fun initData() {
        // Checked on every call, including retries from the error view's button, so a retry with
        // no network just shows the error view again.
        if (isNetworkConnect()) {
            showWebDataLayout()
            webView?.loadUrl(mwebViewReceiveEntity?.url)
        } else {
            showWebError()
        }
    }

    private fun isNetworkConnect(): Boolean {
        try {
            var mConnectivityManager: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no active network; assigning it to a
            // non-null type then throws, and the catch turns that into false.
            var mNetworkInfo: NetworkInfo = mConnectivityManager.activeNetworkInfo
            return mNetworkInfo.isAvailable
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    open fun showWebDataLayout() {
        findViewById<FrameLayout>(R.id.rl_content).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).visibility = View.GONE
    }

    /**
     * The retry listener is set again on each call, replacing the previous one, and it reruns
     * initData.
     */
    open fun showWebError() {
        findViewById<FrameLayout>(R.id.rl_content).visibility = View.GONE
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).setBtnClickListener(View.OnClickListener {
            initData()
        })
    }

    override fun onDestroy() {
        if (webView != null) {
            // The view is removed from its parent before it is cleared and destroyed, and the
            // field is set to null so that later safe calls do nothing.
            var parent = webView?.parent as ViewGroup
            parent.removeView(webView);
            webView?.removeAllViews()
            webView?.tag = null
            webView?.clearHistory()
            webView?.clearCache(true)
            webView?.visibility = View.GONE
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back first steps through the page history and leaves the activity only when there is no
        // page to go back to.
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    open fun webViewInterFace() {

    }
}
