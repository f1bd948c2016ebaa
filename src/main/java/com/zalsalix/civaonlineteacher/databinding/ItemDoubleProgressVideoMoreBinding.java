/*
 * Gives typed access to six views of the item_double_progress_video_more layout, among them a
 * nested RecyclerView and several TextViews, plus the view control bound to them. Static inflate
 * and bind overloads all pass that layout id and a binding component to the base class and cast
 * the result to this type. The subclass implements setItemViewModel and does the actual binding
 * work.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemVideoMoreViewControl;

public abstract class ItemDoubleProgressVideoMoreBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from views the subclass finds; rlRound is located by id while
   * the others are located by binding tags, as the subclass's id map shows.
   */
  @NonNull
  public final RelativeLayout rlRound;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView vLineBottom;

  @NonNull
  public final TextView vLineTop;

  /**
   * Null until setItemViewModel runs; getItemViewModel hands it back unchanged.
   */
  @Bindable
  protected DoubleProgressItemVideoMoreViewControl mItemViewModel;

  protected ItemDoubleProgressVideoMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlRound, RecyclerView rvVideo, TextView tvDescription,
      TextView tvName, TextView vLineBottom, TextView vLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRound = rlRound;
    this.rvVideo = rvVideo;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  public abstract void setItemViewModel(@Nullable DoubleProgressItemVideoMoreViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemVideoMoreViewControl getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * Uses the default component; root only lends layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static ItemDoubleProgressVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleProgressVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDoubleProgressVideoMoreBinding)inflateInternal(inflater, R.layout.item_double_progress_video_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleProgressVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached to any container.
   */
  @Deprecated
  @NonNull
  public static ItemDoubleProgressVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDoubleProgressVideoMoreBinding)inflateInternal(inflater, R.layout.item_double_progress_video_more, null, false, component);
  }

  /**
   * Expects a view inflated from item_double_progress_video_more, the layout id the overload below
   * passes to the base bind.
   */
  public static ItemDoubleProgressVideoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleProgressVideoMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDoubleProgressVideoMoreBinding)bind(component, view, R.layout.item_double_progress_video_more);
  }
}
