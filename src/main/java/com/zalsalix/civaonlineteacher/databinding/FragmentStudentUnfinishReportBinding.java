/*
 * Defines the binding type for the fragment_student_unfinish_report layout and holds a
 * TaskReportVC in mViewModel, whose setter subclasses must implement. The static factories either
 * inflate that layout or attach to an existing view, and return this type. The non-deprecated
 * factories pass DataBindingUtil's default component to their deprecated overloads, which perform
 * the actual inflateInternal or bind call.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentStudentUnfinishReportBinding extends android.databinding.ViewDataBinding {

    /**
     * This field is written by the subclass's setViewModel. The getter returns it as it is, with
     * no rebind and no other side effect.
     */
    @Bindable
    protected com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC mViewModel;
    @NonNull
    public static FragmentStudentUnfinishReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null according to its annotation. attachToRoot alone decides whether the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStudentUnfinishReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentStudentUnfinishReportBinding)android.databinding.ViewDataBinding.<FragmentStudentUnfinishReportBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.fragment_student_unfinish_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStudentUnfinishReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStudentUnfinishReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return (FragmentStudentUnfinishReportBinding)android.databinding.ViewDataBinding.<FragmentStudentUnfinishReportBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.fragment_student_unfinish_report, null, false, bindingComponent);
    }
    public static FragmentStudentUnfinishReportBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStudentUnfinishReportBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that has already been inflated. The cast assumes the view came from
        // fragment_student_unfinish_report.
        return (FragmentStudentUnfinishReportBinding)bind(bindingComponent, view, com.zalsalix.civaonlineteacher.R.layout.fragment_student_unfinish_report);
    }

    /**
     * Implementations store the view model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC ViewModel);

    @Nullable
    public com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC getViewModel() {
        return mViewModel;
    }

    protected FragmentStudentUnfinishReportBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        // localFieldCount sets how many observable slots the base class keeps for this binding.
        super(bindingComponent, root, localFieldCount);
    }
}
