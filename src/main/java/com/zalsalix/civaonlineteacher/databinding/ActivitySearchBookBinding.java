/*
 * Declares the views and view-model slot of the book-search layout for data binding, plus
 * factories that inflate activity_search_book or attach to a view already inflated from it. The
 * overloads without a component pass the default binding component on to the deprecated overloads
 * that take one explicitly. The concrete subclass must implement setViewModel, the method that
 * writes mViewModel and schedules bindings.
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
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SearchBookModel;

public abstract class ActivitySearchBookBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  protected SearchBookModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of watched observables; the view arguments are
   * stored in the order given.
   */
  protected ActivitySearchBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText etSearch, RecyclerView rvBook, TextView tvCancel, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etSearch = etSearch;
    this.rvBook = rvBook;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewModel(@Nullable SearchBookModel viewModel);

  @Nullable
  public SearchBookModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root, false only uses
    // root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySearchBookBinding>inflateInternal(inflater, R.layout.activity_search_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root gets no layout parameters from a container until it
    // is added somewhere.
    return ViewDataBinding.<ActivitySearchBookBinding>inflateInternal(inflater, R.layout.activity_search_book, null, false, bindingComponent);
  }

  public static ActivitySearchBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBookBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects view to be the root of an activity_search_book layout.
    return (ActivitySearchBookBinding)bind(bindingComponent, view, R.layout.activity_search_book);
  }
}
