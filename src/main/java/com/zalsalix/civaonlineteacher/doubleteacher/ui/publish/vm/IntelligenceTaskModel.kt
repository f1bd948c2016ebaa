/*
 * Holds the preparation times offered for a task and opens TaskSettingActivity with the one
 * chosen. getData wraps each TaskTimeBean in a TimeItemModel, sets the selected flags, records the
 * selected position in preIndex and publishes the list through timeList. Both launch commands pass
 * classInfo and the full prepareCourseList along with a task bean, then finish the current screen.
 * The hand command sends a newly built bean flagged isHand instead of a listed one.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.TaskSettingActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo

import java.util.ArrayList

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class IntelligenceTaskModel(app: Application) : BaseViewControl(app) {

    /**
     * When this is set, getData selects the entries whose preparingId equals this bean's
     * preparingId instead of the first entry.
     */
    var lastBean: TaskTimeBean? = null

    val classInfo = MutableLiveData<ClassInfo>()

    val timeList = MutableLiveData<List<TimeItemModel>>()
    val timeAdapter: BindingRecyclerViewAdapter<TimeItemModel> = BindingRecyclerViewAdapter()
    val timeItem: ItemBinding<TimeItemModel> = ItemBinding.of(BR.itemModel, R.layout.item_task_time)

    /**
     * Position in timeList of the selected entry; confirmClick reads the bean at this index.
     */
    var preIndex = 0
    var prepareCourseList: ArrayList<TaskTimeBean>? = null

    fun getData(times: ArrayList<TaskTimeBean>) {
        prepareCourseList = times
        val arrayList = ArrayList<TimeItemModel>()
        // Select the first entry, or the one matching the previously chosen course
        times.forEachIndexed { index, taskTimeBean ->
            if (lastBean == null) {
                preIndex = 0
                taskTimeBean.selected = (index == 0)
            } else {
                // If no entry matches, none is selected and preIndex keeps its earlier value. If
                // several entries match, each one is selected and preIndex ends at the last of
                // them.
                if (taskTimeBean.preparingId == lastBean!!.preparingId) {
                    this.preIndex = index
                    taskTimeBean.selected = true
                } else {
                    taskTimeBean.selected = false
                }
            }
            arrayList.add(TimeItemModel(taskTimeBean, this))
        }
        timeList.value = arrayList
    }

    val handClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        startActivity(TaskSettingActivity::class.java, Bundle().apply {
            // Builds a new bean with a fixed label as its start time and isHand set, instead of
            // taking one from the list.
            putSerializable("taskBean", TaskTimeBean(preparingStartTime = "\u624b\u52a8\u9009\u62e9\u4efb\u52a1", isHand = true))
            putSerializable("classInfo", classInfo.value)
            putSerializable("prepareCourse", prepareCourseList)
        })
        finish()
    })

    val confirmClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        startActivity(TaskSettingActivity::class.java, Bundle().apply {
            // Requires getData to have published a list that contains index preIndex; a null list,
            // or one that is too short, throws here.
            putSerializable("taskBean", timeList.value!![preIndex].bean)
            putSerializable("classInfo", classInfo.value)
            putSerializable("prepareCourse", prepareCourseList)
        })
        finish()
    })

    val close = BindingCommand<Void>(BindingAction {
        finish()
    })
}
