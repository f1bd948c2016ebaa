/*
 * Edits the class time of a lesson plan that already exists. The data comes from the extras that
 * start() packs: book, week, class, material and current slot. The screen shows the current slot
 * and the material name. The teacher picks a new hour on a wheel picker, which is checked against
 * the allowed hours and the current time. On save, the material id and the new slot go to the
 * server. A successful save posts three EventBus messages, then closes this screen and
 * LessonPreparationActivity. The save button stays disabled until a valid pick has been made.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.WeekNum
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.MyTextView

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

class ResetPrepareLessonActivity : BaseActivity(), View.OnClickListener {
    /**
     * Time preselected in the picker; after a valid pick it holds the chosen start.
     */
    private var selectTime: Calendar? = null
    /**
     * Last valid pick, used to reset the picker's preselection after an invalid pick.
     */
    private var lastSelectTime: Calendar? = null
    /**
     * Earliest selectable time passed to the picker.
     */
    private var startCalendar: Calendar? = null
    private lateinit var weekNum: WeekNum
    private var pageNo: Int = 1
    private var classId: String? = ""
    private var classAppId: String = ""
    private var bookId: String? = ""
    private var bookName: String? = ""
    private var className: String? = ""
    private var weekIndex: String? = "0"
    /**
     * startTime and endTime use "yyyy-MM-dd HH:00:00"; the show* variants are shorter display
     * forms.
     */
    private var startTime: String? = ""
    private var endTime: String? = ""
    private var showStartTime: String? = ""
    private var showEndTime: String? = ""
    private var classType: String = ""
    /**
     * Current slot as "yyyy-MM-dd HH:00:00-yyyy-MM-dd HH:00:00". It comes first from the intent
     * and is replaced only by a valid pick.
     */
    private var timeQuantum: String = ""
    private var type: String? = "0"
    private var classID: String = ""
    private var materialClassId: String = ""
    private var saveClick: Boolean? = false
    override fun initView() {
    }

    override fun loadData() {
        // Must run before initCalendar, which reads timeQuantum and bookName.
        initReceive()
        initListener()
        initCalendar(null)
        mTitleView?.setTitle("编辑备课")
        // Saving is blocked until setTimeText accepts a new time.
        setClickEnable(false)
    }

    /**
     * Toggles the save button's enabled state together with its background drawable.
     */
    private fun setClickEnable(enable: Boolean) {
        findViewById<TextView>(R.id.tv_add_next)?.isEnabled = enable
        if (enable) {
            findViewById<TextView>(R.id.tv_add_next)?.setBackgroundResource(R.drawable.shape_btn_login)
        } else {
            findViewById<TextView>(R.id.tv_add_next)?.setBackgroundResource(R.drawable.shape_4redius_33333_bg)
        }
    }

    /**
     * Copies the launch extras written by start() into fields; weekNum is cast back from its
     * Serializable extra.
     */
    private fun initReceive() {

        bookId = intent.getStringExtra(EXTRA_BOOKID)
        bookName = intent.getStringExtra(EXTRA_BOOKNAME)
        weekIndex = intent.getStringExtra(EXTRA_WEEKINDEX)
        classType = intent.getStringExtra(EXTRA_CLASSTYPE)
        timeQuantum = intent.getStringExtra(EXTRA_TIME)
        classID = intent.getStringExtra(EXTRA_CLASSID)
        materialClassId = intent.getStringExtra(EXTRA_MATERIACLASSID)
        weekNum = intent.getSerializableExtra(EXTRA_WEEKNUM) as WeekNum

    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_edit_prepare_lesson
    }

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.time_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.choose_material_rl).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_next).setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initCalendar(lastSelectTime: Calendar?) {

        findViewById<TextView>(R.id.tv_time)?.let {
            // Needs at least 36 chars. Chars 0–15 give the start "yyyy-MM-dd HH:00", and 31–35
            // give the end hour "HH:00" from the second half of the slot.
            it.text = timeQuantum.substring(0, 16) + "-" + timeQuantum.substring(31, 36)
        }
        findViewById<MyTextView>(R.id.material_name_tv)?.let {
            it.text = "$bookName-week $weekIndex"
        }

        selectTime = Calendar.getInstance()
        startCalendar = Calendar.getInstance()
        val hour = DateUtils.hourOfDay()
        val minOfHour = DateUtils.minOfHour()

        // Before 06:00 the earliest choice is today at 6. From 21:00 on it is tomorrow at 6;
        // Calendar rolls day+1 into the next month if needed. Otherwise it is one hour from now,
        // e.g. 15:25 at 14:25.
        if (hour < 6) {
            selectTime?.set(
                DateUtils.year(),
                DateUtils.month(),
                DateUtils.dayOfMonth(),
                6,
                DateUtils.minOfHour()
            )
            startCalendar?.set(
                DateUtils.year(),
                DateUtils.month(),
                DateUtils.dayOfMonth(),
                6,
                DateUtils.minOfHour()
            )
        } else if (hour >= 21) {
            selectTime?.set(
                DateUtils.year(),
                DateUtils.month(),
                DateUtils.dayOfMonth() + 1,
                6,
                DateUtils.minOfHour()
            )
            startCalendar?.set(
                DateUtils.year(),
                DateUtils.month(),
                DateUtils.dayOfMonth() + 1,
                6,
                DateUtils.minOfHour()
            )
        } else {
            // Only in daytime hours does a previous valid pick override the default preselection.
            if (lastSelectTime != null) {
                selectTime = lastSelectTime
            } else {
                selectTime?.set(
                    DateUtils.year(),
                    DateUtils.month(),
                    DateUtils.dayOfMonth(),
                    (DateUtils.hourOfDay() + 1),
                    DateUtils.minOfHour()
                )
            }
            startCalendar?.set(
                DateUtils.year(),
                DateUtils.month(),
                DateUtils.dayOfMonth(),
                (DateUtils.hourOfDay() + 1),
                DateUtils.minOfHour()
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add_next -> {
                // Ignores rapid repeat taps on the same view.
                if (ClickUtils.isFastDoubleClick(R.id.tv_add_next)) return
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_time).text.toString().trim())) {
                    showMsg("请选择开课时间")
                    return
                }
                if (TextUtils.isEmpty(findViewById<MyTextView>(R.id.material_name_tv).text.toString().trim())) {
                    showMsg("请选择教案")
                    return
                }
                // Both labels are non-empty here; the request uses timeQuantum, not the label
                // text.
                questTimeUpdate()
            }

            R.id.time_rl -> {
                if (ClickUtils.isFastDoubleClick(R.id.time_rl)) return
                // startCalendar bounds the picker and selectTime is preselected; the chosen values
                // go to setTimeText, which treats the month as 1-based.
                PickViewUtils.alertTimeHourWheelOption(this, object :
                    PickViewUtils.HourAndSecondTimerPickerCallBack {
                    override fun onTimeSelect(
                        result: String?,
                        selectYear: Int,
                        selectMonth: Int,
                        selectDay: Int,
                        selectHour: Int,
                        selectMin: Int,
                        weekDay: Int
                    ) {
                        setTimeText(selectYear, selectMonth, selectDay, selectHour, selectMin)
                    }

                }, startCalendar, 3, selectTime)
            }

            R.id.choose_material_rl -> {
                if (ClickUtils.isFastDoubleClick(R.id.choose_material_rl)) return
                // Opens EditPrepareLessonActivity to change the material, marked as coming from
                // this edit screen; this screen stays open.
                var intent = Intent()
                intent.putExtra("bookId", bookId)
                intent.putExtra("weekIndex", weekIndex.toString())
                intent.putExtra("classId", classID)
                intent.putExtra("type", classType)
                intent.putExtra("from", "备课编辑")
                intent.putExtra("weekNum", weekNum)
                intent.putExtra("time", timeQuantum)
                intent.putExtra("materialClassId", materialClassId)
                intent.setClass(this, EditPrepareLessonActivity::class.java)
                startActivity(intent)
            }

        }
    }


    /**
     * Builds a one-hour slot from the pick, dropping minutes. A 9:30 pick gives startTime
     * "…09:00:00", showStartTime "…09:00", endTime "…10:00:00" and showEndTime "10:00". The
     * strings are built before validation, but only a valid pick copies them into timeQuantum.
     */
    private fun setTimeText(
        selectYear: Int,
        selectMonth: Int,
        selectDay: Int,
        selectHour: Int,
        selectMin: Int
    ) {
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(selectYear, selectMonth - 1, selectDay, selectHour, selectMin)
        startTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH") + ":00:00"
        showStartTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH") + ":00"
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(selectYear, selectMonth - 1, selectDay, selectHour + 1, selectMin)
        endTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH") + ":00:00"
        showEndTime = DateUtils.date2Str(selectTime, "HH") + ":00"

        // Allows start hours 6 through 21 inclusive, so a 21 pick ends at 22:00. An invalid pick
        // resets the picker defaults.
        if (selectHour < 6 || selectHour > 21) {
            showMsg("开课时间不在规定范围内")
            initCalendar(lastSelectTime)
        } else {
            // Compares year, then month (MONTH + 1), then day, then hour against now. The current
            // hour itself is rejected: at 14:10, 14 fails and 15 passes.
            if (selectYear < java.util.Calendar.getInstance()[java.util.Calendar.YEAR]
                || selectYear == java.util.Calendar.getInstance()[java.util.Calendar.YEAR] && selectMonth < java.util.Calendar.getInstance().get(
                    java.util.Calendar.MONTH
                ) + 1
                ||
                selectYear == java.util.Calendar.getInstance()[java.util.Calendar.YEAR] && selectMonth == java.util.Calendar.getInstance().get(
                    java.util.Calendar.MONTH
                ) + 1
                && selectDay < java.util.Calendar.getInstance()[java.util.Calendar.DAY_OF_MONTH]
                || selectYear == java.util.Calendar.getInstance()[java.util.Calendar.YEAR] && selectMonth == java.util.Calendar.getInstance().get(
                    java.util.Calendar.MONTH
                ) + 1 && selectDay == java.util.Calendar.getInstance()[java.util.Calendar.DAY_OF_MONTH] && selectHour <= java.util.Calendar.getInstance()[java.util.Calendar.HOUR_OF_DAY]
            ) {
                showMsg("开课时间不能小于当前时间")
                initCalendar(lastSelectTime)
            } else {
                // The only place timeQuantum changes after launch.
                timeQuantum = "$startTime-$endTime"

                findViewById<TextView>(R.id.tv_time).let { it.text = "$showStartTime-$showEndTime" }
                setClickEnable(true)

                // selectTime still holds the end time here, so it is rebuilt as the start before
                // being kept as lastSelectTime.
                selectTime = Calendar.getInstance()
                selectTime?.clear()
                selectTime?.set(selectYear, selectMonth - 1, selectDay, selectHour, selectMin)
                lastSelectTime = selectTime

            }
        }
    }

    /**
     * Sends the material id with the new slot. Loading is hidden on success, failure and error
     * alike.
     */
    private fun questTimeUpdate() {
        showLoading()
        var body = RequestBody()
        body.setTeachMaterialId(materialClassId)
        body.setTimeQuantum(timeQuantum)

        api.updateMaterialTimeQuantum(body)
            .compose(RequestUtils.handleResult())
            .subscribe(object : CommonsSubscriber<String?>() {
                override fun onSuccess(t: String?) {
                    showMsg(t!!)
                    dismissLoading()
                    // Event 15 carries the displayed slot text. Event 14 carries the start date,
                    // the first 10 chars "yyyy-MM-dd". Event 18 carries no data.
                    var messageEvent = MessageEvent(15, Bundle())
                    messageEvent.setData(findViewById<TextView>(R.id.tv_time).text.toString().trim())
                    EventBus.getDefault().post(messageEvent)
                    messageEvent = MessageEvent(14, Bundle())
                    messageEvent.setData(timeQuantum.substring(0, 10))
                    EventBus.getDefault().post(messageEvent)
                    messageEvent = MessageEvent(18, Bundle())
                    EventBus.getDefault().post(messageEvent)

                    // Closes the lesson preparation screen through the application object as well
                    // as this one.
                    mApp.finishActivity(LessonPreparationActivity::class.java)
                    finish()
                }

                override fun onFail(errorCode: String?, message: String?) {
                    // Base handling runs first; the loading dialog is hidden afterwards.
                    super.onFail(errorCode, message)
                    dismissLoading()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissLoading()
                }

            })
    }

    /**
     * Intent extra keys shared by start() and initReceive.
     */
    companion object {
        val EXTRA_BOOKID = "extra_bookId"
        val EXTRA_WEEKINDEX = "extra_weekIndex"
        val EXTRA_TIME = "extra_time"
        val EXTRA_CLASSTYPE = "extra_class_type"
        val EXTRA_CLASSID = "extra_class_id"
        val EXTRA_MATERIACLASSID = "extra_material_class_id"
        val EXTRA_WEEKNUM = "extra_week_num"
        val EXTRA_BOOKNAME = "extra_book_name"

        /**
         * Entry point that packs every value initReceive reads; the type argument is stored under
         * EXTRA_CLASSTYPE.
         */
        fun start(
            context: Context, bookId: String?, weekIndex: String?, timeQuantum: String?,
            type: String?, classID: String?, materialClassId: String?,
            weekNum: WeekNum, bookName: String?
        ) {
            val intent = Intent(context, ResetPrepareLessonActivity::class.java)
            intent.putExtra(EXTRA_BOOKID, bookId)
            intent.putExtra(EXTRA_WEEKINDEX, weekIndex)
            intent.putExtra(EXTRA_TIME, timeQuantum)
            intent.putExtra(EXTRA_CLASSTYPE, type)
            intent.putExtra(EXTRA_CLASSID, classID)
            intent.putExtra(EXTRA_MATERIACLASSID, materialClassId)
            intent.putExtra(EXTRA_WEEKNUM, weekNum)
            intent.putExtra(EXTRA_BOOKNAME, bookName)
            context.startActivity(intent)

        }
    }

}
