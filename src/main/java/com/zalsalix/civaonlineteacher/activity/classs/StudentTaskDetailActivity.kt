/*
 * Shows a teacher the results of one class task. initView reads the class and task ids from the
 * intent, wires two tabs (a native student list and an embedded web page), the urge button and
 * screenshot sharing, and starts loading the web page. loadData uses those ids to fetch a summary,
 * which updateView renders as the student list, deadline status and statistics. isLoading is
 * shared between the WebView progress callback and the second tab, so the loading indicator
 * appears only while the page is still loading. loadData reads classId and classTaskId, so it
 * depends on initView having run first.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.StudentTaskOverListAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.SchoolAssignmentSingleRecentBean
import com.zalsalix.civaonlineteacher.bean.StudentListBean
import com.zalsalix.civaonlineteacher.fragment.dialog.XunkeShareFragment
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ShareUtils
import com.umeng.analytics.MobclickAgent

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_student_task_detail_new.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StudentTaskDetailActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {

    /**
     * Keys for the intent extras that initView reads into the lateinit fields below.
     */
    companion object Const {
        val CLASSID = "classId"
        val CLASSTASKID = "classTaskId"
        val CLASSPACKAGEID = "classPackageId"
        val WEEKINDEX = "weekIndex"
        val BOOKNAME = "bookName"
    }

    lateinit var classId: String
    lateinit var classTaskId: String
    lateinit var classPackageId: String
    lateinit var weekIndex: String
    lateinit var bookName: String
    lateinit var dataformat: SimpleDateFormat
    private var isHaveErrorList = false
    /**
     * Starts true and is cleared once the WebView reports progress 100; the error tab reads it to
     * choose between showLoading and dimssLoading.
     */
    private var isLoading = true

    lateinit var shareUtils: ShareUtils

    /**
     * Opens the per-student detail for a tapped row, passing the task title currently shown. Items
     * that are not StudentListBean are ignored, and so are students with a null userName; a null
     * stuId throws because of the non-null assertion.
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any !is StudentListBean) {
            return
        }
        val userName = any.userName
        userName?.let {
            SingleTaskDetailActivity.open(this,
                    classId,
                    userName,
                    any.stuId!!,
                    classPackageId,
                    classTaskId,
                    task_detail.text.toString())
        }
    }


    override fun initView() {
        MobclickAgent.onEvent(this, "100020")
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this@StudentTaskDetailActivity, R.color.c_964522), android.graphics.PorterDuff.Mode.MULTIPLY)
        shareUtils = ShareUtils()
        classId = intent.getStringExtra(CLASSID)
        classTaskId = intent.getStringExtra(CLASSTASKID)
        classPackageId = intent.getStringExtra(CLASSPACKAGEID)
        weekIndex = intent.getStringExtra(WEEKINDEX)
        bookName = intent.getStringExtra(BOOKNAME)
        // Parses endTime in updateView; a string not matching this pattern throws a
        // ParseException, which updateView catches.
        dataformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // Builds a hash route into the web page from the app's base URL, the class id, the stored
        // "ccuserid" value and the task id.
        val url = "${mApp.urlModel}dist/index.html#/homework/$classId/${App.getInstance().spUtils.getString("ccuserid")}/$classTaskId"

        // The first tab highlights its own title, dims the other one, shows the native list and
        // hides the WebView; it leaves the loading indicator as it is.
        txtv_over_title.setOnClickListener {
            txtv_over_title.setTextColor(ContextCompat.getColor(this@StudentTaskDetailActivity, R.color.c_A6512C))
            txtv_over_title_hint.visibility = View.VISIBLE
            txtv_error_title.setTextColor(ContextCompat.getColor(this@StudentTaskDetailActivity, R.color.c_FF666666))
            txtv_error_title_hint.visibility = View.INVISIBLE
            finish_ll.visibility = View.VISIBLE
            webView.visibility = View.GONE
        }


        // A plain WebViewClient keeps page navigation inside this WebView rather than handing
        // links to a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only progress 100 counts as loaded, and the indicator is dismissed even if the
                // first tab is the one showing.
                if (newProgress == 100) {
                    isLoading = false
                    dimssLoading()
                }
            }
        }

        // JavaScript and DOM storage are enabled before loading because the route after '#' is
        // handled by the page's own scripts.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.loadUrl(url)

        txtv_error_title.setOnClickListener {
            txtv_error_title.setTextColor(ContextCompat.getColor(this@StudentTaskDetailActivity, R.color.c_A6512C))
            txtv_error_title_hint.visibility = View.VISIBLE
            txtv_over_title.setTextColor(ContextCompat.getColor(this@StudentTaskDetailActivity, R.color.c_FF666666))
            txtv_over_title_hint.visibility = View.INVISIBLE
            finish_ll.visibility = View.GONE
            webView.visibility = View.VISIBLE
            // The user may switch here while the page is still loading, so the indicator follows
            // isLoading instead of always hiding.
            if (isLoading) {
                showLoading()
            } else {
                dimssLoading()
            }
        }

        println("url = $url")
        // Sends the urge request on the io scheduler and handles the response on the main thread;
        // a message is shown only when the response reports success.
        txtv_urge.setOnClickListener {
            MobclickAgent.onEvent(this@StudentTaskDetailActivity, "100021")
            val body = RequestBody()
            body.setClassId(classId)
            body.classTaskId = classTaskId
            api.urge(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonsSubscriber<Response<Any>>() {
                override fun onSuccess(t: Response<Any>?) {
                    if (t!!.isSuccess) {
                        showMsg("催促成功")
                    }
                }
            })
        }

        // Disabling nested scrolling keeps the list from scrolling on its own, so it moves with
        // its scrolling parent.
        recyclerView_student.isNestedScrollingEnabled = false

        txtv_unFinishedCount.setOnClickListener {
            MobclickAgent.onEvent(this@StudentTaskDetailActivity, "100022")
        }

        // Captures detailView's drawing cache as a bitmap and aborts with a message if it is null.
        // The same bitmap is used for whichever share type the dialog returns, and a null type
        // becomes an empty string.
        commonTileView2.setRightClick(View.OnClickListener {kotlin.run {
            detailView.buildDrawingCache()
            detailView.isDrawingCacheEnabled = true
            val drawingCache = detailView.drawingCache
            if(drawingCache == null) {
                showMsg("分享异常")
                return@OnClickListener
            }
            println(drawingCache)
            val fragment = XunkeShareFragment.newInstance()
            fragment.setShareOnClickListener(object :XunkeShareFragment.ShareOnClickListener {
                override fun share(type : String?) {
                    shareUtils.shareImageBitmap(drawingCache, type?:"")
                }
            })
            fragment.show(supportFragmentManager, "shareImage")
        }})
    }

    /**
     * Both success and failure hide loadview and the progress bar shown in initView; a null result
     * skips updateView.
     */
    override fun loadData() {
        val body = RequestBody()
        body.setClassId(classId)
        body.classTaskId = classTaskId
        api.schoolAssignmentSingleRecent(body).compose(RequestUtils.handleResult<SchoolAssignmentSingleRecentBean>()).subscribe(object : CommonsSubscriber<SchoolAssignmentSingleRecentBean>() {
            override fun onSuccess(t: SchoolAssignmentSingleRecentBean?) {
                t?.let {
                    updateView(it)
                }

                loadview.visibility = View.GONE
                contentLoadingProgressBar.hide()
            }

            override fun onFail(errorCode: String?, message: String?) {
                super.onFail(errorCode, message)
                loadview.visibility = View.GONE
                contentLoadingProgressBar.hide()
            }
        })
    }


    private fun updateView(t: SchoolAssignmentSingleRecentBean) {

        // The list is set up only when completionDes and studentList are both non-null and the
        // list has entries; otherwise the RecyclerView stays empty.
        if (t.completionDes?.studentList?.isEmpty() == false) {
            recyclerView_student.layoutManager = LinearLayoutManager(this)
            val mDividerItemDecoration = DividerItemDecoration(recyclerView_student.context, DividerItemDecoration.VERTICAL)
            val drawable: Drawable? = ContextCompat.getDrawable(recyclerView_student.context, R.drawable.item_diver)
            if (drawable != null) {
                mDividerItemDecoration.setDrawable(drawable)
            }
            recyclerView_student.addItemDecoration(mDividerItemDecoration)
            val isHaveQuestion = t.isHaveQuestion
            val isTeachActive = t.isTeachActive ?: ""
            // For example, isHaveQuestion "1" with isTeachActive "0" shows the statistics row,
            // while "1" with "1" hides it; a null isTeachActive is treated as "".
            if (isHaveQuestion == "1" && isTeachActive != "1") {
                llayout_tongji.visibility = View.VISIBLE
            } else {
                llayout_tongji.visibility = View.GONE
            }
            recyclerView_student.adapter = StudentTaskOverListAdapter(t.completionDes.studentList!!, this,isHaveQuestion,isTeachActive)
        }

        isHaveErrorList = !(t.errorList == null || t.errorList?.size!! <= 0)

        // A null studentList or an unparsable endTime throws here and is only logged, so the
        // deadline views keep their previous state and the end time text is not set.
        try {
            // A student whose finish state is not 1 has not finished yet
            val hasUnfinished = t.completionDes.studentList!!.any { it.finishState != 1 }

            val milliseconds = Date().time
            val endTime = dataformat.parse(t.endTime)
            // If the deadline is still ahead (for example, ten minutes away), the "over" label is
            // hidden and urge stays visible only while a student is unfinished; at or past the
            // deadline, the label shows and urge is hidden.
            if (endTime.time - milliseconds > 0) {
                txtv_overStatus.visibility = View.GONE
                txtv_urge.visibility = View.VISIBLE
                if (hasUnfinished)  {
                    txtv_urge.visibility = View.VISIBLE
                } else {
                    txtv_urge.visibility = View.GONE
                }
            } else {
                txtv_overStatus.visibility = View.VISIBLE
                txtv_urge.visibility = View.GONE
            }

            txtv_endTime.text = "截止时间:" + t.endTime
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // TextUtils.isEmpty is true for both null and "", so a missing task name shows as blank
        // instead of "null".
        task_detail.text = "${if (TextUtils.isEmpty(t.taskName)) "" else t.taskName}"//标题
        task_bookname_unitName.text = "${bookName}-Week${weekIndex}"//书籍单元
        // The title and book label have already been set, so a missing completionDes leaves only
        // the four statistics untouched.
        if (t.completionDes == null) {
            return
        }
        txtv_unFinishedCount.text = "未完成：" + t.completionDes.unFinishedCount + "人"//未完成数量
        txtv_finishedPercentage.text = "完成率" + t.completionDes.finishedPercentage
        txtv_fullScorePercentage.text = "满分率" + t.completionDes.fullScorePercentage
        txtv_avgScore.text = "平均分" + t.completionDes.avgScore
    }

    /**
     * The WebView is hidden, emptied and destroyed before super.onDestroy so it is torn down while
     * the activity is still being destroyed.
     */
    override fun onDestroy() {
        webView.visibility = View.GONE
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_student_task_detail_new
    }
}
