/*
 * Holds the state of the class picker screen. setDataList wraps each ChooseClassDetailBean in a
 * row view control and publishes the rows through classList. The RecyclerView draws them with
 * doublePrepareChooseClassItemBinding and doublePrepareChooseClassAdapter. Each row keeps a
 * reference back to this object and uses classList and the adapter when it is clicked. A close
 * request reaches the screen by toggling closeOb.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ChooseClassDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 双师备课选择班级列表 ViewModel
 */
class DoublePrepareChooseClassViewControl(application: Application) : BaseViewControl(application) {

    /**
     * Rows read this list on click to reset every row's selected flag, so it must hold the same
     * rows the adapter shows.
     */
    val classList: MutableLiveData<List<DoublePrepareChooseClassItemViewControl>> =
            MutableLiveData<List<DoublePrepareChooseClassItemViewControl>>()
    /**
     * Each row is bound to the layout's itemViewModel variable in item_double_choose_class.
     */
    val doublePrepareChooseClassItemBinding: ItemBinding<DoublePrepareChooseClassItemViewControl> =
            ItemBinding.of<DoublePrepareChooseClassItemViewControl>(BR.itemViewModel,
                    R.layout.item_double_choose_class)
    /**
     * This one adapter instance is shared with the rows, which call notifyDataSetChanged on it
     * after changing selection.
     */
    val doublePrepareChooseClassAdapter: BindingRecyclerViewAdapter<DoublePrepareChooseClassItemViewControl> =
            BindingRecyclerViewAdapter<DoublePrepareChooseClassItemViewControl>()  //数据适配器
    //关闭
    val closeOb = MutableLiveData<Boolean>()

    /**
     * 关闭当前页面
     */
    val closeClick: BindingCommand<Void?> = BindingCommand<Void?>(object : BindingAction {
        override fun call() {
            // Toggles the value: null or false becomes true, and true becomes false. The screen's
            // observer gets a new value on every tap, for example null, then true, then false.
            closeOb.value = closeOb.value != true
        }
    })

    /**
     * 列表数据
     *
     * @param classDetailList classDetailList
     */
    fun setDataList(classDetailList: ArrayList<ChooseClassDetailBean>?) {
        // When ListUtils.isEmpty reports the input as empty, classList keeps its earlier value and
        // the shown rows stay as they were.
        if (!ListUtils.isEmpty(classDetailList)) {
            val viewControls = ArrayList<DoublePrepareChooseClassItemViewControl>()
            for (bean in classDetailList!!) {
                viewControls.add(DoublePrepareChooseClassItemViewControl(
                        this, bean))
            }
            // Replaces the whole row list at once. Selection state lives in each bean's selected
            // field, not in the row objects.
            classList.value = viewControls
        }
    }

}
