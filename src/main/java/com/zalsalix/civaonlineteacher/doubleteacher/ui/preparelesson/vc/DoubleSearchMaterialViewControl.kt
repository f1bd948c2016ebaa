/*
 * Runs the material search for a class and keyword and publishes the results as row models for a
 * binding RecyclerView. getMaterialData raises isSwipe and sends the request. On every outcome it
 * lowers isSwipe again and sets hasDataOb to 1 for results, 0 for an empty or failed request, or
 * -1 for an error. Each returned book is stamped with the caller's class fields before it is
 * wrapped, so a row can pass them on when tapped.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialBean
import com.zalsalix.civaonlineteacher.net.RequestBody

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 搜索教材页面vc
 */
class DoubleSearchMaterialViewControl constructor(application: Application) : BaseViewControl(application) {

    val materialSearchList = MutableLiveData<List<DoubleSearchMaterialItemViewControl>>()

    val materialSearchItemBinding = ItemBinding.of<DoubleSearchMaterialItemViewControl>(BR.itemViewModel, R.layout.item_double_search_material)

    val materialSearchAdapter = BindingRecyclerViewAdapter<DoubleSearchMaterialItemViewControl>()

    /**
     * Set to true once, at construction, and nothing shown here clears it.
     */
    val isInitOb = MutableLiveData<Boolean>()

    val hasDataOb = MutableLiveData<Int>()

    val activity = MutableLiveData<Activity>()

    val isSwipe = MutableLiveData<Boolean>()

    val saveKeyWordOb = MutableLiveData<Boolean>()

    init {
        isInitOb.value = true
    }

    /**
     * Only classId and keyWord go into the request. The class name and app id are just copied onto
     * each result.
     */
    fun getMaterialData(classId: String, keyWord: String, className: String?, classAppId: String?) {
        isSwipe.value = true
        var body = RequestBody()
        body.classId = classId
        body.keyWord = keyWord
        App.getInstance().newApi.findClassDoubleTeachBookList(body).compose(RequestUtils.handleResult())
            .subscribe(object : CommonsSubscriber<DoubleMaterialBean>() {
                override fun onSuccess(materialData: DoubleMaterialBean?) {
                    isSwipe.value = false
                    // When this branch is not taken, materialSearchList keeps its previous value,
                    // so only hasDataOb tells observers that the list is stale.
                    if (materialData != null && !ListUtils.isEmpty(materialData.bookList)) {
                        hasDataOb.value = 1
                        var list = mutableListOf<DoubleSearchMaterialItemViewControl>()
                        // Books are changed in place, then wrapped with this view control as their
                        // parent.
                        materialData.bookList!!.forEach {
                            it.classId = classId
                            it.className = className
                            it.classAppId = classAppId
                            list.add(DoubleSearchMaterialItemViewControl(this@DoubleSearchMaterialViewControl, it))
                        }
                        materialSearchList.value = list
                    } else {
                        hasDataOb.value = 0
                    }
                }

                override fun onFail(errorCode: String?, message: String?) {
                    // The base handler runs first, then the state flags are reset.
                    super.onFail(errorCode, message)
                    hasDataOb.value = 0
                    isSwipe.value = false
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hasDataOb.value = -1
                    isSwipe.value = false
                }
            })
    }
}
