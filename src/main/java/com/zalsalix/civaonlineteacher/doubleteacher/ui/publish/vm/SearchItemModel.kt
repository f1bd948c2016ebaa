/*
 * Item view model for one search result. On creation it copies the parent SearchResModel's keyWord
 * into keyText. It also wraps the bean's resourcesTypeName in a one-element typeList, and both are
 * there for the layout to bind. itemClick asks the parent to open the file preview with the bean's
 * pic and url.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.bean.message.TeachResFileBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SearchResModel

/**
 *desc   ：ViewHodel
 */
class SearchItemModel(val bean: TeachResFileBean,viewModel: SearchResModel): ItemViewModel<SearchResModel>(viewModel) {

    val keyText = MutableLiveData<String>()

    val typeList = MutableLiveData<List<String>>()

    init {
        // keyText is set only in this init block.
        keyText.value = viewModel.keyWord

        val list = ArrayList<String>()
        list.add(bean.resourcesTypeName)
        typeList.value = list

    }


    val itemClick = BindingCommand<Void>(
            BindingAction {
                viewModel.startFileReview(bean.pic,bean.url)
            }
    )


}
