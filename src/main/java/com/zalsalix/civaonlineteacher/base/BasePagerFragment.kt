/*
 * Provides a fragment base for a pull-to-refresh list with load-more paging. initView sets up the
 * SwipeRefreshLayout and rv_list, then configures the adapter the subclass supplies, with this
 * fragment as its refresh, load-more and item-click listener. Subclasses must implement onRefresh,
 * onLoadMoreRequested and onItemClick, since none of them is defined here. The three show methods
 * switch between the list, an error view and an empty view so that just one of them is visible.
 */
package com.zalsalix.civaonlineteacher.base

import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.cclib.widget.CommonErrorView
import com.zalsalix.cclib.widget.loadmoreview.CustomLoadMoreView
import com.zalsalix.civaonlineteacher.R
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BasePagerFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    override fun getLayoutId(): Int {
        return R.layout.fragment_practice_class_detail
    }


    /**
     * Refresh setup runs first so that rv_list has its layout manager before initAdapter attaches
     * the load-more listener to it.
     */
    override fun initView() {
        initRefresh()
        initAdapter()
    }


    /**
     * Uses view!!, so it throws if it is called before the fragment's view exists.
     */
    private fun initRefresh() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(this)
        //为SwipeRefreshLayout设置监听事件
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(ContextCompat.getColor(context!!, R.color.colorAccent))
        //为SwipeRefreshLayout设置进度条颜色变化
        view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
    }


    /**
     * Every call goes through a safe call, so a null adapter from getBaseQuickAdapter skips all of
     * this setup; an override that does not call super loses it too.
     */
    open fun initAdapter() {
        getBaseQuickAdapter()?.setEnableLoadMore(true)
        getBaseQuickAdapter()?.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        getBaseQuickAdapter()?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rv_list))
        getBaseQuickAdapter()?.setLoadMoreView(CustomLoadMoreView())
        getBaseQuickAdapter()?.setOnItemClickListener(this)
    }


    protected abstract fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>?


    fun showEmpty() {
        // Skips the view changes while the host activity is finishing.
        if (activity?.isFinishing == true) {
            return
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.visibility = View.GONE
        view!!.findViewById<CommonErrorView>(R.id.error_layout)?.visibility = View.GONE
        view!!.findViewById<CommonEmptyView>(R.id.empty_layout)?.visibility = View.VISIBLE
        view!!.findViewById<CommonEmptyView>(R.id.empty_layout)?.setContentText("当前选择暂无数据，换一个试试!")
    }

    fun showError() {
        if (activity?.isFinishing == true) {
            return
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.visibility = View.GONE
        view!!.findViewById<CommonErrorView>(R.id.error_layout)?.visibility = View.VISIBLE
        view!!.findViewById<CommonEmptyView>(R.id.empty_layout)?.visibility = View.GONE
        // The retry button only calls onRefresh, so a retry behaves like a pull-to-refresh.
        view!!.findViewById<CommonErrorView>(R.id.error_layout)?.setBtnClickListener(View.OnClickListener {
            onRefresh()
        })
    }

    fun showDataLayout() {
        if (activity?.isFinishing == true) {
            return
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.visibility = View.VISIBLE
        view!!.findViewById<CommonErrorView>(R.id.error_layout)?.visibility = View.GONE
        view!!.findViewById<CommonEmptyView>(R.id.empty_layout)?.visibility = View.GONE

    }


}
