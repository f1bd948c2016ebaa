/*
 * Same tap behaviour as BookItemModel, but bound to SearchBookModel: a tap opens
 * SelectWeekActivity with the search model's isPencil flag under "pencil" and the book bean under
 * "data".
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.os.Bundle

import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SearchBookModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectWeekActivity

class BookItemModel2(val bean: ClassBookListBean, viewModel: SearchBookModel) : ItemViewModel<SearchBookModel>(viewModel) {

    val onClick = BindingCommand<Void>(BindingAction {
        // The extra keys match those in BookItemModel, so SelectWeekActivity receives the same
        // extras whichever list started it.
        viewModel.startActivity(SelectWeekActivity::class.java, Bundle().apply {
            putBoolean("pencil", viewModel.isPencil)
            putSerializable("data", bean)
        })
    })
}
