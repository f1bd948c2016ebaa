/*
 * Gives typed access to the views of the activity_notify layout and to the NotifyControl view
 * model bound to it. The static inflate and bind factories all work on R.layout.activity_notify.
 * The non-deprecated ones pass DataBindingUtil's default component on to the deprecated overloads,
 * which hand the work to ViewDataBinding. Subclasses must implement setViewModel, which decides
 * how a new model gets stored and rebound.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NotifyControl;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivityNotifyBinding extends ViewDataBinding {
  /**
   * View of the refresh_layout id; the constructor fills it from the binding slots found while the
   * layout is scanned.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNotify;

  @NonNull
  public final CommonTileView titleView;

  /**
   * Protected so the subclass's setViewModel can write it; stays null until a model is set.
   */
  @Bindable
  protected NotifyControl mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding may watch; the implementation
   * passes 1 for its notify list.
   */
  protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView rvNotify, CommonTileView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvNotify = rvNotify;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable NotifyControl viewModel);

  /**
   * Returns the last model passed to setViewModel, or null if none was set.
   */
  @Nullable
  public NotifyControl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, but with the default component in place of a
    // caller-supplied one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the new view gets no parent and no layout parameters
    // from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_notify layout for the lookup to succeed.
   */
  public static ActivityNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for this layout id; the cast relies on that id
    // mapping to this binding type.
    return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
  }
}
