/*
 * Shows a task's submission report as two tabbed pages, not submitted and completed, each a
 * ReportCompeleteFragment, with a collapsing header above them. initParam styles the status bar,
 * makes room for a notch, recolours the header as the app bar collapses, and registers for
 * EventBus events. initData reads the task from the intent and asks the view model to load it.
 * Each emission of finishedCassTaskSituation re-attaches the pager and rebuilds the tab titles
 * with list counts. A RefreshCommentEvent reloads the same task, so the pager setup must tolerate
 * running more than once.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskReportBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Assignment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.CollapsingToolbarLayoutState
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.FinishedCassTaskSituationRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.RefreshCommentEvent
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.ReportCompeleteFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskReportVC
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

/**
 * Description: 布置任务上报
 */
class TaskReportActivity : BaseMvvmActivity2<ActivityTaskReportBinding, TaskReportVC>() {
    /**
     * Last header state applied, so icon, colour and visibility change only on a transition and
     * not on every scroll offset; null until the first callback.
     */
    private var state: CollapsingToolbarLayoutState? = null
    /**
     * The situation observer can fire again after a refresh, and this flag keeps it from stacking
     * a second page change listener on the pager.
     */
    private var pageListenerAdded = false
    /**
     * Both pages are built once with the activity and reused by the adapter; the flag chooses
     * completed (true) or not submitted (false).
     */
    val unfinishFragment = ReportCompeleteFragment.newInstance(false)
    val finishedFragment = ReportCompeleteFragment.newInstance(true)
    /**
     * Fixed two-page adapter: position 0 is the not submitted page and position 1 is the completed
     * page, matching the tab title order.
     */
    val fragmentPagerAdapter: FragmentPagerAdapter =
        object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0) unfinishFragment else finishedFragment
            }

            override fun getCount(): Int {
                return 2
            }
        }

    override fun initParam() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100018)
        // With a notch, the toolbar's top margin is replaced by half the notch height, while the
        // info block's margin is raised by half. Example: a 80 px notch gives the toolbar 40 px,
        // and an info margin of 20 px becomes 60 px.
        if (ImmersionBar.hasNotchScreen(this)) {
            val mRootParams = findViewById<Toolbar>(R.id.toolbar).layoutParams as ViewGroup.MarginLayoutParams
            mRootParams.topMargin = ImmersionBar.getNotchHeight(this) / 2
            findViewById<Toolbar>(R.id.toolbar).layoutParams = mRootParams
            val includeTopInfo = findViewById<View>(R.id.include_top_info)
            val layoutParams = includeTopInfo.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin =
                (layoutParams.topMargin + 0.5 * ImmersionBar.getNotchHeight(this)).toInt()
            includeTopInfo.layoutParams = layoutParams
        }
        // verticalOffset is 0 when fully expanded and falls to minus totalScrollRange when fully
        // collapsed. With a range of 300, -300 counts as collapsed and -150 as intermediate.
        binding!!.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    //完全展开
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state =
                            CollapsingToolbarLayoutState.EXPANDED
                        // The expanded look is a white back icon and title over the header, with
                        // the top info block shown.
                        binding!!.backIv.setImageResource(R.drawable.icon_back_white)
                        binding!!.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@TaskReportActivity,
                                R.color.white
                            )
                        )
                        findViewById<View>(R.id.include_top_info).visibility = View.VISIBLE
                    }
                } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    //完全折叠
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state =
                            CollapsingToolbarLayoutState.COLLAPSED
                        // The collapsed look is a grey icon and dark title, and the info block is
                        // removed from layout with GONE.
                        binding!!.backIv.setImageResource(R.drawable.icon_back_grey)
                        binding!!.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@TaskReportActivity,
                                R.color.c_333333
                            )
                        )
                        findViewById<View>(R.id.include_top_info).visibility = View.GONE
                    }
                } else {
                    // The intermediate state only records the state, so the look from the last
                    // full expand or collapse stays while scrolling between them.
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        state =
                            CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                }
            }
        })
        // Paired with the unregister in onDestroy; this is what lets refreshComment receive
        // events.
        EventBus.getDefault().register(this)
    }

    override fun initViewObservable() {
        // Hands the activity to the view model as its context.
        viewModel!!.mContext.value = this
        viewModel!!.finishedCassTaskSituation.observe(this, object : Observer<FinishedCassTaskSituationRSP?> {
            override fun onChanged(finishedCassTaskSituationRSP: FinishedCassTaskSituationRSP?) {

                // Runs on every emission, so a refresh re-attaches the adapter and replaces the
                // tab titles with the new counts.
                binding!!.viewPager.adapter = fragmentPagerAdapter
                binding!!.slidingTabLayout.setViewPager(
                    binding!!.viewPager, arrayOf(
                        "未提交(" + finishedCassTaskSituationRSP?.unCompletedList?.size + ")",
                        "已完成(" + finishedCassTaskSituationRSP?.completedList?.size + ")"
                    )
                )
                if (!pageListenerAdded) {
                pageListenerAdded = true
                binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Tells the view model which page is showing: 0 for not submitted, 1 for
                        // completed.
                        viewModel!!.setPageChange(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                }
            }
        })
        viewModel!!.layoutFinish.observe(this, object : Observer<Void?> {
            override fun onChanged(unused: Void?) {
                // Posting defers the work until the collapsing layout has been laid out, so its
                // height is measured. The app bar is then fixed to that height.
                findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).post(object : Runnable {
                    override fun run() {
                        val mAppBarLayout = findViewById<AppBarLayout>(R.id.appbar_layout)
                        var params = mAppBarLayout.layoutParams
                        params.height =
                            findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).height
                        mAppBarLayout.layoutParams = params
                    }
                })
            }
        })
    }

    override fun initData() {
        // Both extras must be present, and taskBean must be an Assignment; otherwise the cast
        // throws.
        val taskBean = intent.getSerializableExtra("taskBean") as Assignment
        val isBitouPage = intent.getBooleanExtra("isBitouPage", false)
        viewModel!!.loadData(taskBean, isBitouPage)
        //finishStatus为3时显示删除按钮
        if (isBitouPage && taskBean.packBean?.finishStatus == 3) {
            val iv_deleteTask = findViewById<ImageView>(R.id.iv_deleteTask)
            iv_deleteTask.visibility = View.VISIBLE
            iv_deleteTask.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val dialog = AlertDialog.Builder(this@TaskReportActivity)
                        .setMessage("是否删除当前任务？")
                        .setNegativeButton(
                            "取消",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    dialog.dismiss()
                                }
                            }
                        )
                        .setPositiveButton(
                            "确定",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    // Confirming hands deletion to the view model; the activity
                                    // does nothing more itself.
                                    viewModel!!.deleteClick()
                                }
                            }
                        )
                        .create()
                    dialog.show()
                }
            })
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task_report
    }

    /**
     * Delivered on the main thread because reloading drives LiveData and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshComment(event: RefreshCommentEvent) {
        val taskBean = intent.getSerializableExtra("taskBean") as Assignment
        val isBitouPage = intent.getBooleanExtra("isBitouPage", false)
        // Reloads from the same intent extras; the third argument true marks this as a refresh
        // rather than the first load.
        viewModel!!.loadData(taskBean, isBitouPage, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy so that no further events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
