/*
 * Lists the recorded coursewares of one live course, received as a Serializable LiveCourse under
 * the "data" extra, and routes row taps to CoursewareItemClickListener. The activity also owns the
 * two ends that VodSiteListener reports to. Errors become user text through getErrMsg. Successful
 * lookups arrive at mHandler as an ON_GET_VODOBJ message. initView sets up mAdapter and the click
 * listener, so it must run before any row can be tapped.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.Courseware
import com.zalsalix.civaonlineteacher.bean.LiveCourse
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 直播回放课件列表
 */
class LiveBackActivity : BaseActivity() {
    /**
     * Created together with the activity, so the Handler binds to the main looper; VodSiteListener
     * sends its success messages through it.
     */
    internal val mHandler : LiveBackHandler = LiveBackHandler(this)
    lateinit var mAdapter: BaseQuickAdapter<Courseware, BaseViewHolder>

    override fun getLayoutId(): Int = R.layout.activity_live_back

    override fun initView() {
        findViewById<CommonTileView>(R.id.title_view).setLeftClick { finish() }
        val liveCourse: LiveCourse = intent.getSerializableExtra("data") as LiveCourse
        // The adapter and the click listener share liveCourse.liveBack.coursewares, which keeps
        // row positions equal to list indices.
        mAdapter = CoursewareAdapter(liveCourse,R.layout.item_live_back,liveCourse.liveBack.coursewares)
        mAdapter.onItemClickListener = CoursewareItemClickListener(this,liveCourse)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    override fun loadData() {

    }

    /**
     * These are the error codes that may reach VodSiteListener.onVodErr; only some of them have
     * text in getErrMsg.
     */
    interface CommonErrCode {
        companion object {
            val ERR_DOMAIN = -100
            val ERR_TIME_OUT = -101
            val ERR_UNKNOWN = -102
            val ERR_SITE_UNUSED = -103
            val ERR_UN_NET = -104
            val ERR_DATA_TIMEOUT = -105
            val ERR_SERVICE = -106
            val ERR_PARAM = -107
            val ERR_THIRD_CERTIFICATION_AUTHORITY = -108
            val ERR_UN_CONNECTED = -109

            val ERR_JSON_ERROR = -1
        }
    }
    /**
     * Maps an error code to Chinese user text; for example, -104 (ERR_UN_NET) gives the no-network
     * message. Codes with no branch, such as ERR_UNKNOWN (-102), -108, -109 and -1, return "", and
     * VodSiteListener then shows nothing.
     */
    internal fun getErrMsg(errCode: Int): String {
        var err = ""
        when (errCode) {
            CommonErrCode.ERR_DOMAIN ->
                err = "domain 不正确"
            CommonErrCode.ERR_TIME_OUT ->
                err = "超时"
            CommonErrCode.ERR_SITE_UNUSED ->
                err = "站点不可用"
            CommonErrCode.ERR_UN_NET ->
                err = "无网络请检查网络连接"
            CommonErrCode.ERR_DATA_TIMEOUT ->
                err = "数据过期"
            CommonErrCode.ERR_SERVICE ->
                err = "请检查填写的serviceType"
            CommonErrCode.ERR_PARAM ->
                err = "请检查参数"
            -201 ->
                err = "请先调用getVodObject"
            // The positive codes 14 to 18 and -201 are matched as literal values rather than
            // through named constants.
            14
            ->
                err = "调用getVodObject失败"
            15
            ->
                err = "点播编号不存在或点播不存在"
            16
            ->
                err = "点播密码错误"
            17
            ->
                err = "登录帐号或登录密码错误"
            18
            ->
                err = "不支持移动设备"
        }
        return err
    }

    /**
     * Message codes for LiveBackHandler; ON_GET_VODOBJ (100) marks a successful lookup and carries
     * the Courseware in obj.
     */
    interface RESULT {
        companion object {
            val ON_GET_VODOBJ = 100
        }
    }
}
