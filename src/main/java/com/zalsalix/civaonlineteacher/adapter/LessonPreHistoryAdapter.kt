/*
 * Binds lesson-preparation history rows through the shared base adapter, which inflates the layout
 * given by layoutId and calls bindView for each position. Each row compares its own date fragment
 * with that of the row before it, so the day header shows only at the start of each run of entries
 * with the same day. The colorTag value picks the accent and background colors, and a click on the
 * background reports the bean and its position to the listener.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.MyBeiKeHistoryBean

class LessonPreHistoryAdapter(var layoutId: Int,var list:List<MyBeiKeHistoryBean.MatWeekListBean>, listenerForKotlin: IRecycleViewItemClickListenerForKotlin):BaseRecycleViewAdapter(layoutId,list,listenerForKotlin){


    override fun bindView(itemView: View?, position: Int) {

        // The bean is read before the null check, so a position outside the list throws even when
        // itemView is null.
        val bean = list[position]

        if (itemView == null) return

        // The first row always shows its header, but the day text is set only when timeQuantum has
        // more than 11 characters.
        if (position == 0){
            // The length must be strictly greater than 11 before substring(8,11) is called, which
            // reads the characters at indices 8, 9 and 10.
            if (bean.timeQuantum.length > 11){
                itemView.findViewById<TextView>(R.id.txtv_day).text = bean.timeQuantum.substring(8,11) + "日"
            }
            itemView.findViewById<LinearLayout>(R.id.layout_time).visibility = View.VISIBLE
        }else{
            //判斷之前時間
            if (list[position - 1].timeQuantum.length > 11 && bean.timeQuantum.length > 11) {

                // Both timeQuantum values must pass the length check, or substring would throw
                // StringIndexOutOfBoundsException. For example, if rows 3 and 4 have the same
                // three characters, row 4 hides its header.
                val beforeTime = list[position - 1].timeQuantum.substring(8,11)
                val nativeTime = bean.timeQuantum.substring(8,11)
                //不是同一天，就顯示時間，否則不顯示
                if (nativeTime == beforeTime){
                    itemView.findViewById<LinearLayout>(R.id.layout_time).visibility = View.GONE
                }else{
                    itemView.findViewById<LinearLayout>(R.id.layout_time).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.txtv_day).text = "" + nativeTime + "日"
                }
            }else{
                // The header is hidden whenever either date is too short to compare.
                itemView.findViewById<LinearLayout>(R.id.layout_time).visibility = View.GONE
            }
        }

        // This builds a title such as "Math Week 3" from bookName and weekIndex.
        itemView.findViewById<TextView>(R.id.txtv_teachingName).text = bean.bookName + " Week " + bean.weekIndex

        itemView.findViewById<TextView>(R.id.txtv_className).text = "班级:" + bean.className


        // Each value from 0 to 2 sets a line color and a lighter background color. Any other value
        // sets no color here.
        when(bean.colorTag){
            0->{
                itemView.findViewById<View>(R.id.view_colorline).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_7DC3FF))
                itemView.findViewById<RelativeLayout>(R.id.rlayout_bgcolor).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_ECF6FF))
            }

            1->{
                itemView.findViewById<View>(R.id.view_colorline).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_FFA57D))
                itemView.findViewById<RelativeLayout>(R.id.rlayout_bgcolor).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_FFF9F4))
            }

            2->{
                itemView.findViewById<View>(R.id.view_colorline).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_FFDC72))
                itemView.findViewById<RelativeLayout>(R.id.rlayout_bgcolor).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_FFFCDB))
            }
        }


        // The listener is attached to the background layout rather than to the whole item view.
        itemView.findViewById<RelativeLayout>(R.id.rlayout_bgcolor).setOnClickListener{
             listenerForKotlin?.onItemClick(bean,position)
        }
    }

}
