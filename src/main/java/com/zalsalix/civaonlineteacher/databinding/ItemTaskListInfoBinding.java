/*
 * Typed binding for the item_task_list_info layout. It holds one image view and four text views as
 * final fields, plus a bindable ItemTaskInfoIVC. Callers get an instance from inflate, which
 * builds the view tree from the layout, or from bind, which wraps a tree already inflated from
 * that layout. They then hand a model to setItemViewModel, which is left abstract for a subclass.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.ItemTaskInfoIVC;

public abstract class ItemTaskListInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView27;

  /**
   * Read by getItemViewModel and stays null until a subclass setter stores a model.
   */
  @Bindable
  protected ItemTaskInfoIVC mItemViewModel;

  /**
   * Each view comes in already found in the inflated tree and is assigned once. _localFieldCount
   * tells the superclass how many observable fields to watch.
   */
  protected ItemTaskListInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView14, TextView textView15, TextView textView22, TextView textView23,
      TextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView14 = imageView14;
    this.textView15 = textView15;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView27 = textView27;
  }

  public abstract void setItemViewModel(@Nullable ItemTaskInfoIVC itemViewModel);

  @Nullable
  public ItemTaskInfoIVC getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemTaskListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new row is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTaskListInfoBinding>inflateInternal(inflater, R.layout.item_task_list_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without layout parameters from
    // a parent.
    return ViewDataBinding.<ItemTaskListInfoBinding>inflateInternal(inflater, R.layout.item_task_list_info, null, false, component);
  }

  public static ItemTaskListInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskListInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_task_list_info, and the result is cast to this
    // type.
    return (ItemTaskListInfoBinding)bind(component, view, R.layout.item_task_list_info);
  }
}
