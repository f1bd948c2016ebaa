/*
 * Item view model for one student's row under a StudentFinishStateListVC; it exposes the Completed
 * record, two nullable display flags and a click command to the layout.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Completed

/**
 * isFinish defaults to false and isShow to true, but both are nullable, so a caller can still pass
 * null and the layout must tolerate it.
 */
class ItemStudentTaskStateIVC(viewModel: StudentFinishStateListVC,val bean: Completed,val isFinish:Boolean? = false,val isShow:Boolean? = true): ItemViewModel<StudentFinishStateListVC>(viewModel) {
    val click: BindingCommand<Void> = BindingCommand<Void>(BindingAction {

    })
}
