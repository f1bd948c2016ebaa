/*
 * Holds typed references to the views of the activity_double_search_material layout, including the
 * search field, history and result lists, the refresh layout and the empty and error views,
 * together with a nullable DoubleSearchMaterialViewControl slot. setViewModel is left abstract for
 * a subclass that applies the bindings. The static inflate and bind overloads build or attach the
 * binding for that layout resource. They substitute DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.CommonEmptyView;
import com.zalsalix.cclib.widget.CommonErrorView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialViewControl;

public abstract class ActivityDoubleSearchMaterialBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView addPeopleSearchEt;

  @NonNull
  public final CommonEmptyView basePageEmptyLayout;

  @NonNull
  public final CommonErrorView basePageErrorLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView clearHistoryTv;

  @NonNull
  public final RelativeLayout historyRl;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView searchHistoryRv;

  @NonNull
  public final TextView searchHistoryTv;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final LinearLayout toolLl;

  /**
   * Returned by getViewModel; stays null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected DoubleSearchMaterialViewControl mViewModel;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount goes to the parent
   * to size its observable slots.
   */
  protected ActivityDoubleSearchMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView addPeopleSearchEt,
      CommonEmptyView basePageEmptyLayout, CommonErrorView basePageErrorLayout, TextView cancelTv,
      TextView clearHistoryTv, RelativeLayout historyRl, RecyclerView rvList,
      RecyclerView searchHistoryRv, TextView searchHistoryTv, SwipeRefreshLayout swipeLayout,
      LinearLayout toolLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPeopleSearchEt = addPeopleSearchEt;
    this.basePageEmptyLayout = basePageEmptyLayout;
    this.basePageErrorLayout = basePageErrorLayout;
    this.cancelTv = cancelTv;
    this.clearHistoryTv = clearHistoryTv;
    this.historyRl = historyRl;
    this.rvList = rvList;
    this.searchHistoryRv = searchHistoryRv;
    this.searchHistoryTv = searchHistoryTv;
    this.swipeLayout = swipeLayout;
    this.toolLl = toolLl;
  }

  /**
   * Abstract so the subclass can store the model and schedule its own bindings.
   */
  public abstract void setViewModel(@Nullable DoubleSearchMaterialViewControl viewModel);

  @Nullable
  public DoubleSearchMaterialViewControl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDoubleSearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the form that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDoubleSearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root only when attachToRoot is true, and returns
    // the binding created for the new view tree.
    return ViewDataBinding.<ActivityDoubleSearchMaterialBinding>inflateInternal(inflater, R.layout.activity_double_search_material, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoubleSearchMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDoubleSearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityDoubleSearchMaterialBinding>inflateInternal(inflater, R.layout.activity_double_search_material, null, false, component);
  }

  public static ActivityDoubleSearchMaterialBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it binds instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDoubleSearchMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the parent look up the binding class for that layout before the cast.
    return (ActivityDoubleSearchMaterialBinding)bind(component, view, R.layout.activity_double_search_material);
  }
}
