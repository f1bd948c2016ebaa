/*
 * Declares the binding type for the item_pencil_audio layout. It holds the PencilAudioItemModel
 * that subclasses apply to views and offers static inflate and bind factories. Each factory
 * without a component argument forwards to its counterpart with DataBindingUtil's default
 * component, and those counterparts build the binding from R.layout.item_pencil_audio through
 * ViewDataBinding. No child views are exposed as fields, so callers reach the row only through the
 * model accessors.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel;

public abstract class ItemPencilAudioBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PencilAudioItemModel mItemModel;

    protected ItemPencilAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount is how many observable fields the subclass tracks, and the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItemModel(@Nullable PencilAudioItemModel ItemModel);

    @Nullable
    public PencilAudioItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemPencilAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPencilAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPencilAudioBinding) ViewDataBinding.inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_pencil_audio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPencilAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPencilAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, so the returned root is not added to any
        // ViewGroup.
        return (ItemPencilAudioBinding) ViewDataBinding.inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_pencil_audio, null, false, bindingComponent);
    }
    public static ItemPencilAudioBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPencilAudioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from item_pencil_audio; the cast assumes the view
        // came from that layout.
        return (ItemPencilAudioBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.item_pencil_audio);
    }
}
