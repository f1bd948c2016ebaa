/*
 * Item view model for one picture slot in the pencil-writing work list, with both commands acting
 * on the shared PencilWorkModel. add only raises the parent's addPic flag and leaves the picking
 * to whatever observes it. delClick finds this item's position in the parent's picList and removes
 * it. When the parent reports the list as full, it also calls addEmptyPic after the removal.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel

/**
 *desc   ：铅笔写字作业itemViewModel
 */
class PencilPicItemModel(val picBean: TaskMediaBean,viewModel: PencilWorkModel): ItemViewModel<PencilWorkModel>(viewModel){

    val add = BindingCommand<Void>(
            BindingAction {
                viewModel.addPic.value = true
            }
    )

    val delClick = BindingCommand<Void>(
            BindingAction {

                // isFullPic must already hold a value, or the !! throws; if picList is null,
                // neither branch does anything.
                if (viewModel.isFullPic.value!!){
                    viewModel.picList.value?.let {
                        // indexOf gives -1 when this item is not in picList, and that -1 is passed
                        // to removePic unchanged.
                        val index = it.indexOf(this@PencilPicItemModel)

                        viewModel.removePic(index)

                        viewModel.addEmptyPic()
                    }

                }
                else
                {
                    viewModel.picList.value?.let {
                        val index = it.indexOf(this@PencilPicItemModel)

                        viewModel.removePic(index)
                    }

                }



            }
    )
}
