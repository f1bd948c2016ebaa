/*
 * Abstract binding for the choose-class item layout. It holds the single TextView and the bindable
 * view-control model. Static factories inflate or bind R.layout.item_double_choose_class, leaving
 * setItemViewModel and the view updates to the concrete subclass.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassItemViewControl;

public abstract class ItemDoubleChooseClassBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvClassItem;
    /**
     * Read by the subclass during binding and by its inverse text listener. It is null until
     * setItemViewModel is called.
     */
    @Bindable
    protected DoublePrepareChooseClassItemViewControl mItemViewModel;

    /**
     * The TextView arrives already cast from the mapped bindings array, and _localFieldCount tells
     * the base class how many observable fields to track.
     */
    protected ItemDoubleChooseClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvClassItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClassItem = tvClassItem;
    }
    public abstract void setItemViewModel(@Nullable DoublePrepareChooseClassItemViewControl itemViewModel);
    @Nullable
    public DoublePrepareChooseClassItemViewControl getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemDoubleChooseClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDoubleChooseClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // A false attachToParent still lets LayoutInflater use parent to build the root's layout
        // params, without adding the root to it.
        return (ItemDoubleChooseClassBinding)ViewDataBinding.<ItemDoubleChooseClassBinding>inflateInternal(inflater, R.layout.item_double_choose_class, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemDoubleChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDoubleChooseClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with no parent means the root's layout_ attributes are not applied against a
        // container.
        return (ItemDoubleChooseClassBinding)ViewDataBinding.<ItemDoubleChooseClassBinding>inflateInternal(inflater, R.layout.item_double_choose_class, null, false, bindingComponent);
    }
    public static ItemDoubleChooseClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDoubleChooseClassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of creating a new one.
        return (ItemDoubleChooseClassBinding)bind(bindingComponent, view, R.layout.item_double_choose_class);
    }
}
