/*
 * Renders each scoring item as a title, a BubbleSeekBar and a point label. Each bind configures
 * the bar from the bean's maximum score and current score. When the user finishes a drag, the
 * label is refreshed and the new value is written back to questionDefaultScore, so the score is
 * kept in this adapter's data rather than in the views.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.SmallQuestionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xw.repo.BubbleSeekBar

class PracticeScoreAdapter : BaseQuickAdapter<SmallQuestionBean, BaseViewHolder>(R.layout.item_practice_score) {

    override fun convert(helper: BaseViewHolder?, item: SmallQuestionBean?) {
        val tvSmallTitle: TextView? = helper?.getView(R.id.tv_item_score_small_title)
        val tvPoint: TextView? = helper?.getView(R.id.tv_item_score_num)
        val seekBar: BubbleSeekBar? = helper?.getView(R.id.seek_bar_item)

        tvSmallTitle?.text = item?.questionContent
        // The bar runs from 0 to questionScore, and sectionCount equals questionScore, so each
        // section is one point: a question worth 5 has stops 0 to 5 and starts at
        // questionDefaultScore. Both values must be non-null because of the !!.
        seekBar?.configBuilder!!
                .min(0f)
                .max(item?.questionScore!!.toFloat())
                .progress(item?.questionDefaultScore!!.toFloat())
                .sectionCount(item?.questionScore!!)
                .trackColor(ContextCompat.getColor(mContext, R.color.c_ECECEC))
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.c_AD5F3D))
                .thumbColor(ContextCompat.getColor(mContext, R.color.c_AD5F3D))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(mContext, R.color.c_AD5F3D))
                .sectionTextSize(12)
                .showThumbText()
                .touchToSeek()
                .thumbTextColor(ContextCompat.getColor(mContext, R.color.c_AD5F3D))
                .thumbTextSize(18)
                .bubbleColor(ContextCompat.getColor(mContext, R.color.c_AD5F3D))
                .bubbleTextSize(18)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(1)
                .build()

        // The label shows the bar's current progress followed by " 分".
        tvPoint?.text = StringUtils.setHtmlText("#AD5F3D", "", seekBar!!.progress.toString(), " 分", true)
        // Only getProgressOnFinally does any work; the other two callbacks are empty.
        seekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {

            }

            override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {

            }

            override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                tvPoint?.text = StringUtils.setHtmlText("#AD5F3D", "", seekBar.progress.toString(), " 分", true)
                // Storing the value makes the next bind of this row start the bar at the chosen
                // score instead of the old default.
                item?.questionDefaultScore = progress
            }

        })

    }
}
