/*
 * Declares the typed binding for the practice detail list item, exposing an ImageView, the item's
 * RelativeLayout and a TextView, plus a bindable view-model slot. The inflate overloads route to
 * inflateInternal and the bind overloads to ViewDataBinding.bind, both with the
 * item_double_progress_item_practice_detail layout id. DataBindingUtil.getDefaultComponent() is
 * used wherever no component is passed. Which views receive values when a model is set is decided
 * by the concrete subclass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeDetailViewControl;

public abstract class ItemDoubleProgressItemPracticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected DoubleProgressItemPracticeDetailViewControl mItemViewModel;

  /**
   * Every view argument must come from the same mapped layout; _localFieldCount is 0 in the shown
   * subclass.
   */
  protected ItemDoubleProgressItemPracticeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMore, RelativeLayout itemLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMore = imgMore;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  public abstract void setItemViewModel(
      @Nullable DoubleProgressItemPracticeDetailViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemPracticeDetailViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemDoubleProgressItemPracticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component filled in; attachToRoot
    // true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDoubleProgressItemPracticeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleProgressItemPracticeDetailBinding>inflateInternal(inflater, R.layout.item_double_progress_item_practice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleProgressItemPracticeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDoubleProgressItemPracticeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleProgressItemPracticeDetailBinding>inflateInternal(inflater, R.layout.item_double_progress_item_practice_detail, null, false, component);
  }

  public static ItemDoubleProgressItemPracticeDetailBinding bind(@NonNull View view) {
    // Uses the default component to fetch the binding already associated with the view for this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemDoubleProgressItemPracticeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic binding for this layout id is narrowed with a cast to this type.
    return (ItemDoubleProgressItemPracticeDetailBinding)bind(component, view, R.layout.item_double_progress_item_practice_detail);
  }
}
