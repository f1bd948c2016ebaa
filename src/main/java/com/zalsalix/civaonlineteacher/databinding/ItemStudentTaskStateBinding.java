/*
 * Abstract binding for the item_student_task_state layout. It exposes the circle image, two text
 * views and view11 as fields, and it holds the ItemStudentTaskStateIVC model that a subclass
 * binds. Its static factories either inflate the layout or bind an existing view. Each
 * non-deprecated factory passes DataBindingUtil's default component to its deprecated twin, which
 * calls inflateInternal or bind with the layout id.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemStudentTaskStateIVC;

public abstract class ItemStudentTaskStateBinding extends ViewDataBinding {

    /**
     * The shown subclass assigns this in setItemViewModel, which also schedules the rebind.
     * getItemViewModel returns it as is, so the result is null until a model is set.
     */
    @Bindable
    protected ItemStudentTaskStateIVC mItemViewModel;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView circleImageView;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView tvDo;
    @NonNull
    public final View view11;


    /**
     * The view arguments are taken by the subclass from its mapped bindings array, and
     * _localFieldCount is the number of observable fields it watches.
     */
    protected ItemStudentTaskStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView circleImageView, TextView textView39, TextView tvDo, View view11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImageView = circleImageView;
        this.textView39 = textView39;
        this.tvDo = tvDo;
        this.view11 = view11;
    }
    public abstract void setItemViewModel(@Nullable ItemStudentTaskStateIVC ItemViewModel);

    @Nullable
    public ItemStudentTaskStateIVC getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemStudentTaskStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemStudentTaskStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemStudentTaskStateBinding)ViewDataBinding.<ItemStudentTaskStateBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_student_task_state, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStudentTaskStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemStudentTaskStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemStudentTaskStateBinding)ViewDataBinding.<ItemStudentTaskStateBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_student_task_state, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from item_student_task_state. The cast to this type
     * relies on the view coming from that layout.
     */
    public static ItemStudentTaskStateBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemStudentTaskStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemStudentTaskStateBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.item_student_task_state);
    }
}
