/*
 * Declares the seven views and the IntelligenceTaskModel slot of the intelligence task layout, and
 * gives static factories for it. Inflate overloads end in ViewDataBinding.inflateInternal for
 * activity_intelligence_task, and bind ends in ViewDataBinding.bind for the same layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Subclasses fill the final view
 * fields through the protected constructor and supply setViewModel. getViewModel returns what was
 * last stored in mViewModel.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.IntelligenceTaskModel;

public abstract class ActivityIntelligenceTaskBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvChoose;
    @NonNull
    public final android.widget.TextView tvClass;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvHand;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected IntelligenceTaskModel mViewModel;

    /**
     * localFieldCount is the number of observed fields the subclass registers.
     */
    protected ActivityIntelligenceTaskBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.view.View divider
        , android.widget.ImageView ivClose
        , android.support.v7.widget.RecyclerView rvChoose
        , android.widget.TextView tvClass
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvHand
        , android.widget.TextView tvTitle
        ) {
        // Each view field is set once here, after the parent is built, and cannot be replaced
        // later.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.ivClose = ivClose;
        this.rvChoose = rvChoose;
        this.tvClass = tvClass;
        this.tvConfirm = tvConfirm;
        this.tvHand = tvHand;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations decide how the model, null included, reaches the views.
     */
    public abstract void setViewModel(@Nullable IntelligenceTaskModel viewModel);
    @Nullable
    public IntelligenceTaskModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityIntelligenceTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes parent and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityIntelligenceTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityIntelligenceTaskBinding)ViewDataBinding.<ActivityIntelligenceTaskBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.activity_intelligence_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntelligenceTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityIntelligenceTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached.
        return (ActivityIntelligenceTaskBinding)ViewDataBinding.<ActivityIntelligenceTaskBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.activity_intelligence_task, null, false, bindingComponent);
    }
    public static ActivityIntelligenceTaskBinding bind(@NonNull android.view.View view) {
        // Wraps a view that already holds this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIntelligenceTaskBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityIntelligenceTaskBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.activity_intelligence_task);
    }
}
