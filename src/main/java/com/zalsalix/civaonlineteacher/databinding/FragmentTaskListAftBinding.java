/*
 * Defines the binding type for the fragment_task_list_aft layout and holds a TaskDetailVC in
 * mViewModel, whose setter subclasses must implement. The static inflate and bind factories return
 * this type. The overloads without a component supply DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call inflateInternal or bind with this layout's
 * resource id.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentTaskListAftBinding extends android.databinding.ViewDataBinding {

    /**
     * Set only through the subclass's setViewModel. getViewModel reads it back without triggering
     * a rebind.
     */
    @Bindable
    protected com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC mViewModel;
    @NonNull
    public static FragmentTaskListAftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the result is added to root, and root may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskListAftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTaskListAftBinding)android.databinding.ViewDataBinding.<FragmentTaskListAftBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.fragment_task_list_aft, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTaskListAftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskListAftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached; the caller must place the returned root view
        // in a parent.
        return (FragmentTaskListAftBinding)android.databinding.ViewDataBinding.<FragmentTaskListAftBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.fragment_task_list_aft, null, false, bindingComponent);
    }
    public static FragmentTaskListAftBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskListAftBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds to an existing view. The cast relies on that view having been inflated from
        // fragment_task_list_aft.
        return (FragmentTaskListAftBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.fragment_task_list_aft);
    }

    public abstract void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC ViewModel);

    @Nullable
    public com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC getViewModel() {
        return mViewModel;
    }

    protected FragmentTaskListAftBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        // localFieldCount tells the base class how many observable slots to allocate.
        super(bindingComponent, root, localFieldCount);
    }
}
