/*
 * Binds the item_chooose_book layout to a BookItemModel, exposing the layout's cover image and
 * name text as public fields beside the bound model. A subclass implements setItemModel and the
 * view updates. Instances come from an inflate overload, which inflates the layout, or from bind,
 * which wraps an already inflated view. Every non-deprecated overload forwards DataBindingUtil's
 * default component to a deprecated one, which passes the item_chooose_book layout id to
 * inflateInternal or the base bind.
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

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookItemModel;

public abstract class ItemChoooseBookBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected BookItemModel mItemModel;

  /**
   * Both views arrive already located, so the public final fields are assigned exactly once here.
   */
  protected ItemChoooseBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setItemModel(@Nullable BookItemModel itemModel);

  @Nullable
  public BookItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemChoooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ItemChoooseBookBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_chooose_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoooseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout params until it is placed in a container.
    return ViewDataBinding.<ItemChoooseBookBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_chooose_book, null, false, component);
  }

  public static ItemChoooseBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoooseBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout id, and the cast assumes the view came from
    // item_chooose_book.
    return (ItemChoooseBookBinding)bind(component, view, com.zalsalix.civaonlineteacher.R.layout.item_chooose_book);
  }
}
