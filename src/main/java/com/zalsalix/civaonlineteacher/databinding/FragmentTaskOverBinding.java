/*
 * Gives typed access to the fragment_task_over layout: the emptyView and refreshLayout views, and
 * a TaskMainVC view model that a subclass writes into the views. The static inflate and bind
 * factories hand the layout id to ViewDataBinding and cast the result. Overloads without a
 * component argument pass DataBindingUtil's default component.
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

import com.zalsalix.cclib.widget.CommonEmptyView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTaskOverBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * getViewModel returns this field, and setViewModel in FragmentTaskOverBindingImpl assigns it.
   */
  @Bindable
  protected TaskMainVC mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views are
   * passed in after the subclass has already located them.
   */
  protected FragmentTaskOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView emptyView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable TaskMainVC viewModel);

  @Nullable
  public TaskMainVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTaskOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast depends on fragment_task_over resolving to a FragmentTaskOverBinding. With
    // attachToRoot false, root is used only for layout parameters and the view is not added to it.
    return ((FragmentTaskOverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_over, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static FragmentTaskOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false mean the inflated view is left detached, and the caller adds it.
    return ((FragmentTaskOverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_over, null, false, bindingComponent));
  }

  public static FragmentTaskOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskOverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated from fragment_task_over rather than inflating a new
    // one.
    return (FragmentTaskOverBinding)bind(bindingComponent, view, R.layout.fragment_task_over);
  }
}
