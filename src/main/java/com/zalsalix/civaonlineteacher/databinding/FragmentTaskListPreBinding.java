/*
 * Defines the binding type for the fragment_task_list_pre layout and holds a TaskDetailVC in
 * mViewModel, whose setter subclasses must implement. Static factories inflate the layout or
 * attach to an existing view and return this type. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which make the actual
 * inflateInternal or bind call with this layout's resource id.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentTaskListPreBinding extends android.databinding.ViewDataBinding {

    /**
     * Assigned only by the subclass's setViewModel. The getter below returns it with no side
     * effect.
     */
    @Bindable
    protected com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC mViewModel;
    @NonNull
    public static FragmentTaskListPreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated layout is added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskListPreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTaskListPreBinding)android.databinding.ViewDataBinding.<FragmentTaskListPreBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.fragment_task_list_pre, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTaskListPreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskListPreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller is responsible for adding
        // the returned root view.
        return (FragmentTaskListPreBinding)android.databinding.ViewDataBinding.<FragmentTaskListPreBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.fragment_task_list_pre, null, false, bindingComponent);
    }
    public static FragmentTaskListPreBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskListPreBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the given view was inflated from fragment_task_list_pre.
        return (FragmentTaskListPreBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.fragment_task_list_pre);
    }

    public abstract void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC ViewModel);

    @Nullable
    public com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC getViewModel() {
        return mViewModel;
    }

    protected FragmentTaskListPreBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        // localFieldCount fixes the number of observable slots the base class keeps.
        super(bindingComponent, root, localFieldCount);
    }
}
