/*
 * Binds each practice-lesson row: title, description and status text, plus one action button whose
 * label and visibility depend on the row's practiceClassStatus and on the adapter-wide mType. Taps
 * on the button go to an OnBtnClickListener registered through setBtnClickListener, which receives
 * the row's position and status, so the host screen decides what the tap means.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.MyPracticeBean
import com.zalsalix.civaonlineteacher.helper.PracticeStatusHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * mType is read on every bind: with "2", status "3" shows the cancel action and status "4" shows
 * none; with any other value it is the other way round.
 */
class PracticeLessonFragmentDetailAdapter(var mType: String?) : BaseQuickAdapter<MyPracticeBean, BaseViewHolder>(R.layout.item_practice_lesson_detail) {

    private var mClickListener: OnBtnClickListener? = null
    fun setBtnClickListener(clickListener: OnBtnClickListener) {
        mClickListener = clickListener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: MyPracticeBean?) {
        val tvCancel = helper?.getView<TextView>(R.id.tv_practice_cancel)
        val title = helper?.getView<TextView>(R.id.tv_item_practice_title)
        val content = helper?.getView<TextView>(R.id.tv_item_practice_content)
        val style = helper?.getView<TextView>(R.id.tv_item_practice_style)
        // The week suffix is dropped when bookId is "0" or weekIndex is empty; bookName "A" with
        // weekIndex "3" and any other bookId gives "练课内容：A-week3 ".
        title?.text = "练课内容：" + item?.bookName + if (item?.bookId.equals("0") || TextUtils.isEmpty(item?.weekIndex)) "" else "-week${item?.weekIndex} "
        content?.text = "练课说明：" + item?.description
        style?.text = PracticeStatusHelper.getStatus(item?.practiceClassStatus)
        // The button is hidden first, so statuses with no action, such as "8" or codes not listed
        // below, never show a button left over from a recycled row.
        tvCancel?.visibility = View.GONE
        when (item?.practiceClassStatus) {
            "1", "2" -> {
                tvCancel?.text = "取消练课"
                tvCancel?.visibility = View.VISIBLE
            }
            "3" -> {
                if (mType == "2") {
                    tvCancel?.text = "取消练课"
                    tvCancel?.visibility = View.VISIBLE
                } else {
                    tvCancel?.visibility = View.GONE
                }
            }
            "4" -> {
                if (mType == "2") {
                    tvCancel?.visibility = View.GONE
                } else {
                    tvCancel?.text = "结束练课"
                    tvCancel?.visibility = View.VISIBLE
                }
            }
            "9" -> {
                tvCancel?.text = "去点评"
                tvCancel?.visibility = View.VISIBLE
            }
            "8" -> {
            }
            else -> tvCancel?.visibility = View.GONE
        }
        style?.text = PracticeStatusHelper.getStatus(item?.practiceClassStatus)
        // The position is read when the tap happens, not when the row is bound; if no listener has
        // been registered, taps are ignored.
        tvCancel?.setOnClickListener { mClickListener?.onBtnClick(helper?.adapterPosition, item?.practiceClassStatus) }

    }
    interface OnBtnClickListener {
        fun onBtnClick(position: Int?, status: String?)
    }

}
