/*
 * Wraps one unit bean as a list row under BookDetailModel: on construction it gathers the resource
 * type names from the bean's resource trees into tagData, and a tap opens UnitDetailActivity with
 * the bean passed as the serializable "data" extra.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.civaonlineteacher.bean.message.UnitDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.BookDetailModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.UnitDetailActivity

import java.util.ArrayList

class BookDetailItemModel(val bean: UnitDetailBean, viewModel: BookDetailModel) : ItemViewModel<BookDetailModel>(viewModel) {

    val tagData = MutableLiveData<List<String>>()

    init {
        val arrayList = ArrayList<String>()
        // A null resourceTrees leaves the list empty, so tagData still receives an empty list
        // rather than null; map is used only for its side effect of filling the list.
        bean.resourceTrees?.map {
            arrayList.add(it.resourceTypeName)
        }
        tagData.value = arrayList
    }

    val onClick = BindingCommand<Void>(BindingAction {
        viewModel.startActivity(UnitDetailActivity::class.java, Bundle().apply { putSerializable("data", bean) })
    })

}
