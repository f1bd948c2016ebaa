/*
 * Declares the binding type for the item_pencil_pic_empty layout. It has the same two ImageViews,
 * ivCover and ivDel, and the same PencilPicItemModel variable as the picture item. The static
 * inflate and bind methods without a component argument forward to overloads that use
 * DataBindingUtil's default component, and those build or attach the binding from
 * R.layout.item_pencil_pic_empty. Subclasses supply the views at construction and implement
 * setItemModel.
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

public abstract class ItemPencilPicEmptyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivDel;

    /**
     * Null until set through a subclass's setItemModel; getItemModel hands back the stored
     * reference.
     */
    @Bindable
    protected PencilPicItemModel mItemModel;

    /**
     * The subclass passes ivCover and ivDel from mapBindings slots 1 and 2, in that order.
     */
    protected ItemPencilPicEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ItemPencilPicEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPencilPicEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPencilPicEmptyBinding) ViewDataBinding.inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_pencil_pic_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPencilPicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPencilPicEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the root comes back detached.
        return (ItemPencilPicEmptyBinding) ViewDataBinding.inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_pencil_pic_empty, null, false, bindingComponent);
    }
    public static ItemPencilPicEmptyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPencilPicEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_pencil_pic_empty.
        return (ItemPencilPicEmptyBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.item_pencil_pic_empty);
    }
}
