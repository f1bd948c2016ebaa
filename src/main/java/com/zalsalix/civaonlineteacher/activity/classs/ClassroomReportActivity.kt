/*
 * Shows one class's report screen with two tabs: a paged list of classroom comments with praise
 * and improvement scores, and a class ranking. Every click goes through onClick, which changes the
 * shared state (currentTab, currentType, showAllData, pageNo) and then calls requestData,
 * requestKTBX or showClassRanking. requestKTBX loads one page of comments and passes it to
 * updateView, which appends to listData and redraws the score summary. requestClassRanking loads
 * the ranking and builds a new adapter for it. The requests use classId, windowView and listData,
 * which initView sets up.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ClassRankingAdapter
import com.zalsalix.civaonlineteacher.adapter.ClassroomPerformanceAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.HistoryCommontBean
import com.zalsalix.civaonlineteacher.bean.RankingBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_classroom_performance.*
import kotlinx.android.synthetic.main.pop_classperformance_layout.view.*
import java.util.ArrayList

class ClassroomReportActivity : BaseActivity(), View.OnClickListener {
    /**
     * Period codes sent as the comments request's type; the ranking request sends each code minus
     * one.
     */
    private val type_day = "1"
    private val type_week = "2"
    private val type_month = "3"
    /**
     * Tab 1 is the comments view and tab 2 the ranking; requestData branches on this value.
     */
    private val tab_1 = 1
    private val tab_2 = 2
    /**
     * Starts on the week, but requestClassRanking overwrites it with the shifted ranking code, so
     * what it holds depends on currentTab.
     */
    private var currentType = type_week
    var currentTab = tab_1
    /**
     * When true, the comments request sends an empty teacher id; otherwise it sends the user id
     * taken from RequestBody.
     */
    private var showAllData = true
    /**
     * pageNo starts at 1 and is raised by the scroll listener; totalPageCount is updated from each
     * comments response.
     */
    private var pageNo = 1
    private var totalPageCount = 1
    override fun onClick(v: View?) {
        // Every view wired in initView lands here, including the popup's three period entries.
        when (v!!.id) {
            R.id.txtv_showmydp -> {
                // Records an analytics event before toggling the filter.
                MobclickAgent.onEvent(this@ClassroomReportActivity, "100006")
                showAllData = !showAllData
                if (showAllData) {
                    txtv_showmydp.setBackgroundResource(R.drawable.shape_bjbx_a_bg)
                    txtv_showmydp.setTextColor(ContextCompat.getColor(this@ClassroomReportActivity, R.color.c_868686))
                } else {
                    txtv_showmydp.setBackgroundResource(R.drawable.shape_bjbx_b_bg)
                    txtv_showmydp.setTextColor(ContextCompat.getColor(this@ClassroomReportActivity, R.color.white))
                }
                // The filter restarts at page 1, but the old items stay until a non-empty page 1
                // arrives and updateView clears listData.
                pageNo = 1
                requestData(currentType)
            }
            R.id.img_return -> finish()
            R.id.txtx_edit -> {
                MobclickAgent.onEvent(this@ClassroomReportActivity, "100009")
                // Drops the period popup below the selector, shifted 75dp to the left.
                popWondow.showAsDropDown(txtx_edit, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -75F, resources.displayMetrics).toInt(), 0)
            }
            // Each period entry resets paging, clears the list, reloads for the active tab, closes
            // the popup and copies the chosen label into the selector and both headings.
            R.id.txtv_day -> {
                pageNo = 1
                listData.clear()
                currentType = type_day
                requestData(currentType)
                popWondow.dismiss()
                txtx_edit.text = windowView.txtv_day.text
                txtv_type.text = txtx_edit.text
                date_tpye.text = txtv_type.text.toString()+"得分"
            }
            R.id.txtv_week -> {
                pageNo = 1
                listData.clear()
                currentType = type_week
                requestData(currentType)
                popWondow.dismiss()
                txtx_edit.text = windowView.txtv_week.text
                txtv_type.text = txtx_edit.text
                date_tpye.text = txtv_type.text.toString()+"得分"
            }
            R.id.txtv_month -> {
                pageNo = 1
                listData.clear()
                currentType = type_month
                requestData(currentType)
                popWondow.dismiss()
                txtx_edit.text = windowView.txtv_month.text
                txtv_type.text = txtx_edit.text
                date_tpye.text = txtv_type.text.toString()+"得分"
            }
            R.id.txgv_ktbx -> {
                // Back from the ranking, whose requests replaced currentType: the week's report.
                currentTab = tab_1
                onClick(windowView.txtv_week)
            }
            R.id.txgv_bjph -> {
                currentTab = tab_2
                // Switching to the ranking always restarts at the week period, whatever was chosen
                // before.
                showClassRanking()
            }
            R.id.txtv_jfph -> {
                // Passes classId under the same key as Const.CLASSID.
                val intent = Intent(this, LeagueTableActivity::class.java)
                intent.putExtra("classId", classId)
                startActivity(intent)
            }
        }
    }

    private fun requestData(type: String) {
        currentType = type
        if (currentTab == tab_1) {
            requestKTBX()
        } else {
            // Day 1, week 2 and month 3 become 0, 1 and 2 for the ranking request.
            requestClassRanking((currentType.toInt() - 1).toString() + "")
        }
    }

    /**
     * Restores the comments tab: hides the ranking's empty text and hint, shows the comments
     * block, and puts back the popup's day entry and month label that the ranking tab changed.
     */
    private fun showClassroomPerformance() {
        resetTitleView()
        empty_view2.visibility = View.GONE
        img_hint.visibility = View.GONE
        rlayout_ktbx.visibility = View.VISIBLE
        recyclerView_ranking.visibility = View.GONE
        txgv_ktbx.setBackgroundResource(R.drawable.class_top_bg_select)
        txgv_ktbx.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
        windowView.txtv_day.visibility = View.VISIBLE
        windowView.view_one.visibility = View.VISIBLE
        windowView.txtv_month.text = "本月"
    }

    private fun showClassRanking() {
        resetTitleView()
        rlayout_ktbx.visibility = View.GONE
        recyclerView_ranking.visibility = View.VISIBLE
        txgv_bjph.setBackgroundResource(R.drawable.class_top_bg_select_right)
        txgv_bjph.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
        txtx_edit.text = windowView.txtv_week.text
        requestClassRanking((type_week.toInt() - 1).toString() + "")
    }

    /**
     * 排行榜
     */
    private fun requestClassRanking(type: String) {
        // The ranking has no day choice, so the day entry and its divider are hidden and the month
        // entry is relabelled; picking it then sends code 2 through requestData.
        windowView.txtv_day.visibility = View.GONE
        windowView.view_one.visibility = View.GONE
        windowView.txtv_month.text = "全部"
        currentType = type
        val body = RequestBody()
        body.setType("$currentType")
        body.setClassId(classId)
        api.integralRank(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<RankingBean>() {
                    override fun onSuccess(t: RankingBean?) {
                        // A new adapter is built on every response and carries the current period
                        // label; the hint image only appears once a ranking is shown.
                        if (t!!.perList != null && !t.perList.isEmpty()) {
                            rankAdapter = ClassRankingAdapter(t.perList, txtx_edit.text.toString())
                            recyclerView_ranking.layoutManager = LinearLayoutManager(this@ClassroomReportActivity)
                            recyclerView_ranking.adapter = rankAdapter
                            empty_view2.text = txtx_edit.text.toString() + "暂无数据"
                            empty_view2.visibility = View.GONE
                            recyclerView_ranking.visibility = View.VISIBLE
                            img_hint.visibility = View.VISIBLE
                        } else {
                            empty_view2.text = txtx_edit.text.toString() + "暂无数据"
                            empty_view2.visibility = View.VISIBLE
                            recyclerView_ranking.visibility = View.GONE
                        }
                    }
                })

    }

    /**
     * Clears both tab headers to the unselected look; each show method then highlights its own
     * tab.
     */
    private fun resetTitleView() {
        txgv_ktbx.setBackgroundResource(0)
        txgv_ktbx.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
        txgv_bjph.setBackgroundResource(0)
        txgv_bjph.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_classroom_performance
    }

    lateinit var classId: String

    override fun initView() {
        // Throws at start if the intent has no extras, and every request needs classId.
        classId = intent.extras!!.getString(Const.CLASSID)
        img_return.setOnClickListener(this)
        txgv_ktbx.setOnClickListener(this)
        txtv_jfph.setOnClickListener(this)
        txgv_bjph.setOnClickListener(this)
        txtx_edit.setOnClickListener(this)
        txtv_showmydp.setOnClickListener(this)
        linearManager = LinearLayoutManager(this@ClassroomReportActivity)

        windowView = LayoutInflater.from(this@ClassroomReportActivity).inflate(R.layout.pop_classperformance_layout, null, false)
        // A focusable popup with a 120dp width; the transparent background drawable lets it close
        // on an outside tap.
        popWondow = PopupWindow(windowView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popWondow.contentView = windowView
        popWondow.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120F, resources.displayMetrics).toInt()
        val dw = ColorDrawable(0)
        popWondow.setBackgroundDrawable(dw)
        popWondow.isTouchable = true
        windowView.txtv_day.setOnClickListener(this)
        windowView.txtv_week.setOnClickListener(this)
        windowView.txtv_month.setOnClickListener(this)
        // The list does not scroll by itself, so the NestedScrollView scrolls it and its listener
        // can detect the bottom.
        recyclerView_ktbx.isNestedScrollingEnabled = false
        val listener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val childView = v.getChildAt(0)
            val height = childView.measuredHeight
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height, e.g. 2400 - 1800 = 600.
            if (scrollY == height - v.measuredHeight) {//已经滑动到底部
                // pageNo is raised before the request; if that page comes back empty, updateView
                // steps it back.
                if (pageNo <= totalPageCount) {
                    println("pageNo =  " + pageNo)
                    pageNo++
                    requestKTBX()

                }
            }
        }

        listData = ArrayList()
        nestedScrollView.setOnScrollChangeListener(listener)

    }


    /**
     * First load: comments tab, week period, all teachers, page 1.
     */
    override fun loadData() {
        requestKTBX()
    }

    lateinit var linearManager: LinearLayoutManager
    lateinit var listData: ArrayList<HistoryCommontBean.Bean>
    lateinit var windowView: View
    lateinit var popWondow: PopupWindow
    /**
     * Also switches the screen to the comments tab before sending, so any caller shows that tab.
     */
    private fun requestKTBX() {
        showClassroomPerformance()
        val body = RequestBody()
        if (showAllData) {
            body.setTeacherId("")
        } else {
            body.setTeacherId(body.userId)
        }
        body.setAppId(70)
        body.setClassId(classId)
        body.setType(currentType)
        // Ten items per page; pageNo selects which page.
        body.pageSize = 10
        body.pageNo = pageNo
        api.findHistoryComments(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<HistoryCommontBean>() {
                    override fun onSuccess(t: HistoryCommontBean?) {
                        // A null body is ignored, leaving the screen unchanged.
                        if (t != null) {
                            updateView(t)
                        }
                    }
                })
    }

    private var mClassroomPerformanceAdapter: ClassroomPerformanceAdapter? = null
    private var rankAdapter: ClassRankingAdapter? = null

    private fun updateView(t: HistoryCommontBean) {
        // The summary fields are refreshed from every page, not just the first.
        totalPageCount = t.totalPageCount.toInt()
        txtv_positivePercentage.text = "表扬(" + t.positivePercentage + ")"
        txtv_negativePercentage.text = "待改进(" + t.negativePercentage + ")"
        val scorePositiveSum = t.scorePositiveSum.toInt()
        val scoreNegativeSum = t.scoreNegativeSum.toInt()
        if (t.getItems() != null && t.getItems().size > 0) {
            // Page 1 replaces the list; later pages append to it.
            if (pageNo == 1) {
                listData.clear()
            }
            listData.addAll(t.getItems())
            // The adapter is created once over listData; later pages only call
            // notifyDataSetChanged.
            if (mClassroomPerformanceAdapter == null) {
                mClassroomPerformanceAdapter = ClassroomPerformanceAdapter(listData)
                recyclerView_ktbx.layoutManager = linearManager
                recyclerView_ktbx.adapter = mClassroomPerformanceAdapter
                empty_view.visibility = View.GONE
                recyclerView_ktbx.visibility = View.VISIBLE
            } else {
                if (mClassroomPerformanceAdapter != null) {
                    mClassroomPerformanceAdapter!!.notifyDataSetChanged()
                }
                empty_view.visibility = View.GONE
                recyclerView_ktbx.visibility = View.VISIBLE
            }
        } else {
            // An empty first page shows the empty view; an empty later page undoes the scroll
            // listener's increment, so the same page is requested next time.
            if (pageNo == 1) {
                empty_view.visibility = View.VISIBLE
                recyclerView_ktbx.visibility = View.GONE
            } else {
                pageNo--
            }
        }

        txtv_positiveCount.text = "+$scorePositiveSum"
        txtv_negativeCount.text = "" + scoreNegativeSum
        // With sums 8 and -3, countScore is 11, the bar shows 8 of 11 and the total reads 5.
        val countScore = scorePositiveSum + Math.abs(scoreNegativeSum)
        // When nothing was scored, the total turns to the other colour and the bar is made
        // invisible but keeps its space.
        if (countScore <= 0) {
            txtv_countScore.setTextColor(ContextCompat.getColor(this@ClassroomReportActivity, R.color.c_f46c51))
            cview_by.visibility = View.INVISIBLE
        } else {
            txtv_countScore.setTextColor(ContextCompat.getColor(this@ClassroomReportActivity, R.color.c_75be70))
            cview_by.visibility = View.VISIBLE
            cview_by.setProgress(scorePositiveSum, countScore)
        }
        txtv_countScore.text = "" + (scorePositiveSum + scoreNegativeSum)
    }


    /**
     * Holds the intent extra key that initView reads.
     */
    object Const {
        /**
         * key值
         */
        val CLASSID = "classId"
    }


}
