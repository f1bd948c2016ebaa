/*
 * Binds material search results to a cover and the bookName, in the same layout as the
 * reading-material search list. A non-null pictureURL is turned into a 200 by 270 crop URL through
 * QiniuImageCrop with MODEL_2. A null pictureURL passes an empty URL, and default_book_logo is
 * given as both the placeholder and the error image.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v7.widget.AppCompatImageView

import com.zalsalix.cclib.widget.RoundImageView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.MaterialNewBean
import com.zalsalix.civaonlineteacher.utils.qiniu.Model
import com.zalsalix.civaonlineteacher.utils.qiniu.QiniuImageCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

class SearchWorkMaterialAdapter : BaseQuickAdapter<MaterialNewBean, BaseViewHolder>
(R.layout.item_search_choose_material_layout) {
    override fun convert(helper: BaseViewHolder?, item: MaterialNewBean?) {
        val img = helper?.getView<RoundImageView>(R.id.img_book_selected)
        val imgUrl = if (item?.pictureURL == null) "" else QiniuImageCrop.Builder(item.pictureURL!!)
                .setModel(Model.MODEL_2).setWidth(200).setHeight(270).build().get()
        GlideUtils.loadPlaceImage(mContext, imgUrl, img as AppCompatImageView, R.drawable.default_book_logo, R.drawable.default_book_logo)
        helper?.setText(R.id.tv_selected_book_name, item?.bookName)

    }
}
