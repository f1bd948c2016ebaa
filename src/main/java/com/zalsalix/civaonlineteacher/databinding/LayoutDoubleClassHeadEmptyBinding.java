/*
 * Declares the binding contract for the empty-state header layout: it exposes one CommonEmptyView
 * from R.layout.layout_double_class_head_empty and holds a bindable PrepareLessonItemViewControl.
 * The inflate overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads, which inflate through ViewDataBinding. The bind overloads follow the
 * same path for a view that is already inflated. The subclass implements setItemViewModel, and
 * getItemViewModel returns the stored control or null.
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

import com.zalsalix.cclib.widget.CommonEmptyView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonItemViewControl;

public abstract class LayoutDoubleClassHeadEmptyBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor from the view mapped out of the layout.
     */
    @NonNull
    public final CommonEmptyView classEmptyLayout;
    /**
     * Protected so the subclass setter can store into it; read back through getItemViewModel.
     */
    @Bindable
    protected PrepareLessonItemViewControl mItemViewModel;

    /**
     * _localFieldCount is the number of observable sources tracked by the subclass;
     * classEmptyLayout comes from its mapped bindings array.
     */
    protected LayoutDoubleClassHeadEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                CommonEmptyView classEmptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classEmptyLayout = classEmptyLayout;
    }

    public abstract void setItemViewModel(@Nullable PrepareLessonItemViewControl itemViewModel);

    @Nullable
    public PrepareLessonItemViewControl getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static LayoutDoubleClassHeadEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDoubleClassHeadEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDoubleClassHeadEmptyBinding>inflateInternal(inflater, R.layout.layout_double_class_head_empty, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDoubleClassHeadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDoubleClassHeadEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a container.
        return ViewDataBinding.<LayoutDoubleClassHeadEmptyBinding>inflateInternal(inflater, R.layout.layout_double_class_head_empty, null, false, component);
    }

    public static LayoutDoubleClassHeadEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDoubleClassHeadEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from layout_double_class_head_empty for the cast to
        // hold.
        return (LayoutDoubleClassHeadEmptyBinding) bind(component, view, R.layout.layout_double_class_head_empty);
    }
}
