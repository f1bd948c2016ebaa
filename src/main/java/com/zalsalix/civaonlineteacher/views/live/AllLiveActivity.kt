/*
 * Shows a grid of course catalog tabs above a paged list of courses, and fills both through the
 * api inherited from BaseActivity. loadData fetches the catalogs, puts a catch-all tab in front of
 * them, then calls onRefresh to load page 1 of the course list. Tapping a tab stores its
 * catalogId, marks only that tab selected and refreshes the list. Paging state lives in pageNo:
 * onRefresh resets it to 1 and onLoadMoreRequested increments it before each request, with 10
 * items per page. Tapping a course opens LiveClassActivity or VideoClassActivity and passes the
 * courseId.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.CatalogPojo
import com.zalsalix.civaonlineteacher.bean.CourseManageListPojo
import com.zalsalix.civaonlineteacher.bean.TCourseManageList
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils
import kotlinx.android.synthetic.main.activity_all_live_ex.*

class AllLiveActivity: BaseActivity(),
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    // Read from the intent in initView. Only 0 and 1 set a title; any other value leaves the title
    // as it was.
    private var flag = 0
    lateinit var liveAdapter:BaseQuickAdapter<CourseManageListPojo,BaseViewHolder>
    lateinit var tabAdapter:BaseQuickAdapter<CatalogPojo,BaseViewHolder>
    // Filled in loadData from the intent and sent with every catalog and course request.
    var typeId = ""
    //catalogId  不同的课程类别的分类
    var catalogId = ""

    //loadmore
    private var pageNo = 1

    // pageNo is increased before the request is built, so the first load-more after a refresh asks
    // for page 2.
    override fun onLoadMoreRequested() {
        pageNo++
        val body = RequestBody()
        body.catalogId = catalogId
        body.typeId = typeId
        body.pageSize = 10
        body.pageNo = pageNo
        api.getTCourseManageList(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object :CommonsSubscriber<TCourseManageList>(){
                    override fun onSuccess(t: TCourseManageList?) {
                        // A missing list ends paging without adding any rows.
                        if (t?.list == null){
                            liveAdapter.loadMoreEnd()
                            return
                        }
                        // A page shorter than the page size of 10 is taken as the last page. For
                        // example, 7 items are appended and loadMoreEnd(true) stops further
                        // requests. Exactly 10 items call loadMoreComplete, so the next scroll to
                        // the end asks for the next page.
                        if (t?.list?.size!! < 10){
                            //直接显示没有更多数据
                            liveAdapter.addData(t.list)
                            liveAdapter.loadMoreEnd(true)
                        }else{
                            //准备loadmorecomplete 当前页数数据已经加载完成
                            liveAdapter.addData(t.list)
                            liveAdapter.loadMoreComplete()
                        }
                    }
                })
    }

    // Shows the spinner and resets pageNo at once, then sends the page-1 request after a 500 ms
    // delay.
    override fun onRefresh() {
        refresh_layout.isRefreshing = true
        pageNo = 1
        refresh_layout.postDelayed(Runnable {
            val body = RequestBody()
            body.catalogId = catalogId
            body.typeId = typeId
            body.pageSize = 10
            body.pageNo = 1
            api.getTCourseManageList(body)
                    .compose(RequestUtils.handleResult())
                    .subscribe(object :CommonsSubscriber<TCourseManageList>(){
                        override fun onSuccess(t: TCourseManageList?) {
                           // setNewData replaces all rows with the first page, dropping anything
                           // loaded by earlier load-more calls. The spinner is hidden only in this
                           // success path.
                           liveAdapter.setNewData(t?.list)
                            refresh_layout.isRefreshing = false
                        }
                    })
        },500)
    }

    override fun initView() {
        flag = intent.getIntExtra("flag",0)
        if (flag == 0){
            title_view.setTitle("在线直播")
        }else if (flag == 1){
            title_view.setTitle("视频学习")
        }

        title_view.setLeftClick(object :View.OnClickListener{
            override fun onClick(v: View?) {
               finish()
            }

        })
        refresh_layout.setOnRefreshListener(this)
        // Each tab's icon shows the first character of courseName, so substring(0,1) needs a
        // non-empty name.
        tabAdapter = object :BaseQuickAdapter<CatalogPojo,BaseViewHolder>(R.layout.item_online_live_tab){
            override fun convert(helper: BaseViewHolder?, item: CatalogPojo?) {
                val tv = helper?.getView<TextView>(R.id.tab_name_tv)
                val iconTv = helper?.getView<TextView>(R.id.icon_tv)

                tv?.text = item?.courseName
                iconTv?.setText(item?.courseName?.substring(0,1))
                // The icon background cycles every four positions. For example, position 5 gives 5
                // rem 4 = 1, which picks the teach shapes. A selected value of 0 draws the
                // selected variant; any other value draws the unselected one.
                when(helper?.adapterPosition?.rem(4)){
                    0 ->if(item?.selected==0) iconTv?.setBackgroundResource(R.drawable.shape_live_all_selected)
                        else iconTv?.setBackgroundResource(R.drawable.shape_live_all_unselected)

                    1 ->if(item?.selected==0) iconTv?.setBackgroundResource(R.drawable.shape_live_teach_selected)
                        else iconTv?.setBackgroundResource(R.drawable.shape_live_teach_unselected)

                    2 ->if(item?.selected==0) iconTv?.setBackgroundResource(R.drawable.shape_live_online_practice_selected)
                        else iconTv?.setBackgroundResource(R.drawable.shape_live_online_practice_unselected)

                    3 ->if(item?.selected==0) iconTv?.setBackgroundResource(R.drawable.shape_live_public_selected)
                        else iconTv?.setBackgroundResource(R.drawable.shape_live_public_unselected)
                }

            }
        }
        // The tapped tab gets selected = 0 and every other tab gets 1, so exactly one tab is
        // highlighted. Its catalogId then drives the onRefresh reload.
        tabAdapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                (adapter?.data?.get(position) as CatalogPojo).selected = 0
                for (i in adapter?.data!!.indices){
                    if (i != position){
                        (adapter?.data?.get(i) as CatalogPojo).selected = 1
                    }
                }
                catalogId = (adapter?.data?.get(position) as CatalogPojo).catalogId
                adapter?.notifyDataSetChanged()
                onRefresh()
            }
        }

        // Four tabs per row.
        tab_rv.layoutManager = GridLayoutManager(this,4)
        tab_rv.adapter = tabAdapter

        liveAdapter = object :BaseQuickAdapter<CourseManageListPojo,BaseViewHolder>(R.layout.item_online_live){
            override fun convert(helper: BaseViewHolder?, item: CourseManageListPojo?) {
                val pictureIv = helper?.getView<ImageView>(R.id.live_picture_iv)
                val statusTv = helper?.getView<TextView>(R.id.status_tv)
                // The same default drawable serves as both the placeholder and the error image.
                GlideUtils.loadPlaceImage(pictureIv?.context,item?.coursePic,pictureIv,ContextCompat.getDrawable(pictureIv!!.context,R.drawable.icon_live_default_pic),ContextCompat.getDrawable(pictureIv!!.context,R.drawable.icon_live_default_pic))
                // A null or blank description falls back to fixed text.
                if(item!!.courseSimpleDesc.isNullOrBlank()){
                    helper?.setText(R.id.introduce_tv,"暂无简介")
                }else{
                    helper?.setText(R.id.introduce_tv,item?.courseSimpleDesc)
                }
                // State "0" hides the badge, and "1", "2" and "3" each set their own background
                // and text. Any other state leaves the badge as the recycled holder last had it.
                when(item.state){
                    "0" -> {
                        statusTv?.visibility = View.GONE
                    }
                    "1" -> {
                        statusTv?.visibility = View.VISIBLE
                        statusTv?.setBackgroundResource(R.drawable.shape_live_status_live)
                        statusTv?.text ="进行中"
                    }
                    "2" -> {
                        statusTv?.visibility = View.VISIBLE
                        statusTv?.setBackgroundResource(R.drawable.shape_live_status_end)
                        statusTv?.text ="已结束"
                    }
                    "3" -> {
                        statusTv?.visibility = View.VISIBLE
                        statusTv?.setBackgroundResource(R.drawable.shape_live_status_not_begin)
                        statusTv?.text ="未开始"
                    }
                }
                // courseName is parsed as HTML. The count line is built from viewTimes.
                helper?.setText(R.id.live_name_tv,Html.fromHtml(item.courseName))
                    ?.setText(R.id.count_tv,"浏览"+item.viewTimes+"次")
            }
        }
        // Attaches load-more to live_rv, so onLoadMoreRequested fires when the list is scrolled
        // near its end.
        liveAdapter.setOnLoadMoreListener(this,live_rv)
        liveAdapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val data = adapter?.data?.get(position) as CourseManageListPojo
                // Only courseAttribute "1" opens the live class screen. Any other value, null
                // included, opens the video screen.
                if (data.courseAttribute == "1"){
                    val intent = Intent(this@AllLiveActivity,LiveClassActivity::class.java)
                    intent.putExtra("courseId",(adapter?.data?.get(position) as CourseManageListPojo).courseId)
                    startActivity(intent)
                }else{
                    val intent = Intent(this@AllLiveActivity,VideoClassActivity::class.java)
                    intent.putExtra("courseId",(adapter?.data?.get(position) as CourseManageListPojo).courseId)
                    startActivity(intent)
                }
            }
        }
        live_rv.layoutManager = LinearLayoutManager(this)
        live_rv.adapter = liveAdapter
    }

    override fun loadData() {
        // typeId has to be set here, before onRefresh runs, because every list request copies it.
        typeId = intent.getStringExtra("typeId")
        val requestBody = RequestBody()
        requestBody.typeId = typeId
        requestBody.pageNo = 1
        requestBody.pageSize = 10
        // The catalog list is requested without a catalog filter.
        requestBody.catalogId = ""
        api.getCatalogManageList(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object :CommonsSubscriber<List<CatalogPojo>>(){
                    override fun onSuccess(t: List<CatalogPojo>?) {
                        // The catch-all tab is added first, so it sits at position 0 and gets the
                        // first icon style. catalogId is still empty at this point, so the first
                        // list load is unfiltered.
                        tabAdapter.addData(CatalogPojo(0,"","全部"))
                        if (t != null){
                            for (pojo in t){
                                // Fetched catalogs start unselected (1).
                                pojo.selected = 1
                            }
                            tabAdapter.addData(t)
                        }
                        // The first course load waits until the tabs have arrived, so typeId and
                        // the tab list are in place beforehand.
                        onRefresh()
                    }
                })
    }

    // Layout that supplies title_view, refresh_layout, tab_rv and live_rv through the synthetic
    // imports.
    override fun getLayoutId(): Int {
        return R.layout.activity_all_live_ex
    }
}
