/*
 * Item view model for one courseware row. It holds a VideoMaterialBean, and when the row's bound
 * click command fires it asks the parent CourseDetailModel to open a file review of that
 * material's picture and link.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

class CourseWareItemModel(val bean: VideoMaterialBean, viewModel: CourseDetailModel) : ItemViewModel<CourseDetailModel>(viewModel) {

    val onClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            viewModel.startFileReview(bean.pic,bean.link)
        }
    })

}
