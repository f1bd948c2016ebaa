/*
 * Holds one famous-teacher resource in the list. A click passes the parent's activity, the bean's
 * pic and the bean's url to DoubleResourceHelper.gotoActivity.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean
import com.zalsalix.civaonlineteacher.helper.DoubleResourceHelper

class HotTeacherlResourceItemViewControl(viewModel: HotTeacherResourceViewControl, var bean: DoubleResourceDetailBean) : ItemViewModel<HotTeacherResourceViewControl>(viewModel) {
    val mContext=viewModel.activity
    val itemClick=BindingCommand<Void>(object:BindingAction{
        override fun call() {
            // The bean is read at click time. The activity, pic and url must all be non-null, or
            // the !! throws.
            val current=this@HotTeacherlResourceItemViewControl.bean
            // Unlike the search item, this click does not touch any keyword LiveData on the
            // parent.
            DoubleResourceHelper.gotoActivity(viewModel.activity.value!!,current.pic!!,current.url!!,"")
        }
    })
}
