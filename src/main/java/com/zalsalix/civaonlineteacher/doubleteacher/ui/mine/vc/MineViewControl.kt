/*
 * Fetches the list's item data from MineRepository once, as soon as this view control is
 * constructed, and publishes it through pageItemData for observers to render. This code writes the
 * LiveData only in the success callback, so a failed request leaves it unset.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.vc

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.data.MineRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.data.bean.ItemViewBean

class MineViewControl(application: Application) : BaseViewControl(application) {

    /*---------------------------model----------------------------------*/
    //页碼數據初始化
    val pageItemData = MutableLiveData<ArrayList<ItemViewBean>?>()

    /*---------------------------邏輯----------------------------------*/
    init {
        MineRepository.getMineFragmentItemData(object : CommonsSubscriber<ArrayList<ItemViewBean>>() {
            override fun onSuccess(t: ArrayList<ItemViewBean>?) {
                // Assigning value rather than posting it requires this callback to run on the main
                // thread.
                pageItemData.value = t
            }
        })
    }
}
