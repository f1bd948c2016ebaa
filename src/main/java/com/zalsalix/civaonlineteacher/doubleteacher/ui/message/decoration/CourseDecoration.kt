/*
 * Draws a divider bitmap at the left edge in the gap above each visible course row, with the row's
 * time text beside it, both centred on that gap. getItemOffsets reserves the left and top space
 * that the drawing fills. onDraw works out positions again from the laid-out children on every
 * frame. When classItemModel is null, no space is reserved and nothing is drawn.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.extend.getColorRes
import com.zalsalix.civaonlineteacher.extend.sp2px

class CourseDecoration(val classItemModel: ClassItemModel?) : RecyclerView.ItemDecoration() {
    val paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = App.getContext().getColorRes(R.color.c_ff8524)
        textSize = App.getContext().sp2px(14f).toFloat()
    }
    var fm: Paint.FontMetricsInt = paint.fontMetricsInt
    val l = App.getContext().dp2px(24f)
    val t = App.getContext().dp2px(46f)
    val margin = App.getContext().dp2px(10f)
    val pic = BitmapFactory.decodeResource(App.getContext().resources, R.mipmap.icon_course_divider)
    /**
     * Half the bitmap height, used to centre the bitmap on picY.
     */
    var picH = pic.height / 2
    var picW = pic.width
    var textX = 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        classItemModel?.run {
            val childCount = parent.childCount
            for (i in 0..childCount - 1) {
                val childAt = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(childAt)

                // Vertical centre of the gap above this child
                val picY: Int
                if (i == 0) {
                    // The first child has no child above it, so its gap is the t-high top offset,
                    // and half of that is the centre.
                    picY = childAt.top - t / 2
                } else {
                    val preChild = parent.getChildAt(i - 1)
                    picY = preChild.bottom + (childAt.top - preChild.bottom) / 2
                }

                // Baseline that puts the text's vertical middle on picY; for example, fm.top -15
                // and fm.bottom 4 give picY + 9 - 4 = picY + 5.
                val textY = picY + (fm.bottom - fm.top) / 2 - fm.bottom
                textX = picW + margin

                // Text is empty when courseList has no value or the item has no bean or time.
                val timeText = classItemModel.courseList.value?.get(position)?.bean?.pointOfTime ?: ""
                c.drawText(timeText, textX.toFloat(), textY.toFloat(), paint)

                c.drawBitmap(pic, 0f, (picY - picH).toFloat(), null)
            }
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        classItemModel?.run {
            outRect.set(l, t, 0, 0)
        }
    }
}
