/*
 * Binds each String item into tv_time_axis of an item_prepare_lesson_time_axis row, one row per
 * time axis entry.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import com.zalsalix.civaonlineteacher.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TimeAxisAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_prepare_lesson_time_axis) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper!!.setText(R.id.tv_time_axis,item)
    }
}
