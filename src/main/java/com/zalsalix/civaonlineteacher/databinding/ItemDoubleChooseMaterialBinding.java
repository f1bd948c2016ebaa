/*
 * Abstract binding for the choose-material item layout. It holds a RoundImageView and the bindable
 * view-control model. Static factories inflate or bind R.layout.item_double_choose_material, and a
 * concrete subclass supplies setItemViewModel and the view updates.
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

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialItemViewControl;

public abstract class ItemDoubleChooseMaterialBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView imgItemBookOne;
    /**
     * Read by the concrete subclass when binding. It stays null until setItemViewModel is called,
     * so the getter can return null.
     */
    @Bindable
    protected DoubleChooseMaterialItemViewControl mItemViewModel;

    /**
     * The image view arrives already cast from the mapped bindings array, and _localFieldCount
     * sets how many observable fields the base class tracks.
     */
    protected ItemDoubleChooseMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView imgItemBookOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgItemBookOne = imgItemBookOne;
    }
    public abstract void setItemViewModel(@Nullable DoubleChooseMaterialItemViewControl itemViewModel);
    @Nullable
    public DoubleChooseMaterialItemViewControl getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemDoubleChooseMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default binding component from DataBindingUtil to the four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDoubleChooseMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, parent only shapes the root's layout params in
        // LayoutInflater, and the root is not added to it.
        return (ItemDoubleChooseMaterialBinding)ViewDataBinding.<ItemDoubleChooseMaterialBinding>inflateInternal(inflater, R.layout.item_double_choose_material, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemDoubleChooseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDoubleChooseMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with a null parent skips resolving the root's layout_ attributes against a
        // container.
        return (ItemDoubleChooseMaterialBinding)ViewDataBinding.<ItemDoubleChooseMaterialBinding>inflateInternal(inflater, R.layout.item_double_choose_material, null, false, bindingComponent);
    }
    public static ItemDoubleChooseMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDoubleChooseMaterialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ItemDoubleChooseMaterialBinding)bind(bindingComponent, view, R.layout.item_double_choose_material);
    }
}
