/*
 * Shows a teacher's lesson-preparation history for one year and month, in a list. initView sets up
 * the shared calendar and a year-month picker; loadData then requests the month held in that
 * calendar. requestData sends the year and month, flattens each returned bean's week list into the
 * shared list, and hands it to updateView. updateView gives each item a colour tag and attaches a
 * fresh adapter. Tapping an item opens LessonPreparationActivity with that item's data.
 */
package com.zalsalix.civaonlineteacher.activity.mine

import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.course.LessonPreparationActivity
import com.zalsalix.civaonlineteacher.adapter.LessonPreHistoryAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.MyBeiKeHistoryBean
import com.zalsalix.civaonlineteacher.bean.MyBeiKeHistoryBean.MatWeekListBean
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import kotlinx.android.synthetic.main.activity_my_lesson_pre_history.*
import java.util.ArrayList
import java.util.Calendar

class MyLessonPreHistoryActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {
    lateinit var adapter: LessonPreHistoryAdapter
    /**
     * Shared result buffer: cleared and refilled on each successful response, and passed to a new
     * adapter each time.
     */
    lateinit var list: MutableList<MatWeekListBean>
    /**
     * Holds the month shown. initView creates it and each picker selection overwrites it, so
     * loadData must run after initView.
     */
    lateinit var calendar: Calendar
    /**
     * Items that are not MatWeekListBean are ignored. Otherwise the bean's fields are copied into
     * a TimeTable, which is passed as a serializable extra under
     * LessonPreparationActivity.DATAOBJ.
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any is MatWeekListBean) {
            val bundle = Bundle()
            val timeTable = TimeTable()
            val bean = any
            timeTable.className = bean.className
            timeTable.classId = bean.classId
            timeTable.bookId = bean.bookId
            timeTable.weekIndex = bean.weekIndex
            timeTable.bookName = bean.bookName
            timeTable.isFinish = bean.isFinish
            timeTable.teaMatWeekId = bean.teaMatWeekId
            timeTable.timeQuantum = bean.timeQuantum
            bundle.putSerializable(LessonPreparationActivity.DATAOBJ, timeTable)
            IntentUtils.startActivity(this, LessonPreparationActivity::class.java, bundle)
        }
    }

    override fun initView() {
        list = ArrayList()
        contentLoadingProgressBar.show()
        val drawable = contentLoadingProgressBar.indeterminateDrawable
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        calendar = Calendar.getInstance()
        // The picker offers only year and month, starts at now and cannot go past now, so future
        // months cannot be chosen.
        val dialog: TimePickerDialog = TimePickerDialog.Builder().setCallBack { _: TimePickerDialog?, l: Long ->
            calendar.timeInMillis = l.toLong()
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so it needs +1 to give the 1 to 12 value sent to the
            // server. For example, March is 2 and is sent as "3".
            val month = calendar.get(Calendar.MONTH) + 1
            dateSelect.text = "$year" + "年" + month + "月"
            requestData(year.toString(), month.toString())
        }.setCancelStringId("取消").setSureStringId("确定")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis())
                .setTitleStringId("请选择查询时间")
                .setThemeColor(ContextCompat.getColor(this, R.color.c_a6512c))
                .setType(Type.YEAR_MONTH)
                .build()
        llayout_select_date.setOnClickListener { dialog.show(supportFragmentManager, "timedialoag") }
    }

    override fun loadData() {
        // Uses the same +1 month conversion as the picker callback, so the first request matches
        // what a picker selection would send.
        val year = calendar.get(Calendar.YEAR).toString()
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        requestData(year, month)
    }

    private fun requestData(year: String, month: String) {
        val body = RequestBody()
        body.monthIndex = month
        body.yearIndex = year
        dateSelect.text = "$year" + "年" + month + "月"
        api.myPrepareLesson(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<MyBeiKeHistoryBean>?>() {
                    override fun onSuccess(beans: List<MyBeiKeHistoryBean>?) {
                        // A null or empty response takes the else branch. That branch clears the
                        // list and rebuilds the adapter, so rows from an earlier month do not stay
                        // on screen.
                        if (beans != null && beans.isNotEmpty()) {
                            list.clear()
                            for (bean in beans) {
                                // Each server bean carries its own week list, and these lists are
                                // appended in response order into one flat list.
                                list.addAll(bean.matWeekList)
                            }
                            updateView(list)
                            txtv_nodata.visibility = View.GONE
                        } else {
                            list.clear()
                            updateView(list)
                            txtv_nodata.text = "${month}月暂无数据,切换其他月份看看"
                            txtv_nodata.visibility = View.VISIBLE
                        }
                        // The loading views are hidden only here, on success.
                        contentLoadingProgressBar.hide()
                        loadView.visibility = View.GONE
                    }
                })
    }

    /**
     * Colour tags cycle 1, 2, 0, 1 within a run of items on the same day and reset to 1 when the
     * day changes. For example, three same-day items followed by one from another day get tags 1,
     * 2, 0, 1.
     */
    private fun updateView(list: List<MatWeekListBean>) {
        //是否是同一日的课
        var isSameDayCourse = false
        list.forEachIndexed { index, matWeekListBean ->
            when (index) {
                //第一个的默认用颜色1
                0 -> {
                    matWeekListBean.colorTag = 1
                }
                //其余的与上一节比较时间: 同一天则用上一节的下一个颜色,否则用颜色1
                else -> {
                    // Both timeQuantum strings must be longer than 11 characters before characters
                    // 8 to 10 are compared. If either is shorter, the item falls back to tag 1.
                    if (list[index-1].timeQuantum.length > 11 && matWeekListBean.timeQuantum.length>11) {
                        val lastDay = list[index - 1].timeQuantum.substring(8, 11)
                        val thisDay = matWeekListBean.timeQuantum.substring(8, 11)
                        isSameDayCourse = thisDay == lastDay
                        if (isSameDayCourse) {
                            // The tag comes from the previous item's tag, so results depend on
                            // list order. (2 + 1) % 3 gives 0.
                            matWeekListBean.colorTag = (list[index-1].colorTag+1)%3
                        } else {
                            //不是同一天则用颜色1
                            matWeekListBean.colorTag = 1
                        }
                    }else{
                        //定义为第1种颜色
                        matWeekListBean.colorTag = 1
                    }

                }
            }
        }
        // A new adapter is created on every update instead of being refreshed in place. The
        // activity itself is passed in as the click listener.
        adapter = LessonPreHistoryAdapter(R.layout.item_beike_rootview_layout, list, this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_lesson_pre_history
    }
}
