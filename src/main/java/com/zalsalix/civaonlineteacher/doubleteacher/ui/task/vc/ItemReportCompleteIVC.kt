/*
 * Item view model for one completed student's row on the task report page. On construction it
 * turns the student's audio comments into Video entries and sets showLsdp. On the bitou page
 * showLsdp follows isHaveComment == 1; otherwise it is true unless the task type is 12.
 * commentClick logs an analytics event and refuses type-12 tasks with a message. Otherwise it
 * opens the pen or the ordinary comment activity, passing package, task and student identifiers in
 * a Bundle.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.os.Bundle

import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ReportItemCompleted
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.OrdinaryTaskResultCommentActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.PenTaskResultCommentActivity
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper

class ItemReportCompleteIVC(val reportVC: TaskReportVC, val bean: ReportItemCompleted) : ItemViewModel<TaskReportVC>(reportVC) {

    val mediatype_Audio = ObservableArrayList<Video>()
    val showLsdp = ObservableField<Boolean>()

    init {
        // A null commentAudio leaves mediatype_Audio empty. Each entry's duration goes from
        // seconds to milliseconds, so 12 becomes 12000, and a null resourceTime stays null.
        val audioSiblingList = bean.commentAudio?.map {
            Video().also { video ->
                video.mediaKey = it.mediaKey
                // 秒转毫秒
                video.resourceTime = it.resourceTime?.let { time -> time.toLong() * 1000 }
            }
        }
        mediatype_Audio.addAll(audioSiblingList ?: ArrayList())
        if (viewModel.isBitouPage) {
            showLsdp.set(bean.isHaveComment == 1)
        } else {
            // 任务类型 12 为查看型任务
            showLsdp.set(reportVC.taskBean.get()?.taskType != 12)
        }
    }

    /**
     * 点评
     */
    val commentClick = BindingCommand<Void>(BindingAction {
        // The event is logged before the task-type check, so refused clicks are counted too.
        MobClickUpDateHelper.setMobUpDate(reportVC.mContext.value, MobClickUpDateHelper.EXTRA_70000063)
        if (reportVC.taskBean.get()?.taskType == 12) {
            reportVC.showMsg("此任务为查看型任务")
            return@BindingAction
        }
        var bundle = Bundle()
        // The safe calls put null values into the Bundle when taskBean or packBean is missing,
        // rather than failing.
        bundle.putString("classPackageId", viewModel.taskBean?.get()?.packBean?.packageId)
        bundle.putString("classTaskId", viewModel.taskBean?.get()?.classTaskId)
        bundle.putString("studentId", bean.stuId)
        bundle.putString("stuName", bean.userName)
        bundle.putString("stuHeaderUrl", bean.headKey)
        bundle.putString("myTaskId", bean.myTaskId)
        if (reportVC.isBitouPage) {
            reportVC.startActivity(PenTaskResultCommentActivity::class.java, bundle)
        } else {
            reportVC.startActivity(OrdinaryTaskResultCommentActivity::class.java, bundle)
        }
    })
}
