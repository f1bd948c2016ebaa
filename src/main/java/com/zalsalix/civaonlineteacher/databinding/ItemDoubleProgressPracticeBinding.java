/*
 * Declares the binding type for the practice item layout. It holds the six views the layout
 * exposes and the bindable view-model, and its static inflate and bind entry points return the
 * concrete binding. A caller gets an instance from inflate or bind, then passes a view-model to
 * setItemViewModel, whose implementation schedules the view update.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleProgressItemPracticeViewControl;

public abstract class ItemDoubleProgressPracticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShowMore;

  @NonNull
  public final RelativeLayout rlRound;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView vLineBottom;

  @NonNull
  public final TextView vLineTop;

  /**
   * Held for getItemViewModel, and written by the implementation's setter before it marks the
   * binding dirty.
   */
  @Bindable
  protected DoubleProgressItemPracticeViewControl mItemViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes. Each view argument
   * must come from the layout's mapped slots and is stored once, as a final field.
   */
  protected ItemDoubleProgressPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgShowMore, RelativeLayout rlRound, RecyclerView rvContent,
      TextView tvName, TextView vLineBottom, TextView vLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShowMore = imgShowMore;
    this.rlRound = rlRound;
    this.rvContent = rvContent;
    this.tvName = tvName;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  /**
   * Implementations must store the model and request a rebind. A null model clears every bound
   * value on the next pass.
   */
  public abstract void setItemViewModel(@Nullable DoubleProgressItemPracticeViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemPracticeViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemDoubleProgressPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; the deprecated overloads let a caller
    // supply a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleProgressPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_double_progress_practice and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemDoubleProgressPracticeBinding>inflateInternal(inflater, R.layout.item_double_progress_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleProgressPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleProgressPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated without layout params from a parent and is
    // not attached.
    return ViewDataBinding.<ItemDoubleProgressPracticeBinding>inflateInternal(inflater, R.layout.item_double_progress_practice, null, false, component);
  }

  public static ItemDoubleProgressPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleProgressPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view was inflated from item_double_progress_practice.
    return (ItemDoubleProgressPracticeBinding)bind(component, view, R.layout.item_double_progress_practice);
  }
}
