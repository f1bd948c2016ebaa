/*
 * Holds references to five text views of the item_prepare_task layout and the bound
 * PrepareTaskItemViewControl. The inflate overloads inflate that layout and bind it in one step,
 * bind wraps a view already inflated from it, and the overloads without a component pass
 * DataBindingUtil's default component on. A concrete subclass implements setItemViewModel and
 * moves the model's values into the views.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.PrepareTaskItemViewControl;

public abstract class ItemPrepareTaskBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass's setter stores the model here; getItemViewModel returns it as stored, null until
   * one is set.
   */
  @Bindable
  protected PrepareTaskItemViewControl mItemViewModel;

  /**
   * The five views arrive already resolved; _localFieldCount tells the base class how many
   * observable fields the subclass may register.
   */
  protected ItemPrepareTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCompleteNum, TextView tvTaskContent, TextView tvTaskName, TextView tvTaskType,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCompleteNum = tvCompleteNum;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskName = tvTaskName;
    this.tvTaskType = tvTaskType;
    this.tvTime = tvTime;
  }

  public abstract void setItemViewModel(
      @Nullable PrepareTaskItemViewControl itemViewModel);

  @Nullable
  public PrepareTaskItemViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemPrepareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrepareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because item_prepare_task is mapped to this binding type; attachToRoot true
    // adds the row to root at once.
    return (ItemPrepareTaskBinding)ViewDataBinding.<ItemPrepareTaskBinding>inflateInternal(inflater, R.layout.item_prepare_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrepareTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrepareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view to a
    // container itself.
    return (ItemPrepareTaskBinding)ViewDataBinding.<ItemPrepareTaskBinding>inflateInternal(inflater, R.layout.item_prepare_task, null, false, component);
  }

  public static ItemPrepareTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrepareTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_prepare_task and returns its binding.
    return (ItemPrepareTaskBinding)bind(component, view, R.layout.item_prepare_task);
  }
}
