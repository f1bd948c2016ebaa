/*
 * Declares the typed handle for the present_task_report_top_info layout: eleven public TextView
 * fields and a bindable TaskReportVC model. Its static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or bind for that one layout id. The non-deprecated forms supply
 * DataBindingUtil's default component. The concrete subclass implements setViewModel and the logic
 * that moves model data into the views.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC;

public abstract class PresentTaskReportTopInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView38;
    @NonNull
    public final TextView textView40;
    @Bindable
    protected TaskReportVC mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass will register. The
     * views arrive already located in the inflated layout.
     */
    protected PresentTaskReportTopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView12, TextView textView14, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView24, TextView textView25, TextView textView26, TextView textView38, TextView textView40) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView38 = textView38;
        this.textView40 = textView40;
    }

    @NonNull
    public static PresentTaskReportTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent and leaves the work to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PresentTaskReportTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, so the cast
        // holds only for this layout id.
        return (PresentTaskReportTopInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.present_task_report_top_info, root, attachToRoot, component);
    }

    @NonNull
    public static PresentTaskReportTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PresentTaskReportTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PresentTaskReportTopInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.present_task_report_top_info, (ViewGroup) null, false, component);
    }

    public static PresentTaskReportTopInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresentTaskReportTopInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that was inflated from present_task_report_top_info; the layout
        // id lets the library pick the matching binding class.
        return (PresentTaskReportTopInfoBinding) bind(component, view, R.layout.present_task_report_top_info);
    }

    @Nullable
    public TaskReportVC getViewModel() {
        return this.mViewModel;
    }

    /**
     * In the subclass this stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable TaskReportVC viewModel);
}
