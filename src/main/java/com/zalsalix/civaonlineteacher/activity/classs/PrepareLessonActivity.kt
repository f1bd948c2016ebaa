/*
 * Shows a month calendar for one class and, under it, the lesson-preparation entries for the
 * selected day, all loaded through api.findTeacherMaterialWeekList. initView reads the class
 * extras, builds the list adapter with a count header and an empty view, and then sets up the date
 * label, the calendar pager and the buttons. Selecting a day, pressing the today button or
 * returning from the add screen with RESULT_OK goes through setNewTimeTable, which reloads the
 * day's list and the month's marks; swiping to another month reloads only the marks. currentDate
 * is the selected day, and it is shared by the selection, the add screen and the result handler.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity
import com.zalsalix.civaonlineteacher.adapter.PrepareLessonAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.TeacherMaterialWeekList
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.AddPrepareLessonActivity
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarUtils
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarAttr
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.OnSelectDateListener
import com.zalsalix.civaonlineteacher.widget.calendar.view.Calendar
import com.zalsalix.civaonlineteacher.widget.calendar.view.CustomDayView
import com.zalsalix.civaonlineteacher.widget.calendar.view.MonthPager
import kotlinx.android.synthetic.main.activity_prepare_lesson.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class PrepareLessonActivity : BaseActivity() {

    companion object {
        /**
         * Request code for AddPrepareLessonActivity, matched again in onActivityResult.
         */
        const val ADD_PREPARE_LESSON = 0x65
    }

    private lateinit var timeTableAdapter: PrepareLessonAdapter
    /**
     * Created in initCalendarView; refreshMonthPager and onPageSelected dereference it with !!, so
     * they rely on initView having run first.
     */
    internal var calendarAdapter: CalendarViewAdapter? = null
    private var onSelectDateListener: OnSelectDateListener? = null

    /**
     * Replaced with calendarAdapter.pagers on every page change; a page position is mapped into it
     * modulo its size.
     */
    internal var currentCalendars = ArrayList<Calendar>()
    internal var mCurrentPage = MonthPager.CURRENT_DAY_INDEX
    internal var classId = ""
    private var className = ""
    private var classAppId = ""
    /**
     * The selected day, set by initCurrentDate and refreshClickDate and read with !! by
     * addPrepareLesson and onActivityResult.
     */
    private var currentDate: CalendarDate? = null
    /**
     * Keeps the reload in onWindowFocusChanged to the first time the window gains focus, so later
     * focus changes don't reset the selection.
     */
    private var initiated = false
    /**
     * Count label inside the list header; the response callbacks write it with !!, which holds
     * once initView has assigned it.
     */
    private var numTv: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_prepare_lesson
    }

    override fun initView() {
        // The pager height is 210dp, converted to pixels for this screen's density.
        calendar_view.setViewHeight(CalendarUtils.dpi2px(this, 210f))
        // getStringExtra returns null for a missing key, and assigning that to these non-null
        // String properties throws, so the launching intent must carry all three extras.
        classId = intent.getStringExtra("CLASSID")
        className = intent.getStringExtra("className")
        classAppId = intent.getStringExtra("classAppId")
        val headerView = LayoutInflater.from(this@PrepareLessonActivity).inflate(R.layout.header_prepare_lesson, null)
        numTv = headerView.findViewById(R.id.count_tv)
        timeTableAdapter = PrepareLessonAdapter(R.layout.item_prepare_lesson)
        timeTableAdapter.addHeaderView(headerView)
        val emptyView = LayoutInflater.from(this@PrepareLessonActivity).inflate(R.layout.empty_prepare_lesson, null)
        timeTableAdapter.emptyView = emptyView
        // The cast assumes every data item is a PrepareLessonListBean, which is the list type the
        // response callbacks pass to setNewData.
        timeTableAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TeacherMaterialWeekList.PrepareLessonListBean
            val timeTable = TimeTable().apply {
                bookId = item.bookId
                weekIndex = item.weekIndex
                className = item.className
                timeQuantum = item.timeQuantum
                teaMatWeekId = item.teaMatWeekId
                // The label is needed because inside apply a bare classId would name the TimeTable
                // property, not the activity's.
                classId = this@PrepareLessonActivity.classId
            }
            val bundle = Bundle().apply {
                putSerializable(LessonPreparationActivity.DATAOBJ, timeTable)
            }
            IntentUtils.startActivity(this@PrepareLessonActivity, LessonPreparationActivity::class.java, bundle)
        }
        timetable_rv.layoutManager = LinearLayoutManager(this@PrepareLessonActivity)
        timetable_rv.adapter = timeTableAdapter
        timetable_rv.setHasFixedSize(true)
        // currentDate must be set before the calendar is built, because the add button and the
        // result handler read it with !!.
        initCurrentDate()
        initCalendarView()
        initClickListener()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !initiated) {
            //为了加载当月的数据
            refreshMonthPager()
            initiated = true
        }
    }

    private fun initClickListener() {
        iv_return.setOnClickListener { finish() }
        btn_today.setOnClickListener { refreshMonthPager() }
        btn_add_prepare_lesson.setOnClickListener {
            addPrepareLesson()
        }
    }

    private fun addPrepareLesson() {
        val intent = Intent(this, AddPrepareLessonActivity::class.java).apply {
            putExtra("classId", classId)
            putExtra("className", className)
            putExtra("classAppId", classAppId)
            // Parsing accepts a one-digit month or day, so a value such as year-3-5 parses; the
            // extra is the epoch millis of that day's midnight in the default time zone.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val dateTime = format.parse("${currentDate!!.year}-${currentDate!!.month}-${currentDate!!.day}")
            putExtra("time", dateTime.time)
        }
        startActivityForResult(intent, ADD_PREPARE_LESSON)
    }

    /**
     * 刷新MonthPager监听
     */
    private fun refreshMonthPager() {
        // A no-argument CalendarDate, the same value initCurrentDate starts from; refreshClickDate
        // loads its data and notifyDataChanged moves the calendar to it.
        val calendarDate = CalendarDate()
        refreshClickDate(calendarDate)
        calendarAdapter!!.notifyDataChanged(calendarDate)
        date_tv.text = "${calendarDate.year}年${calendarDate.month}月"
    }

    /**
     * 初使化当前时间
     */
    private fun initCurrentDate() {
        currentDate = CalendarDate()
        date_tv.text = "${currentDate?.year}年${currentDate?.month}月"
    }

    /**
     * 初使化CalendarView
     */
    private fun initCalendarView() {
        // The listener has to exist before the adapter is constructed, since the adapter receives
        // the property's current value and would otherwise get null.
        initCalendarListener()
        val customDayView = CustomDayView(this@PrepareLessonActivity, R.layout.custom_day)
        calendarAdapter = CalendarViewAdapter(
                this@PrepareLessonActivity,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView
        )
        calendarAdapter!!.setOnCalendarTypeChangedListener { }
        initMonthPager()
    }

    /**
     * Turns the month's preparation dates into the adapter's mark map, with every marked day
     * mapped to "0". Each date is reformatted without leading zeros, so month 03 and day 07 become
     * month 3 and day 7. A single unparsable date aborts the loop, and setMarkData is then not
     * called.
     */
    internal fun initMarkData(teacherMaterialWeekList: TeacherMaterialWeekList) {
        try {
            val map = HashMap<String, String>()
            val simpleFormat = SimpleDateFormat("yyyy-MM-dd")
            val simpleFormat1 = SimpleDateFormat("yyyy-M-d")
            val monthDateList = teacherMaterialWeekList.monthDateList
            val size = monthDateList.size
            for (i in 0 until size) {
                val d = simpleFormat1.format(simpleFormat.parse(teacherMaterialWeekList.monthDateList[i].monthPrepareLessonDate))
                map[d] = "0"
            }
            calendarAdapter?.setMarkData(map)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    /**
     * 初使化CalendarListener,包括日期，月份
     */
    private fun initCalendarListener() {
        // Tapping a day reloads that day's list, and tapping a day of a neighbouring month moves
        // the pager by the given offset.
        onSelectDateListener = object : OnSelectDateListener {
            override fun onSelectDate(date: CalendarDate) {
                refreshClickDate(date)
            }

            override fun onSelectOtherMonth(offset: Int) {
                calendar_view.selectOtherMonth(offset)
            }
        }
    }

    /**
     * 刷新点击后的日期
     */
    private fun refreshClickDate(date: CalendarDate) {
        // Records the selection first, so a later add or result reload uses this day.
        currentDate = date
        date_tv.text = "${currentDate?.year}年${currentDate?.month}月"
        setNewTimeTable(date)
    }

    private fun setNewTimeTable(date: CalendarDate) {
        // Sending the day index as well as the month returns both that day's lessons and the
        // month's marked dates.
        val requestBody = RequestBody().apply {
            classId = this@PrepareLessonActivity.classId
            yearIndex = date.year.toString()
            monthIndex = date.month.toString()
            dayIndex = date.day.toString()
        }
        api.findTeacherMaterialWeekList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<TeacherMaterialWeekList>() {
                    override fun onSuccess(t: TeacherMaterialWeekList) {
                        // A null monthDateList leaves the current marks as they are; a null
                        // prepareLessonList resets the count to 0 and empties the list.
                        if (t.monthDateList != null) {
                            initMarkData(t)
                        }
                        if (t.prepareLessonList != null) {
                            numTv!!.text = "${t.prepareLessonList.size}"
                            timeTableAdapter.setNewData(t.prepareLessonList)
                        } else {
                            numTv!!.text = "0"
                            timeTableAdapter.setNewData(ArrayList())
                        }
                    }
                })
    }

    /**
     * 初使化MonthPager，MonthPager继承至ViewPager
     */
    private fun initMonthPager() {
        calendar_view.adapter = calendarAdapter
        calendar_view.currentItem = MonthPager.CURRENT_DAY_INDEX
        calendar_view.setPageTransformer(false) { view, position ->
            view.alpha = Math.sqrt((1 - Math.abs(position)).toDouble()).toFloat()
        }
        calendar_view.addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // A swipe sends only the year and month, and the callback only refreshes the marks;
            // currentDate and the lesson list keep the last selected day.
            override fun onPageSelected(position: Int) {
                mCurrentPage = position
                currentCalendars = calendarAdapter!!.pagers
                // The adapter reuses a small set of pagers, so with 3 pagers position 1000 maps to
                // pagers[1].
                val calendar = currentCalendars[position % currentCalendars.size]
                val seedDate = calendar.seedDate
                date_tv.text = "${seedDate!!.year}年${seedDate.month}月"
                val requestBody = RequestBody().apply {
                    classId = this@PrepareLessonActivity.classId
                    yearIndex = "${seedDate.year}"
                    monthIndex = "${seedDate.month}"
                }
                api.findTeacherMaterialWeekList(requestBody)
                        .compose(RequestUtils.handleResult())
                        .subscribe(object : CommonsSubscriber<TeacherMaterialWeekList>() {
                            override fun onSuccess(t: TeacherMaterialWeekList) {
                                if (t.monthDateList != null) {
                                    initMarkData(t)
                                }
                            }
                        })
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    /**
     * Requests today's data from java.util.Date, whose getYear counts from 1900 and getMonth from
     * 0, hence the two offsets.
     */
    override fun loadData() {
        val requestBody = RequestBody().apply {
            classId = this@PrepareLessonActivity.classId
            val date = Date()
            yearIndex = (date.year + 1900).toString()
            monthIndex = (date.month + 1).toString()
            dayIndex = date.date.toString()
        }
        // Handles the response the same way as setNewTimeTable.
        api.findTeacherMaterialWeekList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<TeacherMaterialWeekList>() {
                    override fun onSuccess(t: TeacherMaterialWeekList) {
                        if (t.monthDateList != null) {
                            initMarkData(t)
                        }
                        if (t.prepareLessonList != null) {
                            numTv!!.text = "${t.prepareLessonList.size}"
                            timeTableAdapter.setNewData(t.prepareLessonList)
                        } else {
                            // The count is reset here, and the adapter is given an empty list.
                            numTv!!.text = "0"
                            timeTableAdapter.setNewData(ArrayList())
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        when (requestCode) {
            ADD_PREPARE_LESSON -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Runs only when the add screen reports RESULT_OK. It reloads the data for
                    // the date that is selected.
                    setNewTimeTable(currentDate!!)
                }
            }
        }
    }
}
