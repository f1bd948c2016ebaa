/*
 * Declares the typed binding for the multi-picture detail list item: one RoundImageView and a
 * bindable view-model slot, plus static factories. Every inflate overload ends in inflateInternal
 * with the item_double_progress_item_pic_more_detail layout, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItemViewModel, which
 * is where storing a model marks the binding dirty and schedules a rebind.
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

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemPicMoreDetailViewControl;

public abstract class ItemDoubleProgressItemPicMoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imgItemBookOne;

  @Bindable
  protected DoubleProgressItemPicMoreDetailViewControl mItemViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register
   * listeners for.
   */
  protected ItemDoubleProgressItemPicMoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView imgItemBookOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemBookOne = imgItemBookOne;
  }

  public abstract void setItemViewModel(
      @Nullable DoubleProgressItemPicMoreDetailViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemPicMoreDetailViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemDoubleProgressItemPicMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDoubleProgressItemPicMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleProgressItemPicMoreDetailBinding>inflateInternal(inflater, R.layout.item_double_progress_item_pic_more_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleProgressItemPicMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDoubleProgressItemPicMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleProgressItemPicMoreDetailBinding>inflateInternal(inflater, R.layout.item_double_progress_item_pic_more_detail, null, false, component);
  }

  public static ItemDoubleProgressItemPicMoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemDoubleProgressItemPicMoreDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the generic binding for this layout id on the view and narrows it with a cast to
    // this type.
    return (ItemDoubleProgressItemPicMoreDetailBinding)bind(component, view, R.layout.item_double_progress_item_pic_more_detail);
  }
}
