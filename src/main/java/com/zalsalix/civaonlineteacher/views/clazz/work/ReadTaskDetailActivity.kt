/*
 * Shows one student's result for a reading task. The launcher passes ids and display text as
 * intent extras, which initView reads and puts into the header. loadData first fills a two-column
 * grid with four score cards that have no scores, then asks the server for this student's task
 * scores. When the reply arrives, each card whose type matches a returned item is swapped for that
 * item, so the grid keeps its own order of types whatever order the server uses. questDetail
 * builds its request from the fields that initReceive sets, so initView must have run before it.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.RoundImageView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.ReadFinishDetailAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.work.ScoreReadDetailBean
import com.zalsalix.civaonlineteacher.bean.work.ScoreTypeDetailBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.drarovik.commonutil.commonutils.GlideUtils
import com.jaeger.library.StatusBarUtil

/*
* 学生任务详情
* */
class ReadTaskDetailActivity : BaseActivity() {
    /**
     * Holds the four cards shown in the grid. Entries are replaced in place when the reply
     * arrives, and the list is passed to the adapter again after each change.
     */
    val itemList: ArrayList<ScoreTypeDetailBean>? = ArrayList()
    private var scoreAdapter: ReadFinishDetailAdapter? = null
    private var userId: String? = ""
    private var myTaskId: String? = ""
    private var taskId: String? = ""
    private var stuName: String? = ""
    private var stuScore: String? = ""
    private var materialName: String? = ""
    private var taskName: String? = ""

    companion object {
        val EXTRA_USERID = "extra_user_id"
        val EXTRA_MY_TASKID = "extra_my_task_id"
        val EXTRA_TASK_ID = "extra_task_id"
        val EXTRA_STU_NAME = "extra_stu_name"
        val EXTRA_STU_SCORE = "extra_stu_score"
        val EXTRA_STU_MATERIAL_NAME = "extra_stu_material_name"
        val EXTRA_STU_TASK_NAME = "extra_stu_task_name"

        /**
         * Puts each argument into the intent under the matching companion key. A null stuName is
         * still put into the intent, and the header then shows the text "null" after the label.
         */
        fun start(
            context: Context, userId: String, myTaskId: String, taskId: String,
            stuName: String?, stuScore: String, MaterialName: String, taskName: String,
        ) {
            val intent = Intent(context, ReadTaskDetailActivity::class.java).apply {
                putExtra(EXTRA_USERID, userId)
                putExtra(EXTRA_MY_TASKID, myTaskId)
                putExtra(EXTRA_TASK_ID, taskId)
                putExtra(EXTRA_STU_NAME, stuName)
                putExtra(EXTRA_STU_SCORE, stuScore)
                putExtra(EXTRA_STU_MATERIAL_NAME, MaterialName)
                putExtra(EXTRA_STU_TASK_NAME, taskName)
            }
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Reads the extras first, because the header text below and the later request both use
        // these fields.
        initReceive()
        // Hides the base title bar, since the layout has its own back button wired up below.
        mTitleView?.visibility = View.GONE
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_FF8212), 0)
        findViewById<ImageView?>(R.id.img_back)?.setOnClickListener { onBackPressed() }
        findViewById<TextView?>(R.id.tv_name)?.text = "任务提交人: $stuName"
        findViewById<TextView?>(R.id.tv_score)?.text = stuScore
        findViewById<TextView?>(R.id.teaching_library_book_tv)?.text = materialName
        findViewById<TextView?>(R.id.teaching_library_num_tv)?.text = taskName
    }


    override fun loadData() {
        initScoreAdapter()
        questDetail()
    }


    private fun initScoreAdapter() {
        scoreAdapter = ReadFinishDetailAdapter()
        findViewById<RecyclerView?>(R.id.rv_grid)?.layoutManager = GridLayoutManager(this, 2)
        // Clearing first means a second call to loadData does not add a second set of cards.
        itemList?.clear()
        // Makes four cards with null scores so every score type shows even before a reply or
        // without one. Positions 2 and 3 get types 3 and 2, so the grid order is 0, 1, 3, 2.
        for (i in 0 until 4) {
            val scoreTypeDetailBean = ScoreTypeDetailBean()
            when (i) {
                0 -> scoreTypeDetailBean.type = 0
                1 -> scoreTypeDetailBean.type = 1
                2 -> scoreTypeDetailBean.type = 3
                3 -> scoreTypeDetailBean.type = 2
            }
            scoreTypeDetailBean.score = null
            itemList?.add(scoreTypeDetailBean)
        }
        findViewById<RecyclerView?>(R.id.rv_grid)?.adapter = scoreAdapter
        scoreAdapter?.setNewData(itemList)
    }

    private fun initReceive() {
        userId = intent.getStringExtra(EXTRA_USERID)
        myTaskId = intent.getStringExtra(EXTRA_MY_TASKID)
        taskId = intent.getStringExtra(EXTRA_TASK_ID)
        stuName = intent.getStringExtra(EXTRA_STU_NAME)
        stuScore = intent.getStringExtra(EXTRA_STU_SCORE)
        materialName = intent.getStringExtra(EXTRA_STU_MATERIAL_NAME)
        taskName = intent.getStringExtra(EXTRA_STU_TASK_NAME)
    }

    private fun questDetail() {
        val body = RequestBody()
        body.stuId = userId
        body.myTaskId = myTaskId
        body.taskId = taskId
        // The request is keyed by the student id, the my-task id and the task id. onFail only
        // passes the error on to the base subscriber, so the cards stay empty on failure.
        newApi.getKMyTaskScore(body)
            .compose(RequestUtils.handleResult())
            .subscribe(object : CommonsSubscriber<ScoreReadDetailBean?>() {
                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                }

                override fun onSuccess(t: ScoreReadDetailBean?) {
                    if (t != null) {
                        GlideUtils.loadPlaceImage(
                            this@ReadTaskDetailActivity,
                            t.bookUrl,
                            findViewById<RoundImageView>(R.id.img_booklogo),
                            ContextCompat.getDrawable(
                                this@ReadTaskDetailActivity,
                                R.drawable.default_book_logo
                            ),
                            ContextCompat.getDrawable(
                                this@ReadTaskDetailActivity,
                                R.drawable.default_book_logo
                            )
                        )
                        // replace the placeholder items with the returned scores of the same type
                        if (!ListUtils.isEmpty(t.itemList)) {
                            // Example: if the reply holds items of type 2 and type 0, index 0
                            // (type 0) and index 3 (type 2) are replaced, while indices 1 and 2
                            // keep their null scores. Because of the break, only the first reply
                            // item of a type is used. Items with a type other than 0 to 3 are
                            // ignored.
                            for (i in itemList!!.indices) {
                                val scoreBeanItem: ScoreTypeDetailBean = itemList!![i]
                                for (item in t.itemList!!) {
                                    if (scoreBeanItem.type == item.type) {
                                        itemList!![i] = item
                                        break
                                    }
                                }
                            }
                            // The adapter is refreshed only when the reply list is not empty; a
                            // null or empty list leaves the cards unchanged.
                            scoreAdapter?.setNewData(itemList)
                        }
                    }
                }
            })
    }

    /**
     * The screen's content comes from this child layout.
     */
    override fun getChildContentLayoutId(): Int = R.layout.activity_task_read_detail

    /**
     * Returns View.NO_ID, so this hook supplies no layout.
     */
    override fun getLayoutId() = View.NO_ID


}
