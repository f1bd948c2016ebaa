/*
 * Maps a lesson-preparation status code (0, 1 or 2) to view styling. setItemStyle colours a list
 * row's content text and picks its status icon, while setDetailStyle gives a detail label a
 * background shape and status text. Both are stateless companion functions, and any other status
 * leaves the status-specific properties of the views unchanged.
 */
package com.zalsalix.civaonlineteacher.helper

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R

class PrepareLessHelper {

    companion object {

        /**
         * Only the content colour and the icon depend on status; the title colour is set after the
         * when, so it is the same grey for every status, including unknown ones.
         */
        fun setItemStyle(context: Context, title: TextView, content: TextView, img: ImageView, status: Int){
            when (status) {
            //未开始
                0 -> {
                    content.setTextColor(ContextCompat.getColor(context, R.color.c_75be70))
                    img.setImageResource(R.mipmap.icon_prepare_lesson_undoing)
                }
            //进行中
                1 -> {
                    content.setTextColor(ContextCompat.getColor(context, R.color.c_FFA57D))
                    img.setImageResource(R.mipmap.icon_prepare_lesson_doing)
                }
            //已结束
                2 -> {
                    content.setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                    img.setImageResource(R.mipmap.icon_prepare_lesson_end)
                }
            }
            title.setTextColor(ContextCompat.getColor(context, R.color.c_999999))
        }

        /**
         * Sets both the background and the label text, so callers need not write the text
         * themselves; for an unknown status such as 5, text and background keep their old values.
         */
        fun setDetailStyle(context: Context, content: TextView, status: Int) {
            when (status) {
            //未开始
                0 -> {
                    content.setBackgroundResource(R.drawable.shape_4redius_green_bg)
                    content.text = "未开始"
                }
            //进行中
                1 -> {
                    content.setBackgroundResource(R.drawable.shape_4redius_orenge_bg)
                    content.text = "进行中"
                }
            //已结束
                2 -> {
                    content.setBackgroundResource(R.drawable.shape_4redius_99999_bg)
                    content.text = "已结束"
                }
            }
            // Applied after the when on every call, so the label text turns white even when no
            // status branch matched.
            content.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
