/*
 * Declares the typed binding for the task main layout: public fields for the views it references,
 * a bindable view model and static factories that inflate the layout or bind an existing view to
 * it. Each factory overload without a component passes the default component to its deprecated
 * counterpart. That counterpart calls the library's inflateInternal or bind with the
 * activity_task_main id to get the concrete subclass. setViewModel is left to that subclass, which
 * decides how a new model triggers a rebind.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityTaskMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final View view8;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Kept here so getViewModel works for callers, while only the subclass writes it.
   */
  @Bindable
  protected TaskMainVC mViewModel;

  protected ActivityTaskMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView13, SlidingTabLayout slidingTabLayout, TextView tvClass, View view8,
      ViewPager viewPager) {
    // The local field count tells the parent how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView13 = imageView13;
    this.slidingTabLayout = slidingTabLayout;
    this.tvClass = tvClass;
    this.view8 = view8;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TaskMainVC viewModel);

  @Nullable
  public TaskMainVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_task_main under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTaskMainBinding>inflateInternal(inflater, R.layout.activity_task_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityTaskMainBinding>inflateInternal(inflater, R.layout.activity_task_main, null, false, component);
  }

  public static ActivityTaskMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_task_main layout. The cast relies on the library
    // returning that layout's binding.
    return (ActivityTaskMainBinding)bind(component, view, R.layout.activity_task_main);
  }
}
