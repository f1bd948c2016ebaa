/*
 * Runs the login screen: it prefills the phone or nickname from saved preferences and looks up the
 * nicknames registered to a phone number of exactly 11 characters. It offers those names in a
 * drop-down, then validates the form and sends phone, nickname and password to the login call. The
 * lookup result is kept in userNames, and the nickname field's click handler reads it to decide
 * whether to reopen the list or query again. A successful login saves the token, user and school
 * details to preferences, opens MainActivity and finishes this screen; each resume first calls the
 * SPUtils clear methods.
 */
package com.zalsalix.civaonlineteacher.views.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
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
import com.zalsalix.cclib.utils.PreferenceUtils;
import com.zalsalix.cclib.utils.ToastUtils;
import com.zalsalix.civaonlineteacher.MainActivity;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.MyClassListBean;
import com.zalsalix.civaonlineteacher.bean.QueryUserName;
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.logo)
    TextView logo;
    @BindView(R.id.phone_num_et)
    AppCompatEditText phoneNumEt;
    @BindView(R.id.nick_name_et)
    AutoCompleteTextView nickNameEt;
    @BindView(R.id.password_et)
    AppCompatEditText passwordEt;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Latest lookup result for the entered phone. It stays an empty list until the first lookup
     * succeeds, and the nickname click handler uses its size to choose between reopening the
     * drop-down and querying again.
     */
    private List<QueryUserName> userNames;
    /**
     * Set only when a lookup returns two or more names, and reset to null when exactly one comes
     * back.
     */
    private UserNameAdapter userNameAdapter;

    @Override
    protected void initView() {
        userNames = new ArrayList<>();
        // A saved phone wins over a saved username. The text watcher is attached only after this
        // block, so prefilling the phone does not start a lookup. Clicking the nickname field
        // later does start one, because the phone field is then non-empty.
        String phone = getMApp().getSpUtils().getString("phone");
        String username = getMApp().getSpUtils().getString("username");
        if (!phone.isEmpty()) {
            phoneNumEt.setText(phone);
        } else if (!username.isEmpty()) {
            nickNameEt.setText(username);
        }
        // setDropDownHeight takes pixels, so the list height is fixed at 432 px whatever the
        // screen density.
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
                // Any length other than 11 takes the else branch, so typing a 12th character
                // clears the nickname just as deleting one does.
                if (s.length() == 11) {
                    showDropDown(s.toString());
                } else {
                    // 当手机号不够11位的时候，要清空昵称框，这个昵称是根据手机号查询到的
                    nickNameEt.setText("");
                }
            }
        });

        nickNameEt.setOnClickListener(view -> {
            // More than one stored name means the adapter from the last lookup already holds them,
            // so the list is only reopened. With zero or one name, a new query is made for any
            // non-empty phone, even one that is not 11 characters long.
            if (userNames != null && userNames.size() > 1) {
                nickNameEt.showDropDown();
            } else if (!phoneNumEt.getText().toString().isEmpty()) {
                showDropDown(phoneNumEt.getText().toString());
            }
        });

    }

    /**
     * Queries the names bound to a phone number and branches on how many come back. None shows a
     * toast, one is written straight into the nickname field, and two or more become the field's
     * adapter and the list is opened. For example, a response with 3 names builds a
     * UserNameAdapter over that list, and every outcome replaces userNames.
     */
    private void showDropDown(String mobile) {
        RequestBody body = new RequestBody();
        body.setUserMobile(mobile);
        getApi().queryUnameList(body)
            .compose(RequestUtils.handleResult())
            .subscribe(new CommonsSubscriber<List<QueryUserName>>() {
                @Override
                protected void onSuccess(List<QueryUserName> t) {
                  userNames = t;
                    if (t.size() == 0) {
                        Toast.makeText(LoginActivity.this, "该手机号未查询到用户", Toast.LENGTH_SHORT).show();
                    } else if (t.size() == 1) {
                        nickNameEt.setText(t.get(0).getName());
                        userNameAdapter = null;
                    } else {
                        userNameAdapter = new UserNameAdapter(LoginActivity.this,
                            R.layout.item_login_user_name, t);
                        nickNameEt.setAdapter(userNameAdapter);
                        nickNameEt.showDropDown();
                    }
                }
            });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobClickUpDateHelper.Companion.setMobUpDate(this, MobClickUpDateHelper.Companion.getEXTRA_70100000());
        // ButterKnife.bind creates LoginActivity_ViewBinding, which fills the @BindView fields and
        // wires onViewClicked to both clickable views.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the forgot-password screen, so these
        // clear calls happen each time this screen comes back into view.
        SPUtils.clearUserInfo();
        SPUtils.clearOtherInfo();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Checks run in order: phone present, then phone exactly 11 characters, then password present,
     * then nickname present.
     * The first failure shows a toast and leaves the switch without logging in.
     */
    @OnClick({R.id.tv_forget_password, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case R.id.btn_login:
                // A 10-character phone stops at the length check, so an empty password in the same
                // attempt goes unreported until the phone is corrected.
                String phone = phoneNumEt.getText().toString();
                String nickName = nickNameEt.getText().toString();
                String password = passwordEt.getText().toString();
//                登录
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "手机号不能为空", Toast.LENGTH_SHORT);
                    break;
                }
                if (phone.length() != 11) {
                    ToastUtils.show(this, "手机号有误", Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(password)){
                    ToastUtils.show(this, "密码不能为空", Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.show(LoginActivity.this, "请填写昵称", Toast.LENGTH_SHORT);
                    break;
                }
                // Values are sent as typed, without trimming, so spaces count toward the
                // 11-character phone length.
                login(phone, nickName, password);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a loading indicator while the credentials are sent. On success it stores the session
     * and leaves the screen; on error it only hides the indicator after CommonsSubscriber's own
     * handling.
     */
    private void login(String mobile, String userName, String password) {
        showLoading();

        RequestBody body = new RequestBody();
        body.setUserMobile(mobile);
        body.setUserName(userName);
        body.setPassword(password);
        body.setContent(body);
        getMApp().getApi().middleLogin(body)
            .compose(RequestUtils.handleResult())
            .subscribe(new CommonsSubscriber<MyClassListBean>() {
                @Override
                protected void onSuccess(MyClassListBean bean) {
                    dismissLoading();
                    Bundle bundle = new Bundle();
                    // Records the login time in milliseconds under its own preference key,
                    // separate from the SpUtils values below.
                    PreferenceUtils.setSettingLong(getApplicationContext(),
                        "online_time_login", System.currentTimeMillis());
                    mApp.getSpUtils().putString("token", bean.getToken());
                    mApp.getSpUtils().putString("ccuserid", bean.getCCUserId());
                    // Phone and nickname are read back from the fields, not from the method
                    // arguments. initView reads these two keys to prefill the next login.
                    mApp.getSpUtils().putString("phone", phoneNumEt.getText().toString());
                    mApp.getSpUtils().putString("username", nickNameEt.getText().toString());
                    mApp.getSpUtils().putString("schoolid", bean.getSchoolId());
                    mApp.getSpUtils().putString("schoolname", bean.getSchoolName());
                    // The bundle passed to MainActivity is empty. finish removes this screen, so
                    // Back from MainActivity does not return to the login form.
                    IntentUtils.startActivity(LoginActivity.this, MainActivity.class, bundle);
                    finish();
                }


                @Override
                public void onError(Throwable e) {
                    // super.onError runs first so the subscriber's default error handling still
                    // happens. Without dismissLoading the indicator would stay up after a failed
                    // login.
                    super.onError(e);
                    dismissLoading();
                }
            });
    }

    /**
     * Drop-down adapter for the nickname field; it keeps its own reference to the name list and
     * shows each name in an item_login_user_name row.
     */
    class UserNameAdapter extends ArrayAdapter<QueryUserName> {

        private List<QueryUserName> queryUserNames;

        private LayoutInflater mInflater;

        public UserNameAdapter(@NonNull Context context, int resource,
            @NonNull List<QueryUserName> objects) {
            super(context, resource, objects);
            // getCount and getItem read this field instead of the superclass's list, so replacing
            // it through setQueryUserNames changes what the adapter reports.
            this.queryUserNames = objects;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return queryUserNames.size();
        }

        @Nullable
        @Override
        public QueryUserName getItem(int position) {
            return queryUserNames.get(position);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView,
            @NonNull ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated and its holder stored as the tag only when no convertView is
            // offered. Otherwise the cached TextView is reused, which avoids a findViewById call
            // on every bind.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_login_user_name, null);
                viewHolder.userNameTv = convertView.findViewById(R.id.user_name_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.userNameTv.setText(queryUserNames.get(position).getName());
            // The listener is replaced on each bind, so a reused row writes the name at its
            // current position into the nickname field.
            viewHolder.userNameTv.setOnClickListener(view -> nickNameEt.setText(queryUserNames.get(position).getName()));
            return convertView;
        }

        public void setQueryUserNames(
            List<QueryUserName> queryUserNames) {
            this.queryUserNames = queryUserNames;
            // notifyDataSetChanged makes the attached list redraw with the new size and items.
            notifyDataSetChanged();
        }

        class ViewHolder {

            TextView userNameTv;
        }
    }
}
