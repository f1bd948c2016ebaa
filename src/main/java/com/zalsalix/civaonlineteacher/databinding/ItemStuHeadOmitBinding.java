/*
 * Gives typed access to the item_stu_head_omit layout, which exposes no views as fields and
 * carries one bindable StuFinishHeadIVC. The inflate overloads build the layout from
 * R.layout.item_stu_head_omit with or without a parent, and the bind overloads wrap a view that is
 * already inflated. The shorter forms pass DataBindingUtil's default component to the
 * component-taking forms.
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

public abstract class ItemStuHeadOmitBinding extends ViewDataBinding {
  /**
   * Returned by getItemViewModel; the subclass's setItemViewModel writes it.
   */
  @Bindable
  protected StuFinishHeadIVC mItemViewModel;

  /**
   * Only the root and the component reach the base class; no view fields are declared.
   */
  protected ItemStuHeadOmitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewModel(@Nullable StuFinishHeadIVC itemViewModel);

  @Nullable
  public StuFinishHeadIVC getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemStuHeadOmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStuHeadOmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null parent is allowed; attachToRoot chooses whether the root is added to it.
    return ViewDataBinding.<ItemStuHeadOmitBinding>inflateInternal(inflater, R.layout.item_stu_head_omit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStuHeadOmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStuHeadOmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller receives a detached root.
    return ViewDataBinding.<ItemStuHeadOmitBinding>inflateInternal(inflater, R.layout.item_stu_head_omit, null, false, component);
  }

  public static ItemStuHeadOmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStuHeadOmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view built from item_stu_head_omit.
    return (ItemStuHeadOmitBinding)bind(component, view, R.layout.item_stu_head_omit);
  }
}
