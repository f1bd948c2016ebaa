/*
 * Binds the item_class_course layout to a CourseItemModel, exposing the two text views for class
 * and course names along with the bound model. A subclass implements setItemModel and writes
 * values into the views. Instances come from an inflate overload, which inflates the layout, or
 * from bind, which wraps an already inflated view. The non-deprecated overloads forward
 * DataBindingUtil's default component to deprecated ones, and both paths use the item_class_course
 * layout id.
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

import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.CourseItemModel;

public abstract class ItemClassCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCourseName;

  @Bindable
  protected CourseItemModel mItemModel;

  /**
   * The views arrive already located, so each public final field is assigned once here.
   */
  protected ItemClassCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClassName, TextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassName = tvClassName;
    this.tvCourseName = tvCourseName;
  }

  /**
   * The subclass stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setItemModel(@Nullable CourseItemModel itemModel);

  @Nullable
  public CourseItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ItemClassCourseBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_class_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view lacks layout params until it is added somewhere.
    return ViewDataBinding.<ItemClassCourseBinding>inflateInternal(inflater, com.zalsalix.civaonlineteacher.R.layout.item_class_course, null, false, component);
  }

  public static ItemClassCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout id, and the cast assumes the view was inflated from
    // item_class_course.
    return (ItemClassCourseBinding)bind(component, view, com.zalsalix.civaonlineteacher.R.layout.item_class_course);
  }
}
