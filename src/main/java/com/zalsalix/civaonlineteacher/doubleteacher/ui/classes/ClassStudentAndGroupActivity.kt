/*
 * Shows one class's students and groups as two tabs over a ViewPager, with counts in the tab
 * titles and a popup menu for group actions. The class id comes in the launch extras and starts
 * the view model's first load. The view model's LiveData then puts the counts into the tab titles
 * and asks for the popup. The EventBus registration is opened in initParam and closed in
 * onDestroy; while it is open, a posted GroupDataChange reloads the groups. The popup is built
 * once, reused, and dims the window while it is open.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v4.widget.PopupWindowCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ClassdetailActivityLayoutBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc.ClassDetailViewControl
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.StatusBarUtils
import com.zalsalix.civaonlineteacher.views.clazz.comment.AddGroupActivity
import com.flyco.tablayout.listener.OnTabSelectListener

import kotlinx.android.synthetic.main.classdetail_activity_layout.*
import kotlinx.android.synthetic.main.pop_group_more_layout.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClassStudentAndGroupActivity : BaseMvvmActivity2<ClassdetailActivityLayoutBinding, ClassDetailViewControl>() {

    /**
     * Stays null when the launch intent has no extras, and then initData skips loading.
     */
    private var classId: String? = null
    /**
     * Built on the first request and kept for reuse; null until then.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Label of the group-manager menu item, kept so later openings can switch its text between
     * cancel-edit and manage.
     */
    var txtvGroupManager: TextView? = null

    override fun initVariableId(): Int = BR.classDetailViewModel

    override fun getLayoutId(): Int = R.layout.classdetail_activity_layout

    private var studentFragment: StudentListFragment? = null

    private var groupListFragment: GroupListFragment? = null

    override fun initParam() {
        EventBus.getDefault().register(this)
        intent?.let {
            it.extras?.let {
                classId = it.getString(CLASSID, "")
            }
        }
    }

    /**
     * Counts shown in the tab titles; both read zero until dataObser delivers values.
     */
    private var classNumber: String = "0"
    private var groupNumber: String = "0"

    private fun initClassInfo() {

        // Tab 0 is students and tab 1 is groups; these indices match the fragment list order and
        // the getTitleView calls in initViewObservable.
        var titleNames = arrayOf("学员($classNumber)", "小组($groupNumber)")

        this.tablayout.setViewPager(
            this.viewPager,
            titleNames,
            this, arrayListOf(studentFragment, groupListFragment)
        )
        // Only index 1, the groups tab, shows the more button; the page listener below uses the
        // same rule so taps and swipes agree.
        this.tablayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position > 0) {
                    this@ClassStudentAndGroupActivity.imgMore.visibility = View.VISIBLE
                } else {
                    this@ClassStudentAndGroupActivity.imgMore.visibility = View.GONE
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        this.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swiping to the groups page also reports an analytics event before it shows the more
            // button.
            override fun onPageSelected(position: Int) {
                if (position > 0) {
                    MobClickUpDateHelper.setMobUpDate(
                        this@ClassStudentAndGroupActivity,
                        MobClickUpDateHelper.EXTRA_70100004
                    )
                    this@ClassStudentAndGroupActivity.imgMore.visibility = View.VISIBLE
                } else {
                    this@ClassStudentAndGroupActivity.imgMore.visibility = View.GONE
                }
            }

        })
    }

    override fun initViewObservable() {
        // The fragments are created before initClassInfo so the list given to the tab layout holds
        // these instances rather than nulls.
        studentFragment = StudentListFragment.newInstanc()
        groupListFragment = GroupListFragment.newInstace()
        initClassInfo()
        // Example: a value whose first is 12 and second is 3 retitles the tabs to 学员(12) and
        // 小组(3).
        viewModel.dataObser.observe(this, Observer {
            it?.let {
                classNumber = it.first.toString()
                groupNumber = it.second.toString()
                this@ClassStudentAndGroupActivity.tablayout.getTitleView(0).text =
                    "学员($classNumber)"
                this@ClassStudentAndGroupActivity.tablayout.getTitleView(1).text =
                    "小组($groupNumber)"
            }
        })

        // Each emission toggles the popup: it opens the popup, or closes it if it is already
        // showing.
        viewModel.showMore.observe(this, Observer {
            showMorePopWindow()
        })

    }

    private fun showMorePopWindow() {
        // The first call inflates the menu and wires its two items; later calls only set the
        // manager label from the edit flag.
        if (popupWindow == null) {
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.pop_group_more_layout, null, false)
            txtvGroupManager = inflate.txtvGroupManager
            inflate.addGroup.setOnClickListener {
                IntentUtils.startActivity(
                    this@ClassStudentAndGroupActivity, AddGroupActivity::class.java,
                    Bundle().apply {
                        // The add-group screen gets a fixed groupId of "1" plus this class's id.
                        putString("groupId", "1")
                        putString("classId", this@ClassStudentAndGroupActivity.classId)
                    })
                popupWindow?.dismiss()
            }
            inflate.groupManager.setOnClickListener {
                // Switches the group list's edit mode through the view model, then closes the
                // menu.
                if (groupListFragment != null) {
                    viewModel.switchGroupClickable()
                    popupWindow?.dismiss()
                }
            }
            popupWindow = PopupWindow(
                inflate,
                this.resources.getDimensionPixelOffset(R.dimen._118sdp),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Outside touches together with a background drawable let a tap outside the popup
            // close it.
            popupWindow?.isOutsideTouchable = true
            popupWindow?.setBackgroundDrawable(this.resources.getDrawable(R.drawable.shape_round_wite_bg))
            // Undoes the dimming set before showing, however the popup gets closed.
            popupWindow?.setOnDismissListener {
                window.attributes.alpha = 1.0f
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setBackgroundDrawable(null)
            }
        } else {
            //可改Text
            if (viewModel.isEditModel.get()) {
                txtvGroupManager?.text = "取消编辑"
            } else {
                txtvGroupManager?.text = "小组管理"
            }
        }
        // A request that arrives while the popup is open only closes it.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        // Dims the activity before showing; the dismiss listener puts alpha back to 1.0 and clears
        // the flag.
        window.attributes.alpha = 0.3f
        window.setBackgroundDrawable(this.resources.getDrawable(R.color.bg_gray))
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        //设置pop依附view显示
        PopupWindowCompat.showAsDropDown(
            popupWindow!!,
            imgMore,
            this.resources.getDimensionPixelOffset(R.dimen._20sdp),
            this.resources.getDimensionPixelOffset(R.dimen._8sdp),
            Gravity.RIGHT
        )
    }

    /**
     * Loads class data only when initParam read a class id.
     */
    override fun initData() {
        classId?.let {
            viewModel.initData(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100003)
        StatusBarUtils.setStatusBarNew(true, this)
    }

    companion object {
        const val CLASSID = "CLASSID"
        /**
         * Entry point; stores the id under CLASSID, the key initParam reads back.
         */
        fun start(act: Activity, classId: String) {
            val bundle = Bundle()
            bundle.putString(CLASSID, classId)
            IntentUtils.startActivity(act, ClassStudentAndGroupActivity::class.java, bundle)
        }
    }

    /**
     * Back closes an open popup first; only the next press leaves the screen.
     */
    override fun onBackPressed() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        } else
            super.onBackPressed()
    }


    /**
     * Runs on the main thread for each GroupDataChange posted while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupRefresh(groupDataChange: GroupDataChange) {
        viewModel.refreshGroupData()
    }

    /**
     * Unregisters before the base teardown so no events reach a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
