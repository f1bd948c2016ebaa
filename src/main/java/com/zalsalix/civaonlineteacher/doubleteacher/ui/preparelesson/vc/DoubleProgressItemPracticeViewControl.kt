/*
 * Builds the row model for one learning-progress entry on the material detail page. The row holds
 * a duration label, an expand flag and a nested list with a single practice child. The expand flag
 * is read from the bean when the row is built and written back on each toggle, so a rebuilt row
 * keeps it. A toggle refreshes the nested adapter, then asks the parent's progressAdapter to
 * rebind this row by position.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean
import com.zalsalix.civaonlineteacher.utils.getDrawable

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 教材页面学习进度练习详情vc
 */
class DoubleProgressItemPracticeViewControl constructor(viewModel: DoubleMaterialDetailViewControl, var bean: DoubleProgressDetailBean, var position: Int, var listSize: Int) : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel) {

    val practiceList = MutableLiveData<List<DoubleProgressItemPracticeDetailViewControl>>()

    val practiceItemBinding = ItemBinding.of<DoubleProgressItemPracticeDetailViewControl>(BR.itemViewModel, R.layout.item_double_progress_item_practice_detail)

    val practiceAdapter = BindingRecyclerViewAdapter<DoubleProgressItemPracticeDetailViewControl>()

    /**
     * Reuses the parent's activity LiveData instead of holding its own.
     */
    val activity: MutableLiveData<Activity> = viewModel.activity

    val time = MutableLiveData<String>()

    val showMore = MutableLiveData<Boolean>()

    val showDataLast = MutableLiveData<Boolean>()
    var placeImg: Drawable = getDrawable(R.drawable.icon_double_teacher_progress_down)

    val showMoreClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // A null flag counts as false, so the first tap yields true, and the new value is
            // copied into bean.showMore.
            showDataLast.value = (showDataLast.value != true).also { bean.showMore = it }
            practiceAdapter.notifyDataSetChanged()
            // Rebinds the whole outer row, which depends on position still matching this item's
            // index in progressAdapter.
            setItemNotify()
        }
    })

    private fun setItemNotify() {
        viewModel.progressAdapter.notifyItemChanged(position)
    }

    /**
     * Example: interactiveTime 125 gives 125 / 60 = 2 with remainder 5, so "3分钟", while 124 gives
     * "2分钟". A null interactiveTime throws here.
     */
    init {
        showDataLast.value = bean.showMore
        practiceList.value = getDataList()
        // Minutes, plus one when the remainder is at least 5
        time.value = "${bean.interactiveTime!! / 60 + if (bean.interactiveTime!! % 60 >= 5) 1 else 0}分钟"
    }

    private fun getDataList(): List<DoubleProgressItemPracticeDetailViewControl> {
        var list = mutableListOf<DoubleProgressItemPracticeDetailViewControl>()
        if (!ListUtils.isEmpty(bean.list)) {
            // Only the first resource is listed
            for (i in 0..0) {
                // This local shadows the row's bean, and the child's targeValue is overwritten
                // with a fixed label before it is wrapped.
                var bean = bean.list!![i]
                bean.targeValue = "题目列表"
                list.add(DoubleProgressItemPracticeDetailViewControl(this, bean))
            }
        }
        return list
    }
}
