/*
 * Provides the data-binding adapter behind a stuList attribute on a RecyclerView. It installs a
 * vertical linear layout and an adapter over the given list of Stu. For each row it shows, the
 * adapter builds an ItemStuListViewControl from that student and sets it as the row binding's
 * itemStuViewModel. The JvmName fixes the Java class that holds the top-level function.
 */
@file:JvmName("StudentListFragmentKt")

package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes

import android.arch.lifecycle.ViewModelProvider
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.databinding.ItemStuListLayoutBinding
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Stu
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ItemStuListViewControl

/**
 * Runs whenever the bound stuList value changes, and replaces both layout manager and adapter
 * instead of updating the existing adapter.
 */
@BindingAdapter(value = ["stuList"])
fun setStuListAdapter(recycleview: RecyclerView, stuList: List<Stu>) {
    recycleview.layoutManager = LinearLayoutManager(recycleview.context)
    recycleview.adapter = object : BaseRecycleViewAdapter(R.layout.item_stu_list_layout, stuList, null) {
        override fun bindView(itemView: View?, position: Int) {
            // A fresh view control is created on every bind, so nothing from an earlier bind of a
            // recycled row is reused.
            val vc = ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance().application).create(ItemStuListViewControl::class.java)
            vc.buildView(stuList[position])
            val binding = itemView?.let { DataBindingUtil.bind<ItemStuListLayoutBinding>(it) }
            binding?.setVariable(BR.itemStuViewModel, vc)
        }
    }
}
