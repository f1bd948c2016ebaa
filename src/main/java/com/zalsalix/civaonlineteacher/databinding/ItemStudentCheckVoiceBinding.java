/*
 * Abstract binding for the item_student_check_voice layout: it exposes no views, only the
 * StudentCheckIVC view model, and offers inflate and bind factories that route through the
 * data-binding library, with or without the default component, and return the concrete binding for
 * that layout.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC;

public abstract class ItemStudentCheckVoiceBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setItemViewModel; getItemViewModel returns it, or null
     * before any model is set.
     */
    @Bindable
    protected StudentCheckIVC mItemViewModel;

    /**
     * No views are passed, so subclasses reach the layout only through the root.
     */
    protected ItemStudentCheckVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemViewModel(@Nullable StudentCheckIVC ItemViewModel);

    @Nullable
    public StudentCheckIVC getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemStudentCheckVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudentCheckVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_student_check_voice into root when attachToRoot is true; the cast assumes
        // that layout maps to this binding type.
        return android.databinding.ViewDataBinding.<ItemStudentCheckVoiceBinding>inflateInternal(inflater,
                R.layout.item_student_check_voice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStudentCheckVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudentCheckVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        // With no parent, the view is returned unattached and parent layout params are not
        // applied.
        return android.databinding.ViewDataBinding.<ItemStudentCheckVoiceBinding>inflateInternal(inflater,
                R.layout.item_student_check_voice, null, false, bindingComponent);
    }

    public static ItemStudentCheckVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudentCheckVoiceBinding bind(@NonNull View view,
                                                    @Nullable Object bindingComponent) {
        // The view must come from item_student_check_voice, because the cast rests on that layout
        // id.
        return (ItemStudentCheckVoiceBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_student_check_voice);
    }

}
