/*
 * Shows the task types a teacher can pick from when publishing. MaterialTypeHelper.setTaskType
 * sets each row's text and icon from the row's adapter position, so the order of rows decides what
 * each row shows, not the string's content.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.helper.MaterialTypeHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PublishWorkTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>
        (R.layout.item_choose_publish_type) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        MaterialTypeHelper.setTaskType(mContext,helper!!.adapterPosition,helper!!.
                getView<TextView>(R.id.tv_item),helper!!.getView<ImageView>(R.id.img_type))
    }
}
