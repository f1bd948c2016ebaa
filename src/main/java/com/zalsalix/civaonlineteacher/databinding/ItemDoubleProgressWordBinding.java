/*
 * Exposes six views of the item_double_progress_word layout, among them an ImageView, a
 * RecyclerView and three TextViews, together with the word item's view control. It supplies static
 * factories to inflate that layout or bind an existing view to it. Each factory funnels into a
 * base-class call with that layout id and casts the result to this type, while the subclass
 * supplies setItemViewModel.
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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemWordViewControl;

public abstract class ItemDoubleProgressWordBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from views the subclass looks up.
   */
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
   * Holds the model passed to setItemViewModel; the getter returns null before any model is set.
   */
  @Bindable
  protected DoubleProgressItemWordViewControl mItemViewModel;

  protected ItemDoubleProgressWordBinding(Object _bindingComponent, View _root,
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

  public abstract void setItemViewModel(@Nullable DoubleProgressItemWordViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemWordViewControl getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false the view gets root's layout parameters but
   * is not added to it.
   */
  @NonNull
  public static ItemDoubleProgressWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoubleProgressWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDoubleProgressWordBinding)inflateInternal(inflater, R.layout.item_double_progress_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleProgressWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ItemDoubleProgressWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDoubleProgressWordBinding)inflateInternal(inflater, R.layout.item_double_progress_word, null, false, component);
  }

  /**
   * Expects a view inflated from item_double_progress_word, the layout id passed to the base bind
   * below.
   */
  public static ItemDoubleProgressWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleProgressWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDoubleProgressWordBinding)bind(component, view, R.layout.item_double_progress_word);
  }
}
