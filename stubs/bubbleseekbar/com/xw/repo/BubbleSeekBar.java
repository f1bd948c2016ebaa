// Stand-in for BubbleSeekBar (com.xw.repo), which no registry serves: a seek bar over the range
// min..max in sectionCount steps, with the current value shown beside it (showThumbText); the
// listener hears each change, the release (getProgressOnActionUp) and the final value
// (getProgressOnFinally).
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class BubbleSeekBar extends LinearLayout {
    private final SeekBar seekBar;
    private final TextView thumbText;
    private final BubbleConfigBuilder configBuilder = new BubbleConfigBuilder(this);
    private float min = 0f;
    private float max = 100f;
    private int steps = 100;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        thumbText = new TextView(context);
        thumbText.setVisibility(GONE);
        addView(seekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(thumbText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int step, boolean fromUser) {
                thumbText.setText(String.valueOf(getProgress()));
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, getProgress(), valueAt(step), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), valueAt(bar.getProgress()));
                    listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), valueAt(bar.getProgress()), true);
                }
            }
        });
        // No XML attribute is read, so the bar starts from the builder defaults (0..100, 10 steps,
        // at 0), while the library takes these from its styled attributes.
        apply(configBuilder);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    /** The current value, rounded to a whole number. */
    public int getProgress() {
        return Math.round(valueAt(seekBar.getProgress()));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private float valueAt(int step) {
        return steps == 0 ? min : min + (max - min) * step / steps;
    }

    void apply(BubbleConfigBuilder config) {
        min = config.min;
        max = Math.max(config.min, config.max);
        // The library's value moves smoothly over min..max, but here the bar holds only
        // sectionCount steps: with 0..100 and 10 sections, a progress of 37 becomes step
        // round(3.7) = 4, so getProgress gives 40.
        steps = max == min ? 0 : config.sectionCount > 0 ? config.sectionCount : 100;
        seekBar.setMax(steps);
        float clamped = Math.max(min, Math.min(max, config.progress));
        seekBar.setProgress(steps == 0 ? 0 : Math.round((clamped - min) * steps / (max - min)));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(config.trackColor));
        seekBar.setProgressTintList(ColorStateList.valueOf(config.secondTrackColor));
        seekBar.setThumbTintList(ColorStateList.valueOf(config.thumbColor));
        thumbText.setVisibility(config.showThumbText ? VISIBLE : GONE);
        thumbText.setTextColor(config.thumbTextColor);
        thumbText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.thumbTextSize);
        thumbText.setText(String.valueOf(getProgress()));
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
