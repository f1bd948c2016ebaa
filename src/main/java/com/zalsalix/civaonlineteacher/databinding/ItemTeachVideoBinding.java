/*
 * Holds the views and the bindable VideoItemModel for the item_teach_video layout: a
 * RoundImageView cover and two TextViews. The static inflate and bind factories build an instance
 * from that layout or attach one to an existing view, defaulting to the binding component from
 * DataBindingUtil. Model values reach the views only through setItemModel, which this type leaves
 * abstract for a concrete subclass.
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
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.VideoItemModel;

public abstract class ItemTeachVideoBinding extends ViewDataBinding {

    /**
     * Model last passed to setItemModel. It is null until set and returned unchanged by
     * getItemModel.
     */
    @Bindable
    protected VideoItemModel mItemModel;
    @NonNull
    public final RoundImageView ivCover;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVideoName;

    /**
     * Views are stored in the order given and must match the order in which the subclass maps them
     * from the layout.
     */
    protected ItemTeachVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView ivCover, TextView tvTime, TextView tvVideoName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTime = tvTime;
        this.tvVideoName = tvVideoName;
    }

    public abstract void setItemModel(@Nullable VideoItemModel itemModel);

    @Nullable
    public VideoItemModel getItemModel() {
        return mItemModel;
    }

    /**
     * If attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemTeachVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeachVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTeachVideoBinding>inflateInternal(inflater, R.layout.item_teach_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTeachVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view has no container layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static ItemTeachVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTeachVideoBinding>inflateInternal(inflater, R.layout.item_teach_video, null, false, component);
    }

    /**
     * Uses the default binding component and expects a view already inflated from
     * item_teach_video.
     */
    public static ItemTeachVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the base bind returning the binding registered for the item_teach_video
     * layout id.
     */
    @Deprecated
    public static ItemTeachVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTeachVideoBinding)bind(component, view, R.layout.item_teach_video);
    }
}
