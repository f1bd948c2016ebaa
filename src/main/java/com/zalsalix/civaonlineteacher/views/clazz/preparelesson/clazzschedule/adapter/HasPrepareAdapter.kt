/*
 * Binds lesson records to rows showing creation date, use count, book and week, and teacher. A
 * check icon reflects each record's `isChecked` flag. Tapping that icon reports the row's current
 * adapter position to the optional listener. The adapter never flips `isChecked` itself, so the
 * listener must update the item and refresh the row.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.adapter

import android.annotation.SuppressLint
import android.support.annotation.LayoutRes
import android.widget.ImageView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.LessonModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HasPrepareAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<LessonModel.RecordListBean, BaseViewHolder>(layoutResId) {
    private var onMyClickListener: OnCheckClickListener? = null

    interface OnCheckClickListener{
        fun onCheckClick(position: Int)
    }
    fun setCheckOnlickListener(onMyClickListener: OnCheckClickListener){
        this.onMyClickListener = onMyClickListener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: LessonModel.RecordListBean) {
        // `times` goes into the use-count label and `weekIndex` follows "Week " with a space.
        helper.setText(R.id.tv_create_time, "创建时间: ${item.createDate}")
            .setText(R.id.tv_use_time, "已使用${item.times}次")
            .setText(R.id.tv_lesson_content, "${item.bookName} Week ${item.weekIndex}")
            .setText(R.id.tv_teacher, item.teacherName)
        val ivCheck = helper.getView<ImageView>(R.id.check_iv)
        // The icon is set on every bind in both branches, so a recycled view never keeps the
        // previous item's check state.
        if (item.isChecked)
            ivCheck.setImageResource(R.drawable.icon_model_checked)
        else
            ivCheck.setImageResource(R.drawable.icon_model_unchecked)

        // The listener is nullable, so taps before `setCheckOnlickListener` do nothing.
        ivCheck.setOnClickListener {
            onMyClickListener?.onCheckClick(helper.adapterPosition)
        }
    }
}
