/*
 * Binds each history lesson bean to a row showing its book and week, a formatted update time, a
 * cover image and a check icon, and passes taps on the check icon to the listener set through
 * setCheckOnlickListener. The adapter never changes ischecked itself, so the icon changes only
 * after the listener updates the bean and the row is bound again.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.adapter

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.widget.ImageView
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ItemHistoryPrepareLessonBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

/**
 * 历史备课Detail
 */
class HistoryPrepareDetailAdapter : BaseQuickAdapter<ItemHistoryPrepareLessonBean, BaseViewHolder>(R.layout.item_history_prepare_lesson_detail_layout) {


    private var onMyClickListener: OnCheckClickListener? = null
    fun setCheckOnlickListener(onMyClickListener: OnCheckClickListener) {
        this.onMyClickListener = onMyClickListener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ItemHistoryPrepareLessonBean) {
        // For bookName "Book1" and weekIndex 3, the unit text is "Book1-week3".
        helper.setText(R.id.tv_unit, item.bookName + "-week" + item.weekIndex)
        // A null updateDate throws here. An empty one leaves the row's time text as it was. Any
        // other value is parsed as a Long before formatting, so a non-numeric value throws
        // NumberFormatException.
        val updateDate = item.updateDate!!
        if (!TextUtils.isEmpty(updateDate)) {
            helper.setText(R.id.tv_create_time, "修改时间" + DateUtils.getDateString(java.lang.Long.valueOf(updateDate)!!, "yyyy-MM-dd HH:mm"))
        }
        val imageView = helper.getView<ImageView>(R.id.img_edit_history_lesson)
        GlideUtils.loadPlaceImage(mContext, item.img, imageView, ContextCompat.getDrawable(mContext, R.drawable.default_book_logo), ContextCompat.getDrawable(mContext, R.drawable.default_book_logo))
        val iv_check = helper.getView<ImageView>(R.id.check_iv)
        if (item.ischecked) {
            iv_check.setImageResource(R.drawable.icon_model_checked)
        } else {
            iv_check.setImageResource(R.drawable.icon_model_unchecked)
        }
        iv_check.setOnClickListener {
            if (onMyClickListener != null) {
                // adapterPosition is read when the tap happens, not at bind time, so the reported
                // index follows later moves of the row.
                onMyClickListener?.onCheckClick(helper.adapterPosition)
            }
        }
    }

    interface OnCheckClickListener {
        fun onCheckClick(position: Int)
    }
}
