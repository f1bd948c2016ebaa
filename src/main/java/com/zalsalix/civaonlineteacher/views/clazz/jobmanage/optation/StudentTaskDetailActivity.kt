/*
 * Shows a teacher how one class assignment is going: completion statistics, a student list and a
 * web page of the same homework. initView reads the intent extras, fills the school header and
 * loads the homework page into a WebView. It also wires two tabs that switch between the student
 * list and that page, an "urge" request and an image-share button. loadData reads classId and
 * classTaskId, which initView assigns, so it must run after initView. loadData fetches the
 * assignment summary and passes it to updateView, which fills the list, counters and deadline
 * status. For sharing, getLongScreenBitmap draws the scroll view's content into one tall bitmap
 * and merges it with the header.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.StudentTaskOverListAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.SchoolAssignmentSingleRecentBean
import com.zalsalix.civaonlineteacher.bean.StudentListBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ShareUtils
import com.zalsalix.civaonlineteacher.views.clazz.SingleTaskDetailActivity
import com.zalsalix.civaonlineteacher.views.xunke.XunkeShareFragment
import com.drarovik.commonutil.commonutils.GlideUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_student_task_detail_new.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

class StudentTaskDetailActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {

    /**
     * These lateinit ids are assigned from intent extras in initView; reading any of them before
     * that throws, and each extra is expected to be present.
     */
    lateinit var classId: String
    lateinit var classTaskId: String
    lateinit var classPackageId: String
    lateinit var weekIndex: String
    lateinit var bookName: String

    lateinit var schoolLogo: String

    /**
     * Nullable, but it is set from an extra with a -1 default; onItemClick unwraps it with !!.
     */
    var packageType: Int? = -1
    override fun getLayoutId(): Int = R.layout.activity_student_task_detail_new

    /**
     * Stays true until the WebView reports 100% progress; the second tab's click handler uses it
     * to decide whether to show the loading indicator.
     */
    private var isLoading=true

    /**
     * Set by updateView to true when the response's error list is non-empty.
     */
    private var isHaveErrorList = false

    lateinit var schoolName: String
    /**
     * Pattern used to parse the assignment's endTime string in updateView.
     */
    lateinit var dataformat: SimpleDateFormat
    lateinit var shareUtils: ShareUtils
    override fun initView() {
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100020)
        contentLoadingProgressBar.show()
        // Tints the indeterminate progress bar drawable with the app colour using MULTIPLY.
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        shareUtils = ShareUtils()
        classId = intent.getStringExtra(CLASSID)
        classTaskId = intent.getStringExtra(CLASSTASKID)
        classPackageId = intent.getStringExtra(CLASSPACKAGEID)
        weekIndex = intent.getStringExtra(WEEKINDEX)
        bookName = intent.getStringExtra(BOOKNAME)
        schoolLogo = intent.getStringExtra("logo")
        schoolName = intent.getStringExtra("schoolName")
        packageType = intent.getIntExtra(OperationListActivity.PACKAGETYPE, -1)
        dataformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The QR-code icon serves as both the placeholder and the error image for the logo.
        GlideUtils.loadPlaceImage(this, schoolLogo, school_logo,
                ContextCompat.getDrawable(this, R.drawable.icon_qrcode),
                ContextCompat.getDrawable(this, R.drawable.icon_qrcode))
        // An empty school name falls back to a fixed centre name.
        if (schoolName.isNotEmpty()) {
            school_name.text = schoolName
        } else {
            school_name.text = "Acme教师中心"
        }

        // For example, classId "12", stored ccuserid "7" and classTaskId "34" give urlModel +
        // "dist/index.html#/homework/12/7/34".
        val url = mApp.urlModel + "dist/index.html#/homework/" +
                classId + "/" + App.getInstance().spUtils.getString("ccuserid") + "/" + classTaskId

        // First tab: highlights itself, dims the other tab, shows the finished list and hides the
        // web page.
        txtv_over_title.setOnClickListener {
            txtv_over_title.setTextColor(ContextCompat.getColor(this, R.color.c_A6512C))
            txtv_over_title_hint.visibility = View.VISIBLE
            txtv_error_title.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
            txtv_error_title_hint.visibility = View.INVISIBLE
            finish_ll.visibility = View.VISIBLE
            webView.visibility =View.GONE
        }
        webView.webViewClient = WebViewClient()
        // Only a progress of exactly 100 ends loading; it clears isLoading so later tab switches
        // no longer show the indicator.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    isLoading = false
                    dismissLoading()
                }
            }
        }
        //打开js支持
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The page starts loading here while the WebView may still be hidden, so it can already be
        // complete when the second tab is opened.
        webView.loadUrl(url)
        // Second tab: the mirror of the first tab; it hides the list, shows the web page and
        // restores the indicator state from isLoading.
        txtv_error_title.setOnClickListener {
            txtv_error_title.setTextColor(ContextCompat.getColor(this, R.color.c_A6512C))
            txtv_error_title_hint.visibility = View.VISIBLE
            txtv_over_title.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
            txtv_over_title_hint.visibility = View.INVISIBLE
            finish_ll.visibility = View.GONE
            webView.visibility =View.VISIBLE
            if (isLoading){
                showLoading()
            }else{
                dismissLoading()
            }
        }
        println("url = " + url)
        txtv_urge.setOnClickListener {
            // A second tap on this view within 2000 ms is ignored, so the urge request is not sent
            // twice.
            if (ClickUtils.isFastDoubleClick(txtv_urge.id, 2000L))
                return@setOnClickListener
            MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100033)
            val body = RequestBody()
            body.classPackageId = classPackageId
            body.classTaskId = classTaskId
            body.classId = classId
            // The request runs on the io scheduler and its result is handled on the main thread; a
            // response without isSuccess shows nothing, and a null response throws at t!!.
            newApi.newUrge(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<com.zalsalix.cclib.net.Response<Any>>() {
                override fun onSuccess(t: com.zalsalix.cclib.net.Response<Any>?) {
                    if (t!!.isSuccess) {
                        showMsg("催促成功")
                    }
                }
            })
        }

        // Nested scrolling is turned off so the list scrolls together with the enclosing scroll
        // view.
        recyclerView_student.isNestedScrollingEnabled = false


        // This click only records an analytics event.
        txtv_unFinishedCount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                MobClickUpDateHelper.setMobUpDate(this@StudentTaskDetailActivity, MobClickUpDateHelper.EXTRA_100034)
            }
        })
        commonTileView2.setRightClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }

                // RxPermissions emits a single true only when both storage permissions are
                // granted; otherwise nothing is shared.
                val rxPermission = RxPermissions(this@StudentTaskDetailActivity)
                rxPermission
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                // A null drawing cache for detailView aborts sharing with an error
                                // message before the share sheet opens.
                                detailView.buildDrawingCache()
                                detailView.isDrawingCacheEnabled = true
                                val bitmap = detailView.drawingCache
                                if (bitmap == null) {
                                    showMsg("分享异常")
                                    return@subscribe
                                }
                                println(bitmap)

                                //创建分享界面
                                val xunkeShareFragment = XunkeShareFragment.newInstance()
                                //回调
                                xunkeShareFragment.setShareOnClickListener(object : XunkeShareFragment.ShareOnClickListener {
                                    // Each chosen share way builds a fresh long bitmap from
                                    // content_scroll_view; a null share way is passed on as an
                                    // empty string.
                                    override fun share(shareWay: String?) {
                                        val bitmapShare = getLongScreenBitmap(content_scroll_view)
                                        shareUtils.shareImageBitmap(bitmapShare, shareWay ?: "")
                                    }

                                })

                                xunkeShareFragment.show(supportFragmentManager, "shareImage")
                            }
                        }
            }
        })
    }


    override fun loadData() {
        val body = RequestBody()
        body.classId = classId
        body.classTaskId = classTaskId
        api.schoolAssignmentSingleRecent(body).compose<SchoolAssignmentSingleRecentBean>(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<SchoolAssignmentSingleRecentBean>() {
                    // A null body skips updateView; success and failure both hide the load view
                    // and progress bar.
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

    /**
     * Fills the screen from one assignment summary; parts whose data is missing are skipped rather
     * than cleared.
     */
    private fun updateView(t: SchoolAssignmentSingleRecentBean) {
        // The list, its divider and adapter are set up only when completion info exists and its
        // student list is non-empty.
        if (t.getCompletionDes() != null && t.getCompletionDes().getStudentList() != null && !t.getCompletionDes().getStudentList()!!.isEmpty()) {
            recyclerView_student.layoutManager = LinearLayoutManager(this)
            //添加自定义分割线
            val divider = DividerItemDecoration(recyclerView_student.context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(recyclerView_student.context, R.drawable.item_diver)
            if (drawable != null) {
                divider.setDrawable(drawable)
            }
            recyclerView_student.addItemDecoration(divider)

            val isHaveQuestion = t.isHaveQuestion
            // Both branches reduce to one rule: a null isTeachActive becomes "", any other value
            // is kept.
            val isTeachActive = if (t.isTeachActive == null) if (t.isTeachActive == null) "" else t.isTeachActive else t.isTeachActive
            // The statistics row shows only when isHaveQuestion is "1" and isTeachActive is not
            // "1", for example "1" and "" gives visible.
            if (isHaveQuestion == "1" && isTeachActive != "1") {
                llayout_tongji.visibility = View.VISIBLE
            } else {
                llayout_tongji.visibility = View.GONE
            }


            val studentTaskOverListAdapter = StudentTaskOverListAdapter(t.getCompletionDes().getStudentList()!!, this, isHaveQuestion, isTeachActive)
            recyclerView_student.adapter = studentTaskOverListAdapter

        }
        isHaveErrorList = t.getErrorList() != null && t.getErrorList().size > 0

        // Any exception in this block, such as a null completion object, a null student list or an
        // unparsable endTime, is printed and skips the rest of the block, including the deadline
        // text.
        try {
            //完成状态不为1即未完成
            var isHaveTask = false //导学进度中是否显示催促
            // The loop stops at the first student whose finishState is not 1; for example, states
            // [1, 0, 1] set isHaveTask at the second student.
            for (bean in t.getCompletionDes().getStudentList()!!) {
                if (bean.finishState == 1) {
                    continue
                } else {
                    isHaveTask = true
                    break
                }
            }
            val curDate = Date()
            val curTime = curDate.time
            val endTime = dataformat.parse(t.endTime)
            val endDateTime = endTime.time
            // A positive difference means the deadline is still ahead; the urge button then shows
            // only if some student is unfinished, while a past deadline shows the overdue label
            // instead.
            if (endDateTime - curTime > 0) {//未过期
                txtv_overStatus.visibility = View.GONE
                txtv_urge.visibility = View.VISIBLE
                if (isHaveTask) {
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

        // A null or empty task name is shown as "".
        task_detail.text = if (TextUtils.isEmpty(t.taskName)) "" else t.taskName
        task_bookname_unitName.text = t.title
        if (t.getCompletionDes() != null) {
            // The four counters are written only when completion info exists; otherwise they keep
            // their layout text.
            txtv_unFinishedCount.text = "未完成：" + t.getCompletionDes().getUnFinishedCount() + "人"
            txtv_finishedPercentage.text = "完成率" + t.getCompletionDes().getFinishedPercentage()
            txtv_fullScorePercentage.text = "满分率" + t.getCompletionDes().getFullScorePercentage()
            txtv_avgScore.text = "平均分" + t.getCompletionDes().getAvgScore()
        }

    }

    /**
     * Adapter callback; a StudentListBean with a name opens that student's single-task detail,
     * while stuId or packageType being null would throw at !!.
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any is StudentListBean) {
            val fullName = any.userName
            if (fullName != null) {
                SingleTaskDetailActivity.open(this, classId, fullName, any.stuId!!, classPackageId, classTaskId, task_detail.text.toString(), packageType!!)
            }

        }
    }


    /**
     * The WebView is hidden, emptied and destroyed before super.onDestroy runs.
     */
    override fun onDestroy() {
        webView.visibility = View.GONE
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }


    /**
     * The body is drawn at its content's height plus 60 px. For example, 1080 x 1800 gives
     * 1080 x 1860, which at ARGB_4444 (2 bytes per pixel) is about 4 MB. A height of zero or less
     * falls back to 1080. The width is not adjusted.
     */
    fun getLongScreenBitmap(scrollView: NestedScrollView): Bitmap {
        var height = 0
        val width = scrollView.width

        //头部
        share_rl.buildDrawingCache()
        share_rl.isDrawingCacheEnabled = true
        val headBitmap = share_rl.drawingCache


        // Only the first child's height counts; with no child the sum is 60, so the 1080 fallback
        // below does not apply.
        height += (scrollView.getChildAt(0)?.height ?: 0) + 60

        if (height <= 0)
            height = 1080
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)

        val holderCanvas = Canvas(bitmap)
        // The whole scroll view, including content below the visible area, is drawn onto the tall
        // bitmap.
        scrollView.draw(holderCanvas)
        return shareUtils.mergeBitmap(bitmap, headBitmap)
    }

    /**
     * Intent extra keys read in initView; the "logo" and "schoolName" keys are literals there, and
     * the package type key comes from OperationListActivity.
     */
    companion object Const {
        val CLASSID = "classId"
        val CLASSTASKID = "classTaskId"
        val WEEKINDEX = "weekIndex"
        val BOOKNAME = "bookName"
        val CLASSPACKAGEID = "classPackageId"
    }

}
