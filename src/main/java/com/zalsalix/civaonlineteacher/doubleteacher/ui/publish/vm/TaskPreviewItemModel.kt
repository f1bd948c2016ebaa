/*
 * Item view model for one task row in the work preview. onDelClick finds this item in the parent's
 * taskList and removes it there. It then tells taskAdapter that the position was removed, and
 * passes parentIndex and this item to the parent's remove. onClick has an empty action.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import com.zalsalix.civaonlineteacher.bean.message.WeekItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.TaskPreviewModel

/**
 *desc   ：作业预览页面Item ViewHodel
 */
class TaskPreviewItemModel(parentIndex: Int,index: Int,val taskBean: WeekItemBean,viewModel: TaskPreviewModel): ItemViewModel<TaskPreviewModel>(viewModel){


    val onDelClick = BindingCommand<Void>(
            BindingAction {

                viewModel.taskList.value!!.indexOf(this@TaskPreviewItemModel).let {

                    // removeAt runs before notifyItemRemoved so the adapter sees the shorter list
                    // when it updates positions.
                    viewModel.taskList.value!!.removeAt(it)

                    viewModel.taskAdapter.notifyItemRemoved(it)

                    // remove is called after the list and adapter are updated, so the parent acts
                    // on an already shortened taskList.
                    viewModel.remove(parentIndex,this@TaskPreviewItemModel)

                }

            }
    )

    val onClick = BindingCommand<Void>(
            BindingAction {

            }
    )


}
