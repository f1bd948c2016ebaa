/*
 * Holds typed references to the views of the activity_submit_task layout and to the
 * SubmitTaskModel bound to them, on top of the data-binding base class. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that layout id, either with the
 * default binding component or with one the caller supplies. The model goes in through the
 * abstract setViewModel, and getViewModel only reads back the last one stored.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.SubmitTaskModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySubmitTaskBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvTask;
    @NonNull
    public final CommonTileView titleView;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final View view;
    /**
     * Last model passed to setViewModel; null until one is set, and read by the subclass each time
     * it rebinds.
     */
    @Bindable
    protected SubmitTaskModel mViewModel;

    /**
     * Receives views the subclass has already located and stores each in a final field, so these
     * references never change; _localFieldCount is the number of observable fields the subclass
     * tracks, passed straight to the base class.
     */
    protected ActivitySubmitTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvTask, CommonTileView titleView, TextView tvEmpty, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvTask = rvTask;
        this.titleView = titleView;
        this.tvEmpty = tvEmpty;
        this.view = view;
    }

    @NonNull
    public static ActivitySubmitTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubmitTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubmitTaskBinding>inflateInternal(inflater, R.layout.activity_submit_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubmitTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in a call with a null parent and attachToRoot false, so the inflated layout stays
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubmitTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubmitTaskBinding>inflateInternal(inflater, R.layout.activity_submit_task, null, false, component);
    }

    public static ActivitySubmitTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubmitTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_submit_task.
        return (ActivitySubmitTaskBinding) bind(component, view, R.layout.activity_submit_task);
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable SubmitTaskModel viewModel);

    @Nullable
    public SubmitTaskModel getViewModel() {
        return mViewModel;
    }
}
