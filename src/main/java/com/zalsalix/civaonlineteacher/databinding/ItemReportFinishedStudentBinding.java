/*
 * Declares the binding for the finished-student report row. It holds direct references to a
 * CircleImageView, seven TextViews and view12, plus the ItemReportCompleteIVC the row shows.
 * Subclasses supply setItemViewModel and the update logic. The static inflate and bind factories
 * inflate or wrap item_report_finished_student and cast the result to this type.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemReportCompleteIVC;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReportFinishedStudentBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView circleImageView2;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView45;
    @NonNull
    public final TextView textView46;
    @NonNull
    public final TextView textView47;
    @NonNull
    public final TextView textView48;
    @NonNull
    public final TextView textView50;
    @NonNull
    public final View view12;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. Each view passed
     * in is stored in a final field, so these references stay fixed for the binding's lifetime.
     */
    protected ItemReportFinishedStudentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView circleImageView2, TextView textView43, TextView textView44, TextView textView45
        , TextView textView46, TextView textView47, TextView textView48, TextView textView50, View view12
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImageView2 = circleImageView2;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView50 = textView50;
        this.view12 = view12;
    }
    /**
     * Subclasses decide how a new view model triggers a rebind. getItemViewModel returns whatever
     * was last stored in mItemViewModel, or null before any set.
     */
    public abstract void setItemViewModel(@Nullable ItemReportCompleteIVC ItemViewModel);

    @Nullable
    public ItemReportCompleteIVC getItemViewModel() {
        return mItemViewModel;
    }

    @Bindable
    protected ItemReportCompleteIVC mItemViewModel;

    /**
     * Uses the default binding component. With attachToRoot true the row is added to root; with
     * false, root only supplies the layout parameters.
     */
    @NonNull
    public static ItemReportFinishedStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReportFinishedStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemReportFinishedStudentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_report_finished_student, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so the row's layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static ItemReportFinishedStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReportFinishedStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemReportFinishedStudentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_report_finished_student, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from item_report_finished_student, again using the
     * default component.
     */
    public static ItemReportFinishedStudentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReportFinishedStudentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemReportFinishedStudentBinding)bind(bindingComponent, view, R.layout.item_report_finished_student);
    }
}
