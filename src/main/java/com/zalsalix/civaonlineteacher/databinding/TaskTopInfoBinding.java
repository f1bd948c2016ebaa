/*
 * Declares the typed handle for the task_top_info layout: the clTop ConstraintLayout, nine
 * TextView fields and a bindable TaskDetailVC model. Its static inflate and bind helpers resolve
 * to ViewDataBinding.inflateInternal or bind for that one layout id. The non-deprecated forms
 * supply DataBindingUtil's default component. A concrete subclass must implement setViewModel and
 * fill the views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC;

public abstract class TaskTopInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView tvRemainTime;
    /**
     * Holds the model handed to setViewModel; getViewModel returns it and gives null until one is
     * set.
     */
    @Bindable
    protected TaskDetailVC mViewModel;

    /**
     * The views arrive already located in the inflated layout; _localFieldCount is the number of
     * observables the subclass will track.
     */
    protected TaskTopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTop, TextView textView12, TextView textView14, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView24, TextView textView25, TextView tvRemainTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.tvRemainTime = tvRemainTime;
    }

    @NonNull
    public static TaskTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding created for
        // R.layout.task_top_info.
        return (TaskTopInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_top_info, root, attachToRoot, component);
    }

    @NonNull
    public static TaskTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach the root, so the caller must place it.
        return (TaskTopInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_top_info, (ViewGroup) null, false, component);
    }

    public static TaskTopInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskTopInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from task_top_info; the layout id lets the library build the
        // matching binding.
        return (TaskTopInfoBinding) bind(component, view, R.layout.task_top_info);
    }

    @Nullable
    public TaskDetailVC getViewModel() {
        return this.mViewModel;
    }

    /**
     * Each concrete subclass decides how the model is stored and how it reaches the views.
     */
    public abstract void setViewModel(@Nullable TaskDetailVC viewModel);
}
