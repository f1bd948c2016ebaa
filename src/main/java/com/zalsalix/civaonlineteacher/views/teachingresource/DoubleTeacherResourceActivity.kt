/*
 * Shows a paged list of double-teacher course resources with a drawer for filtering them by
 * textbook and unit. Filter state lives in bookId, unitSeqNo and bookName plus the two selected
 * positions. Each filter change calls onRefresh, which resets pageNo to 1, and questData then
 * sends the filters with the page number. loadData clears the filters, requests page 1 and fetches
 * the textbook list for the drawer. Picking a textbook rebuilds the unit grid from that book's
 * unitTotal, and requestSeq makes sure only the latest response updates the list.
 */
package com.zalsalix.civaonlineteacher.views.teachingresource

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.BaseUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.doubleResource.DoubleResourceFilterMaterialAdapter
import com.zalsalix.civaonlineteacher.adapter.doubleResource.DoubleResourceFilterUnitAdapter
import com.zalsalix.civaonlineteacher.adapter.doubleResource.DoubleResourceMaterialAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleResourceMaterialBean
import com.zalsalix.civaonlineteacher.bean.doubleteacher.MaterialUnitBean
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ReceiveMaterialBean
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ReceiveResourceBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.CourseDetailActivity
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RomUtils
import com.zalsalix.civaonlineteacher.utils.StatusBarUtils
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jaeger.library.StatusBarUtil

import java.io.Serializable

import kotlinx.android.synthetic.main.layout_double_teacher_draw.*

class DoubleTeacherResourceActivity : BasePagerActivity() {

    // List adapter, created in getBaseQuickAdapter and attached to rv_list again whenever a
    // non-empty first page arrives.
    var mAdapter: DoubleResourceMaterialAdapter? = null

    // Drawer textbook list; once the textbook list loads, index 0 is the local 'all' entry and
    // server books start at index 1.
    var filterMaterialAdapter: DoubleResourceFilterMaterialAdapter? = null

    // Drawer unit grid; its items are built locally by setFilterUnit, not fetched.
    var filterUnitAdapter: DoubleResourceFilterUnitAdapter? = null

    // Index of the highlighted textbook. Click handlers use it to clear the previous highlight
    // before marking the new one, so it must match the item whose selected flag is true.
    var selectedMaterialPos = 0

    var selectedUnitPos = 0

    // Textbook filter sent with every list request; null means no textbook filter, which is what
    // position 0 maps to.
    var bookId: String? = null

    // Sent as bookName with each list request; this class only ever sets it to null.
    var bookName: String? = null

    // Unit filter as the unit number in text, e.g. "2" for U2. It is null when the 'all' unit is
    // chosen or the textbook changes.
    var unitSeqNo: String? = null

    // Page being requested, starting at 1. onRefresh resets it, onLoadMoreRequested increments it,
    // and a failed later page steps it back.
    var pageNo = 1

    // Incremented per list request, and a response whose captured value no longer matches is
    // ignored. Example: page 1 goes out as seq 1, then a filter tap sends seq 2; when seq 1's
    // response arrives, 1 != 2, so it is dropped.
    private var requestSeq = 0

    var filterMaterialList: ArrayList<MaterialUnitBean>? = ArrayList()

    // Units built by setFilterUnit; a reset clears it, leaving the grid empty until a textbook is
    // picked again.
    var filterUnitList: ArrayList<MaterialUnitBean>? = ArrayList()

    override fun getChildContentLayoutId(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_double_teacher_draw
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarNew(true, this)
        // On the two ROMs detected by RomUtils, StatusBarUtil's light mode is used. Elsewhere the
        // platform dark-icon call runs only from API 23, so older devices keep the default.
        if (RomUtils.isMeizu() || RomUtils.isXiaomi()) {
            //如果是魅族或者小米手机
            StatusBarUtil.setLightMode(this)
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
            }
        }
        mTitleView?.visibility = View.GONE
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<DoubleResourceMaterialBean, BaseViewHolder>? {
        mAdapter = DoubleResourceMaterialAdapter()
        return mAdapter
    }

    override fun initView() {
        super.initView()
        mTitleView?.visibility = View.GONE
        // Pull-to-refresh is off; the list refreshes only through this class's own onRefresh
        // calls.
        if (swipeLayout != null) swipeLayout.isEnabled = false
        left_drawable?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        img_search?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MobClickUpDateHelper.setMobUpDate(this@DoubleTeacherResourceActivity, MobClickUpDateHelper.EXTRA_70000057)
                DoubleResourceSearchActivity.start(this@DoubleTeacherResourceActivity)
            }
        })
        tv_selection?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only this button opens the drawer; once closed, the drawer listener locks it so
                // an edge swipe cannot open it.
                if (!draw_layout.isDrawerOpen(draw_content)) {
                    draw_layout.openDrawer(draw_content)
                }
            }
        })
        // 消费抽屉内容区域的点击，避免传递到下层
        draw_content?.setOnClickListener { }
        tv_reset?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // getOrNull covers an empty textbook list, e.g. before the drawer request returns.
                // The old highlight is cleared while selectedMaterialPos still points at it,
                // before resertParams sets it to 0.
                filterMaterialAdapter?.data?.getOrNull(selectedMaterialPos)?.selected = false
                filterMaterialAdapter?.data?.getOrNull(0)?.selected = true
                filterMaterialAdapter?.notifyDataSetChanged()
                // The unit grid is emptied rather than rebuilt, since no textbook is selected
                // after a reset.
                filterUnitList?.clear()
                filterUnitAdapter?.notifyDataSetChanged()
                // Filters are cleared before onRefresh so the new page-1 request goes out
                // unfiltered.
                resertParams()
                onRefresh()
            }
        })
        tv_sure?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                draw_layout?.closeDrawers()
            }
        })
        draw_layout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
                // Locked closed after closing so the drawer reopens only through tv_selection.
                // Opening unlocks it so the user can swipe it shut.
                draw_layout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            override fun onDrawerOpened(drawerView: View) {
                draw_layout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

        })
        // Posted so it runs after layout, when the views' layout params exist. The status spacer
        // gets the status-bar height and the drawer takes two thirds of the screen width, e.g.
        // 1080 px gives 720 px.
        draw_layout.post(object : Runnable {
            override fun run() {
                var statusBarLp = status_v.layoutParams
                statusBarLp.height = StatusBarUtils.getStatusBarHeight(this@DoubleTeacherResourceActivity)
                status_v.layoutParams = statusBarLp

                val screenSize = BaseUtils.getScreenWidth(this@DoubleTeacherResourceActivity)  //获取屏幕的宽度
                var drawerContentLp = draw_content.layoutParams
                drawerContentLp.width = screenSize * 2 / 3
                draw_content.layoutParams = drawerContentLp
            }
        })
        initDrawLayoutData()
    }

    /**
     * 抽屉布局的数据
     */
    private fun initDrawLayoutData() {
        filterMaterialAdapter = DoubleResourceFilterMaterialAdapter()
        filterUnitAdapter = DoubleResourceFilterUnitAdapter()
        rv_material.layoutManager = LinearLayoutManager(this@DoubleTeacherResourceActivity)
        rv_material?.adapter = filterMaterialAdapter
        filterMaterialAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The previous highlight is cleared by index, so selectedMaterialPos must still
                // point into the current data.
                filterMaterialAdapter?.data?.get(selectedMaterialPos)?.selected = false
                filterMaterialAdapter?.data?.get(position)?.selected = true
                selectedMaterialPos = position
                filterMaterialAdapter?.notifyDataSetChanged()
                // Position 0 is the 'all' entry and means no textbook filter. The unit filter is
                // dropped as well, since units belong to the previous book.
                bookId = if (position == 0) null else filterMaterialAdapter?.data?.get(selectedMaterialPos)?.bookId
                unitSeqNo = null
                // onRefresh reads bookId and unitSeqNo when it builds the request, so both are set
                // first; the unit grid is rebuilt afterwards.
                onRefresh()
                setFilterUnit(position, filterMaterialAdapter?.data?.get(position)!!)
            }
        }

        // Units are shown three per row.
        rv_unit.layoutManager = GridLayoutManager(this@DoubleTeacherResourceActivity, 3)
        rv_unit.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        rv_unit?.adapter = filterUnitAdapter
    }

    // Entry 0 is 'all' and entries 1..unitTotal carry their number as unitSeqNo. For unitTotal 3
    // the loop over 0..3 makes four entries (all, U1, U2, U3), and U2 sends unitSeqNo "2". A null
    // or zero unitTotal leaves the grid empty.
    private fun setFilterUnit(position: Int, data: MaterialUnitBean) {
        filterUnitList?.clear()
        selectedUnitPos = 0
        val unitTotal = data.unitTotal
        if (unitTotal != null && unitTotal > 0) {
            for (x in 0..unitTotal) {
                val unitBean = MaterialUnitBean()
                if (x == 0) {
                    unitBean.unitName = "全部"
                    unitBean.selected = true
                } else {
                    unitBean.unitName = "U$x"
                    unitBean.unitSeqNo = x.toString()
                }
                filterUnitList?.add(unitBean)
            }
        }
        filterUnitAdapter?.setNewData(filterUnitList)
        filterUnitAdapter?.notifyDataSetChanged()
        // The listener is set again on every rebuild. It clears the highlight at selectedUnitPos
        // first, which was reset to 0 above to match the new 'all' entry.
        filterUnitAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                filterUnitAdapter?.data?.get(selectedUnitPos)?.selected = false
                filterUnitAdapter?.data?.get(position)?.selected = true
                selectedUnitPos = position
                filterUnitAdapter?.notifyDataSetChanged()
                unitSeqNo = if (position == 0) null else filterUnitAdapter?.data?.get(position)?.unitSeqNo
                onRefresh()
            }

        }
    }

    // resertParams runs before onRefresh so the first list request carries no filters; the drawer
    // data is fetched separately.
    override fun loadData() {
        super.loadData()
        initReceive()
        resertParams()
        //初次请求列表
        onRefresh()
        //抽屉列表的网络请求
        questDrawLayoutData()
    }

    /**
     * 抽屉布局的网络请求
     */
    private fun questDrawLayoutData() {
        // Fetches the textbook list with an empty request body. On a non-empty result the list is
        // rebuilt with a selected local 'all' entry first, followed by the server's books, and the
        // unit list is cleared. Otherwise the earlier list is handed to the adapter again
        // unchanged.
        val requestBody = RequestBody()
        App.getInstance().newApi.getBookDetailList(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ReceiveMaterialBean?>() {
                    override fun onSuccess(t: ReceiveMaterialBean?) {
                        if (t != null && !ListUtils.isEmpty(t.list)) {
                            //处理教材数据
                            filterMaterialList?.clear()
                            filterUnitList?.clear()
                            val unitBean = MaterialUnitBean()
                            unitBean.bookName = "全部"
                            unitBean.easyBookName = "全部"
                            unitBean.unitName = "全部"
                            unitBean.selected = true
                            filterMaterialList?.add(unitBean)
                            filterMaterialList?.addAll(t.list!!)
                        }
                        filterMaterialAdapter?.setNewData(filterMaterialList)
                        filterMaterialAdapter?.notifyDataSetChanged()
                    }
                })
    }

    // Every refresh starts from page 1, which questData treats as a replace rather than an append.
    override fun onRefresh() {
        pageNo = 1
        questData()
    }

    // Clears the filter fields and selection indices but not the adapters' selected flags; callers
    // update those.
    private fun resertParams() {
        bookId = null
        unitSeqNo = null
        bookName = null
        selectedMaterialPos = 0
        selectedUnitPos = 0
    }

    override fun onLoadMoreRequested() {
        pageNo++
        questData()
    }

    /**
     * 列表数据网络请求
     */
    private fun questData() {
        // Builds the request from the current filters, 10 items per page. page and seq are
        // captured here because pageNo and requestSeq may change before the response arrives.
        val requestBody = RequestBody()
        requestBody.bookId = bookId
        requestBody.unitSeqNo = unitSeqNo
        requestBody.bookName = bookName
        requestBody.pageNum = pageNo.toString()
        val page = pageNo
        val seq = ++requestSeq
        requestBody.pageSize = 10
        App.getInstance().newApi.getBookAndWeekList(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ReceiveResourceBean?>() {
                    override fun onSuccess(t: ReceiveResourceBean?) {
                        // Responses from superseded requests are dropped; page 1 replaces the
                        // adapter data and later pages append.
                        if (seq != requestSeq) return
                        // Page 1 with data attaches the adapter again and replaces its items. Page
                        // 1 without data clears the list, shows the empty page and ends load-more.
                        // A later page appends its items, and an empty later page ends load-more.
                        if (page == 1) {
                            if (t != null && !ListUtils.isEmpty(t.list)) {
                                showPageDataLayout()
                                rv_list?.adapter = mAdapter
                                mAdapter?.setNewData(t.list)
                                mAdapter?.loadMoreComplete()
                            } else {
                                mAdapter?.data?.clear()
                                mAdapter?.notifyDataSetChanged()
                                showPageEmpty()
                                mAdapter?.loadMoreComplete()
                                mAdapter?.loadMoreEnd()
                            }
                        } else {
                            if (t != null && !ListUtils.isEmpty(t.list)) {
                                mAdapter?.addData(t.list!!)
                                mAdapter?.loadMoreComplete()
                            } else {
                                mAdapter?.loadMoreComplete()
                                mAdapter?.loadMoreEnd()
                            }
                        }
                    }

                    // On page 1 a server-side failure shows the empty page and a thrown error the
                    // error page; a later page marks load-more failed and steps pageNo back. A
                    // server-side failure comes through onError, which calls onFail first.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        // Returns for stale requests and for later pages, so only the current
                        // first page switches to the empty view here.
                        if (seq != requestSeq || page > 1) return
                        showPageEmpty()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        if (seq != requestSeq) return
                        if (page > 1) {
                            // Stepping back makes the next load-more retry the same page: a failed
                            // page 3 leaves pageNo at 2, and the retry increments it to 3 again.
                            pageNo--
                            mAdapter?.loadMoreFail()
                        } else {
                            showPageError()
                        }
                    }
                })
    }

    private fun initReceive() {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Opens course detail for the tapped item, passing the list bean itself.
        CourseDetailActivity.startActivity(this@DoubleTeacherResourceActivity, mAdapter?.data?.get(position)!! as Serializable)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (draw_layout.isDrawerOpen(draw_content)) {
            draw_layout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun showPageEmpty() {
        // This screen's image, text and colour are applied after the base empty page is shown, so
        // every empty-state path here looks the same.
        super.showPageEmpty()
        base_page_empty_layout.setImgDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_double_empty_task))
        base_page_empty_layout.setContentText("暂无匹配的课程哦~")
        base_page_empty_layout.setContentTextColor(ContextCompat.getColor(this, R.color.c_999999))
    }

    companion object {
        val EXTRA_BUNDLE: String = "extra_bundle"

        /**
         * Launches the screen with the caller's bundle stored under EXTRA_BUNDLE.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, DoubleTeacherResourceActivity::class.java)
            intent.putExtra(EXTRA_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
