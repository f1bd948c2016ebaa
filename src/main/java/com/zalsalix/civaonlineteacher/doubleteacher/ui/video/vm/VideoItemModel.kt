/*
 * Item view model for one teaching-video row that wraps a TeachVideoBean. Clicking the row tells
 * the parent CourseDetailModel to switch to this video, identified by its position in teachList.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import com.zalsalix.civaonlineteacher.bean.TeachVideoBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

class VideoItemModel(val bean: TeachVideoBean, viewModel: CourseDetailModel) : ItemViewModel<CourseDetailModel>(viewModel) {
    val onClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            // The equality lookup gives -1 if this item is absent from the list, and the !! throws
            // if teachList is unset.
            val index = viewModel.teachList.value!!.indexOf(this@VideoItemModel)
            viewModel.changeTeachVideo(index)
        }
    })

}
