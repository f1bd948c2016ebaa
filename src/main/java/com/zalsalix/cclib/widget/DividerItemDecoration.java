/*
 * Draws a divider after each RecyclerView child and reserves matching space for it: below each
 * item in a vertical list or to its right in a horizontal one. The divider is either a caller's
 * Drawable or a plain coloured rectangle sized from a dp value. getItemOffsets decides the gap
 * each item gets and skips it before BaseQuickAdapter header, loading, footer and empty views.
 * onDraw paints after every laid-out child without that check.
 */
package com.zalsalix.cclib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    /**
     * Its intrinsic height (vertical list) or width (horizontal list) is both the reserved gap and
     * the painted thickness.
     */
    private Drawable mDivider;

    /**
     * Holds HORIZONTAL_LIST or VERTICAL_LIST only, as setOrientation enforces.
     */
    private int mOrientation;

    public DividerItemDecoration(Context context, float dividerSize) {
        // Defaults to a vertical list with a transparent divider, so only empty space shows
        // between items.
        this(context, VERTICAL_LIST, dividerSize, ContextCompat.getColor(context, android.R.color.transparent));
    }

    public DividerItemDecoration(Context context, float dividerSize, int color) {
        this(context, VERTICAL_LIST, dividerSize,color);
    }

    public DividerItemDecoration(Context context, int orientation, float dividerSize,int color) {
        this.mDivider = getDefaultDrawable(context, dividerSize,color);
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable drawable) {
        this.mDivider = drawable;
        setOrientation(orientation);
    }

    /**
     *
     * @param dividerSize 线宽
     */
    private Drawable getDefaultDrawable(Context context, float dividerSize,int dividerColor) {
        // Truncates to whole pixels: 1 dp at density 2.0 gives 2 px, but 0.5 dp at density 1.5
        // gives 0.75, which truncates to 0, so there is no gap.
        int size = (int) dpToPx(context, dividerSize);
        // A ShapeDrawable without a shape fills its bounds with its paint, so it draws as a plain
        // rectangle of the given colour.
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(dividerColor);
        return drawable;
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.     @param orientation {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}
     */
    public void setOrientation(int orientation) {
        // Any other value throws, so onDraw and getItemOffsets see only the two supported
        // orientations.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Each divider spans the list's width inside its padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin, inside the gap getItemOffsets reserved;
            // example: child bottom 200, margin 8 and a 2 px divider give bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same layout turned sideways: the divider starts past the child's right margin and
            // spans the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof BaseQuickAdapter){
            // Looks at the item after this one; if it is a header, loading, footer or empty view,
            // this item gets no gap, so the last data item before a footer has none.
            int itempos = parent.getChildLayoutPosition(view);
            BaseQuickAdapter baseAdapter = (BaseQuickAdapter) adapter;
            int nextPos = itempos + 1;
            if (nextPos <= baseAdapter.getItemCount()){
                int itemType = baseAdapter.getItemViewType(nextPos);
                if (itemType == BaseQuickAdapter.HEADER_VIEW
                    || itemType == BaseQuickAdapter.LOADING_VIEW
                    || itemType == BaseQuickAdapter.FOOTER_VIEW
                    || itemType == BaseQuickAdapter.EMPTY_VIEW){
                    //下一项为头布局，加载布局，尾布局，空布局时不留间隔
                    return;
                }
            }
        }
        if (mOrientation == VERTICAL_LIST) {
            // Only the bottom edge (vertical) or right edge (horizontal) is offset, matching where
            // onDraw paints.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    private static float dpToPx(Context context, float dp) {
        if (context == null) {
            // A null context gives -1 instead of a converted size.
            return -1;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
