/*
 * Base binding for the activity_book_detail layout: final references to its views that have ids,
 * among them a RoundImageView cover, a RecyclerView of units and a CommonTileView title bar, plus
 * the bindable BookDetailModel view model. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_book_detail. The default
 * DataBindingComponent is used when none is given, and bind casts the library's lookup for a view
 * already inflated. A concrete subclass implements setViewModel and the work of copying the model
 * into the views.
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
import android.widget.TextView;

import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.BookDetailModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivityBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final View bookDivider;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final CommonTileView titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnits;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected BookDetailModel mViewModel;

  /**
   * Each view reference is assigned once here and never reassigned, so code holding the binding
   * can keep these references.
   */
  protected ActivityBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, View bookDivider, RoundImageView ivCover, RecyclerView rvUnit,
      CommonTileView titleView, TextView tvTitle, TextView tvUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.bookDivider = bookDivider;
    this.ivCover = ivCover;
    this.rvUnit = rvUnit;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.tvUnits = tvUnits;
  }

  public abstract void setViewModel(@Nullable BookDetailModel viewModel);

  @Nullable
  public BookDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookDetailBinding>inflateInternal(inflater, R.layout.activity_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ActivityBookDetailBinding>inflateInternal(inflater, R.layout.activity_book_detail, null, false, component);
  }

  public static ActivityBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the library's bind to match the view against activity_book_detail before the cast,
    // so the view must be the root of that layout.
    return (ActivityBookDetailBinding)bind(component, view, R.layout.activity_book_detail);
  }
}
