/*
 * Binds the activity_test_mvvm layout to a MessageViewControl view model and keeps one view
 * reference, a VoiceLinearLayout2. The static factories inflate the layout or attach to an
 * existing view. Overloads without a component forward with DataBindingUtil's default one, and the
 * ViewDataBinding calls then build the concrete subclass, which implements setViewModel.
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
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2;

public abstract class ActivityTestMvvmBinding extends ViewDataBinding {

    /**
     * Returned as is by getViewModel, so it is null until setViewModel stores a value.
     */
    @Bindable
    protected MessageViewControl mViewModel;
    @NonNull
    public final VoiceLinearLayout2 voiceLayout;

    /**
     * Stores the view the subclass found in the inflated hierarchy; _localFieldCount is the number
     * of observables the subclass watches, which is 0 for the concrete class.
     */
    protected ActivityTestMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount, VoiceLinearLayout2 voiceLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voiceLayout = voiceLayout;
    }

    @Nullable
    public MessageViewControl getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MessageViewControl viewModel);

    @NonNull
    public static ActivityTestMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller attaches the returned root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTestMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTestMvvmBinding>inflateInternal(inflater, R.layout.activity_test_mvvm, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTestMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTestMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is returned unattached and gets no parent layout params.
        return ViewDataBinding.<ActivityTestMvvmBinding>inflateInternal(inflater, R.layout.activity_test_mvvm, null, false, component);
    }

    public static ActivityTestMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found or created for an existing view inflated from
        // activity_test_mvvm.
        return (ActivityTestMvvmBinding)bind(component, view, R.layout.activity_test_mvvm);
    }
}
