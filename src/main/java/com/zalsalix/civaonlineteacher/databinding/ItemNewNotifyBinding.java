/*
 * Declares the typed handle for the item_new_notify layout: four TextViews, one plain View and a
 * bindable NotifyItemControl model. The static inflate and bind overloads pass the layout id to
 * the ViewDataBinding helpers. They use the default binding component when the caller gives none.
 * A subclass supplies setItemModel and the logic that copies model data into the views.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyItemControl;

public abstract class ItemNewNotifyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;
    @Bindable
    protected NotifyItemControl mItemModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ItemNewNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvContent, TextView tvDay, TextView tvDetail, TextView tvTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvDay = tvDay;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    /**
     * An implementation must store the model, mark it dirty and request a rebind so the views
     * catch up.
     */
    public abstract void setItemModel(@Nullable NotifyItemControl itemModel);

    @Nullable
    public NotifyItemControl getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemNewNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so bindings made here carry no custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When root is non-null but attachToRoot is false, LayoutInflater uses root only for
        // layout parameters and does not add the view to it.
        return (ItemNewNotifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_notify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNewNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the inflated root has no layout parameters from a container until it is
        // added to one.
        return (ItemNewNotifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_notify, null, false, bindingComponent);
    }

    public static ItemNewNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewNotifyBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from item_new_notify instead of inflating a new
        // one.
        return (ItemNewNotifyBinding) bind(bindingComponent, view, R.layout.item_new_notify);
    }
}
