/*
 * Declares the binding type for a resource detail row layout. It exposes a more-icon ImageView,
 * the row RelativeLayout and a name TextView, and holds a
 * DoubleMaterialDetailResourceItemViewControl model that a subclass applies in setItemViewModel.
 * The static inflate and bind helpers resolve R.layout.item_double_detail_resource and cast the
 * result. Overloads without a component use DataBindingUtil's default component.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl;

public abstract class ItemDoubleDetailResourceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView tvName;
    /**
     * Set only through the subclass's setItemViewModel, which raises the dirty bit and requests a
     * rebind.
     */
    @Bindable
    protected DoubleMaterialDetailResourceItemViewControl mItemViewModel;

    /**
     * _localFieldCount gives the number of observable slots the subclass watches, for example two
     * LiveData fields.
     */
    protected ItemDoubleDetailResourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMore
        , RelativeLayout itemLayout
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMore = imgMore;
        this.itemLayout = itemLayout;
        this.tvName = tvName;
    }
    public abstract void setItemViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl ItemViewModel);
    @Nullable
    public com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailResourceItemViewControl getItemViewModel() {
        return mItemViewModel;
    }
    @NonNull
    public static ItemDoubleDetailResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoubleDetailResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the layout is bound to this type. attachToRoot decides whether
        // the view is added to root.
        return (ItemDoubleDetailResourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_detail_resource, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDoubleDetailResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDoubleDetailResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return (ItemDoubleDetailResourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_detail_resource, null, false, bindingComponent);
    }
    public static ItemDoubleDetailResourceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDoubleDetailResourceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already come from this layout. The base class's static bind finds or
        // creates its binding.
        return (ItemDoubleDetailResourceBinding)bind(bindingComponent, view, R.layout.item_double_detail_resource);
    }
}
