/*
 * Runs a password-reset screen. An 11-character phone number triggers a lookup of the user names
 * tied to it, and the results fill the autocomplete name field directly or through a dropdown. The
 * code button starts a 60-second countdown on itself and asks the server to send a verification
 * code. Save sends name, phone, code and new password, and its onSuccess callback closes the
 * screen. The lookup result is kept in userNames, which the phone watcher, the name field's click
 * listener and the adapter all share. Typing a fixed digit sequence into the code field reveals a
 * panel whose buttons set a different server base address and close the screen.
 */
package com.zalsalix.civaonlineteacher.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.net.Response;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.QueryUserName;
import com.zalsalix.civaonlineteacher.bean.VerifyRequest;
import com.zalsalix.civaonlineteacher.net.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPassWordActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.phone_rl)
    RelativeLayout mPhoneRl;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.xiala_iv)
    ImageView xialaIv;
    @BindView(R.id.actv_user_name)
    AutoCompleteTextView actvUserName;
    @BindView(R.id.user_name_rl)
    RelativeLayout mUserNameRl;
    @BindView(R.id.et_verfy)
    EditText etVerify;
    @BindView(R.id.btn_get_verify)
    TextView btnGetVerify;
    @BindView(R.id.verify_rl)
    RelativeLayout mVerifyRl;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.password_rl)
    RelativeLayout mPasswordRl;
    @BindView(R.id.superTools)
    RelativeLayout mSuperTools;
    @BindView(R.id.llayout_toolsMode)
    LinearLayout llayout_toolsMode;
    @BindView(R.id.relsease)
    TextView mRelsease;
    @BindView(R.id.debug)
    TextView mDebug;
    @BindView(R.id.pre)
    TextView mPre;
    @BindView(R.id.exit)
    TextView mExit;
    @BindView(R.id.main_debug)
    TextView mMainDebug;
    @BindView(R.id.spare_debug)
    TextView mSpareDebug;
    /**
     * Result of the latest name lookup. It starts empty and each showDropDown response replaces
     * it, so once a lookup has returned names, clicking the name field reopens the dropdown
     * instead of querying again.
     */
    private List<QueryUserName> userNames;
    /**
     * Built anew only when a lookup returns two or more names, and attached to the name field at
     * that moment.
     */
    private UserNameAdapter userNameAdapter;
    /**
     * Countdown subscription, kept so onDestroy can stop the ticks once the screen is going away;
     * each new countdown overwrites it.
     */
    private Subscription verifySubscription;

    @Override
    protected void initView() {
        // Created before the listeners are attached, because the name field's click listener reads
        // its size and would otherwise hit a null list.
        userNames = new ArrayList<>();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 11 starts a lookup. Any other length, such as 10 after
                // deleting one digit, clears the name field, so a name found for an earlier number
                // is not left showing.
                if (s.length() == 11) {
                    showDropDown(s.toString());
                } else {
                    actvUserName.setText("");
                }
            }
        });
        actvUserName.setOnClickListener(v -> {
            // A previous lookup with at least one name only reopens the dropdown. With an empty
            // list, the current number is looked up again if it has 11 characters; otherwise a
            // toast asks the user to check it.
            if (userNames.size() > 0) {
                actvUserName.showDropDown();
            } else {
                if (etPhone.getText().toString().length() == 11 && !etPhone.getText().toString().isEmpty()) {
                    showDropDown(etPhone.getText().toString());
                } else {
                    Toast.makeText(this, "请检查手机号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        etVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text that contains the fixed digit sequence makes the server-switch panel
                // visible; nothing in this class hides it again while the screen is open.
                if (s.toString().contains("151654321")) {//搜索彩蛋
                    llayout_toolsMode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Queries the user names registered to the given number and reacts to how many come back; a
     * failure is printed and reported with a toast, leaving userNames unchanged.
     */
    private void showDropDown(String mobile) {
        RequestBody requestBody = new RequestBody();
        requestBody.setUserMobile(mobile);
        getApi().queryUnameList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(userNames -> {
                    // The lambda parameter shadows the field, so this. is needed to store the list
                    // for later clicks on the name field.
                    this.userNames = userNames;
                    // Zero names only shows a toast and one name is written straight into the
                    // field. Two or more, for example two accounts on the same number, get a new
                    // adapter and an open dropdown.
                    if (userNames.size() == 0) {
                        Toast.makeText(this, "该手机号未查询到用户", Toast.LENGTH_SHORT).show();
                    } else if (userNames.size() == 1) {
                        actvUserName.setText(userNames.get(0).getName());
                    } else {
                        userNameAdapter = new UserNameAdapter(this, R.layout.item_login_user_name, userNames);
                        actvUserName.setAdapter(userNameAdapter);
                        actvUserName.showDropDown();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(this, "查询用户失败", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and wires onViewClicked through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @OnClick({R.id.back_iv, R.id.save_tv, R.id.btn_get_verify, R.id.relsease, R.id.debug, R.id.pre, R.id.exit, R.id.main_debug, R.id.spare_debug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_tv:
                changePassword();
                break;
            case R.id.btn_get_verify:
                // The code is requested only for an 11-character number, with send type "0".
                if (etPhone.getText().toString().length() == 11) {
                    getVerifyCode(etPhone.getText().toString(), "0");
                } else {
                    Toast.makeText(this, "请检查手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            // Each server option hands a fixed base address to the application's setUrlModel,
            // shows a message asking the user to log in again, and closes this screen; the exit
            // option only closes it.
            case R.id.relsease:
                getMApp().setUrlModel("https://release.example/");
                showMsg("切换成功，重新登录");
                finish();
                break;
            case R.id.debug:
                getMApp().setUrlModel("http://192.168.0.201:8094/");
                showMsg("切换成功，重新登录");
                finish();
                break;
            case R.id.pre:
                getMApp().setUrlModel("http://staging.example/");
                showMsg("切换成功，重新登录");
                finish();
                break;
            case R.id.exit:
                finish();
                break;
            case R.id.main_debug:
                getMApp().setUrlModel("http://203.0.113.10:8094/");
                showMsg("切换成功，重新登录");
                finish();
                break;
            case R.id.spare_debug:
                getMApp().setUrlModel("http://203.0.113.11:8094/");
                showMsg("切换成功，重新登录");
                finish();
                break;
        }
    }

    /**
     * Builds one request from the four input fields with app id 70 and type "1", then sets the
     * request as its own content before sending it. The inputs go out as typed, and empty ones go
     * out as empty strings.
     */
    private void changePassword() {
        RequestBody requestBody = new RequestBody();
        requestBody.setUserName(actvUserName.getText().toString());
        requestBody.setUserMobile(etPhone.getText().toString());
        requestBody.setVerificationCode(etVerify.getText().toString());
        requestBody.setPassword(etPassword.getText().toString());
        requestBody.setAppId(70);
        requestBody.setType("1");
        requestBody.setContent(requestBody);
        // The call runs on the io scheduler and its callbacks are delivered on the main thread,
        // where the toast and finish have to run.
        getApi().forgetPasswordMiddle(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonsSubscriber<Response>() {
                    @Override
                    protected void onSuccess(Response response) {
                        finish();
                    }

                    @Override
                    public void onNext(Response response) {
                        super.onNext(response);
                        Toast.makeText(ForgetPassWordActivity.this, response.getReturnInfo(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /***
     * 获取验证码
     */
    public void getVerifyCode(String mobile, String sendType) {
        final long recLen = 60;
        // interval emits 0, 1, 2… once a second starting at once, take keeps 61 values, and map
        // turns them into 60 down to 0. The button therefore reads 60s, 59s … 0s, and onCompleted
        // restores it about a minute later. doOnSubscribe greys and disables the button before the
        // first tick, so it cannot be tapped again mid-countdown. observeOn moves the ticks from
        // the interval's background scheduler to the main thread for the view updates.
        verifySubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((int) recLen + 1)
                .map(aLong -> recLen - aLong)
                .doOnSubscribe(() -> {
                    btnGetVerify.setEnabled(false);
                    btnGetVerify.setBackgroundResource(R.drawable.shape_get_verify_select);
                    btnGetVerify.setTextColor(Color.parseColor("#B7B7B7"));

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the 0s tick and returns the button to its clickable colours
                        // and label.
                        btnGetVerify.setText("获取");
                        btnGetVerify.setEnabled(true);
                        btnGetVerify.setTextColor(Color.parseColor("#f59323"));
                        btnGetVerify.setBackgroundResource(R.drawable.shape_get_verify_unselect);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        btnGetVerify.setText(aLong + "s");
                    }
                });
        // The send request is made right after the countdown starts and does not depend on it, so
        // a failed send still keeps the button locked until the countdown ends.
        VerifyRequest verifyRequest = new VerifyRequest();
        verifyRequest.setType("D");
        verifyRequest.setMobile(mobile);
        verifyRequest.setVerifySendType(sendType);
        getApi().sendVerificationCodeMiddle(verifyRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonsSubscriber<com.zalsalix.cclib.net.Response>() {
                    @Override
                    protected void onSuccess(com.zalsalix.cclib.net.Response response) {
                        // The confirmation message is shown only when the response itself also
                        // reports success.
                        if (response.isSuccess()) {
                            ForgetPassWordActivity.this.showMsg("发送成功");
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // Failures are left to the base subscriber's handling; nothing extra
                        // happens here.
                        super.onFail(errorCode, errorMsg);

                    }
                });
    }

    /**
     * Array adapter for the name dropdown. getCount and getItem read its own list field, so
     * setQueryUserNames can swap the data.
     */
    class UserNameAdapter extends ArrayAdapter<QueryUserName> {

        private List<QueryUserName> queryUserNames;
        private LayoutInflater mInflater;

        public UserNameAdapter(@NonNull Context context, int resource, @NonNull List<QueryUserName> queryUserNames) {
            super(context, resource, queryUserNames);
            this.queryUserNames = queryUserNames;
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
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered. A recycled row brings its
            // holder in the tag, which avoids repeating findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_login_user_name, null);
                viewHolder.userNameTv = (TextView) convertView.findViewById(R.id.user_name_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.userNameTv.setText(queryUserNames.get(position).getName());
            // The click listener is set again on every bind, so a recycled row selects the name at
            // its current position, not the one it first showed.
            viewHolder.userNameTv.setOnClickListener(v -> {
                actvUserName.setText(queryUserNames.get(position).getName());

            });
            return convertView;
        }

        class ViewHolder {
            TextView userNameTv;
        }

        /**
         * Replaces the list read by getCount, getItem and getView and redraws the dropdown with
         * it.
         */
        public void setQueryUserNames(List<QueryUserName> queryUserNames) {
            this.queryUserNames = queryUserNames;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops an unfinished countdown so no tick or completion touches the button after the
        // activity is destroyed; the check skips a countdown that never started or has already
        // ended.
        if (verifySubscription != null && !verifySubscription.isUnsubscribed()) {
            verifySubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
