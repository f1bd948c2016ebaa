/*
 * Shows a month calendar above a 17-row hourly timetable (06:00 to 22:00) of lesson preparations
 * for one class. initView reads the class arguments, builds the hour axis, and wires up the
 * recycler adapter and the calendar. The first window focus then selects a fresh CalendarDate
 * through refreshMonthPager. Selecting a date fetches that month's preparations from api, fills
 * materialList with one entry per hour row, and marks every date that has records on the calendar;
 * paging to another month only refreshes the marks. Clicking a row either opens
 * AddPrepareLessonActivity for a result, which triggers a refetch on RESULT_OK, or opens
 * LessonPreparationActivity with a TimeTable record.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.ClassSchedule
import com.zalsalix.civaonlineteacher.bean.ClassSchedule.MaterialListBean
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.MyPrepareLessonActivity
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarUtils
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarAttr
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.OnSelectDateListener
import com.zalsalix.civaonlineteacher.widget.calendar.view.CustomDayView
import com.zalsalix.civaonlineteacher.widget.calendar.view.MonthPager

import java.text.SimpleDateFormat

class ClassScheduleFragment : BaseFragment(), MyPrepareLessonActivity.IWindowFocusChange, IScheduleClickListener {
    /**
     * When isAdd is set, the row's time is sent on to the add flow; otherwise the clicked
     * material's fields, plus this fragment's classId and className, are copied into a TimeTable
     * and passed serialized under LessonPreparationActivity.DATAOBJ.
     */
    override fun onScheduleClick(data: ClassSchedule.MaterialListBean, time: String, isAdd: Boolean) {
        if (isAdd) {
            addPrepareLesson(time)
        } else {
            val record = TimeTable()
            record.bookId = data.bookId
            record.materialId = data.materialId
            record.type = data.type.toString()
            record.weekIndex = data.weekIndex
            record.className = className
            record.timeQuantum = data.timeQuan
            record.classId = classId
            val bundle = Bundle()
            bundle.putSerializable(LessonPreparationActivity.DATAOBJ, record)
            IntentUtils.startActivity(activity, LessonPreparationActivity::class.java, bundle)
        }
    }


    override fun getLayoutId(): Int {

        return R.layout.fragment_class_schedule
    }

    override fun initView() {
        // The calendar height is fixed at 210dp, converted to pixels for the current screen
        // density.
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.setViewHeight(CalendarUtils.dpi2px(activity, 210f))


        val bundle = arguments
        if (bundle != null) {
            classId = bundle.getString("CLASSID")
            className = bundle.getString("className")
            classAppId = bundle.getString("classAppId")

        }
        if (activity != null) {

            // classScheduleAdapter is lateinit and assigned only here, and the rest of initView
            // and every later fetch use it.
            classScheduleAdapter = ClassScheduleAdapter(R.layout.item_class_schedule, activity!!)
        }
        val recyclerView = contentView?.findViewById<RecyclerView>(R.id.timetable_rv)
        if (recyclerView != null) {
            linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = classScheduleAdapter
            recyclerView.setHasFixedSize(true)
        }
        // timeList holds a single "0" and is handed to the adapter's one-argument setNewData.
        val timeList = ArrayList<String>()
        timeList.add("0")
        axisList = ArrayList<String>()
        // Builds the 17 hour labels from 06:00 to 22:00 and zero-pads single-digit hours: i=0
        // gives "06:00", i=3 gives "09:00", i=4 gives "10:00" and i=16 gives "22:00".
        for (i in 0..16) {
            if (axisList.size < 17) {
                if (i in 0..3) {
                    axisList.add("0" + (i + 6) + ":00")
                } else if (i in 4..16) {
                    axisList.add((i + 6).toString() + ":00")
                }
            }
        }
        // index is the row of the current hour, so at 14:xx the label "14:00" gives index 8; hours
        // outside 06 to 22 are not found and fall back to row 0.
        index = axisList.indexOf(getCurrentHourTime())
        if (index == -1) {
            index = 0
        }
        // lastIndex is the row after index, clamped at the end: at 22:00 both index and lastIndex
        // are 16.
        lastIndex = if (index == axisList.size - 1) axisList.size - 1 else index + 1
        materialList = ArrayList<ClassSchedule.MaterialListBean>()
        classScheduleAdapter.setNewData(0, materialList, axisList, currentDate, index)
        classScheduleAdapter.setNewData(timeList)
        (activity as MyPrepareLessonActivity).setIWindowFocusChange(this)
        // currentDate is set before the calendar, and the calendar adapter must exist before the
        // first focus, because refreshMonthPager pushes the date into calendarAdapter.
        initCurrentDate()
        initCalendarView()
    }
    /**
     * initiated makes the focus-driven refresh run only once per fragment instance.
     */
    private var initiated = false


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && !initiated) {
            refreshMonthPager()
            initiated = true
        }
    }



    /**
     * Builds a "yyyy-MM-dd " prefix from currentDate and appends the row time; month 3 and day 7
     * are padded to "03" and "07".
     */
    private fun addPrepareLesson(time: String) {
        val intent = Intent(activity, AddPrepareLessonActivity::class.java)
        intent.putExtra("classId", classId)
        intent.putExtra("className", className)
        intent.putExtra("classAppId", classAppId)
        var month = currentDate!!.month.toString() + ""
        if (currentDate!!.month < 10) {
            month = "0$month"
        }
        var day = currentDate!!.day.toString() + ""
        if (currentDate!!.day < 10) {
            day = "0$day"
        }
        intent.putExtra("time", currentDate!!.year.toString() + "-" + month + "-" + day + " " + time)
        // The result comes back through onActivityResult under ADD_PREPARE_LESSON.
        startActivityForResult(intent, ADD_PREPARE_LESSON)
    }

   /**
    * A new CalendarDate is selected, which fetches its timetable, and is then passed to the
    * calendar adapter and the header.
    */
   private fun refreshMonthPager() {
        val calendarDate = CalendarDate()
        refreshClickDate(calendarDate)
        calendarAdapter?.notifyDataChanged(calendarDate)
        contentView?.findViewById<TextView>(R.id.date_tv)?.setText(calendarDate.year.toString() + "年" + calendarDate.month + "月")
    }

    private var lastIndex: Int = 0
    private var index: Int = 0
    /**
     * The header shows the year and month with the 年 and 月 suffixes.
     */
    private fun initCurrentDate() {
        currentDate = CalendarDate()
        contentView?.findViewById<TextView>(R.id.date_tv)?.setText(currentDate?.year.toString() + "年" + currentDate?.month + "月")
    }
    /**
     * axisList holds the 17 hour labels, and materialList is filled in parallel to it, one entry
     * per hour row.
     */
    private lateinit var axisList: ArrayList<String>
    private lateinit var materialList: ArrayList<MaterialListBean>
    private lateinit var linearLayoutManager: LinearLayoutManager
    var calendarAdapter: CalendarViewAdapter? = null
    /**
     * currentCalendars is reloaded from the calendar adapter on every page selection.
     */
    var currentCalendars = ArrayList<com.zalsalix.civaonlineteacher.widget.calendar.view.Calendar>()
    var classId: String = ""
    var mCurrentPage=MonthPager.CURRENT_DAY_INDEX
    private lateinit var classScheduleAdapter: ClassScheduleAdapter
    /**
     * currentDate is the selected day that addPrepareLesson, isCurrentTime and the reloads in
     * onViewCreated and onActivityResult use.
     */
    private var currentDate: CalendarDate?=null
    private var className: String = ""
    private var classAppId: String = ""

    /**
     * The listener must be built before the adapter, because it is passed into the adapter's
     * constructor. The month view starts its weeks on Sunday and draws each day with
     * CustomDayView.
     */
    private fun initCalendarView() {
        initCalendarListener()
        val myCalendarRender=CustomDayView(activity,R.layout.custom_day)
        calendarAdapter = CalendarViewAdapter(activity, onSelectDateListener, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Sunday, myCalendarRender)
        calendarAdapter?.setOnCalendarTypeChangedListener(object : CalendarViewAdapter.OnCalendarTypeChanged {
            override fun onCalendarTypeChanged(type: CalendarAttr.CalendarType) {

            }

        })
        initMonthPager()

        // Row clicks come back to onScheduleClick.
        classScheduleAdapter.setOnScheduleClickListener(this)

    }

    /**
     * Server dates in "yyyy-MM-dd" are reformatted to the unpadded "yyyy-M-d" used as markData
     * keys, so "…-03-07" becomes "…-3-7". Repeated dates collapse into one map key, and a string
     * that fails to parse throws ParseException.
     */
    fun  initMarkData(dots:ArrayList<String>) {
            val map=HashMap<String, String>()
        val  simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val  markDateFormat = SimpleDateFormat("yyyy-M-d")
        for (i in 0 until  dots.size){
            val  dateKey= markDateFormat.format(simpleDateFormat.parse(dots.get(i)))
            map.put(dateKey,"0")
        }
        calendarAdapter?.markData=map
        // Redraws the visible month so the new marks appear.
        calendarAdapter?.invalidateCurrentCalendar()

    }
    private var onSelectDateListener: OnSelectDateListener? = null
    /**
     * Tapping a day selects it and reloads the timetable, while a tap on another month's day asks
     * MonthPager to page by the given offset.
     */
    private fun initCalendarListener() {
        onSelectDateListener = object : OnSelectDateListener {
            override fun onSelectDate(date: CalendarDate) {
                refreshClickDate(date)

            }

            override fun onSelectOtherMonth(offset: Int) {
                contentView?.findViewById<MonthPager>(R.id.calendar_view)?.selectOtherMonth(offset);
            }
        }
    }

    /**
     * Stores the date, updates the header and starts the fetch; the timetable is redrawn only when
     * the response arrives.
     */
    private fun refreshClickDate(date: CalendarDate) {
        currentDate = date
        contentView?.findViewById<TextView>(R.id.date_tv)?.setText(currentDate!!.year.toString() + "年" + currentDate!!.month + "月")
        setNewTimeTable(date)

    }

    /**
     * body.month is always "yyyy-MM"; months below 10 get a leading zero.
     */
    private fun setNewTimeTable(date: CalendarDate) {
        val body = RequestBody()
        var mMonth = date.month.toString()
        if (date.month < 10) {
            mMonth = "0" + date.month
            body.month = date.year.toString() + "-" + mMonth
        } else body.month = date.year.toString() + "-" + date.month
        body.classId = classId
        api.getprepareLessions(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<ClassSchedule>>() {

                    override fun onSuccess(t: List<ClassSchedule>?) {
                        // The list is cleared before refilling, and the size-below-17 guards in
                        // the fill loops keep it at exactly 17 rows. A null response throws at
                        // t!!.
                        materialList.clear()
                        val list=ArrayList<String>()
                        if (t!!.isNotEmpty()) {

                            // For each schedule, the one whose createDate equals the selected day
                            // in "yyyy-MM-dd" fills rows through initMaterialList, and any other
                            // schedule fills placeholder rows. Once 17 rows exist the guards stop
                            // further adds, so a later match only replaces rows in place.
                            for (i in t.indices) {
                                list.add(t[i].createDate)

                                if (t[i].createDate == date.year.toString() + "-" + (if (date.month < 10) "0" + date.month else date.month) + "-" + if (date.day < 10) "0" + date.day else date.day) {

                                    initMaterialList(t[i].materialList as ArrayList<ClassSchedule.MaterialListBean>)
                                } else {
                                    for (j in 0..16) {
                                        if (materialList.size < 17) {
                                            // A row becomes type 3 only when it is the
                                            // current-hour row and now falls inside that hour on
                                            // the selected date; every other row is type 4.
                                            if (isCurrentTime(currentDate!!, axisList[index], axisList[lastIndex]) && j == index) {
                                                materialList.add(MaterialListBean(3))
                                            } else {
                                                materialList.add(MaterialListBean(4))
                                            }
                                        }

                                    }

                                    classScheduleAdapter.setNewData(0, materialList, axisList, currentDate, index)
                                }

                            }

                            // This second pass appends the createDates to list again (the map in
                            // initMarkData drops the repeats) and stops at the first schedule
                            // matching the selected day.
                            for (i in t.indices) {
                                list.add(t[i].createDate)

                                if (t[i].createDate == date.year.toString() + "-" + (if (date.month < 10) "0" + date.month else date.month) + "-" + if (date.day < 10) "0" + date.day else date.day) {
                                    initMaterialList(t[i].materialList as ArrayList<ClassSchedule.MaterialListBean>)

                                    break
                                } else {
                                    for (j in 0..16) {
                                        if (materialList.size < 17) {
                                            if (isCurrentTime(currentDate!!, axisList[index], axisList[lastIndex]) && j == index) {
                                                materialList.add(MaterialListBean(3))
                                            } else {
                                                materialList.add(MaterialListBean(4))
                                            }
                                        }

                                    }

                                    classScheduleAdapter.setNewData(0, materialList, axisList, currentDate, index)
                                }

                            }
                        } else {

                            // A month with no schedules shows 17 placeholder rows.
                            for (j in 0..16) {
                                if (materialList.size < 17) {
                                    if (isCurrentTime(currentDate!!, axisList[index], axisList[lastIndex]) && j == index) {
                                        materialList.add(MaterialListBean(3))
                                    } else {
                                        materialList.add(MaterialListBean(4))
                                    }
                                }


                            }
                            classScheduleAdapter.setNewData(0, materialList, axisList, currentDate, index)
                        }
                        // Every createDate of the fetched month is marked on the calendar.
                        initMarkData(list)

                    }
                })
    }

    /**
     * Builds start and end timestamps on the clicked date. It returns true only when now lies
     * between them and the current hour is at or after the start hour and below the end hour. With
     * "14:00" to "15:00" on today's date and the time at 14:30 it is true, and on any other date
     * it is false. At 22:00, index equals lastIndex, so the start and end hours match and the
     * result is false.
     */
    private fun isCurrentTime(clickTime: CalendarDate, fromString: String, endString: String): Boolean {
        var month = clickTime.month.toString() + ""
        if (clickTime.month < 10) {
            month = "0$month"
        }
        var day = clickTime.day.toString() + ""
        if (clickTime.day < 10) {
            day = "0$day"
        }
        val startTime = clickTime.year.toString() + "-" + month + "-" + day + " " + fromString

        val endTime = clickTime.year.toString() + "-" + month + "-" + day + " " + endString

        val start_time = DateUtils.getHour(DateUtils.getLongMillis(startTime, "yyyy-MM-dd HH:mm"))
        val end_time = DateUtils.getHour(DateUtils.getLongMillis(endTime, "yyyy-MM-dd HH:mm"))
        if (DateUtils.getLongMillis(startTime, "yyyy-MM-dd HH:mm") <= System.currentTimeMillis() && DateUtils.getLongMillis(endTime, "yyyy-MM-dd HH:mm") >= System.currentTimeMillis() && start_time <= DateUtils.getHour(System.currentTimeMillis()) && DateUtils.getHour(System.currentTimeMillis()) < end_time) {
            return true
        }
        return false
    }

    /**
     * For each of the 17 rows this first makes sure a placeholder exists, then replaces it with
     * any material whose timeQuan hour, characters 11 to 13 as in "yyyy-MM-dd HH:mm", equals the
     * row's hour. If several materials share an hour, the last one stays, but flageZero counts
     * each of them. A timeQuan shorter than 13 characters throws.
     */
    private fun initMaterialList(mList: ArrayList<MaterialListBean>?) {
        var flageZero = 0
        for (j in 0..16) {
            if (materialList.size < 17) {
                if (isCurrentTime(currentDate!!, axisList[index], axisList[lastIndex]) && j == index) {
                    materialList.add(MaterialListBean(3))
                } else {
                    materialList.add(MaterialListBean(4))
                }
            }


            if (mList != null) {
                for (k in mList.indices) {
                    val mediaList = mList[k]
                    val start = mediaList.timeQuan.substring(11, 13)
                    if (start == axisList[j].substring(0, 2)) {
                        flageZero++
                        materialList.removeAt(j)
                        materialList.add(j, mList[k])
                    }
                }

            }

        }
        // flageZero, the number of replacements, is passed to the adapter as its first argument.
        classScheduleAdapter.setNewData(flageZero, materialList, axisList, currentDate, index)

    }

    private fun initMonthPager() {
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.setAdapter(calendarAdapter)
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.setCurrentItem(MonthPager.CURRENT_DAY_INDEX)
        // Fades pages with alpha equal to the square root of 1 minus the absolute position:
        // position 0 gives 1, and ±0.75 gives 0.5.
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.setPageTransformer(false,
                ViewPager.PageTransformer { page, position ->
                    page.alpha = Math.sqrt((1 - Math.abs(position)).toDouble()).toFloat()
                })

        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            // The page's seed date is found by taking position modulo the number of pagers. This
            // updates the header and the marks only, and leaves the timetable and currentDate
            // unchanged; an empty month leaves the previous marks in place.
            override fun onPageSelected(position: Int) {
                mCurrentPage=position
                currentCalendars = calendarAdapter!!.getPagers()
                val seedDate = currentCalendars.get(position % currentCalendars.size).seedDate
                contentView?.findViewById<TextView>(R.id.date_tv)?.setText(seedDate!!.year.toString() + "年" + seedDate.month + "月")
                val body = RequestBody()
                body.month = seedDate.year.toString() + "-" + (if (seedDate.month < 10) "0" + seedDate.month else seedDate.month.toString())
                body.classId = classId
                api.getprepareLessions(body).compose(RequestUtils.handleResult())
                        .subscribe(object : CommonsSubscriber<List<ClassSchedule>>() {
                            override fun onSuccess(t: List<ClassSchedule>?) {
                                if (t!!.isNotEmpty()){
                                    val list=ArrayList<String>()
                                    for (k in 0 until  t.size)
                                    list.add(t.get(k).createDate)
                                    initMarkData(list)
                                }


                            }
                        })


            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        });

    }


    /**
     * Refetches only when a date has already been selected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (null != currentDate) {
            refreshClickDate(currentDate!!)

        }

    }

    /**
     * After a lesson is added, the selected day is reloaded so that the new entry shows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ADD_PREPARE_LESSON && resultCode == Activity.RESULT_OK) {

            if (null != currentDate) {
                refreshClickDate(currentDate!!)

            }
        }
    }

    /**
     * The current hour is padded to match the axisList labels, so 9 gives "09:00", which lets
     * indexOf find the row.
     */
    private fun getCurrentHourTime(): String {
        if (DateUtils.getHour(System.currentTimeMillis()) < 10) {
            return "0" + DateUtils.getHour(System.currentTimeMillis()) + ":00"
        } else {
            return DateUtils.getHour(System.currentTimeMillis()).toString() + ":00"
        }
    }

    companion object {
        /**
         * These argument keys must match the keys that initView reads.
         */
        fun newInstance(classId: String?, className: String?, classAppId: String?) =
                ClassScheduleFragment().apply {
                    arguments = Bundle().apply {
                        putString("CLASSID", classId)
                        putString("className", className)
                        putString("classAppId", classAppId)
                    }
                }

        const val ADD_PREPARE_LESSON = 101
    }

    override fun initData() {

    }
}
