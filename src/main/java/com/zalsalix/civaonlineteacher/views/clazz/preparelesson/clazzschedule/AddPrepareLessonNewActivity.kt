/*
 * Collects a class's lesson start time and a chosen teaching material, then opens either a screen
 * of existing lessons or the lesson editor. initReceive fills the class fields from the launch
 * extras. The time row opens an hour wheel, and setTimeText checks the pick and builds startTime,
 * endTime and timeQuantum. The material row opens SelectMaterialActivity under request code 201,
 * and onActivityResult stores bookId, weekIndex, classType and weekNum. The next button then calls
 * getPrepareLessonModel, which branches on how many lessons already exist for that book and week.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.LessonModel
import com.zalsalix.civaonlineteacher.bean.WeekNum
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SelectMaterialActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.EditPrepareLessonActivity
import com.zalsalix.civaonlineteacher.widget.MyTextView
import java.io.Serializable
import java.util.Calendar

class AddPrepareLessonNewActivity : BaseActivity(), View.OnClickListener {

    /**
     * Reset to 1 before each lesson query and sent as currentPage, so only the first page is ever
     * requested.
     */
    private var pageNo = 1
    /**
     * Assigned only in onActivityResult; the next button's material-name check keeps this flow
     * from reading it before a material has been returned there.
     */
    private lateinit var weekNum: WeekNum
    //班级id
    private var classId = ""
    //选择教案需要用到的教材
    private var classAppId = ""
    //选择教案需要用到的教材
    private var bookId: String? = ""
    //班级名字
    private var className = ""
    //选择教案需要用到的第几周
    private var weekIndex = "0"
    /**
     * Preselected value handed to the time picker; setTimeText and initSelectDate replace it with
     * new Calendar objects rather than editing it.
     */
    private var selectTime: Calendar? = null
    /**
     * Holds the picked hour as "yyyy-MM-dd HH:00:00"; minutes are always written as zero.
     */
    private var startTime = ""
    /**
     * Earliest time the picker may offer, passed as its lower bound.
     */
    private var startCalendar: Calendar? = null
    private var endTime = ""
    private var classType = ""
    /**
     * Last accepted start time; initSelectDate falls back to it after a rejected pick.
     */
    private var lastSelectTime: Calendar? = null
    private var materialId = ""
    /**
     * "startTime-endTime" string passed on as the "time" extra.
     */
    private var timeQuantum = ""

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_add_lesson
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun loadData() {

    }

    /**
     * initSelectDate(null) runs last so the picker state starts from the default rather than from
     * an earlier pick.
     */
    override fun initView() {
        mTitleView?.setTitle("添加备课")
        initReceive()
        initClickListener()
        initSelectDate(null)
    }

    /**
     * 获取数据
     */
    private fun initReceive() {
        classId = intent.getStringExtra(EXTRA_CLASSID)
        className = intent.getStringExtra(EXTRA_CLASSNAME)
        classAppId = intent.getStringExtra(EXTRA_CLASSAPPID)
        // Only the name is shown; the id and classAppId are used later in requests and intents.
        val classNameTv = findViewById<TextView>(R.id.class_name_tv_text)
        classNameTv.text = className
    }

    /**
     * 设置点击事件
     */
    private fun initClickListener() {
        findViewById<RelativeLayout>(R.id.time_rl).setOnClickListener(this) //选择时间
        findViewById<RelativeLayout>(R.id.choose_material_rl).setOnClickListener(this) //选择教案
        findViewById<TextView>(R.id.tv_add_next).setOnClickListener(this)   //下一步
    }

    /**
     * 情景一：初次进入页面，默认选择下一时间段
     * 情景二：选择过上课时间，再次选择时，默认上次选择的时间点
     */
    private fun initSelectDate(lastSelectTime: Calendar?) {
        // The clear() acts on the old instance, which is replaced on the next line. At 14:25 with
        // no earlier pick, both selectTime and startCalendar become 15:25 today.
        selectTime?.clear()
        selectTime = Calendar.getInstance()
        startCalendar = Calendar.getInstance()
        val nowHour = DateUtils.hourOfDay()
        val nowMin = DateUtils.minOfHour()
        when {
            nowHour < 6 -> {
                //0点到6点时间可选当天六点到七点
                selectTime?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth(), 6, DateUtils.minOfHour())
                startCalendar?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth(), 6, DateUtils.minOfHour())
            }
            nowHour >= 21 -> {
                //晚上九点之后只能选择第二天的上课时间
                selectTime?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth() + 1, 6, DateUtils.minOfHour())
                startCalendar?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth() + 1, 6, DateUtils.minOfHour())
            }
            else -> {
                //上一次选择的时间如果不为null默认选择该时间，否则选择当前小时+1
                if (lastSelectTime != null) {
                    // The field and lastSelectTime now refer to the same Calendar object.
                    this.selectTime = lastSelectTime
                } else {
                    selectTime?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth(), DateUtils.hourOfDay() + 1, DateUtils.minOfHour())
                }
                // The lower bound is always the next hour in this branch, even when an earlier
                // pick is restored.
                startCalendar?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth(), DateUtils.hourOfDay() + 1, DateUtils.minOfHour())
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.time_rl -> {
                //选择时间
                if (ClickUtils.isFastDoubleClick(R.id.time_rl)) {
                    return
                }
                // The callback's month is treated as 1-based by setTimeText.
                PickViewUtils.alertTimeHourWheelOption(this, object : PickViewUtils.HourAndSecondTimerPickerCallBack {
                    override fun onTimeSelect(text: String?, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) {
                        setTimeText(year, month, day, hour, minute)
                    }
                }, startCalendar, 3, selectTime)

            }
            R.id.choose_material_rl -> {
                //选择教案
                if (ClickUtils.isFastDoubleClick(R.id.choose_material_rl)) {
                    return
                }
                // The material screen returns its result under code 201, which onActivityResult
                // checks.
                val intent = Intent()
                intent.setClass(this, SelectMaterialActivity::class.java)
                val bundle = Bundle()
                bundle.putString("classId", classId) //传入班级ID
                bundle.putString("from", "add_prepare")
                bundle.putString("classAppId", classAppId)
                intent.putExtras(bundle)
                startActivityForResult(intent, 201)
            }
            R.id.tv_add_next -> {
                if (ClickUtils.isFastDoubleClick(R.id.tv_add_next)) {
                    return
                }

                //下一页
                val tvTime = findViewById<TextView>(R.id.tv_time)
                // This local shadows the startTime field and reads the displayed text, which is
                // only filled after a valid pick.
                val startTime = tvTime.text.toString()
                if (!TextUtils.isEmpty(startTime.trim())) {
                    val materialName = findViewById<MyTextView>(R.id.material_name_tv).text.toString()
                    if (!TextUtils.isEmpty(materialName.trim())) {
                        getPrepareLessonModel()
                    } else {
                        showMsg("请选择教案")
                    }
                } else {
                    showMsg("请选择开课时间")
                }
            }
        }
    }

    /**
     * 设置时间
     *
     * @param selectYear
     * @param selectMonth
     * @param selectDay
     * @param selectHour
     * @param selectMin
     */
    private fun setTimeText(selectYear: Int, selectMonth: Int, selectDay: Int, selectHour: Int, selectMin: Int) {
        // Month minus one converts to Calendar's 0-based months. Minutes are dropped by the "HH"
        // patterns: picking 8:30 gives startTime "... 08:00:00", endTime "... 09:00:00" and the
        // label "yyyy-MM-dd 08:00-09:00".
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(selectYear, selectMonth - 1, selectDay, selectHour, selectMin)
        startTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH") + ":00:00"
        val stime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH") + ":00"
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        // Same date with the hour plus one gives the end of a one-hour slot.
        selectTime?.set(selectYear, selectMonth - 1, selectDay, selectHour + 1, selectMin)
        endTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH") + ":00:00"
        val etime = DateUtils.date2Str(selectTime, "HH") + ":00"

        // Both ends are inclusive, so a start at 21 is accepted and shown as 21:00-22:00.
        if (selectHour in 6..21) {
            // Rejects an earlier year, month or day, or today with an hour not after the current
            // hour. At 14:10, picking 14 today is rejected and 15 is accepted. Calendar.MONTH is
            // 0-based, hence the +1.
            if (selectYear < Calendar.getInstance().get(Calendar.YEAR) || selectYear == Calendar.getInstance().get(Calendar.YEAR) && selectMonth < Calendar.getInstance().get(Calendar.MONTH) + 1 || selectYear == Calendar.getInstance().get(Calendar.YEAR) && selectMonth == Calendar.getInstance().get(Calendar.MONTH) + 1 && selectDay < Calendar.getInstance().get(Calendar.DAY_OF_MONTH) || selectYear == Calendar.getInstance().get(Calendar.YEAR) && selectMonth == Calendar.getInstance().get(Calendar.MONTH) + 1 && selectDay == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) && selectHour <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                showMsg("开课时间不能小于当前时间")
                // Resets the picker preselection to the last accepted time, or to the default if
                // none exists.
                initSelectDate(lastSelectTime)
            } else {
                findViewById<TextView>(R.id.tv_time).text = "$stime-$etime" //显示时间段 如yyyy-MM-dd 08:00-09:00
                timeQuantum = "$startTime-$endTime"
                // selectTime still holds the end time here, so it is rebuilt as the start time.
                // lastSelectTime then shares this object, and the picker reopens on it.
                selectTime = Calendar.getInstance()
                selectTime?.clear()
                selectTime?.set(selectYear, selectMonth - 1, selectDay, selectHour, selectMin)
                lastSelectTime = selectTime
            }
        } else {
            showMsg("开课时间不在规定范围内")
            initSelectDate(lastSelectTime)
        }
    }

    /**
     * Requests the first 10 lessons for the chosen bookId and weekIndex and looks only at
     * totalCount. If it is above zero, a dialog offers reuse: confirm opens
     * HasPrepareLessonActivity, and the other button opens EditPrepareLessonActivity with the same
     * extras as the zero-count path.
     */
    private fun getPrepareLessonModel() {
        pageNo = 1
        val body = RequestBody()
        body.bookId = bookId
        body.weekIndex = weekIndex
        body.pageSize = 10
        body.currentPage = pageNo.toString()
        api.getLessionModel(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<LessonModel>() {
                    override fun onSuccess(t: LessonModel?) {
                        // The !! throws if the result or its count is null.
                        if (t?.totalCount!! > 0) {
                            MateriaDialogUtils.showNoCanCelDialog(this@AddPrepareLessonNewActivity,
                                    "该week下已有${t.totalCount}份备课，是否套用?",
                                    MaterialDialog.SingleButtonCallback { dialog, which ->
                                        MobClickUpDateHelper.setMobUpDate(this@AddPrepareLessonNewActivity, MobClickUpDateHelper.EXTRA_100006)
                                        // The slot string, class data and material fields gathered
                                        // earlier are all passed on.
                                        HasPrepareLessonActivity.start(this@AddPrepareLessonNewActivity, bookId, weekIndex, timeQuantum, classType, classId, "", className)
                                    },
                                    MaterialDialog.SingleButtonCallback { dialog, which ->
                                        val intent = Intent()
                                        intent.putExtra("bookId", bookId)
                                        intent.putExtra("weekIndex", weekIndex)
                                        intent.putExtra("classId", classId)
                                        intent.putExtra("type", classType)
                                        intent.putExtra("from", "备课")
                                        intent.putExtra("weekNum", weekNum as Serializable)
                                        intent.putExtra("time", timeQuantum)
                                        intent.setClass(this@AddPrepareLessonNewActivity, EditPrepareLessonActivity::class.java)
                                        startActivity(intent)
                                    })
                        } else {
                            // With no existing lessons the editor opens directly with no dialog.
                            val intent = Intent()
                            intent.putExtra("bookId", bookId)
                            intent.putExtra("weekIndex", weekIndex)
                            intent.putExtra("classId", classId)
                            intent.putExtra("type", classType)
                            intent.putExtra("from", "备课")
                            intent.putExtra("weekNum", weekNum as Serializable)
                            intent.putExtra("time", timeQuantum)
                            intent.setClass(this@AddPrepareLessonNewActivity, EditPrepareLessonActivity::class.java)
                            startActivity(intent)
                        }
                    }
                })
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {//选择教案
            // If the extra is missing the week index defaults to 1, stored as its string form.
            weekIndex = data?.getIntExtra("weekIndex", 1).toString()
            bookId = data?.getStringExtra("bookId")
            // The !! makes a missing "type" extra throw.
            classType = data?.getStringExtra("type")!!
            weekNum = data?.getSerializableExtra("weekNum") as WeekNum
            val materialName = data.getStringExtra("name")
            // Filling this text is what lets the next button's material check pass.
            findViewById<MyTextView>(R.id.material_name_tv).text = materialName
        }
    }

    companion object {
        //传递班级id全局参数
        const val EXTRA_CLASSID = "extra_classId"
        //传递班级名字全局参数
        const val EXTRA_CLASSNAME = "extra_className"
        //传递所属教材id
        const val EXTRA_CLASSAPPID = "extra_appId"

        /**
         * 启动Activity 请使用此方法启动
         *
         * @param context    上下文
         * @param classId    班级id
         * @param className  班级名字
         * @param classAppId 所属教材id
         */
        fun start(context: Context, classId: String?, className: String?, classAppId: String?) {
            // The keys match the constants that initReceive reads back.
            val intent = Intent(context, AddPrepareLessonNewActivity::class.java)
            intent.putExtra(EXTRA_CLASSID, classId)
            intent.putExtra(EXTRA_CLASSNAME, className)
            intent.putExtra(EXTRA_CLASSAPPID, classAppId)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
