/*
 * Row view-model for one week of a chosen material. It shows a label built from the week index and
 * unit name. On tap, it merges material-level fields from the parent's materialBean with this
 * row's week fields into a DoublePrepareConfirmBean, then opens the material detail screen with
 * that bean.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoubleMaterialDetailActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialWeekDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean

class DoubleChooseWeekItemViewControl(viewModel:DoubleChooseWeekViewControl,var bean: DoubleMaterialWeekDetailBean):
    ItemViewModel<DoubleChooseWeekViewControl>(viewModel){

    val weekName:MutableLiveData<String> = MutableLiveData()

    init {
        // For weekIndex 3 and unitName "Animals" the label is "week3 Animals"; a null value prints
        // as "null".
        weekName.value="week${bean.weekIndex} ${bean.unitName}"
    }

    val itemClick:BindingCommand<Void> = BindingCommand(object :BindingAction{
        override fun call() {
            //跳转教材详情界面

            val bundle=Bundle()
            // This local bean shadows the constructor property, so the row's own fields below are
            // reached through the qualified this.
            val bean=DoublePrepareConfirmBean()
            // If the parent's materialBean is unset, all of these material fields become null.
            bean.bookId=viewModel.materialBean.value?.bookId
            bean.classId=viewModel.materialBean.value?.classId
            bean.className=viewModel.materialBean.value?.className
            bean.materialName=viewModel.materialBean.value?.bookName
            bean.classAppId=viewModel.materialBean.value?.classAppId
            bean.picUrl=viewModel.materialBean.value?.pictureURL
            bean.planId=this@DoubleChooseWeekItemViewControl.bean.planId
            bean.weekId=this@DoubleChooseWeekItemViewControl.bean.weekId
            bean.weekNum=this@DoubleChooseWeekItemViewControl.bean.weekIndex
            bean.target=this@DoubleChooseWeekItemViewControl.bean.target

            bundle.putSerializable(DoublePrepareConfirmActivity.EXTRAL_CONFIRM_BEAN,bean)
            viewModel.startActivity(DoubleMaterialDetailActivity::class.java,bundle)
        }
    })

}
