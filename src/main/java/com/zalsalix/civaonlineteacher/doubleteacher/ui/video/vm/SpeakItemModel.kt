/*
 * Item view model for one speak-video row that wraps a VideoMaterialBean and is tied to a parent
 * CourseDetailModel, so the row's layout can bind to the bean's fields and to the click command.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

class SpeakItemModel(val bean: VideoMaterialBean, viewModel: CourseDetailModel) : ItemViewModel<CourseDetailModel>(viewModel) {

     val onClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
        }
    })

}
