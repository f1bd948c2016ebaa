/*
 * Shows a month calendar above a lesson timetable and keeps both tied to a selected class and
 * date. Setup runs through initParam (class id from the intent), initViewObservable (view-model
 * observers and EventBus registration) and initData (calendar, adapter, class list), and
 * refreshMonthPager is then posted to select the starting date. Date taps, month swipes, the class
 * picker and EventBus messages all end in viewModel.setNewTimeTable with currentDate and classId,
 * so every path updates those two fields first. Dates from the view model become calendar marks,
 * and the add button leads either to choosing a class or to choosing material.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ChooseClassDetailBean
import com.zalsalix.civaonlineteacher.databinding.ActivityDoublePrepareBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonMainViewControl
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarUtils
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarAttr
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.OnSelectDateListener
import com.zalsalix.civaonlineteacher.widget.calendar.view.Calendar
import com.zalsalix.civaonlineteacher.widget.calendar.view.CustomDayView
import com.zalsalix.civaonlineteacher.widget.calendar.view.MonthPager

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrepareLessonMainActivity:BaseMvvmActivity2<ActivityDoublePrepareBinding,PrepareLessonMainViewControl >() {

    private var initiated = false
    private var mCurrentPage = MonthPager.CURRENT_DAY_INDEX
    var calendarAdapter: CalendarViewAdapter? = null
    /**
     * The date whose timetable is shown; set in initData before any path that dereferences it with
     * !!.
     */
    var currentDate: CalendarDate? = null
    private var onSelectDateListener: OnSelectDateListener? = null
    /**
     * Snapshot of the adapter's pagers, refreshed on every page selection.
     */
    private var currentCalendars: ArrayList<Calendar> = ArrayList()
    private var isFrist: Boolean? = true
    private lateinit var headView: View
    private var isTimeOver: Boolean = false

    var classId: String?= null //班级id(支持传null)
    /**
     * Also preselects the wheel picker and indexes classTitleDetailList when the material chooser
     * is opened.
     */
    var selectPos=0 //下拉框选中的位置

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobClickUpDateHelper.setMobUpDate(this,MobClickUpDateHelper.EXTRA_70100014)
    }

    override fun initParam() {
        // The class id passed to start() is used, and may be null when no class is selected.
        classId = intent.getStringExtra(EXTRA_CLASSID)
    }

    override fun initViewObservable() {
        // Paired with the unregister in onDestroy so the activity stops receiving events once
        // destroyed.
        EventBus.getDefault().register(this)
        // Lets the view model use this activity as its context, as the analytics call in the
        // add-click observer does.
        viewModel.mContext.value = this

        viewModel.dotsNotify.observe(this, Observer<Boolean> {
            Log.d("obLesson", "11111")
            // A missing dots list becomes an empty one, so marks are still rebuilt with no
            // entries.
            initMarkData(viewModel.dotsData.value ?: ArrayList())
        })

        //头部下拉框
        viewModel.showClassPop.observe(this, Observer<Boolean> {
            // The picker opens only when there are class names; otherwise a message is shown
            // instead.
            if (!ListUtils.isEmpty(viewModel.classList.value)) {
                PickViewUtils.singleBottomWheelOption(this, viewModel.classList.value as ArrayList<String>, "", object : PickViewUtils.onSingleWheelSelect {
                    override fun onselect(v: View?, position: Int, result: String?) {
                        selectPos = position
                        binding.tvTitleText.text = result
                        // The wheel position indexes classTitleDetailList, so this relies on
                        // classList and classTitleDetailList listing classes in the same order.
                        classId = viewModel.classTitleDetailList.value!![position].classId
                        viewModel.setNewTimeTable(currentDate!!, classId, true)
                    }
                }, selectPos)
            } else viewModel.showMsg("暂无数据")
        })

        //添加：未选班级时先选班级，否则进入选择教材
        viewModel.addClickOb.observe(this, Observer<Boolean> {
            MobClickUpDateHelper.setMobUpDate(viewModel.mContext.value,MobClickUpDateHelper.EXTRA_70000064)
            // Null and empty class ids both send the user to pick a class first.
            if (TextUtils.isEmpty(classId)) {
                DoublePrepareChooseClassActivity.start(this, viewModel.classDetailList.value as ArrayList<ChooseClassDetailBean>)
                overridePendingTransition(R.anim.anim_activity_enter_fromalpha, R.anim.anim_activity_close_toalpha)
            } else {
                val bundle = Bundle()
                // Reads class id, app id and name from the entry at selectPos, not from the
                // classId field.
                bundle.putString(DoubleChooseMaterialActivity.EXTRAL_CLASS_ID, viewModel.classTitleDetailList.value!![selectPos].classId)
                bundle.putString(DoubleChooseMaterialActivity.EXTRAL_CLASS_APP_ID, viewModel.classTitleDetailList.value!![selectPos].appId)
                bundle.putSerializable(DoubleChooseMaterialActivity.EXTRAL_CLASS_NAME, viewModel.classTitleDetailList.value!![selectPos].className)
                viewModel.startActivity(DoubleChooseMaterialActivity::class.java, bundle)
            }
        })

    }

    /**
     * Order matters: currentDate must exist before the calendar and timetable calls that
     * dereference it.
     */
    override fun initData() {
        binding.calendarView.setViewHeight(CalendarUtils.dpi2px(this, 210f)) //设置日历控件的高度
        binding.timetableRv.setHasFixedSize(true)
        initCurrentDate()
        initCalendarView()
        viewModel.getClassList_2()
        // Deferred through the view's message queue so it runs after this setup finishes; it then
        // selects the starting date and loads its timetable.
        binding.calendarView.post {
            refreshMonthPager()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_double_prepare
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Delivered on the main thread because each branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.what) {
            25 -> {
                //班级
                if (!ListUtils.isEmpty(viewModel.classTitleDetailList.value)) {
                    // The loop does not stop at a match, so if several entries share the id, the
                    // last one wins and the timetable is reloaded once per match.
                    for (i in viewModel.classTitleDetailList.value!!.indices) {
                        val bean = viewModel.classTitleDetailList.value!![i]
                        if (null != bean.classId && bean.classId == msg.data) {
                            selectPos = i
                            binding.tvTitleText.text = bean.className
                            classId = bean.classId
                            viewModel.setNewTimeTable(currentDate!!, classId, true)
                        }
                    }
                }
            }

            26 -> {
                // msg.data must be in yyyy-MM-dd form.
                val calendar  = DateUtils.str2Calendar(msg.data,"yyyy-MM-dd")
                val date=CalendarDate()
                date.year = calendar.get(java.util.Calendar.YEAR)
                // java.util.Calendar months are zero-based, so adding 1 gives the 1 to 12 range
                // CalendarDate uses here.
                date.month= calendar.get(java.util.Calendar.MONTH)+1
                date.day=  calendar.get(java.util.Calendar.DAY_OF_MONTH)
                refreshClickDate(date)
                calendarAdapter?.notifyDataChanged(date)
            }

            27 -> {
                // Reloads the timetable for the date already selected, keeping the current class.
                refreshClickDate(currentDate!!)
            }
        }
    }

    private fun initCalendarView() {
        // Must run first: the listener is handed to the adapter constructor below, and would be
        // null otherwise.
        initCalendarListener()
        val myAdapter = CustomDayView(this, R.layout.custom_new_double_day)
        myAdapter.setSelectedBackground(ContextCompat.getDrawable(this, R.drawable.selected_new_calendar_background))
        calendarAdapter = CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                myAdapter
        )
        calendarAdapter?.setOnCalendarTypeChangedListener(object : CalendarViewAdapter.OnCalendarTypeChanged {
            override fun onCalendarTypeChanged(type: CalendarAttr.CalendarType?) {

            }
        })
        initMonthPager()
    }

    /**
     * Selects a freshly constructed CalendarDate, the same default initCurrentDate uses, and moves
     * the adapter to it.
     */
    private fun refreshMonthPager() {
        val calendarDate = CalendarDate()
        refreshClickDate(calendarDate)
        calendarAdapter?.notifyDataChanged(calendarDate)
        binding.tvMonth.text = calendarDate.year.toString() + "年" + calendarDate.month + "月"
    }

    /**
     * 初始化被选中的日期
     */
    private fun initCurrentDate() {
        currentDate = CalendarDate()
        binding.tvMonth.text = "${currentDate?.year}年${currentDate?.month}月"
    }


    /**
     * 初始化标记数据
     */
    fun initMarkData(dots : ArrayList<String>) {

        // Keys use the unpadded yyyy-M-d form, so a day like 05 in month 03 becomes 3-5 in the
        // key; duplicate days collapse into one entry with the value "0".
        val markData = HashMap<String, String>()
         val formatterWithZero = SimpleDateFormat("yyyy-MM-dd")
        val formatterWithoutZero = SimpleDateFormat("yyyy-M-d")
        var date: String
        for (it in dots) {
            // A string not in yyyy-MM-d form makes parse throw ParseException, which is not caught
            // here.
            date = formatterWithoutZero.format(formatterWithZero.parse(it))
            markData[date] = "0"
        }
        calendarAdapter?.setMarkData(markData)
        // Redraws the visible month so the new marks appear.
        calendarAdapter?.invalidateCurrentCalendar()
    }

    /**
     * 日历上的监听事件
     */
    private fun initCalendarListener() {
        onSelectDateListener = object : OnSelectDateListener {
            override fun onSelectDate(date: CalendarDate) {
                refreshClickDate(date)
            }

            override fun onSelectOtherMonth(offset: Int) {
                // Looks up the same MonthPager as binding.calendarView and pages by the given
                // offset.
                findViewById<MonthPager>(R.id.calendar_view)?.selectOtherMonth(offset)
            }
        }
    }

    /**
     * 刷新被点击的日期
     * @param date
     */
    private fun refreshClickDate(date: CalendarDate) {
        currentDate = date
        binding.tvMonth.text = currentDate!!.year.toString() + "年" + currentDate!!.month.toString() + "月"
        // Only the first refresh scrolls the content so the timetable sits below one calendar row;
        // isFrist then stays false.
        if (isFrist == true) {
            CalendarUtils.scrollTo(binding.contentCl, binding.timetableRv, binding.calendarView.cellHeight, 800)
            isFrist = false
        }
        // Every date change reloads the timetable for the current classId, which may be null.
        viewModel.setNewTimeTable(date, classId, true)
    }

    /**
     * 初始化月视图切页监听
     */
    private fun initMonthPager() {
        binding.calendarView.setAdapter(calendarAdapter)
        binding.calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX)
        binding.calendarView.setPageTransformer(false) { page, position ->
            page.alpha = Math.sqrt((1 - Math.abs(position)).toDouble()).toFloat()
        }
        binding.calendarView.addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                mCurrentPage = position
                currentCalendars = calendarAdapter!!.pagers
                // Page indexes cycle over the pager list; with 3 pagers, position 7 maps to index
                // 1.
                val targetCalendar = currentCalendars[position % currentCalendars.size]
                val seedDate = targetCalendar.seedDate
                // A month swipe selects that page's seed date, so the timetable follows the
                // visible month.
                currentDate = seedDate
                findViewById<TextView>(R.id.tv_month)?.text = "${seedDate!!.year}年${seedDate.month}月"
                viewModel.setNewTimeTable(currentDate!! , classId , true)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity during teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        val EXTRA_CLASSID = "extra_classId"
        val EXTRA_TEACHERID = "extra_teacherId"
        /**
         * Passes the class id through the intent, where initParam reads it back; null means no
         * class is preselected.
         */
        fun start(context: Context , classId: String?) {
            val intent = Intent(context, PrepareLessonMainActivity::class.java)
            intent.putExtra(EXTRA_CLASSID , classId)
            context.startActivity(intent)
        }
    }


}
