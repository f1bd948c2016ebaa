/*
 * Receives the ON_GET_VODOBJ message that VodSiteListener sends after a successful lookup. It
 * opens LiveBackPlayActivity with that Courseware, which now holds the VOD id, under "key_info".
 * Other message codes are ignored.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.bean.Courseware

class LiveBackHandler(private val activity: LiveBackActivity) : Handler(){
    override fun handleMessage(msg: Message) {
        when(msg.what){
            LiveBackActivity.RESULT.ON_GET_VODOBJ -> {
                val courseware = msg.obj as Courseware
                val bundle = Bundle()
                bundle.putSerializable("key_info",courseware)
                IntentUtils.startActivity(activity,LiveBackPlayActivity::class.java,bundle)
            }
        }
    }
}
