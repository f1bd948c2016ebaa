/*
 * Shows the detail of one practice lesson, built from a single record that
 * newApi.getPracticeClassHistory returns. The record fills an inflated header view and the
 * adapter's list of process steps. loadData reads the intent extras first, then turns off
 * pull-to-refresh and paging, then requests the data. A successful response is kept in detailBean,
 * which the click handlers read, and an EventBus message with what 11 reloads the screen. The type
 * extra ("1" or "2") and the status codes in the record decide which header groups are shown and
 * which screen a click opens.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.Group
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.practice.PracticeDetailActivtyAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.practice.PracticeDetailBean
import com.zalsalix.civaonlineteacher.bean.practice.PracticeProcessBean
import com.zalsalix.civaonlineteacher.helper.PracticeStatusHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PracticeDetailActivity : BasePagerActivity(), View.OnClickListener {

    private var mAdapter: PracticeDetailActivtyAdapter? = null
    private var headView: View? = null
    private var tvStyle: TextView? = null
    private var tvOrderNo: TextView? = null
    private var tvContent: TextView? = null
    private var tvExplain: TextView? = null
    private var tvTeacherName: TextView? = null
    private var tvShape: TextView? = null
    private var tvTime: TextView? = null
    private var tvExpectTime: TextView? = null
    private var tvMobile: TextView? = null
    private var tvEmail: TextView? = null
    private var grsAll: Group? = null
    private var grsEmailVisible: Group? = null
    private var grsTeacherVisible: Group? = null
    private var grsCoreVisible: Group? = null
    private var tvScoreResult: TextView? = null
    private var tvScoreResultDes: TextView? = null
    private var imgScoreArrow: ImageView? = null
    private var tvScoreArrowText: TextView? = null
    private var rlScore: RelativeLayout? = null
    /**
     * These three fields start as "" and are overwritten by initReceive with the intent extras,
     * which may be null if the caller left them out.
     */
    private var practiceClassId: String? = ""
    private var type: String? = ""
    private var practiceTeacherId: String? = ""
    /**
     * Replaced with the response's practiceProcessVOList each time setHeadViewData runs.
     */
    private var processList: ArrayList<PracticeProcessBean>? = ArrayList()
    /**
     * Holds the last successful response and stays null until one arrives, so onClick ignores taps
     * on the score area before the first load.
     */
    private var detailBean: PracticeDetailBean? = null


    companion object {

        val EXTRA_PRACTICECLASSID = "extra_practiceClassId"
        val EXTRA_TYPE = "extra_bundle"
        val EXTRA_PRACTICE_TEACHER_ID = "extra_practiceTeacherId"

        /**
         * Each argument goes into its own extra, and initReceive reads all three back under the
         * same keys.
         */
        fun start(context: Context, practiceClassId: String?, type: String?, practiceTeacherId: String?) {
            val intent = Intent(context, PracticeDetailActivity::class.java)
            intent.putExtra(EXTRA_PRACTICECLASSID, practiceClassId)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_PRACTICE_TEACHER_ID, practiceTeacherId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onMessageEvent to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        // The header is built first so that headView and its child fields exist before
        // getBaseQuickAdapter adds it as the adapter's header.
        initHeadView()
        super.initView()
        mTitleView?.setTitle("练课详情")
    }

    override fun loadData() {
        // Extras must be read before onRefresh builds the request; otherwise the IDs are still "".
        initReceive()
        // The screen holds one record, so pull-to-refresh and load-more are both off, and
        // onLoadMoreRequested does nothing.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isEnabled = false
        mAdapter?.setEnableLoadMore(false)
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A status 1 row reacts only when type is "2" and it is the first row: class status "8" opens
     * the apply screen, and "6" opens allocation with that row's expected time, mobile and user
     * name. A status 2 row opens the comment detail, and a null row matches neither branch.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = mAdapter?.data?.get(position)
        when {
            data?.status == 1 -> {
                if (type.equals("2")) {
                    if (position == 0) {
                        when (data?.practiceClassStatus) {
                            "8" -> {
                                ApplyForPracticeActivity.start(this, practiceClassId)
                            }
                            "6" -> {
                                (PracticeAllocationActivity.start(this, practiceClassId,
                                        mAdapter?.data?.get(position)?.expectedClassTime,
                                        mAdapter?.data?.get(position)?.userMobile,
                                        mAdapter?.data?.get(position)?.userName))
                            }
                        }
                    }
                }
            }
            //点击点评表
            data?.status == 2 -> {
                val teacherId = mAdapter?.data?.get(position)?.teacherId
                // For example, with evaluationType 1 and userName "A", workBookType is 1 and the
                // subject is "A的成绩单". Any other evaluationType gives 2 and "A的点评表".
                val workBookType: Int = if (data?.evaluationType == 1) 1 else 2
                val subject = mAdapter?.data?.get(position)?.userName + "的" + if (data?.evaluationType == 1) "成绩单" else "点评表"
                PracticeCommentDetailActivity.start(this, practiceClassId, teacherId, workBookType, subject, type?.toInt())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Only code 11 triggers a reload, and the request is sent again with the same extras.
        if (msg.what == 11) {
            onRefresh()
        }
    }

    private fun initHeadView() {
        val inflater = LayoutInflater.from(this)
        // The view is inflated without a parent and attached later through addHeaderView, so the
        // view fields below are looked up once here.
        headView = inflater.inflate(R.layout.layout_practice_detail_head, null)
        tvStyle = headView?.findViewById<TextView>(R.id.tv_practice_style)
        tvOrderNo = headView?.findViewById<TextView>(R.id.tv_practice_detail_no)
        tvContent = headView?.findViewById<TextView>(R.id.tv_practice_detail_content)
        tvTeacherName = headView?.findViewById<TextView>(R.id.tv_practice_detail_teacher)
        tvExplain = headView?.findViewById<TextView>(R.id.tv_practice_detail_explain)
        tvShape = headView?.findViewById<TextView>(R.id.tv_practice_detail_shape)
        tvTime = headView?.findViewById<TextView>(R.id.tv_practice_detail_time)
        tvExpectTime = headView?.findViewById<TextView>(R.id.tv_practice_detail_expect_time)
        tvEmail = headView?.findViewById<TextView>(R.id.tv_practice_detail_email)
        tvMobile = headView?.findViewById<TextView>(R.id.tv_practice_detail_mobile)

        grsAll = headView?.findViewById<Group>(R.id.group_all)
        grsEmailVisible = headView?.findViewById<Group>(R.id.group_emil)
        grsTeacherVisible = headView?.findViewById<Group>(R.id.group_teacher)
        grsCoreVisible = headView?.findViewById<Group>(R.id.group_practice_score)
        //核心content
        rlScore = headView?.findViewById<RelativeLayout>(R.id.rl_practice_score)
        //成绩单
        tvScoreResult = headView?.findViewById<TextView>(R.id.tv_practice_result)
        //成绩单提示
        tvScoreResultDes = headView?.findViewById<TextView>(R.id.tv_practice_result_hint)
        imgScoreArrow = headView?.findViewById<ImageView>(R.id.img_practice_arrow)
        tvScoreArrowText = headView?.findViewById<TextView>(R.id.tv_practice_arrow_text)
    }

    private fun initReceive() {
        practiceClassId = intent.getStringExtra(EXTRA_PRACTICECLASSID)
        type = intent.getStringExtra(EXTRA_TYPE)
        practiceTeacherId = intent.getStringExtra(EXTRA_PRACTICE_TEACHER_ID)
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = PracticeDetailActivtyAdapter()
        // A view can have only one parent, and getBaseQuickAdapter builds a new adapter on every
        // call, so the header is detached before it is added again.
        if (headView?.parent != null) {
            (headView?.parent as ViewGroup).removeView(headView)
        }
        mAdapter?.addHeaderView(headView)
        return mAdapter
    }

    override fun onRefresh() {
        questData()
    }

    override fun onLoadMoreRequested() {

    }

    private fun questData() {
        var requestBody = RequestBody()
        // If the extra is null, toString() sends the text "null" rather than an empty value. type
        // is passed as it stands.
        requestBody.practiceClassId = practiceClassId.toString()
        requestBody.type = type
        requestBody.practiceTeacherId = practiceTeacherId.toString()
        newApi.getPracticeClassHistory(requestBody)
                .compose(RequestUtils.handleResult<PracticeDetailBean>())
                .subscribe(object : CommonsSubscriber<PracticeDetailBean>() {

                    // On success the header and list are filled, and loadMoreEnd marks that there
                    // are no further pages.
                    override fun onSuccess(t: PracticeDetailBean?) {
                        showDataLayout()
                        detailBean = t
                        setHeadViewData(t)
                        mAdapter?.loadMoreComplete()
                        mAdapter?.loadMoreEnd()
                    }

                    // Only this path shows the error layout. onFail below just ends loading and
                    // leaves the current layout in place.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        showError()
                        mAdapter?.loadMoreComplete()
                        mAdapter?.loadMoreEnd()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        mAdapter?.loadMoreComplete()
                        mAdapter?.loadMoreEnd()
                    }
                })
    }

    /**
     * Fills the header from the record. The order field shows workId for type "1" and orderNumber
     * otherwise. The content line adds "-week{weekIndex} " unless bookId is "0" or weekIndex is
     * empty: for example bookName "X", bookId "5" and weekIndex "3" give "练课内容：X-week3 ".
     */
    @SuppressLint("SetTextI18n")
    fun setHeadViewData(t: PracticeDetailBean?) {
        //标题
        tvStyle?.text = PracticeStatusHelper.getStatus(t?.practiceClassStatus)
        //订单
        tvOrderNo?.text = if (type.equals("1")) t?.workId else t?.orderNumber
        //内容
        tvContent?.text = "练课内容：${t?.bookName}${if (t?.bookId.equals("0")) "" else if (TextUtils.isEmpty(t?.weekIndex)) "" else "-week${t?.weekIndex} "}"
        //描述
        tvExplain?.text = "练课说明: ${StringUtils.isStringEmpty(t?.description)}"
        //形式
        var isTwoOfOne = true
        // isTwoOfOne stays true unless classForm is "2". A classForm other than "1" or "2" leaves
        // tvShape's previous text unchanged.
        when {
            t?.classForm.equals("2") -> {
                isTwoOfOne = false
                tvShape?.text = "练课形式：一对多"
            }
            t?.classForm.equals("1") -> {
                isTwoOfOne = true
                tvShape?.text = "练课形式：一对一"
            }
        }
        //时间
        tvTime?.text =
                "练课时长：${t?.duration}小时"
        //显示隐藏
        when (t?.practiceClassStatus) {
            "3", "5", "7", "2", "1", "6" -> {
                //隐藏
                grsAll?.visibility = View.GONE
                // Statuses 1, 2, 3, 5, 6 and 7 hide every contact row. Any other status, including
                // null, takes the else branch and shows them.
                grsTeacherVisible?.visibility = View.GONE
                grsEmailVisible?.visibility = View.GONE
            }
            else -> {
                //显示
                grsAll?.visibility = View.VISIBLE
                //显示隐藏老师或者邮箱
                if (type == "2") {
                    // Type "2" shows the practice teacher's name and phone. Other types show the
                    // email and tel instead, and both branches reuse tvMobile.
                    grsTeacherVisible?.visibility = View.VISIBLE
                    grsEmailVisible?.visibility = View.GONE
                    tvTeacherName?.text = "练课老师：${StringUtils.isStringEmpty(t?.practiceTeacherName)}"
                    tvMobile?.text = "电话号码：${StringUtils.isStringEmpty(t?.practiceTeacherTel)}"
                } else {
                    grsTeacherVisible?.visibility = View.GONE
                    grsEmailVisible?.visibility = View.VISIBLE
                    tvEmail?.text = "联系邮箱：${StringUtils.isStringEmpty(t?.email)}"
                    tvMobile?.text = "电话号码：${StringUtils.isStringEmpty(t?.tel)}"
                }
                //期望时间
                tvExpectTime?.text = "练课时间：${if (TextUtils.isEmpty(t?.expectedPracticeTime)) t?.formatExpectedClassTime else t?.expectedPracticeTime}"
            }
        }

        //成绩单和满意度点评
        when (t?.practiceClassStatus) {
            "8", "9" -> {
                // Only statuses "8" and "9" show the score block, and PracticeStatusHelper fills
                // its four views from type, status, commentStatus and the class form.
                grsCoreVisible?.visibility = View.VISIBLE
                PracticeStatusHelper.setPracticeDetailScoreLayout(type?.toInt(), t?.practiceClassStatus?.toInt(), t?.commentStatus, isTwoOfOne, t, tvScoreResult, tvScoreResultDes, imgScoreArrow, tvScoreArrowText)
            }
            else -> {
                grsCoreVisible?.visibility = View.GONE
            }
        }
        // The listener is set again on every load, and onClick filters taps by view id.
        rlScore?.setOnClickListener(this)
        processList = t?.practiceProcessVOList
        // The adapter's rows are replaced by the new process list, and the repeat-submit flag is
        // passed along for the adapter to use.
        mAdapter?.setNewData(processList)
        mAdapter?.setIsShowRepeatSubmit(t?.isShowRepeatSubmit)
        // The adapter is attached to rv_list again after every load.
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
    }

    override fun onClick(v: View?) {

        // A tap on the score area does nothing before the first load, when commentStatus is 2, or
        // when the status is "8". For type "1", class form "2" opens the student list and any
        // other form opens the score comment. Other types open the satisfaction comment with
        // teacherId taken from a new RequestBody.
        if (v?.id == R.id.rl_practice_score) {
            when {
                detailBean == null -> return
                detailBean?.commentStatus == 2 -> return
                detailBean?.practiceClassStatus == "8" -> return
                type.equals("1") -> {
                    if (detailBean?.classForm.equals("2")) {
                        PracticeCommentStudentListActivity.start(this, detailBean?.practiceClassId)
                    } else {
                        // type.equals("1") is true only when type is not null, so type!! cannot
                        // fail here.
                        PracticeScoreCommentActivity.start(this, type!!, detailBean?.practiceClassId, detailBean?.createUser, detailBean?.userName)
                    }
                }
                else -> {
                    PracticeSatisfactionCommentActivity.start(this, type, detailBean?.practiceClassId, RequestBody().teacherId, detailBean?.practiceTeacherName)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the finished activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }
}
