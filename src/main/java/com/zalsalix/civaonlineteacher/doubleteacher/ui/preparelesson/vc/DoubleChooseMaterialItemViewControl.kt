/*
 * Row view-model for one teaching material in the choose-material list. Tapping the row opens the
 * week-selection screen for that material. It passes the book id and the whole bean through the
 * parent view control's startActivity.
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

class DoubleChooseMaterialItemViewControl(viewModel:DoubleChooseMaterialViewControl,var bean:DoubleMaterialDetailBean)
    : ItemViewModel<DoubleChooseMaterialViewControl>(viewModel){

    /**
     * Holds the parent's activity LiveData instance itself, so the row sees whatever activity the
     * parent holds.
     */
    val mContent: MutableLiveData<Activity> = viewModel.activity

    val itemClick:BindingCommand<Void> = BindingCommand(object :BindingAction{
        override fun call() {

            val bundle=Bundle()
            // bookId must be set before a tap, since the !! throws NullPointerException when it is
            // null.
            bundle.putString(DoubleChooseMaterialWeekActvity.EXTRA_BOOKID,bean.bookId!!)
            bundle.putSerializable(DoubleChooseMaterialWeekActvity.EXTRA_MATERIAL,bean)
            viewModel.startActivity(DoubleChooseMaterialWeekActvity::class.java,bundle)
        }
    })

}
