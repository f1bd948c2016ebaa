/*
 * Handles a row's own touch events with the same steps as SwipeItemLayout's list listener, but
 * inside the row: onInterceptTouchEvent claims a horizontal drag from the children, and
 * onTouchEvent turns move deltas into dragBy calls and calls settle on release. Unlike that
 * listener, it does not track or close other open rows.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A swipe row (see SwipeItemLayout) that handles its own drags: sliding it left shows the menu
 * children, sliding back hides them.
 */
public class SwipeLayout extends SwipeItemLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // lastX begins at the down point, so the first step after the drag is claimed
                // covers the slop distance too.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Same test as in the list listener: past touch slop and more horizontal than
                // vertical, else the children keep the touch.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    // Stops an enclosing list from scrolling while the row slides.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming down here keeps move and up events coming when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // dragBy clamps, so dragging past either end just holds the row there.
                dragBy((int) (ev.getX() - lastX));
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
