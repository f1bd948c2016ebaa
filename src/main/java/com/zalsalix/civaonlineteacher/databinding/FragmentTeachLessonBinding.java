/*
 * Gives typed access to the 24 views of the fragment_teach_lesson layout, among them a
 * TextureView, a RecyclerView, a ProgressBar, a constraint Group and two CacheProgressViews, and
 * holds the CourseDetailModel the layout reads. The constructor only stores the views it is
 * handed, so finding them in the hierarchy falls to the subclass that calls it. Every static
 * inflate and bind method ends in ViewDataBinding with the fragment_teach_lesson layout id. The
 * overloads without a component use DataBindingUtil's default component, and setViewModel is left
 * for a subclass to implement.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;
import com.zalsalix.civaonlineteacher.widget.CacheProgressView;

public abstract class FragmentTeachLessonBinding extends ViewDataBinding {

    @NonNull
    public final View bottomMaskView;

    @NonNull
    public final CacheProgressView cacheView;

    @NonNull
    public final CacheProgressView cacheViewF;

    @NonNull
    public final View errorBg;

    /**
     * A ConstraintLayout Group holds no children; it applies its visibility to the views it
     * references inside the same ConstraintLayout.
     */
    @NonNull
    public final Group groupTitle;

    @NonNull
    public final ImageView ivBegin;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivFullscreen;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final RecyclerView rvVideo;

    /**
     * A TextureView draws its content only in a hardware-accelerated window.
     */
    @NonNull
    public final TextureView textureView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvErrorTips;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final ConstraintLayout videoLayout;

    /**
     * Stays null until the subclass's setViewModel stores a model, so getViewModel can return
     * null.
     */
    @Bindable
    protected CourseDetailModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; each view argument becomes a final
     * field, so the caller must pass views from the one inflated hierarchy, in this parameter
     * order.
     */
    protected FragmentTeachLessonBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bottomMaskView, CacheProgressView cacheView,
        CacheProgressView cacheViewF, View errorBg, Group groupTitle, ImageView ivBegin,
        ImageView ivCover, ImageView ivEmpty, ImageView ivFullscreen, ImageView ivPause,
        ProgressBar pbLoading, RelativeLayout rlVideo, RecyclerView rvVideo,
        TextureView textureView, TextView tvClear, TextView tvEmpty, TextView tvErrorTips,
        TextView tvLoading, TextView tvRetry, TextView tvSpeed, TextView tvTime, TextView tvTips,
        TextView tvVideoTitle, ConstraintLayout videoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMaskView = bottomMaskView;
        this.cacheView = cacheView;
        this.cacheViewF = cacheViewF;
        this.errorBg = errorBg;
        this.groupTitle = groupTitle;
        this.ivBegin = ivBegin;
        this.ivCover = ivCover;
        this.ivEmpty = ivEmpty;
        this.ivFullscreen = ivFullscreen;
        this.ivPause = ivPause;
        this.pbLoading = pbLoading;
        this.rlVideo = rlVideo;
        this.rvVideo = rvVideo;
        this.textureView = textureView;
        this.tvClear = tvClear;
        this.tvEmpty = tvEmpty;
        this.tvErrorTips = tvErrorTips;
        this.tvLoading = tvLoading;
        this.tvRetry = tvRetry;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvVideoTitle = tvVideoTitle;
        this.videoLayout = videoLayout;
    }

    /**
     * Implementations are expected to store the model in mViewModel, the field getViewModel reads.
     */
    public abstract void setViewModel(@Nullable CourseDetailModel viewModel);

    @Nullable
    public CourseDetailModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTeachLessonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTeachLessonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root, and the binding is returned
        // either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_teach_lesson, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTeachLessonBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTeachLessonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container and is
        // not attached anywhere.
        return ViewDataBinding.<FragmentTeachLessonBinding>inflateInternal(inflater, R.layout.fragment_teach_lesson, null, false, component);
    }

    /**
     * The view must be the root of a fragment_teach_lesson layout, since the binding is resolved
     * by that layout id.
     */
    public static FragmentTeachLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTeachLessonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind building the binding class that matches
        // fragment_teach_lesson for this view.
        return (FragmentTeachLessonBinding)bind(component, view, R.layout.fragment_teach_lesson);
    }
}
