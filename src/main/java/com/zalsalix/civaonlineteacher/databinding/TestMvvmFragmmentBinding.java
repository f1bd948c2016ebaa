/*
 * Declares the binding type for the test fragment layout. It holds the MessageViewControl model
 * and offers static factories that either inflate the layout or attach to a view already inflated
 * from it. Both go through ViewDataBinding, using the default component unless one is passed. The
 * concrete TestMvvmFragmmentBindingImpl decides what setting the model does.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.MessageViewControl;

/**
 * Binding for R.layout.test_mvvm_fragmment (TestFragment), with MessageViewControl as the model.
 * The layout has no view with an id.
 */
public abstract class TestMvvmFragmmentBinding extends ViewDataBinding {

    @Bindable
    protected MessageViewControl mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass will register; the Impl
     * passes 0.
     */
    protected TestMvvmFragmmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public MessageViewControl getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MessageViewControl viewModel);

    @NonNull
    public static TestMvvmFragmmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestMvvmFragmmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, the
        // root only supplies layout parameters.
        return ViewDataBinding.<TestMvvmFragmmentBinding>inflateInternal(inflater, R.layout.test_mvvm_fragmment, root, attachToRoot, component);
    }

    public static TestMvvmFragmmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestMvvmFragmmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout, using the given component, and
        // casts the result to this type.
        return (TestMvvmFragmmentBinding)bind(component, view, R.layout.test_mvvm_fragmment);
    }
}
