/*
 * Lists satisfaction questions: each row except the last holds a nested single-choice answer list
 * drawn by PracticeSatisfactionAdapter, and the last row shows only its question text. Choices are
 * recorded by changing isChecked on the question's AnswerBean objects, so the selected answers
 * live in this adapter's data.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.QuestionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PracticeSatisfactionTitleAdapter : BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_practice_score_title) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: QuestionBean?) {
        val tvTitle: TextView? = helper?.getView(R.id.tv_item_score_big_title)
        val rvScore: RecyclerView? = helper?.getView(R.id.rv_item_score)
        // The !! needs a bound holder; with four questions, positions 0 to 2 get answer lists and
        // position 3 gets only its text.
        if (helper?.adapterPosition!! < data.size - 1) {
            rvScore?.visibility = View.VISIBLE
            tvTitle?.text = StringUtils.setHtmlText("#ffa6512c", "", "*", item?.questionContent, false)
            if (!ListUtils.isEmpty(item?.answerList)) {
                // Default to the first answer when none is checked
                if (!item?.answerList!!.any { it.isChecked == 1 }) {
                    item?.answerList?.get(0)?.isChecked = 1
                }
                // A new child adapter and layout manager are made on every bind, so a recycled row
                // keeps nothing from its previous question.
                val adapter = PracticeSatisfactionAdapter()
                rvScore?.layoutManager = LinearLayoutManager(mContext)
                if (!ListUtils.isEmpty(item.answerList)) {
                    adapter.setNewData(item.answerList)
                } else {
                    adapter.setNewData(ArrayList())
                }
                rvScore?.adapter = adapter
                // Clearing every flag before setting the tapped one leaves exactly one answer
                // checked, and notifyDataSetChanged redraws all choices with their new colours.
                adapter.setOnItemClickListener { _, _, position ->
                    item?.answerList?.forEach {
                        it.isChecked = 0
                    }
                    item?.answerList?.get(position)?.isChecked = 1
                    adapter.notifyDataSetChanged()
                }
            } else {
                // Detaching the adapter keeps a recycled row from showing another question's
                // answers.
                rvScore?.adapter = null
            }
        } else {
            if (helper.adapterPosition == data.size - 1) {
                tvTitle?.text = item?.questionContent
                rvScore?.visibility = View.GONE
            } else {
                rvScore?.visibility = View.GONE
            }
        }
    }
}
