/*
 * Base for decorations that print a horizontally centred red label in the gap above each visible
 * row. Subclasses supply the label for each adapter position through getText. getItemOffsets gives
 * every row that top gap plus side margins, and onDrawOver places the labels after the rows are
 * drawn.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.extend.sp2px

abstract class NotifyDecoration() : RecyclerView.ItemDecoration() {
    val h = App.getContext().dp2px(16f)
    val t = App.getContext().dp2px(48f)

    val paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = Color.RED
        textSize = App.getContext().sp2px(12f).toFloat()
    }
    var fm: Paint.FontMetricsInt? = paint.fontMetricsInt

    abstract fun getText(index: Int): String?

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0..childCount - 1) {
            val childAt = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(childAt)
            // A null label ends the whole pass, so the rows after it get no label either.
            val text = getText(position) ?: return
            val width = paint.measureText(text)
            val x = (parent.width - width) / 2

            // Vertical centre of the gap above this child
            val y: Int
            if (i == 0) {
                // For the first child, this is midway between the parent's top and the child's
                // top.
                y = childAt.top / 2
            } else {
                val preChild = parent.getChildAt(i - 1)
                y = preChild.bottom + (childAt.top - preChild.bottom) / 2
            }

            // Moves from the gap centre to a baseline that centres the text vertically on y.
            val textY = y + (fm!!.bottom - fm!!.top) / 2 - fm!!.bottom
            c.drawText(text, x, textY.toFloat(), paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(h, t, h, 0)
    }

}
