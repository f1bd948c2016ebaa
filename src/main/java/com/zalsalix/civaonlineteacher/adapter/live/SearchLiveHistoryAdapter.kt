/*
 * Shows each saved search term as a tag in the search history list.
 */
package com.zalsalix.civaonlineteacher.adapter.live

import android.graphics.Color
import android.text.TextUtils

import com.zalsalix.civaonlineteacher.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 搜索历史adapter
 */
class SearchLiveHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
    override fun convert(helper: BaseViewHolder?, item: String) {
        helper?.setText(R.id.history_tv, item)

        // Non-empty terms get the tag background; an empty entry gets a fully transparent color,
        // so no empty tag is drawn.
        if (!TextUtils.isEmpty(item)) {
            helper?.setText(R.id.history_tv, item)
                    ?.setBackgroundRes(R.id.history_tv, R.drawable.bg_search_history_tv)
        } else {
            helper?.setBackgroundColor(R.id.history_tv, Color.parseColor("#00000000"))
        }
     }
}
