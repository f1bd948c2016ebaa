/*
 * Declares the view fields and the view-model slot of the material layout, along with static
 * factories that inflate R.layout.fragment_material or bind an existing view. setViewModel is
 * abstract, so a subclass supplies the actual binding work. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the inflating or
 * binding.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;

public abstract class FragmentMaterialBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView emptyView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RecyclerView rvMaterial;

    @NonNull
    public final TextView tvEmpty;

    @Bindable
    protected CourseDetailModel mViewModel;

    protected FragmentMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView emptyView
        , ImageView ivEmpty
        , RecyclerView rvMaterial
        , TextView tvEmpty
    ) {
        // _localFieldCount is passed on unchanged. It is the number of observable fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivEmpty = ivEmpty;
        this.rvMaterial = rvMaterial;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setViewModel(@Nullable CourseDetailModel viewModel);

    @Nullable
    public CourseDetailModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: when attachToRoot is false, root only
        // supplies layout parameters.
        return (FragmentMaterialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_material, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view has no parent and gets no
        // parent layout parameters.
        return (FragmentMaterialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_material, null, false, component);
    }
    public static FragmentMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the fragment_material layout. The result is cast to this type.
        return (FragmentMaterialBinding)bind(component, view, R.layout.fragment_material);
    }
}
