/*
 * Collects a textbook choice and a same-day start and end time for a class, then hands them to the
 * lesson editing screen. initView reads the class extras and wires the rows. chooseMaterial
 * launches the material picker, and onActivityResult fills bookId, weekIndex and the material
 * label from its result. The two time pickers write formatted text into start_time_tv and
 * end_time_tv and share startTime as lower bound and default. Only when all three values are
 * present does next_tv call editMaterial, and an OK result from the editing screen is passed back
 * to this screen's caller before it finishes.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.widget.Toast

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.EditPrepareLessonActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SelectMaterialActivity
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import kotlinx.android.synthetic.main.activity_add_prepare_lesson.*

import java.text.SimpleDateFormat

/**
 * 添加备课 Activity
 */

class AddPrepareLessonActivity : BaseActivity() {

    private var classId: String = ""
    private var bookId: String = ""
    private var className: String = ""
    /**
     * Epoch millis: starts as the "time" extra or the current time and is replaced by each
     * accepted start pick. It is the start picker's lower bound and the end picker's default and
     * minimum.
     */
    private var startTime: Long = 0
    /**
     * Set from the material picker result; stays 0 until a material is chosen.
     */
    private var weekIndex: Int = 0


    private var classAppId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_add_prepare_lesson
    }

    override fun initView() {
        classId = intent.getStringExtra("classId")
        className = intent.getStringExtra("className")
        classAppId = intent.getStringExtra("classAppId").toString()
        startTime = intent.getLongExtra("time", System.currentTimeMillis())
        class_name_tv.text = className
        choose_material_rl.setOnClickListener {
            chooseMaterial()
        }
        choose_start_time_rl.setOnClickListener {
            chooseStartTime()
        }
        choose_end_time_rl.setOnClickListener {
            // A start is required first because chooseEndTime measures the end against startTime.
            if (TextUtils.isEmpty(start_time_tv.text)) {
                Toast.makeText(this@AddPrepareLessonActivity, "请选择开始时间", Toast.LENGTH_SHORT).show()
            } else {
                chooseEndTime()
            }
        }
        // Each check below raises its own prompt independently; navigation happens only when the
        // combined condition before editMaterial holds.
        next_tv.setOnClickListener {
            if (TextUtils.isEmpty(material_name_tv.text)) {
                Toast.makeText(this@AddPrepareLessonActivity, "请选择教材", Toast.LENGTH_SHORT).show()
            }
            if (TextUtils.isEmpty(start_time_tv.text)) {
                Toast.makeText(this@AddPrepareLessonActivity, "请选择开始时间", Toast.LENGTH_SHORT).show()
            } else if (start_time_tv.text == "请对照实际上课时间填写") {
                Toast.makeText(this@AddPrepareLessonActivity, "请选择开始时间", Toast.LENGTH_SHORT).show()
            }
            if (TextUtils.isEmpty(end_time_tv.text)) {
                Toast.makeText(this@AddPrepareLessonActivity, "请选择结束时间", Toast.LENGTH_SHORT).show()
            } else if (end_time_tv.text == "请对照实际上课时间填写") {
                Toast.makeText(this@AddPrepareLessonActivity, "请选择结束时间", Toast.LENGTH_SHORT).show()
            }
            if (!TextUtils.isEmpty(material_name_tv.text) && !TextUtils.isEmpty(start_time_tv.text) && !TextUtils.isEmpty(end_time_tv.text)
                    && start_time_tv.text != "请对照实际上课时间填写" && end_time_tv.text != "请对照实际上课时间填写"
                    ) {
                editMaterial()
            }
        }
    }


    private fun chooseEndTime() {
        // The wheel opens at startTime + 45 * 60 * 1000 = 2,700,000 ms, that is 45 minutes after
        // the chosen start.
        TimePickerDialog.Builder()
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                        // Both times are reduced to yyyy-MM-dd so they compare as calendar days. A
                        // start at 23:30 and an end at 00:15 the next morning have different day
                        // strings and are rejected even though the end is later.
                        val date = SimpleDateFormat("yyyy-MM-dd").format(startTime)
                        val today = SimpleDateFormat("yyyy-MM-dd").format(millseconds)

                        // An end earlier than the start is rejected before the same-day test runs.
                        if (millseconds < startTime) {
                            Toast.makeText(this@AddPrepareLessonActivity, "结束时间要大于开始时间哦", Toast.LENGTH_SHORT).show()
                        } else {
                            if (date == today) {
                                end_time_tv.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millseconds).toString()
                                // The dialog is dismissed only on an accepted pick, so a rejected
                                // pick leaves it open for another try.
                                timePickerView!!.dismiss()
                            } else {
                                Toast.makeText(this@AddPrepareLessonActivity, "请选择同一天", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("结束时间")
                .setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(true).setCurrentMillseconds(startTime + 45 * 60 * 1000)
                .setThemeColor(ContextCompat.getColor(this, R.color.base_text_brown)).setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_color_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.base_text_brown))
                .setWheelItemTextSize(12).build().show(supportFragmentManager, "TimePickerDialog")
    }

    private fun editMaterial() {
        val intent = Intent()
        intent.putExtra("bookId", bookId)
        intent.putExtra("weekIndex", weekIndex)
        intent.putExtra("classId", classId)
        intent.putExtra("from", "edit")
        // Both formatted times are joined with "-". Their date parts also contain hyphens, so a
        // plain split on "-" would not separate the two.
        intent.putExtra("time", start_time_tv.text.toString() + "-" + end_time_tv.text.toString())
        intent.setClass(this, EditPrepareLessonActivity::class.java)
        startActivityForResult(intent, EDIT_MATERIAL_REQUEST_CODE)
    }

    private fun chooseStartTime() {
        TimePickerDialog.Builder()
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                        // The 200000 ms margin lets a pick up to 200 seconds earlier than
                        // startTime pass. With startTime at 10:00:00, 09:57:00 is accepted and
                        // 09:56:00 is rejected.
                        if ((millseconds + 200000) < startTime) {
                            Toast.makeText(this@AddPrepareLessonActivity, "不可以选择过去的时间哦", Toast.LENGTH_SHORT).show()
                        } else {
                            startTime = millseconds
                            start_time_tv.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startTime).toString()
                            // Plain string comparison orders these values correctly because the
                            // format is fixed-width and zero-padded. An end now before the new
                            // start is cleared, and an empty end stays empty.
                            if (end_time_tv.text.toString() < start_time_tv.text.toString()) end_time_tv.text = ""
                            timePickerView!!.dismiss()
                        }
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("开始时间")
                .setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(true).setCurrentMillseconds(startTime)
                .setThemeColor(ContextCompat.getColor(this, R.color.base_text_brown)).setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_color_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.base_text_brown))
                .setWheelItemTextSize(12).build().show(supportFragmentManager, "TimePickerDialog")
    }

    /**
     * 选择教材
     */
    private fun chooseMaterial() {
        val intent = Intent()
        intent.setClass(this@AddPrepareLessonActivity, SelectMaterialActivity::class.java)
        val bundle = Bundle()
        bundle.putString("classId", classId)
        bundle.putString("from", "add")
        bundle.putString("classAppId", classAppId)
        intent.putExtras(bundle)
        startActivityForResult(intent, CHOOSE_MATERIAL_REQUEST_CODE)
    }

    /*
     * 接收返回值
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are routed by the two request codes from the companion object.
        if (requestCode == CHOOSE_MATERIAL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // If the result carries no weekIndex, the value falls back to 1.
                weekIndex = data!!.getIntExtra("weekIndex", 1)
                bookId = data.getStringExtra("bookId")

                material_name_tv.isSelected = true
                material_name_tv.text = data.getStringExtra("name")
            }
        } else if (requestCode == EDIT_MATERIAL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Success from the editing screen is forwarded to this screen's caller, and the
                // add screen closes.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Nothing is fetched here; all input comes from intent extras and child screen results.
     */
    override fun loadData() {
    }

    companion object {
        /**
         * The two codes are distinct so onActivityResult can tell the material picker's result
         * from the editing screen's.
         */
        val CHOOSE_MATERIAL_REQUEST_CODE = 201
        val EDIT_MATERIAL_REQUEST_CODE = 203
    }
}
