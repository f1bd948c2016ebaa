/*
 * Holds the views of the activity_double_prepare layout for a PrepareLessonMainViewControl. Nine
 * views are kept as final fields set once by the constructor, and setViewModel is left to a
 * subclass. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding, using the default component unless one is given.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.PrepareLessonMainViewControl;
import com.zalsalix.civaonlineteacher.widget.calendar.view.MonthPager;

public abstract class ActivityDoublePrepareBinding extends ViewDataBinding {
  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final CoordinatorLayout contentCl;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLessonAdd;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView timetableRv;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final LinearLayout weekLl;

  @Bindable
  protected PrepareLessonMainViewControl mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observed fields the
   * subclass may register.
   */
  protected ActivityDoublePrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonthPager calendarView, CoordinatorLayout contentCl, ImageView imgBack,
      ImageView imgLessonAdd, RelativeLayout rlTitle, RecyclerView timetableRv, TextView tvMonth,
      TextView tvTitleText, LinearLayout weekLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.contentCl = contentCl;
    this.imgBack = imgBack;
    this.imgLessonAdd = imgLessonAdd;
    this.rlTitle = rlTitle;
    this.timetableRv = timetableRv;
    this.tvMonth = tvMonth;
    this.tvTitleText = tvTitleText;
    this.weekLl = weekLl;
  }

  public abstract void setViewModel(@Nullable PrepareLessonMainViewControl viewModel);

  @Nullable
  public PrepareLessonMainViewControl getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and forwards to the deprecated overload.
   */
  @NonNull
  public static ActivityDoublePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoublePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_double_prepare into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityDoublePrepareBinding>inflateInternal(inflater, R.layout.activity_double_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoublePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoublePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityDoublePrepareBinding>inflateInternal(inflater, R.layout.activity_double_prepare, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityDoublePrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoublePrepareBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view with the given component and this layout id, then casts
    // the result to this type.
    return (ActivityDoublePrepareBinding)bind(component, view, R.layout.activity_double_prepare);
  }
}
