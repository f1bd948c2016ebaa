/*
 * Supplies the notification list. notifyList holds NotifyItemControl rows, and notifyAdapter and
 * notifyItemBinding show them with the item_new_notify layout.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.NotifyBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class NotifyControl(app:Application):BaseViewControl(app) {
    val notifyList = MutableLiveData<List<NotifyItemControl>>()
    val notifyAdapter = BindingRecyclerViewAdapter<NotifyItemControl>()
    val notifyItemBinding: ItemBinding<NotifyItemControl> = ItemBinding.of(BR.itemModel,R.layout.item_new_notify)


    /**
     * Builds 50 rows locally without a network request. Each row is built from fixed NotifyBean
     * texts, except that the third field ends with the index from 0 to 49. Every call replaces
     * notifyList with a new list.
     */
    fun getData(){
        val list = arrayListOf<NotifyItemControl>()
        for (i in 0 until 50) {
            list.add(NotifyItemControl(NotifyBean("系统通知","随便瞎几把写的内容","2019.07.$i","7月8日"),this))
        }
        notifyList.value = list
    }

}
