/*
 * Declares the typed binding for the activity_present_task_detail layout, which holds an app bar
 * with a collapsing toolbar, a back image, a title, a sliding tab strip and a ViewPager. It also
 * holds a nested binding for an included top section and a bindable TaskDetailVC model. Instances
 * come from the static inflate or bind factories, and setViewModel is left to a concrete subclass.
 * The nested binding is registered as contained during construction, which ties its rebinds to
 * this binding.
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

public abstract class ActivityPresentTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This is a binding object for an included layout rather than a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final IncludePresentDetailTopBinding includeTopInfo;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TaskDetailVC mViewModel;

  protected ActivityPresentTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, ImageView backIv,
      CollapsingToolbarLayout collapsingToolbarLayout, IncludePresentDetailTopBinding includeTopInfo,
      SlidingTabLayout slidingTabLayout, Toolbar toolbar, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.backIv = backIv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeTopInfo = includeTopInfo;
    // Links the nested binding to this one, so its rebind requests are routed through this binding
    // instead of being scheduled on their own.
    setContainedBinding(this.includeTopInfo);
    this.slidingTabLayout = slidingTabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The concrete subclass also forwards the model to includeTopInfo, so both layouts share one
   * TaskDetailVC.
   */
  public abstract void setViewModel(@Nullable TaskDetailVC viewModel);

  @Nullable
  public TaskDetailVC getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityPresentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPresentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPresentTaskDetailBinding>inflateInternal(inflater, R.layout.activity_present_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPresentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attachment.
    return ViewDataBinding.<ActivityPresentTaskDetailBinding>inflateInternal(inflater, R.layout.activity_present_task_detail, null, false, component);
  }

  public static ActivityPresentTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPresentTaskDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result, and view must be the root of this layout.
    return (ActivityPresentTaskDetailBinding)bind(component, view, R.layout.activity_present_task_detail);
  }
}
