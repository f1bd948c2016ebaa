/*
 * Lets a user reset a forgotten password. An 11-character phone number starts a lookup of the user
 * names tied to it, a verification code is requested while the request button runs a 60-second
 * countdown, and the new password is sent together with the name, phone and code. The listeners
 * set up in initView call showDropDown, which replaces userNames; the name field's click handler
 * reads that list to decide whether to query again. A hidden panel, shown when the code field
 * holds a set string, saves a server-selection flag (and optionally a typed address) through
 * SPUtils, then finishes and calls System.exit(0).
 */
package com.zalsalix.civaonlineteacher.views.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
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
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.QueryUserName;
import com.zalsalix.civaonlineteacher.bean.VerifyRequest;
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.utils.SPUtils;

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
    @BindView(R.id.btn_get_verify)
    TextView btnGetVerify;
    @BindView(R.id.et_verfy)
    EditText etVerify;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.superTools)
    RelativeLayout mSuperTools;
    @BindView(R.id.llayout_toolsMode)
    LinearLayout llayout_toolsMode;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.phone_rl)
    RelativeLayout mPhoneRl;
    @BindView(R.id.user_name_rl)
    RelativeLayout mUserNameRl;
    @BindView(R.id.verify_rl)
    RelativeLayout mVerifyRl;
    @BindView(R.id.password_rl)
    RelativeLayout mPasswordRl;
    @BindView(R.id.relsease)
    TextView mRelsease;
    @BindView(R.id.debug)
    TextView mDebug;
    @BindView(R.id.pre)
    TextView mPre;
    @BindView(R.id.spare_test)
    TextView mTest;
    @BindView(R.id.pre8)
    TextView mPre8;
    @BindView(R.id.edt_custom_api)
    EditText etApi;
    @BindView(R.id.edt_custom_api_new)
    TextView etApiNew;
    @BindView(R.id.exit)
    TextView mExit;
    /**
     * Created only when a lookup returns more than one name; a single match is written straight
     * into the field without it.
     */
    private UserNameAdapter userNameAdapter;
    /**
     * Latest lookup result, replaced whole by showDropDown; the name field's click handler uses
     * its size to choose between reopening the dropdown and querying again.
     */
    private List<QueryUserName> userNames;
    /**
     * Kept so onDestroy can stop the countdown; without that, the timer would keep writing to
     * btnGetVerify after the screen is gone.
     */
    private Subscription verifySubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * Nothing is loaded up front; every request here starts from user input.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        // Set before any listener is attached, so the size() check in the name field's click
        // handler never meets null before the first lookup.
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
                // Only exactly 11 characters start a lookup; any other length clears the name, so
                // deleting one digit (11 to 10) drops a name that belonged to the old number.
                if (s.length() == 11) {
                    showDropDown(s.toString());
                } else {
                    actvUserName.setText("");
                }
            }
        });
        // Reopens the dropdown when a lookup already returned names; otherwise it retries the
        // lookup if the phone field holds 11 characters, or shows a toast asking to check the
        // number.
        actvUserName.setOnClickListener(v -> {
            if (userNames.size() > 0) {
                actvUserName.showDropDown();
            } else {

                if (etPhone.getText().toString().length() == 11 && !etPhone.getText().toString().isEmpty()) {
                    showDropDown(etPhone.getText().toString());
                } else {
                    Toast.makeText(ForgetPassWordActivity.this, "请检查手机号码", Toast.LENGTH_SHORT).show();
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
                // a special code in the verify field reveals the server switching tools
                if (s.toString().contains("151654321")) {
                    // contains() matches anywhere in the text, so the string can sit inside longer
                    // input; nothing here hides the panel again once it is shown.
                    llayout_toolsMode.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Sends the number to queryUnameList and passes the reply through RequestUtils.handleResult;
     * then 0 names shows a toast, 1 name fills the field, and 2 or more build a UserNameAdapter
     * and open the dropdown. Errors print the stack trace and show a failure toast.
     */
    private void showDropDown(String mobile) {
        RequestBody requestBody = new RequestBody();
        requestBody.setUserMobile(mobile);
        getApi().queryUnameList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(data -> {
                    userNames = data;
                    if (userNames.size() == 0) {
                        Toast.makeText(ForgetPassWordActivity.this, "该手机号未查询到用户", Toast.LENGTH_SHORT).show();
                    } else if (userNames.size() == 1) {
                        actvUserName.setText(data.get(0).getName());
                    } else {
                        userNameAdapter = new UserNameAdapter(ForgetPassWordActivity.this, R.layout.item_login_user_name, data);
                        actvUserName.setAdapter(userNameAdapter);
                        actvUserName.showDropDown();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(ForgetPassWordActivity.this, "查询用户失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Reports an event through MobClickUpDateHelper, then binds views; initUrlData must come after
     * ButterKnife.bind because it writes to etApi and etApiNew.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobClickUpDateHelper.Companion.setMobUpDate(this, MobClickUpDateHelper.Companion.getEXTRA_70100001());

        ButterKnife.bind(this);
        initUrlData();
    }

    /**
     * Pre-fills the two address fields of the hidden panel with the values App currently returns,
     * so saving without editing keeps them.
     */
    private void initUrlData() {
        etApi.setText(App.getInstance().getUrlModel());
        etApiNew.setText(App.getInstance().getUrlNewModel());
    }

    /**
     * Renders each QueryUserName's name with item_login_user_name, and a tap on a row writes that
     * name into actvUserName; getCount and getItem read the adapter's own list reference.
     */
    class UserNameAdapter extends ArrayAdapter<QueryUserName> {

        private LayoutInflater mInflater;
        private List<QueryUserName> queryUserNames;

        public UserNameAdapter(@NonNull Context context, int resource, @NonNull List<QueryUserName> objects) {
            super(context, resource, objects);
            queryUserNames = objects;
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
            // A new row inflates the layout and caches its TextView in the tag; a recycled row
            // reads the holder back and skips findViewById.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_login_user_name, null);
                viewHolder.userNameTv = (TextView) convertView.findViewById(R.id.user_name_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.userNameTv.setText(queryUserNames.get(position).getName());
            // The listener is set again on every bind, so a recycled row always writes the name
            // for its current position, not the one it was created for.
            viewHolder.userNameTv.setOnClickListener(v -> {
                actvUserName.setText(queryUserNames.get(position).getName());
            });
            return convertView;
        }

        /**
         * Swaps the list that getCount, getItem and getView read, then notifyDataSetChanged makes
         * the dropdown redraw from it.
         */
        public void setQueryUserNames(List<QueryUserName> queryUserNames) {
            this.queryUserNames = queryUserNames;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView userNameTv;
        }
    }

    /**
     * One handler serves every bound click, branching on view id; the server-switch branches end
     * the process, so code after them never runs.
     */
    @OnClick({R.id.back_iv, R.id.save_tv, R.id.btn_get_verify,R.id.relsease,R.id.debug,R.id.spare_test,R.id.pre,R.id.pre8,R.id.btn_save_custom_api,R.id.exit,R.id.btn_save_custom_api_new})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_get_verify:
                // A code is requested only for an 11-character number; the "0" is passed on as the
                // request's send type.
                if (etPhone.getText().toString().length() == 11) {
                    MobClickUpDateHelper.Companion.setMobUpDate(this, MobClickUpDateHelper.Companion.getEXTRA_000001());
                    getVerifyCode(etPhone.getText().toString(), "0");
                } else {
                    Toast.makeText(this, "请检查手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.save_tv:
                // The password must be 6 to 18 characters; for example 5 characters shows the
                // message, and return leaves before changePassword is called.
                if (TextUtils.isEmpty(etPassword.getText().toString()) || etPassword.getText().toString().length() < 6 || etPassword.getText().toString().length() > 18) {
                    showMsg("密码长度要满足6-18位");
                    return;
                }
                changePassword();
                break;

            // Each server button saves a different integer under key_url_flag, shows a message,
            // finishes, and exits the process with System.exit(0).
            case R.id.relsease:
                SPUtils.saveInt(App.getContext(), "key_url_flag", 2);
                showMsg("切换成功，重新登录");
                finish();
                System.exit(0);
                break;
            case R.id.debug:
                SPUtils.saveInt(App.getContext(), "key_url_flag", 4);
                showMsg("切换成功，重新登录");
                finish();
                System.exit(0);
                break;

            case R.id.pre:
                SPUtils.saveInt(App.getContext(), "key_url_flag", 1);
                showMsg("切换成功，重新登录");
                finish();
                System.exit(0);
                break;
            case R.id.pre8:
                SPUtils.saveInt(App.getContext(), "key_url_flag", 3);
                showMsg("切换成功，重新登录");
                finish();
                System.exit(0);
                break;
            case R.id.spare_test:
                SPUtils.saveInt(App.getContext(), "key_url_flag", 0);
                showMsg("切换成功，重新登录");
                finish();
                System.exit(0);
                break;
            // Saves flag 5 together with the trimmed text of etApi under key_url_old_self_set
            // before exiting.
            case R.id.btn_save_custom_api:
                SPUtils.saveInt(App.getContext(), "key_url_flag", 5);
                SPUtils.saveString(App.getContext(), "key_url_old_self_set", etApi.getText().toString().trim());
                showMsg("切换成功，重新登录");
                finish();
                System.exit(0);
                break;
            // Closes the screen without saving any setting or exiting the process.
            case R.id.exit:
                finish();
                break;

            // Saves flag 6 together with the trimmed text of etApiNew under key_url_self_set
            // before exiting.
            case R.id.btn_save_custom_api_new:
                SPUtils.saveInt(App.getContext(), "key_url_flag", 6);
                SPUtils.saveString(App.getContext(), "key_url_self_set", etApiNew.getText().toString().trim());
                showMsg("切换成功，重新登录");
                finish();
                System.exit(0);
                break;
        }


    }

    /**
     * Builds the request from the name field, phone, code and password, with fixed appId 70 and
     * type "1", and sends it through forgetPasswordMiddle on the IO scheduler, handling replies on
     * the main thread.
     */
    private void changePassword() {
        RequestBody body = new RequestBody();
        body.setUserName(actvUserName.getText().toString());
        body.setUserMobile(etPhone.getText().toString());
        body.setVerificationCode(etVerify.getText().toString());
        body.setPassword(etPassword.getText().toString());
        body.setAppId(70);
        body.setType("1");
        body.setContent(body);
        getApi().forgetPasswordMiddle(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonsSubscriber<Response>() {
                    @Override
                    protected void onSuccess(Response response) {
                        // The screen closes only on success, so after a failure the user's input
                        // stays in place for a retry.
                        finish();
                    }

                    @Override
                    public void onNext(Response response) {
                        // The toast is shown after super.onNext for every response, so the
                        // server's returnInfo appears on success and on failure.
                        super.onNext(response);
                        Toast.makeText(ForgetPassWordActivity.this, response.getReturnInfo(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Starts the countdown first and sends the request after; the two are independent, so the
     * button stays disabled for the full countdown even if sending fails.
     */
    public void getVerifyCode(String mobile, String sendType) {
        // interval(0, 1s) emits 0 at once and then once per second; take(61) stops after 60, and
        // the map turns 0..60 into 60..0. The button therefore shows "60s" first and "0s" last,
        // about 60 seconds later.
        verifySubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(() -> {
                    // Disables the button as soon as the timer is subscribed, so a second tap
                    // cannot start another countdown or send another request while one runs.
                    btnGetVerify.setEnabled(false);
                    btnGetVerify.setBackgroundResource(R.drawable.shape_get_verify_select);
                    btnGetVerify.setTextColor(Color.parseColor("#B7B7B7"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Puts the button back into its idle state: label, enabled, orange text
                        // and the unselected background.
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
        VerifyRequest request = new VerifyRequest();
        // The request carries type "D", the mobile number and the caller's send type.
        request.setType("D");
        request.setMobile(mobile);
        request.setVerifySendType(sendType);

        getApi().sendVerificationCodeMiddle(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonsSubscriber<Response>() {
                    @Override
                    protected void onSuccess(Response response) {
                        // The success message is shown only when isSuccess() holds; onFail leaves
                        // handling to CommonsSubscriber.
                        if (response.isSuccess()) {
                            showMsg("发送成功");
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer before super.onDestroy ensures no later tick or completion touches
        // btnGetVerify.
        if (verifySubscription != null && !verifySubscription.isUnsubscribed()) {
            verifySubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
