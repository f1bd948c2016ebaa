/*
 * Holds the views and the bindable item model for the item_task_state_wait layout: one
 * LinearLayout, seven TextViews and a PackageTaskItemIVC. The static inflate and bind factories
 * create an instance from the layout or attach one to an existing view, using the default binding
 * component when none is given. The model reaches the views through setItemViewModel, which this
 * type leaves abstract. In ItemTaskStateWaitBindingImpl that setter stores the model, marks it
 * dirty and requests a rebind, so the views update on the next binding pass rather than at once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC;

public abstract class ItemTaskStateWaitBinding extends ViewDataBinding {

    /**
     * Model last passed to setItemViewModel. It is null until then, and getItemViewModel returns
     * it unchanged.
     */
    @Bindable
    protected PackageTaskItemIVC mItemViewModel;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView tvFuxi;
    @NonNull
    public final TextView tvYuxi;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass may register
     * (ItemTaskStateWaitBindingImpl passes 1). The view arguments are stored in the order given,
     * so callers must pass them in the same order they were mapped from the layout.
     */
    protected ItemTaskStateWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout4, TextView textView11, TextView textView12, TextView textView16,
        TextView textView17, TextView textView7, TextView tvFuxi, TextView tvYuxi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout4 = linearLayout4;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView7 = textView7;
        this.tvFuxi = tvFuxi;
        this.tvYuxi = tvYuxi;
    }

    /**
     * Implementations must store the model and schedule a rebind; a null model clears the bound
     * values on the next pass.
     */
    public abstract void setItemViewModel(@Nullable PackageTaskItemIVC itemViewModel);

    @Nullable
    public PackageTaskItemIVC getItemViewModel() {
        return mItemViewModel;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when it is false root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemTaskStateWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTaskStateWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskStateWaitBinding>inflateInternal(inflater, R.layout.item_task_state_wait, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskStateWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
     * from a container until one adds it.
     */
    @Deprecated
    @NonNull
    public static ItemTaskStateWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskStateWaitBinding>inflateInternal(inflater, R.layout.item_task_state_wait, null, false, component);
    }

    /**
     * Expects a view already inflated from item_task_state_wait; the cast relies on the base bind
     * returning the binding for that layout id.
     */
    public static ItemTaskStateWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskStateWaitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTaskStateWaitBinding)bind(component, view, R.layout.item_task_state_wait);
    }
}
