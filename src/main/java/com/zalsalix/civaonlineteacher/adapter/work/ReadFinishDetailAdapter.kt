/*
 * Shows one score tile per score category, with the background chosen by the row's position and by
 * whether a score exists. Rows 0 to 3 each have a filled icon and an empty icon. Any other
 * position leaves the image the layout or the recycled view already had.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.ScoreTypeDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReadFinishDetailAdapter : BaseQuickAdapter<ScoreTypeDetailBean, BaseViewHolder>
(R.layout.item_read_detail_source){
    override fun convert(helper: BaseViewHolder?, item: ScoreTypeDetailBean?) {
        val position = helper?.adapterPosition
        val imgbg = helper?.getView<ImageView>(R.id.img_bg)
        val tvScore = helper?.getView<TextView>(R.id.tv_score)

        when(position){
            0 -> if(item?.score==null) imgbg?.setImageResource(R.mipmap.icon_word_nothing)else imgbg?.setImageResource(R.mipmap.icon_source_word)
            1 -> if(item?.score==null) imgbg?.setImageResource(R.mipmap.icon_source_sort_lenth_nothing) else imgbg?.setImageResource(R.mipmap.icon_source_sort_lenth)
            2 -> if(item?.score==null) imgbg?.setImageResource(R.mipmap.icon_source_article_nothing) else imgbg?.setImageResource(R.mipmap.icon_source_article)
            3 -> if(item?.score==null) imgbg?.setImageResource(R.mipmap.icon_source_long_lenth_nothing) else imgbg?.setImageResource(R.mipmap.icon_source_long_lenth)
        }

        // Score text is written only for a non-null score. For example, 85 becomes "85" followed
        // by 分, formatted by StringUtils.setHtmlText with colour #ffffff.
        item?.score?.let {
            tvScore?.setText(StringUtils.setHtmlText("#ffffff","",it.toString(),"分",true))
        }
    }
}
