/*
 * Declares the view fields and the view-model property for the class-video screen, along with the
 * static factories that inflate or bind the activity_class_video layout. A subclass supplies
 * setViewModel and the logic that pushes model values into the views. Callers obtain instances
 * through inflate or bind rather than through the protected constructor.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.ClassVideoModel;
import com.zalsalix.civaonlineteacher.widget.CacheProgressView;

public abstract class ActivityClassVideoBinding extends ViewDataBinding {

    /**
     * Each public final view field is a non-null reference fixed at construction and never
     * reassigned.
     */
    @NonNull
    public final View bottomMaskView;

    @NonNull
    public final CacheProgressView cacheView;

    @NonNull
    public final View errorBg;

    @NonNull
    public final Group groupTitle;

    @NonNull
    public final ImageView ivFullscreen;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RelativeLayout rvVideo;

    @NonNull
    public final TextureView textureView;

    @NonNull
    public final TextView tvErrorTips;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * getViewModel returns this value; it stays null until an implementation of setViewModel
     * assigns it.
     */
    @Bindable
    protected ClassVideoModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Each view argument
     * is stored unchanged into the field of the same name.
     */
    protected ActivityClassVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomMaskView, CacheProgressView cacheView, View errorBg, Group groupTitle,
        ImageView ivFullscreen, ImageView ivPause, ProgressBar pbLoading, RelativeLayout rvVideo,
        TextureView textureView, TextView tvErrorTips, TextView tvLoading, TextView tvRetry,
        TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMaskView = bottomMaskView;
        this.cacheView = cacheView;
        this.errorBg = errorBg;
        this.groupTitle = groupTitle;
        this.ivFullscreen = ivFullscreen;
        this.ivPause = ivPause;
        this.pbLoading = pbLoading;
        this.rvVideo = rvVideo;
        this.textureView = textureView;
        this.tvErrorTips = tvErrorTips;
        this.tvLoading = tvLoading;
        this.tvRetry = tvRetry;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the model and schedules a rebind of the views.
     */
    public abstract void setViewModel(@Nullable ClassVideoModel viewModel);

    @Nullable
    public ClassVideoModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated layout is
     * added to root.
     */
    @NonNull
    public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_class_video and returns its binding, typed as this class.
        return ViewDataBinding.<ActivityClassVideoBinding>inflateInternal(inflater, R.layout.activity_class_video, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    @NonNull
    public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityClassVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityClassVideoBinding>inflateInternal(inflater, R.layout.activity_class_video, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated from this layout, using the default component.
     */
    public static ActivityClassVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_class_video.
        return (ActivityClassVideoBinding)bind(component, view, R.layout.activity_class_video);
    }
}
