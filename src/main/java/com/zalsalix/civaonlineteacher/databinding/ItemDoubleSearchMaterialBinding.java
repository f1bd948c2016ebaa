/*
 * Declares the binding for the search material item layout. It holds the round book image view and
 * a DoubleSearchMaterialItemViewControl variable, while a subclass decides how that variable
 * reaches the views. The static inflate and bind methods build it from
 * item_double_search_material, either inflating a new view tree or wrapping one that is already
 * inflated.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialItemViewControl;

public abstract class ItemDoubleSearchMaterialBinding extends ViewDataBinding {

  @NonNull
  public final RoundImageView imgItemBookOne;
  /**
   * Marked Bindable so that setItemViewModel in the subclass can notify property observers.
   */
  @Bindable
  protected DoubleSearchMaterialItemViewControl mItemViewModel;

  protected ItemDoubleSearchMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView imgItemBookOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemBookOne = imgItemBookOne;
  }

  @Nullable
  public DoubleSearchMaterialItemViewControl getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setItemViewModel(
      @Nullable DoubleSearchMaterialItemViewControl pItemViewModel);

  @NonNull
  public static ItemDoubleSearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoubleSearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root is used only for layout parameters and the inflated
    // view is not added to it.
    return ViewDataBinding
        .<ItemDoubleSearchMaterialBinding>inflateInternal(inflater, R.layout.item_double_search_material,
            root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleSearchMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoubleSearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters from a container are applied.
    return ViewDataBinding
        .<ItemDoubleSearchMaterialBinding>inflateInternal(inflater, R.layout.item_double_search_material,
            null, false, component);
  }

  public static ItemDoubleSearchMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleSearchMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from item_double_search_material.
    return (ItemDoubleSearchMaterialBinding) bind(component, view, R.layout.item_double_search_material);
  }
}
