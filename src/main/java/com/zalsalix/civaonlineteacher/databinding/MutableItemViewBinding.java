/*
 * Declares the binding contract for a row layout with a left icon and a trailing more icon,
 * inflated from R.layout.mutable_item_view. It holds a bindable MutableItemViewControl under the
 * name mMuableItemViewModel. The inflate and bind factories that take no component delegate with
 * DataBindingUtil's default component, and those overloads create or look up the binding through
 * ViewDataBinding. Subclasses implement setMuableItemViewModel, and the getter returns the stored
 * control or null.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.vc.MutableItemViewControl;

public abstract class MutableItemViewBinding extends ViewDataBinding {
    /**
     * Both icon views are final and set once by the constructor.
     */
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView moreIcon;
    /**
     * Written by the subclass's setter; null until a control is set.
     */
    @Bindable
    protected MutableItemViewControl mMuableItemViewModel;

    /**
     * The icons arrive from the subclass's mapped bindings array; _localFieldCount is the number
     * of observed sources it registers.
     */
    protected MutableItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView leftIcon, ImageView moreIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.moreIcon = moreIcon;
    }

    public abstract void setMuableItemViewModel(@Nullable MutableItemViewControl muableItemViewModel);

    @Nullable
    public MutableItemViewControl getMuableItemViewModel() {
        return mMuableItemViewModel;
    }

    @NonNull
    public static MutableItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and honours the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MutableItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MutableItemViewBinding>inflateInternal(inflater, R.layout.mutable_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static MutableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MutableItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, no attach: the caller adds the returned root view to its container.
        return ViewDataBinding.<MutableItemViewBinding>inflateInternal(inflater, R.layout.mutable_item_view, null, false, component);
    }

    public static MutableItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MutableItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from mutable_item_view.
        return (MutableItemViewBinding) bind(component, view, R.layout.mutable_item_view);
    }
}
