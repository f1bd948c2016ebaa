/*
 * Displays a file in a Tencent X5 WebView. initParam sets the view up for pages fitted to the
 * viewport, with zoom and JavaScript, and keeps navigation inside the view. initData reads the
 * file address and a splice flag from the intent extras. It then loads either the address as given
 * or FILE_REVIEW_URL followed by the URL-encoded address.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.util.Log
import java.net.URLEncoder
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityFileReviewBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class FileReviewActivity : BaseMvvmActivity2<ActivityFileReviewBinding, FileReviewModel>() {

    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        val webView = findViewById<WebView>(R.id.webView)
        webView?.settings?.let {
            it.useWideViewPort = true//设定支持viewport
            it.loadWithOverviewMode = true//设定全屏
            it.javaScriptEnabled=true
            it.setSupportZoom(true)
            it.builtInZoomControls=true
            it?.layoutAlgorithm=WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            it.loadWithOverviewMode=true
        }
        webView?.webChromeClient= WebChromeClient()
        // An empty WebViewClient makes links open inside this WebView instead of being handed to
        // an external browser.
        webView?.webViewClient=object :WebViewClient(){

        }
    }

    override fun initData() {
        // With no extras, url stays empty and splice stays false, so the empty address is loaded
        // as is.
        var url=""
        var splice=false
        intent.extras?.let {bundle->
            url=bundle.getString(FILE_URL)
            splice=bundle.getBoolean(SPLICE)
        }
        Log.e("TAG","url->$url")
       // For example, with splice true, the address a/b c.pdf is appended as a%2Fb+c.pdf.
       findViewById<WebView>(R.id.webView)?.loadUrl(if(splice) FILE_REVIEW_URL+URLEncoder.encode(url, "UTF-8") else url)
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int=R.layout.activity_file_review

    override fun initViewObservable() {
    }
}
