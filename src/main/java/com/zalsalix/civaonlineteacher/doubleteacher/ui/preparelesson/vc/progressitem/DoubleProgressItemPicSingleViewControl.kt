/*
 * Builds a single-picture step. At construction it formats interactiveTime as a minute label,
 * collects the resource keys of bean.list for preview and takes the first entry's key as the image
 * link. All of this goes through LiveData, beside the parent's activity and a placeholder
 * drawable.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl
import com.zalsalix.civaonlineteacher.utils.getDrawable

class DoubleProgressItemPicSingleViewControl(viewModel: DoubleMaterialDetailViewControl,
                                             var bean: DoubleProgressDetailBean,
                                             var position: Int,
                                             var listSize: Int) : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel) {

    /**
     * 标题显示的时间
     */
    val time : MutableLiveData<String> = MutableLiveData()

    /**
     * 获取父类窗口
     */
    val mContent: MutableLiveData<Activity> = viewModel.activity

    val placeImg : Drawable = getDrawable(R.drawable.icon_live_default_pic)

    /**
     * 预览图片列表
     */
    val picList : MutableLiveData<ArrayList<String>> = MutableLiveData()

    /**
     * 预览图片的链接
     */
    val picUrl : MutableLiveData<String> = MutableLiveData()

    /**
     * 点击预览
     */
    val itemClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {

    })

    init {
        // Same rounding as the picture group, with a threshold of 5: 125 gives 2 + 1 = 3.
        time.value = "${bean.interactiveTime!! / 60 + if(bean.interactiveTime!! % 60 >= 5) 1 else 0}分钟"
        picList.value = getDataList()
        // Needs a non-empty bean.list, because getDataList dereferences it with !! and get(0) on
        // an empty list throws.
        picUrl.value = bean.list?.get(0)?.resourceKey
    }

    /**
     * 获取数据集
     */
    private fun getDataList(): ArrayList<String> {
        var picStringList: ArrayList<String> = ArrayList()
        bean.list!!.forEach {
            // Only null keys are dropped; empty strings are kept, unlike the TextUtils filter in
            // the picture group control.
            it.resourceKey?.let { key -> picStringList.add(key) }
        }

        return picStringList
    }
}
