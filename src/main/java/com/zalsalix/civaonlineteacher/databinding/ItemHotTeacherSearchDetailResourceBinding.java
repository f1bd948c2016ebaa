/*
 * Declares the views and the item view model of the item_hot_teacher_search_detail_resource layout
 * and offers static factories that either inflate that layout or attach to an already inflated
 * view. Both routes return an instance whose concrete subclass does the binding. The
 * non-deprecated overloads pass DataBindingUtil's default component, and the deprecated ones take
 * an explicit component.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceItemViewControl;

public abstract class ItemHotTeacherSearchDetailResourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Marked bindable so a change is announced under its binding id; subclasses assign it in
   * setItemViewModel.
   */
  @Bindable
  protected HotTeacherSearchResourceItemViewControl mItemViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass needs.
   */
  protected ItemHotTeacherSearchDetailResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMore, RelativeLayout itemLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMore = imgMore;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  /**
   * Implementations store the control and schedule a rebind rather than updating the views at
   * once.
   */
  public abstract void setItemViewModel(
      @Nullable HotTeacherSearchResourceItemViewControl itemViewModel);

  @Nullable
  public HotTeacherSearchResourceItemViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemHotTeacherSearchDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; when false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTeacherSearchDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotTeacherSearchDetailResourceBinding>inflateInternal(inflater, R.layout.item_hot_teacher_search_detail_resource, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotTeacherSearchDetailResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTeacherSearchDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ItemHotTeacherSearchDetailResourceBinding>inflateInternal(inflater, R.layout.item_hot_teacher_search_detail_resource, null, false, component);
  }

  public static ItemHotTeacherSearchDetailResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotTeacherSearchDetailResourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout.
    return (ItemHotTeacherSearchDetailResourceBinding)bind(component, view, R.layout.item_hot_teacher_search_detail_resource);
  }
}
