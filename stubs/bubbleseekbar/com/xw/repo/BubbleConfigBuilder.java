// Stand-in for BubbleSeekBar (com.xw.repo), which no registry serves: the settings of a
// BubbleSeekBar, applied by build(). Range, steps, progress, track/thumb colours and the thumb
// text are used; the bubble and section-mark look has no counterpart in a plain SeekBar and is
// accepted without effect.
package com.xw.repo;

import android.graphics.Color;

public class BubbleConfigBuilder {
    private final BubbleSeekBar bubbleSeekBar;
    float min = 0f;
    float max = 100f;
    float progress = 0f;
    int sectionCount = 10;
    int trackColor = Color.LTGRAY;
    int secondTrackColor = Color.DKGRAY;
    int thumbColor = Color.DKGRAY;
    int thumbTextColor = Color.DKGRAY;
    int thumbTextSize = 14;
    boolean showThumbText;

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        this.bubbleSeekBar = bubbleSeekBar;
    }

    public void build() {
        bubbleSeekBar.apply(this);
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder trackColor(int color) {
        this.trackColor = color;
        return this;
    }

    public BubbleConfigBuilder secondTrackColor(int color) {
        this.secondTrackColor = color;
        return this;
    }

    public BubbleConfigBuilder thumbColor(int color) {
        this.thumbColor = color;
        return this;
    }

    public BubbleConfigBuilder showThumbText() {
        this.showThumbText = true;
        return this;
    }

    public BubbleConfigBuilder thumbTextColor(int color) {
        this.thumbTextColor = color;
        return this;
    }

    public BubbleConfigBuilder thumbTextSize(int size) {
        this.thumbTextSize = size;
        return this;
    }

    public BubbleConfigBuilder showSectionText() {
        return this;
    }

    public BubbleConfigBuilder sectionTextColor(int color) {
        return this;
    }

    public BubbleConfigBuilder sectionTextSize(int size) {
        return this;
    }

    public BubbleConfigBuilder sectionTextPosition(int position) {
        return this;
    }

    /**
     * Ignored here; in the library touchToSeek lets a tap on the track move the thumb to that
     * point.
     */
    public BubbleConfigBuilder touchToSeek() {
        return this;
    }

    public BubbleConfigBuilder bubbleColor(int color) {
        return this;
    }

    public BubbleConfigBuilder bubbleTextSize(int size) {
        return this;
    }

    public BubbleConfigBuilder showSectionMark() {
        return this;
    }

    /**
     * Ignored here; in the library seekBySection makes the thumb snap to section points. This
     * stub's bar already moves only in sectionCount steps, whether or not this is called.
     */
    public BubbleConfigBuilder seekBySection() {
        return this;
    }

    public BubbleConfigBuilder autoAdjustSectionMark() {
        return this;
    }
}
