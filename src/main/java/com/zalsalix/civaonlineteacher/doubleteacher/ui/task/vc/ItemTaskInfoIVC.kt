/*
 * Item view model for one Assignment in a task detail list, whose click chooses a destination from
 * the parent's current package finish status. Status 1 opens the task list through
 * GoToTaskListHelper, and 2 or 3 open the task report with the assignment serialized into the
 * Bundle.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.os.Bundle

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskReportActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Assignment
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper

class ItemTaskInfoIVC(viewModel: TaskDetailVC, val bean: Assignment): ItemViewModel<TaskDetailVC>(viewModel) {
    val itemClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // The parent's package is copied into the assignment first, so the Assignment serialized
        // for TaskReportActivity below carries it.
        bean.packBean = viewModel.packBean.get()
        // A null finishStatus or any value other than 1, 2 or 3 makes the click do nothing.
        val finishStatus = viewModel.packBean.get()?.finishStatus
        when (finishStatus) {
            1 -> {
                val isclue = bean.isclue
                var isReview = ""
                // These defaults apply when isclue is neither "0" nor "1": isReview stays "" and
                // taskType stays 2.
                var taskType = 2
                // For example, isclue "0" gives isReview "2" with taskType 2, and isclue "1" gives
                // isReview "" with taskType 1.
                when(isclue){
                    "0"->{
                        isReview = "2"
                        taskType =2
                    }
                    "1"->{
                        isReview = ""
                        taskType =1
                    }
                }
                GoToTaskListHelper.gotoTaskList(viewModel.mContext.value, bean.taskId, isReview, bean.taskName, taskType, "")
            }
            2 -> {
                viewModel.startActivity(TaskReportActivity::class.java, Bundle().apply { putSerializable("taskBean", bean) })
            }
            3 -> {
                viewModel.startActivity(TaskReportActivity::class.java, Bundle().apply { putSerializable("taskBean", bean) })
            }
        }
    })
}
