/*
 * Declares the typed view handles and the view-model slot for the activity_course_detail layout,
 * along with static entry points that either inflate that layout or attach to a view already
 * inflated from it. Every inflate and bind path ends in the ViewDataBinding helpers with
 * R.layout.activity_course_detail. The result is cast to this abstract type, whose concrete
 * subclass fills the fields and implements setViewModel.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bgBottomView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusView;

  /**
   * This is a binding of an included layout, not a plain view. The constructor passes it to
   * setContainedBinding so that it is treated as a child of this binding.
   */
  @NonNull
  public final LayoutCourseItemBinding topLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout videoParent;

  /**
   * Backing field for getViewModel and may be null. The subclass's setViewModel writes it and
   * marks the bindings dirty in the same call.
   */
  @Bindable
  protected CourseDetailModel mViewModel;

  /**
   * Stores views that the subclass has already located. _localFieldCount sizes the base class's
   * table of observed fields, one slot per LiveData or child binding it watches.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View bgBottomView, CheckBox cbAll, Group contentGroup, View divider,
      ImageView ivBack, View statusView, LayoutCourseItemBinding topLayout, TextView tvAll,
      TextView tvDownload, TextView tvTitle, RelativeLayout videoParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bgBottomView = bgBottomView;
    this.cbAll = cbAll;
    this.contentGroup = contentGroup;
    this.divider = divider;
    this.ivBack = ivBack;
    this.statusView = statusView;
    this.topLayout = topLayout;
    // Registers the included binding as a child. The subclass still forwards invalidation, the
    // lifecycle owner and pending execution to it explicitly.
    setContainedBinding(this.topLayout);
    this.tvAll = tvAll;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
    this.videoParent = videoParent;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once, so
   * views reflect the model only after the next binding pass.
   */
  public abstract void setViewModel(@Nullable CourseDetailModel viewModel);

  @Nullable
  public CourseDetailModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, the root only
   * supplies layout parameters for the inflated view.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityCourseDetailBinding) ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityCourseDetailBinding) ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from activity_course_detail. The layout id passed along
   * lets the base class choose the matching implementation.
   */
  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCourseDetailBinding)bind(bindingComponent, view, R.layout.activity_course_detail);
  }
}
