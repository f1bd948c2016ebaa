/*
 * Base type for the item_resource_word layout binding, holding a bindable WordSentenceIVC view
 * model and static factories that inflate or bind that layout. Each overload without a component
 * fills in DataBindingUtil's default component and delegates to the deprecated overload that takes
 * one. That overload calls the ViewDataBinding helpers with this layout's id. Subclasses supply
 * setItemViewModel, and getItemViewModel returns whatever reference was last stored in
 * mItemViewModel.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.WordSentenceIVC;

public abstract class ItemResourceWordBinding extends ViewDataBinding {

  // variables.
  @Bindable
    protected WordSentenceIVC mItemViewModel;

  protected ItemResourceWordBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // _localFieldCount is passed straight through; implementations here pass 0, meaning no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);

  }
  /**
   * Implementations decide whether storing a new model also schedules a rebind.
   */
  public abstract void setItemViewModel(@Nullable WordSentenceIVC itemViewModel);
    @Nullable
    public WordSentenceIVC getItemViewModel() {
        return mItemViewModel;
    }

  @NonNull
    public static ItemResourceWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemResourceWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false inflate the row detached, leaving the caller to add
        // it to a container.
        return ViewDataBinding.<ItemResourceWordBinding>inflateInternal(inflater, R.layout.item_resource_word, null, false, component);
    }

  @NonNull
    public static ItemResourceWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemResourceWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.<ItemResourceWordBinding>inflateInternal(inflater, R.layout.item_resource_word, root, attachToRoot, component);
    }
  public static ItemResourceWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemResourceWordBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view; the cast assumes the view came from item_resource_word.
        return (ItemResourceWordBinding)bind(component, view, R.layout.item_resource_word);
    }
}
