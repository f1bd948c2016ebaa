/*
 * Shows a class's students in two swipeable tabs, not submitted and completed, each backed by one
 * StudentFinishListFragment held for the activity's lifetime. The launching intent supplies a
 * PackageAssignmentListRSP under "bean", whose two list sizes go into the tab titles, plus the
 * class name, the starting tab and a present flag. The view model gets showUrge with whether the
 * first tab is showing, once at start and again on every page change. initData passes the bean,
 * packageId and isPresent to loadData.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityStudentFinishStateListBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PackageAssignmentListRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.StudentFinishListFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.StudentFinishStateListVC
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils

/**
 * 练习--学生完成状态 列表
 */
class StudentFinishStateListActivity : BaseMvvmActivity2<ActivityStudentFinishStateListBinding, StudentFinishStateListVC>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_student_finish_state_list
    }

    /**
     * The flag tells the two pages apart: false for the not-submitted page at position 0, true for
     * the completed page at position 1. The adapter hands back these same instances.
     */
    val unFunishFragment:StudentFinishListFragment = StudentFinishListFragment.newInstance(false)
    val finishedFragment:StudentFinishListFragment = StudentFinishListFragment.newInstance(true)

    override fun initParam() {

    }

    override fun initViewObservable() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        // The caller must put a PackageAssignmentListRSP under "bean", because the non-null cast
        // throws if the extra is absent or of another type.
        val bean = intent.getSerializableExtra("bean") as PackageAssignmentListRSP
        // Titles carry the counts. For example, 3 not-submitted and 5 completed entries give
        // "未提交(3)" and "已完成(5)".
        val titles:Array<String> = arrayOf("未提交(" + bean.unCompletedList.size + ")", "已完成(" + bean.completedList.size +")")
        binding.tvClassName.text = intent.getStringExtra("className")
        binding.viewPager.adapter = fragmentPagerAdapter
        binding.slidingTabLayout.setViewPager(binding.viewPager, titles)
        // isTabOne defaults to true, so without it the page opens on index 0. The same value goes
        // to showUrge so the view model matches the opening page before any page change fires.
        binding.viewPager.currentItem = if (intent.getBooleanExtra("isTabOne",true)) 0 else 1
        viewModel.showUrge(intent.getBooleanExtra("isTabOne",true))
        viewModel.mContext.value = this
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Position 0 is the not-submitted tab, so showUrge gets true only there.
            override fun onPageSelected(position: Int) {
                viewModel.showUrge(position == 0)
            }

        })


    }

    /**
     * Created when the activity object is constructed, so it exists before initViewObservable
     * assigns it. Any position other than 0 maps to the completed fragment.
     */
    val fragmentPagerAdapter = object : FragmentPagerAdapter(this@StudentFinishStateListActivity.supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                unFunishFragment
            } else {
                finishedFragment
            }
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) {
                "未提交"
            } else {
                "已完成"
            }
        }
    }

    override fun initData() {
        // isPresent defaults to true. The bean is read again from the intent with the same
        // throwing cast.
        viewModel.loadData(intent.getBooleanExtra("isPresent",true),intent.getSerializableExtra("bean") as PackageAssignmentListRSP,intent.getStringExtra("packageId"))
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
