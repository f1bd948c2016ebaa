/*
 * Binds the item_resource_list layout to a ResourceItemIVC and exposes an ImageView, a TextView
 * and a plain View from it. Instances come from inflating the layout or from wrapping an existing
 * root. Every factory overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_resource_list. The concrete subclass implements setItemViewModel and feeds
 * the model's list into the layout's RecyclerView.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ResourceItemIVC;

public abstract class ItemResourceListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final TextView textView55;
    @NonNull
    public final View view13;
    @Bindable
    protected ResourceItemIVC mItemViewModel;

    /**
     * _localFieldCount sets how many observable slots the subclass may register.
     */
    protected ItemResourceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView18, TextView textView55, View view13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView18 = imageView18;
        this.textView55 = textView55;
        this.view13 = view13;
    }
    public abstract void setItemViewModel(@Nullable ResourceItemIVC itemViewModel);

    @Nullable
    public ResourceItemIVC getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemResourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil; the deprecated overloads take an
        // explicit component instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemResourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemResourceListBinding>inflateInternal(inflater, R.layout.item_resource_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemResourceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemResourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is not attached and gets no container layout
        // parameters.
        return ViewDataBinding.<ItemResourceListBinding>inflateInternal(inflater, R.layout.item_resource_list, null, false, component);
    }
    public static ItemResourceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemResourceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_resource_list layout, or the cast to this binding
        // type fails.
        return (ItemResourceListBinding)bind(component, view, R.layout.item_resource_list);
    }
}
