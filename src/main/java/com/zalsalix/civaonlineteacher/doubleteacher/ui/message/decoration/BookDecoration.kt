/*
 * Spaces grid columns by giving each child a left and right inset that depends on its column, with
 * h fixed at 10dp.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.graphics.Rect
import android.view.View
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.extend.dp2px

class BookDecoration: RecyclerView.ItemDecoration() {
    val h:Int = dp2px(App.getContext(),10f)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = getSpanCount(parent)
        // Example with three spans: position 4 gives index 1, so the child gets h/2 on each side.
        // Neighbouring columns then sit 1.5h apart, and the outer edges get no inset. Columns past
        // the third get no inset.
        val index = parent.getChildAdapterPosition(view)%spanCount
        when(index){
            0->{
                outRect.set(0,0,h,0)
            }
            1->{
                outRect.set(h/2,0,h/2,0)
            }
            2->{
                outRect.set(h,0,0,0)
            }
        }
    }

    private fun getSpanCount(parent: RecyclerView):Int {
        var spanCount: Int

        var layoutManager = parent.layoutManager

        when(layoutManager) {
            is GridLayoutManager->spanCount = layoutManager.spanCount

            is LinearLayoutManager-> spanCount = 1

            is StaggeredGridLayoutManager-> spanCount =layoutManager.spanCount

            else ->spanCount = -1
        }
        return spanCount
    }
}
