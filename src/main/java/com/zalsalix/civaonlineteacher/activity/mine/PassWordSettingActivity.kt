/*
 * Lets a user change their password with an SMS or voice verification code sent to the phone
 * number stored in the app's preferences. initView fills in the greeting and phone number, then
 * wires up the code button, the voice link and the complete button. Asking for a code starts a
 * 60-second countdown that locks the code button while the request is sent alongside it.
 * changePassword posts the code and new password, and on success finishes with RESULT_OK so the
 * caller can react. The countdown subscription is kept in a field so onDestroy can stop it.
 */
package com.zalsalix.civaonlineteacher.activity.mine

import android.graphics.Color
import android.widget.Toast
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.RequestBodyEncrypt
import com.zalsalix.civaonlineteacher.bean.VerifyRequest
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_pass_wrod_setting.*
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PassWordSettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_pass_wrod_setting
    override fun loadData() {
    }

    override fun onDestroy() {
        // Stops the countdown so its callbacks no longer touch this activity's views after it is
        // gone.
        countdownSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Holds only the latest countdown, and each call of getVerifyCode replaces it.
     */
    private var countdownSubscription: Subscription? = null
    private var userName: String = ""
    var phone = ""
    override fun initView() {
        // The user name comes from the launching intent's extras, while the phone comes from
        // stored preferences rather than user input.
        userName = intent.getStringExtra("userName")
        phone = mApp.spUtils.getString("phone")
        txtv_pwd_user_name.text = "Hi," + userName
        txtv_pwd_user_phone.text = phone
        btn_pwd_get_check_code.setOnClickListener { getVerifyCode(txtv_pwd_user_phone.text.toString(),"0") }
        txtv_pwd_check_code_voice.setOnClickListener ({
            MobclickAgent.onEvent(this,"000002")
            // Asks for a voice code only while no countdown is running, because the button stays
            // disabled for the whole countdown. The button passes "0" as the send type and this
            // link passes "1".
            if (btn_pwd_get_check_code.isEnabled) getVerifyCode(txtv_pwd_user_phone.text.toString(),"1")
        })
        btn_pwd_setting_complete.setOnClickListener {
            changePassword()
        }
    }

    private fun getVerifyCode(mobile: String,type :String) {
        // Emits at once and then every second. With take(61) and 60 - it, the label shows 60, 59,
        // ... 0, ending on "0s" about 60 seconds after the tap, and then onCompleted restores the
        // button.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map { (60 - it).toLong() }
                .doOnSubscribe {
                    // Runs when subscribe is called, so the button is disabled before the first
                    // tick arrives.
                    btn_pwd_get_check_code.isEnabled = false
                    btn_pwd_get_check_code.setBackgroundResource(R.drawable.shape_get_verify_select)
                    btn_pwd_get_check_code.setTextColor(Color.parseColor("#B7B7B7"))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    // Re-enables the button and restores its label, colour and background once all
                    // 61 values have been shown.
                    override fun onCompleted() {
                        btn_pwd_get_check_code.text = "获取"
                        btn_pwd_get_check_code.isEnabled = true
                        btn_pwd_get_check_code.setTextColor(Color.parseColor("#f59323"))
                        btn_pwd_get_check_code.setBackgroundResource(R.drawable.shape_get_verify_unselect)
                    }

                    // An error leaves the button disabled, since only onCompleted re-enables it.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(aLong: Long?) {
                        btn_pwd_get_check_code.text = "${aLong!!}s"
                    }
                })
        val verifyRequest = VerifyRequest().apply {
            this.type = "D"
            this.terminalType = "android"
            this.mobile = mobile
            this.verifySendType = type
        }

        // Sent right after the countdown starts. The countdown runs whether or not this request
        // succeeds, and a failed response shows no message here.
        api.sendVerificationCodeMiddle(verifyRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<*>>() {
                    override fun onSuccess(response: Response<*>) {
                        if (response.isSuccess) {
                            showMsg("发送成功")
                        }
                    }
                })
    }

    private fun changePassword() {
        val changePasswordBody = RequestBody().apply {
            // The qualified this picks the activity's fields rather than the body's properties of
            // the same name.
            this.userName = this@PassWordSettingActivity.userName
            this.userMobile = this@PassWordSettingActivity.phone
            this.verificationCode = editv_pwd_check_code.text.toString()
            this.password = editv_pwd_user_new_pwd.text.toString()
            this.type = "1"
            this.terminalType = "android"
        }
        // the body is sent as its own encrypted content
        val encryptBody = changePasswordBody as RequestBodyEncrypt
        changePasswordBody.content = encryptBody
        api.forgetPasswordMiddle(encryptBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<*>>() {
                    // Only a success response closes the screen. Otherwise the user stays on it
                    // and can retry.
                    override fun onSuccess(response: Response<*>) {
                        if (response.isSuccess) {
                            showMsg("修改成功,请重新登录")
                            setResult(RESULT_OK)
                            finish()
                        }
                    }

                    override fun onNext(response: Response<*>) {
                        super.onNext(response)
                        // Shows the server's returnInfo for every response delivered here, whether
                        // it succeeded or not.
                        Toast.makeText(this@PassWordSettingActivity, response.returnInfo, Toast.LENGTH_SHORT).show()
                    }

                })
    }
}
