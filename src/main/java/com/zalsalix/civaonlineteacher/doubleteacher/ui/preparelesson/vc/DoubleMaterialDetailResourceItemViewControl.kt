/*
 * Shows one resource of the material detail list. lookImgVisible is worked out once in init from
 * the bean's pic type. A click logs an analytics event and then opens the resource through
 * DoubleResourceHelper, using the parent's activity.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean
import com.zalsalix.civaonlineteacher.helper.DoubleResourceHelper
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper

class DoubleMaterialDetailResourceItemViewControl constructor(viewModel: DoubleMaterialDetailViewControl, bean: DoubleResourceDetailBean)
    : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel) {
    var bean: DoubleResourceDetailBean
    /**
     * Holds the parent's activity LiveData, not an Activity, so the activity is read at click
     * time.
     */
    val mContext=viewModel.activity
    val lookImgVisible = MutableLiveData<Boolean>()

    init {
        this.bean = bean
        // Computed only once, so later changes to bean.pic do not update the visibility.
        lookImgVisible.value = isVisivle
    }

    private val isVisivle: Boolean
        get() {
            // Only the seven listed types give true; for example "pdf" gives true, while "image"
            // or null gives false.
            when (bean.pic) {
                "365-excel",
                "pdf",
                "audio",
                "video",
                "powerpoint"
                ,"365-powerpoint"
                ,"365-word"->  {
                    return     true
                }
                else -> return false
            }
        }

    val itemClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            MobClickUpDateHelper.setMobUpDate(mContext.value, MobClickUpDateHelper.EXTRA_70000067)
            // Requires the parent's activity, bean.pic and bean.url to be non-null when the item
            // is clicked.
            DoubleResourceHelper.gotoActivity(viewModel.activity.value!!, this@DoubleMaterialDetailResourceItemViewControl.bean.pic!!, this@DoubleMaterialDetailResourceItemViewControl.bean.url!!, "")
        }
    })
}
