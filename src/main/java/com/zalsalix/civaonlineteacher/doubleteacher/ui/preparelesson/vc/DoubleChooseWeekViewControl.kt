/*
 * Loads the teaching weeks of one book and turns each into a DoubleChooseWeekItemViewControl,
 * which a RecyclerView shows through materialWeekItemBinding and materialWeekAdapter. getWeekData
 * sets isSwipe to true before the request and sets it back to false in each callback. Success
 * publishes the item list. hasDataOb reports 1, 0 or -1 as described on that field.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialWeekBean
import com.zalsalix.civaonlineteacher.net.RequestBody

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class DoubleChooseWeekViewControl constructor(
        application: Application) : BaseViewControl(application) {

    /**
     * Only assigned when a load returns a non-empty week list, so a failed or empty load leaves
     * the previous list in place.
     */
    val materialWeekList by lazy {
        MutableLiveData<List<DoubleChooseWeekItemViewControl>>()
    }

    /**
     * Binds each week item to the itemViewModel variable of the week item layout.
     */
    val materialWeekItemBinding: ItemBinding<DoubleChooseWeekItemViewControl>  by lazy{
        ItemBinding.of<DoubleChooseWeekItemViewControl>(BR.itemViewModel, R.layout.item_double_choose_material_week)
    }

    val materialWeekAdapter: BindingRecyclerViewAdapter<DoubleChooseWeekItemViewControl> by lazy {
        BindingRecyclerViewAdapter<DoubleChooseWeekItemViewControl>()
    }

    /**
     * Set to true in init, so observers see true as soon as the control is constructed.
     */
    val isInitOb by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 页面状态 0加载失败 1加载成功 -1网络错误
     */
    val hasDataOb by lazy {
        MutableLiveData<Int>()
    }

    val materialBean by lazy {
        MutableLiveData<DoubleMaterialDetailBean>()
    }

    val activity by lazy {
        MutableLiveData<Activity>()
    }
    /**
     * True while a week request is running; the success, fail and error callbacks all reset it to
     * false.
     */
    val isSwipe by lazy {
        MutableLiveData<Boolean>()
    }
    val bookIdOb by lazy {
        MutableLiveData<String>()
    }


    init {
        isInitOb.value = true
    }


    /**
     * The request goes through RequestUtils.handleResult() before CommonsSubscriber gets it, so
     * onSuccess, onFail and onError receive the outcome after that handling.
     */
    fun getWeekData(bookId: String) {
        isSwipe.value = true
        var body = RequestBody()
        body.bookId = bookId
        App.getInstance().newApi.doubleWeekList(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<DoubleMaterialWeekBean>() {
            override fun onSuccess(weekData: DoubleMaterialWeekBean?) {
                isSwipe.value=false
                // A null response and an empty teachingWeekList both count as no data (0). For
                // example, three returned weeks give hasDataOb 1 and three items, each holding
                // this control as its parent.
                if (weekData != null && !ListUtils.isEmpty(weekData.teachingWeekList)) {
                    hasDataOb.value=1
                    var list = ArrayList<DoubleChooseWeekItemViewControl>()
                    // The non-null assertion is only reached after the null and empty check above.
                    for (bean in weekData.teachingWeekList!!) {
                        list.add(DoubleChooseWeekItemViewControl(this@DoubleChooseWeekViewControl, bean))
                    }
                    materialWeekList.value=list


                } else {
                    hasDataOb.value=0
                }

            }

            override fun onFail(errorCode: String?, message: String?) {
                // Calls super first so the base subscriber's failure handling still runs before
                // the page is marked as load failed (0).
                super.onFail(errorCode, message)
                hasDataOb.value=0
                isSwipe.value=false

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Maps a thrown error to -1, the network-error state, which is kept apart from a
                // server-reported failure (0).
                hasDataOb.value=-1
                isSwipe.value=false
            }

        })
    }

}
