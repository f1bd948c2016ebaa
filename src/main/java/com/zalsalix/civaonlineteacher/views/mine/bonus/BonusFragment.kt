/*
 * Shows a paged list of bonus exchange records for a status fixed at creation, filtered by class
 * ids, month and type. Filter changes arrive as EventBus MessageEvents while the fragment is
 * registered, from onCreate to onDestroy, and most of them reload from page 1 through onRefresh.
 * messionList builds each request from the current filter fields and pageNum. A sequence number
 * ensures that only the latest request's response touches the views. Page 1 replaces the list or
 * shows the empty or error layout. Later pages, triggered by the adapter's load-more callback,
 * append records or end load-more.
 */
package com.zalsalix.civaonlineteacher.views.mine.bonus

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.CommonErrorView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.BonusAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerFragment
import com.zalsalix.civaonlineteacher.bean.BonusReceiveBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BonusFragment : BasePagerFragment(){

    companion object {
        //fragment回传值
        val EXTRA_FRAGMENT_STATUS = "extra_fragment_status"

        // fragment回传班级id
        val EXTRA_FRAGMENT_CLASSIDS = "extra_fragment_classIds"

        /**
         * Stores the status and class ids in the arguments; initReceive reads them back when the
         * view is created.
         */
        fun newInstance(status: Int, classIds: ArrayList<String>): BonusFragment {
            val fragment = BonusFragment()
            val args = Bundle()
            args.putInt(EXTRA_FRAGMENT_STATUS, status)
            args.putStringArrayList(EXTRA_FRAGMENT_CLASSIDS, classIds)
            fragment.arguments = args
            return fragment
        }
    }

    private var mAdapter: BonusAdapter? = null
    /**
     * Status fixed at creation. It selects the adapter's mode and is sent as a string with each
     * request.
     */
    private var mStatus = 0

    private var mClassId = arrayListOf<String>()

    private var mMonth = ""
    /**
     * Type filter. "0" is also the value restored by reset event 13.
     */
    private var mType = "0"

    /**
     * Page to request next. onRefresh sets it to 1 and onLoadMoreRequested raises it; an error on
     * a later page lowers it again.
     */
    private var pageNum = 1

    /**
     * Raised on each request. A response whose captured number no longer matches this field comes
     * from a superseded request and is ignored.
     */
    private var requestSeq = 0

    /**
     * Config code sent with every request; nothing here changes it.
     */
    private var mConfigCode = "E0001"

    /**
     * Registered from onCreate until onDestroy, so events are delivered even while the fragment is
     * hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initReceive(savedInstanceState)
        return view
    }

    private fun initReceive(savedInstanceState: Bundle?) {
        // Arguments are read on every creation, so a restored instance gets the same values. The
        // !! throws if they or the class ids are absent.
        run {
            val arguments = arguments
            mStatus = arguments?.getInt(EXTRA_FRAGMENT_STATUS, 0)!!
            mClassId = arguments?.getStringArrayList(EXTRA_FRAGMENT_CLASSIDS)!!
        }

    }

    /**
     * Sets the current month, wires the error view's retry button and starts the first load. Retry
     * calls messionList directly with the current pageNum, and a second tap that comes too quickly
     * is ignored.
     */
    override fun initData() {
        //默认设置获取当前月
        setMonth()
        (view!!.findViewById(R.id.error_layout) as CommonErrorView).setBtnClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setBtnClickListener
            messionList()

        }

        Log.i("test======", "safdafs")
        // The first load goes through onRefresh, so it starts at page 1 with the spinner shown.
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Codes 5, 6 and 7 each replace one filter (class ids, month, type) and reload from page
        // 1. Code 12 reloads without changing anything.
        when (msg.what) {
            5 -> {
                mClassId = msg.bundle.getStringArrayList("classId")
                onRefresh()

            }
            6 -> {
                mMonth = msg.bundle.getString("time")
                onRefresh()

            }
            7 -> {
                mType = msg.bundle.getString("type")
                onRefresh()
            }
            12 -> {
                onRefresh()

            }

            //重置
            13 -> {
                // Reset 13 restores the current month, type "0" and the given class ids but does
                // not reload. The list changes on the next refresh, for example when the fragment
                // is shown again.
                setMonth()
                mType = "0"
                mClassId = msg.bundle.getStringArrayList("classId")

            }
        }

    }

    private fun setMonth(){
        // One is added to DateUtils.month() and the result is not padded, so a month value of 3
        // gives a month part of 4, not 04.
        mMonth = DateUtils.year().toString() + "-" + (DateUtils.month()+1).toString()

    }

    /**
     * Creates a new adapter for the current status and binds load-more to rv_list. mAdapter keeps
     * the adapter for the response handlers.
     */
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {

        mAdapter = BonusAdapter(mStatus)
        mAdapter?.setOnLoadMoreListener(this, view!!.findViewById(R.id.rv_list) as RecyclerView)
        return mAdapter
    }

    override fun onRefresh() {
        // Starting from page 1 makes the response replace the list instead of appending to it.
        pageNum = 1
        (view!!.findViewById(R.id.swipeLayout) as SwipeRefreshLayout).setRefreshing(true)
        messionList()

    }

    /**
     * 数据请求
     */
    private fun messionList() {
        val body = RequestBody()
        body.classIds = mClassId
        body.configCode = mConfigCode
        body.month = mMonth
        body.status = mStatus.toString()
        body.type = mType

        body.pageNum = pageNum.toString()
        val seq = ++requestSeq
        body.pageSize = 10


        body.teacherId = ""




        newApi.teacherExchangeRecords(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<BonusReceiveBean>() {
                    override fun onSuccess(t: BonusReceiveBean?) {
                        // A response to a superseded request, or one arriving without a view, is
                        // dropped.
                        if (view == null || seq != requestSeq) return
                        // pageNum is read when the response arrives, not when the request was
                        // sent. Because requestSeq still matches, no newer request has changed it
                        // in between.
                        if (pageNum == 1) {
                            (view!!.findViewById(R.id.swipeLayout) as SwipeRefreshLayout).setRefreshing(false)

                            // A null body or an empty record list on page 1 shows the empty
                            // layout.
                            if (t == null || ListUtils.isEmpty(t.records)) {
                                //加载空布局
                                showEmpty()

                            } else {
                                //显示数据布局
                                showDataLayout()
                                // The adapter is attached to rv_list again on every first page.
                                mAdapter?.setNewData(t.records)
                                (view!!.findViewById(R.id.rv_list) as RecyclerView).adapter = mAdapter
                            }
                        } else {
                            // Load-more ends when the body is null, when pageNum exceeds t.pages,
                            // or when the page has no records. For example, with pages 3, a
                            // request for page 4 ends it.
                            if (t == null || pageNum > t.pages) {
                                mAdapter?.loadMoreComplete()
                                mAdapter?.loadMoreEnd()
                            } else {
                                if (!ListUtils.isEmpty(t.records)) {
                                    mAdapter?.addData(t.records)
                                    mAdapter?.loadMoreComplete()
                                } else {
                                    mAdapter?.loadMoreComplete()
                                    mAdapter?.loadMoreEnd()
                                }

                            }
                        }
                    }

                    // A refusal stops the spinner and ends load-more but keeps the list. Unlike
                    // onError, it leaves pageNum unchanged.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        if (view == null || seq != requestSeq) return
                        (view!!.findViewById(R.id.swipeLayout) as SwipeRefreshLayout).setRefreshing(false)

                        mAdapter?.loadMoreComplete()
                        mAdapter?.loadMoreEnd()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        if (view == null || seq != requestSeq) return
                        //加载网络错误布局
                        if (pageNum == 1) {
                            // On page 1 the error layout replaces the list, and its retry button
                            // set up in initData reloads it.
                            showError()
                        } else {
                            // A failed later page keeps the list and marks load-more failed.
                            pageNum--
                            mAdapter?.loadMoreFail()
                        }
                        (view!!.findViewById(R.id.swipeLayout) as SwipeRefreshLayout).setRefreshing(false)
                    }
                })
    }

    /**
     * Moves to the next page before requesting it. If that request errors, onError steps pageNum
     * back.
     */
    override fun onLoadMoreRequested() {
        pageNum++
        messionList()
    }

    /**
     * Every time the fragment is shown again, the list reloads from page 1. This also applies
     * filter changes made while it was hidden, such as a reset.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            onRefresh()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
}
