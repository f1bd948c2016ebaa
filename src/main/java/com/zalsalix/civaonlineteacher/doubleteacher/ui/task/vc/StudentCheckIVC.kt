/*
 * Item view model for one student row in the parent AllCheckVC list. It wraps a
 * ReportItemCompleted bean with a selection flag that starts true and flips on each click. It also
 * acts on the parent's shared voice comment: deleting it resets the parent's comment bean and
 * list, and playing it hands the parent's stored file path to RecordPlayer.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.annotation.SuppressLint
import android.databinding.ObservableField
import android.os.Handler
import android.view.View

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AllCommentBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ReportItemCompleted
import com.zalsalix.civaonlineteacher.utils.RecordPlayer

class StudentCheckIVC(viewModel: AllCheckVC, val bean: ReportItemCompleted) : ItemViewModel<AllCheckVC>(viewModel) {
    val isSelect = ObservableField<Boolean>().apply { set(true) }
    val clickSelect = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            isSelect.set(!isSelect.get()!!)
        }
    })

    val playingId: Int = 0x0001 // 默认id为1

    /**
     * 删除语音点评
     */
    fun delComment(view: View) {
        viewModel.commentBean = AllCommentBean()
        // Drops the final entry of the parent's stuList; when the list is null the removal is
        // skipped, but the adapter is still refreshed.
        viewModel.stuList.get()?.removeAt(viewModel.stuList.get()!!.size - 1)
        viewModel.adapter.notifyDataSetChanged()
        viewModel.showSubmit.set(true)
    }

    /**
     * 点击播放语音点评
     */
    fun playVoiceComment(view: View) {
        RecordPlayer.play(viewModel.commentBean.filePath, playingId, @SuppressLint("HandlerLeak") object : Handler() {})
    }
}
