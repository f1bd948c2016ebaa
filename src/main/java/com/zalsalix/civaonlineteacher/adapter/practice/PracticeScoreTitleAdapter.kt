package com.zalsalix.civaonlineteacher.adapter.practice

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.BigQuestionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * One row per big question of the practice score sheet: its title and its small questions, each
 * scored on a PracticeScoreAdapter slider. The last row is the free-text item, shown as a plain
 * title without sliders.
 */
class PracticeScoreTitleAdapter : BaseQuickAdapter<BigQuestionBean, BaseViewHolder>(R.layout.item_practice_score_title) {

    override fun convert(helper: BaseViewHolder?, item: BigQuestionBean?) {
        val tvTitle: TextView? = helper?.getView(R.id.tv_item_score_big_title)
        val rvScore: RecyclerView? = helper?.getView(R.id.rv_item_score)
        if (helper == null) {
            return
        }
        if (helper.adapterPosition < data.size - 1) {
            tvTitle?.text = StringUtils.setHtmlText("#ffa6512c", "", "*", item?.bigQuestionContent, false)
            rvScore?.visibility = View.VISIBLE
            // The scores are kept in the small question beans, so a new inner adapter per bind
            // shows the earlier choices.
            val adapter = PracticeScoreAdapter()
            rvScore?.layoutManager = LinearLayoutManager(mContext)
            adapter.setNewData(if (ListUtils.isEmpty(item?.smallQuestionList)) ArrayList() else item?.smallQuestionList)
            rvScore?.adapter = adapter
        } else {
            tvTitle?.text = item?.bigQuestionContent
            rvScore?.visibility = View.GONE
        }
    }
}
