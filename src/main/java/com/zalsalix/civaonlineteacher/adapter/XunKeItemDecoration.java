/*
 * Sets the spacing around cards in a staggered grid. Items in span 0 get a full gap on the left
 * and a quarter gap on the right. Items in any other span get the reverse. Only the first item of
 * each of the first two adapter positions gets a full gap on top, and every other edge is a
 * quarter gap.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.zalsalix.civaonlineteacher.R;

public class XunKeItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used only to read the base spacing dimension on each call.
     */
    private Context context;

    public XunKeItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast requires the RecyclerView to use StaggeredGridLayoutManager; any other
        // manager's params would throw here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Example: a spacing of 40 px gives 10 px inner edges, so two neighbouring items are 20 px
        // apart. Integer division rounds down, so a spacing of 50 px gives 12 px edges.
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        if (layoutParams.getSpanIndex() == 0) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing / 4;
                outRect.right = spacing / 4;
            } else {
                outRect.left = spacing;
                outRect.top = spacing / 4;
                outRect.right = spacing / 4;
                outRect.bottom = spacing / 4;
            }
        } else {
            // Position 1 is taken as the top of the second column, matching position 0 in the
            // first.
            if (parent.getChildAdapterPosition(view) == 1) {
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing / 4;
                outRect.left = spacing / 4;
            } else {
                outRect.left = spacing / 4;
                outRect.right = spacing;
                outRect.top = spacing / 4;
                outRect.bottom = spacing / 4;
            }
        }
    }
}
