/*
 * Declares the typed view holder for the fragment_resource_book layout. It exposes the resource
 * view, the search background and the search text as final fields, and it keeps the
 * ResourceBookModel that a subclass binds. Each static inflate and bind method reaches
 * ViewDataBinding with the same layout id; the shorter overloads fill in DataBindingUtil's default
 * component.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.ResourceBookModel;
import com.zalsalix.civaonlineteacher.widget.resourceView.EducateResourceView;

public abstract class FragmentResourceBookBinding extends ViewDataBinding {
  @NonNull
  public final EducateResourceView resourceView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected ResourceBookModel mViewModel;

  /**
   * Views arrive already resolved from the layout, and the subclass must pass them in this exact
   * order.
   */
  protected FragmentResourceBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EducateResourceView resourceView, View searchBg, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceView = resourceView;
    this.searchBg = searchBg;
    this.tvSearch = tvSearch;
  }

  /**
   * Subclasses store the model and decide which views it drives.
   */
  public abstract void setViewModel(@Nullable ResourceBookModel viewModel);

  @Nullable
  public ResourceBookModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResourceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResourceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResourceBookBinding>inflateInternal(inflater, R.layout.fragment_resource_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResourceBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResourceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached, with no container to
    // resolve its layout parameters.
    return ViewDataBinding.<FragmentResourceBookBinding>inflateInternal(inflater, R.layout.fragment_resource_book, null, false, component);
  }

  public static FragmentResourceBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResourceBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_resource_book, since the result is cast to this type.
    return (FragmentResourceBookBinding)bind(component, view, R.layout.fragment_resource_book);
  }
}
