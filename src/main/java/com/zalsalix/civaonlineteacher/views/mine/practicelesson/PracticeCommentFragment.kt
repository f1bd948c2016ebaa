/*
 * Lists the teachers of one practice class, either those not yet commented (status 0) or those
 * already commented, inside a BasePagerFragment. newInstance stores status and class id in the
 * arguments. onCreateView reads them back and registers on EventBus, and onDestroyView
 * unregisters. initData turns off pull-to-refresh and requests the list, and the same request runs
 * again on an EventBus message whose what is 11. A tap opens the scoring screen for an uncommented
 * teacher or the detail screen for a commented one.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.practice.PracticeCommentAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerFragment
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.practice.CommentTeacherBean
import com.zalsalix.civaonlineteacher.bean.practice.ReceiveCommentTeacherBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PracticeCommentFragment : BasePagerFragment() {

    private var mAdapter: PracticeCommentAdapter? = null
    /**
     * This class never reassigns mStatus, so mStatus + 1 in onItemClick yields 1.
     */
    private var mStatus: Int = 0
    /**
     * Read from the arguments, status picks which list is shown and is passed to the adapter.
     */
    private var status: Int = 0
    private val mClassId = ArrayList<String>()
    private val mMonth: String = DateUtils.getDateString(System.currentTimeMillis(), "yyyy-MM")
    private val mType: String = "0"
    private val pageNum: Int = 1
    private val mConfigCode: String = "E0001"
    private var practiceClassId: String? = ""
    /**
     * This fragment's own lists, for its practice class; each response overwrites them.
     */
    private var unCommentList: ArrayList<CommentTeacherBean> = ArrayList()
    private var commentedList: ArrayList<CommentTeacherBean> = ArrayList()

    companion object {
        val EXTRA_FRAGMENT_STATUS = "extra_fragment_status"
        val EXTRA_PRACTICECLASSID = "extra_practiceClassId"
        val EXTRA_COMMENTLIST = "extra_comment_list"
        fun newInstance(status: Int, practiceClassId: String?): PracticeCommentFragment {
            val args = Bundle();
            args.putInt(EXTRA_FRAGMENT_STATUS, status)
            args.putString(EXTRA_PRACTICECLASSID, practiceClassId)
            val fragment = PracticeCommentFragment()
            fragment.arguments = args;
            return fragment;
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initReceive(savedInstanceState)
        // This registration is matched by the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this)
        return view
    }

    private fun initReceive(savedInstanceState: Bundle?) {
        // Arguments are read on every creation, so a restored instance gets the same values.
        run {
            practiceClassId = arguments?.getString(EXTRA_PRACTICECLASSID)
            // A missing status key reads as 0; only absent arguments throw.
            status = arguments?.getInt(EXTRA_FRAGMENT_STATUS) ?: throw NullPointerException()
        }
    }

    override fun onRefresh() {

    }

    override fun initData() {
        // Swipe refresh is switched off, so reloads come only from initData and the EventBus
        // message.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isEnabled = false
        questData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.what) {
            // Any other what value is ignored.
            11 -> questData()
        }
    }

    private fun questData() {
        val body = RequestBody()
        body.practiceClassId = practiceClassId.toString()
        newApi.selectTeacherList(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<ReceiveCommentTeacherBean>() {
            override fun onSuccess(t: ReceiveCommentTeacherBean?) {
                if (t != null) {
                    // A null list in the response keeps this fragment's previous list rather than
                    // clearing it.
                    t.unCommentedList?.let {
                        unCommentList = it
                    }
                    t.commentedList?.let {
                        commentedList = it
                    }

                    // status 0 lists the teachers not yet commented, otherwise the commented ones
                    if (status == 0) {
                        // An empty list shows the empty view instead of the RecyclerView.
                        if (ListUtils.isEmpty(unCommentList)) {
                            showEmpty()
                        } else {
                            showDataLayout()
                            mAdapter?.setNewData(unCommentList)
                            // The adapter is set on the RecyclerView again each time data arrives,
                            // after its data has been replaced.
                            view!!.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
                        }
                    } else {
                        if (ListUtils.isEmpty(commentedList)) {
                            showEmpty()
                        } else {
                            showDataLayout()
                            mAdapter?.setNewData(commentedList)
                            view!!.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
                        }
                    }
                }
            }

        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // onRefresh does nothing, so showing the fragment again does not reload the list.
            onRefresh()
        }

    }


    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        // The adapter is built with the status read from the arguments, matching the list later
        // given to it.
        mAdapter = PracticeCommentAdapter(status)
        // Load more is enabled, but onLoadMoreRequested completes and ends it at once, so the list
        // stays a single page.
        mAdapter?.setEnableLoadMore(true)
        return mAdapter
    }

    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (status == 0) {
            // The teacher id and name come from the adapter row at the tapped position, and the
            // first argument is the string "1".
            PracticeScoreCommentActivity.start(activity!!, (this.mStatus + 1).toString(), practiceClassId, mAdapter?.data?.get(position)?.teacherId, mAdapter?.data?.get(position)?.teacherName)
        } else {
            // Commented teachers open the detail page with type 1 and where 1, so the score is
            // requested but the share button is not offered. The title appends 的成绩单 to the teacher
            // name.
            PracticeCommentDetailActivity.start(activity!!, practiceClassId, mAdapter?.data?.get(position)?.teacherId, this.mStatus + 1, "${mAdapter?.data?.get(position)?.teacherName}的成绩单", 1)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
