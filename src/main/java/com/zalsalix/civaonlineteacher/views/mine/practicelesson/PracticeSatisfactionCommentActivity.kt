/*
 * Shows a satisfaction questionnaire for one practice class and sends the student's answers back
 * to the server. The intent extras supply the class, teacher, type and title, and questData loads
 * the questions into a list with a footer holding a free-text box and a submit button. On submit,
 * resetCommitData turns the checked answers and the footer text into commitContentList, and
 * questCommit posts them with insertEvaluation. On success it broadcasts two EventBus events and
 * closes the screen. mQuestList and the adapter data are both filled from the same response, and
 * submitting reads them by matching position.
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

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.practice.PracticeSatisfactionTitleAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.practice.CommentCommitBean
import com.zalsalix.civaonlineteacher.bean.practice.PracticeSatisfationBean
import com.zalsalix.civaonlineteacher.bean.practice.QuestionBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

class PracticeSatisfactionCommentActivity : BasePagerActivity(), View.OnClickListener {
    var mAdapter: PracticeSatisfactionTitleAdapter? = null


    private var textNum: TextView? = null
    private var editOther: EditText? = null
    private var footView: View? = null

    /**
     * Set from the intent extras in initReceive and reused unchanged in both the load and submit
     * requests.
     */
    private var type: String? = ""
    private var practiceClassId: String? = ""
    private var teacherId: String? = ""
    private var title: String? = ""
    /**
     * Comes from the load response and is echoed back on submit; it stays empty until a load
     * succeeds.
     */
    private var mPracticeCommentsId = ""


    /**
     * Cleared and rebuilt on every submit, so retries after a failure don't duplicate entries.
     */
    private var commitContentList: ArrayList<CommentCommitBean> = ArrayList()
    /**
     * Its last question is always answered by the footer text rather than by a checked option.
     */
    private var mQuestList = ArrayList<QuestionBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_400016, "学员评价老师")
    }

    override fun initView() {
        // The footer must exist before the base setup runs, so that a later successful load can
        // attach it to the adapter.
        initFootView()
        super.initView()
    }


    private fun initFootView() {
        footView = LayoutInflater.from(this).inflate(R.layout.layout_practice_comment_other, null)
        editOther = footView?.findViewById(R.id.et_comment)
        textNum = footView?.findViewById(R.id.tv_words_limit)
        footView?.run {
            findViewById<TextView>(R.id.btn_submit)?.setOnClickListener(this@PracticeSatisfactionCommentActivity)
        }


        // The counter shows the current length, for example 37 characters gives "37/500"; it does
        // not cap the input itself.
        mDisposable = RxUtils.createTextChangeObservable(editOther)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //字数显示
                    textNum?.text = it.length.toString() + "/500"
                }

    }

    //问卷提交内容归纳
    private fun resetCommitData(): String {
        // Builds one bean per question, in the same order as mQuestList.
        commitContentList.clear()
        var otherResult = ""
        if (!ListUtils.isEmpty(mQuestList)) {
            for ((position, qb) in mQuestList.withIndex()) {
                val commentCommitBean = CommentCommitBean()
                // The last question takes the trimmed footer text as its answerId instead of an
                // option id.
                if (position == mQuestList.size - 1) {
                    commentCommitBean.answerId = editOther?.text.toString().trim()
                    commentCommitBean.questionId = qb.questionId
                } else {


                    // Options are read from the adapter data at the same position. If several
                    // options are marked isChecked == 1, the last one overwrites the earlier ones.
                    // If none is checked, the bean is still added with its ids left unset.
                    mAdapter?.data?.get(position)?.answerList?.forEach { answer ->
                        if (answer.isChecked == 1) {
                            // Only the first question's chosen answerContent is returned. For
                            // example, picking an option whose content is "5" yields "5", which
                            // questCommit sends as the score.
                            if (position == 0)
                                otherResult = answer.answerContent ?: ""
                            commentCommitBean.answerId = answer.answerId
                            commentCommitBean.questionId = qb.questionId
                        }
                    }

                }
                commitContentList.add(commentCommitBean)
            }
        }

        // Stays "" when the list is empty or the first question has no checked option.
        return otherResult
    }


    private fun questCommit() {
        // 提交点评
        val result = resetCommitData()

        // resetCommitData must run first, because it both fills commitContentList and supplies the
        // score.
        val requestBody = RequestBody().apply {
            practiceClassId = this@PracticeSatisfactionCommentActivity.practiceClassId//练课id
            teacherId = this@PracticeSatisfactionCommentActivity.teacherId//老师id
            reviewStatus = this@PracticeSatisfactionCommentActivity.type
            score = result//分数
            setScoreContent(commitContentList)//问题
            practiceCommentsId = this@PracticeSatisfactionCommentActivity.mPracticeCommentsId

        }
        newApi.insertEvaluation(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<String>() {
                    override fun onSuccess(t: String?) {
                        dismissLoading()
                        showMsg("已完成点评")
                        // Two separate events, 10 and 11, are posted with empty bundles so that
                        // other screens can react before this one finishes.
                        EventBus.getDefault().post(MessageEvent(10, Bundle()))
                        EventBus.getDefault().post(MessageEvent(11, Bundle()))
                        finish()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        // Hiding the loading state lets the user press submit again after a
                        // failure.
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }


    override fun loadData() {
        // The questionnaire is a single page, so pull-to-refresh and load-more are turned off.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isEnabled = false
        mAdapter?.setEnableLoadMore(false)
        // The extras must be read before questData, which puts them into the request.
        initReceive()
        questData()

    }

    private fun initReceive() {
        type = intent.getStringExtra(EXTRA_TYPE)
        practiceClassId = intent.getStringExtra(EXTRA_PRACTICECLASSID)
        title = intent.getStringExtra(EXTRA_PRACTICE_TITLE)
        teacherId = intent.getStringExtra(EXTRA_TEACHERID)

        mTitleView?.setTitle((title ?: "") + "的练课成绩")

    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        // The adapter is created here and kept in mAdapter, so footer handling and answer reading
        // use the same instance the base class displays.
        mAdapter = PracticeSatisfactionTitleAdapter()
        return mAdapter
    }


    override fun onLoadMoreRequested() {

    }


    override fun onRefresh() {
        questData()
    }

    private fun questData() {
        val requestBody = RequestBody().apply {
            practiceClassId = this@PracticeSatisfactionCommentActivity.practiceClassId.toString()//练课id
            type = this@PracticeSatisfactionCommentActivity.type
        }

        newApi.selectSatisfactionContent(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PracticeSatisfationBean>() {
                    override fun onSuccess(t: PracticeSatisfationBean?) {

                        t?.run {
                            showPageDataLayout()
                            mPracticeCommentsId = t.practiceCommentsId ?: ""
                            if (!ListUtils.isEmpty(t.questionList)) {
                                mQuestList = t.questionList!!
                                // A view may have only one parent, so the footer is detached from
                                // any earlier list before it is re-added on a reload.
                                if (footView?.parent != null)
                                    (footView?.parent as ViewGroup).removeView(footView)
                                mAdapter?.removeAllFooterView()
                                mAdapter?.addFooterView(footView)
                                mAdapter?.setNewData(t.questionList)
                                // The adapter is set again after its data is replaced.
                                findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter

                            } else {
                                showPageEmpty()
                            }
                        } ?: let {
                            showPageEmpty()
                        }

                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        // A business failure keeps the current page as it is; only onError
                        // switches to the error page.
                        super.onFail(errorCode, message)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)

                        showPageError()
                    }


                })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {


    }


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btn_submit -> {
                // Repeated fast taps are ignored so that the evaluation is not posted twice.
                if (ClickUtils.isFastDoubleClick()) return
                showLoading()
                questCommit()
            }

        }
    }

    companion object {
        val EXTRA_TYPE = "extra_type"
        val EXTRA_PRACTICECLASSID = "extra_practiceClassId"
        val EXTRA_PRACTICE_TITLE = "extra_practiceTitle"
        val EXTRA_TEACHERID = "extra_teacherId"

        /**
         * Any of the extras may be null; initReceive reads them back as nullable strings, and a
         * null title is shown as "".
         */
        fun start(context: Context, type: String?, practiceClassId: String?, teacherId: String?, title: String?) {
            Intent(context,
                    PracticeSatisfactionCommentActivity::class.java)
                    .apply {
                        putExtra(EXTRA_TYPE, type)
                        putExtra(EXTRA_PRACTICECLASSID, practiceClassId)
                        putExtra(EXTRA_PRACTICE_TITLE, title)
                        putExtra(EXTRA_TEACHERID, teacherId)
                    }.let {
                        context.startActivity(it)}}}}
