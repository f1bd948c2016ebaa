/*
 * Generated ButterKnife binding for SettingActivity: the constructor looks up seven views by id,
 * assigns six of them to the activity's annotated fields and makes six clickable, and unbind
 * clears fields and listeners again. The update-check row is clickable but has no field, and the
 * version text has a field but no click handler. Every click goes to the single onViewClicked
 * method through DebouncingOnClickListener, which drops a repeat click arriving before the earlier
 * one has been handled. A missing id makes the lookup fail at once, with a message naming the
 * field or method it was needed for.
 */
package com.zalsalix.civaonlineteacher.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as spent.
   */
  private SettingActivity target;

  /**
   * Click views are kept only so that unbind can detach each listener.
   */
  private View userSettingClickView;
  private View callbackClickView;
  private View helpCenterClickView;
  private View anquanCenterClickView;
  private View buttonClickView;
  private View checkUpdateClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text appears only in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlayout_userSetting, "field 'mRlayoutUserSetting' and method 'onViewClicked'");
    target.mRlayoutUserSetting = Utils.castView(view, R.id.rlayout_userSetting, "field 'mRlayoutUserSetting'", RelativeLayout.class);
    userSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_callback, "field 'mRlayoutCallback' and method 'onViewClicked'");
    target.mRlayoutCallback = Utils.castView(view, R.id.rlayout_callback, "field 'mRlayoutCallback'", RelativeLayout.class);
    callbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_helpCenter, "field 'mRlayoutHelpCenter' and method 'onViewClicked'");
    target.mRlayoutHelpCenter = Utils.castView(view, R.id.rlayout_helpCenter, "field 'mRlayoutHelpCenter'", RelativeLayout.class);
    helpCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_anquanCenter, "field 'mRlayoutAnquanCenter' and method 'onViewClicked'");
    target.mRlayoutAnquanCenter = Utils.castView(view, R.id.rlayout_anquanCenter, "field 'mRlayoutAnquanCenter'", RelativeLayout.class);
    anquanCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version text has no click handler, so it is only found and cast.
    target.mTxtvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.txtv_currentVersion, "field 'mTxtvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only to receive clicks; no field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.rlayout_checkUpdate, "method 'onViewClicked'");
    checkUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlayoutUserSetting = null;
    target.mRlayoutCallback = null;
    target.mRlayoutHelpCenter = null;
    target.mRlayoutAnquanCenter = null;
    target.mTxtvCurrentVersion = null;
    target.mButton = null;

    // Removing the listeners drops their references to the activity.
    userSettingClickView.setOnClickListener(null);
    userSettingClickView = null;
    callbackClickView.setOnClickListener(null);
    callbackClickView = null;
    helpCenterClickView.setOnClickListener(null);
    helpCenterClickView = null;
    anquanCenterClickView.setOnClickListener(null);
    anquanCenterClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    checkUpdateClickView.setOnClickListener(null);
    checkUpdateClickView = null;
  }
}
