/*
 * Gives the row its sideways slide by scrolling its own content: children sit in one horizontal
 * line, and the scroll x from 0 to getMenuWidth() is how far the menu shows. dragBy and settle are
 * the shared steps that the drag handlers (the nested listener and SwipeLayout) call during and at
 * the end of a drag. The nested OnSwipeItemTouchListener finds the row under each touch with find,
 * watches for a mostly horizontal drag past touch slop, then feeds move deltas to that row. It
 * also remembers the one row left open and closes it when the next touch lands anywhere else.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that slides left to show a menu. The first child is the row itself (full width);
 * the other children form the menu, laid out to its right. OnSwipeItemTouchListener, added to a
 * RecyclerView, drives the rows of that list by horizontal drags.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width of the menu, the farthest the row slides. */
    public int getMenuWidth() {
        // Sums measured widths, so the result is right only after measuring; with one child it is
        // 0 and the row cannot slide.
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    public boolean isOpen() {
        // Any scroll past 0, even partway through a drag, counts as open.
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /** Slides the row by dx pixels, kept between closed and fully open. */
    void dragBy(int dx) {
        // A finger moving right (dx positive) lowers the scroll and closes; e.g. menu 200, scroll
        // 150, dx -80 gives 230, clamped to 200.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() - dx)), 0);
    }

    /** Ends a drag: open when more than half the menu shows, else closed. */
    void settle() {
        // With a 200px menu, a scroll of 101 opens fully and a scroll of exactly 100 closes.
        if (getScrollX() > getMenuWidth() / 2) {
            open();
        } else {
            close();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            // The first child is forced to the full width, so the menu always starts just past the
            // visible edge.
            measureChild(main, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = main.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // A positive fixed width is kept; match_parent and wrap_content are negative constants
            // and fall back to a fifth of the row, e.g. 216px on a 1080px row.
            int w = menu.getLayoutParams().width > 0 ? menu.getLayoutParams().width : width / 5;
            // Menu children are measured after the first child so they can take its height
            // exactly.
            menu.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // An exact height from the parent wins; otherwise the row is as tall as its first child.
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        // Children are placed side by side from 0, so menu children start at the row's right edge
        // and only show when scrolled in.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /** Finds the swipe row at or inside view, if any. */
    static SwipeItemLayout find(View view) {
        // Depth-first: the view itself is checked before its children, and the first match found
        // is returned.
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drives the swipe rows of a RecyclerView: a horizontal drag slides the row under the finger;
     * touching another row closes the one left open.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        /**
         * The row left open after the last drag, or null; at most one row is tracked.
         */
        private SwipeItemLayout openRow;
        /**
         * Row under the current gesture's down event, or null when the touch missed every row.
         */
        private SwipeItemLayout touchedRow;
        private float downX;
        private float downY;
        private float lastX;
        /**
         * Set only in onInterceptTouchEvent; onTouchEvent does nothing until it is true.
         */
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // lastX starts at the down point, so the first drag step also covers the
                    // distance moved before the drag was claimed.
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // The row may sit deeper than the list's direct child, so find searches inside
                    // it.
                    touchedRow = child == null ? null : find(child);
                    // Touching anywhere but the open row closes it and claims the whole gesture;
                    // since dragging stays false, that gesture is spent and reaches nothing else.
                    if (openRow != null && openRow != touchedRow) {
                        openRow.close();
                        openRow = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // Claims only a drag past slop that is more horizontal than vertical; e.g.
                    // with slop 16, dx 20 and dy 10 claims, dx 20 and dy 25 leaves it to the list.
                    if (touchedRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Stops the list's own parents from taking the gesture as a scroll while
                        // the row slides.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touchedRow == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Passes only the change since the last event; dragBy clamps the row between
                    // closed and fully open.
                    touchedRow.dragBy((int) (e.getX() - lastX));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchedRow.settle();
                    // Remembered only if settle left it open, so the next touch elsewhere can
                    // close it.
                    openRow = touchedRow.isOpen() ? touchedRow : null;
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
