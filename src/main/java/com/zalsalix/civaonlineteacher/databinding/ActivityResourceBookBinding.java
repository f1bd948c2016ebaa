/*
 * Declares the typed binding for the activity_resource_book layout, which exposes an
 * EducateResourceView, a search background view, a search text view and a bindable
 * ResourceBookModel. Instances are made through static inflate factories, which build the layout,
 * or bind factories, which wrap an existing root view; when no binding component is given,
 * DataBindingUtil's default is used. setViewModel is abstract, so a concrete subclass stores the
 * model and schedules the rebind.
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

public abstract class ActivityResourceBookBinding extends ViewDataBinding {
  @NonNull
  public final EducateResourceView resourceView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected ResourceBookModel mViewModel;

  /**
   * The subclass supplies the three views positionally, in this parameter order.
   */
  protected ActivityResourceBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EducateResourceView resourceView, View searchBg, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resourceView = resourceView;
    this.searchBg = searchBg;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable ResourceBookModel viewModel);

  @Nullable
  public ResourceBookModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityResourceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResourceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.<ActivityResourceBookBinding>inflateInternal(inflater, R.layout.activity_resource_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResourceBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResourceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<ActivityResourceBookBinding>inflateInternal(inflater, R.layout.activity_resource_book, null, false, component);
  }

  public static ActivityResourceBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast narrows the base ViewDataBinding
    // result.
    return (ActivityResourceBookBinding)bind(component, view, R.layout.activity_resource_book);
  }
}
