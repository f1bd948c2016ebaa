/*
 * Shows a teacher's practice-lesson evaluation page in the web view inherited from
 * BaseWebViewActivity and can offer to share it. The companion start method puts the class id,
 * teacher id, type, where and title into the Intent. It also builds the page URL, including token
 * and userId, into a BaseWebViewBean. initView reads all of these back through initReceive before
 * the base class sets up, and for type 1 it requests the score. Once a non-empty score arrives and
 * where is 2, the title bar's right button opens a share sheet whose link has token and userId
 * removed.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.view.View
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.base.BaseWebViewActivity
import com.zalsalix.civaonlineteacher.bean.BaseWebViewBean
import com.zalsalix.civaonlineteacher.bean.practice.PracticeScoreDetailBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.xunke.XunkeShareFragment

class PracticeCommentDetailActivity : BaseWebViewActivity() {

    private var shareFragment: XunkeShareFragment? = null
    private var webViewReceiveEntity: BaseWebViewBean? = null
    private var practiceClassId: String? = ""
    private var teacherId: String? = ""
    /**
     * Score text from the evaluation response; it appears in the share message only when it is
     * non-empty.
     */
    private var mScore: String?="";
    /**
     * Type 1 selects the score page and triggers the score request; it defaults to 1 when the
     * Intent lacks it.
     */
    private var type: Int? = 1
    private var where: Int? = 1
    private var title: String? = ""

    override fun initView() {
        // initReceive runs first so that mwebViewReceiveEntity and the received fields are already
        // set when the base class's initView runs.
        initReceive()
        super.initView()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun loadData() {
        super.loadData()

    }

    private fun initReceive() {
        practiceClassId = intent.getStringExtra(EXTRA_PRACTICECLASSID)
        teacherId = intent.getStringExtra(EXTRA_TEACHERID)
        type = intent.getIntExtra(EXTRA_TYPE, 1)
        where = intent.getIntExtra(EXTRA_WHERE, 1)
        title = intent.getStringExtra(EXTRA_TITLE)
        // A missing extra yields null here; the entity carries the URL that start built.
        webViewReceiveEntity = intent.getSerializableExtra(EXTRA_ENTITY) as BaseWebViewBean?

        mwebViewReceiveEntity = webViewReceiveEntity
        mTitleView?.setTitle(title)
        // Only type 1 asks for a score, so other types show the page with no share button.
        if (type != null && type == 1)
            questScore()
    }

    private fun questScore() {
        // The loading view shown here is dismissed in each of the three callbacks.
        showLoading()
        val body = RequestBody();
        body.type=type.toString()
        body.practiceClassId = practiceClassId
        body.teacherId = teacherId
        newApi.selectEvaluation(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<PracticeScoreDetailBean>() {
            override fun onSuccess(t: PracticeScoreDetailBean?) {
                dismissLoading()
                // An empty or null score leaves the title bar unchanged, so no share button
                // appears.
                if (!(TextUtils.isEmpty(t?.score))) {
                    mScore = t?.score;
                    // The share button is only offered when opened from where == 2
                    if (where!=null&&where==2){
                        mTitleView?.setRightText("分享")
                        mTitleView?.setRightClick(object :View.OnClickListener{
                            override fun onClick(view:View)  {
                                // A second tap too soon after the previous one is ignored, so the
                                // share sheet is not opened twice.
                                if (ClickUtils.isFastDoubleClick()) {
                                    return
                                }
                                share()
                            }

                        })
                    }
                }
            }

            override fun onFail(errorCode: String?, message: String?) {
                super.onFail(errorCode, message)
                dismissLoading()
                // On failure the right-side title button is hidden.
                mTitleView?.setRightVisiable(View.GONE)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
                mTitleView?.setRightVisiable(View.GONE)
            }
        })
    }

    fun share() {
        // The fragment is built once and reused, so its text keeps the school name and score
        // present at the first tap.
        if (shareFragment == null) {
            // The regex removes each token=… or userId=… parameter that follows ? or &, together
            // with its trailing &. For example, "?a=1&token=x&userId=y&b=2" becomes "?a=1&b=2",
            // while a final "&userId=y" leaves a trailing "&".
            shareFragment = XunkeShareFragment.newInstance("", "${if (TextUtils.isEmpty(mApp.spUtils.getString("schoolname"))) "" else (mApp.spUtils.getString("schoolname") + " ")}成绩分享", "我在example教师中心直播练课学习中获得了${if (TextUtils.isEmpty(mScore)) "" else (mScore + "分的")}好成绩，快来围观吧！", webViewReceiveEntity?.url?.replace(Regex("(?<=[?&])(token|userId)=[^&]*&?"), ""))
        }
        shareFragment?.show(supportFragmentManager, "CommentPracticesShareFragment")
    }


    companion object {
        val EXTRA_PRACTICECLASSID: String = "extra_practiceClassId"
        val EXTRA_TEACHERID: String = "extra_teacherId"
        val EXTRA_TITLE: String = "extra_title"
        val EXTRA_TYPE: String = "extra_bundle"
        val EXTRA_WHERE: String = "extra_where"
        private val EXTRA_ENTITY = "extra_entity"
        /**
         * Opens the activity: type 1 loads the share root page, and any other type, including
         * null, loads the satisfaction page.
         */
        fun start(context: Context, practiceClassId: String?, teacherId: String?, type: Int?, title: String?, where: Int?) {
            val intent = Intent(context, PracticeCommentDetailActivity::class.java)
            intent.putExtra(EXTRA_PRACTICECLASSID, practiceClassId)
            intent.putExtra(EXTRA_TEACHERID, teacherId)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_WHERE, where)
            intent.putExtra(EXTRA_TITLE, title)
            var url = when (type) {
                1    -> "https://teachcenter.example/share/#/"
                else -> "https://teachcenter.example/share/#/satisfaction"
            }
            // The query carries the token and userId from a fresh RequestBody and the current time
            // in milliseconds, so each launch builds a distinct URL.
            url += "?sysVersion=33&appId=70&token=${RequestBody().token}&teacherId=$teacherId&nowTime=${System.currentTimeMillis()}&userId=${RequestBody().userId}&terminalType=app&practiceClassId=$practiceClassId&type=$type"
            val bean = BaseWebViewBean()
            bean.url = url
            intent.putExtra(EXTRA_ENTITY, bean)
            context.startActivity(intent)
        }
    }


}
