/*
 * Wraps one task message as a list row whose click opens the task detail through
 * DoubleResourceHelper, passing the parent SubmitTaskModel as the view control.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import com.zalsalix.civaonlineteacher.bean.message.TaskListBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.helper.DoubleResourceHelper

class TaskItemModel(val bean: TaskListBean, viewModel: SubmitTaskModel) : ItemViewModel<SubmitTaskModel>(viewModel) {
    /**
     * Only taskType "0" and "1" navigate, forwarding packageId and a ClassPackageListItemBean
     * whose packageType matches; any other value makes the click do nothing. The cast holds
     * because SubmitTaskModel extends BaseViewControl.
     */
    val onClick: BindingCommand<Void> = BindingCommand(BindingAction {
        when (bean.taskType) {
            "0" -> {
                DoubleResourceHelper.gotoTaskDetail(bean.packageId, viewModel as BaseViewControl, ClassPackageListItemBean().apply {
                    packageType = 0
                })
            }
            "1" -> {
                DoubleResourceHelper.gotoTaskDetail(bean.packageId, viewModel as BaseViewControl, ClassPackageListItemBean().apply {
                    packageType = 1
                })
            }
        }
    })
}
