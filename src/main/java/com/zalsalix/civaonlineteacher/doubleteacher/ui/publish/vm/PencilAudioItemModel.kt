/*
 * Row model for one recorded audio in PencilWorkModel's audio list: one command asks the parent to
 * remove this row, and the other plays the bean's mediaUrl through RecordPlayer.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel
import com.zalsalix.civaonlineteacher.utils.RecordPlayer

import java.util.ArrayList

class PencilAudioItemModel(val audioBean: TaskMediaBean, viewModel: PencilWorkModel) : ItemViewModel<PencilWorkModel>(viewModel) {

    val delVoice = BindingCommand<Void>(BindingAction {
        viewModel.removeAudio(this)
    })
    val playVoice = BindingCommand<Void>(BindingAction {
        // The row's position in the parent's audioList is passed to the player. If the list is
        // null the index falls back to 0, and if this row is not found in the list the index is
        // -1.
        val index = (viewModel.audioList.value as ArrayList<*>?)?.indexOf(this) ?: 0
        audioBean.mediaUrl?.let {
            RecordPlayer.play(it, index, PlayRecordHandler(object : IRecordCallBack {
                override fun readTime(time: Int) {

                }

                override fun end() {

                }
            }))
        }
    })
}
