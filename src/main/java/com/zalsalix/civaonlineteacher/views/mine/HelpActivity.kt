/*
 * Displays a web help page for the current user in the Tencent SDK WebView, building the address
 * from the stored ccuserid; loadData does nothing, and the WebView is torn down in onDestroy.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.view.ViewGroup
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class HelpActivity : BaseActivity() {
    override fun loadData() {

    }

    override fun initView() {
        // The stored user id is inserted into the page route.
        val url = "https://teach.example/dist/index.html#/help/${mApp.spUtils.getString("ccuserid")}/70"
        findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        // The page loads only after the clients, JavaScript and DOM storage are configured.
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun onDestroy() {
        if (findViewById<WebView>(R.id.webView) != null) {
            val webView = findViewById<WebView>(R.id.webView)
            (webView.getParent() as ViewGroup).removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }
    override fun getLayoutId() = R.layout.activity_help

}
