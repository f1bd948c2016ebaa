/*
 * Binds ReleaseXunKeActivity's view fields to views in a layout and routes clicks on five of them
 * to its onViewClicked, and unbind undoes both. Views that have click handlers are first looked up
 * as plain views and then cast, so the raw view can be kept for clearing its listener later. Each
 * lookup is required, so a missing id fails as soon as the binding is built, and the message names
 * the field. unbind nulls the target's fields and may run only once.
 */
package com.zalsalix.civaonlineteacher.activity.xunke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class ReleaseXunKeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private ReleaseXunKeActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View btnBackView;
    private View tvPublishView;
    private View atRlView;
    private View chooseClassRlView;
    private View isPublicTvView;

    @UiThread
    public ReleaseXunKeActivity_ViewBinding(ReleaseXunKeActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseXunKeActivity_ViewBinding(final ReleaseXunKeActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, using the quoted description, when the id is missing or
        // the view has another type.
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.studentAtTv = Utils.findRequiredViewAsType(source, R.id.student_at_tv, "field 'studentAtTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        btnBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap on publish is not sent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_rl, "field 'atRl' and method 'onViewClicked'");
        target.atRl = Utils.castView(view, R.id.at_rl, "field 'atRl'", RelativeLayout.class);
        atRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
        target.chooseClassTv = Utils.findRequiredViewAsType(source, R.id.choose_class_tv, "field 'chooseClassTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_class_rl, "field 'chooseClassRl' and method 'onViewClicked'");
        target.chooseClassRl = Utils.castView(view, R.id.choose_class_rl, "field 'chooseClassRl'", RelativeLayout.class);
        chooseClassRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pictureRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pictureRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.is_public_tv, "field 'isPublicTv' and method 'onViewClicked'");
        target.isPublicTv = Utils.castView(view, R.id.is_public_tv, "field 'isPublicTv'", TextView.class);
        isPublicTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wordCountTv = Utils.findRequiredViewAsType(source, R.id.word_count_tv, "field 'wordCountTv'", TextView.class);
        target.picCountTv = Utils.findRequiredViewAsType(source, R.id.pic_count_tv, "field 'picCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseXunKeActivity target = this.target;
        // Calling unbind twice is rejected, not silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure later in this method still counts as unbound.
        this.target = null;

        target.etDescribe = null;
        target.studentAtTv = null;
        target.btnBack = null;
        target.tvPublish = null;
        target.atRl = null;
        target.progressBar = null;
        target.progressTv = null;
        target.chooseClassTv = null;
        target.chooseClassRl = null;
        target.pictureRv = null;
        target.isPublicTv = null;
        target.wordCountTv = null;
        target.picCountTv = null;

        // Removes the listeners so these views stop holding a reference to the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
        atRlView.setOnClickListener(null);
        atRlView = null;
        chooseClassRlView.setOnClickListener(null);
        chooseClassRlView = null;
        isPublicTvView.setOnClickListener(null);
        isPublicTvView = null;
    }
}
