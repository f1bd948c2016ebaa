/*
 * Builds the live home screen. A first request reads the home page's type list and keeps the IDs
 * of the entries named 在线直播 and 视频学习. Only once that request succeeds are the two-page tab pager
 * and the banner built, because both need those IDs. The banner shows the first three courses of
 * the live type, and banner taps look up courseManageLists, which the banner request fills.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.CourseManageListPojo
import com.zalsalix.civaonlineteacher.bean.Hblist
import com.zalsalix.civaonlineteacher.bean.LiveHome
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.BannerLayout

class LiveFragment : BaseFragment() {

    //在线直播列表
    lateinit var courseManageLists: List<CourseManageListPojo>

    //在线直播Id
    private var onlineLiveTypeId = ""
    //视频学习Id
    private var videoTypeId = ""



    override fun initData() {
        api.getHomePageInfo(RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(object :CommonsSubscriber<LiveHome>(){
                    override fun onSuccess(tLiveHome: LiveHome?) {
                        // A null response or a null list skips the scan but still builds the tabs
                        // and the banner; when a name appears twice, the last matching entry wins.
                        tLiveHome?.hblist?.let {
                            for (hblist: Hblist in it) {
                                if (hblist.name == "在线直播") {
                                    onlineLiveTypeId = hblist.value
                                } else if (hblist.name == "视频学习") {
                                    videoTypeId = hblist.value
                                }
                            }
                        }

                        initTab()
                        setBanner()

                    }
                })
    }

    private fun initTab() {
        //为ViewPager配置Adapter
        val list = ArrayList<Fragment>().apply {
            // Page order fixes tab order: index 0 is the live type and index 1 the video type,
            // matching the titles set below.
            add(OnlineLiveFragment.newInstance(onlineLiveTypeId))
            add(OnlineLiveFragment.newInstance(videoTypeId))
        }
        // The adapter supplies no page titles, so setupWithViewPager makes untitled tabs and the
        // two titles are set afterwards; a missing tab throws NullPointerException.
        contentView?.findViewById<ViewPager>(R.id.view_pager)
                ?.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }
        }

        //关联ViewPager
        contentView?.findViewById<TabLayout>(R.id.tab_layout)
                ?.setupWithViewPager(contentView?.findViewById(R.id.view_pager))

        //设置Tab标题
        (contentView?.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(0) ?: throw NullPointerException())
                .text = "在线直播"
        (contentView?.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(1) ?: throw NullPointerException())
                .text = "视频学习"
    }

    private fun setBanner(){
        //banner设置view
        val requestBody = RequestBody().apply {
            // Requests page 1 with 3 courses of the live type, which caps the banner at three
            // slides.
            catalogId=""
            typeId = onlineLiveTypeId
            pageSize = 3
            pageNo = 1
        }
        api.getListofZBCourse(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object :CommonsSubscriber<List<CourseManageListPojo>>(){
                    override fun onSuccess(tCourseManageLists: List<CourseManageListPojo>?) {
                        // A null list throws NullPointerException; otherwise URLs are collected in
                        // list order, so slide positions line up with courseManageLists.
                        courseManageLists = tCourseManageLists ?: throw NullPointerException()
                        val imageUrlList = ArrayList<String>()
                        tCourseManageLists.forEach {
                            imageUrlList.add(it.coursePic)
                        }
                        contentView?.findViewById<BannerLayout>(R.id.banner_layout)
                                ?.setViewUrls(imageUrlList)
                    }
                })

        //banner点击事件
        contentView?.findViewById<BannerLayout>(R.id.banner_layout)
                ?.setOnBannerItemClickListener(object :  BannerLayout.OnBannerItemClickListener{
                    override fun onItemClick(position: Int) {
                        // courseAttribute "1" opens LiveClassActivity and any other value opens
                        // VideoClassActivity, each with the course ID under the key courseId.
                        if (courseManageLists[position].courseAttribute == "1"){
                            val intent = Intent(activity,LiveClassActivity::class.java).apply {
                                putExtra("courseId",courseManageLists[position].courseId)
                            }
                            startActivity(intent)
                        }else{
                            val intent = Intent(activity,VideoClassActivity::class.java).apply {
                                putExtra("courseId",courseManageLists[position].courseId)
                            }
                            startActivity(intent)
                        }
                    }
                })

            }


    override fun getLayoutId(): Int = R.layout.fragment_live

    override fun initView() {
    }


    companion object {
        fun newInstance(): LiveFragment {
            return LiveFragment()
        }
    }
}
