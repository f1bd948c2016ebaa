/*
 * Holds one NotifyBean for a notification row, together with the NotifyControl that created it. It
 * exposes an onClick BindingCommand that the row layout can bind to.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import com.zalsalix.civaonlineteacher.bean.message.NotifyBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

class NotifyItemControl(val bean:NotifyBean,viewControl: NotifyControl):ItemViewModel<NotifyControl>(viewControl) {
    val onClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
        }

    })
}
