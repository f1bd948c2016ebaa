/*
 * Declares the typed handle for the item_other_class layout: a logo image, two text views and a
 * bindable OtherClassItemViewControl. The static inflate and bind overloads pass the layout id to
 * the ViewDataBinding helpers, using the default binding component when none is given. A subclass
 * implements setItemViewModel and copies the model's data into the views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.OtherClassItemViewControl;

public abstract class ItemOtherClassBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgLogo;
    @NonNull
    public final TextView tvTaskType;
    @NonNull
    public final TextView tvTime;
    @Bindable
    protected OtherClassItemViewControl mItemViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ItemOtherClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imgLogo, TextView tvTaskType, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.tvTaskType = tvTaskType;
        this.tvTime = tvTime;
    }

    /**
     * Implementations must keep the model, mark it dirty and request a rebind.
     */
    public abstract void setItemViewModel(@Nullable OtherClassItemViewControl itemViewModel);

    @Nullable
    public OtherClassItemViewControl getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemOtherClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so bindings made this way carry no custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOtherClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // If attachToRoot is false, a non-null root supplies only layout parameters.
        return (ItemOtherClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_other_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOtherClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOtherClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no container layout parameters here.
        return (ItemOtherClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_other_class, null, false, bindingComponent);
    }

    public static ItemOtherClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOtherClassBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches a binding to a view that was already inflated from item_other_class.
        return (ItemOtherClassBinding) bind(bindingComponent, view, R.layout.item_other_class);
    }
}
