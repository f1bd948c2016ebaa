/*
 * Screen for the details of a pending task. initData reads a serialized ClassPackageListItemBean
 * from the launching intent and hands it to the view model. initViewObservable then reacts to the
 * view model's live data to render the remaining time, build the tab pager and size the app bar.
 * initParam prepares the status bar, shifts views below a notch and restyles the header as the app
 * bar expands or collapses. The two list fragments are created once with the activity and reused
 * by every pager adapter the fragment-type observer builds.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import android.arch.lifecycle.Observer
import android.support.design.widget.AppBarLayout
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityWaitTaskDetailBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.CollapsingToolbarLayoutState
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.FragmentType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PackageAssignmentListRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.TaskListFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskDetailVC
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_wait_task_detail.*

import org.jetbrains.anko.setTextColorResource

class WaitTaskDetailActivity : BaseMvvmActivity2<ActivityWaitTaskDetailBinding, TaskDetailVC>() {

    /**
     * Last header style applied. It starts as null, so the first offset callback always applies a
     * style. Later callbacks restyle only when the state actually changes, not on every scroll
     * frame.
     */
    private var state: CollapsingToolbarLayoutState? = null

    /**
     * Created with true and shown under the pre-lesson title. The fragment created with false is
     * shown under the post-lesson title.
     */
    val beforeLessonFragment = TaskListFragment.newInstance(true)
    val afterLessonFragment = TaskListFragment.newInstance(false)

    override fun getLayoutId(): Int {
        return R.layout.activity_wait_task_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        //状态栏字体是深色
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init()

        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        // On notched screens the toolbar's top margin is set to half the notch height. The header
        // keeps its margin and adds half the notch height, so with an 80px notch and a 20px margin
        // the toolbar gets 40 and the header gets 60.
        if (ImmersionBar.hasNotchScreen(this)) {
            //toolbar绘制到刘海内
            val layoutParams = toolbar.layoutParams as MarginLayoutParams
            layoutParams.topMargin = ImmersionBar.getNotchHeight(this) / 2
            toolbar.layoutParams = layoutParams

            val topInfoParams = include_top_info.layoutParams as MarginLayoutParams
            topInfoParams.topMargin = (topInfoParams.topMargin + ImmersionBar.getNotchHeight(this) * 0.5).toInt()
            include_top_info.layoutParams = topInfoParams
        }

        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // An offset of 0 means fully expanded. Collapsing makes the offset negative, so
                // with a totalScrollRange of 300 an offset of -300 counts as collapsed and -150 as
                // intermediate.
                when {
                    verticalOffset == 0 -> {
                        if (state != CollapsingToolbarLayoutState.EXPANDED) {
                            state = CollapsingToolbarLayoutState.EXPANDED
                            binding.backIv.setImageResource(R.drawable.icon_back_white)
                            binding.tvTitle.setTextColor(ContextCompat.getColor(this@WaitTaskDetailActivity, R.color.white))
                            include_top_info.visibility = View.VISIBLE
                        }
                    }
                    Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                            state = CollapsingToolbarLayoutState.COLLAPSED
                            binding.backIv.setImageResource(R.drawable.icon_back_grey)
                            binding.tvTitle.setTextColor(ContextCompat.getColor(this@WaitTaskDetailActivity, R.color.c_333333))
                            include_top_info.visibility = View.GONE
                        }
                    }
                    else -> {
                        // The intermediate state only records itself without restyling, so the
                        // icon, title colour and header visibility keep whatever was applied last.
                        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            }
                            state = CollapsingToolbarLayoutState.INTERNEDIATE
                        }
                    }
                }
            }
        })
    }

    override fun initViewObservable() {
        // Only the confirm button triggers deleteClick; cancel just dismisses the dialog.
        iv_deleteTask.setOnClickListener {
            AlertDialog.Builder(this@WaitTaskDetailActivity)
                    .setMessage("是否删除当前任务？")
                    .setNegativeButton("取消") { dialog, which ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确定") { dialog, which ->
                        viewModel.deleteClick()
                    }
                    .create()
                    .show()
        }
        viewModel.mContext.value = this
        // When first is true the text is shown as-is in red. Otherwise the digits are coloured by
        // locating marker characters, which requires the text to contain "：", "天", "小", "时" and
        // "分" in that order. For "剩余：2天3小时15分" the spans cover "2" at [3,4), "3" at [5,6) and "15"
        // at [8,10).
        viewModel.showRemainTime.observe(this, Observer<Pair<Boolean, String>> {
            if (it != null && it.first) {
                tv_remain_time.text = it.second
                tv_remain_time.setTextColorResource(R.color.c_f85555)
            } else {
                val spPic = SpannableString(it?.second)
                val mForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_ffFF8524))
                spPic.setSpan(mForegroundColorSpan, spPic.indexOf("：") + 1, spPic.indexOf("天"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spPic.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_ffFF8524)), spPic.indexOf("天") + 1, spPic.indexOf("小"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spPic.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_ffFF8524)), spPic.indexOf("时") + 1, spPic.indexOf("分"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tv_remain_time.text = spPic
            }
        })
        viewModel.packageListBean.observe(this, Observer<PackageAssignmentListRSP> {

        })
        // A null type is treated as NONE. BOTH gives two pages, post-lesson at position 0 and
        // pre-lesson at 1. Any other value gives one page, and for NONE that page is the
        // post-lesson fragment. Each emission builds a fresh adapter and rebinds the tab layout to
        // the pager.
        viewModel.fragmentType.observe(this, Observer<FragmentType> {
            var ft = it ?: FragmentType.NONE
            val fragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int) =
                        when (ft) {
                            FragmentType.ONLY_AFT -> afterLessonFragment
                            FragmentType.ONLY_PRE -> beforeLessonFragment
                            else -> if (position == 0) {
                                afterLessonFragment
                            } else {
                                beforeLessonFragment
                            }
                        }

                override fun getCount() = if (ft == FragmentType.BOTH) {
                    2
                } else {
                    1
                }

                override fun getPageTitle(position: Int) = when (ft) {
                    FragmentType.ONLY_AFT -> "课后复习"
                    FragmentType.ONLY_PRE -> "课前预习"
                    else -> if (position == 0) {
                        "课后复习"
                    } else {
                        "课前预习"
                    }
                }

            }
            binding.viewPager.adapter = fragmentPagerAdapter
            binding.slidingTabLayout.setViewPager(binding.viewPager)
        })
        // The work is posted so it runs after the collapsing layout has been measured. The app
        // bar's height is then set to that measured height.
        viewModel.layoutFinish.observe(this, Observer {
            collapsingToolbarLayout.post {
                val appBarLayout = this@WaitTaskDetailActivity.appbar_layout
                val layoutParams = appBarLayout.layoutParams
                layoutParams.height = collapsingToolbarLayout.height
                appBarLayout.layoutParams = layoutParams
            }
        })
    }

    /**
     * The bean is passed to loadData, which drives the live data observed in initViewObservable.
     */
    override fun initData() {
        val packageBean = intent.getSerializableExtra("classPackageItem") as ClassPackageListItemBean
        packageBean?.apply {
            viewModel.loadData(packageBean)
        }
    }

}
