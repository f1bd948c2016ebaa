/*
 * Declares the typed binding for the choose-double-class layout. It exposes the close ImageView
 * and the class RecyclerView as final fields, plus a bindable viewModel of type
 * DoublePrepareChooseClassViewControl whose setter a subclass supplies. The static inflate and
 * bind factories create or attach a binding for R.layout.activity_choose_double_class. The
 * overloads without a component argument pass DataBindingUtil's default component.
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
import android.widget.ImageView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassViewControl;

public abstract class ActivityChooseDoubleClassBinding extends ViewDataBinding {

    /**
     * Holds the model last set through setViewModel; getViewModel returns it, and it is null until
     * one is set.
     */
    @Bindable
    protected DoublePrepareChooseClassViewControl mViewModel;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final RecyclerView rvChooseClass;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers.
     */
    protected ActivityChooseDoubleClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgClose
        , RecyclerView rvChooseClass
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.rvChooseClass = rvChooseClass;
    }

    public abstract void setViewModel(@Nullable DoublePrepareChooseClassViewControl viewModel);

    @Nullable
    public DoublePrepareChooseClassViewControl getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChooseDoubleClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChooseDoubleClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns the binding created for it, attaching it to root only
        // when attachToRoot is true.
        return (ActivityChooseDoubleClassBinding)ViewDataBinding.<ActivityChooseDoubleClassBinding>inflateInternal(inflater, R.layout.activity_choose_double_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChooseDoubleClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChooseDoubleClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add binding.getRoot() to
        // a view hierarchy itself.
        return (ActivityChooseDoubleClassBinding)ViewDataBinding.<ActivityChooseDoubleClassBinding>inflateInternal(inflater, R.layout.activity_choose_double_class, null, false, bindingComponent);
    }
    public static ActivityChooseDoubleClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChooseDoubleClassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, which must come from activity_choose_double_class for
        // the cast to hold.
        return (ActivityChooseDoubleClassBinding)bind(bindingComponent, view, R.layout.activity_choose_double_class);
    }
}
