/*
 * Declares the binding type for the item_pencil_pic layout. It exposes the cover and delete
 * ImageViews as public fields and holds a PencilPicItemModel for subclasses to apply. The static
 * inflate and bind methods without a component argument forward to overloads that use
 * DataBindingUtil's default component, and those build or attach the binding from
 * R.layout.item_pencil_pic. The view fields are final and set once in the constructor, so they
 * stay tied to the view tree they were found in.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel;

public abstract class ItemPencilPicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivDel;

    /**
     * Null until a subclass's setItemModel stores a model; getItemModel returns it as-is.
     */
    @Bindable
    protected PencilPicItemModel mItemModel;

    /**
     * The subclass passes ivCover and ivDel in that order, taking them from mapBindings slots 1
     * and 2.
     */
    protected ItemPencilPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover, android.widget.ImageView ivDel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivDel = ivDel;
    }
    public abstract void setItemModel(@Nullable PencilPicItemModel ItemModel);

    @Nullable
    public PencilPicItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemPencilPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's parent and attach choice unchanged and adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPencilPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPencilPicBinding) ViewDataBinding.inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_pencil_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPencilPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPencilPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false for attach, the new root comes back unattached.
        return (ItemPencilPicBinding) ViewDataBinding.inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_pencil_pic, null, false, bindingComponent);
    }
    public static ItemPencilPicBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPencilPicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from item_pencil_pic, and the cast assumes that.
        return (ItemPencilPicBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.item_pencil_pic);
    }
}
