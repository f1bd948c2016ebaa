/*
 * Typed binding for the item_double_progress_item_audio_detail layout; it holds a
 * DoubleProgressItemAudioDetailViewControl and exposes no view references of its own. Static
 * inflate and bind methods resolve the binding for that layout. The non-deprecated ones supply
 * DataBindingUtil's default component and delegate to the overloads that take it as Object.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemAudioDetailViewControl;

public abstract class ItemDoubleProgressItemAudioDetailBinding extends ViewDataBinding {
  /**
   * The only state this class adds; read directly by getItemViewModel and written through the
   * subclass's setter.
   */
  @Bindable
  protected DoubleProgressItemAudioDetailViewControl mItemViewModel;

  /**
   * Passes the subclass's local field count straight to ViewDataBinding, which sizes its
   * observed-field slots from it.
   */
  protected ItemDoubleProgressItemAudioDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the value and schedule a rebind, so callers set the view model here rather
   * than writing the field.
   */
  public abstract void setItemViewModel(@Nullable DoubleProgressItemAudioDetailViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemAudioDetailViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemDoubleProgressItemAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the inflated view out of root while still using root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDoubleProgressItemAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleProgressItemAudioDetailBinding>inflateInternal(inflater, R.layout.item_double_progress_item_audio_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleProgressItemAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDoubleProgressItemAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ItemDoubleProgressItemAudioDetailBinding>inflateInternal(inflater, R.layout.item_double_progress_item_audio_detail, null, false, component);
  }

  public static ItemDoubleProgressItemAudioDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDoubleProgressItemAudioDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the bound result to this type; view is expected to come from
    // item_double_progress_item_audio_detail.
    return (ItemDoubleProgressItemAudioDetailBinding)bind(component, view, R.layout.item_double_progress_item_audio_detail);
  }
}
