/*
 * Draws an orange 14sp tip above each visible child of a nested list, and reserves room for it by
 * insetting every child. The Paint and its font metrics are built once in the constructor from the
 * App context, and onDraw reuses them on every frame.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TestBean
import com.zalsalix.civaonlineteacher.extend.sp2px

class MDecoration(private val testBean: TestBean) : RecyclerView.ItemDecoration() {
    val paint: Paint
    var fm: Paint.FontMetricsInt

    init {
        paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(App.getContext(), R.color.c_ff8524)
        paint.textSize = sp2px(App.getContext(), 14f).toFloat()
        fm = paint.fontMetricsInt
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        for (i in 0..(count - 1)) {
            val child = parent.getChildAt(i)
            val pos = i
            // Vertical center of the gap above the child, then shifted to the text baseline
            var y: Int
            if (pos == 0) {
                // The first child has no neighbour above it, so its tip sits 10 px above its top
                // edge.
                y = child.top - 10
            } else {
                val prev = parent.getChildAt(pos - 1)
                y = prev.bottom + (child.top - prev.bottom) / 2
            }
            // Example: with fm.top -40 and fm.bottom 10, the shift is 50/2 - 10 = 15 px, which
            // puts the glyphs' vertical middle on y.
            y += (fm.bottom - fm.top) / 2 - fm.bottom
            c.drawText(testBean.data[pos].tips, 0f, y.toFloat(), paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(40, 20, 20, 0)
    }
}
