/*
 * Holds the display state for one student row and dials that student on request. buildView copies
 * a Stu into observable fields for binding and keeps the mobile number that callPhoneCommond later
 * reads, so buildView must run before the command has anything to dial. The command asks for
 * confirmation in a two-button dialog, then requests CALL_PHONE permission and starts the call.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Stu
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.format
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import org.apache.commons.lang3.time.DateFormatUtils

class ItemStuListViewControl(application: Application) : BaseViewControl(application) {

    val headImageObser = SingleLiveEvent<String>()

    val userNameObser = SingleLiveEvent<String>()

    val validityTimeObser = SingleLiveEvent<String>()

    val loginTimeObser = SingleLiveEvent<String>()

    val timeOutSubmitWorkTimeObser = SingleLiveEvent<String>()

    var userMobile: String? = null

    /**
     * With a null or empty userMobile only a message is shown; otherwise the dialog is built but
     * only shown when the current activity is a FragmentActivity.
     */
    val callPhoneCommond = BindingCommand<Any>(BindingAction {
        if (!TextUtils.isEmpty(userMobile)) {
            val tipsDialogFragment = TipsDialogFragment.newInstance(userMobile ?: "", TipsDialogFragment.TYPE_TWO_BUTTONS, "呼叫")
            val activity = AppManager.getInstance().currentActivity()
            tipsDialogFragment.rightClick = (View.OnClickListener {
                // The permission result arrives asynchronously, so the dialog is dismissed right
                // after the request is made, without waiting for the answer.
                RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe { success ->
                    if (success) {
                        val intent = Intent(Intent.ACTION_CALL)
                        // ACTION_CALL with a tel: URI places the call directly rather than opening
                        // a dialer, which is why CALL_PHONE is requested first.
                        intent.data = Uri.parse("tel:" + userMobile)
                        activity.startActivity(intent)
                    } else {
                        showMsg("请检查权限是否开启")
                    }
                }
                tipsDialogFragment.dismiss()
            })
            if (activity is FragmentActivity) {
                tipsDialogFragment.show(activity.supportFragmentManager, "callPhone")
            }
        } else {
            showMsg("电话信息不全")
        }
    })

    fun buildView(stu: Stu) {
        headImageObser.value = stu.headImg
        userNameObser.value = stu.userName
        userMobile = stu.userMobile
        // endDate is passed to format with the ISO 8601 extended pattern and a yyyy-MM-dd pattern,
        // and the result gets a leading space.
        validityTimeObser.value = " ${stu.endDate.format(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT, "yyyy-MM-dd")}"
        loginTimeObser.value = stu.accumulateDays
        timeOutSubmitWorkTimeObser.value = stu.delayCount
    }
}
