/*
 * Binds the activity_task_resource layout to a TaskResourceVC view model and holds final
 * references to five of its views: the back image, two more images, the RecyclerView and the title
 * text. The static inflate and bind factories create or attach an instance. Each overload without
 * a component argument forwards to its twin that takes one, passing DataBindingUtil's default
 * component. That twin hands the layout id to ViewDataBinding, which builds the concrete subclass.
 * How a new view model turns into view updates is left to that subclass's setViewModel.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskResourceVC;

public abstract class ActivityTaskResourceBinding extends ViewDataBinding {

    /**
     * Read back as is by getViewModel, so it stays null until a subclass's setViewModel stores
     * one; Bindable lets notifyPropertyChanged on this property reach observers.
     */
    @Bindable
    protected TaskResourceVC mViewModel;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView ivToTop;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * The caller must already have located each view in the inflated hierarchy; _localFieldCount
     * tells the base class how many observables the subclass registers, and the concrete class
     * passes 2.
     */
    protected ActivityTaskResourceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, ImageView ivToTop, ImageView ivTop, RecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.ivToTop = ivToTop;
        this.ivTop = ivTop;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskResourceVC getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations decide which dirty state a new view model marks and whether a rebind is
     * scheduled.
     */
    public abstract void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskResourceVC viewModel);

    @NonNull
    public static ActivityTaskResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated root only takes layout params from root, and the
        // caller adds it to a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTaskResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskResourceBinding>inflateInternal(inflater, R.layout.activity_task_resource, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTaskResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTaskResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root gets no parent layout params and is returned
        // unattached.
        return ViewDataBinding.<ActivityTaskResourceBinding>inflateInternal(inflater, R.layout.activity_task_resource, null, false, component);
    }

    public static ActivityTaskResourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskResourceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view that was already inflated from
        // activity_task_resource; the cast assumes the framework maps that layout to this type.
        return (ActivityTaskResourceBinding)bind(component, view, R.layout.activity_task_resource);
    }
}
