/*
 * Item view model for one week-content task in the week selection list. onWeekClick shows a notice
 * when the parent is in pencil mode. Otherwise it opens the task list through GoToTaskListHelper,
 * with a clue flag and type derived from weekBean.isClue. onClick does not change select itself.
 * It moves the parent's weekContentCount and weekCount by one to match the current flag, then asks
 * the parent to refresh the group named by parentTag.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.util.Log

import com.zalsalix.civaonlineteacher.bean.message.WeekItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectWeekModel
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper

/**
 *desc   ：选择周内容  item ViewHodel
 */
class WeekContentItemModel(val weekBean: WeekItemBean, viewModel: SelectWeekModel) : ItemViewModel<SelectWeekModel>(viewModel) {

    val onWeekClick = BindingCommand<Void>(
        BindingAction {
            var is_clue = ""
            // In pencil mode the task is view-only, so only the message "this task is a view-type
            // task" is shown and no navigation happens.
            if (viewModel.isPencil){
                viewModel.showMsg("此任务为查看型任务")
            }
            else{
                // isClue "1" gives type 1 with is_clue left empty, and "0" gives type 2 with
                // is_clue "2". Any other value, null included, gives type 2 with is_clue empty.
                var type = if (weekBean.isClue == "1"){
                    is_clue = ""
                    1
                }else if (weekBean.isClue == "0"){
                    is_clue = "2"
                    2
                }else{
                    2
                }
                // mContext.value is passed as it stands, so the helper receives whatever context
                // the parent holds at click time.
                GoToTaskListHelper.gotoTaskList(viewModel.mContext.value, weekBean.taskId,
                        is_clue, weekBean.taskName, type,"")

            }
        }
    )

    val onClick = BindingCommand<Void>(
            BindingAction {

                if (weekBean.select) {
                    // With select true both counts go up by one, and with false both go down by
                    // one; weekCount must hold a value, or the !! throws.
                    viewModel.weekContentCount++
                    viewModel.weekCount.value = viewModel.weekCount.value!! + 1
                } else {
                    viewModel.weekContentCount--
                    viewModel.weekCount.value = viewModel.weekCount.value!! - 1
                }

                // parentTag must be non-null, or the !! throws; the same tag is written to the log
                // below.
                viewModel.notifyItemChanged(weekBean.parentTag!!)

                Log.e("TAG", "index->" + weekBean.parentTag + ",checked->" + weekBean.select)
            }
    )

    fun checkChanged(checked: Boolean) {


    }

}
