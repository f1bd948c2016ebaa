/*
 * Shows one student's task results as a web page inside a WebView. A caller uses open to pack five
 * strings into a Bundle under fixed keys. initView reads them back, joins them into a hash route
 * on the app's base URL and loads that route. A progress bar runs until the page finishes loading,
 * and then the WebView is made visible. If the Intent carries no extras, the screen calls showMsg
 * and finishes before any of the lateinit fields is set.
 */
package com.zalsalix.civaonlineteacher.views.clazz

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import kotlinx.android.synthetic.main.web_singlestudenttaskresultfor_layout.*

class SingleStudentTaskResultForH5 : BaseActivity() {
    // These lateinit fields are assigned only in initView, after the extras check, so reading them
    // before that throws UninitializedPropertyAccessException.
    lateinit var times: String
    lateinit var studentId: String
    lateinit var classPackageId: String
    lateinit var classTaskId: String
    lateinit var studentName: String

    override fun getLayoutId(): Int = R.layout.web_singlestudenttaskresultfor_layout

    override fun initView() {
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        val extras = intent.extras
        if (extras == null) {
            showMsg("数据异常")
            finish()
            return
        }
        studentName = extras.getString("studentName")
        times = extras.getString("times")
        studentId = extras.getString("studentId")
        classPackageId = extras.getString("classPackageId")
        classTaskId = extras.getString("classTaskId")
        title_view.setTitle("${studentName}的任务完成情况")
        val webSetting = webView.settings
        webSetting.setJavaScriptEnabled(true)
        // Runs only on API levels above 21, and lets the page load some plain HTTP content when it
        // is served over HTTPS.
        if (Build.VERSION.SDK_INT > 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        webView.setWebChromeClient(WebChromeClient())
        webView.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                contentLoadingProgressBar.hide()
                webView.visibility = View.VISIBLE
            }
        })
        // No slash is added after urlModel. For example, studentId "s1", classPackageId "p2",
        // classTaskId "t3" and times "4" append "dist/index.html#/homeExcises/s1/p2/t3/4".
        val url: String = mApp.urlModel + "dist/index.html#" + "/homeExcises/" + studentId + "/" + classPackageId + "/" + classTaskId + "/" + times

        webView.loadUrl(url)

    }

    override fun loadData() {

    }

    companion object {
        /**
         * The Bundle keys must match the ones initView reads, or those reads return null.
         */
        fun open(activity: Activity, studentName: String, times: String, studentId: String, classPackageId: String, classTaskId: String) {
            IntentUtils.startActivity(activity, SingleStudentTaskResultForH5::class.java, Bundle().apply {
                putString("studentName", studentName)
                putString("times", times)
                putString("studentId", studentId)
                putString("classPackageId", classPackageId)
                putString("classTaskId", classTaskId)
            })
        }
    }
}
