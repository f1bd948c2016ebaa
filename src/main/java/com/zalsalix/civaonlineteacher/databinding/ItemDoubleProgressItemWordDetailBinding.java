/*
 * Declares the typed binding for the word detail list item, exposing a RelativeLayout and a
 * TextView plus a bindable view-model slot. The inflate overloads end in inflateInternal and the
 * bind overloads in ViewDataBinding.bind, each with the item_double_progress_item_word_detail
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). Storing a
 * model and writing it to the views is left to a concrete subclass that implements
 * setItemViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemWordDetailViewControl;

public abstract class ItemDoubleProgressItemWordDetailBinding extends ViewDataBinding {
  /**
   * Final view reference handed in by the subclass constructor from the mapped views.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected DoubleProgressItemWordDetailViewControl mItemViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will watch.
   */
  protected ItemDoubleProgressItemWordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  /**
   * Implementations decide whether setting a model marks the binding dirty and schedules a rebind.
   */
  public abstract void setItemViewModel(@Nullable DoubleProgressItemWordDetailViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemWordDetailViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemDoubleProgressItemWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDoubleProgressItemWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleProgressItemWordDetailBinding>inflateInternal(inflater, R.layout.item_double_progress_item_word_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleProgressItemWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDoubleProgressItemWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleProgressItemWordDetailBinding>inflateInternal(inflater, R.layout.item_double_progress_item_word_detail, null, false, component);
  }

  public static ItemDoubleProgressItemWordDetailBinding bind(@NonNull View view) {
    // Uses the default component to fetch the binding for this layout from an already inflated
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemDoubleProgressItemWordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic binding for this layout id is narrowed with a cast to this type.
    return (ItemDoubleProgressItemWordDetailBinding)bind(component, view, R.layout.item_double_progress_item_word_detail);
  }
}
