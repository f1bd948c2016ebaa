/*
 * Backs one clickable row. setMutableData copies an ItemViewBean into observable fields for data
 * binding and keeps the target activity and bundle. clickCommonmd later uses those to start the
 * target activity from the current foreground activity. setMutableData must run before a click,
 * otherwise the target is still null.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.vc

import android.app.Application
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.os.Bundle

import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.data.bean.ItemViewBean

class MutableItemViewControl(application: Application) : BaseViewControl(application) {
    /*---------------------------model----------------------------------*/
    val leftIcon = ObservableInt()
    val leftText = ObservableField<String>()
    val rightText = ObservableField<String>()
    /*---------------------------binding命令----------------------------------*/
    var clickCommonmd: BindingCommand<*>? = BindingCommand<Any>(object : BindingAction {

        override fun call() {
            // Reads targetAcivity and bundle when the click happens, so the values from the latest
            // setMutableData call apply.
            IntentUtils.startActivity(AppManager.getInstance().currentActivity(), targetAcivity, bundle)
        }
    })
    /*---------------------------邏輯----------------------------------*/
    var targetAcivity: Class<*>? = null
    var bundle: Bundle? = null

    fun setMutableData(itemViewBean: ItemViewBean) {
        // A null icon becomes 0, which is the same value an unset ObservableInt holds.
        leftIcon.set(itemViewBean.icon ?: 0)
        leftText.set(itemViewBean.leftText)
        rightText.set(itemViewBean.rightText)
        targetAcivity = itemViewBean.targetClass
        // Stores a reference to the bean's bundle, so later changes to that bundle also show up in
        // the launched intent.
        bundle = itemViewBean.bundle
    }
}
