/*
 * Binds SettingActivity's views and clicks. The constructor finds each required view under the
 * given root, stores the ones the activity declares as fields, and gives every clickable view a
 * debouncing listener that forwards to onViewClicked, which branches on the view id. References to
 * the clickable views are kept only so unbind can remove their listeners. unbind clears the
 * activity's fields and the listeners once, and throws if it is called a second time.
 */
package com.zalsalix.civaonlineteacher.views.mine;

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
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already cleared.
   */
  private SettingActivity target;

  /**
   * One reference is kept for each clickable view, including the four that have no activity field,
   * so unbind can detach every listener.
   */
  private View rlayoutUserSettingView;
  private View rlayoutCallbackView;
  private View rlayoutHelpCenterView;
  private View rlayoutAnquanCenterView;
  private View buttonView;
  private View rlayoutCheckUpdateView;
  private View rlayoutAuthorUnRegisterView;
  private View tvUserPxView;
  private View tvBView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so any view in the activity's content hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // not in the layout, so the layout and the activity must stay in step.
    view = Utils.findRequiredView(source, R.id.rlayout_userSetting, "field 'mRlayoutUserSetting' and method 'onViewClicked'");
    target.mRlayoutUserSetting = Utils.castView(view, R.id.rlayout_userSetting, "field 'mRlayoutUserSetting'", RelativeLayout.class);
    rlayoutUserSettingView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first one, so a double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_callback, "field 'mRlayoutCallback' and method 'onViewClicked'");
    target.mRlayoutCallback = Utils.castView(view, R.id.rlayout_callback, "field 'mRlayoutCallback'", RelativeLayout.class);
    rlayoutCallbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_helpCenter, "field 'mRlayoutHelpCenter' and method 'onViewClicked'");
    target.mRlayoutHelpCenter = Utils.castView(view, R.id.rlayout_helpCenter, "field 'mRlayoutHelpCenter'", RelativeLayout.class);
    rlayoutHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_anquanCenter, "field 'mRlayoutAnquanCenter' and method 'onViewClicked'");
    target.mRlayoutAnquanCenter = Utils.castView(view, R.id.rlayout_anquanCenter, "field 'mRlayoutAnquanCenter'", RelativeLayout.class);
    rlayoutAnquanCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version label gets only a field and no listener, so it has no entry in unbind's listener
    // clearing.
    target.mTxtvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.txtv_currentVersion, "field 'mTxtvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the three that follow have no field in SettingActivity; only the listener is
    // installed, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rlayout_checkUpdate, "method 'onViewClicked'");
    rlayoutCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_author_un_register, "method 'onViewClicked'");
    rlayoutAuthorUnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_px, "method 'onViewClicked'");
    tvUserPxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "method 'onViewClicked'");
    tvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mRlayoutUserSetting = null;
    target.mRlayoutCallback = null;
    target.mRlayoutHelpCenter = null;
    target.mRlayoutAnquanCenter = null;
    target.mTxtvCurrentVersion = null;
    target.mButton = null;

    // Removing each listener breaks the link from the view back to the target activity that the
    // anonymous listeners hold.
    rlayoutUserSettingView.setOnClickListener(null);
    rlayoutUserSettingView = null;
    rlayoutCallbackView.setOnClickListener(null);
    rlayoutCallbackView = null;
    rlayoutHelpCenterView.setOnClickListener(null);
    rlayoutHelpCenterView = null;
    rlayoutAnquanCenterView.setOnClickListener(null);
    rlayoutAnquanCenterView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    rlayoutCheckUpdateView.setOnClickListener(null);
    rlayoutCheckUpdateView = null;
    rlayoutAuthorUnRegisterView.setOnClickListener(null);
    rlayoutAuthorUnRegisterView = null;
    tvUserPxView.setOnClickListener(null);
    tvUserPxView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
  }
}
