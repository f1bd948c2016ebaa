/*
 * Binds the activity_pen_task_result_comment_layout to a PenTaskResultCommentViewControl view
 * model through Android data binding. The abstract class holds final references to the layout's
 * views, among them a radio group of four options, a recording widget and two voice layouts, while
 * a concrete subclass implements setViewModel. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout resource. The
 * constructor registers no contained binding.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl;
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPenTaskResultCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton radioA;

  @NonNull
  public final RadioButton radioB;

  @NonNull
  public final RadioButton radioC;

  @NonNull
  public final RadioButton radioD;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecordLayout recordLayout;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final TextView txtvCommit;

  @NonNull
  public final TextView txtvStuName;

  @NonNull
  public final VoiceLinearLayout2 voiceLayout;

  @NonNull
  public final VoiceLinearLayout2 voiceView;

  /**
   * Written through setViewModel in the subclass; stays null until a view model is set.
   */
  @Bindable
  protected PenTaskResultCommentViewControl mViewModel;

  protected ActivityPenTaskResultCommentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgHeader, ImageView imgReturn,
      NestedScrollView nestedScrollView, RadioButton radioA, RadioButton radioB, RadioButton radioC,
      RadioButton radioD, RadioGroup radioGroup, RecordLayout recordLayout,
      RelativeLayout relativeLayout7, TextView txtvCommit, TextView txtvStuName,
      VoiceLinearLayout2 voiceLayout, VoiceLinearLayout2 voiceView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.imgReturn = imgReturn;
    this.nestedScrollView = nestedScrollView;
    this.radioA = radioA;
    this.radioB = radioB;
    this.radioC = radioC;
    this.radioD = radioD;
    this.radioGroup = radioGroup;
    this.recordLayout = recordLayout;
    this.relativeLayout7 = relativeLayout7;
    this.txtvCommit = txtvCommit;
    this.txtvStuName = txtvStuName;
    this.voiceLayout = voiceLayout;
    this.voiceView = voiceView;
  }

  /**
   * Abstract here, so a concrete binding must supply how the view model is stored and rebound.
   */
  public abstract void setViewModel(@Nullable PenTaskResultCommentViewControl viewModel);

  @Nullable
  public PenTaskResultCommentViewControl getViewModel() {
    // Returns whatever was last stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static ActivityPenTaskResultCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPenTaskResultCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Marked deprecated, yet the other inflate overload routes here; inflation goes through
    // inflateInternal with this layout's id.
    return ViewDataBinding.<ActivityPenTaskResultCommentLayoutBinding>inflateInternal(inflater, R.layout.activity_pen_task_result_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPenTaskResultCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root receives no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPenTaskResultCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPenTaskResultCommentLayoutBinding>inflateInternal(inflater, R.layout.activity_pen_task_result_comment_layout, null, false, component);
  }

  public static ActivityPenTaskResultCommentLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPenTaskResultCommentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's binding type.
    return (ActivityPenTaskResultCommentLayoutBinding)bind(component, view, R.layout.activity_pen_task_result_comment_layout);
  }
}
