/*
 * Connects LoginActivity's annotated fields to views in its window and routes their clicks. The
 * constructor looks up each view by id and assigns it to the matching field. On the
 * forgot-password text and the login button it installs a DebouncingOnClickListener that forwards
 * to onViewClicked, and it keeps both views so unbind can detach their listeners. unbind nulls
 * every field and may run only once per binding.
 */
package com.zalsalix.civaonlineteacher.views.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.civaonlineteacher.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    /**
     * Kept only so unbind can remove the forgot-password view's click listener; the next field
     * does the same for the login button.
     */
    private View view2131298293;
    private View view2131296416;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no explicit source, lookups search the activity's decor view, that is, its whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", TextView.class);
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", AppCompatEditText.class);
        target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nickNameEt'", AutoCompleteTextView.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        view2131298293 = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, which keeps a
        // fast double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296416 = view;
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
        LoginActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.phoneNumEt = null;
        target.nickNameEt = null;
        target.passwordEt = null;
        target.tvForgetPassword = null;
        target.btnLogin = null;

        view2131298293.setOnClickListener(null);
        view2131298293 = null;
        view2131296416.setOnClickListener(null);
        view2131296416 = null;
    }
}
