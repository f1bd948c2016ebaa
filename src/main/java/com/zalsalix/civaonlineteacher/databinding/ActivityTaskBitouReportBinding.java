/*
 * Declares the binding for the task report layout: its public view fields, a contained binding for
 * the included top-info layout, and the TaskBitouReportVC view model slot, whose setter subclasses
 * implement. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.activity_task_bitou_report, and each overload without a component passes
 * DataBindingUtil's default component.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouReportVC;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityTaskBitouReportBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final PresentTaskReportTopInfoBinding includeTopInfo;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by getViewModel; the abstract setViewModel is where subclasses store it.
   */
  @Bindable
  protected TaskBitouReportVC mViewModel;

  protected ActivityTaskBitouReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, ImageView backIv,
      PresentTaskReportTopInfoBinding includeTopInfo, SlidingTabLayout slidingTabLayout,
      TextView textView41, TextView textView42, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.backIv = backIv;
    this.includeTopInfo = includeTopInfo;
    // Registers the included top-info binding as part of this one so that its pending bindings run
    // along with this binding's.
    setContainedBinding(this.includeTopInfo);
    this.slidingTabLayout = slidingTabLayout;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TaskBitouReportVC viewModel);

  @Nullable
  public TaskBitouReportVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTaskBitouReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBitouReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<ActivityTaskBitouReportBinding>inflateInternal(inflater, R.layout.activity_task_bitou_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskBitouReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBitouReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityTaskBitouReportBinding>inflateInternal(inflater, R.layout.activity_task_bitou_report, null, false, component);
  }

  public static ActivityTaskBitouReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskBitouReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ActivityTaskBitouReportBinding)bind(component, view, R.layout.activity_task_bitou_report);
  }
}
