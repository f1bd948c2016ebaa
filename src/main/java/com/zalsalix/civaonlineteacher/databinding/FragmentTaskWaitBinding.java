/*
 * Gives typed access to the empty view and refresh layout of the fragment_task_wait layout, and
 * holds the TaskMainVC that the layout reads. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_task_wait layout id. The overloads
 * without a component pass DataBindingUtil's default component. Subclasses must implement
 * setViewModel, which stores the model in mViewModel for getViewModel to return.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.cclib.widget.CommonEmptyView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTaskWaitBinding extends ViewDataBinding {

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Set only through the subclass's setViewModel, so it stays null until then and getViewModel
     * may return null.
     */
    @Bindable
    protected TaskMainVC mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; both views arrive already found in
     * the inflated hierarchy and are kept as final fields.
     */
    protected FragmentTaskWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonEmptyView emptyView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable TaskMainVC viewModel);

    @Nullable
    public TaskMainVC getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTaskWaitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTaskWaitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_wait, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTaskWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTaskWaitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<FragmentTaskWaitBinding>inflateInternal(inflater, R.layout.fragment_task_wait, null, false, component);
    }

    public static FragmentTaskWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTaskWaitBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_task_wait layout, since the binding is resolved
        // by that layout id.
        return (FragmentTaskWaitBinding)bind(component, view, R.layout.fragment_task_wait);
    }
}
