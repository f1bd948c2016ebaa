/*
 * Binds DiscourseActivity's annotated fields and click method to views. The constructor finds each
 * view by id under a root view, casts it to the field's type and stores it on the target. The
 * audio and video buttons get listeners that forward to onViewClicked. unbind nulls every field
 * and removes both listeners, and it may be called only once.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class DiscourseActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private DiscourseActivity target;

    /**
     * Held separately so unbind can remove the click listeners after the target's fields are
     * nulled.
     */
    private View audioIvView;
    private View videoIvView;

    @UiThread
    public DiscourseActivity_ViewBinding(DiscourseActivity target) {
        // Uses the window's decor view as root, so ids are searched in the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscourseActivity_ViewBinding(final DiscourseActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws here, with the quoted field name in the
        // message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTileView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.audio_iv, "field 'audioIv' and method 'onViewClicked'");
        target.audioIv = Utils.castView(view, R.id.audio_iv, "field 'audioIv'", ImageView.class);
        audioIvView = view;
        // DebouncingOnClickListener ignores quick repeat taps, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
        target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
        videoIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.currentProgressTv = Utils.findRequiredViewAsType(source, R.id.current_progress_tv, "field 'currentProgressTv'", TextView.class);
        target.allProgressTv = Utils.findRequiredViewAsType(source, R.id.all_progress_tv, "field 'allProgressTv'", TextView.class);
        target.progressRl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRl'", RelativeLayout.class);
        target.bottomSheetRl = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_rl, "field 'bottomSheetRl'", RelativeLayout.class);
        target.llayout_focus = Utils.findRequiredViewAsType(source, R.id.llayout_focus, "field 'llayout_focus'", LinearLayout.class);
        target.txtv_focus = Utils.findRequiredViewAsType(source, R.id.txtv_focus, "field 'txtv_focus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscourseActivity target = this.target;
        // A second call throws, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.contentTv = null;
        target.imageView = null;
        target.audioIv = null;
        target.videoIv = null;
        target.btnLl = null;
        target.seekBar = null;
        target.currentProgressTv = null;
        target.allProgressTv = null;
        target.progressRl = null;
        target.bottomSheetRl = null;
        target.llayout_focus = null;
        target.txtv_focus = null;

        // Removing the listeners stops the views from holding a reference to the activity.
        audioIvView.setOnClickListener(null);
        audioIvView = null;
        videoIvView.setOnClickListener(null);
        videoIvView = null;
    }
}
