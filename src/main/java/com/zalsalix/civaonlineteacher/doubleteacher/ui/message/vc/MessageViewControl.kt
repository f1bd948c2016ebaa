/*
 * Fetches the message overview once through getData and exposes its parts as LiveData: the raw
 * MsgData, two count texts capped at "99+", and a flag that tells whether preparing messages
 * exist. toMsgList opens the matching list screen and clears the related count on the local side.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.bean.message.MsgData
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.ClassNotifyActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.SubmitTaskActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository

class MessageViewControl(application: Application):BaseViewControl(application) {
    /**
     * Starts with zero counts, so bindings have a non-null object before the request returns.
     */
    val msgData = MutableLiveData<MsgData>().apply {
        value = MsgData(0,"","", 0)
    }
    //班级任务数量
    var classTaskCount = MutableLiveData<String>()

    //备课消息数量
    var preparingCount = MutableLiveData<String>()

    val showMsg = MutableLiveData<Boolean>()

    fun getData(){
        MsgResRepository.getInstance().getMsgData().subscribe(object :CommonsSubscriber<MsgData>(){
            override fun onSuccess(t: MsgData?) {
                // A null result also overwrites msgData, but the counts and flag keep their
                // previous values.
                msgData.value = t
                t?.let {
                    showMsg.value = it.preparingMessageCount!=0
                    // The cap works like this: 100 shows as "99+", while 99 shows as "99".
                    classTaskCount.value =
                            if (it.classTaskMessageCount>99)"99+" else it.classTaskMessageCount.toString()
                    preparingCount.value =
                            if (it.preparingMessageCount<=99)it.preparingMessageCount.toString() else "99+"
                }
            }
        })
    }

    /**
     * Tag 0 opens ClassNotifyActivity, resets the preparing count and hides the flag. Tag 1 opens
     * SubmitTaskActivity and resets the class task count. Any other tag does nothing. msgData is
     * not changed, so the reset lasts only until getData runs again.
     */
    fun toMsgList(tag:Int){
        when(tag){
            0->{
                startActivity(ClassNotifyActivity::class.java)
                preparingCount.value = "0"
                showMsg.value = false
            }
            1->{
                startActivity(SubmitTaskActivity::class.java)
                classTaskCount.value = "0"
            }
        }
    }
}
