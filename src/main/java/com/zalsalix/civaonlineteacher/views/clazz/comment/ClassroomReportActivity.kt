/*
 * Shows one class's report in two tabs: a paged list of classroom comments with praise and
 * needs-improvement score totals, and a class ranking list. initView reads classId, wires the
 * click handlers and builds a popup of period options. It also installs a scroll listener that
 * fetches the next page at the bottom. Clicks change the shared state (currentTab, currentType,
 * pageNo, showAllData), and requestData then sends the request for the tab in view. The report and
 * the ranking both write currentType with different codes, so the same value means different
 * periods on each tab.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ClassRankingAdapter
import com.zalsalix.civaonlineteacher.adapter.ClassroomPerformanceAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.HistoryCommontBean
import com.zalsalix.civaonlineteacher.bean.RankingBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import kotlinx.android.synthetic.main.activity_classroom_performance.*

/**
 * 课堂报告
 */
class ClassroomReportActivity : BaseActivity(), View.OnClickListener {


    object Const {
        /**
         * Intent extra key under which initView reads the class id.
         */
        val CLASSID = "classId"
    }

    //课堂报告顶部页签-天、周、月
    private val type_day = "1"
    private val type_week = "2"
    private val type_month = "3"

    private val tab_1 = 1 //课堂报告模块
    private val tab_2 = 2 //班级排名模块
    // Holds a report code on the report tab but the shifted ranking code after requestClassRanking
    // runs.
    private var currentType = type_week
    var currentTab = tab_1//当前页签
    // True sends an empty teacher id (everyone's comments); false sends the current user's id.
    private var showAllData: Boolean = true//是否查看全部数据,默认选中全部数据

    lateinit var classId: String

    //课堂表现列表
    lateinit var linearManager: LinearLayoutManager
    private var mClassroomPerformanceAdapter: ClassroomPerformanceAdapter? = null
    // Next report page to request; totalPageCount is replaced from each response in updateView.
    private var pageNo: Int = 1
    private var totalPageCount: Int = 1

    lateinit var popWondow: PopupWindow
    lateinit var windowView: View
    private var rankAdapter: ClassRankingAdapter? = null

    // Owned by this activity and handed once to ClassroomPerformanceAdapter, so it must be changed
    // in place, never reassigned.
    lateinit var listData: ArrayList<HistoryCommontBean.Bean>//课堂表现列表数据源

    override fun getLayoutId(): Int {
        return R.layout.activity_classroom_performance
    }

    override fun initView() {
        classId = intent.extras.getString(Const.CLASSID)

        img_return.setOnClickListener(this)
        txgv_ktbx.setOnClickListener(this)
        txtv_jfph.setOnClickListener(this)
        txgv_bjph.setOnClickListener(this)
        txtx_edit.setOnClickListener(this)
        txtv_showmydp.setOnClickListener(this)

        linearManager = LinearLayoutManager(this)
        //app内弹出窗口选择时间
        windowView = LayoutInflater.from(this).inflate(R.layout.pop_classperformance_layout, null, false)
        // The popup is focusable, so it takes key input while shown and dismisses itself when the
        // user taps outside it.
        popWondow = PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWondow.contentView = windowView
        // A fixed 120dp width replaces the WRAP_CONTENT width passed to the constructor.
        popWondow.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120F, resources.displayMetrics).toInt()
        popWondow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popWondow.isTouchable = true
        windowView.findViewById<TextView>(R.id.txtv_day).setOnClickListener(this)
        windowView.findViewById<TextView>(R.id.txtv_week).setOnClickListener(this)
        windowView.findViewById<TextView>(R.id.txtv_month).setOnClickListener(this)

        // The list scrolls with the outer NestedScrollView, so the outer view's scroll position
        // shows when the bottom is reached.
        recyclerView_ktbx.isNestedScrollingEnabled = false
        //上拉加载事件监听
        var onScrollChangeListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
            val height = v.getChildAt(0).measuredHeight - v.measuredHeight
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height. The check runs before the increment, so with totalPageCount 3 and pageNo 3,
            // page 4 is requested; an empty answer makes updateView step pageNo back to 3.
            if (scrollY == height && pageNo <= totalPageCount) {
                println("pageNo =  $pageNo")
                pageNo++
                requestKTBX()
            }
        }

        listData = ArrayList()
        nestedScrollView.setOnScrollChangeListener(onScrollChangeListener)
    }


    // The first request uses the defaults: week, page 1, all teachers. It needs classId and
    // listData from initView.
    override fun loadData() {
        requestKTBX()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.img_return -> {
                finish()
            }
            R.id.txgv_ktbx -> {
                // Back from the ranking, whose requests replaced currentType: the week's report.
                currentTab = tab_1
                onClick(windowView.findViewById<View>(R.id.txtv_week))
            }
            R.id.txgv_bjph -> {
                currentTab = tab_2
                showClassRanking()
            }
            // The three period branches share one pattern. They reset paging and the list, send
            // the new type, close the popup, then copy the chosen label into the selector, the
            // type caption and the score caption.
            R.id.txtv_day -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100018)
                pageNo = 1
                listData.clear()
                currentType = type_day
                requestData(currentType)
                popWondow.dismiss()
                txtx_edit.text = windowView.findViewById<TextView>(R.id.txtv_day).text
                txtv_type.text = txtx_edit.text
                date_tpye.text = txtv_type.text.toString() + "得分"
            }
            R.id.txtv_jfph -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100017)
                // Passes the class id under the same key that Const.CLASSID names.
                startActivity(Intent(this@ClassroomReportActivity, LeagueTableActivity::class.java).putExtra("classId", classId))
            }
            R.id.txtv_week -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100018)
                pageNo = 1
                listData.clear()
                currentType = type_week
                requestData(currentType)
                popWondow.dismiss()
                txtx_edit.text = windowView.findViewById<TextView>(R.id.txtv_week).text
                txtv_type.text = txtx_edit.text
                date_tpye.text = txtv_type.text.toString() + "得分"
            }
            R.id.txtv_month -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100018)
                pageNo = 1
                listData.clear()
                currentType = type_month
                requestData(currentType)
                popWondow.dismiss()
                txtx_edit.text = windowView.findViewById<TextView>(R.id.txtv_month).text
                txtv_type.text = txtx_edit.text
                date_tpye.text = txtv_type.text.toString() + "得分"

            }
            R.id.txtv_showmydp -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100016)
                // Toggles between all comments and the user's own, and swaps the button style to
                // match.
                showAllData = !showAllData
                if (showAllData) {
                    txtv_showmydp.setBackgroundResource(R.drawable.shape_bjbx_a_bg)
                    txtv_showmydp.setTextColor(ContextCompat.getColor(this@ClassroomReportActivity, R.color.c_868686))
                } else {
                    txtv_showmydp.setBackgroundResource(R.drawable.shape_bjbx_b_bg)
                    txtv_showmydp.setTextColor(ContextCompat.getColor(this@ClassroomReportActivity, R.color.white))
                }
                // The list is not cleared here; updateView clears it when page 1 comes back with
                // rows.
                pageNo = 1
                requestData(currentType)
            }
            R.id.txtx_edit -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100009)
                // Opens the period popup under the selector, shifted 75dp to the left.
                popWondow.showAsDropDown(txtx_edit, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -75F, resources.displayMetrics).toInt(), 0)
            }
        }
    }

    // Routes by tab. On the ranking tab the code is shifted down one, so week "2" sends "1" and
    // month "3" sends "2". requestClassRanking then stores the shifted value in currentType.
    private fun requestData(type: String) {
        currentType = type
        if (currentTab == tab_1) {
            requestKTBX()
        } else {
            requestClassRanking((currentType.toInt() - 1).toString())
        }
    }

    //1、课堂表现
    private fun showClassroomPerformance() {
        resetTitleView()
        empty_view2.setVisibility(View.GONE)
        img_hint.visibility = View.GONE
        rlayout_ktbx.visibility = View.VISIBLE
        recyclerView_ranking.visibility = View.GONE
        txgv_ktbx.setBackgroundResource(R.drawable.class_top_bg_select)
        txgv_ktbx.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
        //显示今天、本周、本月选择内容
        windowView.findViewById<TextView>(R.id.txtv_day).setVisibility(View.VISIBLE)
        windowView.findViewById<View>(R.id.view_one).setVisibility(View.VISIBLE)
        windowView.findViewById<TextView>(R.id.txtv_month).setText("本月")
    }

    //2、班级排屏
    private fun showClassRanking() {
        // Each time this tab is opened it starts on the week label and ranking code "1", whatever
        // period the report tab showed.
        resetTitleView()
        rlayout_ktbx.visibility = View.GONE
        recyclerView_ranking.visibility = View.VISIBLE
        txgv_bjph.setBackgroundResource(R.drawable.class_top_bg_select_right)
        txgv_bjph.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
        txtx_edit.text = windowView.findViewById<TextView>(R.id.txtv_week).text
        requestClassRanking((type_week.toInt() - 1).toString())
    }

    /** 班级排屏页面 **/
    private fun requestClassRanking(type: String?) {
        windowView.findViewById<TextView>(R.id.txtv_day).setVisibility(View.GONE)
        windowView.findViewById<View>(R.id.view_one).setVisibility(View.GONE)
        windowView.findViewById<TextView>(R.id.txtv_month).setText("全部")
        currentType = type!!
        var body = RequestBody()
        body.setType("" + currentType)
        body.setClassId(classId)
        api.integralRank(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<RankingBean>() {
                    override fun onSuccess(bean: RankingBean?) {
                        // A null or empty ranking shows "<current label>暂无数据" and hides the list.
                        // Otherwise a new adapter is built for each response, and the hint image
                        // is shown only in that case.
                        if (bean!!.perList == null || bean.perList.isEmpty()) {
                            empty_view2.text = txtx_edit.text.toString() + "暂无数据"
                            empty_view2.setVisibility(View.VISIBLE)
                            recyclerView_ranking.visibility = View.GONE
                        } else {
                            rankAdapter = ClassRankingAdapter(bean.perList, txtx_edit.text.toString())
                            recyclerView_ranking.layoutManager = LinearLayoutManager(this@ClassroomReportActivity)
                            recyclerView_ranking.adapter = rankAdapter
                            empty_view2.text = txtx_edit.text.toString() + "暂无数据"
                            empty_view2.setVisibility(View.GONE)
                            recyclerView_ranking.visibility = View.VISIBLE
                            img_hint.visibility = View.VISIBLE
                        }
                    }
                })

    }

    /** 课堂表现页面 **/
    private fun requestKTBX() {
        showClassroomPerformance()
        var body = RequestBody()
        // An empty teacher id asks for every teacher's comments; the user id limits the results to
        // this user's comments.
        if (showAllData) {//全部数据
            body.setTeacherId("")
        } else {//我的数据
            body.setTeacherId(body.getUserId())
        }
        body.setAppId(70)
        body.setClassId(classId)
        body.setType(currentType)
        // Pages hold 10 rows, and pageNo is the page the scroll listener or a reset chose.
        body.pageSize = 10
        body.pageNo = pageNo

        api.findHistoryComments(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<HistoryCommontBean>() {
                    override fun onSuccess(bean: HistoryCommontBean?) {
                        // A null body is ignored, so the view keeps its previous rows and totals.
                        if (bean != null) {
                            updateView(bean)
                        }
                    }
                })
    }


    private fun updateView(bean: HistoryCommontBean) {
        //分页设置
        var totalPageCount = bean.totalPageCount
        this.totalPageCount = totalPageCount.toInt()
        //数据列表展示更新
        txtv_positivePercentage.text = "表扬(" + bean.positivePercentage + ")"
        txtv_negativePercentage.text = "待改进(" + bean.negativePercentage + ")"
        var positiveCount = bean.scorePositiveSum
        var negativeCount = bean.scoreNegativeSum

        if (bean.items != null && bean.items.size > 0) {
            // Only page 1 replaces the list; later pages append to it.
            if (pageNo == 1) {
                listData.clear()
            }

            listData.addAll(bean.items)

            // The adapter is built once over listData; later loads change that same list and
            // notify it. Rows found show the list again, also after an empty period.
            if (mClassroomPerformanceAdapter == null) {
                mClassroomPerformanceAdapter = ClassroomPerformanceAdapter(listData)
                recyclerView_ktbx.layoutManager = linearManager
                recyclerView_ktbx.adapter = mClassroomPerformanceAdapter
            } else {
                mClassroomPerformanceAdapter!!.notifyDataSetChanged()
            }
            empty_view.visibility = View.GONE
            recyclerView_ktbx.visibility = View.VISIBLE
        } else {
            // An empty first page shows the empty view. An empty later page undoes the scroll
            // listener's increment so that page can be asked for again.
            if (pageNo == 1) {
                empty_view.visibility = View.VISIBLE
                recyclerView_ktbx.visibility = View.GONE
            } else {
                pageNo--
            }
        }

        //表扬与待改进总的分数统计
        txtv_positiveCount.text = "+" + positiveCount
        txtv_negativeCount.text = "" + negativeCount
        // The bar length adds both sums by magnitude. With positive 8 and negative -2, barTotal is
        // 10, the bar fills 8 of 10, and the total shown is 6. If both are 0, the bar is hidden
        // and the total is drawn in the other colour.
        val barTotal = (positiveCount + Math.abs(negativeCount))
        if (barTotal <= 0) {
            txtv_countScore.setTextColor(ContextCompat.getColor(this, R.color.c_f46c51))
            cview_by.visibility = View.INVISIBLE
        } else {
            txtv_countScore.setTextColor(ContextCompat.getColor(this, R.color.c_75be70))
            cview_by.visibility = View.VISIBLE
            cview_by.setProgress(positiveCount, barTotal);
        }
        txtv_countScore.text = "" + (positiveCount + negativeCount)
    }


    // Clears the highlight from both tab headers, so the caller can then highlight only the active
    // one.
    private fun resetTitleView(){
        txgv_ktbx.setBackgroundResource(0)
        txgv_ktbx.setTextColor(ContextCompat.getColor(this,R.color.c_FF666666))
        txgv_bjph.setBackgroundResource(0)
        txgv_bjph.setTextColor(ContextCompat.getColor(this,R.color.c_FF666666))
    }

}
