/*
 * Binds WorkTaskBean rows into a swipeable task list. packageType picks the icon, the type label
 * and which book-name lines appear, and every row also gets a numbered title, a deadline and a
 * completion count. Row numbers count down from the list size, and convert writes that same number
 * back into the bean's currentPostion. Taps on the row body and on the delete view inside the
 * SwipeLayout go to listeners registered through the two setters. A 待批改 badge appears only for
 * ungraded tasks of types 0 to 2.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.WorkTaskBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import org.jetbrains.anko.backgroundDrawable

class JobNewInnerAdapter : BaseQuickAdapter<WorkTaskBean, BaseViewHolder>(R.layout.item_select_task_list_layout) {
    /**
     * Receives taps on the row body; while null, taps do nothing.
     */
    private var mClickListener: JobNewInnerAdapter.OnMyItemListener? = null
    /**
     * Receives taps on the delete view revealed by swiping; while null, taps do nothing.
     */
    private var mDeleteListener: JobNewInnerAdapter.onDeleteListener? = null
    /**
     * Starts as "-1" and is replaced only through setIsSelf.
     */
    private var curentTeacherId: String? = "-1"

    fun setOnMyItemClickListener(checkListener: JobNewInnerAdapter.OnMyItemListener?) {
        mClickListener = checkListener
    }

    fun setOnMyItemDeleteListener(checkListener: JobNewInnerAdapter.onDeleteListener?) {
        mDeleteListener = checkListener
    }

    fun setIsSelf(curentTeacherId: String?) {
        this.curentTeacherId = curentTeacherId
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: WorkTaskBean?) {
        val taskType = helper?.getView<ImageView>(R.id.img_task_type)
        val task_type_name = helper?.getView<TextView>(R.id.tv_task_type_name)
        val task_name = helper?.getView<TextView>(R.id.tv_task_name)

        val txtvMetriaUnitname = helper?.getView<TextView>(R.id.txtv_metria_unitname)
        val txtv_metria_name = helper?.getView<TextView>(R.id.tv_material_name_2)
        val tv_task_end_time = helper?.getView<TextView>(R.id.tv_task_end_time)
        val tv_orrect_num = helper?.getView<TextView>(R.id.tv_orrect_num)
        val tv_judge_num = helper?.getView<TextView>(R.id.type_iv)
        val itemLayout = helper?.getView<RelativeLayout>(R.id.item_layout)

        val deleteLayout = helper?.getView<RelativeLayout>(R.id.delView)
        val swipe = helper?.getView<SwipeLayout>(R.id.swipeLayout)

        // packageType 0 to 4 each choose an icon and label, and a null or any other value matches
        // no branch, so the icon, label, title and book lines are not set for that row.
        when (item?.packageType) {
            0 -> {
                taskType?.setImageResource(R.mipmap.icon_check_task_online)
                task_type_name?.text = "线上任务"
                // The number counts down from the list size: with 5 items, position 0 shows 第 5 次
                // and position 4 shows 第 1 次. teacherName is joined into the format string, while
                // createDate fills %s.
                task_name?.text = String.format("【" + item?.teacherName + "】 %s 第 %d 次任务", item?.createDate, data.size - helper?.adapterPosition!!)
                // Four cases: both book names show on two lines; only preBookName shows on the
                // first line; only reviewBookName shows on the first line; neither leaves both
                // lines hidden.
                if (!TextUtils.isEmpty(item?.preBookName) && !TextUtils.isEmpty(item?.reviewBookName)) {
                    txtvMetriaUnitname?.visibility = View.VISIBLE
                    txtv_metria_name?.visibility = View.VISIBLE
                    txtvMetriaUnitname?.text = item?.preBookName
                    txtv_metria_name?.text = item?.reviewBookName
                } else if (!TextUtils.isEmpty(item?.preBookName) && TextUtils.isEmpty(item?.reviewBookName)) {
                    txtvMetriaUnitname?.visibility = View.VISIBLE
                    txtv_metria_name?.visibility = View.GONE
                    txtvMetriaUnitname?.text = item?.preBookName
                    txtv_metria_name?.text = item?.reviewBookName
                } else if (TextUtils.isEmpty(item?.preBookName) && !TextUtils.isEmpty(item?.reviewBookName)) {
                    txtvMetriaUnitname?.visibility = View.VISIBLE
                    txtv_metria_name?.visibility = View.GONE
                    txtvMetriaUnitname?.text = item?.reviewBookName
                } else {
                    txtvMetriaUnitname?.visibility = View.GONE
                    txtv_metria_name?.visibility = View.GONE
                    txtvMetriaUnitname?.text = item?.preBookName
                    txtv_metria_name?.text = item?.reviewBookName
                }

            }
            // Offline, Tutor and Clay tasks carry no book names, so both material lines are
            // hidden.
            1 -> {
                taskType?.setImageResource(R.mipmap.icon_check_task_offline)
                task_type_name?.text = "笔头任务"
                task_name?.text = String.format("【" + item?.teacherName + "】 %s 第 %d 次任务", item?.createDate, data.size - helper?.adapterPosition!!)
                txtvMetriaUnitname?.visibility = View.GONE
                txtv_metria_name?.visibility = View.GONE
            }
            2 -> {
                taskType?.setImageResource(R.mipmap.icon_check_task_tutor)
                task_type_name?.text = "Tutor任务"
                task_name?.text = String.format("【" + item?.teacherName + "】 %s 第 %d 次任务", item?.createDate, data.size - helper?.adapterPosition!!)
                txtv_metria_name?.visibility = View.GONE
                txtvMetriaUnitname?.visibility = View.GONE
            }
            3 -> {
                taskType?.setImageResource(R.mipmap.icon_check_task_clay)
                task_type_name?.text = "Clay活动"
                task_name?.text = String.format("【" + item?.teacherName + "】 %s 第 %d 次任务", item?.createDate, data.size - helper?.adapterPosition!!)
                txtv_metria_name?.visibility = View.GONE
                txtvMetriaUnitname?.visibility = View.GONE
            }
            4 -> {
                taskType?.setImageResource(R.mipmap.icon_type_read)
                task_type_name?.text = "点读任务"
                task_name?.text = String.format("【" + item?.teacherName + "】 %s 第 %d 次任务", item?.createDate, data.size - helper?.adapterPosition!!)
                // Read-along tasks use the same four book-name cases as online tasks.
                if (!TextUtils.isEmpty(item?.preBookName) && !TextUtils.isEmpty(item?.reviewBookName)) {
                    txtvMetriaUnitname?.visibility = View.VISIBLE
                    txtv_metria_name?.visibility = View.VISIBLE
                    txtvMetriaUnitname?.text = item?.preBookName
                    txtv_metria_name?.text = item?.reviewBookName
                } else if (!TextUtils.isEmpty(item?.preBookName) && TextUtils.isEmpty(item?.reviewBookName)) {
                    txtvMetriaUnitname?.visibility = View.VISIBLE
                    txtv_metria_name?.visibility = View.GONE
                    txtvMetriaUnitname?.text = item?.preBookName
                    txtv_metria_name?.text = item?.reviewBookName
                } else if (TextUtils.isEmpty(item?.preBookName) && !TextUtils.isEmpty(item?.reviewBookName)) {
                    txtvMetriaUnitname?.visibility = View.VISIBLE
                    txtv_metria_name?.visibility = View.GONE
                    txtvMetriaUnitname?.text = item?.reviewBookName
                } else {
                    txtvMetriaUnitname?.visibility = View.GONE
                    txtv_metria_name?.visibility = View.GONE
                    txtvMetriaUnitname?.text = item?.preBookName
                    txtv_metria_name?.text = item?.reviewBookName
                }
            }
        }
        // Stores the same countdown number shown in the title, e.g. 5 items at position 1 stores
        // 4, so code holding the bean can read the displayed number later.
        if (data != null) {
            data[helper?.adapterPosition!!]?.currentPostion = data.size - helper?.adapterPosition!!
        }
        tv_task_end_time?.text = "任务截止时间: " + StringUtils.isStringEmpty(item?.endTime)
        // Shows the completed count in a highlight colour after a grey label, followed by the
        // total, e.g. 完成: 3/10.
        tv_orrect_num?.text = Html.fromHtml("<font color='#999999'>完成: </font><font color='#A6512C'>" + item?.completedNum + "</font>/" + item?.allNum)

        // adapterPosition is read when the tap happens, not at bind time, so the listener gets the
        // row's current position even after items have moved.
        itemLayout?.setOnClickListener { mClickListener?.mIntemClick(helper?.adapterPosition) }
        deleteLayout?.setOnClickListener { mDeleteListener?.mIntemClick(helper?.adapterPosition) }
        // Only online, offline and Tutor tasks can show the badge, and only when isCommented is
        // exactly "0"; "1", null or other values hide it.
        when (item?.packageType) {
            0, 1, 2 ->
                when (item?.isCommented) {
                    "1" -> tv_judge_num?.visibility = View.GONE
                    "0" -> {
                        tv_judge_num?.visibility = View.VISIBLE
                        tv_judge_num?.text = "待批改"
                        // Anko's backgroundDrawable sets the badge's background to the
                        // waiting-to-grade shape.
                        tv_judge_num?.backgroundDrawable = ContextCompat.getDrawable(mContext, R.drawable.shape_item_task_wait_view_type)

                    }
                    else -> tv_judge_num?.visibility = View.GONE
                }

            else ->
                //其他的没有批改概念，直接隐藏此view
                tv_judge_num?.visibility = View.GONE
        }

    }

    /**
     * The position passed in is null when the holder was null and can be RecyclerView.NO_POSITION
     * (-1) if the row is no longer bound.
     */
    interface OnMyItemListener {
        fun mIntemClick(position: Int?)
    }

    /**
     * Same signature as OnMyItemListener, fired from the delete view so deletion can be handled
     * separately from opening a task.
     */
    interface onDeleteListener {
        fun mIntemClick(position: Int?)
    }
}
