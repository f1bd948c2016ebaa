/*
 * Shows the teacher's task lists as three tabs in a ViewPager: pending publication, in progress
 * and completed. The tab opened on start or on a new intent comes from the integer "page" extra.
 * The view model drives two popups, a wheel picker for choosing the current class and a dialog for
 * choosing the task type. The dialog's choice, together with the view model's class and
 * prepared-course state, decides which publishing activity is started. `initParam` attaches the
 * adapter before any tab is selected.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskMainBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.IntelligenceTaskActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.TaskSettingActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassListRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.PackageOverTaskFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.PackagePresentTaskFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.fragment.PackageWaitTaskFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskMainVC
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.zalsalix.civaonlineteacher.widget.SelectTaskDialogFragment
import com.gyf.immersionbar.ImmersionBar

class TaskMainActivity : BaseMvvmActivity2<ActivityTaskMainBinding, TaskMainVC>() {
    /**
     * The three fragments are created once with the activity, and the adapter below hands out
     * these same instances.
     */
    val presentTaskFragment = PackagePresentTaskFragment()
    val overTaskFragment = PackageOverTaskFragment()
    val waitTaskFragment = PackageWaitTaskFragment()

    override fun initParam() {
        // Requests dark status-bar text through ImmersionBar, then also through the app's own
        // status bar helper.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window,true)
        binding.viewPager.adapter = fragmentPagerAdapter
        binding.slidingTabLayout.setViewPager(binding.viewPager)
        // `getInt` returns 1 when the key is absent, and the elvis below also covers a null intent
        // or extras. So a plain launch opens tab 1 ("进行中"), and page=2 opens the completed tab.
        var page = intent?.extras?.getInt("page", 1)
        binding.viewPager.currentItem = page ?: 1
    }

    override fun initViewObservable() {
        viewModel.showClassPop.observe(this, object : Observer<ClassListRSP> {
            override fun onChanged(t: ClassListRSP?) {
                t?.let {
                    // The picker opens only when a current index exists, and that index (`it`
                    // here) is passed as the initially selected wheel option.
                    it.curIndex?.let {
                        PickViewUtils.singleBottomWheelOption(this@TaskMainActivity, t.list, "", object : PickViewUtils.onSingleWheelSelect {
                            override fun onselect(view: View, position: Int, msg: String) {
                                // The picked position becomes the view model's current class,
                                // which the publish branches below read through `curIndex`.
                                viewModel.setCurClass(position)
                            }
                        }, it)
                    }
                }
            }
        })
        // The emitted Boolean is ignored, so every emission opens the task-type dialog.
        viewModel.taskSelect.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                showDialogCheck()
            }
        })
    }

    override fun initData() {
        viewModel.loadData()
        // Reports the constant event code through MobClickUpDateHelper once the initial load has
        // been requested.
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100016)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Falls back to tab 1 when the new intent or its extras are null.
        var page = 1
        intent?.let {
            page = it.extras?.getInt("page", 1) ?: 1
        }
        binding.viewPager.currentItem = page
        // Requests the data for all three page types again with `true`, so every tab is reloaded,
        // not just the visible one.
        viewModel.loadPackageData(PageType.WAIT, true)
        viewModel.loadPackageData(PageType.OVER, true)
        viewModel.loadPackageData(PageType.PRESENT, true)
    }

    /**
     * Position 0 maps to the pending tab, 1 to in-progress and 2 to completed. Any position
     * outside 1–2 falls through to the pending fragment and its title.
     */
    private val fragmentPagerAdapter: FragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
        override fun getCount(): Int {
            return 3
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                1 -> return "进行中"
                2 -> return "已完成"
            }
            return "待发布"
        }

        override fun getItem(position: Int): Fragment {
            when (position) {
                1 -> return presentTaskFragment
                2 -> return overTaskFragment
            }
            return waitTaskFragment
        }
    }

    /**
     * Created lazily on first use and then kept, so later shows reuse the same instance and its
     * listener.
     */
    private var dialog: SelectTaskDialogFragment? = null

    private fun showDialogCheck() {
        if (dialog == null) {
            dialog = SelectTaskDialogFragment.newInstance()
            dialog?.setOnClickListener(object : SelectTaskDialogFragment.MyClickListener {
                override fun onClick(type: Int) {
                    MobClickUpDateHelper.setMobUpDate(this@TaskMainActivity,MobClickUpDateHelper.EXTRA_70000058)
                    // `EXTRAL_ONLINE` (online homework) and `EXTRAL_OFFLINE` (offline homework)
                    // are handled; any other type starts nothing.
                    if(type == SelectTaskDialogFragment.EXTRAL_ONLINE){//线上作业
                        if (viewModel.isPrepareCourse) {//是预设任务
                            // With two or more prepared courses the intelligent-task screen
                            // receives the whole list. With fewer, the settings screen also gets
                            // element 0 as its task bean.
                            if(viewModel.prepareCourseList.size > 1){
                                startActivity(IntelligenceTaskActivity::class.java, Bundle().apply {
                                    // The class sent to every target is the entry of `classList`
                                    // at the picker's current index.
                                    this.putSerializable("classInfo", viewModel.classInfo!!.classList[viewModel.classInfo!!.curIndex!!])
                                    this.putSerializable("prepareCourse", viewModel.prepareCourseList as java.io.Serializable?)
                                })
                            } else{
                                startActivity(TaskSettingActivity::class.java, Bundle().apply {
                                    this.putSerializable("taskBean", viewModel.prepareCourseList[0]!!)
                                    this.putSerializable("classInfo", viewModel.classInfo!!.classList[viewModel.classInfo!!.curIndex!!])
                                    this.putSerializable("prepareCourse", viewModel.prepareCourseList as java.io.Serializable?)
                                })
                            }
                        } else {
                            startActivity(TaskSettingActivity::class.java, Bundle().apply {
                                // Without a prepared course, a manual bean flagged `isHand = true`
                                // is passed, labelled "手动选择任务" ("manually select task").
                                this.putSerializable("taskBean", TaskTimeBean(preparingStartTime = "手动选择任务", isHand = true))
                                this.putSerializable("classInfo", viewModel.classInfo!!.classList[viewModel.classInfo!!.curIndex!!])
                            })
                        }
                    }else if(type == SelectTaskDialogFragment.EXTRAL_OFFLINE){//线下作业
                        startActivity(PencilWorkActivity::class.java, Bundle().apply {
                            this.putSerializable("classInfo", viewModel.classInfo!!.classList[viewModel.classInfo!!.curIndex!!])
                        })
                    }
                }
            })
        }
        // Shown under the tag "checkTask" each time `taskSelect` emits.
        dialog?.show(supportFragmentManager, "checkTask")
    }

    override fun initVariableId(): Int {
        // Binds the view model to the layout's `viewModel` data-binding variable.
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task_main
    }
}
