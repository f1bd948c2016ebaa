/*
 * Shows a word as a centered horizontal row of TextViews, one per syllable, colored by status, and
 * plays a syllable's audio on tap. One MediaPlayerHolder is made on the first playable tap, shared
 * by all syllables, and released when the layout leaves the window.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.bean.SyllableListBean;
import com.zalsalix.civaonlineteacher.widget.media.MediaPlayerHolder;

import java.util.List;

/**
 * A word spelled out as its syllables side by side; a syllable with status 1 is highlighted.
 * Tapping a syllable plays its audio when it has one ("-1" means none).
 */
public class WordJumpJumpJumpLayout extends LinearLayout {
    private MediaPlayerHolder player;

    public WordJumpJumpJumpLayout(Context context) {
        this(context, null);
    }

    public WordJumpJumpJumpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setWord(List<SyllableListBean> syllables) {
        // Old syllable views go first, so a null list leaves the layout empty.
        removeAllViews();
        if (syllables == null) {
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (final SyllableListBean syllable : syllables) {
            TextView tv = new TextView(getContext());
            tv.setText(syllable.getName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextColor(syllable.getStatus() == 1 ? Color.parseColor("#FFA6512C") : Color.parseColor("#FF333333"));
            // Each tap reloads the shared player, which stops any syllable still sounding before
            // this one plays.
            tv.setOnClickListener(v -> {
                String audio = syllable.getAudio();
                if (!TextUtils.isEmpty(audio) && !"-1".equals(audio)) {
                    // The holder is kept after release on detach; its loadMedia builds a fresh
                    // MediaPlayer, so later taps still play.
                    if (player == null) {
                        player = new MediaPlayerHolder(getContext());
                    }
                    player.loadMedia(audio);
                    player.play();
                }
            });
            addView(tv);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            // Frees only the current MediaPlayer; the holder itself stays for the next tap.
            player.release();
        }
    }
}
