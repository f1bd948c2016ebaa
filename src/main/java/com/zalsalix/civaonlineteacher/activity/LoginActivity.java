/*
 * Collects a phone number, a user name and a password, and signs the user in with them. initView
 * restores the last phone or name from stored preferences and attaches listeners. Each
 * 11-character phone entry runs showDropDown, whose result is stored in userNames and decides
 * whether the name field is filled directly or given a list adapter. The login click checks the
 * fields in a fixed order and only then calls login. On success, login stores the token, the ids,
 * the school data and the entered phone and name, opens MainActivity and finishes this screen.
 */
package com.zalsalix.civaonlineteacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.cclib.utils.ToastUtils;
import com.zalsalix.civaonlineteacher.MainActivity;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.MyClassListBean;
import com.zalsalix.civaonlineteacher.bean.QueryUserName;
import com.zalsalix.civaonlineteacher.net.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.logo)
    TextView logo;
    @BindView(R.id.phone_num_et)
    TextInputEditText phoneNumEt;
    @BindView(R.id.phone_til)
    TextInputLayout phoneTil;
    @BindView(R.id.nick_name_et)
    AutoCompleteTextView nickNameEt;
    @BindView(R.id.nick_til)
    TextInputLayout nickTil;
    @BindView(R.id.password_et)
    TextInputEditText passwordEt;
    @BindView(R.id.password_til)
    TextInputLayout passwordTil;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Set only when a lookup returns two or more names, and set back to null when exactly one
     * comes back.
     */
    private UserNameAdapter userNameAdapter;
    /**
     * Result of the latest name lookup, starting as an empty list. The name field's click listener
     * checks its size to choose between reopening the list and querying again.
     */
    private List<QueryUserName> userNames;

    @Override
    protected void initView() {
        userNames = new ArrayList<>();
        String phone = getMApp().getSpUtils().getString("phone");
        String username = getMApp().getSpUtils().getString("username");
        // The phone takes priority: if both values were stored, only the phone field is filled.
        // The watcher is attached after this, so restoring a phone does not start a lookup.
        if (!phone.isEmpty()) {
            phoneNumEt.setText(phone);
        } else if (!username.isEmpty()) {
            nickNameEt.setText(username);
        }

        // setDropDownHeight takes pixels, so the list's on-screen size varies with screen density.
        nickNameEt.setDropDownHeight(432);
        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup runs only at exactly 11 characters. Any other length, such as deleting
                // one digit to reach 10, clears the name so a name from an earlier number is not
                // left behind.
                if (s.length() == 11) {
                    showDropDown(s.toString());
                } else nickNameEt.setText("");

            }
        });
        // With two or more cached names the list simply reopens. After a single-match or empty
        // result (size 1 or 0), a non-empty phone of any length triggers a new query.
        nickNameEt.setOnClickListener(v -> {
            if (userNames != null && userNames.size() > 1) {
                nickNameEt.showDropDown();
            } else if (!phoneNumEt.getText().toString().isEmpty()) {
                showDropDown(phoneNumEt.getText().toString());

            }

        });

    }

    /**
     * Queries the user names registered for a mobile number. No loading indicator is shown, and
     * failures go to CommonsSubscriber's default error handling.
     */
    private void showDropDown(String userMobile) {
        RequestBody body = new RequestBody();
        body.setUserMobile(userMobile);
        getApi()
                .queryUnameList(body)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<List<QueryUserName>>() {
                    @Override
                    protected void onSuccess(List<QueryUserName> t) {
                        userNames = t;
                        // Three outcomes: none shows a toast, one fills the name field directly,
                        // and several fill an adapter and open the list.
                        if (t.size() == 0) {
                            Toast.makeText(LoginActivity.this, "该手机号未查询到用户", Toast.LENGTH_SHORT).show();
                        } else if (t.size() == 1) {
                            nickNameEt.setText(t.get(0).getName());
                            userNameAdapter = null;
                        } else {
                            userNameAdapter = new UserNameAdapter(LoginActivity.this, R.layout.item_login_user_name, t);
                            nickNameEt.setAdapter(userNameAdapter);
                            nickNameEt.showDropDown();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through LoginActivity_ViewBinding, and the view fields and the click method
        // stay unwired until it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Checks run in this order: name, phone present, phone exactly 11 characters, password. The
     * first failure shows a toast and returns without a request, so a name with a 10-digit phone
     * stops at the length check.
     */
    @OnClick({R.id.tv_forget_password, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case R.id.btn_login:
                String phone = phoneNumEt.getText().toString();
                String nickName = nickNameEt.getText().toString();
                String password = passwordEt.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.show(this, "请填写昵称", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "手机号不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.show(this, "手机号有误", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "密码不能为空", Toast.LENGTH_SHORT);
                    return;
                }

                login(phone, nickName, password);
                break;
        }
    }

    private void login(String phone, String nickName, String password) {
        // Paired with dimssLoading in both the success and the error callback, so the indicator is
        // hidden whichever way the request ends.
        showLoading();
        RequestBody body = new RequestBody();
        body.setUserMobile(phone);
        body.setUserName(nickName);
        body.setPassword(password);
        body.setContent(body);

        getMApp().getApi()
                .middleLogin(body)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<MyClassListBean>() {
                    @Override
                    protected void onSuccess(MyClassListBean t) {
                        dimssLoading();
                        // The bundle is never filled, so MainActivity receives no extras from
                        // here.
                        Bundle bundle = new Bundle();
                        getMApp().getSpUtils().putString("token", t.getToken());
                        getMApp().getSpUtils().putString("ccuserid", t.getCCUserId());
                        // Phone and name are read from the fields when the response arrives, not
                        // taken from the method arguments. These are the values initView restores
                        // on the next launch.
                        getMApp().getSpUtils().putString("phone", phoneNumEt.getText().toString());
                        getMApp().getSpUtils().putString("username", nickNameEt.getText().toString());
                        getMApp().getSpUtils().putString("schoolid", t.getSchoolId());
                        getMApp().getSpUtils().putString("schoolname", t.getSchoolName());
                        IntentUtils.startActivity(LoginActivity.this, MainActivity.class, bundle);
                        // Finishing removes the login screen from the back stack, so Back from
                        // MainActivity does not return here.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimssLoading();
                    }
                });
    }


    /**
     * An inner class, so its rows can write straight into nickNameEt.
     */
    class UserNameAdapter extends ArrayAdapter<QueryUserName> {

        private LayoutInflater mInflater;
        private List<QueryUserName> queryUserNames;

        public UserNameAdapter(@NonNull Context context, int resourceId, @NonNull List<QueryUserName> objects) {
            super(context, resourceId, objects);
            queryUserNames = objects;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Count and items come from its own list field rather than ArrayAdapter's storage, so
            // setQueryUserNames can swap the data.
            return queryUserNames.size();
        }

        @Nullable
        @Override
        public QueryUserName getItem(int position) {
            return queryUserNames.get(position);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder;
            // Row views are reused: a new row is inflated and its holder stored as the tag, and a
            // recycled row just gets its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_login_user_name, null);
                holder.userNameTv = (TextView) convertView.findViewById(R.id.user_name_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.userNameTv.setText(queryUserNames.get(position).getName());
            // The listener is set on every bind because a recycled row may now show a different
            // position.
            holder.userNameTv.setOnClickListener(v -> nickNameEt.setText(queryUserNames.get(position).getName()));
            return convertView;
        }

        /**
         * Replaces the list the adapter reads from and asks the list to redraw.
         */
        public void setQueryUserNames(List<QueryUserName> queryUserNames) {
            this.queryUserNames = queryUserNames;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView userNameTv;
        }
    }

}
