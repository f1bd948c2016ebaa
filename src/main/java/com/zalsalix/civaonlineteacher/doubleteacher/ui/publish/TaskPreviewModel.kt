/*
 * Holds the preview list. setData flattens the selected tasks of each week that has any into row
 * models and sets the title from the type. remove drops a task from its week bean, and onConfirm
 * sends the edited beans on to the task-setting screen.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.bean.message.WeekItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskPreviewItemModel

import java.io.Serializable

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class TaskPreviewModel(app: Application) : BaseViewControl(app) {

    val taskAdapter: BindingRecyclerViewAdapter<TaskPreviewItemModel> = BindingRecyclerViewAdapter()
    val taskList: MutableLiveData<ArrayList<TaskPreviewItemModel>> = MutableLiveData()
    val taskItem: ItemBinding<TaskPreviewItemModel> = ItemBinding.of(BR.itemModel, R.layout.item_task_preview)

    val title = MutableLiveData<String>()


    var mBookBean: ClassBookListBean? = null
    var isHand = false
    var mBookWeekBean: BookWeekBean? = null
    /**
     * Each row carries the week position and the task's place among that week's selected tasks;
     * e.g. tasks a (selected), b and c (selected) in week 2 give rows (2,0,a) and (2,1,c).
     */
    fun setData(type: Int, bookBean: ClassBookListBean, data: BookWeekBean) {
        mBookBean = bookBean
        mBookWeekBean = data
        val list = ArrayList<TaskPreviewItemModel>()
        val weekNameList = data.weekNameList
        weekNameList.forEachIndexed { i, it ->
            if (it.selectWeekNum > 0) {
                val weekTaskList = it.weekTaskList
                weekTaskList?.filter { it.select }?.forEachIndexed { index, weekItemBean ->
                    list.add(TaskPreviewItemModel(i, index, weekItemBean, this))
                }
            }
        }
        taskList.value = list
        title.value = if (type == 0) "课后复习" else "课前预习"
    }

    val onConfirm = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            val bundle = Bundle()

            // Both beans are still null if setData never ran; they are passed as they are.
            bundle.putSerializable("bookWeekBean", this@TaskPreviewModel.mBookWeekBean as Serializable?)
            bundle.putSerializable("bookBean", this@TaskPreviewModel.mBookBean as Serializable?)
            startActivity(TaskSettingActivity::class.java, bundle)
        }
    })

    /**
     * Lowers the week's selectWeekNum and removes the task from its list only when that list is
     * mutable; taskList itself is not changed here.
     */
    fun remove(parentIndex: Int, item: TaskPreviewItemModel) {
        mBookWeekBean?.weekNameList?.get(parentIndex)?.apply {
            selectWeekNum--
            (weekTaskList as? MutableList<WeekItemBean>)?.remove(item.taskBean)
        }
    }
}
