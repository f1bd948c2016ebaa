/*
 * Gives typed access to the item_stu_head layout, exposing no views as fields and carrying one
 * bindable StuFinishHeadIVC. The inflate overloads build the layout with or without a parent, and
 * the bind overloads wrap a view that already exists. The forms without a component pass
 * DataBindingUtil's default one. The concrete subclass supplies setItemViewModel and uses the
 * model to fill the layout.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StuFinishHeadIVC;

public abstract class ItemStuHeadBinding extends ViewDataBinding {
  /**
   * Read by getItemViewModel and by the subclass while binding; written through setItemViewModel.
   */
  @Bindable
  protected StuFinishHeadIVC mItemViewModel;

  /**
   * No view references go to the base class; the subclass holds this layout's views privately.
   */
  protected ItemStuHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewModel(@Nullable StuFinishHeadIVC itemViewModel);

  @Nullable
  public StuFinishHeadIVC getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemStuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null, and attachToRoot decides whether the inflated root joins it.
    return ViewDataBinding.<ItemStuHeadBinding>inflateInternal(inflater, R.layout.item_stu_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStuHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached root.
    return ViewDataBinding.<ItemStuHeadBinding>inflateInternal(inflater, R.layout.item_stu_head, null, false, component);
  }

  public static ItemStuHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStuHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from item_stu_head.
    return (ItemStuHeadBinding)bind(component, view, R.layout.item_stu_head);
  }
}
