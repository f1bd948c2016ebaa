/*
 * Shows the detail of a finished class task package. It reads a ClassPackageListItemBean from the
 * launching intent and passes it to TaskDetailVC, then reacts to that view model's LiveData.
 * initParam shifts the header down on notched screens and switches the back icon, title colour and
 * top info block as the app bar expands or collapses. initViewObservable wires the delete
 * confirmation, builds the pager tabs from fragmentType, shows the finish-state groups, and fixes
 * the app bar height once layoutFinish fires.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import android.arch.lifecycle.Observer
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityOverTaskDetailBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassTaskFinishState
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.CollapsingToolbarLayoutState
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.FragmentType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.TaskListFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.gyf.immersionbar.ImmersionBar

class OverTaskDetailActivity : BaseMvvmActivity2<ActivityOverTaskDetailBinding, TaskDetailVC>() {

    /**
     * Last applied collapse state, so the listener only touches views when that state changes. It
     * starts null, so the first offset callback always applies one state.
     */
    private var state: CollapsingToolbarLayoutState? = null

    /**
     * Both fragments are created once per activity and returned by every adapter that the
     * fragmentType observer builds.
     */
    val beforeLessonFragment = TaskListFragment.newInstance(true)//课前预习
    val afterLessonFragment = TaskListFragment.newInstance(false)//课后复习

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_over_task_detail
    }

    override fun initParam() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        if (ImmersionBar.hasNotchScreen(this)) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val layoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            // Replaces the toolbar's top margin with half the notch height, while the info block
            // below gets half the notch added to its existing margin. Example: with an 80px notch
            // and a 16px info margin, the toolbar margin becomes 40 and the info margin becomes
            // 56.
            layoutParams.topMargin = ImmersionBar.getNotchHeight(this) / 2
            findViewById<Toolbar>(R.id.toolbar).layoutParams = layoutParams
            val view = findViewById<View>(R.id.include_top_info)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (params.topMargin + ImmersionBar.getNotchHeight(this) * 0.5).toInt()
            view.layoutParams = params
        }
        // The offset is 0 when the bar is fully expanded and negative while scrolled. Example:
        // with totalScrollRange 300, an offset of -300 counts as collapsed and -150 as
        // intermediate.
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, offset ->
            when {
                offset == 0 -> {
                    if (state !== CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED
                        binding.backIv.setImageResource(R.drawable.icon_back_white)
                        binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<View>(R.id.include_top_info).visibility = View.VISIBLE
                    }
                }
                Math.abs(offset) >= appBarLayout.totalScrollRange -> {
                    if (state !== CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED
                        binding.backIv.setImageResource(R.drawable.icon_back_grey)
                        binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.c_333333))
                        findViewById<View>(R.id.include_top_info).visibility = View.GONE
                    }
                }
                else -> if (state !== CollapsingToolbarLayoutState.INTERNEDIATE) {
                    // The intermediate state changes no views, so the icon, title colour and info
                    // visibility keep whatever the last end state set.
                    state = CollapsingToolbarLayoutState.INTERNEDIATE
                }
            }
        }
    }

    override fun initData() {
        // Requires the intent to carry a ClassPackageListItemBean under this key. The non-null
        // cast throws if the extra is absent or of another type.
        val extra = intent.getSerializableExtra("classPackageItem") as ClassPackageListItemBean
        viewModel.loadData(extra)
    }

    override fun initViewObservable() {
        // The view model's delete runs only from the dialog's positive button.
        findViewById<ImageView>(R.id.iv_deleteTask).setOnClickListener {
            AlertDialog.Builder(this).setMessage("是否删除当前任务？")
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("确定") { _, _ -> viewModel.deleteClick() }
                    .create()
                    .show()
        }

        viewModel.fragmentType.observe(this, Observer<FragmentType> {
            // Each fragmentType emission builds a new adapter, which replaces the old one.
            binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

                override fun getItem(position: Int): Fragment {
                    return when (it) {
                        FragmentType.ONLY_PRE -> beforeLessonFragment
                        FragmentType.ONLY_AFT -> afterLessonFragment
                        else -> if (position == 0) {
                            afterLessonFragment
                        } else {
                            beforeLessonFragment
                        }
                    }
                }

                override fun getCount(): Int {
                    // Only BOTH gives two pages; every other value shows a single page.
                    return if (it === FragmentType.BOTH) 2 else 1
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return when (it) {
                        FragmentType.ONLY_PRE -> "课前预习"
                        FragmentType.ONLY_AFT -> "课后复习"
                        else -> if (position == 0) "课后复习" else "课前预习"
                    }
                }
            }
            // Rebinding makes the tab strip pick up the new adapter's page count and titles.
            binding.slidingTabLayout.setViewPager(binding.viewPager)

        })
        viewModel.finishState.observe(this, Observer {
            // Groups are only ever made visible here and never hidden, so a mixed state shows both
            // groups.
            when (it) {
                ClassTaskFinishState.ALL_FINISH -> binding.includeTopInfo.groupFinished.visibility = View.VISIBLE
                ClassTaskFinishState.ALL_UNFINISH -> binding.includeTopInfo.groupUnfinish.visibility = View.VISIBLE
                else -> {
                    binding.includeTopInfo.groupFinished.visibility = View.VISIBLE
                    binding.includeTopInfo.groupUnfinish.visibility = View.VISIBLE
                }
            }
        })

        viewModel.layoutFinish.observe(this, Observer {
            val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            // post defers the read until after layout, so the collapsing layout's measured height
            // is available. The app bar is then sized to exactly that height.
            collapsingToolbarLayout.post{
                val appBarLayout = findViewById<AppBarLayout>(R.id.appbar_layout)
                val params = findViewById<AppBarLayout>(R.id.appbar_layout).layoutParams
                params.height = collapsingToolbarLayout.height
                appBarLayout.layoutParams = params
            }
        })

    }
}
