/*
 * Shows one web page, given as a "url" argument, in a WebView with JavaScript enabled. Each time a
 * page finishes loading, its title is passed to the optional WebLoadingCallBack, or an empty
 * string if it has none. Callers create it with newInstance and can chain setWebLoadingCallBack
 * onto the result.
 */
package com.zalsalix.civaonlineteacher.views.teachingresource

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment

class ItemTeacherGrouwFragment  : BaseFragment() {

    /**
     * While null, finished pages report no title.
     */
    var callBack:WebLoadingCallBack? = null

    companion object {
        /**
         * The URL is stored under the "url" key that initView reads back.
         */
        fun newInstance(url : String) : ItemTeacherGrouwFragment{
            val fragment = ItemTeacherGrouwFragment()
            val bundle = Bundle()
            bundle.putString("url",url)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_teachergrouw_fragment_layout
    }

    override fun initData() {

    }

    /**
     * Returns the fragment itself so the call can be chained after newInstance.
     */
    fun setWebLoadingCallBack(wWebLoadingCallBack: WebLoadingCallBack) : ItemTeacherGrouwFragment{
        this.callBack = wWebLoadingCallBack
        return this
    }

    override fun initView() {
        val url = arguments?.getString("url")
        // The view!! calls throw if the fragment's view does not exist yet.
        view!!.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        view!!.findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            // Both overloads only log and then keep the default loading behaviour.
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

                callBack?.changeTitle(view?.title?:"")
                super.onPageFinished(view, url)
            }
        }

        println("url = $url")
        view!!.findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    /**
     * Steps the WebView back one history entry; view!! still throws when the fragment has no view.
     */
    fun goBack(){
        if ( view!!.findViewById<WebView>(R.id.webView)!= null) {
            view!!.findViewById<WebView>(R.id.webView).goBack()
        }
    }

}
