/*
 * Backs one row of the week picker with a BookWeekListBean. Its click command moves the single
 * selection from the parent model's preSelect row to this row. It then refreshes both rows in the
 * adapter and asks the parent to reload data for the chosen week.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import com.zalsalix.civaonlineteacher.bean.message.BookWeekListBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectWeekModel

class WeekItemModel(val weekBean: BookWeekListBean, viewModel: SelectWeekModel)
    :ItemViewModel<SelectWeekModel>(viewModel){
    val onClick = BindingCommand<Void>(object :BindingAction{
        override fun call() {
            // The row index comes from the parent's current weekList, so it follows any reordering
            // of that list.
            val position = viewModel.weekList.value!!.indexOf(this@WeekItemModel)
            // Tapping the row that is already selected changes nothing and triggers no reload.
            if (viewModel.preSelect == position)
                return
            weekBean.selected = true
            viewModel.weekAdapter.notifyItemChanged(position)
            // preSelect must still hold the old index here, which is why it is updated only after
            // both rows are refreshed.
            viewModel.weekList.value!![viewModel.preSelect].weekBean.selected = false
            viewModel.weekAdapter.notifyItemChanged(viewModel.preSelect)
            viewModel.preSelect = position
            // A null isClue is sent as "0".
            viewModel.resetData(weekBean.index,weekBean.isClue?:"0")
        }

    })
}
