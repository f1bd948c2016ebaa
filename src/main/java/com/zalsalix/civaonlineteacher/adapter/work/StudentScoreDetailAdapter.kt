/*
 * Binds one row of a student score list. It shows the student's name in a fixed colour and,
 * depending on finishState, either the score in a highlight colour with the arrow shown, or an
 * unfinished label in grey with the arrow hidden.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.StudentListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *<p>
 * 作业学生成绩适配器
 *<p>
 */
class StudentScoreDetailAdapter : BaseQuickAdapter<StudentListBean, BaseViewHolder>(R.layout.item_student_score_detail) {
    override fun convert(helper: BaseViewHolder?, item: StudentListBean?) {
        val tvName = helper?.getView<TextView>(R.id.tv_class_name)
        helper?.getView<TextView>(R.id.tv_complete)
        val tvTime = helper?.getView<TextView>(R.id.tv_fullCorrect_time)
        val ivArrow = helper?.getView<ImageView>(R.id.img_arrow)
        tvName?.text = item?.userName
        tvName?.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))

        // Any finishState other than 1, or a null item, takes the unfinished branch.
        if (item?.finishState == 1) {
            tvTime?.setTextColor(ContextCompat.getColor(mContext, R.color.c_FF8212))
            tvTime?.text = item.score.toString()

            ivArrow?.visibility = View.VISIBLE

        }else{
            tvTime?.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999))
            tvTime?.text = "未完成"

            // INVISIBLE rather than GONE keeps the arrow's space, so rows stay aligned.
            ivArrow?.visibility = View.INVISIBLE

        }


    }
}
