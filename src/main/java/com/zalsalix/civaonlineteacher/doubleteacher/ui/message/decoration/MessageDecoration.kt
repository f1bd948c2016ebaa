/*
 * Paints a thin divider line across the bottom of each visible row except the last, inset h from
 * both sides. It runs in onDrawOver and reserves no offset, so the line covers the row's bottom v
 * pixels instead of sitting between rows.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.extend.getColorRes

class MessageDecoration: RecyclerView.ItemDecoration(){
    val h = App.getContext().dp2px(20f)
    val v = App.getContext().dp2px(1f)
    val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = App.getContext().getColorRes(R.color.c_EEEEEE)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var childCount = parent.childCount
        for(i in 0..childCount -1 ){
            // No divider below the last visible child
            if (i == childCount - 1)
                return
            var childAt = parent.getChildAt(i)
            // The left and right edges are inset by h, so the line stops 20dp short of each side
            // of the child.
            c.drawRect((childAt.left + h).toFloat(),
                    (childAt.bottom - v).toFloat(),
                    (childAt.right - h).toFloat(),
                    childAt.bottom.toFloat(),
                    paint)
        }
    }
}
