/*
 * Declares the views and the single bindable view model of the hot-teacher resource row layout,
 * plus static factories for it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.item_hot_teacher_detail_resource and cast the result to this type. A subclass supplies
 * the views through the protected constructor and implements setItemViewModel.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherlResourceItemViewControl;

public abstract class ItemHotTeacherDetailResourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Read back by getItemViewModel; the abstract setter is where a subclass stores it.
   */
  @Bindable
  protected HotTeacherlResourceItemViewControl mItemViewModel;

  /**
   * _localFieldCount goes straight to the base class, and the three views are kept as public final
   * fields for callers to use directly.
   */
  protected ItemHotTeacherDetailResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMore, RelativeLayout itemLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMore = imgMore;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  public abstract void setItemViewModel(
      @Nullable HotTeacherlResourceItemViewControl itemViewModel);

  @Nullable
  public HotTeacherlResourceItemViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemHotTeacherDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotTeacherDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemHotTeacherDetailResourceBinding)inflateInternal(inflater, R.layout.item_hot_teacher_detail_resource, root, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemHotTeacherDetailResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attachment, the new row's root comes back unattached, for an adapter
   * or container to add.
   */
  @Deprecated
  @NonNull
  public static ItemHotTeacherDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemHotTeacherDetailResourceBinding)inflateInternal(inflater, R.layout.item_hot_teacher_detail_resource, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemHotTeacherDetailResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotTeacherDetailResourceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemHotTeacherDetailResourceBinding)bind(bindingComponent, view, R.layout.item_hot_teacher_detail_resource);
  }
}
