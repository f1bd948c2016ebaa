/*
 * Shows a teacher the evaluation questions for one practice class and submits the teacher's scores
 * and free-text remark for it. The static start() packs the class id, teacher id, review type and
 * student title into the Intent, and loadData() reads them back and then calls questData().
 * questData() fetches the question list, attaches a footer holding the remark EditText and binds
 * the list to the adapter. A submit click runs questCommit(), which first calls resetCommitData()
 * to fill commitContentList and compute the total score, then posts the evaluation. On success it
 * fills the dialog inflated in initDialogView() and shows it.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.practice.PracticeScoreTitleAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.practice.BigQuestionBean
import com.zalsalix.civaonlineteacher.bean.practice.CommentCommitBean
import com.zalsalix.civaonlineteacher.bean.practice.PracticeScoreBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

class PracticeScoreCommentActivity : BasePagerActivity(), View.OnClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /**
     * Does nothing: loadData() turns load-more off, because the questions arrive in a single
     * response.
     */
    override fun onLoadMoreRequested() {

    }

    companion object {
        val EXTRA_TYPE = "extra_type"
        val EXTRA_PRACTICECLASSID = "extra_practiceClassId"
        val EXTRA_PRACTICE_TITLE = "extra_practiceTitle"
        val EXTRA_TEACHERID = "extra_teacherId"

        /**
         * Every extra except type may be null; initReceive() reads them back under the same keys
         * and replaces a null title with an empty string.
         */
        fun start(context: Context, type: String, practiceClassId: String?, teacherId: String?, title: String?) {
            val intent = Intent(context, PracticeScoreCommentActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_PRACTICECLASSID, practiceClassId)
            intent.putExtra(EXTRA_PRACTICE_TITLE, title)
            intent.putExtra(EXTRA_TEACHERID, teacherId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_400016,"老师评价学员")
    }

    override fun initView() {
        // Both views are inflated once, before any data loads, so questData() can attach footView
        // and the commit callback can reuse dialogView.
        initFootView()
        initDialogView()
        super.initView()
    }

    private fun initFootView() {
        footView = LayoutInflater.from(this).inflate(R.layout.layout_practice_comment_other, null)

        editOther = footView?.findViewById<EditText>(R.id.et_comment)
        textNum = footView?.findViewById<TextView>(R.id.tv_text_num)
        footView?.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(this)
        // Updates the counter on each change of the remark text, so 12 typed characters show as
        // "12/500".
        mDisposable = RxUtils.createTextChangeObservable(editOther).observeOn(AndroidSchedulers.mainThread())
                .subscribe { s -> textNum?.text = "${s.length}/500" }
    }

    private fun initDialogView() {
        dialogView = LayoutInflater.from(this).inflate(R.layout.practice_comment_dialog_layout, null)
        tvTitle = dialogView?.findViewById<TextView>(R.id.tv_title)
        tvContent = dialogView?.findViewById<TextView>(R.id.tv_comment_content)
        score = dialogView?.findViewById<TextView>(R.id.tv_comment_score)
        closeBtn = dialogView?.findViewById<TextView>(R.id.tv_score_commit)
    }

    private var type: String? = ""
    private var practiceClassId: String? = ""
    private var title: String? = ""
    private var teacherId: String? = ""
    /**
     * Pull-to-refresh is disabled here, so the list is loaded once, unless something else calls
     * onRefresh(). The extras must be read before questData(), because questCommit() later sends
     * them.
     */
    override fun loadData() {
        val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        swipeLayout?.isEnabled = false
        mAdapter?.setEnableLoadMore(false)
        initReceive()
        questData()
    }

    private fun initReceive() {
        type = intent.getStringExtra(EXTRA_TYPE)
        practiceClassId = intent.getStringExtra(EXTRA_PRACTICECLASSID)
        title = intent.getStringExtra(EXTRA_PRACTICE_TITLE) ?: ""
        teacherId = intent.getStringExtra(EXTRA_TEACHERID)
        mTitleView?.setTitle("${title}的练课成绩")
    }

    var mAdapter: PracticeScoreTitleAdapter? = null
    private var mQuestList: ArrayList<BigQuestionBean>? = ArrayList()
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = PracticeScoreTitleAdapter()
        return mAdapter
    }


    override fun onRefresh() {
        questData()
    }

    private var footView: View? = null
    private var editOther: EditText? = null
    private var textNum: TextView? = null
    private var mPracticeCommentsId: String? = ""
    /**
     * The request type is fixed at "3". A null body or an empty bigQuestionList shows the empty
     * page, and onError shows the error page. onFail adds nothing beyond the base handling.
     */
    private fun questData() {
        val requestBody = RequestBody()
        requestBody.type = "3"
        newApi
                .selectScoreCommentContent(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PracticeScoreBean?>() {
                    override fun onSuccess(t: PracticeScoreBean?) {
                        if (t != null) {
                            showPageDataLayout()
                            // Recorded before the empty check, so a later commit sends the id the
                            // server returned even when no questions came back.
                            mPracticeCommentsId = t.practiceCommentsId
                            if (ListUtils.isEmpty(t.bigQuestionList)) showPageEmpty() else {
                                mQuestList = t.bigQuestionList
                                // A View can have only one parent, and Android throws if an
                                // attached view is added again. The footer is therefore detached
                                // from any earlier parent before it is added.
                                if (footView?.parent != null) {
                                    val viewGroup = footView?.parent as ViewGroup
                                    viewGroup.removeView(footView)
                                }
                                mAdapter?.removeAllFooterView()
                                mAdapter?.addFooterView(footView)
                                // setNewData shares the same list that mQuestList now refers to,
                                // so resetCommitData() can match mQuestList indexes with
                                // mAdapter.data indexes.
                                mAdapter?.setNewData(t.bigQuestionList)
                                findViewById<RecyclerView>(R.id.rv_list).setAdapter(mAdapter)
                            }
                        } else showPageEmpty()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        showPageError()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                    }
                })
    }

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var score: TextView? = null
    private var closeBtn: TextView? = null
    private var materialDialog: MaterialDialog? = null
    private var dialogView: View? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submit -> {
                // Fast repeat taps are dropped. The loading indicator shown here is dismissed in
                // each callback of questCommit().
                if (ClickUtils.isFastDoubleClick()) return
                showLoading()
                questCommit()
            }
        }
    }


    private fun questCommit() {
        // The total is computed once and used both in the request and in the success dialog, so
        // the two always match.
        val scoreStr = resetCommitData()
        val requestBody = RequestBody()
        requestBody.practiceClassId = practiceClassId
        requestBody.teacherId = teacherId
        requestBody.reviewStatus = type
        requestBody.score = scoreStr
        requestBody.scoreContent = commitContentList
        requestBody.practiceCommentsId = mPracticeCommentsId

        newApi.insertEvaluation(requestBody)
            .compose(RequestUtils.handleResult())
            .subscribe(object : CommonsSubscriber<String?>() {
                override fun onSuccess(t: String?) {
                    dismissLoading()
                    materialDialog = MateriaDialogUtils.showNoCusViewCancleViewDialog(this@PracticeScoreCommentActivity, dialogView)
                    tvTitle?.text = "点评成功"
                    tvContent?.text = "练课学员：$title"
                    score?.text = scoreStr
                    // Closing the dialog posts events 10 and 11 with empty bundles, then finishes
                    // this screen.
                    closeBtn?.setOnClickListener {
                        materialDialog?.dismiss()

                        EventBus.getDefault().post(MessageEvent(10, Bundle()))
                        EventBus.getDefault().post(MessageEvent(11, Bundle()))
                        finish()
                    }
                    // Shows the dialog only when the helper returned one that is not already
                    // visible.
                    if (materialDialog != null && !materialDialog!!.isShowing()) {
                        materialDialog!!.show()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissLoading()
                }

                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                    dismissLoading()
                }
            })
    }


    /**
     * Rebuilt from scratch on each commit, because resetCommitData() clears it first.
     */
    private var commitContentList: ArrayList<CommentCommitBean>? = ArrayList()
    /**
     * Every big question except the last adds one entry per small question: questionId, plus its
     * default score as a string in answerId. Those scores are summed. The last big question adds
     * one entry with the trimmed footer text as answerId. Example: big questions [3, 5] and then
     * the remark question give entries "3", "5" and the remark text, and the method returns "8".
     * With only one big question, it returns "0".
     */
    private fun resetCommitData(): String {
        commitContentList?.clear()
        var totalScore: Int? = 0
        if (!ListUtils.isEmpty(mQuestList)) {
            mQuestList?.forEachIndexed { index, question ->
                val bean= CommentCommitBean()
                if (index == mQuestList?.size!! - 1) {
                    //最后一个是其他建议
                    val contentStr = editOther?.text.toString()
                    bean.answerId = contentStr.trim()
                    bean.questionId =question.bigQuestionId
                    commitContentList?.add(bean)
                }else{
                    // Small questions are read from the adapter's data at the same index as the
                    // big question being visited.
                    val smallQuestionList = mAdapter?.data?.get(index)?.smallQuestionList
                    smallQuestionList?.forEach {
                        val questcb = CommentCommitBean()
                        questcb.questionId = it.questionId
                        questcb.answerId = it.questionDefaultScore.toString()
                        // Each questionDefaultScore must be non-null, because the !! throws
                        // otherwise.
                        totalScore = totalScore?.plus(it.questionDefaultScore!!)
                        commitContentList?.add(questcb)
                    }
                }
            }
        }
        return totalScore.toString()
    }
}
