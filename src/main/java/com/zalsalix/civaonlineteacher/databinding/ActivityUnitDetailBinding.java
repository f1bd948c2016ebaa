/*
 * Declares the typed binding for the unit detail screen layout. It holds final references to the
 * layout's recycler view, title widget, two text views and a plain view, plus the bindable view
 * model slot. The static inflate and bind helpers all resolve to the same activity_unit_detail
 * resource, either inflating it fresh or attaching to an existing view, and they return the
 * concrete subclass the data binding library creates. The setter is left abstract so the subclass
 * can mark the model dirty and schedule a rebind.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.UnitDetailModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivityUnitDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvUnitType;

  @NonNull
  public final CommonTileView titleView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final View unitView;

  /**
   * Holds the current view model, which the subclass reads when bindings run; it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected UnitDetailModel mViewModel;

  /**
   * Receives child views that the subclass has already located; _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected ActivityUnitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUnitType, CommonTileView titleView, TextView tvBookName, TextView tvUnitName,
      View unitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUnitType = rvUnitType;
    this.titleView = titleView;
    this.tvBookName = tvBookName;
    this.tvUnitName = tvUnitName;
    this.unitView = unitView;
  }

  public abstract void setViewModel(@Nullable UnitDetailModel viewModel);

  @Nullable
  public UnitDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, so this overload needs no
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here; root and attachToRoot follow the usual LayoutInflater
    // meaning.
    return ViewDataBinding.<ActivityUnitDetailBinding>inflateInternal(inflater, R.layout.activity_unit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityUnitDetailBinding>inflateInternal(inflater, R.layout.activity_unit_detail, null, false, component);
  }

  public static ActivityUnitDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from activity_unit_detail instead of inflating a
    // new one.
    return (ActivityUnitDetailBinding)bind(component, view, R.layout.activity_unit_detail);
  }
}
