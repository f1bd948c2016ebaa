/*
 * Item view model for one student row in the selection list. A click flips bean.selected and keeps
 * the parent's studentCount and allChecked in step. Deselecting always clears allChecked.
 * Selecting sets allChecked when the count equals the list size, so with 29 of 30 selected, one
 * more click gives 30 and true. The row is then redrawn through studentAdapter.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import com.zalsalix.civaonlineteacher.bean.message.StudentInfo
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectStudentModel

/**
 *desc   ：学生列表Item子类
 */
class StudentItemModel(val bean: StudentInfo,viewModel: SelectStudentModel):ItemViewModel<SelectStudentModel>(viewModel){

    val onClick = BindingCommand<Void>(
            BindingAction {
                if (bean.selected){
                    bean.selected = false
                    // studentCount must already hold a value, or the !! throws.
                    viewModel.studentCount.value = viewModel.studentCount.value!! - 1
                    viewModel.allChecked.value = false
                }
                else{
                    bean.selected = true
                    viewModel.studentCount.value = viewModel.studentCount.value!! + 1
                    // studentList must be non-null for the size comparison.
                    viewModel.allChecked.value = viewModel.studentCount.value ==
                            viewModel.studentList.value!!.size
                }

                // indexOf gives -1 when this item is not in studentList, and that value goes to
                // notifyItemChanged as is.
                viewModel.studentList.value!!.indexOf(this@StudentItemModel).let {

                    viewModel.studentAdapter.notifyItemChanged(it)

                }
            }
    )

}
