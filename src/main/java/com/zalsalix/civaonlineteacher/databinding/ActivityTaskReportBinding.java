/*
 * Binds the task report screen's layout to a TaskReportVC view model. It exposes the layout's
 * named views as final fields and holds the current model. It also offers static factories that
 * either inflate R.layout.activity_task_report or attach to a view already inflated from it. The
 * constructor receives views a subclass has already located and stores them. It also registers the
 * included top-info binding as a child of this one. Subclasses decide how setViewModel turns the
 * model into view updates.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityTaskReportBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final PresentTaskReportTopInfoBinding includeTopInfo;

  @NonNull
  public final ImageView ivDeleteTask;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TaskReportVC mViewModel;

  /**
   * Callers pass views already found in the inflated layout. _localFieldCount tells the base class
   * how many observable slots to reserve for change listeners; the shown subclass asks for 6.
   */
  protected ActivityTaskReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ImageView backIv, CollapsingToolbarLayout collapsingToolbarLayout,
      PresentTaskReportTopInfoBinding includeTopInfo, ImageView ivDeleteTask, LinearLayout llBottom,
      SlidingTabLayout slidingTabLayout, TextView textView41, TextView textView42, Toolbar toolbar,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.backIv = backIv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeTopInfo = includeTopInfo;
    // Links the included binding to this one, so its rebind requests and pending work are handled
    // together with the parent's.
    setContainedBinding(this.includeTopInfo);
    this.ivDeleteTask = ivDeleteTask;
    this.llBottom = llBottom;
    this.slidingTabLayout = slidingTabLayout;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TaskReportVC viewModel);

  @Nullable
  public TaskReportVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application's default binding component, which keeps callers off the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskReportBinding>inflateInternal(inflater, R.layout.activity_task_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and gets no layout
    // params from a container.
    return ViewDataBinding.<ActivityTaskReportBinding>inflateInternal(inflater, R.layout.activity_task_report, null, false, component);
  }

  public static ActivityTaskReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from activity_task_report, because bind picks
    // the binding class by that layout id.
    return (ActivityTaskReportBinding)bind(component, view, R.layout.activity_task_report);
  }
}
