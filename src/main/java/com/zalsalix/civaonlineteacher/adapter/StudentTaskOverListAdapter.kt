/*
 * Binds one row of a per-student task overview, showing the student's name and then a completed
 * label, a score or a not-completed label. The row's look depends on three things: the bean's
 * finishState, isHaveQuestion ("0" means the task has no questions) and isTeachActive ("1" means
 * an activity task). Both flags are fixed for the adapter when it is constructed. Finished rows in
 * the activity case or the question case forward clicks to listenerForKotlin with the bean and
 * position. Unfinished rows have their listener removed.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.StudentListBean
import kotlinx.android.synthetic.main.item_stutask_detail_layout.view.*

class StudentTaskOverListAdapter(val list: List<StudentListBean>, listener: IRecycleViewItemClickListenerForKotlin, val isHaveQuestion: String,
                                 val isTeachActive: String = "0") : BaseRecycleViewAdapter(R.layout.item_stutask_detail_layout, list, listener) {


    // Each branch sets the visibility of every view it uses, because the same item view can be
    // bound again for another student, and values from the earlier student would otherwise remain.
    // A null itemView is skipped.
    override fun bindView(itemView: View?, position: Int) {
        if (itemView != null) {
            // The position indexes the constructor's list directly, so it must lie within that
            // list's bounds.
            val studentListBean = list.get(position)
            itemView.txtv_stuname.text = studentListBean.userName
            // Any value other than "0", including an empty string, counts as having questions. The
            // score view is made visible here, and the branches below may hide it again.
            if (isHaveQuestion != "0") {
                itemView.txtv_score.visibility = View.VISIBLE
            }
            //已完成
            if (studentListBean.finishState == 1) {

                //如果是无题目的任务
                if (isHaveQuestion == "0") {
                    // For a finished task without questions, the score is removed and a completed
                    // label is shown. INVISIBLE on the unit and arrow keeps the space they occupy.
                    itemView.txtv_unit.visibility = View.INVISIBLE
                    itemView.img_right.visibility = View.INVISIBLE
                    itemView.txtv_score.visibility = View.GONE
                    itemView.txtv_wwc.visibility = View.VISIBLE
                    itemView.rlayout_nodata.visibility = View.GONE
                    itemView.txtv_wwc.text = "已完成"
                    itemView.txtv_wwc.setTextColor(ContextCompat.getColor(itemView.context, R.color.c_FFB774))

                    /**
                     * 如果是活动任务
                     */
                    if (isTeachActive == "1") {
                        // Only activity tasks here show the arrow and counts and get a click
                        // listener; other finished no-question rows get none set in this branch.
                        itemView.txtv_wwc.text = "已完成"
                        itemView.txtv_wwc.setTextColor(ContextCompat.getColor(itemView.context, R.color.c_FFB774))
                        itemView.txtv_assignTimes.text = studentListBean.assignTimes.toString()
                        itemView.txtv_comment.text = studentListBean.commentTimes.toString()
                        itemView.rlayout_nodata.visibility = View.VISIBLE
                        itemView.img_right.visibility = View.VISIBLE
                        itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // If listenerForKotlin is null, the click does nothing. Otherwise
                                // it receives the bean and position captured when the row was
                                // bound.
                                listenerForKotlin?.onItemClick(studentListBean, position)
                            }
                        })
                    }
                } else {
                    itemView.txtv_unit.visibility = View.VISIBLE
                    itemView.img_right.visibility = View.VISIBLE
                    itemView.txtv_score.visibility = View.VISIBLE
                    /**
                     * 如果是活动任务
                     */
                    if (isTeachActive == "1") {
                        // For an activity task with questions, the completed label replaces the
                        // score and unit.
                        itemView.txtv_wwc.visibility = View.VISIBLE
                        itemView.txtv_wwc.text = "已完成"
                        itemView.txtv_wwc.setTextColor(ContextCompat.getColor(itemView.context, R.color.c_FFB774))
                        itemView.txtv_score.visibility = View.GONE
                        itemView.txtv_unit.visibility = View.GONE
                    } else {
                        // For a scored task, a score of 85 shows "85" beside the unit in the
                        // highlight colour. The not-completed text is set on a view that stays
                        // hidden.
                        itemView.txtv_score.text = studentListBean.score.toString()
                        itemView.txtv_wwc.visibility = View.GONE
                        itemView.txtv_unit.visibility = View.VISIBLE
                        itemView.txtv_score.visibility = View.VISIBLE
                        itemView.txtv_score.setTextColor(ContextCompat.getColor(itemView.context, R.color.c_FFB774))
                        itemView.txtv_wwc.text = "未完成"
                        itemView.txtv_wwc.setTextColor(ContextCompat.getColor(itemView.context, R.color.c_999999))
                    }
                    // Every finished task with questions is clickable, whether or not it is an
                    // activity.
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            listenerForKotlin?.onItemClick(studentListBean, position)
                        }
                    })
                }



                // This runs for every finished row after either branch. So date and counts are
                // filled and rlayout_nodata ends visible, even where the no-question branch set it
                // GONE above.
                itemView.txtv_finisheDate.text = studentListBean.finishDate
                itemView.txtv_assignTimes.text = studentListBean.assignTimes.toString()
                itemView.txtv_comment.text = studentListBean.commentTimes.toString()
                itemView.rlayout_nodata.visibility = View.VISIBLE
            } else {//未完成

                // Removes any listener left on this view by an earlier finished student, so
                // unfinished rows do not respond to clicks.
                itemView.setOnClickListener(null)
                itemView.txtv_unit.visibility = View.INVISIBLE
                itemView.img_right.visibility = View.INVISIBLE
                itemView.txtv_score.visibility = View.GONE
                itemView.txtv_wwc.visibility = View.VISIBLE
                itemView.txtv_wwc.text = "未完成"
                itemView.txtv_wwc.setTextColor(ContextCompat.getColor(itemView.context, R.color.c_999999))
                itemView.rlayout_nodata.visibility = View.GONE
            }

        }
    }
}
