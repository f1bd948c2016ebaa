/*
 * Draws a bitmap twice near the bottom edge of each visible RecyclerView row except the adapter's
 * first and last rows, once inset from the left and once from the right, on top of the item
 * content.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import com.zalsalix.civaonlineteacher.R

class ResourceDividerLine(context: Context) : RecyclerView.ItemDecoration() {

    val paint = Paint()
    /**
     * Decoded once for each decoration instance and reused for every row on every frame.
     */
    val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_link_resource)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Adapter position is used rather than the child index, so the first and last items
            // are skipped correctly while the list is scrolled.
            val position = parent.getChildAdapterPosition(child)
            //跳过第一个item和最后一个item
            if (position == 0 || position == parent.adapter?.itemCount?.minus(1))
                continue

            //绘制图片
            c.drawBitmap(bitmap, child.left.toFloat() + 70, child.bottom.toFloat() - 60, paint)
            c.drawBitmap(bitmap, child.right.toFloat() - 90, child.bottom.toFloat() - 60, paint)
        }
    }

}
