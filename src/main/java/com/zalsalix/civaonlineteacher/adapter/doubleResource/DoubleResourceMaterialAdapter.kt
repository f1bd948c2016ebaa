/*
 * Lists teaching-material search results: each row shows the book name with the search key
 * highlighted, its unit and teaching week numbers, and a cover image. convert reads the key on
 * every bind, so setKey must be called before the list is bound or refreshed. Rows already on
 * screen keep the old highlight until rebound.
 */
package com.zalsalix.civaonlineteacher.adapter.doubleResource

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleResourceMaterialBean
import com.zalsalix.civaonlineteacher.utils.qiniu.Model
import com.zalsalix.civaonlineteacher.utils.qiniu.QiniuImageCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 资料adapter
 */
class DoubleResourceMaterialAdapter : BaseQuickAdapter<DoubleResourceMaterialBean, BaseViewHolder>(R.layout.item_double_teacher_resource_material) {
    private var key = ""
    fun setKey(keySearch: String) {
        key = keySearch
    }

    override fun convert(helper: BaseViewHolder?, item: DoubleResourceMaterialBean?) {
        val tvTitle = helper?.getView<TextView>(R.id.title)
        val tvUnit = helper?.getView<TextView>(R.id.tv_unit)
        var tvWeek = helper?.getView<TextView>(R.id.tv_week)

        // Only the row at adapter position 0 shows v_simple; other rows hide it explicitly because
        // views are recycled.
        if (helper?.adapterPosition == 0) {
            helper.getView<View>(R.id.v_simple).visibility = View.VISIBLE
        } else {
            helper?.getView<View>(R.id.v_simple)?.visibility = View.GONE
        }

        tvTitle?.text = dealTvColor(item?.bookName ?: "", key, mContext)

        // A missing unitSeqNo renders as U0.
        tvUnit?.text = "单元：U${item?.unitSeqNo  ?: 0}"

        tvWeek?.text = "教学周：week${item?.weekSeqNo}"

        // 没有图片地址时加载空地址
        var imgUrl = ""
        val sourceUrl = item?.imgUrl
        if (sourceUrl != null) {
            // Builds the cropped Qiniu URL from the source with width 148 and height 200 under
            // MODEL_2 before Glide loads it.
            imgUrl = QiniuImageCrop.Builder(sourceUrl).setModel(Model.MODEL_2).setWidth(148).setHeight(200).build().get()
        }
        Glide.with(mContext).load(imgUrl).into(helper?.getView<ImageView>(R.id.img_item_book_one)!!)
    }

    /**
     * Colors the first case-insensitive match of the trimmed key; for example, "Unit Book" with
     * key " book " finds "BOOK" at 5 and colors characters 5 to 9.
     */
    private fun dealTvColor(vocabulary: String, keySearch: String, context: Context): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(vocabulary)
        val length = keySearch.trim().length
        val highlightSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_FFB774))

        val position = vocabulary.toUpperCase().indexOf(keySearch.trim().toUpperCase())
        if (position != -1) {
            spannableString.setSpan(highlightSpan, position, (position + length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }
}
