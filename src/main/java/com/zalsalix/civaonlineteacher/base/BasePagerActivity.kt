/*
 * Gives list screens a fixed layout with swipe-to-refresh, a RecyclerView and page-level empty and
 * error views. Returning -1 together with a child layout sends BaseActivity.onCreate down the
 * base-frame path. initView then registers this activity as the refresh, load-more and item-click
 * listener for the adapter the subclass supplies. showPageEmpty, showPageError and
 * showPageDataLayout choose which of the list, empty or error view is visible.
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

/**
 * 分页的Activity
 */
abstract class BasePagerActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    override fun initView() {
        initRefresh()
        initAdapter()
    }

    /**
     * The ids swipeLayout and rv_list must exist in activity_base_pager, which onCreate inflates
     * into the base container before initView runs.
     */
    private fun initRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(this)
        //设置刷新进度颜色
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(ContextCompat.getColor(baseContext, R.color.colorAccent))
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(baseContext)
    }

    /**
     * Called once, from initView, before loadData; returning null skips all adapter setup.
     */
    protected abstract fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>?

    fun initAdapter() {
        val adapter = getBaseQuickAdapter()
        adapter?.setEnableLoadMore(true) //显示更多加载布局
        adapter?.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM) //开启动画
        adapter?.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.rv_list)) //加载更多
        adapter?.setLoadMoreView(CustomLoadMoreView()) //加载更多动画
        adapter?.setOnItemClickListener(this) //item点击事件
    }

    override fun getLayoutId(): Int = -1

    override fun getChildContentLayoutId(): Int = R.layout.activity_base_pager

    /**
     * Left empty, so each subclass must start its first page request itself.
     */
    override fun loadData() {}

    open fun showPageEmpty() {
        if (this.isFinishing) {
            return
        }
        findViewById<CommonErrorView>(R.id.base_page_error_layout).visibility = View.GONE
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).visibility = View.VISIBLE
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.GONE
    }

    fun showPageError() {
        if (this.isFinishing) {
            return
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.GONE
        findViewById<CommonErrorView>(R.id.base_page_error_layout).visibility = View.VISIBLE
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).visibility = View.GONE
        // The retry button calls onRefresh, so a failed page reloads the same way pull-to-refresh
        // does; each call replaces the previous click listener.
        findViewById<CommonErrorView>(R.id.base_page_error_layout).setBtnClickListener { onRefresh() }
    }

    fun showPageDataLayout() {
        if (this.isFinishing) {
            return
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.base_page_error_layout).visibility = View.GONE
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).visibility = View.GONE
    }
}
