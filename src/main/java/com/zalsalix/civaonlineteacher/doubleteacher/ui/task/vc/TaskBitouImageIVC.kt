/*
 * Item view model for one BitouResource entry, giving the row access to its parent TaskBitouVC.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.BitouResource

class TaskBitouImageIVC(viewModel: TaskBitouVC, val bean: BitouResource) : ItemViewModel<TaskBitouVC>(viewModel){

}
