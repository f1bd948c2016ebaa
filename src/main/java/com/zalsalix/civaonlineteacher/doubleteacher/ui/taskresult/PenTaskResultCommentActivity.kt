/*
 * Shows a comment screen for one student's pen task result. `start` packs six string extras, and
 * `initParam` reads them back, defaulting to empty, into `viewModel.initData`.
 * `initViewObservable` captures the student name's laid-out top margin, adds each recorded result
 * to the voice list, then wires the scroll and record listeners. Scrolling down shrinks the header
 * avatar, lifts the name toward the top and adds a text suffix to it, while scrolling back up
 * undoes these changes.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.NestedScrollView
import android.widget.TextView
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityPenTaskResultCommentLayoutBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.PenTaskResultCommentViewControl
import com.zalsalix.civaonlineteacher.utils.StatusBarUtils
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout2
import com.nineoldandroids.view.ViewHelper
import de.hdodenhof.circleimageview.CircleImageView

class PenTaskResultCommentActivity : BaseMvvmActivity2<ActivityPenTaskResultCommentLayoutBinding, PenTaskResultCommentViewControl>() {

    /**
     * Base for the name's scroll offset; it stays 0 until the posted read in `initViewObservable`
     * runs after layout.
     */
    var textMarginTop = 0f
    companion object {
        const val STUNAME: String = "stuName"
        const val STUHEADERURL: String = "stuHeaderUrl"
        const val CLASSPACKAGEID: String = "classPackageId"
        const val CLASSTASKID: String = "classTaskId"
        const val STUDENTID: String = "studentId"
        const val MyTASKID: String = "myTaskId"

        @JvmStatic
        fun start(activity: Activity, stuName: String, stuHeaderUrl: String, classPackageId: String, classTaskId: String, studentId: String, myTaskId: String) {
            val bundle = Bundle()
            bundle.putString(CLASSPACKAGEID, classPackageId)
            bundle.putString(CLASSTASKID, classTaskId)
            bundle.putString(STUDENTID, studentId)
            bundle.putString(STUNAME, stuName)
            bundle.putString(STUHEADERURL, stuHeaderUrl)
            bundle.putString(MyTASKID, myTaskId)
            IntentUtils.startActivity(activity, PenTaskResultCommentActivity::class.java, bundle)
        }
    }

    override fun initParam() {
        // Without extras `initData` is never called; a single missing key becomes an empty string.
        intent?.extras?.apply {
            val classPackageId = this.getString(CLASSPACKAGEID, "")
            val classTaskId = this.getString(CLASSTASKID, "")
            val studentId = this.getString(STUDENTID, "")
            val stuName = this.getString(STUNAME, "")
            val stuHeaderUrl = this.getString(STUHEADERURL, "")
            val myTaskId = this.getString(MyTASKID, "")
            viewModel.initData(stuName, stuHeaderUrl, classPackageId, classTaskId , studentId,myTaskId)
        }
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewObservable() {
        // Posting defers the read until the view has been laid out with its layout margin in
        // place.
        findViewById<TextView>(R.id.txtvStuName).post(object :Runnable{
            override fun run() {
                val layoutParams = findViewById<TextView>(R.id.txtvStuName).layoutParams as ConstraintLayout.LayoutParams
                textMarginTop = layoutParams.topMargin.toFloat()
            }
        })
        // Each non-null result is added to the voice view as a one-item list; null values are
        // ignored.
        viewModel.recordResultLiveData.observe(this, Observer {
            it?.apply {
                findViewById<VoiceLinearLayout2>(R.id.voiceView).addVoices(arrayListOf(this),1)
            }
        })
        initViewListener()
    }

    private fun initViewListener() {
        // Scroll distance, in pixels, at which the avatar scale reaches 0.
        val imageMargTop = resources.getDimensionPixelOffset(R.dimen._82sdp).toFloat()
        // This one params object is changed and reassigned on every scroll event.
        val layoutParams = findViewById<TextView>(R.id.txtvStuName).layoutParams as ConstraintLayout.LayoutParams

        // Scales the header image and moves the student name with the scroll position
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The ratios below are scroll progress relative to each view's own distance; 1
                // means fully collapsed.
                val canChange = scrollY.toFloat()
                val imgHeaderDis = canChange / imageMargTop
                val txtStuNameDis = canChange / textMarginTop
                // Example scrolling down: `imageMargTop` 200 and `scrollY` 50 give `imgHeaderDis`
                // 0.25 and avatar scale 0.75.
                if (scrollY > oldScrollY) {
                    var imgValue = 1 - imgHeaderDis
                    if (imgValue <= 0f) {
                        imgValue = 0f
                    }
                    // Applied 10 ms later through the avatar's message queue, so rapid events
                    // queue in order.
                    findViewById<CircleImageView>(R.id.imgHeader).postDelayed(object :Runnable {
                        override fun run() {
                            ViewHelper.setScaleX(findViewById<CircleImageView>(R.id.imgHeader),imgValue)
                            ViewHelper.setScaleY(findViewById<CircleImageView>(R.id.imgHeader), imgValue)
                        }
                    }, 10)
                    // Example: `textMarginTop` 100 and `scrollY` 90 give `verValue` 0.1, so the
                    // margin becomes 10 and the suffix is added.
                    var verValue = 1 - txtStuNameDis
                    if (verValue <= 0f) {
                        verValue = 0f
                    }
                    findViewById<TextView>(R.id.txtvStuName).postDelayed(object :Runnable{
                        override fun run() {
                            if (verValue <= 0.2f) {
                                // Removing the suffix before appending it keeps repeated scroll
                                // events from adding it twice.
                                viewModel.stuName.set(viewModel.stuName.get()?.replace("的任务", "")+"的任务")
                            }
                            layoutParams.topMargin = (textMarginTop * verValue).toInt()
                            findViewById<TextView>(R.id.txtvStuName).layoutParams = layoutParams
                        }
                    }, 10)
                } else {
                    // Covers upward and unchanged scrolls; the avatar is only updated while still
                    // within its collapse distance.
                    if (imgHeaderDis <= 1f) {
                        findViewById<CircleImageView>(R.id.imgHeader).postDelayed(object :Runnable {
                            override fun run() {
                                val scale = 1 - imgHeaderDis
                                ViewHelper.setScaleX(findViewById<CircleImageView>(R.id.imgHeader), scale)
                                ViewHelper.setScaleY(findViewById<CircleImageView>(R.id.imgHeader), scale)
                            }
                        }, 10)
                    }
                    if (txtStuNameDis <= 1f) {
                        if (txtStuNameDis <= 0.8f) {
                            // Past 0.8 of the distance the suffix stays, so it is only removed
                            // once the name has moved most of the way back down.
                            viewModel.stuName.set(viewModel.stuName.get()?.replace("的任务", ""))
                        }
                        // Here the margin drops by raw scroll pixels rather than by ratio, for
                        // example 100 minus `scrollY` 30 gives 70.
                        layoutParams.topMargin = (textMarginTop - canChange).toInt()
                        findViewById<TextView>(R.id.txtvStuName).layoutParams = layoutParams
                    }
                }
            }
        })
        // The view model handles the recording callbacks, which lead to the results observed
        // above.
        findViewById<RecordLayout>(R.id.record_layout).setRecordListener(viewModel)
    }

    override fun initData() { }

    override fun getLayoutId(): Int = R.layout.activity_pen_task_result_comment_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after `super.onCreate`, so the window and base setup exist before the status bar is
        // styled.
        StatusBarUtils.setStatusBarNew(true, this)
    }
}
