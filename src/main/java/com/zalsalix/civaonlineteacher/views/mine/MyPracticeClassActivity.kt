/*
 * Shows a paged list of the teacher's bought courses, with pull-to-refresh and load-more.
 * onRefresh resets pageNo to 1 and onLoadMoreRequested increments it, and both then call request.
 * request records the page it asked for and drops any reply that arrives after pageNo has changed.
 * A first page replaces the rows and later pages are appended. A page shorter than pageSize ends
 * load-more, and a failed later page moves pageNo back so the same page is asked for again.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.LiveCourse
import com.zalsalix.civaonlineteacher.bean.MyPractice
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.live.LiveClassActivity
import com.zalsalix.civaonlineteacher.views.live.VideoClassActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

/**
 * 我的学习: the courses the teacher has bought (Api.purchasedCourses), 10 a page. A live course
 * opens the live class screen, any other the video class screen.
 */
class MyPracticeClassActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both the page size that is asked for and the threshold below which load-more stops.
     */
    private val pageSize = 10
    /**
     * Page numbers start at 1, and page 1 means "replace the list".
     */
    private var pageNo = 1
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var mAdapter: BaseQuickAdapter<LiveCourse, BaseViewHolder>

    override fun getLayoutId(): Int = R.layout.activity_my_practice_class

    override fun initView() {
        val titleView = findViewById<CommonTileView>(R.id.title_view)
        titleView.setTitle("我的学习")
        titleView.setLeftClick { finish() }
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener(this)
        mAdapter = object : BaseQuickAdapter<LiveCourse, BaseViewHolder>(R.layout.item_online_live) {
            override fun convert(helper: BaseViewHolder, item: LiveCourse) {
                val pictureIv = helper.getView<ImageView>(R.id.live_picture_iv)
                GlideUtils.loadPlaceImage(pictureIv.context, item.coursePic, pictureIv,
                        ContextCompat.getDrawable(pictureIv.context, R.drawable.icon_live_default_pic),
                        ContextCompat.getDrawable(pictureIv.context, R.drawable.icon_live_default_pic))
                // The status label from the shared item layout is hidden in this list.
                helper.setGone(R.id.status_tv, false)
                // Course names are parsed as HTML so that markup shows as styled text. A null name
                // shows as empty.
                helper.setText(R.id.live_name_tv, Html.fromHtml(item.courseName ?: ""))
                        .setText(R.id.introduce_tv, if (item.courseSimpleDesc.isNullOrBlank()) "暂无简介" else item.courseSimpleDesc)
                        .setText(R.id.count_tv, "浏览" + item.viewTimes + "次")
            }
        }
        mAdapter.setOnLoadMoreListener(this, findViewById(R.id.practice_class_rv))
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val course = adapter.data[position] as LiveCourse
            val target = if (course.courseAttribute == "1") LiveClassActivity::class.java else VideoClassActivity::class.java
            val intent = Intent(this, target)
            intent.putExtra("courseId", course.courseId)
            startActivity(intent)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.practice_class_rv)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // Shown by the adapter while it holds no rows, for example after an empty first page.
        mAdapter.emptyView = layoutInflater.inflate(R.layout.empty_course_ware, null)
    }

    override fun loadData() {
        // The first load takes the same path as a pull-down refresh.
        onRefresh()
    }

    override fun onRefresh() {
        refreshLayout.isRefreshing = true
        pageNo = 1
        request()
    }

    override fun onLoadMoreRequested() {
        pageNo++
        request()
    }

    private fun request() {
        val body = RequestBody()
        // The page this call asked for. For example, if the user pulls to refresh while page 3 is
        // loading, pageNo becomes 1, and the page-3 reply fails the check below and is dropped.
        val page = pageNo
        body.pageNo = pageNo
        body.pageSize = pageSize
        api.purchasedCourses(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<MyPractice>() {
                    override fun onSuccess(t: MyPractice?) {
                        // A stale reply changes nothing, so the spinner and the rows stay under
                        // the control of the newer request.
                        if (page != pageNo) return
                        refreshLayout.isRefreshing = false
                        val list = t?.courseListPage?.recordList ?: emptyList()
                        // The first page goes in as a fresh ArrayList copy, which gives the
                        // adapter its own mutable list for later addData calls.
                        if (pageNo == 1) mAdapter.setNewData(ArrayList(list)) else mAdapter.addData(list)
                        // A full page of 10 rows means more may follow. A page of 7 rows, or an
                        // empty one, ends load-more.
                        if (list.size < pageSize) mAdapter.loadMoreEnd(true) else mAdapter.loadMoreComplete()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        // The base failure handling runs even for stale replies, because it is
                        // called before the staleness check.
                        super.onFail(errorCode, message)
                        if (page != pageNo) return
                        refreshLayout.isRefreshing = false
                        // Here page equals pageNo, so this moves back only from a later page. For
                        // example, a failed page 3 sets pageNo to 2, and the next load-more asks
                        // for page 3 again.
                        if (pageNo > 1) pageNo--
                        if (page > 1) mAdapter.loadMoreFail() else mAdapter.loadMoreComplete()
                    }
                })
    }
}
