/*
 * Item view model for one selectable material row that wraps a VideoMaterialBean. Its checkbox
 * command tells the parent CourseDetailModel which row changed, using the row's position in
 * materialList. Its click command opens the material's file review through the same parent.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import android.util.Log

import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

class MaterialItemModel(val bean: VideoMaterialBean, viewModel: CourseDetailModel) : ItemViewModel<CourseDetailModel>(viewModel) {

    val onCbClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            Log.e("TAG", bean.select.toString())
            // The position is found by equality in the parent's list, so it is -1 if this item is
            // not in the list; the !! throws if materialList holds no value.
            val index = viewModel.materialList.value!!.indexOf(this@MaterialItemModel)
            viewModel.notifyMaterialChanged(index)

        }
    })
    val onClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            viewModel.startFileReview(bean.pic,bean.link)
        }
    })
}
