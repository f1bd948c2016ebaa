/*
 * Declares the binding for the file result item layout. It exposes six views from item_file_result
 * and a SearchItemModel variable that a subclass binds to them. The inflate and bind methods build
 * it from that layout, either inflating a new view tree or wrapping an existing one, using the
 * default binding component unless one is given.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.SearchItemModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemFileResultBinding extends ViewDataBinding {

  @NonNull
  public final View divider;
  @NonNull
  public final ImageView ivRight;
  @NonNull
  public final TextView tvBookName;
  @NonNull
  public final TextView tvFileName;
  @NonNull
  public final TextView tvUnitName;
  /**
   * typeLayout is a FlexboxLayout, which wraps its children onto new lines as space runs out.
   */
  @NonNull
  public final FlexboxLayout typeLayout;
  /**
   * Bindable so that the subclass's setItemModel can notify property observers.
   */
  @Bindable
  protected SearchItemModel mItemModel;

  /**
   * Each view is stored as handed over; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected ItemFileResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivRight, TextView tvBookName, TextView tvFileName,
      TextView tvUnitName, FlexboxLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivRight = ivRight;
    this.tvBookName = tvBookName;
    this.tvFileName = tvFileName;
    this.tvUnitName = tvUnitName;
    this.typeLayout = typeLayout;
  }

  @Nullable
  public SearchItemModel getItemModel() {
    return mItemModel;
  }

  public abstract void setItemModel(@Nullable SearchItemModel pItemModel);

  @NonNull
  public static ItemFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so callers choose only the parent and whether to attach to it.
    return ViewDataBinding.<ItemFileResultBinding>inflateInternal(inflater, R.layout.item_file_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemFileResultBinding>inflateInternal(inflater, R.layout.item_file_result, null, false, component);
  }

  public static ItemFileResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_file_result.
    return (ItemFileResultBinding)bind(component, view, R.layout.item_file_result);
  }
}
