/*
 * Runs the task-setting screen used to publish a task. Intent extras from the first launch
 * (initParam) or a later relaunch (onNewIntent) are unpacked and pushed into TaskSettingModel,
 * which the layout binds to as viewModel. The activity keeps its own Calendars for the release
 * time and the deadline, and uses them to bound two wheel pickers. Each pick is checked here and
 * then handed to setPublishDate, whose returned Calendar replaces the one held. The model's
 * destText is copied into the condition field, and initData gives the model the activity as
 * mContext.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.arch.lifecycle.Observer
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.bean.message.StudentsBean
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskSettingBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskSettingModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import java.util.Calendar

class TaskSettingActivity : BaseMvvmActivity2<ActivityTaskSettingBinding, TaskSettingModel>() {

    /**
     * Starts one hour after construction. onReleaseTime replaces it with each accepted pick, and
     * onEndTime derives its picker bound from it.
     */
    var releaseDate = Calendar.getInstance().apply {
        add(Calendar.HOUR_OF_DAY, 1)
    }

    /**
     * Cloned so that adding 15 days leaves releaseDate alone; built at 10:00, it holds 11:00
     * fifteen days later.
     */
    var endReleaseDate = (releaseDate.clone() as Calendar).apply {
        add(Calendar.DAY_OF_MONTH, 15)
    }

    /**
     * Stays null until onEndTime finds a stored end time or a pick is made.
     */
    var endDate: Calendar? = null

    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
        // Every extra is optional and read on its own, but a value of the wrong type throws
        // ClassCastException at its cast.
        intent.extras?.also {
            it.getSerializable(TASK_BEAN)?.apply {
                val bean = this as TaskTimeBean
                // A hand-made task is shown as given; any other task is passed to
                // getIntelligenceTask for the model to build.
                if (bean.isHand) {
                    viewModel.timeBean.value = bean
                } else {
                    viewModel.getIntelligenceTask(bean)
                }
            }
            it.getSerializable(CLASS_INFO)?.apply {
                viewModel.setClassInfo(this as ClassInfo)
            }
            it.getSerializable("prepareCourse")?.apply {
                viewModel.timeList = this as ArrayList<TaskTimeBean>
            }
            // The week bean may be null, but review data is set only when a book bean is present.
            val bookBean = (it.getSerializable(BOOK_BEAN) as ClassBookListBean?)
            val bookWeekBean = (it.getSerializable(BOOK_WEEK_BEAN) as BookWeekBean?)
            bookBean?.apply {
                viewModel.setReviewData(bookBean, bookWeekBean)
            }
            (it.getSerializable(STUDENT_BEAN) as StudentsBean?)?.apply {
                viewModel.setStudentData(this)
            }
            (it.getSerializable(PACKAGE_BEAN) as ClassPackageListItemBean?)?.apply {
                viewModel.getPackageData(this)
            }
        }
    }

    override fun initViewObservable() {
        viewModel.destText.observe(this, Observer<String> {
            // A null text clears the field.
            findViewById<EditText>(R.id.etTaskCondition).setText(it ?: "")
        })
    }


    override fun initData() {
        // Hands the activity itself to the model to use as a context.
        viewModel?.mContext?.value = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task_setting
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Handles a relaunch with the same keys as initParam, with two differences: PACKAGE_BEAN is
     * not read, and a hand-made task also calls resetData.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            extras?.apply {
                val bookBean = (getSerializable(BOOK_BEAN) as ClassBookListBean?)
                val bookWeekBean = (getSerializable(BOOK_WEEK_BEAN) as BookWeekBean?)
                bookBean?.apply {
                    viewModel.setReviewData(bookBean, bookWeekBean)
                }
                (getSerializable(STUDENT_BEAN) as StudentsBean?)?.apply {
                    viewModel.setStudentData(this)
                }
                (getSerializable("prepareCourse") as ArrayList<TaskTimeBean>?)?.apply {
                    viewModel.timeList = this
                }
                getSerializable(TASK_BEAN)?.apply {
                    val bean = this as TaskTimeBean
                    if (bean.isHand) {
                        viewModel.timeBean.value = bean
                        viewModel.resetData()
                    } else {
                        viewModel.getIntelligenceTask(bean)
                    }
                }
                getSerializable(CLASS_INFO)?.apply {
                    viewModel.setClassInfo(this as ClassInfo)
                }
                getSerializable("prepareCourse")?.apply {
                    viewModel.timeList = this as ArrayList<TaskTimeBean>
                }
            }
        }
    }

    fun onReleaseTime(view: View) {
        // Runs only when a release time is already stored. setPublishDate receives picks with
        // their last three characters dropped, so ":00" is appended before parsing.
        viewModel.releaseTime.value?.apply {
            // Re-derives the picker's upper bound from the stored release time, so it still spans
            // 15 days; the lower bound stays one hour from now.
            releaseDate = DateUtils.str2Calendar("$this:00")
            endReleaseDate = (releaseDate.clone() as Calendar).apply {
                add(Calendar.DAY_OF_MONTH, 15)
            }
        }
        PickViewUtils.alertTimeDayWheelOption3(this, object : PickViewUtils.TimerPickerCallBack {
            override fun onTimeSelect(date: String?, year: Int, month: Int, day: Int) {
                val calendar = DateUtils.str2Calendar(date)
                val current = Calendar.getInstance()
                // The earliest accepted pick is 59 minutes from now; at 14:00 the cut-off is
                // 14:59, and anything earlier is refused.
                current.add(Calendar.MINUTE, 59)
                // The deadline checks run only when an end time is stored. Because apply is
                // inline, the returns inside it leave onTimeSelect, so nothing is saved.
                viewModel.endTime.value?.apply {
                    // This is a local value and does not touch the endDate field.
                    val endDate = DateUtils.str2Calendar("$this:00")
                    if (calendar.time > endDate.time) {
                        Toast.makeText(this@TaskSettingActivity, "发布时间不能超过截止时间", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Cloned so the 10-minute margin leaves endDate unchanged; with an 18:00
                    // deadline, picks after 17:50 are refused.
                    val compareDate = endDate.clone() as Calendar
                    compareDate.add(Calendar.MINUTE, -10)
                    if (calendar.time > compareDate.time) {
                        Toast.makeText(this@TaskSettingActivity, "发布时间最少小于截止时间10分钟", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                if (calendar.time < current.time) {
                    Toast.makeText(this@TaskSettingActivity, "发布时间最少晚于当前时间1小时", Toast.LENGTH_SHORT).show()
                    return
                }
                // Only a pick that passes every check reaches this line, and the true flag is
                // passed only for the release time.
                releaseDate = viewModel.setPublishDate(date!!.dropLast(3), year, month, day, true)
            }

        }, 4, Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }, endReleaseDate)
    }

    fun onEndTime(view: View) {
        // Seeds endDate from the stored end time when there is one; otherwise the previous value
        // is kept.
        viewModel.endTime.value?.apply {
            endDate = DateUtils.str2Calendar("$this:00")
        }
        PickViewUtils.alertTimeDayWheelOption2(this,
                object : PickViewUtils.TimerPickerCallBack {
                    override fun onTimeSelect(date: String?, year: Int, month: Int, day: Int) {
                        MobClickUpDateHelper.setMobUpDate(this@TaskSettingActivity, MobClickUpDateHelper.EXTRA_70000059)
                        // Unlike release picks, end picks are stored with no checks in this
                        // activity.
                        endDate = viewModel.setPublishDate(date!!.dropLast(3), year, month, day)
                    }

                },
                (releaseDate.clone() as Calendar).apply {
                    add(Calendar.DAY_OF_MONTH, 1)
                },
                2, endDate)
    }

}
