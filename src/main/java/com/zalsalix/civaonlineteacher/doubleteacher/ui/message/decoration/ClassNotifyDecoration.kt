/*
 * Draws a grey 12sp label centered above each visible child, with the text supplied by a subclass
 * through getText for the child's adapter position. getItemOffsets reserves a 48dp band above
 * every child and 20dp on each side, and onDraw places the label in the middle of that band. The
 * Paint and font metrics are built once from the App context and reused on every frame.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.extend.getColorRes
import com.zalsalix.civaonlineteacher.extend.sp2px

abstract class ClassNotifyDecoration:RecyclerView.ItemDecoration() {
    val h: Int = dp2px(App.getContext(), 20f)
    val t: Int = dp2px(App.getContext(), 48f)
    val paint:Paint
    var fm: Paint.FontMetricsInt?

    init{
        paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = getColorRes(App.getContext(),R.color.c_999999)
        paint.textSize = sp2px(App.getContext(),12f).toFloat()
        fm = paint.fontMetricsInt
    }
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        for (i in 0..(count-1)) {
            val child = parent.getChildAt(i)
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child that is no
            // longer in the adapter, so getText can receive -1.
            val pos = parent.getChildAdapterPosition(child)
            parent.getChildLayoutPosition(child)
            var text = getText(pos)
            if (text==null || TextUtils.isEmpty(text)){
                return
            }
            // Text is centered horizontally and placed in the middle of the gap above the child
            val x = parent.width / 2 - paint.measureText(text) / 2
            var y: Int = if (i == 0) {
                // Example: a first child whose top is at 96 px gets y = 48, the middle of the
                // space above it, before the baseline shift.
                child.top / 2
            } else {
                val prev = parent.getChildAt(i - 1)
                prev.bottom + (child.top - prev.bottom) / 2
            }

            y += (fm!!.bottom - fm!!.top) / 2 - fm!!.bottom
            c.drawText(text, x, y.toFloat(), paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(h,t,h,0)
    }

    abstract fun getText(index:Int): String?
}
