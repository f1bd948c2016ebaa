/*
 * Wraps one NewMessage for the message screen. Its onClick command uses msg.type to choose which
 * list activity to open, and it opens that activity through the owning MessageViewControl.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import com.zalsalix.civaonlineteacher.bean.message.NewMessage
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.ClassNotifyActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.NotifyActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.SubmitTaskActivity

class NewMsgItemControl(val msg:NewMessage,viewControl: MessageViewControl):ItemViewModel<MessageViewControl>(viewControl) {
    val onClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // Type "0" opens SubmitTaskActivity, "1" opens ClassNotifyActivity and any other value
            // opens NotifyActivity. These codes are the reverse of toMsgList, where 0 opens
            // ClassNotifyActivity.
            when(msg.type){
                "0"->{
                    viewModel.startActivity(SubmitTaskActivity::class.java)
                }
                "1"->{
                    viewModel.startActivity(ClassNotifyActivity::class.java)
                }
                else->{
                    viewModel.startActivity(NotifyActivity::class.java)
                }
            }

        }

    })
}
