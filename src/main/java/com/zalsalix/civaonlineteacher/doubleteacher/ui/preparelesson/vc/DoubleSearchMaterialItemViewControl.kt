/*
 * Row model for one search result. A tap flips the parent's saveKeyWordOb, then opens
 * DoubleChooseMaterialWeekActvity with the book id and the whole bean.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoubleChooseMaterialWeekActvity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialDetailBean

class DoubleSearchMaterialItemViewControl constructor(viewModel: DoubleSearchMaterialViewControl, var bean: DoubleMaterialDetailBean) : ItemViewModel<DoubleSearchMaterialViewControl>(viewModel) {

    val mContent: MutableLiveData<Activity> = viewModel.activity

    val itemClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // Flipping the value instead of setting true makes every tap a change that observers
            // see. A null value becomes true.
            viewModel.saveKeyWordOb.value = viewModel.saveKeyWordOb.value != true
            var bundle = Bundle()
            // A null bookId makes the tap throw. The bean travels as a Serializable extra and
            // carries the class fields stamped during search.
            bundle.putString(DoubleChooseMaterialWeekActvity.EXTRA_BOOKID, bean.bookId!!)
            bundle.putSerializable(DoubleChooseMaterialWeekActvity.EXTRA_MATERIAL, bean)
            viewModel.startActivity(DoubleChooseMaterialWeekActvity::class.java, bundle)
        }
    })
}
