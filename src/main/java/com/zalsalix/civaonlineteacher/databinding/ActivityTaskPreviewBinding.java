/*
 * Declares the typed binding for the task preview layout: public fields for its divider, task
 * list, title bar and confirm text, plus a bindable view model. The static inflate and bind
 * overloads without a component pass the default component to deprecated variants. Those variants
 * give the library the activity_task_preview id, and the library builds the concrete subclass.
 * Setting the view model is left to that subclass.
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

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.TaskPreviewModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivityTaskPreviewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final CommonTileView titleView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Kept here so getViewModel can return it, while the subclass's setViewModel writes it.
   */
  @Bindable
  protected TaskPreviewModel mViewModel;

  protected ActivityTaskPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView rvTask, CommonTileView titleView, TextView tvConfirm) {
    // The local field count is how many observables the subclass may register with the parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvTask = rvTask;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setViewModel(@Nullable TaskPreviewModel viewModel);

  @Nullable
  public TaskPreviewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_task_preview under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTaskPreviewBinding>inflateInternal(inflater, R.layout.activity_task_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for placing the returned root
    // view.
    return ViewDataBinding.<ActivityTaskPreviewBinding>inflateInternal(inflater, R.layout.activity_task_preview, null, false, component);
  }

  public static ActivityTaskPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_task_preview layout, or the cast to this binding
    // type does not hold.
    return (ActivityTaskPreviewBinding)bind(component, view, R.layout.activity_task_preview);
  }
}
