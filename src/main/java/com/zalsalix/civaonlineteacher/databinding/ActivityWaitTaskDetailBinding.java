/*
 * Declares the typed binding for the wait task detail layout. It holds public final references to
 * the app bar, collapsing toolbar, tab strip, pager, title and image views, a nested binding for
 * the included top-info section, and the bindable TaskDetailVC slot. The constructor registers the
 * nested binding as contained by this one. The static inflate and bind helpers all target the
 * activity_wait_task_detail resource and return the subclass instance, while setViewModel is left
 * abstract for that subclass.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityWaitTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The current task detail model, which the subclass reads when binding and forwards to the
   * included top-info binding.
   */
  @Bindable
  protected TaskDetailVC mViewModel;

  /**
   * A binding for the included task_top_info layout rather than a plain view; that layout's own
   * views are reached through it.
   */
  @NonNull
  public final TaskTopInfoBinding includeTopInfo;

  @NonNull
  public final ImageView ivDeleteTask;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityWaitTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ImageView backIv, CollapsingToolbarLayout collapsingToolbarLayout,
      TaskTopInfoBinding includeTopInfo, ImageView ivDeleteTask, LinearLayout linearLayout5,
      SlidingTabLayout slidingTabLayout, Toolbar toolbar, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.backIv = backIv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeTopInfo = includeTopInfo;
    // Links the included binding to this one as its container. It must run after the field is
    // assigned, because it is passed includeTopInfo.
    setContainedBinding(this.includeTopInfo);
    this.ivDeleteTask = ivDeleteTask;
    this.linearLayout5 = linearLayout5;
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
  public static ActivityWaitTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this overload needs no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload with a parent ends here; root and attachToRoot follow the usual
    // LayoutInflater meaning.
    return ViewDataBinding.<ActivityWaitTaskDetailBinding>inflateInternal(inflater, R.layout.activity_wait_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivityWaitTaskDetailBinding>inflateInternal(inflater, R.layout.activity_wait_task_detail, null, false, component);
  }

  public static ActivityWaitTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_wait_task_detail instead of inflating a
    // new one.
    return (ActivityWaitTaskDetailBinding)bind(component, view, R.layout.activity_wait_task_detail);
  }
}
