/*
 * Declares the binding for the item_unit_file layout. It exposes the single file-name TextView and
 * a bindable FileItemModel, and leaves setItemModel to a subclass that writes the views. The
 * static inflate and bind entry points all resolve to the same layout id, and the overloads
 * without a component argument pass DataBindingUtil's default component.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.FileItemModel;

public abstract class ItemUnitFileBinding extends ViewDataBinding {

    /**
     * Holds the model last given to setItemModel; getItemModel returns it as is, and it stays null
     * until a model is set.
     */
    @Bindable
    protected FileItemModel mItemModel;
    @NonNull
    public final TextView tvFile;

    protected ItemUnitFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFile = tvFile;
    }

    public abstract void setItemModel(@Nullable FileItemModel itemModel);

    @Nullable
    public FileItemModel getItemModel() {
        return mItemModel;
    }

    /**
     * root and attachToRoot are passed straight through together with the item_unit_file layout
     * id.
     */
    @NonNull
    public static ItemUnitFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnitFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemUnitFileBinding>inflateInternal(inflater, R.layout.item_unit_file, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUnitFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUnitFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the resulting root
        // view somewhere itself.
        return ViewDataBinding.<ItemUnitFileBinding>inflateInternal(inflater, R.layout.item_unit_file, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated; the cast in the overload below assumes the view came
     * from item_unit_file.
     */
    public static ItemUnitFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUnitFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemUnitFileBinding)bind(bindingComponent, view, R.layout.item_unit_file);
    }
}
