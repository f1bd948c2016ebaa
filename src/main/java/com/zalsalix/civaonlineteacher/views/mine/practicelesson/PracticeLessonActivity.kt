/*
 * Shows practice lessons as swipeable tabs of PracticeLessonDetailFragment, with a title indicator
 * above the pager. loadData reads the type extra and fills channelList and fragmentList from a
 * string array. It then wires the pager adapter, the indicator and the apply button, in that
 * order, because the adapter and the indicator both read the finished lists. Type "1" hides the
 * apply button and builds pages for indices 0 to 2. Any other value, including a missing extra,
 * shows the button and builds pages for indices 0 to 4.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ViewPagerCommonAdapter
import com.zalsalix.civaonlineteacher.adapter.ViewPagerTitleAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_practice_lesson.*

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PracticeLessonActivity : BaseActivity() {

    /**
     * Titles and pages share order, so index i of one names index i of the other.
     */
    private val channelList: ArrayList<String> = ArrayList()
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private var type: String? = "1"



    companion object {
        val EXTRA_STRING = "extra_practice_type"
        fun start(context: Context, type: String) {
            val intent = Intent(context, PracticeLessonActivity::class.java)
            intent.putExtra(EXTRA_STRING, type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_400013)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_practice_lesson
    }

    override fun initView() {
        // title_layout is looked up through Kotlin synthetic view properties of
        // activity_practice_lesson, as are view_pager, magic_indicator and btn_apply_for_practice.
        val tv_title = title_layout.findViewById<TextView>(R.id.title)
        tv_title.text = resources.getString(R.string.practice_lesson_title)
    }

    override fun loadData() {
        val intent = intent
        type = intent?.getStringExtra(EXTRA_STRING)
        // Kotlin's String?.equals is null-safe: a missing extra makes type null, the test false,
        // and the second branch runs.
        if (type.equals("1")){//老师
            btn_apply_for_practice.visibility = View.GONE
            val sources = resources.getStringArray(R.array.practice_teacher_title_list)
            var m = 0
            while (m < sources.size) {
                channelList.add(sources[m])
                // Each page gets "1" as its first argument; the second is "" for index 0, then "4"
                // and "9". Every array entry adds a title, but only indices 0 to 2 add a page.
                when (m) {
                    0 -> fragmentList.add(PracticeLessonDetailFragment.newInstance("1", ""))//全部
                    1 -> fragmentList.add(PracticeLessonDetailFragment.newInstance("1", "4"))
                    2 -> fragmentList.add(PracticeLessonDetailFragment.newInstance("1", "9"))
                }
                m++
            }
        }else{
            btn_apply_for_practice.visibility = View.VISIBLE
            val sources = resources.getStringArray(R.array.practice_title_list)
            var m = 0
            while (m < sources.size) {
                channelList.add(sources[m])
                // Same pairing with first argument "2" and second arguments "", "1", "2", "4", "9"
                // for indices 0 to 4.
                when (m) {
                    0 -> fragmentList.add(PracticeLessonDetailFragment.newInstance("2", ""))//全部
                    1 -> fragmentList.add(PracticeLessonDetailFragment.newInstance("2", "1"))
                    2 -> fragmentList.add(PracticeLessonDetailFragment.newInstance("2", "2"))
                    3 -> fragmentList.add(PracticeLessonDetailFragment.newInstance("2", "4"))
                    4 -> fragmentList.add(PracticeLessonDetailFragment.newInstance("2", "9"))
                }
                m++
            }
        }
        initFragment()
        initIndicator()
        initClick()
    }

    private fun initFragment() {
        val adapter = ViewPagerCommonAdapter(supportFragmentManager, fragmentList)
        view_pager.adapter = adapter
        // A limit equal to the page count keeps every page alive once created; for example, five
        // pages with limit 5 in the second branch.
        view_pager.offscreenPageLimit = fragmentList.size//viewPager预加载
    }

    private fun initIndicator() {/*设置indicator*/
        magic_indicator.setBackgroundResource(R.color.white)
        val commonNavigator = CommonNavigator(this)
        val viewPagerTitleAdapter = ViewPagerTitleAdapter()
        viewPagerTitleAdapter.setData(channelList)
        commonNavigator.adapter = viewPagerTitleAdapter
        magic_indicator.navigator = commonNavigator
        // Receives page selections so the indicator can follow swipes.
        val fragmentContainerHelper = FragmentContainerHelper(magic_indicator)
        /*viewPager*/
        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Moves the indicator, then asks the newly selected page to refresh; the cast holds
            // because loadData only adds PracticeLessonDetailFragment instances.
            override fun onPageSelected(position: Int) {
                fragmentContainerHelper.handlePageSelected(position)
                if (!ListUtils.isEmpty(fragmentList)) {
                    (fragmentList[position] as PracticeLessonDetailFragment).makeRefresh()

                }
            }
        })
        viewPagerTitleAdapter.setItemClickListener(object : ViewPagerTitleAdapter.OnMyItemClickListener {
            // Changing currentItem to a different position fires onPageSelected, so taps also
            // trigger the refresh.
            override fun onMyItemClick(position: Int) {
                view_pager.currentItem = position
            }
        })
    }

    private fun initClick() {
        btn_apply_for_practice.setOnClickListener( object :View.OnClickListener{
            override fun onClick(v: View) {
                // Taps that ClickUtils.isFastDoubleClick() flags are ignored before anything is
                // reported or started.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                MobClickUpDateHelper.setMobUpDate(this@PracticeLessonActivity,MobClickUpDateHelper.EXTRA_400014)
                // Opens ApplyForPracticeActivity with an empty string argument after passing
                // EXTRA_400014 to MobClickUpDateHelper.
                ApplyForPracticeActivity.start(this@PracticeLessonActivity, "")
            }

        })
    }
}
