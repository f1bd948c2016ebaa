/*
 * Shows one class package's reading tasks in two groups: tasks before reading and tasks after
 * reading. The companion start() packs the package, class and publish data into the intent, and
 * initReceive() reads them back during initView(). loadData() and onRefresh() both call
 * questData(). It fetches the package's assignment list, puts it into assignList with
 * before-reading at index 0 and after-reading at index 1, and hands that list to the adapter. It
 * also copies the tasks into publishBean. Tapping an inner task opens
 * StudentReadTaskDetailActivity with that task and publishBean's book and school fields.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.SelectTaskOutListAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.work.AssignmentBean
import com.zalsalix.civaonlineteacher.bean.work.PublishWorkShowDataBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.bean.work.TaskListBean
import com.zalsalix.civaonlineteacher.bean.work.WeekListBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.pop.WorkTransmitWindow
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.Serializable

/**
 * 查看读后感任务列表
 */
class SelectReadTaskListActivity : BasePagerActivity() {
    /**
     * Built in getBaseQuickAdapter(). The load callback and the inner-click listener go through it
     * with safe calls, so they do nothing while it is null.
     */
    private var mAdapter: SelectTaskOutListAdapter? = null
    private var weekSelectBean: WeekListBean? = null
    /**
     * Always holds exactly two groups after a successful load: index 0 is before-reading and index
     * 1 is after-reading. The adapter is given this same list object, which questData() clears and
     * refills on every successful load.
     */
    private var assignList: ArrayList<ArrayList<AssignmentBean>> = ArrayList(2)
    private var packageId: String? = ""
    private var classID = ""
    private var teacherId = ""
    private var className = ""
    private var transmitGuidePop: WorkTransmitWindow? = null
    /**
     * Deserialized from the intent. getShowData() overwrites its preTaskItems and reviewTaskItems,
     * and the inner-click listener reads its book name, logo, school name and task type.
     */
    private var publishBean: PublishWorkShowDataBean? = null
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>?{
        mAdapter=SelectTaskOutListAdapter()
        mAdapter?.setType(4)
        mAdapter?.setOnContentCheckListener(object :SelectTaskOutListAdapter.OnInnerListener{
            override fun onInnerClick(position: Int?, parentPosition: Int?) {
                // parentPosition selects the group and position selects the task inside it. For
                // example, (parentPosition 1, position 2) is the third after-reading task. Both
                // must be non-null, or the !! throws.
                var selectbean=mAdapter?.data?.get(parentPosition!!)?.get(position!!)
                StudentReadTaskDetailActivity.start(this@SelectReadTaskListActivity,
                    classID,selectbean?.classTaskId,packageId,
                    selectbean?.weekIndex.toString(), publishBean?.preBookName,publishBean?.logo,publishBean?.schoolName,
                    publishBean?.classTaskType,selectbean?.taskName)
            }

        })
        return mAdapter
    }

    /**
     * There is no paging. questData() returns the whole list in one response, so each load-more
     * request is completed and ended right away.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }


    override fun initView() {
        super.initView()
        // Fills packageId, classID and publishBean from the intent, which questData() and the
        // click listener read later.
        initReceive()

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The guide popup appears while the stored value is still 0. Only its button saves 2, so
        // if it is closed any other way it appears again on the next attach.
        if (SPUtils.getInt(applicationContext, "boolean_work_list_first") == 0) {
            initGuidePop()
        }
    }
    private fun initGuidePop() {
        transmitGuidePop = WorkTransmitWindow(this, false)
        transmitGuidePop?.showAtCenter(window.decorView)
        transmitGuidePop?.btnClick=object :WorkTransmitWindow.OnBtnClickListener{
            override fun onBtnClick() {
                // Ignores rapid repeat taps so the dismiss and save run once per deliberate tap.
                if (ClickUtils.isFastDoubleClick()) return
                transmitGuidePop?.dismiss()
                SPUtils.saveInt(applicationContext, "boolean_work_list_first", 2)
            }

        }
    }
    /**
     * Copies bookId, taskId, isHaveQuestion and weekIndex of each before-reading and after-reading
     * assignment into a new SelectTaskBean. An empty or null source list gives null rather than an
     * empty list. For example, 3 before-reading tasks and no after-reading tasks give preTaskItems
     * of size 3 and reviewTaskItems = null.
     */
    private fun getShowData(taskListBean:TaskListBean){
        val preBookSelectBeans = if (ListUtils.isEmpty(taskListBean.preAssignment)) {
            null
        } else {
            val preBookList = ArrayList<SelectTaskBean>()
            for (preBook in taskListBean.preAssignment.orEmpty()) {
                val selectBook = SelectTaskBean()
                selectBook.bookId = preBook.bookId
                selectBook.taskId = preBook.taskId
                selectBook.isHaveQuestion = preBook.isHaveQuestion
                selectBook.weekIndex = preBook.weekIndex
                preBookList.add(selectBook)
            }
            preBookList
        }
        val afterBookSelectBeans = if (ListUtils.isEmpty(taskListBean.aftAssignment)) {
            null
        } else {
            val afterBookList =ArrayList<SelectTaskBean>()
            for (afterBook in taskListBean.aftAssignment.orEmpty()) {
                val selectBook = SelectTaskBean()
                selectBook.bookId = afterBook.bookId
                selectBook.taskId = afterBook.taskId
                selectBook.isHaveQuestion = afterBook.isHaveQuestion
                selectBook.weekIndex = afterBook.weekIndex
                afterBookList.add(selectBook)
            }
            afterBookList
        }
        // Stores nothing when the activity was started without a publish bean.
        publishBean?.preTaskItems=preBookSelectBeans
        publishBean?.reviewTaskItems=afterBookSelectBeans
    }
    private fun initReceive() {
        packageId = intent.getStringExtra(EXTRA_PACKAGEID)
        classID = intent.getStringExtra(EXTRA_ClassId)
        teacherId = intent.getStringExtra(EXTRA_TEACHER_Id)
        className = intent.getStringExtra(EXTRA_CLASSNAME)
        publishBean = intent.getSerializableExtra(EXTRA_PUBLISH_BEAN) as PublishWorkShowDataBean?
        mTitleView?.setTitle(publishBean?.title)
    }

    override fun loadData() {
        questData()
    }

    private fun questData(){

        // Shows the refresh spinner before the request. Each of the three callbacks below turns it
        // off again.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(true)
        val requestBody = RequestBody()
        requestBody.classPackageId=packageId
        newApi.getPackageAssignmentList(requestBody).compose(RequestUtils.handleResult())
            .subscribe(object : CommonsSubscriber<TaskListBean?>() {
                override fun onSuccess(t: TaskListBean?) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(false)
                    // The empty page appears only when the response is null or both lists are
                    // empty. One non-empty group is enough to show the list.
                    if(t ==null|| (ListUtils.isEmpty(t.preAssignment)&&ListUtils.isEmpty(t.aftAssignment))){
                        showPageEmpty()
                    } else {
                        assignList.clear()
                        val preList: ArrayList<AssignmentBean>
                        // A missing group becomes an empty list, so indices 0 and 1 always exist
                        // for the adapter's parentPosition lookup.
                        preList =if (ListUtils.isEmpty(t.preAssignment))ArrayList() else t.preAssignment!!
                        assignList.add(0,preList)
                        val afterList: ArrayList<AssignmentBean>
                        afterList =if (ListUtils.isEmpty(t.aftAssignment))ArrayList() else t.aftAssignment!!
                        assignList.add(1,afterList)
                        showPageDataLayout()
                        mAdapter?.setNewData(assignList)
                        // Reattaches the adapter to the RecyclerView on every successful load.
                        findViewById<RecyclerView>(R.id.rv_list)?.adapter = mAdapter

                        // Runs only on the non-empty path, so an empty response leaves
                        // publishBean's task items from the previous load.
                        getShowData(t)
                    }
                }
                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                    findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(false)
                    // Hides rl_transmit on a server failure. assignList and the adapter stay as
                    // they were, so earlier data stays on screen.
                    findViewById<RelativeLayout>(R.id.rl_transmit)?.visibility=View.GONE
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(false)
                    // Does the same on a transport or parsing error as onFail() does on a server
                    // failure.
                    findViewById<RelativeLayout>(R.id.rl_transmit)?.visibility=View.GONE
                }
            })

    }


    /**
     * A swipe reloads the full list exactly as the first load does.
     */
    override fun onRefresh() {
        questData()
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_select_task_list
    }


    companion object {
        val EXTRA_PACKAGEID = "extra_package_id"
       val  EXTRA_CLASSNAME = "extra_className"
       val EXTRA_ClassId = "extra_classId"
       val  EXTRA_TEACHER_Id = "extra_teacher_Id"
       val EXTRA_PUBLISH_BEAN = "extra_publish_bean"

        /**
         * Writes the extras that initReceive() reads. The Serializable cast makes putExtra store
         * the bean so getSerializableExtra can restore it.
         */
        fun start(
            context: Context,
            packageId: String?,
            classId: String?,
            className: String?,
            publishBean: PublishWorkShowDataBean?,
            teacherId: String?
        ) {

            val intent = Intent(context, SelectReadTaskListActivity::class.java)
            intent.putExtra(EXTRA_PACKAGEID, packageId)
            intent.putExtra(EXTRA_ClassId, classId)
            intent.putExtra(EXTRA_CLASSNAME, className)
            intent.putExtra(EXTRA_PUBLISH_BEAN, publishBean as Serializable?)
            intent.putExtra(EXTRA_TEACHER_Id, teacherId)
            context.startActivity(intent)
        }
    }
}
