/*
 * Declares the binding for the item_unit_type layout. It exposes the divider view, the
 * RecyclerView of files and the type TextView, alongside a bindable UnitItemModel. A subclass
 * supplies setItemModel and performs the actual view updates. Every static inflate and bind
 * overload ends at R.layout.item_unit_type, and those without a component argument use
 * DataBindingUtil's default component.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.UnitItemModel;

public abstract class ItemUnitTypeBinding extends ViewDataBinding {

    /**
     * Set through setItemModel; getItemModel returns whatever was last stored, or null before any
     * model is set.
     */
    @Bindable
    protected UnitItemModel mItemModel;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final TextView tvType;

    /**
     * The subclass passes the three views in the order divider, file list, type label, and they
     * are kept as final fields so callers can reach them directly.
     */
    protected ItemUnitTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, RecyclerView rvFile, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rvFile = rvFile;
        this.tvType = tvType;
    }

    public abstract void setItemModel(@Nullable UnitItemModel itemModel);

    @Nullable
    public UnitItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemUnitTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnitTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemUnitTypeBinding>inflateInternal(inflater, R.layout.item_unit_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUnitTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnitTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemUnitTypeBinding>inflateInternal(inflater, R.layout.item_unit_type, null, false, bindingComponent);
    }

    public static ItemUnitTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUnitTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_unit_type.
        return (ItemUnitTypeBinding) bind(bindingComponent, view, R.layout.item_unit_type);
    }
}
