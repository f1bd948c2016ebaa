/*
 * Declares the binding base for the fragment_student_finished_list layout, with one
 * StudentFinishStateListVC as its bindable view model. Its static helpers inflate the layout or
 * bind an existing view. Each helper without a component argument forwards to its sibling with
 * DataBindingUtil's default component. The subclass implements setViewModel.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC;

public abstract class FragmentStudentFinishedListBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected StudentFinishStateListVC mViewModel;

  protected FragmentStudentFinishedListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StudentFinishStateListVC viewModel);

  @Nullable
  public StudentFinishStateListVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStudentFinishedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root serves only for layout parameters, and the returned view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentStudentFinishedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_student_finished_list and returns its binding.
    return ViewDataBinding.<FragmentStudentFinishedListBinding>inflateInternal(inflater, R.layout.fragment_student_finished_list, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentStudentFinishedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentStudentFinishedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view detached.
    return ViewDataBinding.<FragmentStudentFinishedListBinding>inflateInternal(inflater, R.layout.fragment_student_finished_list, null, false, component);
  }
  public static FragmentStudentFinishedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentStudentFinishedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of this same layout.
    return (FragmentStudentFinishedListBinding)bind(component, view, R.layout.fragment_student_finished_list);
  }
}
