/*
 * Shows a prepared double-teacher lesson for confirmation, lets the teacher pick its start time,
 * and then hands the bean to the view control to submit. The bean arrives as a serializable extra
 * in initParam. initData fills the labels and, when the bean already carries preparingStartTime,
 * loads that time through setEditTimeText. The picker is seeded by initSelectDate and reports back
 * to setTimeText, which formats a one-hour slot, checks it and, if it passes, writes the slot into
 * the bean. The edit* fields link picking and confirming: isNormalTime re-runs the same checks on
 * them before confirmData, because a rejected pick still leaves its text and values in place.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.Toast

import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityDoublePrepareConfirmBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareConfirmViewControl
import com.zalsalix.civaonlineteacher.widget.CenterAlignImageSpan

import java.util.Calendar

/**
 * The screen is built on the BaseMvvmActivity2 hooks, with viewModel being the
 * DoublePrepareConfirmViewControl bound to the layout as BR.viewModel.
 */
class DoublePrepareConfirmActivity : BaseMvvmActivity2<ActivityDoublePrepareConfirmBinding, DoublePrepareConfirmViewControl>() {

    /**
     * Calendar of the last pick that passed every check in setTimeText; initSelectDate offers it
     * to the picker as the selection after a later pick is rejected.
     */
    private var lastSelectTime: Calendar? = null
    /**
     * Initial selection handed to the picker; rebuilt by initSelectDate and reused as scratch
     * while setTimeText formats a slot.
     */
    private var selectTime: Calendar? = null
    /**
     * Start calendar handed to the picker, set by initSelectDate to the same moment as the default
     * selection.
     */
    private var startCalendar: Calendar? = null
    /**
     * Slot bounds written into the bean, always whole hours in the form yyyy-MM-dd HH:00:00, with
     * endTime one hour after startTime.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    // 编辑已备课程
    private var editSelectYear: Int = 0
    /**
     * Month is 1-based here, since callers subtract 1 before Calendar.set and the checks compare
     * it with MONTH+1; all five stay 0 until a time is loaded or picked.
     */
    private var editSelectMonth: Int = 0
    private var editSelectDay: Int = 0
    private var editSelectHour: Int = 0
    private var editSelectMin: Int = 0


    var mConfirmBean: DoublePrepareConfirmBean? = null

    override fun initParam() {
        intent?.extras?.let {
            // Reads the bean stored under EXTRAL_CONFIRM_BEAN; when the extras lack it,
            // mConfirmBean stays null.
            mConfirmBean = it.getSerializable(EXTRAL_CONFIRM_BEAN) as DoublePrepareConfirmBean?
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_double_prepare_confirm
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        // Gives the view control this activity through mContent before any observer is registered.
        viewModel.mContent.value = this@DoublePrepareConfirmActivity
        viewModel?.let { vc ->
            vc.timeClickOb.observe(this){
                // Ignores a repeated tap on the time view, as judged by ClickUtils for that view
                // id.
                if (ClickUtils.isFastDoubleClick(R.id.tv_time)) return@observe
                // Opens the hour picker seeded with startCalendar and selectTime; the chosen year,
                // month, day, hour and minute go to setTimeText, while the date string and seconds
                // are dropped.
                PickViewUtils.alertTimeHourWheelOption(this, PickViewUtils.HourAndSecondTimerPickerCallBack { date: String?, year: Int, month: Int, day: Int, hour: Int, min: Int, sec: Int ->
                    setTimeText(year, month, day, hour, min)
                }, startCalendar, 3, selectTime)
            }

            vc.confirmClickOb.observe(this){
                // A two-second debounce comes first; an empty time label then blocks submission
                // before isNormalTime re-checks the stored edit* values against the current clock,
                // since time may have passed since the pick.
                if (ClickUtils.isFastDoubleClick(2000L)) return@observe
                if (TextUtils.isEmpty(binding.tvTime.text)){
                    vc.showMsg("请选择开课时间")
                    return@observe
                }
                if (isNormalTime()){
                    vc.confirmData(mConfirmBean!!)
                }
            }

            vc.reChooseClickOb.observe(this){
                val bundle = Bundle()
                // Re-choosing material opens DoubleChooseMaterialActivity with only the class id,
                // app id and class name from the bean.
                bundle.putString(DoubleChooseMaterialActivity.EXTRAL_CLASS_ID, mConfirmBean?.classId)
                bundle.putString(DoubleChooseMaterialActivity.EXTRAL_CLASS_APP_ID, mConfirmBean?.classAppId)
                bundle.putString(DoubleChooseMaterialActivity.EXTRAL_CLASS_NAME, mConfirmBean?.className)
                viewModel.startActivity(DoubleChooseMaterialActivity::class.java, bundle)
            }

        }

    }

    override fun initData() {
        viewModel.confirmBean.value = mConfirmBean
        // Prefixes the material name with a four-character label that the span below covers with
        // the flag icon; a null bean or name shows as the text null.
        val ss =  SpannableString("双师课堂 ${mConfirmBean?.materialName}")
        val span =  CenterAlignImageSpan(this, R.mipmap.icon_double_lesson_flag, ImageSpan.ALIGN_BASELINE)
        // Indices 0 to 4 cover exactly the label, so the icon takes its place; INCLUSIVE_EXCLUSIVE
        // lets text inserted at index 0 join the span.
        ss.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvMaterialName.text = ss
        binding.tvWeekName.text = "week${mConfirmBean?.weekNum}"
        binding.classNameTvText.text = mConfirmBean?.className
        // A stored start time means an existing lesson is being edited, so re-choosing material is
        // hidden and the saved slot is shown.
        if (!TextUtils.isEmpty(mConfirmBean?.preparingStartTime)){
            binding.tvReChoose.visibility = View.INVISIBLE
            // Parses with the same layout that setEditTimeText and setTimeText write back into the
            // bean.
            val time = DateUtils.getLongMillis(mConfirmBean?.preparingStartTime, "yyyy-MM-dd HH:mm:ss")
            setEditTimeText(time, DateUtils.getIntYear(time), DateUtils.getIntMonth(time), DateUtils.getIntDay(time), DateUtils.getHour(time), DateUtils.getMin(time))

        }else{
            binding.tvReChoose.visibility = View.VISIBLE
        }
        // Picker defaults always come from the current clock, even when editing, so the picker
        // does not open at the loaded time.
        initSelectDate(null)
    }

    /**
     * Seeds the picker from the current hour, keeping the current minute: before 6 it suggests 6
     * o'clock today, from 20 on 6 o'clock tomorrow, and otherwise two hours from now. Between 6
     * and 19 a non-null lastSelectTime becomes the selection instead, while startCalendar stays at
     * the moment of the call. At 14:40 both become 16:40; at 21:10 both become 06:10 the next day.
     */
    private fun initSelectDate(lastSelectTime : Calendar?) {
        selectTime?.clear()
        selectTime = Calendar.getInstance()
        startCalendar = Calendar.getInstance()
        val curHour = DateUtils.hourOfDay()
        val curMin = DateUtils.minOfHour()
        if(curHour < 6){
            selectTime?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth(), 6, DateUtils.minOfHour())
            startCalendar?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth(), 6, DateUtils.minOfHour())
        }else if(curHour>= 20){
            // On a month's last day, dayOfMonth()+1 relies on Calendar's default lenient mode to
            // roll into the next month.
            selectTime?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth() + 1, 6, DateUtils.minOfHour())
            startCalendar?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth() + 1, 6, DateUtils.minOfHour())
        }else{
            if(lastSelectTime != null){
                selectTime = lastSelectTime
            }else{
                if(curMin < 30){
                    selectTime?.set(
                        DateUtils.year(),
                        DateUtils.month(),
                        DateUtils.dayOfMonth(),
                        DateUtils.hourOfDay() + 2,
                        DateUtils.minOfHour()
                    )
                    startCalendar?.set(
                        DateUtils.year(),
                        DateUtils.month(),
                        DateUtils.dayOfMonth(),
                        DateUtils.hourOfDay() + 2,
                        DateUtils.minOfHour()
                    )
                }else {
                    if (curMin == 0) {
                        selectTime?.set(
                            DateUtils.year(),
                            DateUtils.month(),
                            DateUtils.dayOfMonth(),
                            DateUtils.hourOfDay() + 1,
                            DateUtils.minOfHour()
                        )
                        startCalendar?.set(
                            DateUtils.year(),
                            DateUtils.month(),
                            DateUtils.dayOfMonth(),
                            DateUtils.hourOfDay() + 1,
                            DateUtils.minOfHour()
                        )
                    } else {
                        selectTime?.set(
                            DateUtils.year(),
                            DateUtils.month(),
                            DateUtils.dayOfMonth(),
                            DateUtils.hourOfDay() + 2,
                            DateUtils.minOfHour()
                        )
                        startCalendar?.set(
                            DateUtils.year(),
                            DateUtils.month(),
                            DateUtils.dayOfMonth(),
                            DateUtils.hourOfDay() + 2,
                            DateUtils.minOfHour()
                        )
                    }
                }
            }
        }

    }

    /**
     * 编辑已经备课的课程时, 显示已选的时间
     */
    private fun setEditTimeText(timeLong: Long,selectYear: Int, selectMonth: Int, selectDay: Int, selectHour: Int, selectMin: Int) {
        // Stores the loaded values so isNormalTime can check them when the user confirms.
        this.editSelectYear = selectYear
        this.editSelectMonth = selectMonth
        this.editSelectDay = selectDay
        this.editSelectHour = selectHour
        this.editSelectMin = selectMin
        var selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(
            selectYear, selectMonth - 1, selectDay, selectHour, selectMin)
        // Minutes are dropped, so a loaded 14:35 becomes a startTime of 14:00:00 and the label
        // reads 14:00-15:00.
        startTime = DateUtils.getDateString(timeLong, "yyyy-MM-dd HH")+":00:00"
        var start = DateUtils.date2Str(
            selectTime,
            "yyyy-MM-dd HH"
        ) + ":00"
        selectTime = Calendar.getInstance()
        selectTime.clear()
        // The end is one hour later; a lenient Calendar carries hour 24 to 00 of the next day, so
        // a 23:00 start shows an end of 00:00.
        selectTime.set(selectYear, selectMonth - 1, selectDay, selectHour+1, selectMin)
        endTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH")+":00:00"
        var end = DateUtils.date2Str(
            selectTime,
            "HH"
        ) + ":00"
        binding.tvTime.text = "$start-$end"
        // Writes the whole-hour slot back, replacing the bean's original start value.
        mConfirmBean?.preparingStartTime = startTime
        mConfirmBean?.preparingEndTime = endTime
    }

    /**
     * 判断时间是不是6.00-21.00
     */
    fun isNormalTime():Boolean{
        // Hour 21 still passes, so the latest allowed slot is 21:00-22:00; the minute is not
        // checked here.
        if (editSelectHour<6 || editSelectHour>21){
            Toast.makeText(this,"开课时间不在规定范围内",Toast.LENGTH_SHORT).show()
            return false
        }
        // Rejects any date before today and, for today, any hour not after the current one; at
        // 10:20 an hour of 10 fails here.
        if (editSelectYear < Calendar.getInstance().get(Calendar.YEAR) ||
            (editSelectYear == Calendar.getInstance().get(Calendar.YEAR) && editSelectMonth < Calendar.getInstance().get(Calendar.MONTH)+1)||
            (editSelectYear == Calendar.getInstance().get(Calendar.YEAR) && editSelectMonth == Calendar.getInstance().get(Calendar.MONTH)+1 && editSelectDay < Calendar.getInstance().get(Calendar.DATE))||
            (editSelectYear == Calendar.getInstance().get(Calendar.YEAR) && editSelectMonth == Calendar.getInstance().get(Calendar.MONTH)+1 && editSelectDay == Calendar.getInstance().get(Calendar.DATE) && editSelectHour <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) ){
            Toast.makeText(this, "开课时间不能小于当前时间", Toast.LENGTH_SHORT).show()
            return false
        }
        // Rejects a start less than two hours ahead unless it is exactly one hour ahead and the
        // current minute is 0. At 10:00, 11 passes; at 10:20, 11 fails and 12 passes. The rule
        // applies only when the picked date is not after today.
        if (editSelectHour - Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 2
            && !(editSelectHour - Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 1 && Calendar.getInstance().get(Calendar.MINUTE) == 0)
            ) {
            if (editSelectYear == Calendar.getInstance().get(Calendar.YEAR) && editSelectMonth == Calendar.getInstance().get(Calendar.MONTH)+1 && editSelectDay <= Calendar.getInstance().get(Calendar.DATE)) {
                Toast.makeText(
                    this,
                    "开课时间必须大于当前时间一小时",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        return true
    }
    /**
     *
     * 时间选择框的时间回调
     */
    fun setTimeText(selectYear: Int, selectMonth: Int, selectDay: Int, selectHour: Int, selectMin: Int) {
        // The edit fields are overwritten before any check, so a rejected pick stays in them and
        // in the label, and only isNormalTime on confirm stops it.
        editSelectYear = selectYear
        editSelectMonth = selectMonth
        editSelectDay = selectDay
        editSelectHour = selectHour
        editSelectMin = selectMin
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(
            selectYear, selectMonth - 1, selectDay, selectHour, selectMin)
        startTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH")+":00:00"
        var start = DateUtils.date2Str(
            selectTime,
            "yyyy-MM-dd HH"
        ) + ":00"
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(selectYear, selectMonth - 1, selectDay, selectHour+1, selectMin)
        endTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH")+":00:00"
        var end = DateUtils.date2Str(
            selectTime,
            "HH"
        ) + ":00"
        // The label shows the slot even when the checks below reject it.
        binding.tvTime.text = "$start-$end"
        // Uses the same three checks as isNormalTime; each failure shows a toast, reseeds the
        // picker from the last accepted pick and returns without touching the bean.
        if(selectHour < 6 || selectHour > 21){
            Toast.makeText(
                this,
                "开课时间不在规定范围内",
                Toast.LENGTH_SHORT
            ).show()
            initSelectDate(lastSelectTime)
            return
        }
        if (selectYear < Calendar.getInstance().get(Calendar.YEAR) ||
            (selectYear == Calendar.getInstance().get(Calendar.YEAR) && selectMonth < Calendar.getInstance().get(Calendar.MONTH)+1)||
            (selectYear == Calendar.getInstance().get(Calendar.YEAR) && selectMonth == Calendar.getInstance().get(Calendar.MONTH)+1 && selectDay < Calendar.getInstance().get(Calendar.DATE))||
            (selectYear == Calendar.getInstance().get(Calendar.YEAR) && selectMonth == Calendar.getInstance().get(Calendar.MONTH)+1 && selectDay == Calendar.getInstance().get(Calendar.DATE) && selectHour <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) ){
            Toast.makeText(this, "开课时间不能小于当前时间", Toast.LENGTH_SHORT).show()
            initSelectDate(lastSelectTime)
            return
        }
        // The edit* values read here equal the parameters, because they were assigned at the top
        // of this method.
        if (editSelectHour - Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 2
            && !(editSelectHour - Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 1 && Calendar.getInstance().get(Calendar.MINUTE) == 0)
        ) {
            if (editSelectYear == Calendar.getInstance().get(Calendar.YEAR) && editSelectMonth == Calendar.getInstance().get(Calendar.MONTH)+1 && editSelectDay <= Calendar.getInstance().get(Calendar.DATE)) {
                Toast.makeText(
                    this,
                    "开课时间必须大于当前时间一小时",
                    Toast.LENGTH_SHORT
                ).show()
                initSelectDate(lastSelectTime)
                return
            }
        }

        // Only a pick that passed all three checks reaches the bean.
        mConfirmBean?.preparingStartTime = startTime
        mConfirmBean?.preparingEndTime = endTime
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(
            selectYear, selectMonth - 1, selectDay, selectHour, selectMin)
        // Remembers the accepted pick; when the current hour is 6 to 19, initSelectDate uses it as
        // the picker's selection after a later rejection.
        this.lastSelectTime = selectTime
    }


    companion object{
        /**
         * Extra key under which callers put the DoublePrepareConfirmBean that initParam reads.
         */
        val EXTRAL_CONFIRM_BEAN = "extral_confirm_bean"
    }


}
