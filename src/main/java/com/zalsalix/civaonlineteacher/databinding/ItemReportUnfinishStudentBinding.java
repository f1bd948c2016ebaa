/*
 * Binds the item_report_unfinish_student layout to an ItemReportCompleteIVC and exposes the
 * layout's avatar CircleImageView and two TextViews as fields. Callers get an instance in one of
 * two ways: they inflate the layout, or they wrap a root view that has already been inflated. They
 * then hand it a model through setItemViewModel, which the concrete subclass implements. Each
 * factory overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one
 * layout resource; the overloads differ only in parent, attach flag and binding component.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReportUnfinishStudentBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView circleImageView2;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;

    @Bindable
    protected ItemReportCompleteIVC mItemViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the three views arrive already located by the subclass.
     */
    protected ItemReportUnfinishStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView circleImageView2, TextView textView43, TextView textView44) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImageView2 = circleImageView2;
        this.textView43 = textView43;
        this.textView44 = textView44;
    }
    public abstract void setItemViewModel(@Nullable ItemReportCompleteIVC itemViewModel);

    @Nullable
    public ItemReportCompleteIVC getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemReportUnfinishStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil. When attachToRoot is false, root
        // only supplies layout parameters and the returned root view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReportUnfinishStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUnfinishStudentBinding>inflateInternal(inflater, R.layout.item_report_unfinish_student, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReportUnfinishStudentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no container layout
        // parameters until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReportUnfinishStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUnfinishStudentBinding>inflateInternal(inflater, R.layout.item_report_unfinish_student, null, false, component);
    }
    public static ItemReportUnfinishStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportUnfinishStudentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_report_unfinish_student layout for the
        // cast to this binding type to hold.
        return (ItemReportUnfinishStudentBinding)bind(component, view, R.layout.item_report_unfinish_student);
    }
}
