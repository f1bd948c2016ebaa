/*
 * Hosts two fragments, a class schedule and a teaching library, in one container and switches
 * between them by tab; the library tab also lets the user add a lesson plan. initView reads the
 * class id, name and app id from the launching intent, shows the schedule tab, then wires the
 * listeners. Each fragment is created once, on first show, from those three values. Showing one
 * hides every fragment the manager lists before showing the chosen one. When the add screen
 * returns 44 or 33 for request 106, the library fragment is refreshed, and window focus changes go
 * to the registered IWindowFocusChange.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.ClassScheduleNewFragment
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary.AddTeachingLibraryActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary.TeachingLibraryFragment

class MyPrepareLessonActivity : BaseActivity() {

    private var classId = ""

    private var className = ""

    private var classAppId = ""

    private var classScheduleFragment: ClassScheduleNewFragment? = null

    private var teachingLibraryFragment: TeachingLibraryFragment? = null

    private lateinit var iWindowFocusChanged: IWindowFocusChange

    override fun getLayoutId() = R.layout.activity_my_prepare_lesson

    override fun initView() {
        // These extras must be read before showFragment(0), because the first fragment is built
        // from classId, className and classAppId.
        classId = intent.getStringExtra("CLASSID")
        className = intent.getStringExtra("className")
        classAppId = intent.getStringExtra("classAppId")
        showFragment(0)
        initListener()
    }

    override fun loadData() {

    }

    private fun addPrepareLesson() {
        val intent = Intent(this, AddTeachingLibraryActivity::class.java)
        intent.putExtra("classId", classId)
        intent.putExtra("className", className)
        intent.putExtra("classAppId", classAppId)
        intent.putExtra("from", "add_prepare")
        // Request code 106 is the one onActivityResult matches to refresh the library after an
        // add.
        startActivityForResult(intent, 106)
    }

    private fun initListener() {
        //左上角返回标记
        findViewById<ImageButton>(R.id.btn_return).setOnClickListener {
            finish()
        }
        // The two tabs switch the hosted fragment; the add button (library only) adds a plan.
        findViewById<View>(R.id.schedule_tab_tv).setOnClickListener { showFragment(0) }
        findViewById<View>(R.id.library_tab_tv).setOnClickListener { showFragment(1) }
        findViewById<ImageButton>(R.id.btn_add).setOnClickListener { addPrepareLesson() }
        api.getUsertime(RequestBody()).compose(RequestUtils.handleResult<ValidateTimeBean>())
                .subscribe(object : CommonsSubscriber<ValidateTimeBean>() {
                    override fun onSuccess(t: ValidateTimeBean?) {
                        if (t!!.isUserStatus) {

                        }
                    }

                })


    }


    /**
     * 显示fragment
     */
    private fun showFragment(position: Int) {
        when (position) {
            0 -> {
                if (null == classScheduleFragment) {
                    classScheduleFragment = ClassScheduleNewFragment.newInstance(classId, className, classAppId)
                    // The fragment is added, then everything is hidden, then only it is shown, so
                    // one fragment stays visible in container_fl; each step is its own
                    // transaction, applied in commit order.
                    supportFragmentManager.beginTransaction().add(R.id.container_fl, classScheduleFragment!!).commitAllowingStateLoss()
                    hideAllFragment()
                    supportFragmentManager.beginTransaction().show(classScheduleFragment!!).commitAllowingStateLoss()
                } else {
                    hideAllFragment()
                    supportFragmentManager.beginTransaction().show(classScheduleFragment!!).commitAllowingStateLoss()
                }
                // The add button belongs to the library tab, so it is hidden here; this keeps
                // request 106 from starting before teachingLibraryFragment exists.
                findViewById<ImageButton>(R.id.btn_add).visibility = View.GONE
            }
            1 -> {
                if (null == teachingLibraryFragment) {
                    teachingLibraryFragment = TeachingLibraryFragment.newInstance(classId, className, classAppId)
                    // commitNow adds the library fragment at once, so it is already in the
                    // fragment list that hideAllFragment reads next.
                    supportFragmentManager.beginTransaction().add(R.id.container_fl, teachingLibraryFragment!!).commitNowAllowingStateLoss()
                    hideAllFragment()
                    supportFragmentManager.beginTransaction().show(teachingLibraryFragment!!).commitAllowingStateLoss()
                } else {
                    hideAllFragment()
                    supportFragmentManager.beginTransaction().show(teachingLibraryFragment!!).commitAllowingStateLoss()
                }
                findViewById<ImageButton>(R.id.btn_add).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 隐藏所有的fragment
     */
    private fun hideAllFragment() {
        val fragmentManager = supportFragmentManager
        val list = fragmentManager.fragments
        // A null or empty list hides nothing; each non-null fragment gets its own hide
        // transaction.
        if (null != list && list.size > 0) {
            for (i in list.indices) {
                list[i]?.run {
                    fragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
                }
            }
        }
    }


    /**
     * Must be called before the first focus change, since the lateinit field is read there and
     * throws if still unset.
     */
    fun setIWindowFocusChange(iWindowFocusChange: IWindowFocusChange) {
        this.iWindowFocusChanged = iWindowFocusChange
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus changes go to the registered listener only after the platform handling has run.
        iWindowFocusChanged.onWindowFocusChanged(hasFocus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // teachingLibraryFragment is non-null here because request 106 is only started from
        // btn_add, which is visible only after showFragment(1) has created it.
        if (requestCode == 106 && (resultCode == 44 || resultCode == 33)) {//备课
            teachingLibraryFragment!!.onRefresh()
        }
    }

    /**
     * Callback registered through setIWindowFocusChange to receive this activity's window focus
     * changes.
     */
    interface IWindowFocusChange {
        fun onWindowFocusChanged(hasFocus: Boolean)
    }

}
