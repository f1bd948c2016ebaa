/*
 * Lists the lesson entries for one calendar day, given by `setDataNotify`. Each row shows a
 * formatted time range, the book and week, and a status style applied through `PrepareLessHelper`.
 * Only the first row carries the day header. Delete and row clicks go to listeners stored through
 * the two setters. `setDataNotify` must be called before any row binds, and both listeners must be
 * set before the first click. Otherwise the `!!` throws, or the `lateinit` field is read
 * uninitialised.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.LayoutRes
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ClassSchedule
import com.zalsalix.civaonlineteacher.helper.PrepareLessHelper
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList

class ClassScheduleNewAdapter(@LayoutRes layoutResId: Int, private var context: Context) :
    BaseQuickAdapter<ClassSchedule.MaterialListBean, BaseViewHolder>(layoutResId){
    private var materialList = ArrayList<ClassSchedule.MaterialListBean>()
    private var axisList = ArrayList<String>()
    private var size = 0
    /**
     * Set only by `setDataNotify`; `convert` dereferences it with `!!`, so a null here throws on
     * the first bind.
     */
    private var mClickDate: CalendarDate? = null
    private var index = 0
    private var mNumTv: TextView?=null
    private lateinit var onDeleteClickListener: OnDeleteClickListener

    interface OnDeleteClickListener {
        fun onDeleteClick(position: Int, status:Int)
    }
    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener
    }

    interface OnMyItemClickListener {
        fun onMyItemClick(position: Int)
    }
    private lateinit var onMyItemClickListener: OnMyItemClickListener
    fun setOnMyItemClickListener(onMyItemClickListener: OnMyItemClickListener){
        this.onMyItemClickListener = onMyItemClickListener
    }

    /**
     * Only stores the date; the caller has to refresh the list itself before rows show the new
     * header.
     */
    fun setDataNotify(clickTime: CalendarDate){
        mClickDate = clickTime
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ClassSchedule.MaterialListBean) {

        val tvCreateTime = helper.getView<TextView>(R.id.tv_create_time)
        val tvTime = helper.getView<TextView>(R.id.tv_lesson_time)
        val tvContent = helper.getView<TextView>(R.id.tv_lesson_content)
        val tvLessonStatus = helper.getView<ImageView>(R.id.img_lesson_status)
        val llDelView = helper.getView<RelativeLayout>(R.id.delView)
        val rlItem = helper.getView<RelativeLayout>(R.id.item_layout)
        //処理時間
        var month = if (mClickDate?.month!! < 10) "0${mClickDate?.month}" else mClickDate?.month
        var day = if (mClickDate?.day!! < 10) "0${mClickDate?.day}" else mClickDate?.day
        // Values under 10 are zero-padded, so month 3 becomes "03" while 11 stays "11", giving a
        // year-MM-DD header.
        tvCreateTime.text = "${mClickDate?.year}-$month-$day"

        // Keeps the first 16 characters as the start and the 5 characters at indexes 31–35 as the
        // end. A string shorter than 36 throws, and a null `timeQuan` renders as "null-null".
        var startTime = item.timeQuan?.substring(0, 16)
        var endTime = item.timeQuan?.substring(31, 36)
        tvTime.text = "$startTime-$endTime"

        // A weekIndex of 0 drops the week part. Otherwise weekIndex 2 yields "<book> week2 " with
        // a trailing space.
        tvContent.text = "${item.bookName}${if (item.weekIndex != 0) " week${item.weekIndex} " else ""}"
        PrepareLessHelper.setItemStyle(context, tvTime, tvContent, tvLessonStatus, item.statue)

        // All rows share `mClickDate`, so the header appears once, above position 0, and every
        // other row hides it.
        if (helper.adapterPosition == 0) {
            tvCreateTime.setVisibility(View.VISIBLE)
        } else {
            tvCreateTime.setVisibility(View.GONE)
        }
        // Both handlers read `adapterPosition` when clicked rather than at bind time, so the
        // position stays correct after rows are inserted or removed.
        llDelView.setOnClickListener {
            onDeleteClickListener.onDeleteClick(helper.adapterPosition, item.statue)
        }
        rlItem.setOnClickListener {
            onMyItemClickListener.onMyItemClick(helper.adapterPosition)
        }
    }
}
