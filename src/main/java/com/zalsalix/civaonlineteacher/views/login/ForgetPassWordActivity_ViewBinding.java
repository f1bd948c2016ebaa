/*
 * Connects ForgetPassWordActivity's annotated fields and its click handler to real views. The
 * constructor looks up each id under the source view, casts the result into the matching field,
 * and for clickable ids installs a DebouncingOnClickListener that forwards to onViewClicked,
 * keeping each such view in a field. unbind undoes this in reverse: it clears the activity's
 * fields, removes the listeners and drops the stored views, and it throws if called a second time.
 */
package com.zalsalix.civaonlineteacher.views.login;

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
  /**
   * Held until unbind; null afterwards is what marks the binding as already cleared.
   */
  private ForgetPassWordActivity target;

  /**
   * Each view field keeps one clickable view only so unbind can remove its listener; the two
   * custom-address save buttons have only such a field and no field in the activity.
   */
  private View view2131296348;

  private View view2131297822;

  private View view2131296413;

  private View view2131297644;

  private View view2131296612;

  private View view2131297520;

  private View view2131296694;

  private View view2131297896;

  private View view2131297521;

  private View view2131296429;

  private View view2131296430;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Using the window's decor view as the root means the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout,
    // naming both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // castView checks the type and fails with a message naming the field if the view is not an
    // ImageView.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296348 = view;
    // ButterKnife's debouncing listener accepts one click and ignores the rest until the main
    // thread has run once, across all such listeners, so a double tap on for example
    // btn_get_verify reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field, with no click handler, are found and cast in one step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.xialaIv = Utils.findRequiredViewAsType(source, R.id.xiala_iv, "field 'xialaIv'", ImageView.class);
    target.actvUserName = Utils.findRequiredViewAsType(source, R.id.actv_user_name, "field 'actvUserName'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'onViewClicked'");
    target.btnGetVerify = Utils.castView(view, R.id.btn_get_verify, "field 'btnGetVerify'", TextView.class);
    view2131296413 = view;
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
    view = Utils.findRequiredView(source, R.id.relsease, "field 'mRelsease' and method 'onViewClicked'");
    target.mRelsease = Utils.castView(view, R.id.relsease, "field 'mRelsease'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug, "field 'mDebug' and method 'onViewClicked'");
    target.mDebug = Utils.castView(view, R.id.debug, "field 'mDebug'", TextView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre, "field 'mPre' and method 'onViewClicked'");
    target.mPre = Utils.castView(view, R.id.pre, "field 'mPre'", TextView.class);
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spare_test, "field 'mTest' and method 'onViewClicked'");
    target.mTest = Utils.castView(view, R.id.spare_test, "field 'mTest'", TextView.class);
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre8, "field 'mPre8' and method 'onViewClicked'");
    target.mPre8 = Utils.castView(view, R.id.pre8, "field 'mPre8'", TextView.class);
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etApi = Utils.findRequiredViewAsType(source, R.id.edt_custom_api, "field 'etApi'", EditText.class);
    target.etApiNew = Utils.findRequiredViewAsType(source, R.id.edt_custom_api_new, "field 'etApiNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit, "field 'mExit' and method 'onViewClicked'");
    target.mExit = Utils.castView(view, R.id.exit, "field 'mExit'", TextView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here, so the view is kept just to allow unbinding.
    view = Utils.findRequiredView(source, R.id.btn_save_custom_api, "method 'onViewClicked'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_custom_api_new, "method 'onViewClicked'");
    view2131296430 = view;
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
    // A local copy is taken because the field is nulled next, and the lines below still need to
    // reach the activity.
    ForgetPassWordActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so code reading them after
    // unbind gets null.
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
    target.mTest = null;
    target.mPre8 = null;
    target.etApi = null;
    target.etApiNew = null;
    target.mExit = null;

    // Removing each listener breaks the link from the view back to target held by the anonymous
    // listener; the stored view is then released.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
