/*
 * Declares the typed binding for the class-notify layout. It exposes the refresh layout, the class
 * RecyclerView, the title view and an empty-state TextView as final fields, plus a bindable
 * ClassNotifyControl viewModel whose setter a subclass supplies. Static inflate and bind factories
 * create or attach a binding for R.layout.activity_class_notify, using DataBindingUtil's default
 * component when none is given.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassNotifyControl;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityClassNotifyBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel and read back by getViewModel; it is null until
     * assigned.
     */
    @Bindable
    protected ClassNotifyControl mViewModel;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvClass;
    @NonNull
    public final CommonTileView titleView;
    @NonNull
    public final TextView tvEmpty;

    /**
     * The view arguments are stored once here, so each field keeps referring to the same view for
     * the binding's lifetime.
     */
    protected ActivityClassNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvClass
        , CommonTileView titleView
        , TextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvClass = rvClass;
        this.titleView = titleView;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setViewModel(@Nullable ClassNotifyControl viewModel);

    @Nullable
    public ClassNotifyControl getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityClassNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns the binding made for it, attaching to root only when
        // attachToRoot is true.
        return (ActivityClassNotifyBinding)ViewDataBinding.<ActivityClassNotifyBinding>inflateInternal(inflater, R.layout.activity_class_notify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClassNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return (ActivityClassNotifyBinding)ViewDataBinding.<ActivityClassNotifyBinding>inflateInternal(inflater, R.layout.activity_class_notify, null, false, bindingComponent);
    }
    public static ActivityClassNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClassNotifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must be the root of an activity_class_notify layout for this cast to
        // succeed.
        return (ActivityClassNotifyBinding)bind(bindingComponent, view, R.layout.activity_class_notify);
    }
}
