/*
 * Backs one row of a lesson-preparation list. It builds the row's week and class-time labels from
 * the bean, opens a detail screen when the row is tapped, and deletes the record after the user
 * confirms. The labels are computed once at construction and then copied onto the bean before it
 * is passed on, so the next screen shows the same text. A successful delete posts an EventBus
 * message and leaves the reaction to its subscribers.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTablePrepareDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoubleMaterialDetailActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareConfirmActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody

import com.afollestad.materialdialogs.MaterialDialog

import org.greenrobot.eventbus.EventBus

class PrepareLessonItemViewControl(viewModel: PrepareLessonMainViewControl, var bean: DoubleTablePrepareDetailBean) : ItemViewModel<PrepareLessonMainViewControl>(viewModel) {

    val weekText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()

    init {
        weekText.value = "教学周：week" + bean.weekIndex
        // Parses the start time with seconds and formats it again to minutes only, so a value
        // ending in 08:30:15 is shown as 08:30.
        timeText.value = "上课时间：" + DateUtils.Cal2Str(DateUtils.str2Calendar(bean.preparingStartTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm")
    }

    /**
     * Both commands read this only when they run, so its value at tap time is used rather than at
     * construction.
     */
    val mContext = viewModel.mContext

    val itemClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            MobClickUpDateHelper.setMobUpDate(mContext.value, MobClickUpDateHelper.EXTRA_70100015)

            var bundle = Bundle()

            // Several fields are renamed in the copy: bookName goes to materialName and weekIndex
            // goes to weekNum.
            var confirmBean = DoublePrepareConfirmBean()
            confirmBean.bookId = bean.bookId
            confirmBean.classId = bean.classId
            confirmBean.className = bean.className
            confirmBean.materialName = bean.bookName
            confirmBean.preparingId = bean.preparingId
            confirmBean.picUrl = bean.pictureURL
            confirmBean.planId = bean.planId
            confirmBean.weekId = bean.weekId
            confirmBean.weekNum = bean.weekIndex
            confirmBean.target = bean.target
            confirmBean.preparingStartTime = bean.preparingStartTime
            confirmBean.isFinish = bean.isFinish

            bundle.putSerializable(DoublePrepareConfirmActivity.EXTRAL_CONFIRM_BEAN, confirmBean)

            //week time
            bean.weekText = weekText.value
            bean.timeText = timeText.value

            bundle.putSerializable(DoubleMaterialDetailActivity.EXTRAL_CHECK_INFO_BEAN, bean)

            viewModel.startActivity(DoubleMaterialDetailActivity::class.java, bundle)
        }

    })

    val itemDeleteClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // The request runs only from the dialog's confirm callback, and the analytics event is
            // recorded just before it.
            MateriaDialogUtils.showTitleDialog(mContext.value, "确定删除该备课记录吗？", "删除后，数据不支持恢复", MaterialDialog.SingleButtonCallback { _, _ ->
                MobClickUpDateHelper.setMobUpDate(mContext.value, MobClickUpDateHelper.EXTRA_70000065)
                deleteLesson()
            })
        }

    })

    private fun deleteLesson() {
        var body = RequestBody()
        body.preparingId = bean.preparingId
        App.getInstance().newApi.delPreparing(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<Any>() {
                    override fun onSuccess(result: Any?) {
                        // Posted only after the server reports success. Failures and errors send
                        // no event.
                        val event = MessageEvent(27, Bundle())
                        EventBus.getDefault().post(event)
                    }

                    // Both overrides only call the base handler, so any user feedback comes from
                    // CommonsSubscriber.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }

                })
    }
}
