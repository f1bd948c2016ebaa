/*
 * Abstract binding for the databind_empty_item_layout layout, with no variables and no view fields
 * of its own. Its static inflate and bind methods are the entry points. Overloads that take no
 * component pass DataBindingUtil's default component on to the deprecated overloads that take one.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.R;

public abstract class DatabindEmptyItemLayoutBinding extends ViewDataBinding {
  protected DatabindEmptyItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DatabindEmptyItemLayoutBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DatabindEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<DatabindEmptyItemLayoutBinding>inflateInternal(inflater, R.layout.databind_empty_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DatabindEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DatabindEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the view is inflated on its own, so layout params from
    // a parent are not applied.
    return ViewDataBinding.<DatabindEmptyItemLayoutBinding>inflateInternal(inflater, R.layout.databind_empty_item_layout, null, false, component);
  }

  public static DatabindEmptyItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatabindEmptyItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if the view came from this same
    // layout.
    return (DatabindEmptyItemLayoutBinding)bind(component, view, R.layout.databind_empty_item_layout);
  }
}
