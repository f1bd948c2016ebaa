package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Gaps between the search-history tags (pixels): left and right 15, below 15.
 */
class SearchHistoryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = 15
        outRect.right = 15
        outRect.bottom = 15
        outRect.top = 0
    }
}
