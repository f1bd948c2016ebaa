/*
 * Binds assignment rows that show a type icon and label, the task name, the unit title, the
 * deadline and a completed-of-total count. Calling setType with 4 switches the whole list into
 * point-reading mode, which overrides the per-item isHaveQuestion mapping. mType starts at -1.
 * Taps on the row body go to the listener registered with setOnMyItemClickListener.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.AssignmentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.swipe.SwipeLayout

class SelectTaskListAdapter : BaseQuickAdapter<AssignmentBean, BaseViewHolder>
        (R.layout.item_select_task_list_layout) {
    private var mType = -1
    private var mClickListener: OnMyItemListener? = null

    fun setOnMyItemClickListener(checkListener: OnMyItemListener?) {
        mClickListener = checkListener
    }

    interface OnMyItemListener {
        fun mIntemClick(position: Int?)
    }

    /**
     * 4点读任务列表
     */
    fun setType(type: Int) {
        mType = type
    }

    override fun convert(helper: BaseViewHolder?, item: AssignmentBean?) {
        var mViewType = helper?.getView<ImageView>(R.id.img_task_type)
        var mTvTaskTypeName = helper?.getView<TextView>(R.id.tv_task_type_name)
        var mTvTaskName = helper?.getView<TextView>(R.id.tv_task_name)
        var mTvEunitName = helper?.getView<TextView>(R.id.txtv_metria_unitname)
        var mTvEndTime = helper?.getView<TextView>(R.id.tv_end_time)
        var mTvFinish = helper?.getView<TextView>(R.id.tv_finished)
        var typeIv = helper?.getView<TextView>(R.id.type_iv)
        var mLinType = helper?.getView<LinearLayout>(R.id.linearLayout)
        var mSwl = helper?.getView<SwipeLayout>(R.id.swipeLayout)
        // Swiping is switched off on every bind, so the row's SwipeLayout never opens by gesture.
        mSwl?.isSwipeEnabled = false
        if (mType == 4) {
            mViewType?.visibility = View.VISIBLE
            mViewType?.setImageResource(R.mipmap.icon_type_read)
            mTvTaskTypeName?.setText("点读任务")
        } else {
            // Only "0" and "1" are mapped. Any other value, null included, hides the icon and
            // clears the type name text.
            when (item?.isHaveQuestion) {
                "0" -> {
                    mViewType?.visibility = View.VISIBLE
                    mViewType?.setImageResource(R.mipmap.icon_type_listening)
                    mTvTaskTypeName?.setText("听说任务")
                }
                "1" -> {
                    mViewType?.visibility = View.VISIBLE
                    mViewType?.setImageResource(R.mipmap.icon_type_practice)
                    mTvTaskTypeName?.setText("习题任务")
                }
                else -> {
                    mViewType?.visibility = View.INVISIBLE
                    mTvTaskTypeName?.setText("")
                }
            }
        }
        // The null-safe equals sends a null isclue to the space branch. With cl3 "2" and taskName
        // "Reading", a clue task reads "2.Reading" and any other task reads "2 Reading". A null
        // cl3 or taskName is printed as the text null.
        if (item?.isclue.equals("1")) {
            mTvTaskName?.setText(item?.cl3.toString() + "." + item?.taskName.toString())
        } else {
            mTvTaskName?.setText(item?.cl3.toString() + " " + item?.taskName.toString())
        }
        mTvEunitName?.setText(item?.title)
        mTvEndTime?.setText("任务截止时间: " + item?.endTime.toString())
        // Builds coloured HTML with the 完成 label in grey, completedNum in #A6512C and then the
        // plain total, so 3 of 10 shows as 完成: 3/10.
        mTvFinish?.setText(android.text.Html.fromHtml("<font color='#999999'>" + "完成: " + "</font>" + "<font color='#A6512C'>" + item?.completedNum.toString() + "</font>" + "/" + item?.allNum.toString()))
        mLinType?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The position is read when the click happens, so it reflects the row's current
                // place in the list.
                mClickListener?.mIntemClick(helper?.adapterPosition)
            }
        })
    }
}
