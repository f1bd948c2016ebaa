/*
 * Declares the binding base for the fragment_student_finished_report layout, holding one
 * TaskReportVC as its bindable view model. Its static helpers inflate the layout or bind an
 * existing view. Each helper without a component argument forwards to its sibling with
 * DataBindingUtil's default component. The subclass supplies setViewModel and decides how many
 * observable slots to pass through the constructor.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC;

public abstract class FragmentStudentFinishedReportBinding extends ViewDataBinding {
  /**
   * Set only by the subclass's setViewModel, so getViewModel returns null until then.
   */
  @Bindable
  protected TaskReportVC mViewModel;

  /**
   * _localFieldCount is passed through unchanged and sizes the base class's table of observed
   * fields.
   */
  protected FragmentStudentFinishedReportBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TaskReportVC viewModel);

  @Nullable
  public TaskReportVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStudentFinishedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root provides only layout parameters, and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentStudentFinishedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_student_finished_report and returns its binding.
    return ViewDataBinding.<FragmentStudentFinishedReportBinding>inflateInternal(inflater, R.layout.fragment_student_finished_report, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentStudentFinishedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentStudentFinishedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached.
    return ViewDataBinding.<FragmentStudentFinishedReportBinding>inflateInternal(inflater, R.layout.fragment_student_finished_report, null, false, component);
  }
  public static FragmentStudentFinishedReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentStudentFinishedReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of this same layout.
    return (FragmentStudentFinishedReportBinding)bind(component, view, R.layout.fragment_student_finished_report);
  }
}
