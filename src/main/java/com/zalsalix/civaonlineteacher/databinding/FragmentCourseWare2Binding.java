/*
 * Abstract binding for the fragment_course_ware2 layout. It exposes an empty-state scroll view
 * with its image and text, a RecyclerView named rvCourseWare, and a bindable CourseDetailModel
 * view model. An implementation class stores the model through setViewModel. The static inflate
 * and bind methods create or attach the binding, and overloads without a component use
 * DataBindingUtil's default component.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;

public abstract class FragmentCourseWare2Binding extends ViewDataBinding {
  /**
   * The container shown as the empty state, holding ivEmpty and tvEmpty.
   */
  @NonNull
  public final NestedScrollView emptyView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * The list view for this layout; an implementation class binds its contents.
   */
  @NonNull
  public final RecyclerView rvCourseWare;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  protected CourseDetailModel mViewModel;

  protected FragmentCourseWare2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView emptyView, ImageView ivEmpty, RecyclerView rvCourseWare, TextView tvEmpty) {
    // _localFieldCount tells the base class how many observables the implementation watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.rvCourseWare = rvCourseWare;
    this.tvEmpty = tvEmpty;
  }

  /**
   * An implementation stores the model and decides what rebinding follows.
   */
  public abstract void setViewModel(@Nullable CourseDetailModel viewModel);

  @Nullable
  public CourseDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCourseWare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the overload that inflates with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseWare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_course_ware2 under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<FragmentCourseWare2Binding>inflateInternal(inflater, R.layout.fragment_course_ware2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseWare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseWare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<FragmentCourseWare2Binding>inflateInternal(inflater, R.layout.fragment_course_ware2, null, false, component);
  }

  public static FragmentCourseWare2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseWare2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_course_ware2.
    return (FragmentCourseWare2Binding)bind(component, view, R.layout.fragment_course_ware2);
  }
}
