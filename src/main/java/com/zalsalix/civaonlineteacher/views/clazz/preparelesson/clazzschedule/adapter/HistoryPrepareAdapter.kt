/*
 * Shows history groups, each with a shortened date label and a nested list of detail items backed
 * by a `HistoryPrepareDetailAdapter`. The nested adapter is reused from the recycled child view
 * when one exists, so each parent row keeps one child adapter across binds. Check taps and item
 * taps in the nested list are passed up with the child position, that child adapter and the parent
 * row's position. Callers can then update the right inner item.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.HistoryPrepareLessonBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HistoryPrepareAdapter : BaseQuickAdapter<HistoryPrepareLessonBean, BaseViewHolder>(R.layout.item_history_prepare_lesson_layout) {
    private var onMyClickListener: OnCheckClickListener? = null
    private var onMyItemClickListener: OnMyItemChildClickListener? = null

    interface OnCheckClickListener{
        fun onCheckClick(position: Int, childAdapter: HistoryPrepareDetailAdapter, parentPos: Int)
    }
    interface OnMyItemChildClickListener{
        fun onMyItemChildClick(position: Int, childAdapter: HistoryPrepareDetailAdapter, parentPos: Int)
    }

    fun setCheckOnlickListener(onMyClickListener: OnCheckClickListener){
        this.onMyClickListener = onMyClickListener
    }

    fun setOnMyItemClickListener(onMyItemClickListener: OnMyItemChildClickListener){
        this.onMyItemClickListener = onMyItemClickListener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: HistoryPrepareLessonBean) {
        var date = item.createDateStr
        // Drops the first two characters, so "abcdef" shows "cdef". A null date stays null, and a
        // string shorter than 2 throws.
        var times = date?.substring(2)
        helper.setText(R.id.tv_history_time, times)
        // 检索生成子item列表
        val childRecycler = helper.getView<RecyclerView>(R.id.rl_item)
        // A new layout manager replaces the old one on every bind of this row.
        childRecycler?.layoutManager = LinearLayoutManager(mContext)

        var myAdapter: HistoryPrepareDetailAdapter ?= null
        // Reusing the attached adapter keeps one child adapter per recycled view instead of
        // creating one on each bind.
        if (childRecycler.adapter == null) {
            myAdapter = HistoryPrepareDetailAdapter()
        } else {
            myAdapter = childRecycler.adapter as HistoryPrepareDetailAdapter
        }
        // The nested list is attached and reloaded only when items is non-empty; otherwise it
        // is cleared.
        if (!ListUtils.isEmpty(item.items)){
            childRecycler.adapter = myAdapter
            myAdapter?.setNewData(item.items)
        } else {
            myAdapter?.setNewData(null)
        }
        // The child listeners are replaced on each bind, so they capture this row's holder. The
        // parent position is read from it at click time.
        myAdapter?.setCheckOnlickListener(object : HistoryPrepareDetailAdapter.OnCheckClickListener{
            override fun onCheckClick(position: Int) {
                onMyClickListener?.onCheckClick(position, myAdapter!!, helper.adapterPosition)
            }
        })

        myAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            // The position passed up is the index inside the nested list, paired with
            // `adapterPosition` as the parent index.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                onMyItemClickListener?.onMyItemChildClick(position, myAdapter!!, helper.adapterPosition)
            }
        })
    }
}
