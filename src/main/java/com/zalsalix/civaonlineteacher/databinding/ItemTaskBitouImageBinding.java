/*
 * Abstract binding for the item_task_bitou_image layout. It exposes one ImageView, holds the
 * TaskBitouImageIVC model that a subclass binds, and offers static factories to inflate the layout
 * or bind an existing view. Each non-deprecated factory passes DataBindingUtil's default component
 * to a deprecated overload, which calls inflateInternal or bind with
 * R.layout.item_task_bitou_image.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouImageIVC;

public abstract class ItemTaskBitouImageBinding extends ViewDataBinding {

    /**
     * The shown subclass sets this in setItemViewModel before scheduling a rebind. It stays null
     * until then, and getItemViewModel returns it unchanged.
     */
    @Bindable
    protected TaskBitouImageIVC mItemViewModel;
    @NonNull
    public final ImageView imageView20;


    /**
     * The subclass passes imageView20 from slot 1 of its bindings array and a local field count of
     * 0.
     */
    protected ItemTaskBitouImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView20) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView20 = imageView20;
    }
    public abstract void setItemViewModel(@Nullable TaskBitouImageIVC ItemViewModel);

    @Nullable
    public TaskBitouImageIVC getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemTaskBitouImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemTaskBitouImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTaskBitouImageBinding)ViewDataBinding.<ItemTaskBitouImageBinding>inflateInternal(inflater, R.layout.item_task_bitou_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaskBitouImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemTaskBitouImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemTaskBitouImageBinding)ViewDataBinding.<ItemTaskBitouImageBinding>inflateInternal(inflater, R.layout.item_task_bitou_image, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from item_task_bitou_image, and the cast relies on the view
     * coming from that layout.
     */
    public static ItemTaskBitouImageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemTaskBitouImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemTaskBitouImageBinding)bind(bindingComponent, view, R.layout.item_task_bitou_image);
    }
}
