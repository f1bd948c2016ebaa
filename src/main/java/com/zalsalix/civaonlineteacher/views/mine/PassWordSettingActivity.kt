/*
 * Lets a signed-in user reset their password with a verification code. initView fills in the
 * greeting and the stored phone number, then wires three controls. Either code button starts a
 * 60-second countdown that locks the SMS button and also sends a code request. The completion
 * button sends the entered code and the new password; on success it exits the app session and
 * closes the screen. The countdown subscription is the only state that outlives a request, and
 * onDestroy releases it.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.graphics.Color
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.RequestBodyEncrypt
import com.zalsalix.civaonlineteacher.bean.VerifyRequest
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import kotlinx.android.synthetic.main.activity_pass_wrod_setting.*

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PassWordSettingActivity : BaseActivity() {
    /**
     * Holds the running countdown so onDestroy can stop it; each getVerifyCode call replaces it.
     */
    private var countdownSubscription: Subscription? = null
    /**
     * Stays empty when the launching intent has no "userName" extra, so the greeting then reads
     * just "Hi,".
     */
    private var userName:String = ""
    var phone:String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_pass_wrod_setting
    }

    override fun initView() {
        if (intent.getStringExtra("userName") != null) {
            userName = intent.getStringExtra("userName")
        }
        // The phone number comes from shared preferences, not the intent, and both the code
        // request and changePassword send it.
        phone = mApp.spUtils.getString("phone")

        //设置默认信息
        txtv_pwd_user_name.text = "Hi," + userName
        txtv_pwd_user_phone.text = phone

        // 获取验证码
        btn_pwd_get_check_code.setOnClickListener { getVerifyCode(txtv_pwd_user_phone.text.toString(), "0") }

        txtv_pwd_check_code_voice.setOnClickListener {
            MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_000002)
            // Voice requests are ignored while the countdown runs, because the SMS button stays
            // disabled for the whole countdown.
            if (btn_pwd_get_check_code.isEnabled) getVerifyCode(txtv_pwd_user_phone.text.toString(), "1")
        }

        // 完成按钮
        btn_pwd_setting_complete.setOnClickListener {
            changePassword()
        }
    }

    /**
     * 获取验证码
     * @param mobile 手机号
     * @param type 获取方式 0：短信 1：电话
     */
    private fun getVerifyCode(mobile: String, type: String) {

        // Ticks 0..60 become 60..0: take(61) gives 61 emissions, so the button shows 60s down to
        // 0s and then resets after about a minute.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map { aLong -> 60 - aLong!! }
                .doOnSubscribe {
                    btn_pwd_get_check_code.isEnabled = false
                    btn_pwd_get_check_code.setBackgroundResource(R.drawable.shape_get_verify_select)
                    btn_pwd_get_check_code.setTextColor(Color.parseColor("#B7B7B7"))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onCompleted() {
                        btn_pwd_get_check_code.text = "获取"
                        btn_pwd_get_check_code.isEnabled = true
                        btn_pwd_get_check_code.setTextColor(Color.parseColor("#f59323"))
                        btn_pwd_get_check_code.setBackgroundResource(R.drawable.shape_get_verify_unselect)
                    }

                    override fun onError(e: Throwable) {
                        (e as java.lang.Throwable).printStackTrace()
                    }

                    override fun onNext(aLong: Long?) {
                        btn_pwd_get_check_code.text = aLong!!.toString() + "s"
                    }
                })


        val verifyRequest = VerifyRequest()
        verifyRequest.type = "D"
        verifyRequest.terminalType = "android"
        verifyRequest.mobile = mobile
        verifyRequest.verifySendType = type

        // The countdown is already running when this request starts and is not cancelled if the
        // request fails; only a successful response shows a message.
        api.sendVerificationCodeMiddle(verifyRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : CommonsSubscriber<Response<*>>() {
            override fun onSuccess(response: Response<*>) {
                if (response.isSuccess) {
                    showMsg("发送成功")
                }
            }
        })
    }

    /**
     * 修改密码
     */
    private fun changePassword() {
        val body = RequestBody()
        body.userName = userName
        body.userMobile = phone
        body.verificationCode = editv_pwd_check_code.text.toString()
        body.password = editv_pwd_user_new_pwd.text.toString()
        //密码类型 0:登录，1:忘记密码
        body.type = "1"
        body.terminalType = "android"
        //加密后的请求参数
        val content = body as RequestBodyEncrypt
        body.content = content
        api.forgetPasswordMiddle(content).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : CommonsSubscriber<Response<*>>() {
            override fun onSuccess(response: Response<*>) {
                showMsg("修改成功,请重新登录")
                //密码设置成功退出登录，重新登录
                App.getInstance().exit()
                finish()
            }

            // Every response, successful or not, is shown as a toast with its returnInfo after the
            // base handling runs.
            override fun onNext(response: Response<*>) {
                super.onNext(response)
                Toast.makeText(this@PassWordSettingActivity, response.returnInfo, Toast.LENGTH_SHORT).show()
            }
        })
    }
    override fun loadData() {
    }

    override fun onDestroy() {
        // Stops the countdown so its callbacks do not update the views of a destroyed activity.
        countdownSubscription?.unsubscribe()
        super.onDestroy()
    }
}
