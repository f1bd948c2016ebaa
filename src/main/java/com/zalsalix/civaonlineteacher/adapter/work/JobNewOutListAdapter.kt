/*
 * Renders a list of groups, each a header showing the group's createDate above a nested
 * RecyclerView of that group's items, handled by JobNewInnerAdapter. The host registers a click
 * listener, a delete listener and a teacher ID through the setters. On each bind, convert copies
 * the ID into the inner adapter and wraps the inner click and delete callbacks so they report both
 * the inner position and the outer row position. The setters affect only rows bound afterwards, so
 * a changed teacher ID needs a rebind before rows reflect it.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.WorkTaskReceiveBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class JobNewOutListAdapter : BaseQuickAdapter<WorkTaskReceiveBean, BaseViewHolder>
(R.layout.item_select_task_out_layout) {
    private var mInnerClickListener: OnInnerListener? = null
    private var mInnerDeleteListener: OnInnerDeleteListener? = null
    /**
     * Starts as "-1" until setCunrentTeacherId is called, and is handed to every inner adapter
     * through setIsSelf.
     */
    private var curentTeacherId: String? = "-1"//当前教师的ID
    /**
     * 内部列表的监听
     */
    fun setOnContentCheckListener(checkListener: OnInnerListener?) {
        this.mInnerClickListener = checkListener
    }

    /**
     * 内部列表的监听
     */
    fun setOnContentDeleteListener(deleteListener: OnInnerDeleteListener?) {
        this.mInnerDeleteListener = deleteListener
    }

    /**
     * 设置当前教师ID
     */
    fun setCunrentTeacherId(curentTeacherId: String?) {
        this.curentTeacherId = curentTeacherId
    }

    override fun convert(helper: BaseViewHolder?, item: WorkTaskReceiveBean?) {
        val tvTypeFlag = helper?.getView<TextView>(R.id.tv_type_flag)
        val rvInner = helper?.getView<RecyclerView>(R.id.rv_inner_list)
        tvTypeFlag?.text = item?.createDate
        // Reuses the inner adapter already attached to a recycled row, so a rebind replaces only
        // its data, teacher ID and listeners.
        val innerAdapter = if (rvInner?.adapter == null) JobNewInnerAdapter() else rvInner.adapter as JobNewInnerAdapter
        rvInner?.layoutManager = LinearLayoutManager(mContext)
        rvInner?.adapter = innerAdapter
        innerAdapter.setNewData(if (item?.items == null) null else item.items)
        innerAdapter.setIsSelf(curentTeacherId)

        innerAdapter.setOnMyItemClickListener(object : JobNewInnerAdapter.OnMyItemListener {
            override fun mIntemClick(position: Int?) {
                // The outer adapterPosition is read when the click happens, not at bind time, so
                // it gives the row's current place.
                mInnerClickListener?.onInnerClick(position, helper?.adapterPosition)
            }
        })

        innerAdapter.setOnMyItemDeleteListener(object : JobNewInnerAdapter.onDeleteListener {
            override fun mIntemClick(position: Int?) {
                mInnerDeleteListener?.onInnerDelete(position, helper?.adapterPosition)
            }
        })

    }

    interface OnInnerListener {
        fun onInnerClick(position: Int?, parentPosition: Int?)
    }

    interface OnInnerDeleteListener {
        fun onInnerDelete(position: Int?, parentPosition: Int?)
    }
}
