/*
 * Shows a class leaderboard row by row: avatar, student name, a rank badge and a score. The hint
 * picks the score kind for both ranking and display: week scores when it equals "本周", total scores
 * for any other value. onBindViewHolder works out each row's zero-based rank using rankAt, stores
 * it in the bean's rangking field, then picks the badge from it, so tied scores share a rank and
 * no rank is skipped.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.RankingBean
import com.drarovik.commonutil.commonutils.GlideUtils
import kotlinx.android.synthetic.main.item_classranking_layout.view.*

/**
 * 班级排名适配
 */
class ClassRankingAdapter(private val listData: List<RankingBean.PerListBean>,
                          val hint: String
) : RecyclerView.Adapter<ClassRankingAdapter.ClassRankingViewHolder>() {

    // Ranks are derived while binding: each row counts the score changes from the top of the list
    // down to the row above it. So the list must be sorted by the shown score, highest first.
    override fun onBindViewHolder(holder: ClassRankingViewHolder, position: Int) {
        val bean = listData[position]
        holder.itemView.apply {
            GlideUtils.loadPlaceImage(holder.itemView.context, bean.headKey, img_head,
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_defult),
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_defult))
            txtv_username!!.text = bean.stuName

            // The first row is rank 0 by definition; rankAt would also return 0 for it, since its
            // loop range is empty.
            if (position == 0) {
                img_ranking_bg!!.setBackgroundResource(R.drawable.top_a)
                txtv_ranking!!.visibility = View.INVISIBLE
                bean.rangking = position
            } else if (hint == "本周") {
                if (listData[position].weekScore == listData[position - 1].weekScore) {
                    bean.rangking = rankAt(position - 1)
                } else {
                    bean.rangking = rankAt(position - 1) + 1
                }
            } else {
                if (listData[position].totalScore == listData[position - 1].totalScore) {
                    bean.rangking = rankAt(position - 1)
                } else {
                    bean.rangking = rankAt(position - 1) + 1
                }
            }
            // Ranks 0 to 2 get the top_a, top_b and top_c badges with the number hidden; rank 3
            // and beyond get top_d with the number shown.
            when (bean.rangking) {
                0 -> {
                    img_ranking_bg!!.setBackgroundResource(R.drawable.top_a)
                    txtv_ranking!!.visibility = View.INVISIBLE
                }
                1 -> {
                    img_ranking_bg!!.setBackgroundResource(R.drawable.top_b)
                    txtv_ranking!!.visibility = View.INVISIBLE
                }
                2 -> {
                    img_ranking_bg!!.setBackgroundResource(R.drawable.top_c)
                    txtv_ranking!!.visibility = View.INVISIBLE
                }
                else -> {
                    img_ranking_bg!!.setBackgroundResource(R.drawable.top_d)
                    txtv_ranking!!.visibility = View.VISIBLE
                }
            }
            // Shown one-based. Example: week scores 90, 90, 80, 70 give ranks 0, 0, 1, 2, shown as
            // 1, 1, 2, 3 with badges top_a, top_a, top_b, top_c.
            txtv_ranking!!.text = "${bean.rangking + 1}"
            if (hint == "本周") {
                txtv_score!!.text = "${bean.weekScore}"
            } else {
                txtv_score!!.text = "${bean.totalScore}"
            }

        }
    }

    // Counts score changes between neighbours over indices 1..position, which is that row's dense
    // rank; it rescans from the top on every call, so binding row n costs about n comparisons.
    private fun rankAt(position: Int): Int {
        var rank = 0
        for (i in 1..position) {
            val same = if (hint == "本周") listData[i].weekScore == listData[i - 1].weekScore
            else listData[i].totalScore == listData[i - 1].totalScore
            if (!same) rank++
        }
        return rank
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassRankingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_classranking_layout, parent, false)
        return ClassRankingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    class ClassRankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
