/*
 * Shows a task detail screen whose collapsing app bar holds a top info block above a tab strip and
 * a ViewPager of task lists. initParam shifts the toolbar and info block on notch screens, then
 * restyles the header as the app bar expands or collapses. initViewObservable wires the view
 * model's LiveData to the UI: fragmentType rebuilds the pager adapter, finishState shows the
 * finish groups, and layoutFinish resizes the app bar. initData reads the class package item from
 * the intent and passes it to viewModel.loadData.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import android.arch.lifecycle.Observer
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityPresentTaskDetailBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassTaskFinishState
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.CollapsingToolbarLayoutState
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.FragmentType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.TaskListFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * BaseMvvmActivity2 pairs the ActivityPresentTaskDetailBinding layout with a TaskDetailVC view
 * model, and initVariableId names the binding variable that receives it.
 */
class PresentTaskDetailActivity : BaseMvvmActivity2<ActivityPresentTaskDetailBinding, TaskDetailVC>() {
    override fun initParam() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        // On notch screens the toolbar's top margin becomes half the notch height, and the info
        // block gets half the notch added to its own margin; a notch of 80 px gives the toolbar 40
        // and turns an info margin of 20 into 60.
        if (ImmersionBar.hasNotchScreen(this)) {
            val toolbarLayoutParams: ViewGroup.MarginLayoutParams = findViewById<Toolbar>(R.id.toolbar).run {
                val layoutParams: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // The cast assumes the parent layout gives MarginLayoutParams; any other type
                // throws ClassCastException.
                layoutParams.topMargin = ImmersionBar.getNotchHeight(this@PresentTaskDetailActivity) / 2
                this.layoutParams = layoutParams
                layoutParams
            }
            findViewById<View>(R.id.include_top_info).run {
                val layoutParams: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // toInt truncates the sum, so a notch of 81 px adds 40 rather than 40.5.
                layoutParams.topMargin = (layoutParams.topMargin + ImmersionBar.getNotchHeight(this@PresentTaskDetailActivity) * 0.5).toInt()
                this.layoutParams = layoutParams
            }
        }
        // An offset of 0 means fully expanded, and an offset whose magnitude reaches
        // totalScrollRange means fully collapsed; anything between is intermediate. Comparing with
        // state makes each branch's view changes run once per transition, not on every scroll
        // frame.
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED//修改状态标记为展开
                        binding.backIv.setImageResource(R.drawable.icon_back_white)
                        binding.tvTitle.setTextColor(ContextCompat.getColor(this@PresentTaskDetailActivity, R.color.white))
                        findViewById<View>(R.id.include_top_info).visibility = View.VISIBLE
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout!!.totalScrollRange) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED//修改状态标记为折叠
                        binding.backIv.setImageResource(R.drawable.icon_back_grey)
                        binding.tvTitle.setTextColor(ContextCompat.getColor(this@PresentTaskDetailActivity, R.color.c_333333))
                        findViewById<View>(R.id.include_top_info).visibility = View.GONE

                    }
                } else {
                    // The intermediate state only records the mark, so the icon and title colour
                    // keep whichever end state was last reached.
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {

                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE//修改状态标记为中间
                    }

                }
            }
        })
    }

    override fun initViewObservable() {
        viewModel.mContext.value = this
        viewModel.fragmentType.observe(this, Observer {
            binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    // ONLY_PRE and ONLY_AFT fix the single page whatever the position; otherwise
                    // position 0 is after-lesson and position 1 is before-lesson.
                    if (it != null) {
                        when (it) {
                            FragmentType.ONLY_PRE -> return beforeLessonFragment
                            FragmentType.ONLY_AFT -> return afterLessonFragment
                            else -> {

                            }
                        }
                    }
                    return when (position) {
                        0 -> afterLessonFragment
                        else -> beforeLessonFragment
                    }
                }

                // Only BOTH gives two pages; any other value, including null, gives one page at
                // position 0, which is the after-lesson fragment.
                override fun getCount(): Int = if (it == FragmentType.BOTH) 2 else 1

                override fun getPageTitle(position: Int): CharSequence? {
                    if (it != null) {
                        when (it) {
                            FragmentType.ONLY_PRE -> return "课前预习"
                            FragmentType.ONLY_AFT -> return "课后复习"
                            else -> {

                            }
                        }
                    }
                    // The titles follow the same order as getItem, so each tab label matches its
                    // page.
                    return when (position) {
                        0 -> "课后复习"
                        else -> "课前预习"
                    }
                }
            }
            binding.slidingTabLayout.setViewPager(binding.viewPager)
        })
        // ALL_FINISH shows only the finished group and ALL_UNFINISH only the unfinished group; any
        // other state or null falls through and shows both.
        viewModel.finishState.observe(this@PresentTaskDetailActivity, Observer {
            if (it != null) {
                when (it) {
                    ClassTaskFinishState.ALL_FINISH -> {
                        binding.includeTopInfo.groupFinished.visibility = View.VISIBLE
                        return@Observer
                    }
                    ClassTaskFinishState.ALL_UNFINISH -> {
                        binding.includeTopInfo.groupUnfinish.visibility = View.VISIBLE
                        return@Observer
                    }
                    else -> {
                    }
                }
            }
            binding.includeTopInfo.groupFinished.visibility = View.VISIBLE
            binding.includeTopInfo.groupUnfinish.visibility = View.VISIBLE
        })
        viewModel.layoutFinish.observe(this, Observer<Void> {
            findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).post(object : Runnable {
                override fun run() {
                    (findViewById<AppBarLayout>(R.id.appbar_layout)).layoutParams =
                            ((findViewById<AppBarLayout>(R.id.appbar_layout)).layoutParams).apply {
                        this.height = (findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)).height
                    }
                }
            })

        })
    }

    override fun initData() {
        (intent.getSerializableExtra("classPackageItem") as ClassPackageListItemBean).run {
            if (this != null) {
                viewModel.loadData(this)
            }
        }
    }

    /**
     * 布局ID
     */
    override fun getLayoutId(): Int = R.layout.activity_present_task_detail

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Stays null until the first offset callback, so that first callback always applies one
     * branch's styling.
     */
    private var state: CollapsingToolbarLayoutState? = null//定义折叠状态

    val beforeLessonFragment: TaskListFragment = TaskListFragment.newInstance(true)
    val afterLessonFragment: TaskListFragment = TaskListFragment.newInstance(false)
}
