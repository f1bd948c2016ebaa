// Stand-in for Google's flexbox-layout (com.google.android.flexbox): FlexboxLayoutManager for the
// support RecyclerView. Items are placed left to right and, with FlexWrap.WRAP, wrapped onto new
// rows when a row is full (FlexWrap.NOWRAP keeps them on one row); the list scrolls vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures and places every item on each layout and each scroll, keeping only rows that overlap
 * the scrolled window, whereas the library lays out just the items near the visible area.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Never read, so column directions still lay out as rows, unlike the library, which lays items
     * out in columns for them.
     */
    private int mFlexDirection;
    private int mFlexWrap;
    private int mScrollOffset = 0;
    private int mContentHeight = 0;

    public FlexboxLayoutManager(Context context) {
        this(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        mFlexDirection = flexDirection;
        mFlexWrap = flexWrap;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        fill(recycler, state);
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Measures every item, places them in rows and keeps the ones inside the visible window. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean wrap = mFlexWrap != FlexWrap.NOWRAP;
        boolean showAll = getHeightMode() == View.MeasureSpec.UNSPECIFIED;
        int maxLineWidth = getWidthMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getWidth() - getPaddingLeft() - getPaddingRight();

        List<View> views = new ArrayList<>();
        List<Rect> frames = new ArrayList<>();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (wrap && x > 0 && x + w > maxLineWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            views.add(view);
            frames.add(new Rect(x, y, x + w, y + h));
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight;
        int maxOffset = Math.max(0, mContentHeight - visibleHeight());
        if (showAll) {
            mScrollOffset = 0;
        } else if (mScrollOffset > maxOffset) {
            mScrollOffset = maxOffset;
        }

        int top = mScrollOffset;
        int bottom = mScrollOffset + visibleHeight();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            Rect f = frames.get(i);
            if (showAll || (f.bottom > top && f.top < bottom)) {
                int left = getPaddingLeft() + f.left;
                int t = getPaddingTop() + f.top - mScrollOffset;
                layoutDecoratedWithMargins(view, left, t, left + f.width(), t + f.height());
            } else {
                removeAndRecycleView(view, recycler);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int maxOffset = Math.max(0, mContentHeight - visibleHeight());
        int target = Math.max(0, Math.min(maxOffset, mScrollOffset + dy));
        int consumed = target - mScrollOffset;
        if (consumed == 0) {
            return 0;
        }
        mScrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Any position other than 0 keeps the current offset, whereas the library's
        // scrollToPosition brings that item into view.
        if (position == 0) {
            mScrollOffset = 0;
        }
        requestLayout();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return visibleHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }
}
