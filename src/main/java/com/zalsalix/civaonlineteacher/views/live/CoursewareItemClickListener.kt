/*
 * Turns a tap on a courseware row into a Gensee VOD lookup. The courseware's number, token and
 * subject fill an InitParam for the TRAINING service. VodSite.getVodObject starts the lookup. The
 * VodSiteListener attached to that site then reports back to the activity, which shows an error
 * message or opens playback.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.view.View
import com.zalsalix.cclib.utils.PreferenceUtils
import com.zalsalix.civaonlineteacher.bean.LiveCourse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gensee.common.ServiceType
import com.gensee.entity.InitParam
import com.gensee.vod.VodSite

class CoursewareItemClickListener(private val activity: LiveBackActivity,
                                  private val liveCourse: LiveCourse)
    : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The position indexes the same coursewares list that LiveBackActivity gives the adapter,
        // so row order and list order match.
        val courseware = liveCourse.liveBack.coursewares[position]
        val domain = "vod-site.example"
        val num = "" + courseware.number
        val nickName = "" + courseware.subject
        val code = "" + courseware.token
        courseware.id
        // If any of the three values is empty, a message is shown and no lookup is started.
        if ("" == domain || "" == num || "" == nickName) {
            activity.showMsg("域名、编号和昵称都不能为空哦")
            return
        }
        val serviceType = ServiceType.TRAINING
        val param = InitParam()
        param.domain = domain
        param.number = num
        param.vodPwd = code
        // A saved "username" preference takes priority, and the courseware subject is used only
        // when none is stored.
        param.nickName = PreferenceUtils.getPrefString(activity, "username", nickName)
        param.serviceType = serviceType
        val vodSite = VodSite(activity)
        // Each tap creates a new VodSite with its own listener, so the result of each lookup is
        // tied to the courseware that was tapped.
        vodSite.getVodObject(param)
        vodSite.vodListener = VodSiteListener(activity,courseware)
    }

}
