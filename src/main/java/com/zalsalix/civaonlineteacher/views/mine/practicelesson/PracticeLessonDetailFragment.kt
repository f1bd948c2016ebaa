/*
 * Shows a paged list of practice lessons, filtered by the type and status passed as arguments, and
 * turns per-row button taps into navigation or an end-lesson request. initData calls onRefresh,
 * which resets pageNum to 1 and calls questData. questData asks for pages of 10 and either
 * replaces the list (page 1) or appends to it, while onLoadMoreRequested moves pageNum forward.
 * pageNum is state shared by refresh, load-more and the response callbacks, so each request keeps
 * its own page number to ignore stale replies. The fragment is registered on EventBus from
 * onCreateView until onDestroyView, and a MessageEvent with what 10 reloads the list.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.practice.PracticeLessonFragmentDetailAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerFragment
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.practice.ReceiveListPracticeBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PracticeLessonDetailFragment : BasePagerFragment() {
    /**
     * Overwritten in initReceive by the "type" argument, and becomes null if that argument is
     * absent. The value "1" selects the other branches in the button handler.
     */
    var type: String? = "2"
    private var status: String? = ""
    /**
     * 1-based page. Refresh resets it, load-more increments it, and a failed load-more rolls it
     * back.
     */
    private var pageNum = 1
    var practiceLessonDetailAdapter: PracticeLessonFragmentDetailAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initReceive(savedInstanceState)
        // Paired with the unregister in onDestroyView, so events are only taken while the view
        // exists.
        EventBus.getDefault().register(this)
        return view
    }

    override fun initView() {
        super.initView()
        view!!.findViewById<CommonEmptyView>(R.id.empty_layout).setContentText("当前并无练课信息，快去申请练课吧~")

    }

    override fun initData() {
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Any other what value is ignored.
        when (msg.what) {
            10 -> {
                makeRefresh()
            }
        }
    }

    private fun initReceive(savedInstanceState: Bundle?) {
        // Arguments are read on every creation, so a restored instance gets the same values.
        run {
            val arguments = arguments
            type = arguments?.getString(EXTRA_LESSON_TYPE)
            status = arguments?.getString(EXTRA_LESSON_STATUS)
        }
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        // A new adapter is built on each call, using whatever type holds at that moment.
        practiceLessonDetailAdapter = PracticeLessonFragmentDetailAdapter(type)
        practiceLessonDetailAdapter?.setBtnClickListener(object : PracticeLessonFragmentDetailAdapter.OnBtnClickListener {
            override fun onBtnClick(position: Int?, status: String?) {
                // This status is the row's button status supplied by the adapter, and it shadows
                // the fragment's status filter.
                when (status) {
                //取消练课
                    "1", "2" -> {
                        // Both statuses open the same cancel screen. Only the analytics label
                        // differs.
                        if ("1" == status) {
                            MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_400015, "审批中")
                        } else {
                            MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_400015, "分配中")
                        }
                        val practiceClassId = practiceLessonDetailAdapter?.data?.get(position!!)?.practiceClassId
                        // A row without an id does nothing.
                        if (practiceClassId != null) {
                            PracticeCancelActivity.start(context!!, practiceClassId)
                        }
                    }
                //结束练课
                    "4" -> MateriaDialogUtils.showDialog(activity, "确定结束练课吗", MaterialDialog.SingleButtonCallback { dialog, which ->
                        val practiceClassId = practiceLessonDetailAdapter?.data?.get(position!!)?.practiceClassId
                        // The id may be null here, and questFinish sends it as is.
                        questFinish(practiceClassId)
                    })
                //点击查看成绩
                    "8" -> {
                        // For type "1" the row's classForm picks the screen. A value of 2 opens
                        // the student list, while any other value, null included, opens the
                        // comment detail in mode 2.
                        if (this@PracticeLessonDetailFragment.type == "1") {
                            // Because null is not equal to 2, this test is true exactly when
                            // classForm is not 2.
                            if (practiceLessonDetailAdapter?.data?.get(position!!)?.classForm == null || practiceLessonDetailAdapter?.data?.get(position!!)?.classForm != 2) {
                                PracticeCommentDetailActivity.start(activity!!, practiceLessonDetailAdapter?.data?.get(position!!)?.practiceClassId, practiceLessonDetailAdapter?.data?.get(position!!)?.teacherId, 2,
                                        (if (TextUtils.isEmpty(practiceLessonDetailAdapter?.data?.get(position!!)?.practiceTeacherName)) "" else practiceLessonDetailAdapter?.data?.get(position!!)?.practiceTeacherName + "的") + "评价表", type?.toInt())
                            } else {
                                PracticeCommentStudentListActivity.start(activity!!, practiceLessonDetailAdapter?.data?.get(position!!)?.practiceClassId)
                            }
                        } else {
                            // Other types open mode 1 with the teacher id taken from a new
                            // RequestBody and a title built from the stored username.
                            PracticeCommentDetailActivity.start(activity!!, practiceLessonDetailAdapter?.data?.get(position!!)?.practiceClassId, RequestBody().teacherId, 1, mApp.spUtils.getString("username") + "的成绩单", type?.toInt())
                        }
                    }
                //点击满意度评
                    "9" -> {
                        // Same classForm split as the "8" case, but the non-2 path opens the score
                        // comment screen and requires a non-null type and id.
                        if (this@PracticeLessonDetailFragment.type == "1") {
                            if (practiceLessonDetailAdapter?.data?.get(position!!)?.classForm == null || practiceLessonDetailAdapter?.data?.get(position!!)?.classForm != 2) {
                                PracticeScoreCommentActivity.start(activity!!, type!!, practiceLessonDetailAdapter?.data?.get(position!!)?.practiceClassId!!, practiceLessonDetailAdapter?.data?.get(position!!)?.teacherId, practiceLessonDetailAdapter?.data?.get(position!!)?.teacherName)
                            } else {
                                PracticeCommentStudentListActivity.start(activity!!, practiceLessonDetailAdapter?.data?.get(position!!)?.practiceClassId)
                            }
                        } else {
                            // Other types open the satisfaction comment screen instead.
                            PracticeSatisfactionCommentActivity.start(activity!!, type, practiceLessonDetailAdapter?.data?.get(position!!)?.practiceClassId, RequestBody().teacherId, practiceLessonDetailAdapter?.data?.get(position!!)?.practiceTeacherName)
                        }
                    }
                }
            }
        })
        // Needs the fragment's view to exist already, since rv_list is looked up from it.
        practiceLessonDetailAdapter?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rv_list))
        return practiceLessonDetailAdapter
    }

    //结束练课
    fun questFinish(practiceClassId: String?) {
        // Ends one lesson by id. On success it shows the server's message and reloads from page 1,
        // so the row's new state appears.
        val body = RequestBody()
        body.practiceClassId = practiceClassId
        newApi.endPracticeClass(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<String?>() {
                    override fun onSuccess(t: String?) {
                        showMsg(t)
                        onRefresh()
                    }
                })
    }

    override fun onRefresh() {
        // Stops the pull-to-refresh spinner before the reload, and the spinner is cleared again
        // when page 1 answers.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
        pageNum = 1
        questData()
    }

    fun makeRefresh() {
        onRefresh()
    }

    private fun questData() {
        val body = RequestBody()
        body.type = type
        body.practiceClassStatus = status
        body.pageNum = pageNum.toString()
        // Captured so the callbacks can tell whether pageNum moved on. Example: if page 3 is
        // loading and the user refreshes, pageNum becomes 1, and the late page-3 reply
        // (requestPage 3) is dropped.
        val requestPage = pageNum
        // Fixed page size for every request.
        body.pageSize = 10
        newApi.selectPraticeList(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ReceiveListPracticeBean?>() {
                    override fun onSuccess(t: ReceiveListPracticeBean?) {
                        // The page asked for decides between replacing and appending; a response
                        // for a page that is no longer current, or one arriving without a view, is
                        // dropped. Page 1 with a null or empty list shows the empty view.
                        if (view == null || requestPage != pageNum) return
                        if (pageNum == 1) {
                            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                            if (t == null || ListUtils.isEmpty(t.list)) {
                                showEmpty()
                            } else {
                                showDataLayout()
                                practiceLessonDetailAdapter?.setNewData(t.list)
                                val view = view!!.findViewById<RecyclerView>(R.id.rv_list)
                                // The adapter is set on the list again after every successful
                                // first page.
                                view.adapter = practiceLessonDetailAdapter
                            }
                        } else {
                            // pages is the server's page count. Example: pages 3 with pageNum 4
                            // ends load-more without adding anything.
                            if (t != null && pageNum <= t.pages) {
                                if (!ListUtils.isEmpty(t.list)) {
                                    // Reached only when the list is non-empty, so the throw branch
                                    // only guards the nullable type.
                                    practiceLessonDetailAdapter?.addData(t.list ?: throw NullPointerException())
                                    practiceLessonDetailAdapter?.loadMoreComplete()
                                } else {
                                    // An empty page within range also ends load-more.
                                    practiceLessonDetailAdapter?.loadMoreComplete()
                                    practiceLessonDetailAdapter?.loadMoreEnd()
                                }
                            } else {
                                practiceLessonDetailAdapter?.loadMoreComplete()
                                practiceLessonDetailAdapter?.loadMoreEnd()
                            }
                        }
                    }

                    // A server-reported failure ends load-more for any page and leaves pageNum
                    // where it is.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        if (view == null) return
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                        practiceLessonDetailAdapter?.loadMoreComplete()
                        practiceLessonDetailAdapter?.loadMoreEnd()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        if (view == null) return
                        // A failed first page shows the error layout. A failed later page is
                        // marked as a load-more failure, so the adapter can offer a retry.
                        if (requestPage == 1) {
                            showError()
                        } else {
                            // Rolls back only if no newer request replaced the page. Example: page
                            // 3 fails, so pageNum returns to 2 and the next load-more asks for 3
                            // again.
                            if (pageNum == requestPage) pageNum--
                            practiceLessonDetailAdapter?.loadMoreFail()
                        }
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                    }
                })
    }


    override fun onLoadMoreRequested() {
        // Advances before the request so questData sends the next page.
        pageNum++
        questData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Opens the lesson detail with the row's id, the fragment's type and the row's
        // practiceTeacherId.
        PracticeDetailActivity.start(activity!!, practiceLessonDetailAdapter?.data?.get(position)?.practiceClassId, type, practiceLessonDetailAdapter?.data?.get(position)?.practiceTeacherId)
    }

    override fun onDestroyView() {
        // Unregistered before the base teardown, which matches the registration done in
        // onCreateView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_LESSON_TYPE = "type"
        private const val EXTRA_LESSON_STATUS = "status"
        /**
         * The values are stored as arguments, and initReceive reads them back each time the view
         * is created.
         */
        fun newInstance(type: String, status: String): PracticeLessonDetailFragment {
            val arguments = Bundle()
            arguments.putString(EXTRA_LESSON_TYPE, type)
            arguments.putString(EXTRA_LESSON_STATUS, status)
            val fragment = PracticeLessonDetailFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
