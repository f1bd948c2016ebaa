/*
 * Binds the activity_over_task_detail layout to a TaskDetailVC view model through Android data
 * binding. The abstract class keeps final references to the layout's views and to the nested
 * binding of the included top-info layout, while a concrete subclass supplies setViewModel and the
 * rebinding logic. Every static factory ends in either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource, so callers get a binding without naming the
 * subclass. After setViewModel stores a view model, getViewModel reads it back.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityOverTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final IncludeOverDetailTopBinding includeTopInfo;

  @NonNull
  public final ImageView ivDeleteTask;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so the subclass's setViewModel can write it; it stays null until a view model is
   * set, and getViewModel returns it unchanged.
   */
  @Bindable
  protected TaskDetailVC mViewModel;

  protected ActivityOverTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ImageView backIv, CollapsingToolbarLayout collapsingToolbarLayout,
      IncludeOverDetailTopBinding includeTopInfo, ImageView ivDeleteTask,
      SlidingTabLayout slidingTabLayout, Toolbar toolbar, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.backIv = backIv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeTopInfo = includeTopInfo;
    // Registers the included binding as contained in this one, so the data binding library treats
    // it as a child of this layout rather than as a separate binding.
    setContainedBinding(this.includeTopInfo);
    this.ivDeleteTask = ivDeleteTask;
    this.slidingTabLayout = slidingTabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TaskDetailVC viewModel);

  @Nullable
  public TaskDetailVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOverTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil; when attachToRoot is
    // false, root only supplies layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOverTaskDetailBinding>inflateInternal(inflater, R.layout.activity_over_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the inflated root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityOverTaskDetailBinding>inflateInternal(inflater, R.layout.activity_over_task_detail, null, false, component);
  }

  public static ActivityOverTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps the view to a binding for this layout id and returns the base type, so
    // the result is cast to this layout's binding class.
    return (ActivityOverTaskDetailBinding)bind(component, view, R.layout.activity_over_task_detail);
  }
}
