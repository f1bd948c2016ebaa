/*
 * Backs the student completion screen for one task package by splitting a PackageAssignmentListRSP
 * into completed and incomplete item view models, shown by two adapters that share one item
 * binding. loadData must run first: it stores isPresent and packageId and publishes both lists,
 * and showUrge and the bulk-urge command read these afterwards. showUrge sets the visibility flag
 * for the bulk-urge control. The command sends one urge request for the stored package, using the
 * username kept in shared preferences.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Completed
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PackageAssignmentListRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 学生完成情况List
 */

class StudentFinishStateListVC(application: Application) : BaseViewControl(application) {

    var isCompleted = true

    val completedStudentList = SingleLiveEvent<List<ItemStudentTaskStateIVC>>()
    val incompleteStudentList = SingleLiveEvent<List<ItemStudentTaskStateIVC>>()

    val mContext = MutableLiveData<Activity>()

    val itemBinding: ItemBinding<ItemStudentTaskStateIVC> = ItemBinding.of(BR.itemViewModel, R.layout.item_student_task_state)
    val completedAdapter: BindingRecyclerViewAdapter<ItemStudentTaskStateIVC> = BindingRecyclerViewAdapter()
    val incompleteAdapter: BindingRecyclerViewAdapter<ItemStudentTaskStateIVC> = BindingRecyclerViewAdapter()

    val showAllUrge = ObservableField<Boolean>()

    var packageId: String = ""

    var isPresent = true


    fun loadData(isPresent: Boolean, bean: PackageAssignmentListRSP?, packageIdStr: String) {
        this.isPresent = isPresent
        this.packageId = packageIdStr
        // A null bean or a null sub-list leaves this list empty, so an empty list is still
        // published rather than nothing.
        var completedList = ArrayList<ItemStudentTaskStateIVC>()
        bean?.completedList?.mapTo(completedList) { completed: Completed ->
            ItemStudentTaskStateIVC(this, completed, true, true)
        }
        completedStudentList.value = completedList

        var incompleteList = ArrayList<ItemStudentTaskStateIVC>()
        bean?.unCompletedList?.mapTo(incompleteList) { completed: Completed ->
            ItemStudentTaskStateIVC(this, completed, false, isPresent)
        }
        incompleteStudentList.value = incompleteList


    }

    val allUrgeClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            // Falls back to an empty string when no username is stored.
            var urgeId = App.getInstance().spUtils.getString("username", "")

            // The analytics event is logged with the activity held in mContext before the request
            // is sent.
            MobClickUpDateHelper.setMobUpDate(mContext.value, MobClickUpDateHelper.EXTRA_70000061)
            TaskRepository.getInstance().urge(packageId, "", urgeId, object : CommonsSubscriber<Any>() {
                override fun onSuccess(t: Any?) {
                    showMsg("催促消息发送成功")
                }
            })
        }
    })

    fun showUrge(isTabOne: Boolean) {
        // True only when all three conditions hold. For example, the first tab with three
        // incomplete students and isPresent true gives true, while an unset or empty incomplete
        // list gives false.
        showAllUrge.set(if (isTabOne && incompleteStudentList.value != null && !incompleteStudentList.value!!.isEmpty() && isPresent) {
            true
        } else {
            false
        })
    }

}
