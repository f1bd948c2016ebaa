/*
 * Binding adapter that fills a RecyclerView with groups. Each row is bound to the shared view
 * control and to its own position, so row clicks can report which group was tapped.
 */
@file:JvmName("GroupListFragmentKt")

package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes

import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.databinding.ItemGroupListLayoutBinding
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl

/**
 * Both attributes are required, so this adapter runs only when the list and the view control are
 * both bound.
 */
@BindingAdapter(value = ["groupList", "viewControl"])
fun RecyclerView.setGroupListAdapter(
    groupList: List<Group>,
    viewModel: ClassDetailViewControl
) {

    // Each binding sets a new layout manager and adapter, so a new list replaces the whole
    // adapter.
    layoutManager = LinearLayoutManager(context)
    adapter = object :
        BaseRecycleViewAdapter(R.layout.item_group_list_layout, groupList, null) {
        override fun bindView(itemView: View?, position: Int) {
            itemView?.let {
                // Binds the row's generated layout and gives it the view control and the row index
                // that renderView uses for clicks.
                DataBindingUtil.bind<ItemGroupListLayoutBinding>(it)?.apply {
                    setVariable(BR.groupListViewModel, viewModel)
                    setVariable(BR.position, position)
                }
            }
        }
    }
}
