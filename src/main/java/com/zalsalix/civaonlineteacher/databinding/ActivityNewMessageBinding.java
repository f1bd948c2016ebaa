/*
 * Declares the view fields and view-model slot for the activity_new_message layout, leaving
 * setViewModel to a subclass that performs the binding. The static inflate and bind methods create
 * an instance either by inflating the layout or by attaching to an existing view. Each of them
 * goes through the data binding library's internal inflate or bind call with
 * R.layout.activity_new_message. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.MessageViewControl;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.zalsalix.civaonlineteacher.widget.NumberView;

public abstract class ActivityNewMessageBinding extends ViewDataBinding {
    @Bindable
    protected MessageViewControl mViewModel;
    @NonNull
    public final RelativeLayout classLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout homeworkLayout;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivHomework;
    @NonNull
    public final CommonTileView titleView;
    @NonNull
    public final TextView tvClass;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvHomeworkDate;
    @NonNull
    public final NumberView tvHomeworkNum;
    @NonNull
    public final TextView tvHomeworkTitle;
    @NonNull
    public final NumberView tvNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;
    /**
     * Each view argument is kept in a public final field so callers can reach the views directly;
     * _localFieldCount sets how many observable fields a subclass may register.
     */
    protected ActivityNewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout classLayout
        , View divider
        , RelativeLayout homeworkLayout
        , ImageView ivHead
        , ImageView ivHomework
        , CommonTileView titleView
        , TextView tvClass
        , TextView tvDate
        , TextView tvHomeworkDate
        , NumberView tvHomeworkNum
        , TextView tvHomeworkTitle
        , NumberView tvNum
        , TextView tvTitle
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classLayout = classLayout;
        this.divider = divider;
        this.homeworkLayout = homeworkLayout;
        this.ivHead = ivHead;
        this.ivHomework = ivHomework;
        this.titleView = titleView;
        this.tvClass = tvClass;
        this.tvDate = tvDate;
        this.tvHomeworkDate = tvHomeworkDate;
        this.tvHomeworkNum = tvHomeworkNum;
        this.tvHomeworkTitle = tvHomeworkTitle;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.view = view;
    }
    /**
     * Implementations store the model, mark the binding dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MessageViewControl viewModel);
    @Nullable
    public MessageViewControl getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot true, the inflated layout is added to root; otherwise root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNewMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_message, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityNewMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_message, null, false, component);
    }
    /**
     * Binds to a view that already holds the activity_new_message layout, using the default
     * component.
     */
    public static ActivityNewMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewMessageBinding)bind(component, view, R.layout.activity_new_message);
    }
}
