/*
 * Gives typed access to the nine views of the activity_ordinary_task_result_comment_layout layout
 * and holds its OrdinaryTaskResultCommentViewControl view model. The static inflate and bind
 * overloads all tie to that one layout id. The non-deprecated ones pass DataBindingUtil's default
 * component on to the deprecated versions, which take the component as a plain Object and call
 * ViewDataBinding. Subclasses must implement setViewModel to store the model and refresh the bound
 * views.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl;
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityOrdinaryTaskResultCommentLayoutBinding extends ViewDataBinding {
  /**
   * Each final view reference is set once in the constructor and never reassigned.
   */
  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecordLayout recordLayout;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final TextView txtvCommit;

  @NonNull
  public final TextView txtvStuName;

  @NonNull
  public final VoiceLinearLayout2 voiceView;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setViewModel; null until a model is set, which is what getViewModel
   * returns before then.
   */
  @Bindable
  protected OrdinaryTaskResultCommentViewControl mViewModel;

  /**
   * The nine view arguments must come in this exact order, since each one is assigned to the field
   * of the same name.
   */
  protected ActivityOrdinaryTaskResultCommentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgHeader, ImageView imgReturn,
      NestedScrollView nestedScrollView, RecordLayout recordLayout, RelativeLayout relativeLayout7,
      TextView txtvCommit, TextView txtvStuName, VoiceLinearLayout2 voiceView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.imgReturn = imgReturn;
    this.nestedScrollView = nestedScrollView;
    this.recordLayout = recordLayout;
    this.relativeLayout7 = relativeLayout7;
    this.txtvCommit = txtvCommit;
    this.txtvStuName = txtvStuName;
    this.voiceView = voiceView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable OrdinaryTaskResultCommentViewControl viewModel);

  @Nullable
  public OrdinaryTaskResultCommentViewControl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrdinaryTaskResultCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityOrdinaryTaskResultCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal, so no cast is needed.
    return ViewDataBinding.<ActivityOrdinaryTaskResultCommentLayoutBinding>inflateInternal(inflater, R.layout.activity_ordinary_task_result_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrdinaryTaskResultCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result has no layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityOrdinaryTaskResultCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach flag mean the new view is neither added to a parent nor given
    // parent layout parameters.
    return ViewDataBinding.<ActivityOrdinaryTaskResultCommentLayoutBinding>inflateInternal(inflater, R.layout.activity_ordinary_task_result_comment_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout, or the lookup by layout id cannot yield this binding
   * type.
   */
  public static ActivityOrdinaryTaskResultCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityOrdinaryTaskResultCommentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind returning the binding registered for this layout id.
    return (ActivityOrdinaryTaskResultCommentLayoutBinding)bind(component, view, R.layout.activity_ordinary_task_result_comment_layout);
  }
}
