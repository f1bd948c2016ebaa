/*
 * Binds each MaterialUnitBean to a centered unit label showing its unitName, styling the row from
 * the bean's selected flag. Background and text color are switched together in both branches, so a
 * recycled row never keeps the other state's look.
 */
package com.zalsalix.civaonlineteacher.adapter.doubleResource

import android.support.v4.content.ContextCompat
import android.widget.LinearLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.doubleteacher.MaterialUnitBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *双师资源 单元筛选
 */
class DoubleResourceFilterUnitAdapter : BaseQuickAdapter<MaterialUnitBean, BaseViewHolder>(R.layout.item_center_text_content) {
    override fun convert(helper: BaseViewHolder?, item: MaterialUnitBean?) {
        val layout = helper?.getView<LinearLayout>(R.id.ll_layout)
        val textView = helper?.getView<TextView>(R.id.tv_content_center)
        helper?.setText(R.id.tv_content_center, item?.unitName)
        // A null item or a null flag falls to the else branch and is drawn unselected.
        if (item?.selected == true) {
            layout?.background = ContextCompat.getDrawable(mContext, R.drawable.shape_3redius_ff8523_bg)
            helper?.setTextColor(R.id.tv_content_center, ContextCompat.getColor(mContext, R.color.c_ff8524))
        } else {
            layout?.background = ContextCompat.getDrawable(mContext, R.drawable.shape_3redius_f6f6_bg)
            helper?.setTextColor(R.id.tv_content_center, ContextCompat.getColor(mContext, R.color.c_444444))
        }
    }
}
