/*
 * Draws rings growing from the centre, driven by onDraw itself: each frame may add a ring, draws
 * and drops rings by age, then schedules the next frame. start begins that loop and stop ends it
 * by clearing the flag and rings. Each ring is kept only as its creation time, and its radius and
 * alpha come from its age.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings that grow from the centre and fade out while started, e.g. around a record button.
 */
public class WaveView extends View {
    /**
     * Lifetime of a ring in milliseconds; at 2000ms age it is removed.
     */
    private static final long DURATION = 2000;
    /**
     * Milliseconds between new rings, so about four (2000 / 500) show at once.
     */
    private static final long SPEED = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> rings = new ArrayList<>();
    private boolean running;
    private long lastRing;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void start() {
        if (!running) {
            running = true;
            // 0 makes the first frame add a ring at once, since now - 0 exceeds SPEED.
            lastRing = 0;
            invalidate();
        }
    }

    public void stop() {
        running = false;
        rings.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastRing >= SPEED) {
            rings.add(now);
            lastRing = now;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        // The base alpha is saved because each ring overwrites it; restored after the loop.
        int alpha = paint.getAlpha();
        // Walking backwards lets rings be removed without skipping the next one.
        for (int i = rings.size() - 1; i >= 0; i--) {
            // e.g. a ring 1000ms old gives f 0.5: half the largest radius and half the base alpha.
            float f = (now - rings.get(i)) / (float) DURATION;
            if (f >= 1f) {
                rings.remove(i);
                continue;
            }
            paint.setAlpha((int) (alpha * (1f - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
        paint.setAlpha(alpha);
        // About one frame per 16ms; the loop ends because onDraw returns early once running is
        // false.
        postInvalidateDelayed(16);
    }
}
