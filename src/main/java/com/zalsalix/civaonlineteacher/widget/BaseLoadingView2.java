/*
 * Builds its single child, a ProgressBar centred at its natural size, once in the constructor; the
 * layout's own visibility is its only state.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A centred progress spinner that show() and hide() put on and off the screen.
 */
public class BaseLoadingView2 extends FrameLayout {

    public BaseLoadingView2(Context context) {
        this(context, null);
    }

    public BaseLoadingView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar bar = new ProgressBar(context);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the hidden view also gives up its space in the parent's
        // layout.
        setVisibility(GONE);
    }
}
