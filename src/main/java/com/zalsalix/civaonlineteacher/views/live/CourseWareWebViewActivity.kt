/*
 * Shows a document file in the Tencent smtt WebView through an online preview page. initView reads
 * the ClassFile and the previewId sent by CourseWareReviewActivity, builds the preview URL, sets
 * up the WebView and loads it. The WebViewClient then ties the loading indicator to page
 * navigation.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.net.Uri
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.ClassFile
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_course_ware_web.*

class CourseWareWebViewActivity : BaseActivity() {
    private lateinit var classFile: ClassFile
    override fun getLayoutId(): Int {
        return R.layout.activity_course_ware_web
    }

    override fun initView() {
        classFile = intent.getSerializableExtra("data") as ClassFile
        val previewId = intent.getStringExtra("previewId")
        title_view.setTitle(classFile.fileName)
        // Both values are URI-encoded so that characters such as & or spaces cannot split the
        // query, and the file URL is appended last, after furl=.
        var fristUrl = "https://ow365.cn/?i=${Uri.encode(previewId)}&del=1&n=2&furl="

        fristUrl += Uri.encode(classFile.fileUrl)

        web_view.settings?.javaScriptEnabled = true
        web_view.settings.setSupportZoom(false)
        web_view.settings.builtInZoomControls = false

        web_view.webChromeClient = WebChromeClient()
        web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Each navigation the client intercepts shows the loading indicator, and
                // onPageFinished dismisses it again.
                showLoading()
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                dismissLoading()
                super.onPageFinished(view, url)
            }
        }
        web_view.loadUrl(fristUrl)
    }

    override fun loadData() {

    }
}
