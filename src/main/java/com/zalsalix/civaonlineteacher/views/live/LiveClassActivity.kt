/*
 * Shows the detail page of one live course and sends the user on to buying it, joining the live
 * room or watching a replay. loadData fetches the course by the courseId read in initView, keeps
 * it in mLiveCourse and fills the views. The play icon and study button both go through
 * studyImmediately, which branches on the purchase flag and course state. Joining a live room goes
 * through mediaPlay and GenseeLive. A replay with exactly one courseware is resolved through
 * VodSite, whose callback posts to mHandler so LiveBackPlayActivity starts on the main thread;
 * other replays open LiveBackActivity.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.text.Html
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.PreferenceUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.Courseware
import com.zalsalix.civaonlineteacher.bean.LiveCourse
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.AppBarStateChangeListener
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import com.drarovik.commonutil.commonutils.GlideUtils
import com.gensee.common.ServiceType
import com.gensee.entity.ChatMsg
import com.gensee.entity.InitParam
import com.gensee.entity.QAMsg
import com.gensee.entity.VodObject
import com.gensee.fastsdk.GenseeLive
import com.gensee.fastsdk.core.GSFastConfig
import com.gensee.vod.VodSite
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LiveClassActivity : BaseActivity() {
    /**
     * Stays null until loadData succeeds, so clicks on play, study or preview before then do
     * nothing or pass null on.
     */
    private var mLiveCourse: LiveCourse? = null
    private var courseId: String = ""
    override fun initView() {
        // The launching intent must carry "courseId"; loadData later sends this value as the
        // course to fetch.
        courseId = intent.getStringExtra("courseId")
        initClick()
    }

    /**
     * 点击监听
     */
    private fun initClick() {
        findViewById<ImageView>(R.id.return_iv).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.play_iv).setOnClickListener {
            // Reads mLiveCourse when the click happens, so it uses whatever loadData last stored.
            mLiveCourse?.let { studyImmediately(it) }
        }
        findViewById<Button>(R.id.study_btn).setOnClickListener {
            mLiveCourse?.let { studyImmediately(it) }
        }
        findViewById<TextView>(R.id.courseware_preview_tv).setOnClickListener {
         toCourseWarePreview()
        }
        // Fades the title in only when the bar is fully collapsed and hides it when fully
        // expanded; in-between states leave the alpha as it was.
        findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.EXPANDED -> findViewById<TextView>(R.id.title_tv).alpha=0f
                    State.COLLAPSED -> findViewById<TextView>(R.id.title_tv).alpha=1f
                    else -> {
                    }
                }
            }

        })
    }

    /**
     * 立即学习
     */
    private fun studyImmediately(liveCourse: LiveCourse) {
        // Only "0" (not bought) and "1" (bought) act; any other flag makes the click do nothing.
        when (liveCourse.alreadyBuy) {
            "0" -> {
                // Buys with the saved username; the two "2" arguments are passed through to the
                // pay request unchanged.
                val userName = mApp.spUtils.getString("username")
                val courseId = liveCourse.courseId
                buy(courseId, "2", userName, "2")
            }
            "1" -> {
                // For a bought course, state "3", "1" and "2" choose between a notice, joining
                // live and replay; other states do nothing.
                when (liveCourse.state) {
                    //未开始
                    "3" -> {
                        val dialog = TipsDialogFragment.newInstance("直播还未开始", TipsDialogFragment.TYPE_ONE_BUTTON)
                        dialog.show(supportFragmentManager, "liveNotStart")

                    }
                    //直播中
                    "1" -> {
                        mediaPlay(liveCourse)
                    }
                    //结束
                    "2" -> {
                        // An ended course needs a replay with at least one courseware; otherwise
                        // only a notice dialog appears and no screen opens.
                        if (liveCourse.liveBack == null || liveCourse.liveBack.coursewares == null || liveCourse.liveBack.coursewares.isEmpty()) {
                            TipsDialogFragment.newInstance("暂无回放信息", TipsDialogFragment.TYPE_ONE_BUTTON).show(supportFragmentManager, "NoneLiveBack")
                        } else {
                            MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_400012)
                            toLiveBack()
                        }
                    }
                }
            }
        }


    }

    /**
     * 进入回放
     */
    private fun toLiveBack() {
        // Only a replay with exactly one courseware is played directly; a null replay, null list
        // or a list of any other size opens LiveBackActivity with the whole course instead. It
        // reads mLiveCourse, not the course passed to studyImmediately.
        if (mLiveCourse?.liveBack == null || mLiveCourse?.liveBack?.coursewares == null || mLiveCourse!!.liveBack.coursewares.size != 1) {
            val intent = Intent(this, LiveBackActivity::class.java)
            intent.putExtra("data", mLiveCourse)
            startActivity(intent)
            return
        }
        // Index 0 exists because the check above has just required a size of exactly one.
        val courseware = mLiveCourse?.liveBack?.coursewares!![0]
        // 点播编号
        val number = courseware.number.toString() + ""
        val nickName = courseware.subject.toString() + ""
        // 口令
        val pwd = courseware.token.toString() + ""
        courseware.id


        // An empty number or nick name stops here with a message, before any vod request is made.
        if ("" == "live-site.example" || "" == number || "" == nickName) {
            showMsg("域名、编号和昵称都不能为空哦")
            return
        }

        var param = InitParam()
// 第三方访问域名
        param.domain = "live-site.example"

        param.number = number

        param.vodPwd = pwd
        // 昵称：优先使用保存的用户名
        param.nickName = PreferenceUtils.getPrefString(this, "username", nickName)
        // 服务类型
        param.serviceType = ServiceType.TRAINING
        val vodSite = VodSite(this)
        // The vod request is sent here, and its result comes back later through the listener
        // below.
        vodSite.getVodObject(param)
        vodSite.vodListener =  object : VodSite.OnVodListener {
            override fun onVodErr(errCode: Int) {
                // Runs the message on the UI thread, so showMsg touches the views there whatever
                // thread the callback arrives on.
                runOnUiThread {
                    val errMsg = getErrMsg(errCode)
                    // getErrMsg gives an empty string for codes it does not know, and then no
                    // message is shown.
                    if ("" != errMsg) {
                        this@LiveClassActivity.showMsg(errMsg)
                    }
                }
            }

            override fun onVodObject(vodId: String) {
                // Puts the returned vodId into the courseware before it is handed to the play
                // screen, so the player gets the resolved id.
                courseware.id = vodId
                // mHandler was built with the no-argument Handler constructor while the activity
                // was being created, so this message is handled on that thread's looper.
                mHandler.sendMessage(mHandler.obtainMessage(LiveBackActivity.RESULT.ON_GET_VODOBJ, courseware))
            }

            override fun onChatHistory(vodId: String, list: List<ChatMsg>,
                                       pageIndex: Int, more: Boolean) {

            }

            override fun onQaHistory(vodId: String, list: List<QAMsg>, pageIndex: Int,
                                     more: Boolean) {

            }

            override fun onVodDetail(vodObject: VodObject) {

            }

        }
    }

    interface RESULT {
        companion object {
            /**
             * mHandler compares against this constant while the sender uses
             * LiveBackActivity.RESULT.ON_GET_VODOBJ, so the play screen opens only when that value
             * is also 100.
             */
            val ON_GET_VODOBJ = 100

        }
    }

    // 取得点播对象后进入回放播放页
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The message object must be a Courseware; it is passed to LiveBackPlayActivity
                // under "key_info".
                RESULT.ON_GET_VODOBJ -> {
                    val courseware = msg.obj as Courseware
                    val bundle = Bundle()
                    bundle.putSerializable("key_info", courseware)
                    IntentUtils.startActivity(this@LiveClassActivity, LiveBackPlayActivity::class.java, bundle)
                }
            }
        }

    }

    /**
     * Error codes read by getErrMsg. ERR_UNKNOWN, ERR_THIRD_CERTIFICATION_AUTHORITY,
     * ERR_UN_CONNECTED and ERR_JSON_ERROR have no branch there, so they map to an empty string and
     * no message.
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
     * 购买
     */
    private fun buy(courseId: String, goodsType: String, userName: String, status: String) {
        val body = RequestBody()
        body.courseId = courseId
        body.userName = userName
        body.status = status
        body.goodsType = goodsType
        // The request runs on the io scheduler and the result comes back on the main thread, so
        // onSuccess can change the button text directly.
        api.pay(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        if (t!!.isSuccess) {
                            // After a successful payment it goes straight into the live room
                            // without checking the course state.
                            findViewById<Button>(R.id.study_btn).setText("进入直播")
                            mLiveCourse?.let { mediaPlay(it) }
                        }
                    }
                })
    }

    /**
     * 跳转至课件预览
     */
    private fun toCourseWarePreview() {
        val intent = Intent(this, CourseWareReviewActivity::class.java)
        intent.putExtra("data", mLiveCourse)
        startActivity(intent)
    }

    /**
     * 直播
     */
    private fun mediaPlay(liveCourse: LiveCourse) {

        // liveBroadcast is read without a null check, so a purchased course must carry live room
        // data before this is called.
        val liveBroadcast = liveCourse.liveBroadcast
        val serviceType = ServiceType.TRAINING
        val number = liveBroadcast.number.toString() + ""
        val nickName = liveBroadcast.nickName.toString() + ""
        val joinPwd = liveBroadcast.joinPwd.toString() + ""
        // An empty room number stops the join with a message before any SDK call is made.
        if ("live-site.example".isEmpty() || number.isEmpty()) {
            showMsg("域名和编号都不能为空")
            return
        }
        val param = InitParam()
        // 第三方访问域名
        param.domain = "live-site.example"
        param.number = number
        // 直播昵称
        param.nickName = PreferenceUtils.getPrefString(this, "username", nickName)
        param.joinPwd = joinPwd
        // 服务类型
        param.serviceType = serviceType
        val config = GSFastConfig()
        // The config sets publishing off and passes skinType 1 and watchScreenMode 0 to the SDK
        // unchanged.
        config.isPublish = false
        config.skinType = 1
        config.watchScreenMode = 0
        GenseeLive.startLive(this, config, param)
    }

    override fun loadData() {
        val body = RequestBody()
        body.courseId = courseId
        // handleResult turns the response into the LiveCourse that onSuccess receives.
        api.getTCourseManageById(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<LiveCourse>() {
                    override fun onSuccess(liveCourse: LiveCourse?) {
                        // Storing the course here is what makes the click handlers act from now
                        // on.
                        mLiveCourse = liveCourse!!
                        GlideUtils.loadPlaceImage(findViewById<ImageView>(R.id.picture_iv).context,
                                liveCourse.coursePic, findViewById(R.id.picture_iv),
                                ContextCompat.getDrawable(findViewById<ImageView>(R.id.picture_iv).context, R.drawable.bg_live_default),
                                ContextCompat.getDrawable(findViewById<ImageView>(R.id.picture_iv).context, R.drawable.bg_live_default))

                        // Sets the button label from the same purchase flag and state that
                        // studyImmediately branches on. A course that is bought but not started
                        // also shows the notice dialog as soon as it loads.
                        when (liveCourse.alreadyBuy) {
                            //未购买
                            "0" -> findViewById<Button>(R.id.study_btn).setText("立即学习")
                            //已购买
                            "1" -> {
                                when (mLiveCourse!!.state) {
                                    //未开始
                                    "3" -> {
                                        findViewById<Button>(R.id.study_btn).setText("立即学习")
                                        val dialog = TipsDialogFragment.newInstance("直播还未开始", TipsDialogFragment.TYPE_ONE_BUTTON)
                                        dialog.show(supportFragmentManager, "liveNotStart")
                                    }
                                    //直播中
                                    "1" -> findViewById<Button>(R.id.study_btn).setText("进入直播")
                                    //结束
                                    "2" -> findViewById<Button>(R.id.study_btn).setText("观看回放")
                                }
                            }
                        }

                        // Renders the course name as HTML, so markup in it shows as styled text
                        // and not as raw tags.
                        findViewById<TextView>(R.id.name_tv).setText(Html.fromHtml(liveCourse.courseName))
                        findViewById<TextView>(R.id.start_time_tv).setText(liveCourse.beginDate)
                        findViewById<TextView>(R.id.teacher_introduce_tv).setText(liveCourse.teaching)
                        // Removes CRLF pairs and tabs before the HTML is loaded. For example
                        // "a\r\n\tb" becomes "ab", while a lone "\n" is kept.
                        val course_simple_desc = liveCourse.courseSimpleDesc.replace("\r\n", "").replace("\t", "")
                        val course_desc = liveCourse.courseDesc.replace("\r\n", "").replace("\t", "")
                        // A null base URL loads the HTML string as it is, with utf-8 encoding.
                        findViewById<WebView>(R.id.course_simple_desc_tv).loadDataWithBaseURL(null, course_simple_desc, "text/html", "utf-8", null)
                        findViewById<WebView>(R.id.course_desc_tv).loadDataWithBaseURL(null, course_desc, "text/html", "utf-8", null)
                    }
                })
    }

    // 将点播错误码转为提示文字，未知错误码返回空串
    fun getErrMsg(ret: Int): String {
        // Examples: -104 gives the no-network message, 16 the wrong-password message, and -102
        // falls through to "" so onVodErr shows nothing.
        return if (ret == CommonErrCode.ERR_DOMAIN) {
            "domain 不正确"
        } else if (ret == CommonErrCode.ERR_TIME_OUT) {
            "超时"
        } else if (ret == CommonErrCode.ERR_SITE_UNUSED) {
            "站点不可用"
        } else if (ret == CommonErrCode.ERR_UN_NET) {
            "无网络请检查网络连接"
        } else if (ret == CommonErrCode.ERR_DATA_TIMEOUT) {
            "数据过期"
        } else if (ret == CommonErrCode.ERR_SERVICE) {
            "请检查填写的serviceType"
        } else if (ret == CommonErrCode.ERR_PARAM) {
            "请检查参数"
        } else if (ret == -201) {
            "请先调用getVodObject"
        } else if (ret == 14) {
            "调用getVodObject失败"
        } else if (ret == 15) {
            "点播编号不存在或点播不存在"
        } else if (ret == 16) {
            "点播密码错误"
        } else if (ret == 17) {
            "登录帐号或登录密码错误"
        } else if (ret == 18) {
            "不支持移动设备"
        } else {
            ""
        }
    }


    /**
     * This layout must contain every view id that the class looks up with findViewById.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_live_class
    }


}
