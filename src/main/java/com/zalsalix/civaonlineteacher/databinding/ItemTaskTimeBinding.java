/*
 * Holds the single TextView and the bindable TimeItemModel for the item_task_time layout. It
 * offers static inflate and bind factories that fall back to the default binding component. The
 * model reaches the view through the abstract setItemModel, which ItemTaskTimeBindingImpl fills in
 * by marking the model dirty and requesting a rebind.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TimeItemModel;

public abstract class ItemTaskTimeBinding extends ViewDataBinding {

    /**
     * Model last passed to setItemModel. It is null until then and is returned unchanged by
     * getItemModel.
     */
    @Bindable
    protected TimeItemModel mItemModel;
    @NonNull
    public final TextView tvContent;

    /**
     * The impl passes 0 for _localFieldCount because it observes no fields inside the model.
     */
    protected ItemTaskTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    public abstract void setItemModel(@Nullable TimeItemModel itemModel);

    @Nullable
    public TimeItemModel getItemModel() {
        return mItemModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned view is not
     * added to it.
     */
    @NonNull
    public static ItemTaskTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTaskTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskTimeBinding>inflateInternal(inflater, R.layout.item_task_time, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the TextView gets no container layout parameters until one
     * adds it.
     */
    @Deprecated
    @NonNull
    public static ItemTaskTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskTimeBinding>inflateInternal(inflater, R.layout.item_task_time, null, false, component);
    }

    /**
     * The view must come from item_task_time; the cast relies on the base bind returning the
     * binding for that layout id.
     */
    public static ItemTaskTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTaskTimeBinding)bind(component, view, R.layout.item_task_time);
    }
}
