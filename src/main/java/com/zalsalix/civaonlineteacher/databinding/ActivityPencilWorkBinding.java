/*
 * Declares the typed binding for the activity_pencil_work layout, holding one final reference for
 * each view the layout exposes and a bindable PencilWorkModel. A caller gets an instance in one of
 * two ways: an inflate overload builds the view tree from R.layout.activity_pencil_work, or a bind
 * overload wraps a view that is already inflated. The caller then hands the model to setViewModel,
 * whose body lives in a concrete subclass. Every view field is set once in the constructor and is
 * final, so a binding stays tied to the single view tree it was built from.
 */
package com.zalsalix.civaonlineteacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public abstract class ActivityPencilWorkBinding extends ViewDataBinding {
  /**
   * Annotated non-null: the subclass passes in a view for every field, so callers may use these
   * fields without a null check.
   */
  @NonNull
  public final TextView audioDesc;

  /**
   * This field and the other Group fields are constraint-layout Groups, so one visibility change
   * on a Group applies to every view it references.
   */
  @NonNull
  public final Group audioGroup;

  @NonNull
  public final View audioHolder;

  @NonNull
  public final View audioView;

  @NonNull
  public final TextView chooseStudent;

  @NonNull
  public final View chooseView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View endView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPencil;

  @NonNull
  public final EditText etPreview;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final Group groupOptional;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView ivAudioDel;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPicDel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRemarkDel;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoAdd;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final View needView;

  @NonNull
  public final View optionalView;

  @NonNull
  public final TextView picDesc;

  @NonNull
  public final Group picGroup;

  @NonNull
  public final View picHolder;

  @NonNull
  public final View picView;

  @NonNull
  public final RecordLayout recordLayout;

  @NonNull
  public final TextView releaseTime;

  @NonNull
  public final View releaseView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final Group remarkGroup;

  @NonNull
  public final View remarkHolder;

  @NonNull
  public final View remarkView;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final CommonTileView titleView;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvPencil;

  @NonNull
  public final TextView tvPencilNum;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPreviewNum;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkNum;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final Group videoGroup;

  @NonNull
  public final View videoHolder;

  @NonNull
  public final View videoView;

  @Bindable
  protected PencilWorkModel mViewModel;

  /**
   * The parameter order must match the argument order in the concrete subclass's super call,
   * because each value is taken purely by position; swapping two views of the same type would
   * compile but bind the wrong widgets.
   */
  protected ActivityPencilWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioDesc, Group audioGroup, View audioHolder, View audioView,
      TextView chooseStudent, View chooseView, View divider, TextView endTime, View endView,
      EditText etContent, EditText etPencil, EditText etPreview, EditText etRemark,
      FrameLayout flVideo, Group groupOptional, View holder, ImageView ivAudioDel,
      ImageView ivDel, ImageView ivPicDel, ImageView ivPlay, ImageView ivRemarkDel,
      ImageView ivVideo, ImageView ivVideoAdd, ImageView ivVideoDel, View needView,
      View optionalView, TextView picDesc, Group picGroup, View picHolder, View picView,
      RecordLayout recordLayout, TextView releaseTime, View releaseView, TextView remark,
      Group remarkGroup, View remarkHolder, View remarkView, RecyclerView rvAudio,
      RecyclerView rvPic, CommonTileView titleView, TextView tvAudio, TextView tvBottomTips,
      TextView tvClass, TextView tvConfirm, TextView tvContent, TextView tvContentNum,
      TextView tvEndTime, TextView tvOptional, TextView tvPencil, TextView tvPencilNum,
      TextView tvPic, TextView tvPreview, TextView tvPreviewNum, TextView tvReleaseTime,
      TextView tvRemark, TextView tvRemarkNum, TextView tvTemplate, TextView tvTips,
      TextView tvVideo, TextView videoDesc, Group videoGroup, View videoHolder, View videoView) {
    // _localFieldCount tells the base class how many observable fields the subclass watches, so it
    // can size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioDesc = audioDesc;
    this.audioGroup = audioGroup;
    this.audioHolder = audioHolder;
    this.audioView = audioView;
    this.chooseStudent = chooseStudent;
    this.chooseView = chooseView;
    this.divider = divider;
    this.endTime = endTime;
    this.endView = endView;
    this.etContent = etContent;
    this.etPencil = etPencil;
    this.etPreview = etPreview;
    this.etRemark = etRemark;
    this.flVideo = flVideo;
    this.groupOptional = groupOptional;
    this.holder = holder;
    this.ivAudioDel = ivAudioDel;
    this.ivDel = ivDel;
    this.ivPicDel = ivPicDel;
    this.ivPlay = ivPlay;
    this.ivRemarkDel = ivRemarkDel;
    this.ivVideo = ivVideo;
    this.ivVideoAdd = ivVideoAdd;
    this.ivVideoDel = ivVideoDel;
    this.needView = needView;
    this.optionalView = optionalView;
    this.picDesc = picDesc;
    this.picGroup = picGroup;
    this.picHolder = picHolder;
    this.picView = picView;
    this.recordLayout = recordLayout;
    this.releaseTime = releaseTime;
    this.releaseView = releaseView;
    this.remark = remark;
    this.remarkGroup = remarkGroup;
    this.remarkHolder = remarkHolder;
    this.remarkView = remarkView;
    this.rvAudio = rvAudio;
    this.rvPic = rvPic;
    this.titleView = titleView;
    this.tvAudio = tvAudio;
    this.tvBottomTips = tvBottomTips;
    this.tvClass = tvClass;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvContentNum = tvContentNum;
    this.tvEndTime = tvEndTime;
    this.tvOptional = tvOptional;
    this.tvPencil = tvPencil;
    this.tvPencilNum = tvPencilNum;
    this.tvPic = tvPic;
    this.tvPreview = tvPreview;
    this.tvPreviewNum = tvPreviewNum;
    this.tvReleaseTime = tvReleaseTime;
    this.tvRemark = tvRemark;
    this.tvRemarkNum = tvRemarkNum;
    this.tvTemplate = tvTemplate;
    this.tvTips = tvTips;
    this.tvVideo = tvVideo;
    this.videoDesc = videoDesc;
    this.videoGroup = videoGroup;
    this.videoHolder = videoHolder;
    this.videoView = videoView;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mViewModel, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PencilWorkModel viewModel);

  @Nullable
  public PencilWorkModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has registered one.
   */
  @NonNull
  public static ActivityPencilWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root is used only to build the layout parameters of the inflated
   * root, and the returned binding's root is not added to it.
   */
  @Deprecated
  @NonNull
  public static ActivityPencilWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPencilWorkBinding>inflateInternal(inflater, R.layout.activity_pencil_work, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the layout's root element are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityPencilWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPencilWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and attachToRoot false mirrors the overload above; the returned root
    // view is detached.
    return ViewDataBinding.<ActivityPencilWorkBinding>inflateInternal(inflater, R.layout.activity_pencil_work, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_pencil_work layout, because the lookup is
   * keyed on that layout id.
   */
  public static ActivityPencilWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPencilWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityPencilWorkBinding)bind(component, view, R.layout.activity_pencil_work);
  }
}
