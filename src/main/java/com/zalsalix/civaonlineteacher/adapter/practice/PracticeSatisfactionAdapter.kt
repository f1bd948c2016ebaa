/*
 * Renders each answer choice of a satisfaction question as a single text label, styled by its
 * isChecked flag; the choice state lives in the AnswerBean list, which
 * PracticeSatisfactionTitleAdapter changes before refreshing this adapter.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.AnswerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import android.support.v4.content.ContextCompat
import org.jetbrains.anko.backgroundDrawable

class PracticeSatisfactionAdapter : BaseQuickAdapter<AnswerBean, BaseViewHolder>(R.layout.item_practice_satisfaction) {


    override fun convert(helper: BaseViewHolder?, item: AnswerBean?) {
        val tvAnswer = helper?.getView<TextView>(R.id.tv_item_satisfaction_answer)
        tvAnswer?.text = item?.answerContent
        // Only 0 counts as unchecked; any other value, such as the 1 set on tap, gets the filled
        // background and white text.
        if (item?.isChecked == 0) {
            tvAnswer?.backgroundDrawable = mContext.resources.getDrawable(R.drawable.shape_btn_gray_bg)
            tvAnswer?.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999))
        } else {

            tvAnswer?.backgroundDrawable = mContext.resources.getDrawable(R.drawable.shape_btn_bg)
            tvAnswer?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }
    }
}
