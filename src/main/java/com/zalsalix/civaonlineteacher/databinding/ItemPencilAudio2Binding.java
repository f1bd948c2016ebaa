/*
 * Declares the typed handle for the item_pencil_audio2 layout, an audio row. It exposes a
 * background view, play and delete images, a SeekBar, current and total time texts with a
 * separator, and a bindable PencilAudioItemModel. The static inflate and bind overloads pass the
 * layout id to the ViewDataBinding helpers, using the default binding component when none is
 * given. A subclass implements setItemModel and copies model data into these views.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel;

public abstract class ItemPencilAudio2Binding extends ViewDataBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final SeekBar sbAudio;
    @NonNull
    public final TextView tvCurTime;
    @NonNull
    public final TextView tvSplit;
    @NonNull
    public final TextView tvTotalTime;
    @Bindable
    protected PencilAudioItemModel mItemModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The view arguments must come in the order the subclass passes them.
     */
    protected ItemPencilAudio2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            View bgView, ImageView ivAudio, ImageView ivDel, SeekBar sbAudio, TextView tvCurTime,
            TextView tvSplit, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.ivAudio = ivAudio;
        this.ivDel = ivDel;
        this.sbAudio = sbAudio;
        this.tvCurTime = tvCurTime;
        this.tvSplit = tvSplit;
        this.tvTotalTime = tvTotalTime;
    }

    /**
     * Implementations must store the model, mark it dirty and request a rebind so the views are
     * refreshed.
     */
    public abstract void setItemModel(@Nullable PencilAudioItemModel itemModel);

    @Nullable
    public PencilAudioItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemPencilAudio2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, so no custom component is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPencilAudio2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is false, a non-null root gives only layout parameters and does not
        // receive the view.
        return (ItemPencilAudio2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pencil_audio2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPencilAudio2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPencilAudio2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root gets no container layout parameters until it is added to
        // one.
        return (ItemPencilAudio2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pencil_audio2, null, false, bindingComponent);
    }

    public static ItemPencilAudio2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPencilAudio2Binding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from item_pencil_audio2 instead of inflating a
        // new one.
        return (ItemPencilAudio2Binding) bind(bindingComponent, view, R.layout.item_pencil_audio2);
    }
}
