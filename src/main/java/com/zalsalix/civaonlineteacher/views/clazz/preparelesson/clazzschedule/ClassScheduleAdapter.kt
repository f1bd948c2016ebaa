/*
 * Lays out one or more rows, each holding a time-axis list and a schedule list, both filled from
 * the shared data that setNewData stores. setNewData swaps in the material list, the axis labels
 * and the clicked date, then rebinds every row through convert. A click on a schedule item either
 * goes to the listener or, for statue 4, moves the single statue-3 mark to that item.
 * setOnScheduleClickListener must be called before statue 3 or other items are clicked, since the
 * field is lateinit and reading it unset throws.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ClassSchedule
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.TimeAxisAdapter
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ClassScheduleAdapter(@LayoutRes layoutResId: Int, private val context: Context) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    private lateinit var iScheduleClickListener: IScheduleClickListener
    private var materialList = ArrayList<ClassSchedule.MaterialListBean>()
    private var axisList = ArrayList<String>()
    private var size: Int = 0
    /**
     * Holds the count view of the row bound most recently, so setNewData can update the count
     * before the rebind runs; it stays null until the first convert.
     */
    private var mNumTv: TextView? = null
    private var mClickDate: CalendarDate? = null
    private var index: Int = 0

    fun setOnScheduleClickListener(iScheduleClickListener: IScheduleClickListener) {
        this.iScheduleClickListener = iScheduleClickListener
    }

    fun setNewData(materialSize: Int, materialList: ArrayList<ClassSchedule.MaterialListBean>, axisList: ArrayList<String>, clickDate: CalendarDate?, index: Int) {
        this.size = materialSize
        this.materialList = materialList
        this.axisList = axisList
        this.mClickDate = clickDate
        this.index = index
        mNumTv?.text = "${size}"
        notifyDataSetChanged()
    }

    /**
     * Each bind builds new child adapters from the shared lists, so the data from the last
     * setNewData call shows in every row.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        val axisRv = helper.getView<RecyclerView>(R.id.axis_rv)
        val scheduleRv = helper.getView<RecyclerView>(R.id.schedule_rv)
        val numTv = helper.getView<TextView>(R.id.count_tv)
        mNumTv = numTv
        numTv.text = "${size}"
        val axisAdapter = TimeAxisAdapter()
        val scheduleAdapter = ScheduleAdapter(R.layout.item_child_schedule)
        axisAdapter.setNewData(axisList)
        scheduleAdapter.setNewData(materialList)
        scheduleAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val curList = adapter.data as ArrayList<ClassSchedule.MaterialListBean>
                // position + 1 must index axisList, so with 5 axis labels only positions 0 to 3
                // react, and each gets a range such as "axis[2]-axis[3]"; clicks past that are
                // ignored.
                if (position < axisList.size - 1) {
                    if (curList[position].statue == 3) {
                        iScheduleClickListener.onScheduleClick(curList[position], "${axisList.get(position)}" + "-" + "${axisList.get(position + 1)}", true)
                    } else if (curList[position].statue == 4) {
                        if (!isFutureTime(mClickDate!!, axisList[position])) {
                            ToastUtils.showShort(mContext, "早于当前时间，不能添加");
                            return
                        }
                        // Makes the clicked item the only one with statue 3: any other item at 3
                        // drops back to 4, and items with other statuses are left alone. This loop
                        // variable hides the field named index.
                        for (index in 0 until adapter.data.size) {
                            if (index == position) {
                                curList[position].statue = 3
                            } else {
                                if (curList[index].statue == 3) {
                                    curList[index].statue = 4
                                }
                            }
                        }
                        // Redraws the whole child list, since two items may have changed status.
                        adapter.notifyDataSetChanged()
                    } else {
                        // Every status other than 3 or 4 is reported with false; statue 3 is
                        // reported with true.
                        iScheduleClickListener.onScheduleClick(curList[position], "${axisList.get(position)}" + "-" + "${axisList.get(position + 1)}", false)
                    }
                }
            }
        })
        // Scrolling is turned off on both nested lists, so they do not scroll inside their row.
        axisRv.layoutManager = object : LinearLayoutManager(axisRv.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        axisRv.adapter = axisAdapter

        scheduleRv.layoutManager = object : LinearLayoutManager(scheduleRv.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        scheduleRv.adapter = scheduleAdapter
    }

    /**
     * 所点日期加上给定时刻是否不早于当前时间，比较到小时。
     */
    private fun isFutureTime(clickTime: CalendarDate, time: String): Boolean {
        // Month and day are padded to two digits to match "yyyy-MM-dd HH:mm"; month 3 and day 7
        // become 03 and 07.
        var month = ""
        var day = ""
        if (clickTime.month < 10) {
            month = "0${clickTime.month}"
        } else {
            month = "${clickTime.month}"
        }
        if (clickTime.day < 10) {
            day = "0${clickTime.day}"
        } else {
            day = "${clickTime.day}"
        }
        val longClickTime = DateUtils.getLongMillis("${clickTime.year}-$month-$day $time", "yyyy-MM-dd HH:mm")
        val longCurrentTime = System.currentTimeMillis()

        // Fields are compared in order: a later year, month or day returns true at once, and an
        // earlier one falls through to false. Only the hour is compared with >=, and minutes are
        // ignored, so a 09:00 slot still passes at 09:45 on the same day.
        return if (DateUtils.getIntYear(longClickTime) > DateUtils.getIntYear(longCurrentTime))
            true
        else if ((DateUtils.getIntYear(longClickTime) == DateUtils.getIntYear(longCurrentTime))
                && DateUtils.getIntMonth(longClickTime) > DateUtils.getIntMonth(longCurrentTime))
            true
        else if ((DateUtils.getIntYear(longClickTime) == DateUtils.getIntYear(longCurrentTime))
                && (DateUtils.getIntMonth(longClickTime) == DateUtils.getIntMonth(longCurrentTime))
                && DateUtils.getIntDay(longClickTime) > DateUtils.getIntDay(longCurrentTime))
            true
        else if ((DateUtils.getIntYear(longClickTime) == DateUtils.getIntYear(longCurrentTime))
                && (DateUtils.getIntMonth(longClickTime) == DateUtils.getIntMonth(longCurrentTime))
                && (DateUtils.getIntDay(longClickTime) == DateUtils.getIntDay(longCurrentTime))) {
            DateUtils.getHour(longClickTime) >= DateUtils.getHour(longCurrentTime)
        } else
            false
    }
}
