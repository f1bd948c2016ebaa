/*
 * Declares the typed binding for the item_across_teach layout. It exposes the layout's mask view,
 * its ConstraintLayout parent and its WebView, and holds the bindable item model. The static
 * inflate and bind factories pass this layout id to ViewDataBinding, and the returned object is
 * cast to this type. ItemAcrossTeachBindingImpl supplies setItemModel and the actual view updates.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.AcrossTeachItemViewModel;
import com.tencent.smtt.sdk.WebView;

public abstract class ItemAcrossTeachBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final View maskView;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final WebView webView;
    /**
     * The subclass setter stores this value. getItemModel just returns it.
     */
    @Bindable
    protected AcrossTeachItemViewModel mItemModel;

    protected ItemAcrossTeachBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View maskView, ConstraintLayout parent, WebView webView) {
        // _localFieldCount is the number of observable-field slots. ItemAcrossTeachBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.maskView = maskView;
        this.parent = parent;
        this.webView = webView;
    }
    public abstract void setItemModel(@Nullable AcrossTeachItemViewModel ItemModel);

    @Nullable
    public AcrossTeachItemViewModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemAcrossTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAcrossTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_across_teach under root, optionally attaching it.
        // The cast holds only because that layout's binding class is this type.
        return (ItemAcrossTeachBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_across_teach, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAcrossTeachBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates without a parent and without attaching the view.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAcrossTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemAcrossTeachBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_across_teach, null, false, bindingComponent);
    }
    public static ItemAcrossTeachBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAcrossTeachBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_across_teach. The view passed in must be that
        // layout's root.
        return (ItemAcrossTeachBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.item_across_teach);
    }
}
