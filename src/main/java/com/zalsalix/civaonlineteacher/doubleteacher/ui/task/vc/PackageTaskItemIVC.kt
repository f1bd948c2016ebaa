/*
 * Item view model for one class task package on the TaskMainVC list. It builds a receiver label
 * when constructed, routes clicks to a screen chosen by finish status and package type, and
 * deletes the package through TaskRepository before reloading the OVER page.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.databinding.ObservableField
import android.os.Bundle

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.OverTaskDetailActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.PresentTaskDetailActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskBitouActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskReportActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.WaitTaskDetailActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Assignment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository

import io.reactivex.functions.Consumer

class PackageTaskItemIVC(viewModel: TaskMainVC, val bean: ClassPackageListItemBean) : ItemViewModel<TaskMainVC>(viewModel) {
    /**
     * For example, className "A1" with cl2 "0" gives "A1(全部学生)", and any other cl2 with
     * totalStuNum 30 gives "A1(30个学生)".
     */
    val receiveStr = if (bean.cl2 == "0") bean.className + "(全部学生)" else bean.className + "(" + bean.totalStuNum + "个学生)"
    val receiveStudent: ObservableField<String> = ObservableField<String>().apply {
        // The label is also written back into the bean, so the serialized bean handed to detail
        // screens carries it.
        bean.receiveStr = receiveStr
        set(receiveStr)
    }

    //item点击的事件
    val itemClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // This Assignment is only used by the packageType 1 branches of statuses 2 and 3, which
        // open TaskReportActivity with it.
        val task = Assignment()
        task.taskName = bean.title
        task.packBean =bean
        // Status 1 opens TaskBitouActivity or WaitTaskDetailActivity, status 2 opens the report or
        // PresentTaskDetailActivity, and status 3 opens the report or OverTaskDetailActivity, with
        // packageType 1 picking the first of each pair. Any other status does nothing.
        when (bean.finishStatus) {
            1 -> {
                if (bean.packageType == 1) {
                    viewModel.startActivity(TaskBitouActivity::class.java, Bundle().apply { putSerializable("classPackageItem", bean) })
                } else {
                    viewModel.startActivity(WaitTaskDetailActivity::class.java, Bundle().apply { putSerializable("classPackageItem", bean) })
                }
            }
            2 -> {
                //进行中的任务包
                if (bean.packageType == 1) {
                    // The report screen receives the wrapped Assignment under "taskBean" instead
                    // of the package, and isBitouPage is set to true.
                    viewModel.startActivity(TaskReportActivity::class.java, Bundle().apply { putSerializable("taskBean", task) ;putBoolean("isBitouPage",true)})
                } else {
                    viewModel.startActivity(PresentTaskDetailActivity::class.java, Bundle().apply { putSerializable("classPackageItem", bean) })
                }
            }
            3 -> {
                //已经完成的任务包
                if (bean.packageType == 1) {
                    viewModel.startActivity(TaskReportActivity::class.java, Bundle().apply { putSerializable("taskBean", task);putBoolean("isBitouPage",true) })
                } else {
                    viewModel.startActivity(OverTaskDetailActivity::class.java, Bundle().apply { putSerializable("classPackageItem", bean) })
                }
            }
        }
    })
    //item进行删除的事件
    val deleteClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // The loading indicator is shown before the request, and the second callback passed below
        // dismisses it.
        viewModel.showLoading()
        // Only this item's packageId is sent, wrapped in a one-element list.
        TaskRepository.getInstance().deletePackageByPackageList(arrayListOf(bean.packageId), Consumer {
            viewModel.showMsg("删除成功")
            // After a successful delete, the OVER page is reloaded with the flag true.
            viewModel.loadPackageData(PageType.OVER, true)
        }, { viewModel.dismissLoading() })
    })
}
