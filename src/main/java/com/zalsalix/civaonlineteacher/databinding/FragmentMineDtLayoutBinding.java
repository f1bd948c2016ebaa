/*
 * Holds the views of the fragment_mine_dt_layout layout and a MineViewControl slot, with static
 * factories that inflate that layout or bind an existing view. setViewModel is abstract, so a
 * subclass supplies the binding work. The factories without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate through
 * ViewDataBinding.inflateInternal or bind the given view.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.vc.MineViewControl;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.view.MineListView;

public abstract class FragmentMineDtLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final RelativeLayout linearLayout4;

    @NonNull
    public final MineListView mineListView;

    @Bindable
    protected MineViewControl mViewModel;

    protected FragmentMineDtLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout2
        , ImageView imageView13
        , ImageView imageView14
        , RelativeLayout linearLayout4
        , MineListView mineListView
    ) {
        // Each view field is final and assigned once, after the superclass has recorded the root
        // and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout2 = constraintLayout2;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.linearLayout4 = linearLayout4;
        this.mineListView = mineListView;
    }

    public abstract void setViewModel(@Nullable MineViewControl viewModel);

    @Nullable
    public MineViewControl getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMineDtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineDtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: when attachToRoot is false, root only
        // supplies layout parameters.
        return (FragmentMineDtLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_dt_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineDtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineDtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return (FragmentMineDtLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_dt_layout, null, false, component);
    }
    public static FragmentMineDtLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineDtLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the fragment_mine_dt_layout layout. The result is cast to this
        // type.
        return (FragmentMineDtLayoutBinding)bind(component, view, R.layout.fragment_mine_dt_layout);
    }
}
