/*
 * Typed binding for the item_task_preview layout. It holds a divider, a LinearLayout delete area
 * and four text views as final fields, plus a bindable TaskPreviewItemModel. Callers create it
 * with inflate or wrap an existing tree with bind, then pass a model to setItemModel, which is
 * left abstract for a subclass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.TaskPreviewItemModel;

public abstract class ItemTaskPreviewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout ivDel;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeek;

  /**
   * Returned as is by getItemModel and null until a subclass setter stores a model.
   */
  @Bindable
  protected TaskPreviewItemModel mItemModel;

  /**
   * The views arrive already found in the inflated tree and each field is assigned once here.
   */
  protected ItemTaskPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout ivDel, TextView tvBook, TextView tvTitle, TextView tvType,
      TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivDel = ivDel;
    this.tvBook = tvBook;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWeek = tvWeek;
  }

  public abstract void setItemModel(@Nullable TaskPreviewItemModel itemModel);

  @Nullable
  public TaskPreviewItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ItemTaskPreviewBinding>inflateInternal(inflater, R.layout.item_task_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root view is detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemTaskPreviewBinding>inflateInternal(inflater, R.layout.item_task_preview, null, false, component);
  }

  public static ItemTaskPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_task_preview and casts the result to this type.
    return (ItemTaskPreviewBinding)bind(component, view, R.layout.item_task_preview);
  }
}
