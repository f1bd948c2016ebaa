/*
 * Abstract binding for the item_student_check layout: it holds the five views the layout binds or
 * names and the current StudentCheckIVC view model. Static inflate and bind factories route
 * through the data-binding library, with or without the default component, and return the concrete
 * binding for this layout, which implements setItemViewModel and fills the views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentCheckIVC;

public abstract class ItemStudentCheckBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView circleImageView2;
    @NonNull
    public final android.widget.ImageView imageView17;
    @NonNull
    public final android.widget.TextView textView43;
    @NonNull
    public final android.widget.TextView textView44;
    @NonNull
    public final android.widget.TextView textView5;
    /**
     * Written by the subclass setter and read back by getItemViewModel; null until a model is set.
     */
    @Bindable
    protected StudentCheckIVC mItemViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches; the views arrive already
     * cast from the subclass's mapped array.
     */
    protected ItemStudentCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView circleImageView2, android.widget.ImageView imageView17, android.widget.TextView textView43, android.widget.TextView textView44, android.widget.TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImageView2 = circleImageView2;
        this.imageView17 = imageView17;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView5 = textView5;
    }

    public abstract void setItemViewModel(@Nullable StudentCheckIVC ItemViewModel);

    @Nullable
    public StudentCheckIVC getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemStudentCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so the default adapter instances apply to this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudentCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_student_check into root when attachToRoot is true; the cast assumes the
        // layout maps to this binding type.
        return android.databinding.ViewDataBinding.<ItemStudentCheckBinding>inflateInternal(inflater,
                R.layout.item_student_check, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStudentCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudentCheckBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // With no parent, parent layout params are not applied and the view is returned
        // unattached.
        return android.databinding.ViewDataBinding.<ItemStudentCheckBinding>inflateInternal(inflater,
                R.layout.item_student_check, null, false, bindingComponent);
    }

    public static ItemStudentCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudentCheckBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // The view must come from item_student_check, because the cast to this type rests on that
        // layout id.
        return (ItemStudentCheckBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_student_check);
    }

}
