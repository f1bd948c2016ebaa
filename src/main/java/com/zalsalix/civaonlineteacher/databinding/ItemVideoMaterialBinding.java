/*
 * Declares the binding for the item_video_material layout. It holds five views (a background view,
 * a CheckBox, two ImageViews and a name TextView) plus a bindable MaterialItemModel whose setter a
 * subclass must implement. All static inflate and bind overloads target
 * R.layout.item_video_material. Those taking no component argument forward to the deprecated
 * overloads with DataBindingUtil's default component.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.MaterialItemModel;

public abstract class ItemVideoMaterialBinding extends ViewDataBinding {

    /**
     * Holds the model last given to setItemModel; getItemModel returns it, or null before any
     * model is set.
     */
    @Bindable
    protected MaterialItemModel mItemModel;
    @NonNull
    public final View bgView;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final TextView tvName;

    /**
     * Fields are assigned in the parameter order bgView, cb, ivRight, ivType, tvName, so a
     * subclass must pass the views from its bindings array in exactly this order.
     */
    protected ItemVideoMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgView, CheckBox cb, ImageView ivRight, ImageView ivType, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.cb = cb;
        this.ivRight = ivRight;
        this.ivType = ivType;
        this.tvName = tvName;
    }

    public abstract void setItemModel(@Nullable MaterialItemModel itemModel);

    @Nullable
    public MaterialItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemVideoMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, also receives the
        // inflated view.
        return ViewDataBinding.<ItemVideoMaterialBinding>inflateInternal(inflater, R.layout.item_video_material, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result is not attached to any view group.
        return ViewDataBinding.<ItemVideoMaterialBinding>inflateInternal(inflater, R.layout.item_video_material, null, false, bindingComponent);
    }

    public static ItemVideoMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideoMaterialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_video_material.
        return (ItemVideoMaterialBinding) bind(bindingComponent, view, R.layout.item_video_material);
    }
}
