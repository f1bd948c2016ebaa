/*
 * Takes a TimeTable from the launching intent, asks the server for that week's lesson-preparation
 * material, and picks which fragment to show from the response's type field. timeTable is set in
 * initView and read in loadData, so initView has to run first. Type "1" adds the EEC fragment.
 * Type "2" adds the non-EEC fragment only when taskList has entries. Anything else leaves a
 * message in empty_view. Both fragments go into R.id.content.
 */
package com.zalsalix.civaonlineteacher.activity.course

import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.net.RequestBody
import kotlinx.android.synthetic.main.activity_lesson_preparation.*

/**
 * description: 备课
 */
class LessonPreparationActivity : BaseActivity() {


    // Holds the schedule entry read from the DATAOBJ extra; reading it before initView throws
    // UninitializedPropertyAccessException.
    lateinit var timeTable: TimeTable
    // Like notEECFragment, assigned only in its own response branch, so at most one of the two is
    // ever initialized.
    lateinit var eecFragment: EECHorizontalVersionFragment
    lateinit var notEECFragment: NOTEECHorizontalVersionFragment
    lateinit var classId: String

    override fun getLayoutId(): Int {
        return R.layout.activity_lesson_preparation
    }

    override fun initView() {


        // Callers must put a Serializable TimeTable under DATAOBJ; a missing extra or another type
        // makes this line throw.
        timeTable = intent.extras.getSerializable(DATAOBJ) as TimeTable


    }

    override fun loadData() {

        var body = RequestBody()
        body.classId = timeTable.classId
        body.bookId = timeTable.bookId
        // weekIndex is sent in string form, so 3 becomes "3".
        body.weekIndex = "" + timeTable.weekIndex

        body.materialId = timeTable.bookId
        body.teaMatWeekId = timeTable.teaMatWeekId

        getApi().previewTeacherMaterialWeek(body)
                .compose(RequestUtils.handleResult<PrepareLessonBean>())
                .subscribe(object : CommonsSubscriber<PrepareLessonBean>() {

                    override fun onSuccess(bean: PrepareLessonBean?) {
                        // A null bean leaves the screen unchanged.
                        bean?.let {
                            if (it.type == "1") {
                                eecFragment = EECHorizontalVersionFragment.newInstance(bean, timeTable.className, timeTable.timeQuantum)

                                titleView.setTitle("教学横版")


                                // commitAllowingStateLoss lets the add go ahead even if the
                                // activity state was already saved before the network result
                                // arrived, at the risk of the transaction being lost on restore.
                                supportFragmentManager.beginTransaction().add(
                                        R.id.content, eecFragment,
                                        "eecFragment"
                                ).commitAllowingStateLoss()
                                empty_view.visibility = View.GONE

                            } else {

                                if (it.type == "2") {

                                    // For type "2", a null or empty taskList shows empty_view
                                    // instead of an empty list.
                                    if (it.taskList != null && !it.taskList.isEmpty()) {

                                        notEECFragment = NOTEECHorizontalVersionFragment.newInstance(bean, timeTable.timeQuantum, timeTable.className, timeTable.weekIndex.toString())
                                        supportFragmentManager.beginTransaction().add(
                                                R.id.content, notEECFragment,
                                                "notEECFragment"
                                        ).commitAllowingStateLoss()

                                        titleView.setTitle("查看备课")
                                        empty_view.visibility = View.GONE

                                    } else {

                                        empty_view.visibility = View.VISIBLE

                                        empty_view.text = "暂无数据"
                                    }

                                } else {

                                    // For any other type only the text is set; empty_view keeps
                                    // whatever visibility the layout gave it.
                                    empty_view.text = "sorry,没有找到备课数据"
                                }
                            }

                        }
                    }

                })


    }

    companion object {
        /**
         * Intent extra key under which callers pass the TimeTable.
         */
        val DATAOBJ = "dataObj"
    }

}
