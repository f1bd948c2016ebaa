/*
 * Shows a grouped student picker. Each outer row shows its group's nameInitial as a title and
 * holds a nested vertical list of that group's students, with a new content adapter made on each
 * bind. A tap on a nested student goes to the registered OnContentCheckListener with both
 * adapters, the tapped bean, its inner index and the outer row position. Then only that inner row
 * is redrawn, so it shows whatever the listener changed in the bean.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.WorkStudentBean
import com.zalsalix.civaonlineteacher.bean.work.WorkStudentListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * desc    :布置作业选择学生外层适配器
 */

class ChooseWorkClassStudentAdapter:BaseQuickAdapter<WorkStudentBean,BaseViewHolder>(R.layout.item_add_apply_people_title_layout){
    override fun convert(helper: BaseViewHolder?,item:WorkStudentBean?) {
        helper?.setText(R.id.tv_item_title,item?.nameInitial)

        val mContentRv = helper?.getView<RecyclerView>(R.id.item_add_content_rv)
        // A new inner adapter is made on every bind, so the checked state must live in each
        // WorkStudentListBean and not in this adapter.
        val mClassStudentContentAdapter = ChooseWorkClassStudentContentAdapter()
        mContentRv?.layoutManager = LinearLayoutManager(mContext)
        // A null or empty studentList detaches the inner adapter, so a recycled row drops the
        // students of the group it showed before.
        if(!ListUtils.isEmpty(item?.studentList)) {
            mClassStudentContentAdapter.setNewData(item?.studentList)
            mContentRv?.adapter = mClassStudentContentAdapter
            // The listener is looked up when the tap happens, so setOnContentCheckListener can be
            // called before or after rows are bound. adapterPosition is also read at tap time, so
            // it matches the row's current place in the outer list.
            mClassStudentContentAdapter.setOnItemClickListener { _, _, i ->
                mCheckListener?.onContentCheck(mClassStudentContentAdapter,this,item?.studentList?.get(i),i,helper?.adapterPosition)
                // Passing i as a payload redraws only the tapped student, for example index 2, and
                // leaves the rest of the nested list as it is.
                mClassStudentContentAdapter.notifyItemChanged(i,i)
            }
        } else {
            mContentRv?.adapter = null
        }
    }

    /**
     * While this is null, taps on nested students still redraw the row but report to nobody.
     */
    private var mCheckListener:OnContentCheckListener? = null
    fun setOnContentCheckListener(checkListener:OnContentCheckListener?){
        mCheckListener = checkListener
    }

    /**
     * 列表内容选中回调
     */
    interface OnContentCheckListener{
        fun onContentCheck(adapter:ChooseWorkClassStudentContentAdapter,parentAdapter:ChooseWorkClassStudentAdapter,bean:WorkStudentListBean?,position:Int,parentPosition:Int?)
    }
}
