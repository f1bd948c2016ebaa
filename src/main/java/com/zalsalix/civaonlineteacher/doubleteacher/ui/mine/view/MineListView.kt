/*
 * Builds a LinearLayout's rows one addItem call at a time, inflating and attaching either a spacer
 * layout or a data-bound row layout. Each bound row gets its own MutableItemViewControl. The
 * factory creates it directly, outside any ViewModelStore, so no owner retains or clears it.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.view

import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.DatabindEmptyItemLayoutBinding
import com.zalsalix.civaonlineteacher.databinding.MutableItemViewBinding
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.data.bean.ItemViewBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.vc.MutableItemViewControl

class MineListView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var viewIndex: Int = 0

    fun addItem(itemViewBean: ItemViewBean) {
        if ((itemViewBean.icon ?: 0) <= 0) {
            // Non-positive icon marks a spacer whose height is |icon| times the base dimension
            val binding = DataBindingUtil.inflate<DatabindEmptyItemLayoutBinding>(
                    LayoutInflater.from(context), R.layout.databind_empty_item_layout, this, true)
            // The height scales with the icon's magnitude: an icon of -3 gives 3 times dp_2, and
            // null or 0 gives zero height. The width is copied from this view's layoutParams, so
            // the view must already have layout params when addItem runs.
            binding.root.layoutParams =
                    LinearLayout.LayoutParams(layoutParams.width,
                            resources.getDimensionPixelOffset(R.dimen.dp_2) * Math.abs(itemViewBean.icon ?: 0)
                    )
        } else {
            // With attachToParent set to true, the row is added to this layout at once, so rows
            // appear in the order addItem is called.
            val binding = DataBindingUtil.inflate<MutableItemViewBinding>(
                    LayoutInflater.from(context), R.layout.mutable_item_view, this, true)
            // A fresh instance per row means rows never share their fields or click targets.
            val viewModel = getViewModel()
            viewModel.setMutableData(itemViewBean)
            //关联ViewModel
            binding.setVariable(BR.viewModel, viewModel)
        }
    }

    private fun getViewModel(): MutableItemViewControl {
        val instance = App.getInstance()
        // Each create call builds a new instance, passing the application to its constructor, and
        // nothing is cached between calls.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(instance.application).create(MutableItemViewControl::class.java)
    }
}
