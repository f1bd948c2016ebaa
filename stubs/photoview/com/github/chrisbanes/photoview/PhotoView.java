// Stand-in for PhotoView (com.github.chrisbanes.photoview): an AppCompatImageView that reports a
// single tap on the shown photo to its OnPhotoTapListener, with the position relative to the photo.
// It does not zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * This stub ignores double taps, while PhotoView's double tap steps the zoom in or out.
 */
public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener mPhotoTapListener;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return dispatchPhotoTap(e.getX(), e.getY());
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /** Where the drawable is drawn inside this view, or null without one. */
    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private boolean dispatchPhotoTap(float x, float y) {
        if (mPhotoTapListener == null) {
            return false;
        }
        RectF rect = displayRect();
        // A tap outside the drawn photo is dropped here, while PhotoView passes it to its
        // OnOutsidePhotoTapListener, which this stub does not have.
        if (rect == null || rect.width() <= 0 || rect.height() <= 0 || !rect.contains(x, y)) {
            return false;
        }
        mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
