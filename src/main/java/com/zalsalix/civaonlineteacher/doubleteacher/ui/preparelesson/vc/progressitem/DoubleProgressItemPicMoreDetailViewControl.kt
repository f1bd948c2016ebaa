/*
 * Represents one picture inside a picture group. It holds the resource bean, its index in the
 * group and a placeholder drawable, and exposes the group's key list for preview.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemInnerViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressResourceBean
import com.zalsalix.civaonlineteacher.utils.getDrawable

/**
 * Desc:  图片更多操作
 */
class DoubleProgressItemPicMoreDetailViewControl(viewModel: DoubleProgressItemPicMoreViewControl,
                                                 var bean: DoubleProgressResourceBean,
                                                 var position: Int) :
        ItemInnerViewModel<DoubleProgressItemPicMoreViewControl>(viewModel){

    /**
     * 获取父类窗口
     */
    val activity: MutableLiveData<Activity> = viewModel.activity

    /**
     * Resolved once per item at construction.
     */
    val placeImg : Drawable = getDrawable(R.drawable.icon_live_default_pic)

    /**
     * 预览图片列表
     */
    val picList : MutableLiveData<ArrayList<String>> = MutableLiveData()

    init {
        // Takes the parent's picStringList object itself, not a copy, so it also gains keys the
        // parent adds after this item is built. When this runs, it holds only the keys of earlier
        // items.
        picList.value = viewModel.picStringList
    }

    /**
     * 获取数据集
     */
    private fun getDataList(): ArrayList<String> {
        var picStringList: ArrayList<String> = ArrayList()
        viewModel.picList.value!!.forEach {
            it.bean.resourceKey?.let { key -> picStringList.add(key) }
        }

        return picStringList
    }
}
