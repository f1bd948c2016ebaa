/*
 * Binds the item_resource_task layout to a ResourceItemIVC, the same model type that the resource
 * list binding uses, and exposes two TextViews. Callers inflate the layout or wrap an existing
 * root, and each factory overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_resource_task. setItemViewModel is left to the concrete subclass.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ResourceItemIVC;

public abstract class ItemResourceTaskBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView53;
    @NonNull
    public final TextView textView54;
    /**
     * Null until a model is set; protected so the subclass can store it before rebinding.
     */
    @Bindable
    protected ResourceItemIVC mItemViewModel;

    /**
     * _localFieldCount sets how many observable slots the base class reserves for the subclass.
     */
    protected ItemResourceTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView53, TextView textView54) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView53 = textView53;
        this.textView54 = textView54;
    }
    public abstract void setItemViewModel(@Nullable ResourceItemIVC itemViewModel);

    @Nullable
    public ResourceItemIVC getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemResourceTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil; when attachToRoot is false, the
        // root is only measured against root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemResourceTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemResourceTaskBinding>inflateInternal(inflater, R.layout.item_resource_task, root, attachToRoot, component);
    }
    @NonNull
    public static ItemResourceTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemResourceTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the inflated root has no container layout
        // parameters yet.
        return ViewDataBinding.<ItemResourceTaskBinding>inflateInternal(inflater, R.layout.item_resource_task, null, false, component);
    }
    public static ItemResourceTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemResourceTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_resource_task layout; otherwise the cast to this
        // binding type fails.
        return (ItemResourceTaskBinding)bind(component, view, R.layout.item_resource_task);
    }
}
