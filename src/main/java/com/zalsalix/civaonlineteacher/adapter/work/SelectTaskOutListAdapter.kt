/*
 * Shows a list of task groups, where each row holds one ArrayList of AssignmentBean and renders it
 * as a heading above a nested vertical list driven by SelectTaskListAdapter. On bind, the row
 * passes the stored type and its items to the nested adapter. Clicks from the nested list come
 * back here as the inner position together with this row's own position.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.AssignmentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *<p>
 * 整个页面总list适配器
 *<p>
 */
class SelectTaskOutListAdapter : BaseQuickAdapter<ArrayList<AssignmentBean>, BaseViewHolder>(R.layout.item_select_task_out_layout) {
    /**
     * Receives forwarded inner clicks; while it is null, clicks are dropped because the call below
     * is null-safe.
     */
    private var mInnerClickListener: OnInnerListener? = null

    /**
     * Stays -1 until setType is called. A new value reaches a row's nested adapter only when that
     * row is bound again.
     */
    private var mType = -1

    /**
     * Sets on content click listener.
     *
     * @param checkListener the check listener
     */
    fun setOnContentCheckListener(checkListener: OnInnerListener?) {
        mInnerClickListener = checkListener
    }

    interface  OnInnerListener{
        /**
         * On inner click.
         *
         * @param position      the position
         * @param parentPosition the parent position
         */
        fun onInnerClick(position: Int?, parentPosition: Int?)
    }

    fun setType(type: Int) {
        mType = type
    }

    override fun convert(helper: BaseViewHolder?, item: ArrayList<AssignmentBean>?) {
        val tvFlag = helper?.getView<TextView>(R.id.tv_type_flag)
        val rvInner = helper?.getView<RecyclerView>(R.id.rv_inner_list)

        // An empty group hides both the heading and the nested list, so the row takes up no
        // visible space.
        if (ListUtils.isEmpty(item)) {
            tvFlag?.visibility = View.GONE
            rvInner?.visibility = View.GONE
        }else{
            tvFlag?.visibility = View.VISIBLE
            rvInner?.visibility = View.VISIBLE
            // Only rows 0 and 1 get a heading text. Any other position leaves the text view
            // unchanged.
            when(helper?.adapterPosition){
                0 -> tvFlag?.text = "预习任务"
                1 -> tvFlag?.text = "复习任务"
                else ->{}
            }

            // Reuses the nested adapter already attached to this recycled row instead of creating
            // a new one on each bind.
            val adapter =  if (rvInner?.adapter == null) {
                SelectTaskListAdapter()
            }else {
               rvInner.adapter as SelectTaskListAdapter?
            }
            rvInner?.layoutManager = LinearLayoutManager(mContext)
            rvInner?.adapter = adapter
            // The type is set before setNewData so that the nested rows bind with the current
            // type.
            adapter?.setType(mType)
            adapter?.setNewData(item)
            adapter?.setOnMyItemClickListener(object:SelectTaskListAdapter.OnMyItemListener{
                override fun mIntemClick(position: Int?) {
                    // adapterPosition is read when the click happens, so it reflects the row's
                    // position at that moment rather than at bind time.
                    mInnerClickListener?.onInnerClick(position,helper?.adapterPosition)
                }
            })
        }
    }
}
