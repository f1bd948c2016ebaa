/*
 * Lists live courses found by a search: each row shows a cover image, a description or placeholder
 * text, a status badge, the course name with the search key highlighted, and a view count. The key
 * is set through setKey and read on every bind, so it must be set before the results are bound.
 * State 1, 2 and 3 show ongoing, ended and not-started badges, and state 0 hides the badge.
 */
package com.zalsalix.civaonlineteacher.adapter.live

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.CourseManageListPojo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

/**
 * 搜索结果adapter
 */
class SearchLiveAdapter : BaseQuickAdapter<CourseManageListPojo, BaseViewHolder>(R.layout.item_online_live) {
    private var key = ""
    fun setKey(keySearch: String) {
        key = keySearch
    }

    override fun convert(helper: BaseViewHolder?, item: CourseManageListPojo) {
        //封面
        val imageView = helper?.getView<ImageView>(R.id.live_picture_iv)

        //直播状态
        val state = helper?.getView<TextView>(R.id.status_tv)

        // The same default drawable is passed as both the placeholder and the error image.
        GlideUtils.loadPlaceImage(imageView?.context, item.coursePic, imageView,
                ContextCompat.getDrawable(imageView?.context!!, R.drawable.icon_live_default_pic),
                ContextCompat.getDrawable(imageView.context, R.drawable.icon_live_default_pic))

        // Blank descriptions, as well as null ones, show the placeholder text.
        if (item.courseSimpleDesc.isNullOrBlank()) {
            helper?.setText(R.id.introduce_tv, "暂无简介")
        } else {
            helper?.setText(R.id.introduce_tv, item.courseSimpleDesc)
        }

        // Each visible state sets both the background and the text, so a recycled badge shows
        // nothing left over from another state.
        when (item.state) {
            "0" -> {
                state?.visibility = View.GONE
            }
            "1" -> {
                //进行中
                state?.visibility = View.VISIBLE
                state?.setBackgroundResource(R.drawable.shape_live_status_live)
                state?.text = "进行中"
            }
            "2" -> {
                //已结束
                state?.visibility = View.VISIBLE
                state?.setBackgroundResource(R.drawable.shape_live_status_end)
                state?.text = "已结束"
            }
            "3" -> {
                //未开始
                state?.visibility = View.VISIBLE
                state?.setBackgroundResource(R.drawable.shape_live_status_not_begin)
                state?.text = "未开始"
            }
        }

        // The name and the view count are set in one chained call on the holder.
        helper?.setText(R.id.live_name_tv, dealTvColor(item.courseName, key, mContext))
                ?.setText(R.id.count_tv, "浏览${item.viewTimes}次")
    }

    /**
     * Highlights the first case-insensitive match of the trimmed key; for example, key "live" in
     * "My Live Class" is found at 3 and colors characters 3 to 7.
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
