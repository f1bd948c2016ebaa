/*
 * Declares thirteen view handles and a DoubleTeacherViewControl slot for the
 * fragment_double_teacher layout. Its views include a BGABanner, two RecyclerViews, a NumberView
 * and several task-related TextViews. A concrete subclass locates the views, passes them to the
 * constructor, and implements setViewModel. Static inflate and bind methods create instances
 * through ViewDataBinding with R.layout.fragment_double_teacher. The overloads without a component
 * default it to DataBindingUtil.getDefaultComponent().
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.DoubleTeacherViewControl;
import com.zalsalix.civaonlineteacher.widget.NumberView;

/**
 * Callers reach the views through the public final fields and cannot reassign them.
 */
public abstract class FragmentDoubleTeacherBinding extends ViewDataBinding {
    @NonNull
    public final BGABanner bannerContent;
    @NonNull
    public final ImageView imgSimple;
    @NonNull
    public final RelativeLayout rlGotoPushTask;
    @NonNull
    public final RecyclerView rvOtherClass;
    @NonNull
    public final RecyclerView rvTask;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final NumberView tvNum;
    @NonNull
    public final TextView tvPrepareClass;
    @NonNull
    public final TextView tvPushTask;
    @NonNull
    public final TextView tvTask;
    @NonNull
    public final TextView tvTaskEmptyHint;
    @NonNull
    public final TextView tvTaskMore;
    @NonNull
    public final TextView tvTaskName;
    /**
     * Filled by the subclass's setViewModel and read through getViewModel. It is null until a view
     * control is set.
     */
    @Bindable
    protected DoubleTeacherViewControl mViewModel;

    /**
     * The views arrive already located by the subclass and must be passed in this parameter order.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected FragmentDoubleTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABanner bannerContent, ImageView imgSimple, RelativeLayout rlGotoPushTask, RecyclerView rvOtherClass, RecyclerView rvTask, TextView tvMsg, NumberView tvNum, TextView tvPrepareClass, TextView tvPushTask, TextView tvTask, TextView tvTaskEmptyHint, TextView tvTaskMore, TextView tvTaskName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContent = bannerContent;
        this.imgSimple = imgSimple;
        this.rlGotoPushTask = rlGotoPushTask;
        this.rvOtherClass = rvOtherClass;
        this.rvTask = rvTask;
        this.tvMsg = tvMsg;
        this.tvNum = tvNum;
        this.tvPrepareClass = tvPrepareClass;
        this.tvPushTask = tvPushTask;
        this.tvTask = tvTask;
        this.tvTaskEmptyHint = tvTaskEmptyHint;
        this.tvTaskMore = tvTaskMore;
        this.tvTaskName = tvTaskName;
    }

    /**
     * The subclass decides whether setting the view control also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable DoubleTeacherViewControl viewModel);

    /**
     * Returns whatever was last stored, which may be null.
     */
    @Nullable
    public DoubleTeacherViewControl getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDoubleTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for this inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDoubleTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_double_teacher. It is attached to root only when attachToRoot
        // is true.
        return ViewDataBinding.<FragmentDoubleTeacherBinding>inflateInternal(inflater, R.layout.fragment_double_teacher, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDoubleTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDoubleTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root has no parent until the
        // caller adds it.
        return ViewDataBinding.<FragmentDoubleTeacherBinding>inflateInternal(inflater, R.layout.fragment_double_teacher, null, false, component);
    }

    public static FragmentDoubleTeacherBinding bind(@NonNull View view) {
        // Uses the default binding component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDoubleTeacherBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view of this layout, passing
        // R.layout.fragment_double_teacher as the expected layout id, and casts it to this type.
        return (FragmentDoubleTeacherBinding)bind(component, view, R.layout.fragment_double_teacher);
    }
}
