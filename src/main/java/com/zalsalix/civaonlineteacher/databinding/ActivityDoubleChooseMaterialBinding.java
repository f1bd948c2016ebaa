/*
 * Exposes typed handles to the views of the activity_double_choose_material layout: a search row,
 * a swipe-refresh list, and empty and error views. It also holds the
 * DoubleChooseMaterialViewControl variable. Every static inflate and bind method passes this
 * layout id to the ViewDataBinding helpers and casts the result to this abstract type. The
 * concrete subclass supplies the located views and the setViewModel logic.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.CommonEmptyView;
import com.zalsalix.cclib.widget.CommonErrorView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseMaterialViewControl;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivityDoubleChooseMaterialBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView basePageEmptyLayout;

  @NonNull
  public final CommonErrorView basePageErrorLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * The subclass gives this list a three-column grid layout manager and the adapter, item binding
   * and items taken from the view model.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView searchEt;

  /**
   * Its refresh state is driven from the model's isSwipe LiveData.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final CommonTileView titleView;

  @NonNull
  public final View vSearch;

  /**
   * Backing field for getViewModel and may be null. The subclass's setViewModel writes it and
   * schedules a rebind.
   */
  @Bindable
  protected DoubleChooseMaterialViewControl mViewModel;

  /**
   * Stores views already located by the subclass. _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected ActivityDoubleChooseMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmptyView basePageEmptyLayout,
      CommonErrorView basePageErrorLayout, RelativeLayout rlSearch, RecyclerView rvList,
      TextView searchEt, SwipeRefreshLayout swipeLayout, CommonTileView titleView, View vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basePageEmptyLayout = basePageEmptyLayout;
    this.basePageErrorLayout = basePageErrorLayout;
    this.rlSearch = rlSearch;
    this.rvList = rvList;
    this.searchEt = searchEt;
    this.swipeLayout = swipeLayout;
    this.titleView = titleView;
    this.vSearch = vSearch;
  }

  /**
   * Implementations store the control and schedule a rebind; views update on the next binding
   * pass, not immediately.
   */
  public abstract void setViewModel(@Nullable DoubleChooseMaterialViewControl viewModel);

  @Nullable
  public DoubleChooseMaterialViewControl getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, the root only provides layout parameters.
   */
  @NonNull
  public static ActivityDoubleChooseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleChooseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityDoubleChooseMaterialBinding) ViewDataBinding.<ActivityDoubleChooseMaterialBinding>inflateInternal(inflater, R.layout.activity_double_choose_material, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root to a hierarchy itself.
   */
  @NonNull
  public static ActivityDoubleChooseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoubleChooseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityDoubleChooseMaterialBinding) ViewDataBinding.<ActivityDoubleChooseMaterialBinding>inflateInternal(inflater, R.layout.activity_double_choose_material, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_double_choose_material. The layout id lets the
   * base class pick the matching implementation.
   */
  public static ActivityDoubleChooseMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoubleChooseMaterialBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityDoubleChooseMaterialBinding)bind(bindingComponent, view, R.layout.activity_double_choose_material);
  }
}
