/*
 * Declares the views and the view-model slot of the hot-teacher search layout, and offers static
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal for
 * activity_hot_teacher_search_resource, and bind ends in ViewDataBinding.bind for the same layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses such as
 * ActivityHotTeacherSearchResourceBindingImpl fill the final view fields through the protected
 * constructor and supply setViewModel. getViewModel reads the stored value back from mViewModel.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityHotTeacherSearchResourceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.AutoCompleteTextView addPeopleSearchEt;
    @NonNull
    public final com.zalsalix.cclib.widget.CommonEmptyView basePageEmptyLayout;
    @NonNull
    public final com.zalsalix.cclib.widget.CommonErrorView basePageErrorLayout;
    @NonNull
    public final android.widget.TextView cancelTv;
    @NonNull
    public final android.widget.TextView clearHistoryTv;
    @NonNull
    public final android.widget.RelativeLayout historyRl;
    /**
     * Result list; the implementation binds its layout manager, decoration and adapter.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    /**
     * History list, separate from rvList and given no bound values by the implementation.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView searchHistoryRv;
    @NonNull
    public final android.widget.TextView searchHistoryTv;
    /**
     * Receives the view model's isSwipe value through the implementation.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    @NonNull
    public final android.widget.LinearLayout toolLl;
    /**
     * Written by the subclass's setViewModel, which then notifies property id 6.
     */
    @Bindable
    protected com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceViewControl mViewModel;

    /**
     * localFieldCount is the number of observed fields the subclass registers; the implementation
     * passes 2.
     */
    protected ActivityHotTeacherSearchResourceBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.AutoCompleteTextView addPeopleSearchEt
        , com.zalsalix.cclib.widget.CommonEmptyView basePageEmptyLayout
        , com.zalsalix.cclib.widget.CommonErrorView basePageErrorLayout
        , android.widget.TextView cancelTv
        , android.widget.TextView clearHistoryTv
        , android.widget.RelativeLayout historyRl
        , android.support.v7.widget.RecyclerView rvList
        , android.support.v7.widget.RecyclerView searchHistoryRv
        , android.widget.TextView searchHistoryTv
        , android.support.v4.widget.SwipeRefreshLayout swipeLayout
        , android.widget.LinearLayout toolLl
        ) {
        // The parent is built first, then each final view field is assigned once and never
        // replaced.
        super(bindingComponent, root, localFieldCount);
        this.addPeopleSearchEt = addPeopleSearchEt;
        this.basePageEmptyLayout = basePageEmptyLayout;
        this.basePageErrorLayout = basePageErrorLayout;
        this.cancelTv = cancelTv;
        this.clearHistoryTv = clearHistoryTv;
        this.historyRl = historyRl;
        this.rvList = rvList;
        this.searchHistoryRv = searchHistoryRv;
        this.searchHistoryTv = searchHistoryTv;
        this.swipeLayout = swipeLayout;
        this.toolLl = toolLl;
    }
    /**
     * Implementations store the argument, null included, and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceViewControl viewModel);
    @Nullable
    public com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceViewControl getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityHotTeacherSearchResourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Parent and attachToRoot pass straight through to the layout inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotTeacherSearchResourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload that takes a parent ends here.
        return (ActivityHotTeacherSearchResourceBinding)ViewDataBinding.<ActivityHotTeacherSearchResourceBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.activity_hot_teacher_search_resource, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHotTeacherSearchResourceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHotTeacherSearchResourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent with attachToRoot false: the returned root view is not attached to any
        // container.
        return (ActivityHotTeacherSearchResourceBinding)ViewDataBinding.<ActivityHotTeacherSearchResourceBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.activity_hot_teacher_search_resource, null, false, bindingComponent);
    }
    public static ActivityHotTeacherSearchResourceBinding bind(@NonNull android.view.View view) {
        // Binds a view that already holds this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHotTeacherSearchResourceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base result is cast to this type.
        return (ActivityHotTeacherSearchResourceBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.activity_hot_teacher_search_resource);
    }
}
