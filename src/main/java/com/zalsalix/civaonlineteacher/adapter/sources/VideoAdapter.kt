/*
 * Inflates item_knoewledge_point rows for VideoBean items; convert sets no views, so each row
 * shows the layout unchanged.
 */
package com.zalsalix.civaonlineteacher.adapter.sources

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.sources.VideoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VideoAdapter : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_knoewledge_point){
    override fun convert(helper: BaseViewHolder?, item: VideoBean?) {
    }
}
