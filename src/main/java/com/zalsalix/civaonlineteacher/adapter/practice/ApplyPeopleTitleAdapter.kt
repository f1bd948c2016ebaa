/*
 * Renders grouped rows, each showing a SelectTeacherBean's nameInitial as a title and hosting a
 * nested vertical RecyclerView that lists the group's studentList through an
 * ApplyPeopleContentAdapter. A new child adapter and layout manager are built on every bind. A tap
 * on a child row goes to the registered OnContentCheckListener, which receives the child adapter,
 * this parent adapter, the tapped StudentBean and both positions. The tapped child row is then
 * redrawn.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.SelectTeacherBean
import com.zalsalix.civaonlineteacher.bean.practice.StudentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ApplyPeopleTitleAdapter : BaseQuickAdapter<SelectTeacherBean, BaseViewHolder>(R.layout.item_add_apply_people_title_layout) {
    /**
     * Null until setOnContentCheckListener is called. While it is null, a tap only redraws the
     * child row.
     */
    private var mCheckListener : OnContentCheckListener?=null
    interface OnContentCheckListener {
        /**
         * parentPosition is read from the holder's adapterPosition when the tap happens, not when
         * the row was bound.
         */
        fun onContentCheck(adapter: ApplyPeopleContentAdapter, parentAdapter: ApplyPeopleTitleAdapter, bean: StudentBean?, position: Int, parentPosition: Int?)
    }

    fun setOnContentCheckListener(checkListener : OnContentCheckListener?){
        mCheckListener = checkListener
    }
    override fun convert(helper: BaseViewHolder?, item: SelectTeacherBean?) {

        helper?.setText(R.id.tv_item_title,item?.nameInitial)
        val contentRv : RecyclerView ?= helper?.getView(R.id.item_add_content_rv)
        val contentAdapter = ApplyPeopleContentAdapter()

        contentRv?.layoutManager = LinearLayoutManager(mContext)
        //添加子布局item
        if (!ListUtils.isEmpty(item?.studentList)){
            // The child adapter receives its list before it is attached at the end of this method.
            contentAdapter.setNewData(item?.studentList)
        }else{
            // An empty or null student list clears any adapter left from a recycled row and
            // returns before a click listener is attached, so the group shows only its title.
            contentRv?.adapter = null
            return
        }
        contentRv?.adapter = contentAdapter
        //点击子布局item
        contentAdapter.setOnItemClickListener{ _, _, position ->
            mCheckListener?.onContentCheck(contentAdapter,this,item?.studentList?.get(position),position,helper?.adapterPosition)
            // Redraws just the tapped row after the listener has run, so any change it made to the
            // bean, such as hasChecked, shows in the child's check image.
            contentAdapter.notifyItemChanged(position,position)
        }
    }
}
