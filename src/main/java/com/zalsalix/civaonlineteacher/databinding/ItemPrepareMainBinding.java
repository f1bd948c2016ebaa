/*
 * Holds typed references to the views of the item_prepare_main row layout (a swipe layout, a
 * delete area, a book image, a completion area and six text views) together with the bound
 * PrepareLessonItemViewControl. The static inflate overloads inflate that layout and bind it in
 * one step, while bind wraps a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component to the ones that take one. A concrete subclass
 * implements setItemViewModel and decides how the model's values reach the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonItemViewControl;
import com.daimajia.swipe.SwipeLayout;

public abstract class ItemPrepareMainBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout delView;

  @NonNull
  public final RoundImageView rivBook;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvTaskClass;

  @NonNull
  public final TextView tvTaskGrade;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * The subclass's setter stores the model here, and getItemViewModel returns it as stored, so it
   * stays null until a model is set.
   */
  @Bindable
  protected PrepareLessonItemViewControl mItemViewModel;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount tells the base class how
   * many observable fields the subclass may register.
   */
  protected ItemPrepareMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout delView, RoundImageView rivBook, RelativeLayout rlComplete,
      SwipeLayout swipeLayout, TextView tvTaskClass, TextView tvTaskGrade, TextView tvTaskName,
      TextView tvTaskType, TextView tvTime, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delView = delView;
    this.rivBook = rivBook;
    this.rlComplete = rlComplete;
    this.swipeLayout = swipeLayout;
    this.tvTaskClass = tvTaskClass;
    this.tvTaskGrade = tvTaskGrade;
    this.tvTaskName = tvTaskName;
    this.tvTaskType = tvTaskType;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  public abstract void setItemViewModel(@Nullable PrepareLessonItemViewControl itemViewModel);

  @Nullable
  public PrepareLessonItemViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemPrepareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrepareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root at once; the cast holds because
    // item_prepare_main is mapped to this binding type.
    return (ItemPrepareMainBinding)ViewDataBinding.<ItemPrepareMainBinding>inflateInternal(inflater, R.layout.item_prepare_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrepareMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrepareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the row's root view to a
    // container itself.
    return (ItemPrepareMainBinding)ViewDataBinding.<ItemPrepareMainBinding>inflateInternal(inflater, R.layout.item_prepare_main, null, false, component);
  }

  public static ItemPrepareMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrepareMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_prepare_main and returns the binding for that layout.
    return (ItemPrepareMainBinding)bind(component, view, R.layout.item_prepare_main);
  }
}
