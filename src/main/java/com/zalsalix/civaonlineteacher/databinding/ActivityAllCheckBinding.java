/*
 * Base binding for the activity_all_check layout: final references to the layout's views that have
 * ids, plus the bindable AllCheckVC view model, behind static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_all_check. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies setViewModel and the logic that copies view-model state into these views.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.AllCheckVC;

public abstract class ActivityAllCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecordLayout recordLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel; getViewModel hands it back as is and returns null
   * until a view model is set.
   */
  @Bindable
  protected AllCheckVC mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to. The views arrive
   * already found in the inflated layout and are stored once, so they never change for the life of
   * the binding.
   */
  protected ActivityAllCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, LinearLayout linearLayout6, LinearLayout linearLayout7,
      RecordLayout recordLayout, RecyclerView recyclerview, RelativeLayout relativeLayout7,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.recordLayout = recordLayout;
    this.recyclerview = recyclerview;
    this.relativeLayout7 = relativeLayout7;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AllCheckVC viewModel);

  @Nullable
  public AllCheckVC getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAllCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless the app has set one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCheckBinding>inflateInternal(inflater, R.layout.activity_all_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ActivityAllCheckBinding>inflateInternal(inflater, R.layout.activity_all_check, null, false, component);
  }

  public static ActivityAllCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_all_check layout, because the library's
    // bind matches the view against that layout before this cast runs.
    return (ActivityAllCheckBinding)bind(component, view, R.layout.activity_all_check);
  }
}
