/*
 * Declares the week-select row's views (a MsgView count badge and a week name label) and its
 * WeekItemModel variable. It also provides static inflate and bind helpers for the
 * item_week_select layout that return the concrete binding.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.WeekItemModel;
import com.zalsalix.civaonlineteacher.widget.MsgView;

public abstract class ItemWeekSelectBinding extends ViewDataBinding {
  @NonNull
  public final MsgView tvNum;

  @NonNull
  public final TextView tvWeekName;

  @Bindable
  protected WeekItemModel mItemModel;

  protected ItemWeekSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MsgView tvNum, TextView tvWeekName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
    this.tvWeekName = tvWeekName;
  }

  public abstract void setItemModel(@Nullable WeekItemModel itemModel);

  @Nullable
  public WeekItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeekSelectBinding>inflateInternal(inflater, R.layout.item_week_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets container layout parameters only once it is added
    // somewhere.
    return ViewDataBinding.<ItemWeekSelectBinding>inflateInternal(inflater, R.layout.item_week_select, null, false, component);
  }

  public static ItemWeekSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeekSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_week_select layout, because the cast depends on that
    // layout id.
    return (ItemWeekSelectBinding)bind(component, view, R.layout.item_week_select);
  }
}
