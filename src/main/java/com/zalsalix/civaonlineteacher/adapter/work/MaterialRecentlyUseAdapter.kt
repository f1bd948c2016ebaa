/*
 * Binds each recently used book to a cover image loaded from its imgUrl and a label showing its
 * bookName. GlideUtils is given default_book_logo as both the placeholder and the error image.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v7.widget.AppCompatImageView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.RecentlyUseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

class MaterialRecentlyUseAdapter : BaseQuickAdapter<RecentlyUseBean, BaseViewHolder>(R.layout.item_material_recently_use) {
    override fun convert(helper: BaseViewHolder?, item: RecentlyUseBean?) {
        GlideUtils.loadPlaceImage(mContext, item?.imgUrl, helper?.getView<AppCompatImageView>
        (R.id.img_book_selected) as AppCompatImageView, R.drawable.default_book_logo, R.drawable.default_book_logo)
        helper?.setText(R.id.tv_item,item?.bookName)
    }
}
