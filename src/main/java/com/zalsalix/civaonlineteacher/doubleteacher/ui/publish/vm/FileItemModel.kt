/*
 * Row model for one teaching-resource file in UnitDetailModel's list; a tap hands the file's pic
 * and url to the parent's startFileReview. The row only forwards these two values, and the parent
 * decides what happens with them.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import com.zalsalix.civaonlineteacher.bean.message.TeachResFileBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.UnitDetailModel

class FileItemModel(val fileBean: TeachResFileBean, viewModel: UnitDetailModel) : ItemViewModel<UnitDetailModel>(viewModel) {

    val onClick = BindingCommand<Void>(BindingAction {
        viewModel.startFileReview(fileBean.pic, fileBean.url)
    })

}
