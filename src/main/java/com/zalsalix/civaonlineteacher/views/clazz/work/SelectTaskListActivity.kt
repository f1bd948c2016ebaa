/*
 * Shows the assignments of one class package as two groups, lets a teacher open a task's student
 * detail, and hands the package on to PublishWorkActivity to reissue or transmit it. The Intent
 * extras written by start are read in initReceive, and the fields they fill are used by every
 * later click and request. loadData fires two independent requests: questData fills the list, sets
 * up the title-bar action and copies the tasks into publishBean, while questPackageDetail may hide
 * the transmit bar. A first-use guide popup is shown on attach until its button stores a flag in
 * SPUtils.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.SelectTaskOutListAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.work.AssignmentBean
import com.zalsalix.civaonlineteacher.bean.work.PublishWorkShowDataBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.bean.work.TaskListBean
import com.zalsalix.civaonlineteacher.bean.work.WeekListBean
import com.zalsalix.civaonlineteacher.bean.work.WorkPackageDetailBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.pop.WorkTransmitWindow
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.StudentTaskDetailActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.Serializable

class SelectTaskListActivity : BasePagerActivity() {
    private var mAdapter: SelectTaskOutListAdapter? = null
    private var publishBean: PublishWorkShowDataBean? = null
    private var transmitGuidePop: WorkTransmitWindow? = null
    private var weekSelectBean: WeekListBean? = null
    /**
     * After a successful load this holds exactly two lists, index 0 built from preAssignment and
     * index 1 from aftAssignment, with an empty list standing in for a missing group. The
     * adapter's data is indexed first by parentPosition and then by position.
     */
    private var assignList = ArrayList<ArrayList<AssignmentBean>>(2)
    /**
     * These four values come from the Intent in initReceive and are passed on unchanged to the
     * request bodies and to the next screens.
     */
    private var packageId: String? = ""
    private var classID: String = ""
    private var teacherId: String = ""
    private var className: String = ""

    companion object {
        val EXTRA_PACKAGEID = "extra_package_id"
        val EXTRA_CLASSNAME = "extra_className"
        val EXTRA_ClassId = "extra_classId"
        val EXTRA_TEACHER_Id = "extra_teacher_Id"
        val EXTRA_PUBLISH_BEAN = "extra_publish_bean"

        /**
         * The extra keys written here must match the ones initReceive reads; publishBean travels
         * as a Serializable and is read back with getSerializableExtra.
         */
        fun start(context: Context, packageId: String?, classId: String?, className: String?, publishBean: PublishWorkShowDataBean?, teacherId: String?) {
            val intent = Intent(context, SelectTaskListActivity::class.java)
            intent.putExtra(EXTRA_PACKAGEID, packageId)
            intent.putExtra(EXTRA_ClassId, classId)
            intent.putExtra(EXTRA_CLASSNAME, className)
            intent.putExtra(EXTRA_PUBLISH_BEAN, publishBean as Serializable?)
            intent.putExtra(EXTRA_TEACHER_Id, teacherId)
            context.startActivity(intent)
        }
    }

    /**
     * Builds the adapter and wires the inner-item listener, which opens StudentTaskDetailActivity
     * for the task the adapter reports.
     */
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = SelectTaskOutListAdapter()
        mAdapter?.setOnContentCheckListener(object : SelectTaskOutListAdapter.OnInnerListener { override fun onInnerClick(position: Int?, parentPosition: Int?) {
            MobClickUpDateHelper.setMobUpDate(baseContext, MobClickUpDateHelper.EXTRA_100032)
            // For example, parentPosition 1 and position 2 pick the third task of the
            // aftAssignment group in assignList.
            val weekTasksBean = mAdapter?.data?.get(parentPosition!!)?.get(position!!)
            val bundle = Bundle()
            bundle.putString(StudentTaskDetailActivity.Const.CLASSID, classID)
            bundle.putString(StudentTaskDetailActivity.Const.CLASSTASKID, weekTasksBean?.classTaskId)
            bundle.putString(StudentTaskDetailActivity.Const.BOOKNAME, publishBean?.preBookName)
            bundle.putString(StudentTaskDetailActivity.Const.WEEKINDEX, weekTasksBean?.weekIndex.toString())
            bundle.putString("logo", publishBean?.logo)
            bundle.putString("schoolName", publishBean?.schoolName)
            bundle.putInt("packageType", publishBean?.classTaskType!!)
            bundle.putString(StudentTaskDetailActivity.Const.CLASSPACKAGEID, packageId)
            IntentUtils.startActivity(this@SelectTaskListActivity, StudentTaskDetailActivity::class.java, bundle)
        } })
        return mAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /**
     * The whole list arrives in one response, so any load-more request is completed and ended at
     * once.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    /**
     * initReceive runs right after super.initView so the title and the fields are set before any
     * click or request reads them.
     */
    override fun initView() {
        super.initView()
        initReceive()
        // This right-hand title action is only given text in questData when isAllowRevert is "0"
        // and the teacher IDs match; otherwise it is hidden.
        mTitleView?.setRightClick {
            if (ClickUtils.isFastDoubleClick()) {
                return@setRightClick
            }
            PublishWorkActivity.start(this@SelectTaskListActivity, classID, className, PublishWorkActivity.PUBLISH_REISSUE_TYPE, packageId, publishBean)
        }

        // Both handlers pass the same publishBean, whose task items getShowData fills after a
        // successful load; before that it holds whatever arrived in the Intent.
        findViewById<RelativeLayout>(R.id.rl_transmit)?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            PublishWorkActivity.start(this@SelectTaskListActivity, classID, className, PublishWorkActivity.PUBLISH_TRANSMIT_TYPE, packageId, publishBean)
        }
    }

    /**
     * The guide popup is anchored to window.decorView, which is why it waits until the window is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (SPUtils.getInt(this.applicationContext, "boolean_work_list_first") == 0) {
            initGuidePop()
        }
    }

    private fun initGuidePop() {
        transmitGuidePop = WorkTransmitWindow(this, false)
        transmitGuidePop?.showAtCenter(window.decorView)
        transmitGuidePop?.setBtnClick {
            if (ClickUtils.isFastDoubleClick()) {
                return@setBtnClick
            }
            transmitGuidePop?.dismiss()
            // Storing 2 makes the check for 0 in onAttachedToWindow fail on later attaches, so the
            // guide stops appearing once its button is used.
            SPUtils.saveInt(this.applicationContext, "boolean_work_list_first", 2)
        }
    }

    /**
     * Copies the assignments into SelectTaskBean lists on publishBean, which both title-bar clicks
     * pass to PublishWorkActivity. Each list is null, not empty, when its assignment list is null or
     * empty.
     */
    private fun getShowData(t: TaskListBean) {
        // For example, three pre assignments and an empty aftAssignment give preTaskItems three
        // beans and reviewTaskItems null.
        var preSelectList: ArrayList<SelectTaskBean>? = ArrayList()
        if (ListUtils.isEmpty(t.preAssignment)) {
            preSelectList = null
        } else {
            t.preAssignment?.forEach {
                val selectTaskBean = SelectTaskBean()
                selectTaskBean.bookId = it.bookId
                selectTaskBean.taskId = it.taskId
                selectTaskBean.isHaveQuestion = it.isHaveQuestion
                selectTaskBean.weekIndex = it.weekIndex
                preSelectList?.add(selectTaskBean)
            }
        }

        var aftSelectList: ArrayList<SelectTaskBean>? = ArrayList()
        if (ListUtils.isEmpty(t.aftAssignment)) {
            aftSelectList = null
        } else {
            t.aftAssignment?.forEach {
                val selectTaskBean = SelectTaskBean()
                selectTaskBean.bookId = it.bookId
                selectTaskBean.taskId = it.taskId
                selectTaskBean.isHaveQuestion = it.isHaveQuestion
                selectTaskBean.weekIndex = it.weekIndex
                aftSelectList?.add(selectTaskBean)
            }
        }

        publishBean?.preTaskItems = preSelectList
        publishBean?.reviewTaskItems = aftSelectList

    }

    /**
     * publishBean may be null if the caller passed none, and every later use of it goes through a
     * safe call.
     */
    private fun initReceive() {
        packageId = intent.getStringExtra(EXTRA_PACKAGEID)
        classID = intent.getStringExtra(EXTRA_ClassId)
        teacherId = intent.getStringExtra(EXTRA_TEACHER_Id)
        className = intent.getStringExtra(EXTRA_CLASSNAME)
        publishBean = intent.getSerializableExtra(EXTRA_PUBLISH_BEAN) as PublishWorkShowDataBean?
        mTitleView?.setTitle(publishBean?.title)
    }

    /**
     * The two requests are independent, and their responses may arrive in either order.
     */
    override fun loadData() {
        questData()
        questPackageDetail()
    }

    private fun questData() {
        // The refresh spinner is stopped on success, on failure and on error, so every outcome
        // clears it.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
        val requestBody = RequestBody()
        requestBody.classPackageId = packageId
        newApi.getPackageAssignmentList(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<TaskListBean>() {
                    override fun onSuccess(t: TaskListBean?) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                        // The page counts as empty only when both groups are empty; one non-empty
                        // group is enough to show the list.
                        if (t == null || (ListUtils.isEmpty(t.preAssignment) && ListUtils.isEmpty(t.aftAssignment))) {
                            showPageEmpty()
                            return
                        }
                        findViewById<RelativeLayout>(R.id.rl_transmit)?.visibility = View.VISIBLE
                        // The teacher ID from the Intent is compared with the teacherId that a
                        // fresh RequestBody carries.
                        if (t.isAllowRevert == "0" && teacherId == RequestBody().teacherId) {
                            mTitleView?.setRightText("补发")
                        } else {
                            mTitleView?.setRightVisiable(View.GONE)
                        }
                        // Clearing first matters: add at index 0 and then at 1 rebuilds the two
                        // groups, and without the clear a refresh would insert the new lists ahead
                        // of the old ones.
                        assignList.clear()

                        val taskPre = if (ListUtils.isEmpty(t.preAssignment)) ArrayList<AssignmentBean>() else t.preAssignment!!
                        assignList.add(0, taskPre)//课上任务

                        val taskAft = if (ListUtils.isEmpty(t.aftAssignment)) ArrayList<AssignmentBean>() else t.aftAssignment!!
                        assignList.add(1, taskAft)//课外任务

                        showPageDataLayout()
                        mAdapter?.setNewData(assignList)
                        // The adapter is set on the RecyclerView only here, after data exists;
                        // setNewData alone on a later refresh would also work once it is attached.
                        findViewById<RecyclerView>(R.id.rv_list)?.adapter = mAdapter
                        // This runs after the list is shown, so publishBean only gets the server's
                        // task items after a successful load.
                        getShowData(t)
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                        // On failure the transmit bar is hidden, since there is no loaded task
                        // data to pass on.
                        findViewById<RelativeLayout>(R.id.rl_transmit)?.visibility = View.GONE
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                        findViewById<RelativeLayout>(R.id.rl_transmit)?.visibility = View.GONE
                    }
                })
    }

    /**
     * Runs alongside questData with its own loading dialog and only decides whether the transmit
     * bar stays visible.
     */
    private fun questPackageDetail() {
        showLoading()
        val requestBody = RequestBody()
        requestBody.classPackageId = packageId
        newApi.getPackageDetails(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<WorkPackageDetailBean>() {
                    override fun onSuccess(t: WorkPackageDetailBean?) {
                        dismissLoading()
                        // questData's success sets the transmit bar visible, so this hide lasts
                        // only if this response arrives after that one.
                        if (TextUtils.isEmpty(t?.preBookId) && TextUtils.isEmpty(t?.reviewBookId)) {
                            findViewById<RelativeLayout>(R.id.rl_transmit)?.visibility = View.GONE
                        }

                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }

    /**
     * A pull-to-refresh repeats only the assignment request; the package detail check from
     * loadData is not run again.
     */
    override fun onRefresh() {
        questData()
    }

    override fun getChildContentLayoutId(): Int = R.layout.activity_select_task_list

}
