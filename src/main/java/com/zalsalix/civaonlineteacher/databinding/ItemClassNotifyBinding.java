/*
 * Binds the item_class_notify layout to a ClassItemModel, exposing a RecyclerView for courses and
 * two text views for title and content along with the bound model. A subclass implements
 * setItemModel and the view updates. Instances come from an inflate overload, which inflates the
 * layout, or from bind, which wraps a view already inflated from it. Each non-deprecated overload
 * forwards DataBindingUtil's default component to a deprecated one, and every path passes the
 * item_class_notify layout id.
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

import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel;

public abstract class ItemClassNotifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ClassItemModel mItemModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the
   * three views arrive already located and are assigned once.
   */
  protected ItemClassNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCourse, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourse = rvCourse;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model and schedules the view update.
   */
  public abstract void setItemModel(@Nullable ClassItemModel itemModel);

  @Nullable
  public ClassItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemClassNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return ViewDataBinding.<ItemClassNotifyBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_class_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout params until it is added to a container.
    return ViewDataBinding.<ItemClassNotifyBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_class_notify, null, false, component);
  }

  public static ItemClassNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout id, and the cast assumes the view was inflated from
    // item_class_notify.
    return (ItemClassNotifyBinding)bind(component, view, com.zalsalix.civaonlineteacher.R.layout.item_class_notify);
  }
}
