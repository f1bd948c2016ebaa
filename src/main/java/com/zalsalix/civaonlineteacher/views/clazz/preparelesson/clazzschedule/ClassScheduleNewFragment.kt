/*
 * Shows a class's lesson-preparation calendar: a swipeable month grid whose marked days have
 * prepared lessons, above a list of the lessons for the selected day. Setup runs in initView; once
 * the host activity's window first gains focus, today is selected. Every selection, whether a
 * tapped day, the first focus, an EventBus message, a returned add screen or a finished delete,
 * goes through refreshClickDate and then setNewTimeTable. That method requests the whole month for
 * classId, redraws the day marks and fills the list from the entry whose createDate equals the
 * selected date. Swiping to another month only refreshes the marks.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.ClassSchedule
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ValidateCheck
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.MyPrepareLessonActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.adapter.ClassScheduleNewAdapter
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarUtils
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarAttr
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.IDayRenderer
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.OnSelectDateListener
import com.zalsalix.civaonlineteacher.widget.calendar.view.Calendar
import com.zalsalix.civaonlineteacher.widget.calendar.view.CustomDayView
import com.zalsalix.civaonlineteacher.widget.calendar.view.MonthPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat

/**
 * Acts as the host activity's window-focus listener and as the adapter's item-click and
 * delete-click listener, so the adapter forwards row taps and delete taps back here.
 */
class ClassScheduleNewFragment : BaseFragment(), MyPrepareLessonActivity.IWindowFocusChange, ClassScheduleNewAdapter.OnMyItemClickListener, ClassScheduleNewAdapter.OnDeleteClickListener {


    override fun getLayoutId(): Int = R.layout.fragment_class_schedule

    /**
     * Not read anywhere in this class.
     */
    private var axisList: ArrayList<String>? = null
    private var materialList: ArrayList<ClassSchedule.MaterialListBean>? = null
    private var onSelectDateListener: OnSelectDateListener? = null
    internal var calendarAdapter: CalendarViewAdapter? = null
    internal var currentCalendars = ArrayList<Calendar>()
    /**
     * Updated in onPageSelected to the pager position that was last selected.
     */
    internal var mCurrentPage = MonthPager.CURRENT_DAY_INDEX
    /**
     * The day whose lessons are shown; it is reused to reload the list after a delete or after
     * returning from the add screen.
     */
    private var currentDate: CalendarDate? = null
    private var index: Int = 0
    private lateinit var linearLayoutManager: LinearLayoutManager
    internal var classId: String = ""
    private var className: String = ""
    private var classAppId: String = ""
    private var headView: View? = null
    private lateinit var classScheduleAdapter: ClassScheduleNewAdapter

    private var lastIndex: Int = 0
    /**
     * Guards onWindowFocusChanged so that today is loaded only on the first focus gain, not every
     * time the window regains focus.
     */
    private var initiated: Boolean = false
    private var createTime: TextView? = null
    /**
     * Set by the validity check in setNewTimeTable; while true, the add button shows a tip dialog
     * instead of opening the add screen.
     */
    private var isTimeOver = false
    /**
     * True until the first successful month load, which scrolls the layout once; later loads leave
     * the scroll position alone.
     */
    private var isFrist: Boolean? = false

    override fun initData() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // registration and messages are only handled while the view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        // The empty header must be inflated before setHeadEmptyVisible(true) below, which adds
        // headView to the adapter.
        isFrist = true
        initHeadEmpty()
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.setViewHeight(CalendarUtils.dpi2px(activity, 210f))
        // The keys must match those written by newInstance; without arguments, classId keeps its
        // empty default.
        arguments?.let {
            classId = it.getString("CLASSID")
            className = it.getString("className")
            classAppId = it.getString("classAppId")
        }
        activity?.also {
            classScheduleAdapter = ClassScheduleNewAdapter(R.layout.layout_class_schedule, it)
        }
        setHeadEmptyVisible(true)
        contentView?.findViewById<RecyclerView>(R.id.timetable_rv)?.let {
            linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.layoutManager = linearLayoutManager
            it.adapter = classScheduleAdapter
            it.setHasFixedSize(true)
        }
        (activity as MyPrepareLessonActivity).setIWindowFocusChange(this)
        initCurrentDate()
        initCalendarView()
        view!!.findViewById<ImageView>(R.id.img_lesson_add).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // Drops rapid repeated taps so the add screen is not opened twice.
                if (ClickUtils.isFastDoubleClick()){
                    return
                }
                if (isTimeOver){
                    TipsDialogFragment.newInstance("您的有效期已过,请联系管理员充值！", TipsDialogFragment.TYPE_ONE_BUTTON)
                            .show(fragmentManager, "verificationFail")
                    return
                }
                MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_100003)

                AddPrepareLessonNewActivity.start(context!!, classId, className, classAppId)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(msg: MessageEvent) {
        // Only message code 14 is handled; its data is a yyyy-MM-dd date that becomes the selected
        // day.
        if (msg.what == 14) {
            val calendar = DateUtils.str2Calendar(msg.data, "yyyy-MM-dd")
            val calendarDate = CalendarDate()
            calendarDate.year = calendar.get(java.util.Calendar.YEAR)
            // java.util.Calendar months count from 0, while CalendarDate months here are 1-based,
            // so the fifth month reads 4 and is stored as 5.
            calendarDate.month = calendar.get(java.util.Calendar.MONTH) + 1
            calendarDate.day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
            refreshClickDate(calendarDate)
            // Moves the calendar's highlight to the new date; refreshClickDate alone only updates
            // the title and the list.
            calendarAdapter?.notifyDataChanged(calendarDate)
        }
    }


    /**
     * With true, the empty-day header replaces any existing header; with false, every header is
     * removed so only lesson rows show.
     */
    private fun setHeadEmptyVisible(isVisible: Boolean) {
        if (isVisible) {
            // A view can have only one parent, so headView is detached from its previous parent
            // before it is added again; adding it while still attached would throw.
            if (headView != null && headView?.parent != null) {
                (headView?.parent as ViewGroup).removeView(headView)
            }
            classScheduleAdapter.removeAllHeaderView()
            classScheduleAdapter.addHeaderView(headView)
        } else {
            classScheduleAdapter.removeAllHeaderView()
        }
    }

    private fun initHeadEmpty() {
        // Inflated without a parent, so the adapter decides its layout parameters when it is added
        // as a header.
        headView = LayoutInflater.from(context).inflate(R.layout.layout_class_head_empty, null)
        createTime = headView?.findViewById(R.id.tv_create_time)
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The first focus gain is when the calendar is actually laid out, so the initial selection
        // and its calendar refresh are made only then.
        if (hasFocus && !initiated) {
            Log.i("main", "onWindowFocusChanged")
            refreshMonthPager()
            initiated = true
        }
    }

    private fun refreshMonthPager() {
        // A new CalendarDate is used as today, so this selects the current day and loads its
        // month.
        var calendarDate = CalendarDate()
        refreshClickDate(calendarDate)
        calendarAdapter?.notifyDataChanged(calendarDate)
        contentView?.findViewById<TextView>(R.id.date_tv)?.let {
            it.text = calendarDate.year.toString() + "年" + calendarDate.month + "月"
        }
    }

    private fun initCurrentDate() {
        currentDate = CalendarDate()
        contentView?.findViewById<TextView>(R.id.date_tv)?.let {
            it.text = "${currentDate?.year}年${currentDate?.month}月"
        }
    }

    private fun initCalendarView() {

        initCalendarListener()
        // Sunday-first month layout; each day cell is drawn by a CustomDayView inflated from
        // custom_day.
        calendarAdapter = CalendarViewAdapter(
                activity,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                CustomDayView(activity, R.layout.custom_day) as IDayRenderer
        )
        calendarAdapter?.setOnCalendarTypeChangedListener(object : CalendarViewAdapter.OnCalendarTypeChanged {
            override fun onCalendarTypeChanged(type: CalendarAttr.CalendarType) {
            }
        })
        // The listener must exist before the adapter is created, because onSelectDateListener is
        // passed to the adapter's constructor above.
        initMonthPager()

        classScheduleAdapter.setOnDeleteClickListener(this)
        classScheduleAdapter.setOnMyItemClickListener(this)
    }

    /**
     * 备课集合
     */
    internal fun initMarkData(dots: ArrayList<String>) {

        // Converts each server date from yyyy-MM-dd to yyyy-M-d, so "-03-05" becomes "-3-5", and
        // stores it with value "0" as a mark key. Duplicate dates collapse into one key, an empty
        // list clears every mark, and a string that does not parse throws ParseException.
        val map = HashMap<String, String>()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val format = SimpleDateFormat("yyyy-M-d")
        for (i in dots.indices) {
            val dateKey = format.format(sdf.parse(dots[i]))
            map[dateKey] = 0.toString()
        }
        calendarAdapter?.setMarkData(map)
        // Setting the mark data does not repaint by itself; the visible month is redrawn here.
        calendarAdapter?.invalidateCurrentCalendar()

    }


    private fun initCalendarListener() {
        onSelectDateListener = object : OnSelectDateListener {
            // A tapped day in the shown month goes through the same path as any other selection.
            override fun onSelectDate(date: CalendarDate) {
                refreshClickDate(date)
            }

            // A tap on a day belonging to the previous or next month turns the pager by offset
            // months.
            override fun onSelectOtherMonth(offset: Int) {
                //将页面跳转到 offset 个月后。
                contentView?.findViewById<MonthPager>(R.id.calendar_view)?.selectOtherMonth(offset)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshClickDate(date: CalendarDate) {
        currentDate = date
        contentView?.findViewById<TextView>(R.id.date_tv)?.let {
            it.text = currentDate?.year.toString() + "年" + currentDate?.month.toString() + "月"
        }
        // Uses the first ten characters of the date string, the yyyy-MM-dd part, for the empty
        // header; a shorter dateString would throw.
        createTime?.text = date.dateString.substring(0, 10)
        setNewTimeTable(date)
    }

    /**
     * Loads the lessons for date's whole month, marks every returned day, and fills the list with
     * the entry whose createDate equals date.dateString exactly. A month without that day, or an
     * empty result, shows the empty header with a null list.
     */
    private fun setNewTimeTable(date: CalendarDate) {
        var subscriber = object : CommonsSubscriber<List<ClassSchedule>>() {
            override fun onSuccess(classSchedule: List<ClassSchedule>?) {
                // Runs only on the first successful load and only while the view exists. It
                // scrolls the coordinator layout by one calendar cell height with the value 800.
                if (isFrist == true && view != null){
                    val contentLayout = view!!.findViewById<CoordinatorLayout>(R.id.content_cl)
                    val timetableView = view!!.findViewById<RecyclerView>(R.id.timetable_rv)
                    val calendarView = view!!.findViewById<MonthPager>(R.id.calendar_view)
                    CalendarUtils.scrollTo(contentLayout, timetableView, calendarView.cellHeight, 800)
                    isFrist = false
                }
                if (!ListUtils.isEmpty(classSchedule)) {
                    // Every returned day is marked, not only the selected one, so the grid shows
                    // all days of the month that have lessons.
                    var dataTime = ArrayList<String>()
                    classSchedule
                            ?.map { it.createDate }
                            ?.toCollection(dataTime)
                    initMarkData(dataTime)
                    val isMasterDate = date.dateString //日期
                    var currentPosition = classSchedule
                            ?.indexOfFirst { item -> item.createDate == isMasterDate } ?: -1
                    if (currentPosition != -1) {
                        setHeadEmptyVisible(false)
                        // The adapter gets the selected date before the new rows in each branch.
                        classScheduleAdapter.setDataNotify(date)
                        classScheduleAdapter.setNewData(classSchedule!![currentPosition].materialList)
                    } else {
                        setHeadEmptyVisible(true)
                        classScheduleAdapter.setDataNotify(date)
                        classScheduleAdapter.setNewData(null)
                    }
                } else {
                    setHeadEmptyVisible(true)
                    classScheduleAdapter.setDataNotify(date)
                    classScheduleAdapter.setNewData(null)
                    // Passing an empty list clears the marks left over from the previously shown
                    // month.
                    val emptyList: ArrayList<String> = ArrayList()
                    initMarkData(emptyList)
                }
            }
        }

        var classBody = RequestBody()
        // The month is sent zero-padded: year and month 3 give "-03", and month 11 gives "-11".
        classBody.month = if (date.month<10) date.year.toString() + "-0" + date.month else date.year.toString() + "-" + date.month
        classBody.classId = classId

        val prepareLessions = api.getprepareLessions(classBody).compose(RequestUtils.handleResult())

        // The prepared request goes to the validity check together with the list subscriber; the
        // callbacks record whether the account is still valid.
        ValidateCheck.checkValidate(prepareLessions,subscriber,object:ValidateCheck.ValidateCheckCallBack{
            override fun verificationOK(validateTimeBean: ValidateTimeBean) {
                // Clears the expired flag, so the add button opens the add screen again.
                isTimeOver = false
            }

            override fun verificationFail(validateTimeBean: ValidateTimeBean) {
                // On failed validation the month request is still subscribed here, so the calendar
                // and list still fill, and isTimeOver then blocks adding lessons.
                prepareLessions.subscribe(subscriber)
                isTimeOver = true
            }
        })
    }


    private fun initMonthPager() {
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.let {
            it.adapter = calendarAdapter
        }
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.let {
            it.currentItem = MonthPager.CURRENT_DAY_INDEX
        }
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.let {
           it.setPageTransformer(false, object: ViewPager.PageTransformer {
                    override fun transformPage(page: View, position: Float) {
                        // Fades pages as they move away: offset 0 gives alpha 1, offset 0.75 gives
                        // sqrt(0.25) = 0.5, and offset 1 gives 0.
                        page.alpha = Math.sqrt((1 - Math.abs(position)).toDouble()).toFloat()
                    }
                })
        }
        contentView?.findViewById<MonthPager>(R.id.calendar_view)?.let {
            it.addOnPageChangeListener(object : MonthPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Fires after a swipe to another month. It updates the title and marks from that
                // month's seed date, but leaves the selected day and the list unchanged.
                override fun onPageSelected(position: Int) {
                    mCurrentPage = position
                    currentCalendars = calendarAdapter!!.getPagers()
                    // The pager reuses a fixed set of Calendar pages, so the pager position is
                    // wrapped with modulo into that set.
                    val seedDate = currentCalendars[position % currentCalendars.size].getSeedDate()
                    contentView?.findViewById<TextView>(R.id.date_tv)?.let {
                        it.text = StringBuilder().append(seedDate.year).append('年').append(seedDate.month).append('月').toString()
                    }
                    val classBody = RequestBody()
                    // Same zero-padded month format as in setNewTimeTable. This request skips the
                    // validity check, and its result only redraws the marks.
                    classBody.month = if (seedDate.month<10) seedDate.year.toString() + "-0" + seedDate.month else seedDate.year.toString() + "-" + seedDate.month
                    classBody.classId = classId
                    api.getprepareLessions(classBody).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<List<ClassSchedule>>() {
                        override fun onSuccess(classScheduleBean: List<ClassSchedule>?) {
                            val dataTime = ArrayList<String>()
                            // An empty or null result leaves dataTime empty, which clears the
                            // marks for the new month.
                            if (!ListUtils.isEmpty(classScheduleBean)) {
                                classScheduleBean?.map { it -> it.createDate }?.toCollection(dataTime)
                            }
                            initMarkData(dataTime)
                        }
                    })

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads the held date if one is already set when the view is created again; on a first
        // creation with no date, nothing is loaded here.
        currentDate?.let {
            refreshClickDate(it)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the request code ADD_PREPARE_LESSON reloads the current
        // day, so a newly added lesson shows up and is marked.
        if (requestCode == ADD_PREPARE_LESSON && resultCode == Activity.RESULT_OK) {
            currentDate?.let {
                refreshClickDate(it)
            }
        }
    }

    override fun onMyItemClick(position: Int) {
        val timeTable = TimeTable()
        // The adapter's position is assumed to index its data list directly; the cast fails if the
        // row holds anything other than a MaterialListBean.
        val materialListBean = classScheduleAdapter.data[position] as ClassSchedule.MaterialListBean
        timeTable.bookId = materialListBean.bookId
        timeTable.bookName = materialListBean.bookName
        timeTable.materialId = materialListBean.materialId
        timeTable.materialClassId = materialListBean.materialClassId
        timeTable.type = materialListBean.type.toString()
        timeTable.weekIndex = materialListBean.weekIndex
        timeTable.className = className
        timeTable.timeQuantum = materialListBean.timeQuan
        timeTable.classId = classId
        // The value 1 is sent as where together with the selected lesson's fields to
        // LessonPreparationActivity.
        timeTable.where = 1
        timeTable.statue = materialListBean.statue

        val bundle = Bundle()
        bundle.putSerializable(LessonPreparationActivity.DATAOBJ, timeTable)
        IntentUtils.startActivity(activity, LessonPreparationActivity::class.java, bundle)
    }

    override fun onDeleteClick(position: Int, status: Int) {
        // Status 1 blocks deletion with a message; any other status asks for confirmation first,
        // and only a confirmed dialog sends the delete request.
        if (status == 1) {
            showMsg("进行中的备课不能删除")
        } else {
            MateriaDialogUtils.showTitleDialog(activity, "确定删除该备课记录吗？", "删除后，数据不支持恢复", MaterialDialog.SingleButtonCallback { dialog, which ->
                MobClickUpDateHelper.setMobUpDate(activity, MobClickUpDateHelper.EXTRA_100005)
                // The row's materialClassId is what gets sent as the id to delete.
                questDelete(classScheduleAdapter.data[position]?.materialClassId)
            })
        }
    }

    /**
     * Shows the loading indicator and sends the delete request. The indicator is dismissed on
     * success, error or failure. Only a success reloads the current day, so the deleted row and
     * its mark disappear.
     */
    private fun questDelete(materialId: String?) {
        showLoading()
        val classBody = RequestBody()
        classBody.teachMaterialId = materialId
        api.delTeacherMaterial(classBody).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<String>() {
            override fun onSuccess(result: String?) {
                dismissLoading()

                currentDate?.let { it ->
                    setNewTimeTable(it)
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }

            override fun onFail(errorCode: String?, message: String?) {
                dismissLoading()
            }
        })
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        /**
         * Request code checked in onActivityResult to reload the list after a lesson is added.
         */
        const val ADD_PREPARE_LESSON = 101


        /**
         * Stores the three values under the same keys that initView reads back; null values are
         * allowed here but fail the non-null String fields when read in initView.
         */
        fun newInstance(classId: String?, className: String?, classAppId: String?): ClassScheduleNewFragment {
            val fragment = ClassScheduleNewFragment()
            val bundle = Bundle()
            bundle.putString("CLASSID", classId)
            bundle.putString("className", className)
            bundle.putString("classAppId", classAppId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
