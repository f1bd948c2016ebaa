/*
 * Shows a report for one class task: the two ids come in as intent extras, and one network request
 * fetches the task's detail. Only after a non-null response does the screen fill its header and
 * split the students into joined and not-joined lists. It then builds two tabs and two fragments
 * from those lists, and ties a ViewPager and a MagicIndicator together. A failure, an error or a
 * null body shows the empty state instead, and no tabs are built.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ViewPagerCommonAdapter
import com.zalsalix.civaonlineteacher.adapter.ViewPagerTitleAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.work.ClayDetialStudentBean
import com.zalsalix.civaonlineteacher.bean.work.ClayStudentBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.work.fragment.ClayStudentFragment

import java.util.ArrayList

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Both lists are passed to the fragments in initChanel, so they must be filled by initShowData
 * first.
 */
class ClayDetailActivity : BaseActivity() {
    private val fragmentList = ArrayList<Fragment>()
    private val channelList = ArrayList<String>()

    /**
     * Students whose isParticipate is "1"; noJoninList holds those with "0".
     */
    private val haveJoninList = ArrayList<ClayStudentBean>()
    private val noJoninList = ArrayList<ClayStudentBean>()

    private var classPackageId: String? = ""
    private var classTaskId: String? = ""

    /**
     * initReceive must run before questData, because the request body copies classPackageId and
     * classTaskId when it is built.
     */
    override fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isEnabled = false
        mTitleView?.setTitle("任务报告")

        initReceive()
        questData()
    }


    private fun questData() {
        val requestBody = RequestBody()
        requestBody.classPackageId = classPackageId
        requestBody.classTaskId = classTaskId

        // The steps in onSuccess run in a fixed order: data, then tabs and fragments, then the
        // pager adapter, then the indicator that reads channelList.
        newApi.finishedCassTaskSituation(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ClayDetialStudentBean>() {
                    override fun onSuccess(t: ClayDetialStudentBean?) {
                        if (t != null) {
                            showDataLayout()
                            initShowData(t)
                            initChanel()
                            initFragment()
                            initIndicator()
                        } else showEmpty()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        showEmpty()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        showEmpty()
                    }
                })
    }

    /**
     * Both lists are cleared first, so a repeated response replaces the earlier split rather than
     * adding to it. A student whose isParticipate is neither "0" nor "1" goes into neither list
     * and appears on no tab.
     */
    private fun initShowData(t: ClayDetialStudentBean) {
        findViewById<TextView>(R.id.txtv_work_name)?.text = t.writtenWork
        findViewById<TextView>(R.id.tv_end_time)?.text = "截止时间: ${t.endTime}"

        haveJoninList.clear()
        noJoninList.clear()
        if (!ListUtils.isEmpty(t.students)) {
            t.students?.forEach {
                when (it.isParticipate) {
                    "0" -> {
                        noJoninList.add(it)
                    }
                    "1" -> {
                        haveJoninList.add(it)
                    }
                }
            }
        }
    }

    /**
     * A fixed loop of two steps keeps titles and fragments at matching indexes: position 0 is
     * "已参加" with the joined list, and position 1 is "未参加" with the not-joined list.
     */
    private fun initChanel() {
        channelList.clear()
        fragmentList.clear()

        for (i in 0..1) {
            when (i) {
                0 -> {
                    channelList.add("已参加")
                    fragmentList.add(ClayStudentFragment.newInstance(ClayStudentFragment.CLAY_STUDENT_TYPE_HAVA_JONIN, haveJoninList))
                }
                1 -> {
                    channelList.add("未参加")
                    fragmentList.add(ClayStudentFragment.newInstance(ClayStudentFragment.CLAY_STUDENT_TYPE_NOT_JONIN, noJoninList))
                }
            }
        }
    }

    /**
     * getStringExtra gives null for a missing extra, and that null then goes into the request
     * unchanged.
     */
    private fun initReceive() {
        classPackageId = intent.getStringExtra(EXTRA_CLASSPACKAGE_ID)
        classTaskId = intent.getStringExtra(EXTRA_CLASSTASKE_ID)
    }

    private fun initFragment() {
        val adapter = ViewPagerCommonAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // With two fragments the limit is 2, so the pager keeps both pages alive instead of
        // recreating the other tab when it scrolls away.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = fragmentList.size
    }


    private fun initIndicator() {
        findViewById<MagicIndicator>(R.id.magic_indicator).setBackgroundResource(R.color.white)
        val commonNavigator = CommonNavigator(this)
        val viewPagerTitleAdapter = ViewPagerTitleAdapter()
        viewPagerTitleAdapter.setData(channelList)
        commonNavigator.adapter = viewPagerTitleAdapter
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Syncing runs both ways: page swipes move the indicator through the helper, and taps on a
        // title move the pager through currentItem.
        val helper = FragmentContainerHelper(findViewById<MagicIndicator>(R.id.magic_indicator))
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                helper.handlePageSelected(position)
            }
        })
        viewPagerTitleAdapter.setItemClickListener(object : ViewPagerTitleAdapter.OnMyItemClickListener {
            override fun onMyItemClick(position: Int) {
                findViewById<ViewPager>(R.id.view_pager).currentItem = position
            }
        })

    }

    override fun getLayoutId(): Int = -1

    /**
     * Left empty because the only request is made from initView.
     */
    override fun loadData() {}

    override fun getChildContentLayoutId(): Int = R.layout.activity_clay_detail

    companion object {
        val EXTRA_CLASSPACKAGE_ID = "extra_classpackage_id"
        val EXTRA_CLASSTASKE_ID = "extra_class_task_id"

        /**
         * Either id may be null; it is stored as a null extra and read back as null.
         */
        fun start(context: Context, classPackageId: String?, classTaskId: String?) {
            val intent = Intent(context, ClayDetailActivity::class.java)
            intent.putExtra(EXTRA_CLASSPACKAGE_ID, classPackageId)
            intent.putExtra(EXTRA_CLASSTASKE_ID, classTaskId)

            context.startActivity(intent)
        }
    }
}
