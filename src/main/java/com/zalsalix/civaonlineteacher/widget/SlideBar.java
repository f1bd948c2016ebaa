/*
 * Splits its height into 27 equal bands, one per letter, and both onDraw and onTouchEvent map
 * between a y position and a band index. touchedIndex links them: touches set it and call
 * invalidate, and drawing highlights that band. Down and move events report the letter only when
 * the band changes; up or cancel reports once more with false, then clears the highlight.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A to Z index ("#" last). Touching or sliding over it reports the letter under the
 * finger; lifting the finger reports it once more with isTouched false.
 */
public class SlideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean isTouched, String nameInitial);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListenner listener;
    /**
     * -1 means no finger is down, so no letter is highlighted.
     */
    private int touchedIndex = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal band; e.g. a 540px-tall bar gives 20px per letter.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#FFA6512C") : Color.parseColor("#FF666666"));
            // Subtracting (descent + ascent) / 2 moves the baseline so the glyph is centred in its
            // band rather than sitting on its top.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // e.g. y 250 on a 540px bar: 250 / 540 * 27 = 12.5, cut to 12, which is "M".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamped so a finger dragged above or below the bar still maps to "A" or "#".
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Sliding within one band does not call the listener again.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onTouchLetterChange(true, LETTERS[index]);
                    }
                    invalidate();
                }
                // Claiming ACTION_DOWN is what makes later move and up events reach this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Reports the letter under the finger at release, worked out from this event's
                    // y.
                    listener.onTouchLetterChange(false, LETTERS[index]);
                }
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
