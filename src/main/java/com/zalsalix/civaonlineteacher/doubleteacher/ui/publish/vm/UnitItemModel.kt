package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TeachResBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.UnitDetailModel

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 *desc   ：单元内容Item ViewHodel
 */
class UnitItemModel(val unitType: TeachResBean,viewModel: UnitDetailModel) : ItemViewModel<UnitDetailModel>(viewModel) {

    val fileAdapter = BindingRecyclerViewAdapter<FileItemModel>()

    val fileList = MutableLiveData<List<FileItemModel>>()

    // BR.itemModel is the data binding variable id of the item view model
    val fileItem = ItemBinding.of<FileItemModel>(BR.itemModel, R.layout.item_unit_file)

    /**
     * Each resource file becomes a FileItemModel sharing the parent view model. If
     * resourceFiles is null, fileList gets an empty list rather than null.
     */
    init {
        val list = ArrayList<FileItemModel>()

        unitType.resourceFiles?.forEach{
            list.add(FileItemModel(it,viewModel))
        }

        fileList.value = list
    }

}
