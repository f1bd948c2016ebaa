/*
 * Shows the classes that a book-based assignment can be given to, and lets the teacher pick one to
 * go on to choosing its students. The start helper packs ids and the selected-student list into
 * the Intent, and initReceive copies them into fields from initView. questData sends preBookId and
 * reviewBookId to getBookClass and fills WorkClassAdapter with the returned classes. Each outcome
 * turns the swipe spinner off. A tap forwards the class and the stored ids to
 * ChooseWorkClassStudentActivity.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.WorkClassAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.ClassListBean
import com.zalsalix.civaonlineteacher.bean.work.ClassWorkListBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Desc:选择作业班级
 */
class ChooseWorkClassActivity : BasePagerActivity() {

    override fun loadData() {
        questData()
    }

    override fun initView() {
        super.initView()
        initReceive()
        mTitleView?.setTitle("选择班级")
    }

    //  -------------------------------- 跳转相关 -----------------------------------------------

    companion object {
        val EXTRA_CLASSID = "extra_classId"
        val EXTRA_PACKAGEID = "extra_packageId"
        val EXTRA_PRE_BOOKID = "extra_pre_bookId"
        val EXTRA_REVIEW_BOOKID = "extra_review_bookId"

        /**
         * Null ids are allowed here; initReceive turns null book ids into empty strings.
         */
        fun start(context: Context, classId: String?, packageId: String?, selectStuId: ArrayList<String>?, preBookId: String?, reviewBookId: String?) {
            val starter = Intent(context, ChooseWorkClassActivity::class.java)
            starter.putExtra(EXTRA_CLASSID, classId)
            // This literal key must match the one read back in initReceive, since no constant is
            // shared for it.
            starter.putExtra("extra_select_student", selectStuId)
            starter.putExtra(EXTRA_PACKAGEID, packageId)
            starter.putExtra(EXTRA_PRE_BOOKID, preBookId)
            starter.putExtra(EXTRA_REVIEW_BOOKID, reviewBookId)
            context.startActivity(starter)
        }
    }

    /**
     * 接收参数
     */
    private fun initReceive() {
        classID = intent.getStringExtra(EXTRA_CLASSID)
        // The cast expects start to have put a non-null list under this key.
        mSelectList = intent.getSerializableExtra("extra_select_student") as ArrayList<String>
        packageId = intent.getStringExtra(EXTRA_PACKAGEID)
        // The elvis fallback keeps the book ids non-null, so the request body always gets a string
        // even when the caller passed null.
        preBookId = intent.getStringExtra(EXTRA_PRE_BOOKID) ?: ""
        reviewBookId = intent.getStringExtra(EXTRA_REVIEW_BOOKID) ?: ""
    }

    private var headView: View? = null
    private var mAdapter: WorkClassAdapter? = null

    /**
     * The adapter is kept in mAdapter because the click, load-more and response handlers all reach
     * it through that field.
     */
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = WorkClassAdapter()
        return mAdapter
    }

    private var mSearchBookName: String? = null
    private var where: Int = 0
    private var classList = ArrayList<ClassListBean>()
    private var classID: String = ""
    private var mSelectList = ArrayList<String>()
    private var packageId = ""
    private var preBookId = ""
    private var reviewBookId = ""

    /**
     * The class list comes in one response with no paging, so each load-more request is finished
     * and marked as the end at once.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    override fun onRefresh() {
        questData()
    }

    /**
     * The tapped row supplies the class id and name, and the original classID, packageId and
     * selection list travel on unchanged.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        ChooseWorkClassStudentActivity.start(this, mAdapter?.data?.get(position)?.classId, classID,
                packageId, mAdapter?.data?.get(position)?.className, mSelectList)
    }

    /**
     * 请求数据
     */
    private fun questData() {
        // Shows the spinner for both the first load and pull-to-refresh; every callback below
        // turns it off again.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let { s -> s.isRefreshing = true }
        val body = RequestBody()
        body.setPreBookId(preBookId)
        body.setReviewBookId(reviewBookId)
        newApi
                .getBookClass(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ClassWorkListBean>() {
                    override fun onSuccess(t: ClassWorkListBean?) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let { s -> s.isRefreshing = false }
                        // A null body or an empty classList shows the empty page and leaves the
                        // adapter's old data untouched.
                        if (t != null && !ListUtils.isEmpty(t.classList)) {
                            showPageDataLayout()
                            classList.clear()
                            // The field is then pointed at the response's list. Clearing first
                            // only empties the previous list object.
                            classList = t.classList as ArrayList<ClassListBean>
                            mAdapter?.setNewData(classList)
                            // The adapter is attached to rv_list again after each successful load.
                            findViewById<RecyclerView>(R.id.rv_list)?.adapter = mAdapter
                        } else {
                            showPageEmpty()
                        }
                    }

                    // The base handler runs first, and then the spinner is stopped so a failed
                    // request does not leave it spinning.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let { s -> s.isRefreshing = false }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let { s -> s.isRefreshing = false }
                    }
                })
    }
}
