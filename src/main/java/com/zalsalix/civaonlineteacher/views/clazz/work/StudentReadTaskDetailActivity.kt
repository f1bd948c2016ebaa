/*
 * Shows a teacher one class reading task: how each student is doing, summary statistics and
 * whether the deadline has passed. It also lets the teacher urge unfinished students or share a
 * long screenshot of the page. The companion start packs the ids into an Intent, and initView
 * reads them back into lateinit fields, sets up the header and wires the click handlers. loadData
 * then fetches the assignment summary, and updateView fills the student list, counters and
 * deadline labels. Because loadData reads classId and classTaskId, it must run after initView has
 * assigned them.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.StudentScoreDetailAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.SchoolAssignmentSingleRecentBean
import com.zalsalix.civaonlineteacher.bean.StudentListBean
import com.zalsalix.civaonlineteacher.extend.BooleanExt
import com.zalsalix.civaonlineteacher.extend.Otherwise
import com.zalsalix.civaonlineteacher.extend.WithData
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.ShareUtils
import com.zalsalix.civaonlineteacher.views.clazz.SingleTaskDetailActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.OperationListActivity
import com.zalsalix.civaonlineteacher.views.xunke.XunkeShareFragment
import com.drarovik.commonutil.commonutils.GlideUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_student_task_detail_new.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Also acts as the row click listener for student items through onItemClick, alongside the
 * adapter's own listener set in initHeadAdapter.
 */
class StudentReadTaskDetailActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {

    companion object Const {
        val CLASSID = "classId"
        val CLASSTASKID = "classTaskId"
        val WEEKINDEX = "weekIndex"
        val BOOKNAME = "bookName"
        val CLASSPACKAGEID = "classPackageId"
        val TASK_NAME = "task_name"
        /**
         * A null packageType is stored as -1, the same default initView passes to getIntExtra, so
         * a missing and a null type read back alike. The logo and schoolName extras use literal
         * keys that initView must repeat exactly.
         */
        fun start(
                context: Context,
                classId: String?,
                classTaskId: String?,
                classPackageId: String?,
                weekIndex: String?,
                bookName: String?,
                schoolLogo: String?,
                schoolName: String?,
                packageType: Int?,
                taskName: String?
        ) {
            val intent = Intent(context, StudentReadTaskDetailActivity::class.java)
            intent.putExtra(CLASSID, classId)
            intent.putExtra(CLASSTASKID, classTaskId)
            intent.putExtra(CLASSPACKAGEID, classPackageId)
            intent.putExtra(WEEKINDEX, weekIndex)
            intent.putExtra(BOOKNAME, bookName)
            intent.putExtra("logo", schoolLogo)
            intent.putExtra("schoolName", schoolName)
            intent.putExtra(OperationListActivity.PACKAGETYPE, packageType ?: -1)
            intent.putExtra(TASK_NAME, taskName)
            context.startActivity(intent)
        }
    }

    private var mAdapter: StudentScoreDetailAdapter? = null
    /**
     * Holds -1 when no type was given; initView replaces it with getIntExtra's non-null result, so
     * the later packageType!! in onItemClick does not meet null.
     */
    var packageType: Int? = -1
    lateinit var classId: String

    lateinit var classTaskId: String
    lateinit var classPackageId: String
    lateinit var weekIndex: String
    lateinit var bookName: String


    lateinit var schoolLogo: String

    lateinit var schoolName: String

    lateinit var shareUtils: ShareUtils

    lateinit var dataformat: SimpleDateFormat

    private var isHaveErrorList = false

    override fun getLayoutId(): Int {
        return R.layout.activity_student_task_detail_new
    }

    private var taskName: String? = ""
    override fun initView() {
        val llLayout = findViewById<LinearLayout>(R.id.ll_wrong_layout)
        // The null check lets the screen work when the layout has no ll_wrong_layout view.
        if (llLayout != null) llLayout.visibility = View.GONE
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100020)
        mAdapter = StudentScoreDetailAdapter()
        initHeadAdapter()
        // The bar stays visible until loadData's callback hides it, on either success or failure.
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        shareUtils = ShareUtils()
        // Each of these lateinit String properties is non-null, so every extra written by start,
        // except the school logo and name, must be present.
        classId = intent.getStringExtra(CLASSID)
        classTaskId = intent.getStringExtra(CLASSTASKID)
        classPackageId = intent.getStringExtra(CLASSPACKAGEID)
        weekIndex = intent.getStringExtra(WEEKINDEX)
        bookName = intent.getStringExtra(BOOKNAME)
        // Missing logo or school name become empty strings; an empty name selects the default
        // title below.
        schoolLogo = intent.getStringExtra("logo") ?: ""
        schoolName = intent.getStringExtra("schoolName") ?: ""
        packageType = intent.getIntExtra(OperationListActivity.PACKAGETYPE, -1)
        dataformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        taskName = intent.getStringExtra(TASK_NAME)
        GlideUtils.loadPlaceImage(this, schoolLogo, school_logo, ContextCompat.getDrawable(this, R.drawable.icon_qrcode), ContextCompat.getDrawable(this, R.drawable.icon_qrcode))
        // WithData means the name was already applied inside this branch; Otherwise tells the when
        // below to show the fixed default title. The data carried by WithData is not used.
        val sName: BooleanExt<*> = if (schoolName.isNotEmpty()) {
            school_name.text = schoolName
            WithData(Unit)
        } else Otherwise
        when (sName) {
            is Otherwise -> {
                school_name.text = "Acme教师中心"
            }
            is WithData<*> -> sName.data
        }
        val takeTaskUrl = mApp.urlModel + "dist/index.html#/homework/" + classId + "/" + App.getInstance().spUtils.getString("ccuserid") + "/" + classTaskId
        // Selects the finished tab: it highlights this title, shows its hint, greys and hides the
        // error tab's hint, and swaps finish_ll in for the web view.
        txtv_over_title.setOnClickListener {
            txtv_over_title.setTextColor(ContextCompat.getColor(this@StudentReadTaskDetailActivity, R.color.c_A6512C))
            txtv_over_title_hint.visibility = View.VISIBLE
            txtv_error_title.setTextColor(ContextCompat.getColor(this@StudentReadTaskDetailActivity, R.color.c_FF666666))
            txtv_error_title_hint.visibility = View.INVISIBLE
            finish_ll.visibility = View.VISIBLE
            webView.visibility = View.GONE
        }

        txtv_urge.setOnClickListener {
            // Taps on the urge button within 2000 ms of the last one, keyed by this view's id, are
            // ignored, so repeated taps do not send duplicate urge requests.
            if (ClickUtils.isFastDoubleClick(txtv_urge.id, 2000)) {
                return@setOnClickListener
            }
            MobClickUpDateHelper.setMobUpDate(this@StudentReadTaskDetailActivity, MobClickUpDateHelper.EXTRA_100033)
            val body = com.zalsalix.civaonlineteacher.net.RequestBody()
            body.classId = classId
            body.classTaskId = classTaskId
            body.classPackageId = classPackageId
            // The request runs on the io scheduler and its callback on the main thread; a message
            // is shown only when the response reports success, and nothing is shown otherwise.
            newApi.newUrge(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<Any>>() {
                override fun onSuccess(t: Response<Any>?) {
                    if (t!!.isSuccess) {
                        showMsg("催促成功")
                    }
                }
            })
        }
        recyclerView_student.isNestedScrollingEnabled = false


        txtv_unFinishedCount.setOnClickListener {
            MobClickUpDateHelper.setMobUpDate(this@StudentReadTaskDetailActivity, MobClickUpDateHelper.EXTRA_100034)
        }
        // Sharing needs both storage permissions; if either is refused, the subscriber receives
        // false and nothing happens.
        commonTileView2.setRightClick {

            if (ClickUtils.isFastDoubleClick()) return@setRightClick
            val rxPermissions = RxPermissions(this)
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {

                if (it) {

                    detailView.buildDrawingCache()


                    detailView.isDrawingCacheEnabled = true


                    // A null drawing cache on detailView aborts the share with a message. The
                    // image actually shared is built later by getLongScreenBitmap, when a share
                    // type is picked.
                    val cacheBitmap = detailView.drawingCache

                    if (cacheBitmap == null) {
                        showMsg("分享异常")
                        return@subscribe
                    }
                    println(cacheBitmap)
                    XunkeShareFragment.newInstance()
                            .apply {
                                setShareOnClickListener(object : XunkeShareFragment.ShareOnClickListener {
                                    override fun share(shareType: String?) {
                                        // A null share type is passed on as an empty string.
                                        shareUtils.shareImageBitmap(getLongScreenBitmap(this@StudentReadTaskDetailActivity.content_scroll_view), shareType ?: "")
                                    }
                                })

                            }
                            .show(supportFragmentManager, "shareImage")

                }
            }

        }

    }

    /**
     * Only rows whose finishState is 1 open the per-student detail. The score goes as a string and
     * the unit name comes from the header label, so that label must already be filled by
     * updateView.
     */
    private fun initHeadAdapter() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.data?.let {
                it[position]?.let {
                    if (it.finishState == 1) {
                        val item = mAdapter?.data?.get(position)
                        ReadTaskDetailActivity.start(this@StudentReadTaskDetailActivity, item?.stuId!!,
                                item.myTaskTd!!,
                                classTaskId,
                                item.userName,
                                item.score.toString(),
                                task_bookname_unitName.text.toString(),
                                taskName ?: ""
                                )
                    }
                }
            }
        }

    }


    /**
     * Both callbacks hide loadview and the progress bar, so the loading state ends whatever the
     * outcome; a null success body leaves the views unfilled.
     */
    override fun loadData() {

        val body = com.zalsalix.civaonlineteacher.net.RequestBody()
        body.classId = classId
        body.classTaskId = classTaskId
        api.schoolAssignmentSingleRecent(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<SchoolAssignmentSingleRecentBean>() {
                    override fun onSuccess(t: SchoolAssignmentSingleRecentBean?) {
                        if (t != null) {
                            updateView(t)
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
     * Fills the screen from one summary. The list block runs only when completionDes has a
     * non-empty studentList; with no students the recycler keeps no adapter and the statistics row
     * keeps its layout visibility.
     */
    private fun updateView(t: SchoolAssignmentSingleRecentBean) {
        var unFinished = false
        t.completionDes?.takeIf { t.completionDes!!.studentList != null && !t.completionDes!!.studentList!!.isEmpty() }?.let {
            recyclerView_student.layoutManager = LinearLayoutManager(this@StudentReadTaskDetailActivity)

            val divider = DividerItemDecoration(recyclerView_student.context,
                    DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(recyclerView_student.context, R.drawable.item_diver)?.let {
                divider.setDrawable(it)
            }
            recyclerView_student.addItemDecoration(divider)

            val isHaveQuestion = t.isHaveQuestion
            val isTeachActive = if (t.isTeachActive == null) "" else t.isTeachActive
            // The statistics row shows only when isHaveQuestion is "1" and isTeachActive is not
            // "1"; a null isTeachActive counts as "" and so as not active.
            if (isHaveQuestion == "1" && isTeachActive != "1") {
                llayout_tongji.visibility = View.VISIBLE
            } else {
                llayout_tongji.visibility = View.GONE
            }


            recyclerView_student.adapter = mAdapter
            mAdapter?.setNewData(t.completionDes?.studentList)
        }


        isHaveErrorList = t.errorList != null && t.errorList.size > 0

        // A null completionDes or studentList, or an endTime that does not parse, throws inside
        // this block. The exception is printed and the deadline labels are skipped, but the title
        // and counters below are still set.
        try {
            // unFinished becomes true at the first student whose finishState is not 1; an empty
            // list leaves it false, which later hides the urge button.
            for (bean in t.completionDes.studentList!!) {
                if (bean.finishState != 1) {
                    unFinished = true
                    break
                }
            }
            val now = Date().time
            val overTime = dataformat.parse(t.endTime).time
            // Example: if endTime parses to 5000 ms after now, the difference is 5000 > 0, so the
            // overdue label hides and urge shows only while someone is unfinished; at 0 or below
            // the task counts as overdue and urge is hidden.
            if (overTime - now > 0) {
                txtv_overStatus.visibility = View.GONE
                txtv_urge.visibility = View.VISIBLE
                if (unFinished) {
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
        // The server's task name wins; when it is empty, the name passed in the Intent is shown
        // instead.
        task_detail.text = if (TextUtils.isEmpty(t.taskName)) taskName else t.taskName
        task_bookname_unitName.text = t.title
        // These lines read completionDes outside the try, so they run only when it is non-null.
        t.completionDes?.let {
            txtv_unFinishedCount.text = "未完成：" + it.unFinishedCount + "人"
            txtv_finishedPercentage.text = "完成率" + it.finishedPercentage
            txtv_fullScorePercentage.text = "满分率" + it.fullScorePercentage
            txtv_avgScore.text = "平均分" + it.avgScore
        }
    }

    /**
     * The web view is detached and destroyed before super.onDestroy so that it is torn down while
     * the activity still exists.
     */
    override fun onDestroy() {
        webView.visibility = View.GONE
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    private var isLoading = true


    // Renders the scroll view content and merges it with the share footer bitmap
    fun getLongScreenBitmap(scrollView: NestedScrollView): Bitmap {
        share_rl.buildDrawingCache()


        share_rl.isDrawingCacheEnabled = true


        // share_rl's cached drawing becomes the footer bitmap handed to mergeBitmap together with
        // the captured content.
        val logoBitmap = share_rl.drawingCache

        // Unlaid-out content reports height 0, so 1080 is used instead; the width must
        // still be positive for createBitmap.
        var contentHeight = 0
        // Sums the heights of all children so that content beyond the visible scroll window is
        // included in the capture.
        for (i in 0 until scrollView.childCount) {
            contentHeight += scrollView.getChildAt(i).height
        }
        val height = if (contentHeight <= 0) 1080 else contentHeight
        // ARGB_4444 uses two bytes per pixel instead of four for ARGB_8888, halving memory for
        // tall captures at the cost of colour depth.
        val bitmap = Bitmap.createBitmap(scrollView.width, height,
                Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return shareUtils.mergeBitmap(bitmap, logoBitmap)
    }

    /**
     * Only StudentListBean items with a non-null userName open SingleTaskDetailActivity. Other
     * items and rows with no name are ignored, and the task title shown on screen is passed along.
     */
    override fun onItemClick(any: Any, position: Int) {
        (any as? StudentListBean)?.let {
            it.userName?.let { userName ->
                SingleTaskDetailActivity
                        .open(this, classId, userName, it.stuId!!, classPackageId, classTaskId, task_detail.text.toString(), packageType!!)
            }
        }
    }
}
