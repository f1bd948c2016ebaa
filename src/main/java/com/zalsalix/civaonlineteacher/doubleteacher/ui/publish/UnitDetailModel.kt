/*
 * Backs the unit detail screen. setData sets the unit and book names at once, then fetches
 * teaching resources for the unit's id. When the fetch returns, each resource is wrapped in a
 * UnitItemModel row, and typeList publishes the rows to the bound list.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TeachResBean
import com.zalsalix.civaonlineteacher.bean.message.UnitDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.UnitItemModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class UnitDetailModel(app: Application) : BaseViewControl(app) {

    val unitName = MutableLiveData<String>()
    val bookName = MutableLiveData<String>()

    val typeAdapter = BindingRecyclerViewAdapter<UnitItemModel>()

    val typeList = MutableLiveData<List<UnitItemModel>>()

    /**
     * Binds each row to item_unit_type through the itemModel variable.
     */
    val typeItem = ItemBinding.of<UnitItemModel>(BR.itemModel, R.layout.item_unit_type)


    fun setData(unitDetailBean: UnitDetailBean) {
        unitName.value = unitDetailBean.unitName
        bookName.value = unitDetailBean.bookName
        val items = arrayListOf<UnitItemModel>()
        // The names appear before this fetch completes, so the list fills in later than the
        // header.
        MsgResRepository.getInstance().getTeachRes(unitDetailBean.unitId)
                .subscribe(object : CommonsSubscriber<MutableList<TeachResBean>?>() {
                    override fun onSuccess(t: MutableList<TeachResBean>?) {
                        // A null result leaves typeList as it was, while an empty result publishes
                        // an empty list; each row also gets this model as its second argument.
                        t?.apply {
                            forEach {
                                items.add(UnitItemModel(it, this@UnitDetailModel))
                            }
                            typeList.value = items
                        }
                    }

                })
    }

}
