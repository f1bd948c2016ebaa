/*
 * Wraps a full-screen PopupWindow with a dimmed backdrop around a month-paged calendar, and
 * records the date the user taps. The init block inflates the layout, builds the popup, then calls
 * initCalendarView. That method creates onSelectDateListener, gives it to a CalendarViewAdapter
 * with a CustomDayView renderer, and then initMonthPager attaches the adapter to the MonthPager
 * with a fade transformer and a page listener. A tapped date is stored in currentDate, and a tap
 * on another month's day moves the pager by the given offset. showAsDropDown and dimisss show and
 * close the popup.
 */
package com.zalsalix.civaonlineteacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarAttr
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.OnSelectDateListener
import com.zalsalix.civaonlineteacher.widget.calendar.view.Calendar
import com.zalsalix.civaonlineteacher.widget.calendar.view.CustomDayView
import com.zalsalix.civaonlineteacher.widget.calendar.view.MonthPager

import kotlin.math.sqrt

class TimeSelectPopWindow(val context: Context) {
     var calendar_view: MonthPager? = null
     var popWindow: PopupWindow? = null
    private var currentDate: CalendarDate? = null
    private var calendarAdapter: CalendarViewAdapter? = null
    private var onSelectDateListener: OnSelectDateListener? = null
    private var currentCalendars = ArrayList<Calendar>()

    /**
     * Tracks the pager position; it starts at CURRENT_DAY_INDEX, the same item initMonthPager
     * selects first.
     */
    private var mCurrentPage = MonthPager.CURRENT_DAY_INDEX


    init {
        var inflater = LayoutInflater.from(context)
        var view = inflater.inflate(R.layout.pop_timeselect_dialog,null,false)

        calendar_view = view.findViewById(R.id.calendar_view)

        popWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // ARGB colour with alpha 0x80 (128 of 255), a half-transparent black behind the calendar.
        popWindow?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        popWindow?.setOutsideTouchable(true)

        initCalendarView()

    }

    fun showAsDropDown(parentView: View, xoff: Int, yoff: Int) {
        popWindow?.showAsDropDown(parentView, xoff, yoff)
    }

    private fun initCalendarView() {
        // Must run before the adapter is built, because the adapter receives
        // onSelectDateListener's current value and would otherwise get null.
        initCalendarListener()
        val dayRenderer = CustomDayView(context, R.layout.custom_day)
        calendarAdapter = CalendarViewAdapter(
                context,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                dayRenderer)
        calendarAdapter!!.setOnCalendarTypeChangedListener {
        }
        // Runs after calendarAdapter is assigned, since the page listener dereferences it with !!.
        initMonthPager()
    }



    /**
     * 初始化月视图
     */
    private fun initMonthPager() {
        //初始化月视图
        calendar_view?.apply {
            adapter = calendarAdapter
            currentItem = MonthPager.CURRENT_DAY_INDEX
            // Alpha is sqrt(1 - |position|): the centred page (0) is fully opaque, position ±0.75
            // gives sqrt(0.25) = 0.5, and ±1 gives 0.
            setPageTransformer(false) { view, position ->
                view.alpha = sqrt((1 - Math.abs(position)).toDouble()).toFloat()
            }
        }

        calendar_view?.addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mCurrentPage = position
                // The page list is re-read from the adapter on each selection rather than cached
                // at setup.
                currentCalendars = calendarAdapter!!.pagers
                // The modulo maps the pager position onto the adapter's fixed set of pages; for
                // example, with 3 pages, position 1000 gives index 1. An empty list would throw
                // ArithmeticException.
                val currentCalendar = currentCalendars[position % currentCalendars.size]
                currentCalendar.seedDate
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initCalendarListener() {
        onSelectDateListener = object : OnSelectDateListener {
            override fun onSelectDate(date: CalendarDate) {
                refreshClickDate(date)
            }

            override fun onSelectOtherMonth(offset: Int) {
                // The offset from the adapter is passed unchanged to the MonthPager, which turns
                // to the neighbouring month.
                calendar_view?.selectOtherMonth(offset)
            }
        }
    }

    /**
     * 记录选中的日期
     *
     * @param date 日期
     */
    private fun refreshClickDate(date: CalendarDate) {
        // Called from onSelectDate; it only stores the tapped date.
        currentDate = date
    }


    interface TimeClickListener {
        fun onTimeClick(date: CalendarDate)
    }

    /**
     * Returns true whenever popWindow is non-null, whether or not the popup was showing, and false
     * only when it is null.
     */
    fun dimisss():Boolean {
        if(popWindow!=null){
            popWindow?.dismiss()
            return true
        }
       return false
    }
}
