/*
 * Displays one web page whose address is passed in through the fragment arguments, and reports the
 * title of each finished page to an optional WebLoadingCallBack. newInstance stores the address
 * under "url", and initView reads it back, enables JavaScript, installs the clients and starts the
 * load. setWebLoadingCallBack returns the fragment, so it can be chained after newInstance; a page
 * that finishes before a callback is set reports to no one. goBack moves the embedded view back
 * one step in its history.
 */
package com.zalsalix.civaonlineteacher.fragment

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import kotlinx.android.synthetic.main.item_teachergrouw_fragment_layout.*

class ItemTeacherGrouwFragment : BaseFragment() {
    var callBack: WebLoadingCallBack? = null
    override fun initData() {}
    override fun getLayoutId(): Int {
        return R.layout.item_teachergrouw_fragment_layout
    }

    override fun initView() {
        // The !! throws if the fragment was built without arguments; newInstance always supplies
        // them.
        val url = arguments!!.getString("url")
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            // Both overloads only log and then return the default result, so the WebView follows
            // every link itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                println("shouldOverrideUrlLoading 1111, view?.title = [${view?.title}]")
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                println("shouldOverrideUrlLoading 2222, view?.title = [${view?.title}]")
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                println("shouldOverrideUrlLoading 2222, view?.title = [${view?.title}]")
                // A null title is reported as an empty string.
                callBack?.changeTitle(view?.title ?: "")
                super.onPageFinished(view, url)
            }
        }
        println("url = $url")

        webView.loadUrl(url)
    }

    fun setWebLoadingCallBack(wWebLoadingCallBack: WebLoadingCallBack): ItemTeacherGrouwFragment {
        this.callBack = wWebLoadingCallBack
        return this
    }

    fun goBack() {
        if (webView != null) {
            webView.goBack()
        }
    }

    companion object {

        fun newInstance(url: String): ItemTeacherGrouwFragment {
            val fragment = ItemTeacherGrouwFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }
}
