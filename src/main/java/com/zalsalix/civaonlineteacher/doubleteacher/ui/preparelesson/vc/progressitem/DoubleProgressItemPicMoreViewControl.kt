/*
 * Builds a picture group step. At construction it formats interactiveTime as a minute label and
 * creates one detail control per entry of bean.list, which picAdapter shows through
 * picItemBinding. While doing so it gathers each non-empty resourceKey into picStringList, and
 * every detail control uses that list for preview. picStringList is declared above init, so it
 * already exists when getDataList fills it.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.DividerItemDecoration
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl
import com.zalsalix.civaonlineteacher.utils.getColor

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 功能：图片更多
 */
class DoubleProgressItemPicMoreViewControl(viewModel: DoubleMaterialDetailViewControl,
                                           var bean: DoubleProgressDetailBean,
                                           var position: Int,
                                           var listSize: Int) : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel){

    /**
     * 字段定义
     */
    val activity: MutableLiveData<Activity> = viewModel.activity

    val time: MutableLiveData<String> = MutableLiveData()
    val picList: MutableLiveData<List<DoubleProgressItemPicMoreDetailViewControl>> = MutableLiveData()

    // 图片列表，BR.itemViewModel 为数据绑定变量的 id
    val picItemBinding: ItemBinding<DoubleProgressItemPicMoreDetailViewControl> =
            ItemBinding.of<DoubleProgressItemPicMoreDetailViewControl>(BR.itemViewModel,
                    R.layout.item_double_progress_item_pic_more_detail)

    val picAdapter: BindingRecyclerViewAdapter<DoubleProgressItemPicMoreDetailViewControl> = BindingRecyclerViewAdapter()

    val itemDecoration: DividerItemDecoration = DividerItemDecoration(App.getInstance().application, 6f,getColor(R.color.white))

    /**
     * 图片列表
     */
    val picStringList : ArrayList<String> = ArrayList()


    init {
        // Whole minutes, plus one when the remainder is 5 or more: 65 gives 2 and 64 gives 1. A
        // null interactiveTime throws here.
        time.value = "${bean.interactiveTime!! / 60 + if(bean.interactiveTime!! % 60 >= 5) 1 else 0}分钟"
        picList.value = getDataList()
    }

    /**
     * 获取数据集
     */
    private fun getDataList(): List<DoubleProgressItemPicMoreDetailViewControl> {
        var dataList : ArrayList<DoubleProgressItemPicMoreDetailViewControl> = ArrayList()
        if (!ListUtils.isEmpty(bean.list)) {
            bean.list!!.forEachIndexed { index, it ->
                dataList.add(DoubleProgressItemPicMoreDetailViewControl(this, it, index))
                // Null or empty keys are skipped, so picStringList can be shorter than picList.
                // For example, keys a, empty and c give two strings, while the positions run from
                // 0 to 2.
                if (!TextUtils.isEmpty(bean.list!![index].resourceKey)) {
                    picStringList.add(bean.list!![index].resourceKey!!)
                }
            }
        }

        return dataList
    }
}
