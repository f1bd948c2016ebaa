/*
 * Wraps one video material as a list item whose click command hands the material's pic and link to
 * the parent CourseDetailModel's file review.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

class AcrossTeachItemViewModel(val bean: VideoMaterialBean, viewModel: CourseDetailModel):ItemViewModel<CourseDetailModel>(viewModel) {
    /**
     * The action captures bean, so each item's click forwards that item's own pic and link.
     */
    val onClick=BindingCommand<Void>(BindingAction { viewModel.startFileReview(bean.pic,bean.link) })
}
