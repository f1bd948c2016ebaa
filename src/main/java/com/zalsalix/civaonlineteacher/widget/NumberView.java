/*
 * Sets every part of the badge's look in the constructor, drawing the background as a
 * GradientDrawable so no drawable resource is needed.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A count badge: white number on a round red background.
 */
public class NumberView extends android.support.v7.widget.AppCompatTextView {

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FFF5453C"));
        // Radius is given in dp and turned into pixels by screen density, so the rounding is the
        // same size on every screen.
        bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics()));
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // Padding is horizontal only; the height comes from the text size.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        // A single digit still yields an 18dp-wide badge; longer counts grow wider, with 5dp
        // padding on each side.
        setMinWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()));
    }
}
