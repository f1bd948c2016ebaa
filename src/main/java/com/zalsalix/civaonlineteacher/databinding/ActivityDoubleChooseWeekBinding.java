/*
 * Defines the typed binding for the activity_double_choose_week layout. It holds the rvList
 * RecyclerView and a DoubleChooseWeekViewControl view model, and a subclass must supply the view
 * model's setter. Every static factory ends in either ViewDataBinding.inflateInternal or the
 * inherited bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleChooseWeekViewControl;

public abstract class ActivityDoubleChooseWeekBinding extends ViewDataBinding {

  // views
  @NonNull
  public final RecyclerView rvList;
  // variables
  @Bindable
  protected DoubleChooseWeekViewControl mViewModel;

  // methods
  public abstract void setViewModel(@Nullable DoubleChooseWeekViewControl viewModel);
  /**
   * Returns whatever the subclass setter last stored, so it is null until setViewModel receives a
   * non-null value.
   */
  @Nullable
  public DoubleChooseWeekViewControl getViewModel() {
    return mViewModel;
  }

  // constructor
  protected ActivityDoubleChooseWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
, RecyclerView rvList
) {
    // _localFieldCount tells the base class how many observable fields the subclass will track;
    // rvList is final, so it can only be assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  // inflate
  @NonNull
  public static ActivityDoubleChooseWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDoubleChooseWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the layout resolves to a subclass of this type; root and attachToRoot
    // pass through unchanged.
    return (ActivityDoubleChooseWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_double_choose_week, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityDoubleChooseWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDoubleChooseWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and false, the view is inflated without parent layout params and left
    // unattached.
    return (ActivityDoubleChooseWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_double_choose_week, null, false, bindingComponent);
  }
  public static ActivityDoubleChooseWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityDoubleChooseWeekBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view instead of inflating a new one.
    return (ActivityDoubleChooseWeekBinding)bind(bindingComponent, view, R.layout.activity_double_choose_week);
  }

}
