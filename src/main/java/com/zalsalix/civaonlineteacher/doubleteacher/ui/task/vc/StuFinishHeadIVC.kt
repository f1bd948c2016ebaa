/*
 * Item view model tied to a TaskDetailVC that only exposes its Completed bean to the layout, with
 * no commands or state of its own.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Completed

class StuFinishHeadIVC(viewModel: TaskDetailVC,val bean: Completed): ItemViewModel<TaskDetailVC>(viewModel) {
}
