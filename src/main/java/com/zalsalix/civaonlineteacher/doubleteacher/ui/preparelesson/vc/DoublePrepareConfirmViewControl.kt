/*
 * Drives the lesson preparation confirmation screen. The time, confirm and re-choose buttons each
 * reach the screen by toggling their own Boolean LiveData. confirmData is the save step: it copies
 * a DoublePrepareConfirmBean into a RequestBody and sends it through saveDTStep. On success it
 * shows an add or edit toast, posts a refresh event carrying the start date, and closes screens
 * back to PrepareLessonMainActivity. mContent must hold the Activity before a success arrives,
 * because the toasts use it as their context.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.PrepareLessonMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean
import com.zalsalix.civaonlineteacher.net.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 * 双师备课确认界面 ViewModel
 */
class DoublePrepareConfirmViewControl(mApplication: Application) : BaseViewControl(mApplication) {

    /**
     * The hosting Activity is read here only as the context for the success toasts.
     */
    val mContent: MutableLiveData<Activity> = MutableLiveData<Activity>()

    val confirmBean: MutableLiveData<DoublePrepareConfirmBean> = MutableLiveData<DoublePrepareConfirmBean>()
    //确认信息注册
    //时间
    val timeClickOb = MutableLiveData<Boolean>()
    //确定
    val confirmClickOb = MutableLiveData<Boolean>()
    //重新选择
    val reChooseClickOb = MutableLiveData<Boolean>()

    /**
     * 授课时间注册
     */
    val timeClick = BindingCommand<Void?>(object : BindingAction {
        override fun call() {
            // Uses the same toggle as the other two commands: null or false becomes true, and true
            // becomes false. Observers therefore see a value change on every tap.
            timeClickOb.value = timeClickOb.value != true
        }
    })

    /**
     * 提交
     */
    val confirmClick = BindingCommand<Void?>(object : BindingAction {
        override fun call() {
            confirmClickOb.value = confirmClickOb.value != true
        }
    })

    /**
     * 重新选择
     */
    val reChooseClick = BindingCommand<Void?>(object : BindingAction {
        override fun call() {
            reChooseClickOb.value = reChooseClickOb.value != true
        }
    })

    fun confirmData(confirmBean: DoublePrepareConfirmBean) {
        showLoading()
        // Every field is copied from the bean unchanged. preparingId is sent even when it is
        // empty, and the same field decides between add and edit after success.
        val body = RequestBody()
        body.classId = confirmBean.classId
        body.preparingId = confirmBean.preparingId
        body.bookId = confirmBean.bookId
        body.planId = confirmBean.planId
        body.weekId = confirmBean.weekId
        body.weekNum = confirmBean.weekNum
        body.preparingStartTime = confirmBean.preparingStartTime
        body.preparingEndTime = confirmBean.preparingEndTime
        // The loading dialog shown above is dismissed in each of the three outcomes below:
        // success, fail and error.
        App.getInstance().getNewApi()
                .saveDTStep(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<Any?>() {
                    override fun onSuccess(result: Any?) {
                        dismissLoading()
                        // A null or empty preparingId means a new preparation was saved, so the
                        // add message shows. Otherwise the edit message shows.
                        if (TextUtils.isEmpty(confirmBean.preparingId)) {
                            ToastUtils.show(mContent.value, R.string.double_prepare_add_success, Toast.LENGTH_SHORT)
                        } else {
                            ToastUtils.show(mContent.value, R.string.double_prepare_edit_success, Toast.LENGTH_SHORT)
                        }

                        //刷新老的数据
                        val event = MessageEvent(26,
                                Bundle())
                        // substring(0, 10) needs the start time to be at least 10 characters long,
                        // or it throws. A null start time sends null as the event data.
                        event.data = if (confirmBean.preparingStartTime != null) confirmBean.preparingStartTime!!.substring(0, 10) else null
                        EventBus.getDefault().post(event)
                        // finish() closes this screen first. AppManager is then asked to close the
                        // other activities, keeping PrepareLessonMainActivity.
                        finish()

                        AppManager.getInstance().finishOtherAllActivity(PrepareLessonMainActivity::class.java)
                    }

                    // On failure the screen stays open. Only the loading dialog is removed, after
                    // the base subscriber has handled the failure.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    // An error gets the same handling: the base subscriber handles it first, then
                    // the loading dialog is dismissed.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()

                    }
                })
    }
}
