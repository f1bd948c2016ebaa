/*
 * Declares the binding type for a week row layout. It exposes the row's RelativeLayout, name
 * TextView and more-icon ImageView, and holds a DoubleChooseWeekItemViewControl model that a
 * subclass applies in setItemViewModel. The static inflate and bind helpers resolve
 * R.layout.item_double_choose_material_week and cast the result. Overloads without a component
 * fall back to DataBindingUtil's default component.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekItemViewControl;

public abstract class ItemDoubleChooseMaterialWeekBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView tvName;
    /**
     * Written by the subclass's setItemViewModel, which also raises the dirty flag and requests a
     * rebind. Assigning the field directly would not refresh the views.
     */
    @Bindable
    protected DoubleChooseWeekItemViewControl mItemViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches, for example 1 for
     * the week name LiveData.
     */
    protected ItemDoubleChooseMaterialWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMore
        , RelativeLayout itemLayout
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMore = imgMore;
        this.itemLayout = itemLayout;
        this.tvName = tvName;
    }
    public abstract void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekItemViewControl ItemViewModel);
    @Nullable
    public com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekItemViewControl getItemViewModel() {
        return mItemViewModel;
    }
    @NonNull
    public static ItemDoubleChooseMaterialWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoubleChooseMaterialWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the inflated layout being bound to this type. root and attachToRoot
        // control only where the inflated view is placed.
        return (ItemDoubleChooseMaterialWeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_choose_material_week, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDoubleChooseMaterialWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoubleChooseMaterialWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and does not attach, so the caller must add the returned root view to a
        // parent itself.
        return (ItemDoubleChooseMaterialWeekBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_choose_material_week, null, false, bindingComponent);
    }
    public static ItemDoubleChooseMaterialWeekBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDoubleChooseMaterialWeekBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view already inflated from this layout and returns the binding for it through
        // ViewDataBinding's static bind.
        return (ItemDoubleChooseMaterialWeekBinding)bind(bindingComponent, view, R.layout.item_double_choose_material_week);
    }
}
