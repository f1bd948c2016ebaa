/*
 * Binds the item_resource_sentence layout to a WordSentenceIVC and exposes its ImageView, TextView
 * and plain View as fields. Callers either inflate the layout or wrap a root view that is already
 * inflated. Every factory overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_resource_sentence. The overloads vary only the parent, the attach flag and
 * the binding component, and the concrete subclass supplies setItemViewModel.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.WordSentenceIVC;

public abstract class ItemResourceSentenceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView19;
    @NonNull
    public final TextView textView56;
    @NonNull
    public final View view13;
    @Bindable
    protected WordSentenceIVC mItemViewModel;

    /**
     * The views come in already located by the subclass; _localFieldCount fixes the number of
     * observable slots in the base class.
     */
    protected ItemResourceSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView19, TextView textView56, View view13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView19 = imageView19;
        this.textView56 = textView56;
        this.view13 = view13;
    }
    public abstract void setItemViewModel(@Nullable WordSentenceIVC itemViewModel);

    @Nullable
    public WordSentenceIVC getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemResourceSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil; with attachToRoot false, root lends
        // only its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemResourceSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemResourceSentenceBinding>inflateInternal(inflater, R.layout.item_resource_sentence, root, attachToRoot, component);
    }
    @NonNull
    public static ItemResourceSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemResourceSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the root carries no container layout
        // parameters.
        return ViewDataBinding.<ItemResourceSentenceBinding>inflateInternal(inflater, R.layout.item_resource_sentence, null, false, component);
    }
    public static ItemResourceSentenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemResourceSentenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_resource_sentence layout for the cast to succeed.
        return (ItemResourceSentenceBinding)bind(component, view, R.layout.item_resource_sentence);
    }
}
