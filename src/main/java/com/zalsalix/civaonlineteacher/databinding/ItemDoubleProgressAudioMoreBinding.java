/*
 * Typed binding for the item_double_progress_audio_more layout: it exposes the round container,
 * the audio view, the name and description texts and the top and bottom line views, holds the
 * bound DoubleProgressItemAudioMoreViewControl, and offers static inflate and bind entry points.
 * The non-deprecated entry points supply DataBindingUtil's default component and delegate to the
 * Object-typed overloads, which pass the layout id to ViewDataBinding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem.DoubleProgressItemAudioMoreViewControl;
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout3;

public abstract class ItemDoubleProgressAudioMoreBinding extends ViewDataBinding {
  /**
   * All six view references are final and are assigned once from the subclass's resolved bindings
   * array.
   */
  @NonNull
  public final RelativeLayout rlRound;

  @NonNull
  public final VoiceLinearLayout3 rvAudio;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * vLineBottom and vLineTop are typed TextView; the subclass feeds both the same list size and
   * position, with a different last argument.
   */
  @NonNull
  public final TextView vLineBottom;

  @NonNull
  public final TextView vLineTop;

  /**
   * Holds the last view model passed to the subclass setter; read back through getItemViewModel.
   */
  @Bindable
  protected DoubleProgressItemAudioMoreViewControl mItemViewModel;

  protected ItemDoubleProgressAudioMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlRound, VoiceLinearLayout3 rvAudio,
      TextView tvDescription, TextView tvName, TextView vLineBottom, TextView vLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRound = rlRound;
    this.rvAudio = rvAudio;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  /**
   * Implementations must store the value in mItemViewModel and schedule a rebind, since
   * getItemViewModel reads the field directly.
   */
  public abstract void setItemViewModel(@Nullable DoubleProgressItemAudioMoreViewControl itemViewModel);

  @Nullable
  public DoubleProgressItemAudioMoreViewControl getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemDoubleProgressAudioMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDoubleProgressAudioMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoubleProgressAudioMoreBinding>inflateInternal(inflater, R.layout.item_double_progress_audio_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleProgressAudioMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDoubleProgressAudioMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: no container layout parameters and no attaching.
    return ViewDataBinding.<ItemDoubleProgressAudioMoreBinding>inflateInternal(inflater, R.layout.item_double_progress_audio_more, null, false, component);
  }

  public static ItemDoubleProgressAudioMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDoubleProgressAudioMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from item_double_progress_audio_more; the cast narrows
    // ViewDataBinding's result to this type.
    return (ItemDoubleProgressAudioMoreBinding)bind(component, view, R.layout.item_double_progress_audio_more);
  }
}
