/*
 * Declares the view handles and the itemViewModel slot for the item_task_state_present layout,
 * plus static factories that inflate or bind that layout. A subclass fills the handles once in its
 * constructor and implements setItemViewModel. The inflate and bind overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that do.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC;

public abstract class ItemTaskStatePresentBinding extends ViewDataBinding {
  /**
   * Each handle is final, set once in the constructor and never null. The root row has no handle
   * here.
   */
  @NonNull
  public final LinearLayout linearLayout4;
  @NonNull
  public final TextView textView11;
  @NonNull
  public final TextView textView12;
  @NonNull
  public final TextView textView13;
  @NonNull
  public final TextView textView16;
  @NonNull
  public final TextView textView17;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView tvFuxi;
  @NonNull
  public final TextView tvYuxi;
  @Bindable
  protected PackageTaskItemIVC mItemViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views arrive already
   * cast from the subclass's binding array.
   */
  protected ItemTaskStatePresentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout4, TextView textView11, TextView textView12, TextView textView13,
      TextView textView16, TextView textView17, TextView textView7, TextView tvFuxi,
      TextView tvYuxi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout4 = linearLayout4;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView7 = textView7;
    this.tvFuxi = tvFuxi;
    this.tvYuxi = tvYuxi;
  }

  public abstract void setItemViewModel(@Nullable PackageTaskItemIVC ItemViewModel);

  @Nullable
  public PackageTaskItemIVC getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemTaskStatePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemTaskStatePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskStatePresentBinding>inflateInternal(inflater, R.layout.item_task_state_present, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskStatePresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemTaskStatePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated row gets no layout parameters from a parent.
    return ViewDataBinding.<ItemTaskStatePresentBinding>inflateInternal(inflater, R.layout.item_task_state_present, null, false, component);
  }

  public static ItemTaskStatePresentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTaskStatePresentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_task_state_present on view through the given component and
    // casts it to this type.
    return (ItemTaskStatePresentBinding)bind(component, view, R.layout.item_task_state_present);
  }
}
