/*
 * Typed binding for the item_task_state_over layout. It holds a content ConstraintLayout, a
 * LinearLayout and eight text views as final fields, plus a bindable PackageTaskItemIVC. Callers
 * create it with inflate or attach it to an existing view tree with bind, then pass a model to
 * setItemViewModel, which is left abstract for a subclass. The inflate and bind overloads that
 * take no component delegate to the ones that do, supplying the app-wide default component.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.PackageTaskItemIVC;

public abstract class ItemTaskStateOverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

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

  /**
   * Returned as is by getItemViewModel. Nothing in this class writes it, so it stays null until a
   * subclass setter stores a model.
   */
  @Bindable
  protected PackageTaskItemIVC mItemViewModel;

  /**
   * All ten view references arrive already found in the inflated tree and are assigned once. The
   * superclass gets the component, the root and the count of observed fields.
   */
  protected ItemTaskStateOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, LinearLayout linearLayout4, TextView textView11, TextView textView12,
      TextView textView13, TextView textView16, TextView textView17, TextView textView7,
      TextView tvFuxi, TextView tvYuxi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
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

  /**
   * The model can only be set through a subclass, since this class gives no body for the setter.
   */
  public abstract void setItemViewModel(@Nullable PackageTaskItemIVC itemViewModel);

  @Nullable
  public PackageTaskItemIVC getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemTaskStateOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskStateOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemTaskStateOverBinding>inflateInternal(inflater, R.layout.item_task_state_over, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskStateOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskStateOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view returned is detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemTaskStateOverBinding>inflateInternal(inflater, R.layout.item_task_state_over, null, false, component);
  }

  public static ItemTaskStateOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskStateOverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_task_state_over, and the result is cast to this type.
    return (ItemTaskStateOverBinding)bind(component, view, R.layout.item_task_state_over);
  }
}
