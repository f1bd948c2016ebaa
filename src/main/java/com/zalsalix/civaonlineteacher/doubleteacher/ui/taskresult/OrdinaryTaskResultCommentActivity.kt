/*
 * Shows one student's task result so the teacher can comment on it. The student name, header image
 * URL and four ids arrive as intent string extras and are passed to the view model. Each non-null
 * recorded result from the view model is added to the voice view, and the record layout reports to
 * the view model as its listener. A scroll listener links the header image's scale and the name's
 * top margin to the nested scroll position. It uses the margin captured after the first layout as
 * the full-size value.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.NestedScrollView
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityOrdinaryTaskResultCommentLayoutBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl
import com.zalsalix.civaonlineteacher.utils.StatusBarUtils
import com.nineoldandroids.view.ViewHelper
import kotlinx.android.synthetic.main.activity_ordinary_task_result_comment_layout.*

class OrdinaryTaskResultCommentActivity : BaseMvvmActivity2<ActivityOrdinaryTaskResultCommentLayoutBinding, OrdinaryTaskResultCommentViewControl>() {

    // The name's top margin in pixels at full size. It stays 0 until the posted runnable in
    // initViewObservable runs, and the scroll math divides by it.
    var textMarginTop = 0f

    companion object{

        /**
         * start writes these keys and initParam reads them, so both must use the same constants
         * for the values to arrive.
         */
        const val CLASSPACKAGEID = "classPackageId"
        const val CLASSTASKID = "classTaskId"
        const val STUDENTID = "studentId"
        const val STUNAME = "stuName"
        const val STUHEADERURL = "stuHeaderUrl"
        const val MyTASKID = "myTaskId"

        /**
         * Puts every value into the bundle as a string under the keys below, then launches this
         * activity through IntentUtils.
         */
        @JvmStatic
        fun start(activity: Activity,stuName:String,stuHeaderUrl:String,classPackageId: String, classTaskId: String, studentId: String,myTaskId: String) {
            val bundle = Bundle()
            bundle.putString(CLASSPACKAGEID, classPackageId)
            bundle.putString(CLASSTASKID, classTaskId)
            bundle.putString(STUDENTID, studentId)
            bundle.putString(STUNAME, stuName)
            bundle.putString(STUHEADERURL, stuHeaderUrl)
            bundle.putString(MyTASKID, myTaskId)
            IntentUtils.startActivity(activity, OrdinaryTaskResultCommentActivity::class.java, bundle)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ordinary_task_result_comment_layout
    }

    override fun initParam() {
        intent?.apply {
            if (extras!=null){
                // A missing key reads as an empty string, so initData gets six non-null strings
                // whenever extras exist. With no extras, initData is not called here.
                val classPackageId = extras.getString(CLASSPACKAGEID,"")
                val classTaskId = extras.getString(CLASSTASKID,"")
                val studentId = extras.getString(STUDENTID,"")
                val stuName = extras.getString(STUNAME,"")
                val stuHeaderUrl = extras.getString(STUHEADERURL,"")
                val myTaskId = extras.getString(MyTASKID,"")
                viewModel.initData(stuName,stuHeaderUrl,classPackageId,classTaskId,studentId,myTaskId)
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {

        // Remember the name's initial top margin once the layout is done
        txtvStuName.post(object : Runnable{
            override fun run() {

                val params = txtvStuName.layoutParams as ConstraintLayout.LayoutParams
                textMarginTop = params.topMargin.toFloat()

            }
        })

        viewModel.recordResultLiveData.observe(this, Observer {
            // Null results are skipped. Each non-null result is wrapped in a one-element list
            // before being added.
            if (it!=null){
                voiceView.addVoices(arrayListOf(it), 1)
            }
        })

        initViewListener()

    }

    private fun initViewListener() {

        // Scroll distance in pixels over which the header shrinks from full size to zero, e.g.
        // with headerScrollRange = 200, scrollY = 50 gives a scale of 0.75.
        val headerScrollRange = resources.getDimensionPixelOffset(R.dimen._82sdp).toFloat()

        // This object is captured once and changed by every scroll callback. Assigning it back to
        // the view requests a new layout.
        val params = txtvStuName.layoutParams as ConstraintLayout.LayoutParams

        // Shrinks the header image and moves the name up while scrolling down, and reverses it while scrolling up
        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                val dividerPixels = scrollY.toFloat()
                val headerRatio = dividerPixels / headerScrollRange
                // The fraction of the captured margin scrolled so far. For example, a margin of
                // 100 and scrollY 30 give 0.3.
                val textRatio = dividerPixels / textMarginTop

                // The scroll direction picks the branch. Scrolling down always applies clamped
                // scales, while scrolling up only applies while each ratio is at most 1.
                if (scrollY > oldScrollY) {

                    var scale = 1 - headerRatio
                    if (scale <= 0){
                        scale = 0f
                    }

                    // Runs 10 ms later on the view's queue, using the scale computed for this
                    // scroll event.
                    imgHeader.postDelayed(object : Runnable{
                        override fun run() {
                            ViewHelper.setScaleX(imgHeader,scale)
                            ViewHelper.setScaleY(imgHeader,scale)
                        }
                    },10)

                    // With a margin of 100, scrollY 30 gives 0.7 and a top margin of 70. At
                    // scrollY 100 or more, the value clamps to 0.
                    var scale2 = 1 - textRatio
                    if (scale2 <= 0){
                        scale2 = 0f
                    }


                    txtvStuName.postDelayed(object : Runnable{
                        override fun run() {

                            val stuName = viewModel.stuName.get()
                            // Nearly collapsed: show the name with the task suffix exactly once
                            if (scale2<=0.2f){
                                // Removing the suffix before appending it keeps it from piling up
                                // over repeated scroll events.
                                viewModel.stuName.set(stuName?.replace("的任务","")+"的任务")
                            }
                            params.topMargin = (textMarginTop*scale2).toInt()
                            txtvStuName.layoutParams = params
                        }
                    },10)



                } else {

                    // Beyond headerScrollRange the header is left at whatever scale was last applied.
                    if (headerRatio <= 1) {

                        imgHeader.postDelayed(object : Runnable{
                            override fun run() {
                                // Never negative, because this runnable is only posted when
                                // headerRatio is at most 1.
                                val scale: Float = 1 - headerRatio
                                ViewHelper.setScaleX(imgHeader, scale)
                                ViewHelper.setScaleY(imgHeader, scale)
                            }
                        },10)

                    }

                    if (textRatio <= 1){

                        // Expanding again: drop the task suffix from the name
                        if (textRatio<=0.8f){
                            viewModel.stuName.set(viewModel.stuName.get()?.replace("的任务",""))
                        }
                        // This equals textMarginTop * (1 - textRatio). A margin of 100 at scrollY
                        // 30 gives 70, the same as the down-scroll branch.
                        params.topMargin = (textMarginTop-dividerPixels).toInt()
                        txtvStuName.layoutParams = params
                    }
                }

            }

        })

        // The view model itself receives the record layout's callbacks.
        recordLayout.setRecordListener(viewModel)

    }

    // Nothing is loaded here; the screen's data comes from the intent extras read in initParam.
    override fun initData() {

    }

    // The status bar call is made only after the base class's onCreate has finished.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarNew(true, this)
    }

}
