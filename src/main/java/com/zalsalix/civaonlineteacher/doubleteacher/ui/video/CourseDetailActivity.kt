/*
 * Shows a course's five content pages in a tab pager, filled by a view model that loads the course
 * passed in the launching intent. initParam creates the fragments. initData hands the course to
 * the view model, starts the load and polls video permission every two minutes. initViewObservable
 * forwards speakVideo updates to speakLessonFragment. Back presses leave full-screen playback
 * before closing the page, and onDestroy releases the screen flag, both DRM streams and the
 * polling timer.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleResourceMaterialBean
import com.zalsalix.civaonlineteacher.databinding.ActivityCourseDetailBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel
import com.zalsalix.civaonlineteacher.widget.CustomViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.ta.utdid2.android.utils.NetworkUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit

class CourseDetailActivity : BaseMvvmActivity2<ActivityCourseDetailBinding, CourseDetailModel>() {
    private lateinit var acrossTeachFragment: AcrossTeachFragment
    private lateinit var courseWareFragment: CourseWareFragment
    private lateinit var speakLessonFragment: SpeakLessonFragment
    private lateinit var materialFragment: MaterialFragment
    private lateinit var teachLessonFragment: TeachLessonFragment2

    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_course_detail
    }

    override fun changeStatusColor(color: Int) {
        // Whatever color is requested, the status bar gets c_ff8524.
        super.changeStatusColor(R.color.c_ff8524)
    }

    override fun initParam() {
        acrossTeachFragment = AcrossTeachFragment.newInstance()
        courseWareFragment = CourseWareFragment.newInstance()
        speakLessonFragment = SpeakLessonFragment.newInstance()
        materialFragment = MaterialFragment.newInstance()
        teachLessonFragment = TeachLessonFragment2.newInstance()
        fragments.add(acrossTeachFragment)
        fragments.add(courseWareFragment)
        fragments.add(speakLessonFragment)
        fragments.add(materialFragment)
        fragments.add(teachLessonFragment)
        // Tab titles from viewModel.titles are paired with fragments by position, so both lists
        // need the same order.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<CustomViewPager>(R.id.viewPager), viewModel.titles.toTypedArray(), this, fragments)
        findViewById<CustomViewPager>(R.id.viewPager).setPagingEnabled(false)
        // All five pages are kept, so the course data reaches each of them (updateData) whichever tab shows.
        findViewById<CustomViewPager>(R.id.viewPager).offscreenPageLimit = fragments.size
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // The non-null cast requires a DoubleResourceMaterialBean under "data", as startActivity
        // stores it.
        val data = intent.getSerializableExtra("data") as DoubleResourceMaterialBean
        findViewById<TextView>(R.id.tvUnit).text = "单元：U${data.unitSeqNo}"
        findViewById<TextView>(R.id.tvWeek).text = "教学周：week${data.weekSeqNo}"
        viewModel.data.value = data
        viewModel.fetchData()
        // The first tick comes at once, then one every two minutes; the check is skipped when
        // offline, and the catch keeps an exception inside the callback from terminating the
        // stream.
        disposable = Observable.interval(0, 2, TimeUnit.MINUTES).subscribe {
            try {
                if (NetworkUtils.isConnected(this@CourseDetailActivity)) {
                    viewModel?.getVideoPermission()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initViewObservable() {
        // The lateinit speakLessonFragment must be set by initParam before this observer fires, or
        // the access throws.
        viewModel.speakVideo.observe(this, Observer {
            Log.e("TAG", "speakVideo:${it.isNullOrEmpty()}")
            speakLessonFragment.updateData(it)
        })
    }

    override fun onBackPressed() {
        // A back press while either player is full screen only returns to portrait; the next one
        // closes the activity.
        if (fullScreenPlay()) {
            changeToPortScreen()
        } else {
            super.onBackPressed()
        }
    }

    private fun changeToPortScreen() {
        // If both report full screen, only speakLessonFragment is switched.
        if (speakLessonFragment.fullScreenPlay()) {
            speakLessonFragment.changeScreen()
        } else {
            teachLessonFragment.changeScreen()
        }
    }

    private fun fullScreenPlay(): Boolean {
        return speakLessonFragment.fullScreenPlay() || teachLessonFragment.fullScreenPlay()
    }

    fun onClick(v: View) {
        // Any view wired to this handler closes the page.
        finish()
    }

    companion object {
        /**
         * Stores data under the "data" key that initData reads back.
         */
        fun startActivity(context: Context, data: Serializable) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    private var disposable: Disposable? = null

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
        // Both DRM servers drop their current stream once the page is gone.
        App.getPrivateDRMServer().disconnectCurrentStream()
        App.getInstance().getDRMServer().disconnectCurrentStream()
        if (null != disposable) {
            // Disposing stops the polling, whose callback holds this activity.
            disposable!!.dispose()
        }
    }

}
