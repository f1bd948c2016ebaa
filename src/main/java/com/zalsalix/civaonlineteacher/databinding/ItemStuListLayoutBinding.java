/*
 * Gives typed access to the item_stu_list_layout layout. It exposes a nested ConstraintLayout, a
 * guideline, a circular image, a plain image, six text views and two plain views as final fields,
 * plus a bindable ItemStuListViewControl. The inflate overloads create the layout with or without
 * a parent, and the bind overloads wrap an existing view. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ItemStuListViewControl;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemStuListLayoutBinding extends ViewDataBinding {
  /**
   * Every field is set once in the constructor and marked non-null, so callers can reach these
   * views without lookups.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Returned by getItemStuViewModel; the abstract setItemStuViewModel is the only declared way to
   * change it.
   */
  @Bindable
  protected ItemStuListViewControl mItemStuViewModel;

  /**
   * The view parameters are positional, so a subclass must pass them in exactly this order or the
   * fields end up holding the wrong views.
   */
  protected ItemStuListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, Guideline guideline2, CircleImageView imageView19,
      ImageView imageView20, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16, TextView textView17, View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.guideline2 = guideline2;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Subclasses decide whether setting the model marks bindings dirty and triggers a rebind.
   */
  public abstract void setItemStuViewModel(@Nullable ItemStuListViewControl itemStuViewModel);

  @Nullable
  public ItemStuListViewControl getItemStuViewModel() {
    return mItemStuViewModel;
  }

  @NonNull
  public static ItemStuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null, and attachToRoot controls whether the root is added to it.
    return ViewDataBinding.<ItemStuListLayoutBinding>inflateInternal(inflater, R.layout.item_stu_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStuListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ItemStuListLayoutBinding>inflateInternal(inflater, R.layout.item_stu_list_layout, null, false, component);
  }

  public static ItemStuListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStuListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from item_stu_list_layout.
    return (ItemStuListLayoutBinding)bind(component, view, R.layout.item_stu_list_layout);
  }
}
