/*
 * Declares the views of the item_new_msg row, a head image plus date, count and title texts,
 * together with the NewMsgItemControl that feeds them. Static factories inflate that layout or
 * bind an existing view of it. Each factory hands the layout id to the data binding runtime, which
 * returns the concrete subclass; the non-deprecated ones use DataBindingUtil's default component.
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
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.NewMsgItemControl;

public abstract class ItemNewMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDate;

  /**
   * tvNum is exposed like the other views, so callers can reach it directly through the binding.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Readable through getItemModel; assigned only by implementations of setItemModel.
   */
  @Bindable
  protected NewMsgItemControl mItemModel;

  /**
   * Stores the four views the subclass located in the inflated layout.
   */
  protected ItemNewMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvDate, TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemModel(@Nullable NewMsgItemControl itemModel);

  @Nullable
  public NewMsgItemControl getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMsgBinding>inflateInternal(inflater, R.layout.item_new_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemNewMsgBinding>inflateInternal(inflater, R.layout.item_new_msg, null, false, component);
  }

  public static ItemNewMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_new_msg.
    return (ItemNewMsgBinding)bind(component, view, R.layout.item_new_msg);
  }
}
