/*
 * Connects ComprehensiveTrainingActivity's @BindView fields and its onViewClicked handler to views
 * in the layout. The constructor looks each view up by id under a root view, casts it to the
 * field's type, and gives each of the three clickable views a debouncing listener that forwards to
 * onViewClicked. It keeps those three views so unbind can detach their listeners. unbind clears
 * every field and listener and may run only once.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class ComprehensiveTrainingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it to reject a second call.
     */
    private ComprehensiveTrainingActivity target;

    /**
     * These fields hold the views that got click listeners, kept only so unbind can remove those
     * listeners.
     */
    private View view2131296521;
    private View view2131296306;
    private View view2131297327;

    @UiThread
    public ComprehensiveTrainingActivity_ViewBinding(ComprehensiveTrainingActivity target) {
        // The default root is the window's decor view, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComprehensiveTrainingActivity_ViewBinding(final ComprehensiveTrainingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type. The description string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTileView.class);
        view = Utils.findRequiredView(source, R.id.expand_tv, "field 'expandTv' and method 'onViewClicked'");
        target.expandTv = Utils.castView(view, R.id.expand_tv, "field 'expandTv'", TextView.class);
        view2131296521 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
        // re-enables it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.audio_iv, "field 'audioIv' and method 'onViewClicked'");
        target.audioIv = Utils.castView(view, R.id.audio_iv, "field 'audioIv'", ImageView.class);
        view2131296306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
        target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
        view2131297327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.currentProgressTv = Utils.findRequiredViewAsType(source, R.id.current_progress_tv, "field 'currentProgressTv'", TextView.class);
        target.allProgressTv = Utils.findRequiredViewAsType(source, R.id.all_progress_tv, "field 'allProgressTv'", TextView.class);
        target.progressRl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRl'", RelativeLayout.class);
        target.bottomSheetRl = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_rl, "field 'bottomSheetRl'", RelativeLayout.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComprehensiveTrainingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.expandTv = null;
        target.imageView = null;
        target.audioIv = null;
        target.videoIv = null;
        target.btnLl = null;
        target.seekBar = null;
        target.currentProgressTv = null;
        target.allProgressTv = null;
        target.progressRl = null;
        target.bottomSheetRl = null;
        target.contentTv = null;

        // Detaching the listeners stops the views from holding anonymous classes that still
        // reference the activity.
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
        view2131296306.setOnClickListener(null);
        view2131296306 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
    }
}
