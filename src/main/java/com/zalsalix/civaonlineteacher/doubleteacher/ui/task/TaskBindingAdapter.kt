/*
 * Data-binding adapters that let layouts style task views from attributes. They set the background
 * and state label from a PageType and the sort icon from a StuRank. They also build the
 * publish-time text, reformat timestamps and show elapsed time. Each function only writes to the
 * view it receives.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task

import android.annotation.SuppressLint
import android.databinding.BindingAdapter
import android.view.View
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.format
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.StuRank
import org.apache.commons.lang3.time.DateFormatUtils
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

/**
 * bg
 */
@BindingAdapter("taskBg")
fun taskBg(view: View, type: PageType){
    // WAIT and PRESENT each get their own background, and every other PageType gets the finished
    // background.
    when(type){
        PageType.WAIT ->{
            view.backgroundResource = R.drawable.bg_top_wait
        }
        PageType.PRESENT -> {
            view.backgroundResource = R.drawable.bg_top_present
        }
        else -> {
            view.backgroundResource = R.drawable.bg_top_over
        }
    }
}


/**
 * item 展示
 */
@BindingAdapter("taskTvType")
fun taskTvType(textView: TextView,type : PageType){
    // Each branch sets the text, colour and background together, so the three always match the
    // same PageType.
    when(type){
        PageType.WAIT ->{
            textView.text = "待发布"
            textView.textColorResource = R.color.c_FF8524
            textView.backgroundResource = R.drawable.bg_task_state_wait
        }
        PageType.PRESENT -> {
            textView.text = "进行中"
            textView.textColorResource = R.color.c_2186ef
            textView.backgroundResource = R.drawable.bg_task_state_now
        }
        else -> {
            textView.text = "已完成"
            textView.textColorResource = R.color.c_63cf74
            textView.backgroundResource = R.drawable.bg_task_state_over
        }
    }
}


/**
 * 设置tv右侧icon
 */
@BindingAdapter("drawableRight")
fun drawableRight(textView: TextView,type: StuRank){
    // Only DESC and ASC have arrow icons, and any other StuRank gets the neutral icon.
    val drawable = textView.context.resources.getDrawable(when(type){
        StuRank.DESC -> R.drawable.rank_desc
        StuRank.ASC -> R.drawable.rank_asc
        else -> R.drawable.rank_none
    })
    // setCompoundDrawables draws a drawable using its bounds, so they are set to the drawable's
    // minimum size first.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    textView.setCompoundDrawables(null, null, drawable, null)
}


/**
 * 剩余时间  或者直接开始时间
 */
@SuppressLint("SetTextI18n")
@BindingAdapter(value = ["startTime","endTime"],requireAll = false)
fun remainTime(textView: TextView,startTime : String?, endTime : String?){
    // With requireAll false, either attribute may be absent and arrive as null. A null or empty
    // endTime shows only the scheduled start, and otherwise the start-to-deadline range is shown.
    textView.text = if (endTime == null || endTime.isEmpty())
        "预约发布 $startTime"
    else
        "$startTime 布置 ~ $endTime 截止"
}

@SuppressLint("SetTextI18n")
@BindingAdapter("convertTime")
fun convertTime(textView: TextView,time : String?){
    // Passes the ISO 8601 extended datetime pattern and the display pattern yyyy.MM.dd HH:mm to
    // the format extension on the nullable string.
    textView.text = time.format(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT,
        "yyyy.MM.dd HH:mm")
}



/**
 * 用时
 */
@SuppressLint("SetTextI18n")
@BindingAdapter("useTime")
fun TextView.useTime(time : Int? = 0){
        // A null, zero or negative time hides the view.
        if ((time?:0) <= 0){
            visibility = View.GONE
        }else{
            // Despite the names, minute holds whole hours, second holds the remaining minutes and
            // sec the leftover seconds. For example, 3725 gives 1, 2 and 5.
            val minute = (time?:0) / 3600
            val second = (time?:0) % 3600 / 60
            val sec=(time?:0) % 3600 % 60
            // Only the largest non-zero unit leads. 3725 shows 1:02'05", 65 shows 1'05" and 45
            // shows 45".
            text ="用时 ${if (minute > 0) "$minute:${timeFormat(second)}'${timeFormat(sec)}\"" else if(second>0) "$second'${timeFormat(sec)}\"" else "$sec\""}"
        }
}

/**
 * Pads values below 10 to two digits, so 7 becomes "07" and 12 stays "12".
 */
fun timeFormat(time: Int): String {
        return if (time >= 10) time.toString() else "0$time"
}
