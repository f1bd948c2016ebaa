/*
 * Declares the typed view fields and the itemModel variable for the item_week_content_select
 * layout, and offers static inflate and bind entry points that return the concrete binding for
 * that layout. The implementation supplies setItemModel and decides when views refresh.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.WeekContentItemModel;

public abstract class ItemWeekContentSelectBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so callers can keep the
   * references for the binding's lifetime.
   */
  @NonNull
  public final CheckBox cbState;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected WeekContentItemModel mItemModel;

  protected ItemWeekContentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbState, View timeLine, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbState = cbState;
    this.timeLine = timeLine;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  public abstract void setItemModel(@Nullable WeekContentItemModel itemModel);

  @Nullable
  public WeekContentItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemWeekContentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, so adapters that need a component instance
    // get that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeekContentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step. When attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemWeekContentSelectBinding>inflateInternal(inflater, R.layout.item_week_content_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeekContentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeekContentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemWeekContentSelectBinding>inflateInternal(inflater, R.layout.item_week_content_select, null, false, component);
  }

  public static ItemWeekContentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeekContentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_week_content_select layout, because the cast relies on
    // that layout id choosing this binding type.
    return (ItemWeekContentSelectBinding)bind(component, view, R.layout.item_week_content_select);
  }
}
