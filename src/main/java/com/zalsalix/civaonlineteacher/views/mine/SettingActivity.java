/*
 * Settings screen for the signed-in user. initView reads the launch extras and keeps their "sex"
 * value, which an EventBus event can replace while the screen is open. One click handler sends
 * each row to another screen, an in-app web page, an update check or the logout flow. Logout asks
 * for confirmation in a dialog, unbinds the device from push delivery in the background, blanks
 * the stored user id and token, and returns to MainActivity. The security centre is opened with
 * request code 100, and an OK result from it sends the user to LoginActivity and closes this
 * screen.
 */
package com.zalsalix.civaonlineteacher.views.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.cclib.utils.SharedPreferencesUtils;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.MainActivity;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.MessageEvent;
import com.zalsalix.civaonlineteacher.net.Api;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.utils.VersionUpdateUtils;
import com.zalsalix.civaonlineteacher.views.clazz.comment.SimpleWebviewActivity;
import com.zalsalix.civaonlineteacher.views.login.LoginActivity;
import com.zalsalix.civaonlineteacher.widget.AuthorUnRegisterActivity;
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rlayout_userSetting)
    RelativeLayout mRlayoutUserSetting;
    @BindView(R.id.rlayout_callback)
    RelativeLayout mRlayoutCallback;
    @BindView(R.id.rlayout_helpCenter)
    RelativeLayout mRlayoutHelpCenter;
    @BindView(R.id.rlayout_anquanCenter)
    RelativeLayout mRlayoutAnquanCenter;
    @BindView(R.id.txtv_currentVersion)
    TextView mTxtvCurrentVersion;
    @BindView(R.id.button)
    Button mButton;
    /**
     * Extras received at launch, reused as the bundle forwarded to the user-setting and
     * security-centre screens.
     */
    private Bundle mBundle;
    /**
     * Seeded from the launch extras and overwritten by events whose what is 2; the current value
     * is forwarded each time user settings is opened.
     */
    private String sex;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        mBundle = getIntent().getExtras();
        sex = mBundle.getString("sex");
        mTxtvCurrentVersion.setText("v.3.5.6");
        // onMessageEvent receives events only between this registration and the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.rlayout_userSetting, R.id.rlayout_callback, R.id.rlayout_helpCenter, R.id.rlayout_anquanCenter, R.id.button, R.id.rlayout_checkUpdate, R.id.rlayout_author_un_register, R.id.tv_user_px, R.id.tv_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_px: {
                SimpleWebviewActivity.Companion.start(this, "https://docs.example/v1.0.0/#/agreement", "用户使用协议");
                break;
            }
            case R.id.tv_b: {
                SimpleWebviewActivity.Companion.start(this, "https://docs.example/v1.0.0/#/privacy", "隐私政策");
                break;
            }
            case R.id.rlayout_userSetting:
                // Puts the current value back because onMessageEvent may have changed sex since
                // mBundle was read, so the next screen gets the latest one.
                mBundle.putString("sex", sex);
                IntentUtils.startActivity(this, UserSettingActivity.class, mBundle);
                break;
            case R.id.rlayout_callback:
                IntentUtils.startActivity(this, FeedbackActivity.class);
                break;
            case R.id.rlayout_helpCenter:
                IntentUtils.startActivity(this, HelpActivity.class);
                break;
            case R.id.rlayout_anquanCenter:
                // Request code 100 must match the case handled in onActivityResult, which reacts
                // only to that code.
                IntentUtils.startActivityForResult(this, SecurityCenterActivity.class, mBundle, 100);
                break;
            case R.id.button:
                TipsDialogFragment tipsDialogFragment = TipsDialogFragment.Companion.newInstance("确定要退出登录吗?", TipsDialogFragment.Companion.getTYPE_TWO_BUTTONS());
                // The steps run in order: the stored user id is read and passed to unbindPush
                // before the id and token keys are blanked. The unbind finishes asynchronously, so
                // it works from that argument and not from the store.
                tipsDialogFragment.setRightClick(v -> {
                    tipsDialogFragment.dismiss();
                    unbindPush(SharedPreferencesUtils.init(App.getInstance().getApplication()).getString("ccuserid"));
                    getMApp().getSpUtils().putString("ccuserid", "");
                    getMApp().getSpUtils().putString("token", "");
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("flag", "exit");
                    // With CLEAR_TOP, if MainActivity is already in the task, every screen above
                    // it is removed; finish() also closes this screen when it is not.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                });
                tipsDialogFragment.show(getSupportFragmentManager(), "extiDialog");

                break;
            case R.id.rlayout_checkUpdate:

                showMsg("正在检测，请稍后");
                // VersionUpdateUtils runs the check and shows any resulting dialog through this
                // activity's fragment manager.
                VersionUpdateUtils.Companion.newInstance().latestVersionIndex(this, getSupportFragmentManager(), "1");
                break;
            case R.id.rlayout_author_un_register:
                IntentUtils.startActivity(this, AuthorUnRegisterActivity.class);
                break;
        }
    }

    /**
     * 解绑推送
     */
    private void unbindPush(String id) {
        // The token is read now, before the push accounts are removed, and carried into the server
        // request that runs inside the success callback.
        String xgToken = XGPushConfig.getToken(this);
        XGPushManager.delAllAccount(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("PushInfo", "delAllAccount:解绑账户成功");
                // The server unbind is sent only after the push SDK reports success; on failure
                // the server is not told. Both outcomes are only logged, and logout goes on either
                // way.
                Api api = App.getInstance().createNewApi(Api.class);
                RequestBody requestBody = new RequestBody();
                requestBody.setPlatformType(1);
                requestBody.setXgToken(xgToken);
                requestBody.setUserId(id);
                api.unBindDevice(requestBody).compose(RequestUtils.handleResult()).subscribe(new CommonsSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        Log.d("PushInfo", "推送中心：接口unBindDevice调用成功");
                    }

                    @Override
                    public void onFail(String resultCode, String msg) {
                        super.onFail(resultCode, msg);
                        Log.d("PushInfo", "推送中心：接口unBindDevice调用失败:" + msg);
                    }
                });
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("PushInfo", "delAllAccount:解绑账户失败");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events with what equal to 2 carry a new sex value; all other events are ignored.
        if (event.what == 2) {
            sex = event.bundle.getString("sex");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act here; a cancelled security centre leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    IntentUtils.startActivity(this, LoginActivity.class);
                    finish();
                    break;
            }
        }
    }
}
