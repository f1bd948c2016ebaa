/*
 * Wires ForgetPassWordActivity's fields to views found under a root view, by default the window's
 * decor view. Clicks on the back, save, code and server-switch views go to target.onViewClicked,
 * which tells them apart by id. Each lookup is required, so a missing id fails with an error
 * naming the field. Views that received a listener are kept in fields so unbind can detach them.
 * unbind also nulls every bound field and may be called only once.
 */
package com.zalsalix.civaonlineteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  /**
   * Each of these holds the view that got a click listener, not the listener; unbind uses them to
   * remove the listeners again.
   */
  private View backIvClickListener;
  private View saveTvClickListener;
  private View btnGetVerifyClickListener;
  private View relseaseClickListener;
  private View debugClickListener;
  private View preClickListener;
  private View exitClickListener;
  private View main_debugClickListener;
  private View spare_debugClickListener;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Single-argument form for an activity: it searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are found first and cast in a second step, because the untyped
    // view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickListener = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling doClick,
    // which forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.xialaIv = Utils.findRequiredViewAsType(source, R.id.xiala_iv, "field 'xialaIv'", ImageView.class);
    target.actvUserName = Utils.findRequiredViewAsType(source, R.id.actv_user_name, "field 'actvUserName'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'onViewClicked'");
    target.btnGetVerify = Utils.castView(view, R.id.btn_get_verify, "field 'btnGetVerify'", TextView.class);
    btnGetVerifyClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verfy, "field 'etVerify'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.mSuperTools = Utils.findRequiredViewAsType(source, R.id.superTools, "field 'mSuperTools'", RelativeLayout.class);
    target.llayout_toolsMode = Utils.findRequiredViewAsType(source, R.id.llayout_toolsMode, "field 'llayout_toolsMode'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPhoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'mPhoneRl'", RelativeLayout.class);
    target.mUserNameRl = Utils.findRequiredViewAsType(source, R.id.user_name_rl, "field 'mUserNameRl'", RelativeLayout.class);
    target.mVerifyRl = Utils.findRequiredViewAsType(source, R.id.verify_rl, "field 'mVerifyRl'", RelativeLayout.class);
    target.mPasswordRl = Utils.findRequiredViewAsType(source, R.id.password_rl, "field 'mPasswordRl'", RelativeLayout.class);
    // The server-switch panel buttons follow the same pattern and all share the one onViewClicked
    // handler; they are bound even while the panel is hidden.
    view = Utils.findRequiredView(source, R.id.relsease, "field 'mRelsease' and method 'onViewClicked'");
    target.mRelsease = Utils.castView(view, R.id.relsease, "field 'mRelsease'", TextView.class);
    relseaseClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug, "field 'mDebug' and method 'onViewClicked'");
    target.mDebug = Utils.castView(view, R.id.debug, "field 'mDebug'", TextView.class);
    debugClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre, "field 'mPre' and method 'onViewClicked'");
    target.mPre = Utils.castView(view, R.id.pre, "field 'mPre'", TextView.class);
    preClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'mExit' and method 'onViewClicked'");
    target.mExit = Utils.castView(view, R.id.exit, "field 'mExit'", TextView.class);
    exitClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_debug, "field 'mMainDebug' and method 'onViewClicked'");
    target.mMainDebug = Utils.castView(view, R.id.main_debug, "field 'mMainDebug'", TextView.class);
    main_debugClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spare_debug, "field 'mSpareDebug' and method 'onViewClicked'");
    target.mSpareDebug = Utils.castView(view, R.id.spare_debug, "field 'mSpareDebug'", TextView.class);
    spare_debugClickListener = view;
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
    ForgetPassWordActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.backIv = null;
    target.saveTv = null;
    target.toolBar = null;
    target.etPhone = null;
    target.xialaIv = null;
    target.actvUserName = null;
    target.btnGetVerify = null;
    target.etVerify = null;
    target.etPassword = null;
    target.mSuperTools = null;
    target.llayout_toolsMode = null;
    target.mTitleTv = null;
    target.mPhoneRl = null;
    target.mUserNameRl = null;
    target.mVerifyRl = null;
    target.mPasswordRl = null;
    target.mRelsease = null;
    target.mDebug = null;
    target.mPre = null;
    target.mExit = null;
    target.mMainDebug = null;
    target.mSpareDebug = null;

    // Each anonymous listener captures target, so removing it from its view releases that
    // reference too; the stored view fields are then cleared as well.
    backIvClickListener.setOnClickListener(null);
    backIvClickListener = null;
    saveTvClickListener.setOnClickListener(null);
    saveTvClickListener = null;
    btnGetVerifyClickListener.setOnClickListener(null);
    btnGetVerifyClickListener = null;
    relseaseClickListener.setOnClickListener(null);
    relseaseClickListener = null;
    debugClickListener.setOnClickListener(null);
    debugClickListener = null;
    preClickListener.setOnClickListener(null);
    preClickListener = null;
    exitClickListener.setOnClickListener(null);
    exitClickListener = null;
    main_debugClickListener.setOnClickListener(null);
    main_debugClickListener = null;
    spare_debugClickListener.setOnClickListener(null);
    spare_debugClickListener = null;
  }
}
