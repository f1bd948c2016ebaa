/*
 * Serves a RecyclerView from a list of lesson item view models. getItemCount and getItemViewType
 * both look only at whether that list is empty, so the rows are either one placeholder or all
 * lessons, never a mix. Each holder fills its row through data binding.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.databinding.ItemPrepareMainBinding
import com.zalsalix.civaonlineteacher.databinding.LayoutDoubleClassHeadEmptyBinding
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonItemViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonMainViewControl

/**
 * The prepared lessons of the chosen day (item_prepare_main); a day without lessons shows one
 * empty row (layout_double_class_head_empty) instead.
 */
class PrepareDoubleTableAdapter(private var list: List<PrepareLessonItemViewControl>, private val viewModel: PrepareLessonMainViewControl) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps the list that the count, type and bind methods read; rows change on the next layout
     * pass or notify call.
     */
    fun mNotify(mList: List<PrepareLessonItemViewControl>) {
        this.list = mList
    }

    companion object {
        const val EMPTY_TYPE: Int = 0
        const val ITEM_TYPE: Int = 1
    }

    /**
     * An empty list still yields one row, the placeholder at position 0; three lessons yield three
     * rows.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) 1 else list.size

    override fun getItemViewType(position: Int): Int = if (list.isEmpty()) EMPTY_TYPE else ITEM_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_TYPE -> EmptyVH(LayoutDoubleClassHeadEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ItemVH(ItemPrepareMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemVH -> holder.bind(list[position])
            is EmptyVH -> holder.bind()
        }
    }

    class ItemVH(private val bind: ItemPrepareMainBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(itemVM: PrepareLessonItemViewControl) {
            bind.itemViewModel = itemVM
            // Applies the binding now rather than on the next frame, so the row is measured with
            // its content in place.
            bind.executePendingBindings()
        }
    }

    class EmptyVH(private val bind: LayoutDoubleClassHeadEmptyBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind() {
            bind.classEmptyLayout.setContentText("暂无数据")
        }
    }
}
