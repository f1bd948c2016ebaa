/*
 * Binds the item_book_detail layout to a BookDetailItemModel. This abstract class holds direct
 * references to three of the layout's views and the bound model, while a subclass supplies
 * setItemModel and the view updates. Callers get an instance either from an inflate overload,
 * which inflates the layout, or from bind, which wraps a view already inflated from that layout.
 * The non-deprecated overloads pass DataBindingUtil's default component to their deprecated
 * counterparts, so every path ends in inflateInternal or the base bind with the same layout id.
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

import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FlexboxLayout typeLayout;

  @Bindable
  protected BookDetailItemModel mItemModel;

  /**
   * _localFieldCount is how many observables the subclass may register; the views arrive already
   * located, so the public final fields are assigned exactly once here.
   */
  protected ItemBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRight, TextView tvName, FlexboxLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.typeLayout = typeLayout;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind rather than updating views
   * immediately.
   */
  public abstract void setItemModel(@Nullable BookDetailItemModel itemModel);

  @Nullable
  public BookDetailItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation: with attachToRoot false, root only supplies
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<ItemBookDetailBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout params until it is added to a
    // container.
    return ViewDataBinding.<ItemBookDetailBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_book_detail, null, false, component);
  }

  public static ItemBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, and the cast assumes the view was inflated from
    // item_book_detail.
    return (ItemBookDetailBinding)bind(component, view, com.zalsalix.civaonlineteacher.R.layout.item_book_detail);
  }
}
