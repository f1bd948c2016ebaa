/*
 * Fills each row of a schedule list with the book name and week of a material entry, then styles
 * the row by its integer `statue`. Values 0, 1 and 2 show the schedule block in three different
 * colour schemes. Value 3 swaps it for the add block, and 4 hides both.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ClassSchedule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ScheduleAdapter(layoutResId:Int):BaseQuickAdapter<ClassSchedule.MaterialListBean,BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: ClassSchedule.MaterialListBean) {
        val llSchedule=helper.getView<RelativeLayout>(R.id.schedule_rl)
        val tvSchedule=helper.getView<TextView>(R.id.schedule_tv)
        val viewVertical=helper.getView<View>(R.id.view_vertical_line)
        val rlAdd=helper.getView<RelativeLayout>(R.id.add_rl)
        // No space comes before the number, so bookName "Math" with weekIndex 3 shows "Math
        // week3".
        tvSchedule.text="${item.bookName} week${item.weekIndex}"
        // The `when` has no `else`, so any value outside 0..4 changes no view, and a recycled row
        // keeps the visibility and colours of its previous item.
        when(item.statue){
            0->{
                llSchedule.setVisibility(View.VISIBLE)
                rlAdd.setVisibility(View.GONE)
                // Transparent backgrounds give status 0 plain green text with no highlight or
                // divider colour.
                tvSchedule.setBackgroundColor(Color.TRANSPARENT)
                tvSchedule.setTextColor(Color.parseColor("#75BE70"))
                viewVertical.setBackgroundColor(Color.TRANSPARENT)
            }
            1->{
                llSchedule.setVisibility(View.VISIBLE)
                rlAdd.setVisibility(View.GONE)
                tvSchedule.setBackgroundColor(Color.parseColor("#F46C51"))
                tvSchedule.setTextColor(Color.WHITE)
                viewVertical.setBackgroundColor(Color.parseColor("#FFA57D"))
            }
            2->{
                llSchedule.setVisibility(View.VISIBLE)
                rlAdd.setVisibility(View.GONE)
                tvSchedule.setBackgroundColor(Color.parseColor("#F7f7f8"))
                tvSchedule.setTextColor(Color.parseColor("#999999"))
                viewVertical.setBackgroundColor(Color.parseColor("#cccccc"))
            }
            // Only visibility changes here, so the hidden text view keeps whatever colours a
            // previous binding set.
            3->{
                llSchedule.setVisibility(View.GONE)
                rlAdd.setVisibility(View.VISIBLE)

            }
            4->{
                llSchedule.setVisibility(View.GONE)
                rlAdd.setVisibility(View.GONE)
            }
        }
    }
}
