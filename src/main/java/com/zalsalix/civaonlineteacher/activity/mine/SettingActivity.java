/*
 * Settings screen that opens the user-setting, feedback, help and security screens, checks for
 * updates and logs out. initView reads the sex value from the launching intent's extras, shows a
 * fixed version string and registers the activity with EventBus, and onDestroy unregisters it. An
 * event whose what is 2 replaces sex, so the value passed on to UserSettingActivity follows later
 * changes. Logout clears the stored user id and token and returns to MainActivity with an exit
 * flag. A RESULT_OK from the security screen sends the user to LoginActivity and closes this one.
 */
package com.zalsalix.civaonlineteacher.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.civaonlineteacher.MainActivity;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.LoginActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.MessageEvent;
import com.zalsalix.civaonlineteacher.fragment.dialog.TipsDialogFragment;
import com.zalsalix.civaonlineteacher.utils.VersionUpdateUtils;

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
     * The launching intent's extras, reused as the extras for the user-setting and security
     * screens.
     */
    private Bundle mBundle;
    /**
     * Updated by onMessageEvent and written back into mBundle each time the user-setting screen is
     * opened.
     */
    private String sex;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mBundle = getIntent().getExtras();
        // The launching intent must carry extras; a null mBundle would throw here.
        sex = mBundle.getString("sex");
        mTxtvCurrentVersion.setText("v." + "1.0.0" + ".release");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.rlayout_userSetting, R.id.rlayout_callback, R.id.rlayout_helpCenter, R.id.rlayout_anquanCenter, R.id.button, R.id.rlayout_checkUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_userSetting:
                // Puts the newest sex into the bundle before it is passed on.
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
                // Request code 100 is the one onActivityResult checks.
                IntentUtils.startActivityForResult(this, SecurityCenterActivity.class, mBundle, 100);
                break;
            case R.id.button:
                // The logout steps run only from the dialog's right button.
                TipsDialogFragment dialog = TipsDialogFragment.Companion.newInstance("确定要退出登录吗?", TipsDialogFragment.Companion.getTYPE_TWO_BUTTONS());
                dialog.setRightClick(view1 -> {
                    dialog.dismiss();
                    //退出登录
                    getMApp().getSpUtils().putString("ccuserid", "");
                    getMApp().getSpUtils().putString("token", "");
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("flag", "exit");
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // MainActivity in the task, which then receives the exit flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                });
                dialog.show(getSupportFragmentManager(), "extiDialog");
                break;
            case R.id.rlayout_checkUpdate:
                showMsg("正在检测，请稍后");
                VersionUpdateUtils.Companion.newInstance().latestVersionIndex(this, getSupportFragmentManager(), "1");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.what) {
            case 2:
                // Only what 2 is handled, and its bundle must contain the sex value; every other
                // event is ignored.
                sex = event.bundle.getString("sex");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; cancelling the security screen leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == 100) {
            IntentUtils.startActivity(this, LoginActivity.class);
            finish();
        }
    }
}
