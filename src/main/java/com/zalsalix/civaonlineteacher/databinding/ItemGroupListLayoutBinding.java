/*
 * Declares the views and bindable variables of the group-list row layout and the static entry
 * points that create a binding for it. The inflate and bind overloads without a component argument
 * pass DataBindingUtil's default component on to the deprecated overloads. Those overloads inflate
 * or bind R.layout.item_group_list_layout and cast the result to this type. A subclass fills the
 * view fields through the protected constructor and implements the two setters.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemGroupListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final View view10;

  /**
   * Row index, which the row implementation uses to pick this row's group out of the view model's
   * group list.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Supplies the group list, the selected group ids and the edit-mode flag that the row displays.
   */
  @Bindable
  protected ClassDetailViewControl mGroupListViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  protected ItemGroupListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexBox, ImageView imageMore, ImageView imageView23, TextView textView18,
      View view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexBox = flexBox;
    this.imageMore = imageMore;
    this.imageView23 = imageView23;
    this.textView18 = textView18;
    this.view10 = view10;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setGroupListViewModel(@Nullable ClassDetailViewControl groupListViewModel);

  @Nullable
  public ClassDetailViewControl getGroupListViewModel() {
    return mGroupListViewModel;
  }

  @NonNull
  public static ItemGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ItemGroupListLayoutBinding)inflateInternal(inflater, R.layout.item_group_list_layout, root, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attachment, the new row's root comes back unattached, for an adapter
   * or container to add.
   */
  @Deprecated
  @NonNull
  public static ItemGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemGroupListLayoutBinding)inflateInternal(inflater, R.layout.item_group_list_layout, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemGroupListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupListLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemGroupListLayoutBinding)bind(bindingComponent, view, R.layout.item_group_list_layout);
  }
}
