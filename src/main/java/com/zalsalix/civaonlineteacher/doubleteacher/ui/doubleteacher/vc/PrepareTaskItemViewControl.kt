/*
 * Turns one task package bean into the texts its row shows and a click that opens the matching
 * screen, passing the bean on in the extras.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc

import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.OverTaskDetailActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskReportActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Assignment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean

/**
 * One finished task package awaiting review on the double-teacher home tab (item_prepare_task).
 */
class PrepareTaskItemViewControl(viewModel: DoubleTeacherViewControl, val bean: ClassPackageListItemBean) : ItemViewModel<DoubleTeacherViewControl>(viewModel) {
    /**
     * Built once from the bean: finishStuNum 12 and totalStuNum 40 give "已完成12/40".
     */
    val completeNum = MutableLiveData<String>().apply { value = "已完成" + bean.finishStuNum + "/" + bean.totalStuNum }
    /**
     * Shows the end time when there is one and falls back to the creation date when endTimeStr is
     * empty.
     */
    val tasktime = MutableLiveData<String>().apply { value = if (bean.endTimeStr.isNotEmpty()) bean.endTimeStr else bean.createDateStr }
    val taskContent = MutableLiveData<String>().apply { value = bean.className }
    /**
     * The class line is shown only when className is not empty.
     */
    val isVisible = MutableLiveData<Boolean>().apply { value = bean.className.isNotEmpty() }

    //item点击的事件: the package is finished, so it opens its report (pencil packages) or its detail
    val itemClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        if (bean.packageType == 1) {
            // The report screen takes an Assignment, so the package is wrapped in one carrying its
            // title, and isBitouPage is set to true for it.
            val task = Assignment()
            task.taskName = bean.title
            task.packBean = bean
            viewModel.startActivity(TaskReportActivity::class.java, Bundle().apply { putSerializable("taskBean", task); putBoolean("isBitouPage", true) })
        } else {
            viewModel.startActivity(OverTaskDetailActivity::class.java, Bundle().apply { putSerializable("classPackageItem", bean) })
        }
    })
}
