/*
 * Shows an exercise report as a collapsing header over two tabs, not submitted and completed, each
 * a ReportCompeleteFragment created once with a false or true flag. initParam attaches the adapter
 * and tab strip to the pager. It also registers an app-bar offset listener that sorts each offset
 * into expanded, collapsed or in between. The remembered state lets the listener restyle the back
 * icon, title colour and top info block only when the state changes, not on every scroll step.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.view.View

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskBitouReportBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.CollapsingToolbarLayoutState
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.ReportCompeleteFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouReportVC
import com.gyf.immersionbar.ImmersionBar

/**练习报告*/
class TaskBitouReportActivity : BaseMvvmActivity2<ActivityTaskBitouReportBinding, TaskBitouReportVC>() {
    /**
     * Starts null so that the first offset callback always counts as a state change, whichever
     * range it falls in.
     */
    private var state: CollapsingToolbarLayoutState? = null
    val unfinishFragment = ReportCompeleteFragment.newInstance(false)
    val finishedFragment = ReportCompeleteFragment.newInstance(true)
    var isPresentPage: Boolean = true


    override fun getLayoutId(): Int {
        return R.layout.activity_task_bitou_report
    }

    override fun initParam() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // The adapter is a property initializer, so it was already built when the activity object
        // was constructed, before this lifecycle call.
        binding.viewPager.adapter = fragmentPagerAdapter
        binding.slidingTabLayout.setViewPager(binding.viewPager)


        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // verticalOffset is 0 when fully expanded and falls to minus
            // totalScrollRange when fully collapsed. For example, with a range of 300, an offset
            // of -300 counts as collapsed.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                when {
                    // Fully expanded: the back icon and title turn white over the header, and the
                    // top info block is shown.
                    verticalOffset == 0 -> {
                        if (state !== CollapsingToolbarLayoutState.EXPANDED) {
                            state = CollapsingToolbarLayoutState.EXPANDED//修改状态标记为展开
                            binding.backIv.setImageResource(R.drawable.icon_back_white)
                            binding.tvTitle.setTextColor(ContextCompat.getColor(this@TaskBitouReportActivity, R.color.white))
                            findViewById<View>(R.id.include_top_info).visibility = View.VISIBLE
                        }
                    }
                    // Uses >= so that any offset at or past the full range counts as collapsed.
                    // The icon turns grey, the title turns dark, and the info block is set to
                    // GONE, giving up its space.
                    Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                        if (state !== CollapsingToolbarLayoutState.COLLAPSED) {
                            state = CollapsingToolbarLayoutState.COLLAPSED//修改状态标记为折叠
                            binding.backIv.setImageResource(R.drawable.icon_back_grey)
                            binding.tvTitle.setTextColor(ContextCompat.getColor(this@TaskBitouReportActivity, R.color.c_333333))
                            findViewById<View>(R.id.include_top_info).visibility = View.GONE

                        }

                    }
                    else -> {
                        // In between, only the state mark changes. The styling from the last
                        // expanded or collapsed state stays until one of those is reached again.
                        if (state !== CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (state === CollapsingToolbarLayoutState.COLLAPSED) {
                            }
                            state = CollapsingToolbarLayoutState.INTERNEDIATE//修改状态标记为中间
                        }
                    }
                }
            }
        })


    }


    override fun initData() {

    }

    override fun initViewObservable() {
    }

    /**
     * 初始化适配器
     */
    val fragmentPagerAdapter = object : FragmentPagerAdapter(this.supportFragmentManager) {


        // Position 0 gives the not-submitted fragment and any other position gives the completed
        // one. getCount limits positions to 0 and 1.
        override fun getItem(position: Int): Fragment = if (position == 0) {
            unfinishFragment
        } else {
            finishedFragment
        }


        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) {
                "未提交"
            } else {
                "已完成"
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
