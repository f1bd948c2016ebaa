/*
 * Holds one search-result resource. A click opens the resource through DoubleResourceHelper and
 * then toggles the parent's saveKeyWordOb.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean
import com.zalsalix.civaonlineteacher.helper.DoubleResourceHelper

class HotTeacherSearchResourceItemViewControl(viewModel: HotTeacherSearchResourceViewControl, var bean: DoubleResourceDetailBean) : ItemViewModel<HotTeacherSearchResourceViewControl>(viewModel) {
    val mContext=viewModel.activity
    val itemClick=BindingCommand<Void>(object:BindingAction{
        override fun call() {
            val current=this@HotTeacherSearchResourceItemViewControl.bean
            // The bean is read when the click happens, so a reassigned bean is used. The parent's
            // activity, the bean's pic and the bean's url must all be non-null here.
            DoubleResourceHelper.gotoActivity(viewModel.activity.value!!,current.pic!!,current.url!!,"")
            // The value flips on every click (null or false becomes true), so observers of the
            // parent see a change each time a result is opened.
            viewModel.saveKeyWordOb.value=viewModel.saveKeyWordOb.value!=true
        }
    })
}
