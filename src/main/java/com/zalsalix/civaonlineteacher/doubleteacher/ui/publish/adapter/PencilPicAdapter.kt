package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.adapter

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

/**
 * Shows up to nine photos; while fewer are present, one extra slot (slot type 0) follows them.
 */
class PencilPicAdapter(val photoList: List<String>) : BindingRecyclerViewAdapter<PencilPicItemModel>() {
    override fun getItemCount(): Int {
        // With 3 photos this gives 4 rows, the last being the extra slot; with 9 or more it is
        // exactly 9 rows and no slot.
        return if (photoList.size < 9) photoList.size + 1 else 9
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the row's layout id, which the binding adapter inflates from.
        return super.getItemViewType(position)
    }

    private fun slotViewType(position: Int): Int {
        if (photoList.size >= 9) return 1
        // The extra slot sits at index photoList.size, right after the last photo.
        return if (position == photoList.size) 0 else 1
    }

    override fun onCreateBinding(inflater: LayoutInflater?, layoutId: Int, viewGroup: ViewGroup?): ViewDataBinding {
        return super.onCreateBinding(inflater, layoutId, viewGroup)
    }

    override fun onBindBinding(binding: ViewDataBinding?, variableId: Int, layoutRes: Int, position: Int, item: PencilPicItemModel?) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        // Only the extra slot, and only when an item is bound, gets past this check.
        if (slotViewType(position) == 0 && item != null) {
            val picBean: TaskMediaBean? = item.picBean
            picBean?.mediaUrl
        }
    }
}
