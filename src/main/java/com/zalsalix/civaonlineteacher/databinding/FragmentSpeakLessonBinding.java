/*
 * Declares the typed view holder for the fragment_speak_lesson layout. The layout is a video
 * screen with a TextureView, cover, playback and fullscreen icons, two cache progress views,
 * loading, error, retry and empty states, a title group and a RecyclerView list. A subclass
 * constructor passes every view in once, and each is kept in a final field next to the
 * SpeakLessonModel that the subclass binds. Each static inflate and bind method reaches
 * ViewDataBinding with the same layout id; the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakLessonModel;
import com.zalsalix.civaonlineteacher.widget.CacheProgressView;

public abstract class FragmentSpeakLessonBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final CacheProgressView cacheView;

  @NonNull
  public final CacheProgressView cacheViewF;

  @NonNull
  public final View errorBg;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as a RelativeLayout, not a RecyclerView like rvList.
   */
  @NonNull
  public final RelativeLayout rvVideo;

  /**
   * Surface for video frames; a TextureView can be moved, scaled and hidden like an ordinary view.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSpeakName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Returned by getViewModel; it stays null until a subclass assigns it.
   */
  @Bindable
  protected SpeakLessonModel mViewModel;

  /**
   * Parameters follow alphabetical field-name order and must match the subclass call exactly. Many
   * views share a type, so swapping two TextViews or ImageViews would still compile but point
   * fields at the wrong views.
   */
  protected FragmentSpeakLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMaskView, CacheProgressView cacheView, CacheProgressView cacheViewF,
      View errorBg, Group groupTitle, ImageView ivBegin, ImageView ivCover, ImageView ivEmpty,
      ImageView ivFullscreen, ImageView ivPause, ProgressBar pbLoading, RecyclerView rvList,
      RelativeLayout rvVideo, TextureView textureView, TextView tvChecking, TextView tvClear,
      TextView tvEmpty, TextView tvErrorTips, TextView tvLoading, TextView tvRetry,
      TextView tvSpeakName, TextView tvSpeed, TextView tvTime, TextView tvVideoTitle,
      ConstraintLayout videoLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMaskView = bottomMaskView;
    this.cacheView = cacheView;
    this.cacheViewF = cacheViewF;
    this.errorBg = errorBg;
    this.groupTitle = groupTitle;
    this.ivBegin = ivBegin;
    this.ivCover = ivCover;
    this.ivEmpty = ivEmpty;
    this.ivFullscreen = ivFullscreen;
    this.ivPause = ivPause;
    this.pbLoading = pbLoading;
    this.rvList = rvList;
    this.rvVideo = rvVideo;
    this.textureView = textureView;
    this.tvChecking = tvChecking;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
    this.tvErrorTips = tvErrorTips;
    this.tvLoading = tvLoading;
    this.tvRetry = tvRetry;
    this.tvSpeakName = tvSpeakName;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvVideoTitle = tvVideoTitle;
    this.videoLayout = videoLayout;
  }

  /**
   * Subclasses store the model and decide which of these views it drives.
   */
  public abstract void setViewModel(@Nullable SpeakLessonModel viewModel);

  @Nullable
  public SpeakLessonModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpeakLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeakLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller supply its own binding component instead of the
    // default.
    return ViewDataBinding.<FragmentSpeakLessonBinding>inflateInternal(inflater, R.layout.fragment_speak_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeakLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeakLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentSpeakLessonBinding>inflateInternal(inflater, R.layout.fragment_speak_lesson, null, false, component);
  }

  public static FragmentSpeakLessonBinding bind(@NonNull View view) {
    // The view must already be inflated from fragment_speak_lesson, because the result is cast to
    // this type below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeakLessonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpeakLessonBinding)bind(component, view, R.layout.fragment_speak_lesson);
  }
}
