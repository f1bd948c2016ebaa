/*
 * Row model for one book in ChooseBookModel's list; a tap opens SelectWeekActivity, passing the
 * parent's isPencil flag as "pencil" and the book bean as "data".
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.os.Bundle

import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectWeekActivity

class BookItemModel(val bean: ClassBookListBean, viewModel: ChooseBookModel) : ItemViewModel<ChooseBookModel>(viewModel) {

    val onClick = BindingCommand<Void>(BindingAction {
        viewModel.startActivity(SelectWeekActivity::class.java, Bundle().apply {
            // isPencil is read when the tap happens, so it reflects the value set by the parent's
            // latest getData call.
            putBoolean("pencil", viewModel.isPencil)
            putSerializable("data", bean)
        })
    })
}
