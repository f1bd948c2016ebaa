/*
 * Item view model for one option in the intelligent-grading time list, which works as a single
 * choice. The parent IntelligenceTaskModel keeps preIndex, the position of the last chosen item. A
 * click on another item unselects the old one, flips this one's flag, redraws both rows and moves
 * preIndex.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

/**
 *desc   ：智能批改作业时间List
 */
class TimeItemModel(val bean: TaskTimeBean,viewModel: IntelligenceTaskModel): ItemViewModel<IntelligenceTaskModel>(viewModel){


    val onClick = BindingCommand<Void>(
            BindingAction {

                viewModel.timeList.value!!.indexOf(this@TimeItemModel).let {

                    //非连续性点击切换选择项
                    if (it != viewModel.preIndex)
                    {
                        // preIndex must be a valid position in timeList, or this lookup throws.
                        viewModel.timeList.value!![viewModel.preIndex].bean.selected = false

                        bean.selected = !bean.selected

                        viewModel.timeAdapter.notifyItemChanged(viewModel.preIndex)

                        viewModel.timeAdapter.notifyItemChanged(it)

                        viewModel.preIndex = it
                    }
                }


            }
    )



}
