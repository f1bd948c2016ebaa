/*
 * Receives Gensee VOD callbacks for one courseware lookup and passes the results to
 * LiveBackActivity. Errors are turned into text by getErrMsg and shown on the UI thread. A found
 * VOD id is stored in the courseware and sent to the activity's handler, which starts playback.
 * The detail, chat and Q&A history callbacks do nothing.
 */
package com.zalsalix.civaonlineteacher.views.live

import com.zalsalix.civaonlineteacher.bean.Courseware
import com.gensee.entity.ChatMsg
import com.gensee.entity.QAMsg
import com.gensee.entity.VodObject
import com.gensee.vod.VodSite

class VodSiteListener(private val activity: LiveBackActivity, private val courseware: Courseware)
    : VodSite.OnVodListener{

    override fun onVodErr(errCode: Int) {
        // runOnUiThread makes showMsg run on the main thread, whatever thread delivers the
        // callback.
        activity.runOnUiThread({
            val err = activity.getErrMsg(errCode)
            if ("" != err) activity.showMsg(err)
        })
    }

    override fun onVodDetail(vodObject: VodObject) {

    }

    override fun onChatHistory(vodId: String, list: MutableList<out ChatMsg>, pageIndex: Int, more: Boolean) {

    }

    override fun onQaHistory(vodId: String, list: MutableList<out QAMsg>, pageIndex: Int, more: Boolean) {

    }

    override fun onVodObject(vodId: String) {
        // The id is written onto the same Courseware object the list holds, so the message carries
        // it on to LiveBackPlayActivity.
        courseware.id = vodId
        activity.mHandler.sendMessage(activity.mHandler.obtainMessage(LiveBackActivity.RESULT.ON_GET_VODOBJ,courseware))
    }
}
