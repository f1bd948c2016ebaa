/*
 * Lets the user pick weekly tasks from one teaching material, shown as expandable week rows that
 * each hold the week's tasks, and sends the picks back through an EventBus event. The week list
 * either comes ready-made in the intent (when its type is 1), where it is shown read-only, or is
 * fetched with getWeekNameList and shown as selectable. setDataList turns the week list into
 * adapter rows and marks tasks that are already in selectTask as selected. Each adapter click and
 * the submit button rebuild selectTask and selectWeekListBean from the adapter through
 * getSelectData. Submit then numbers the tasks, posts the event and closes this screen and two
 * earlier ones.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.WorkMaterialcheckWeekAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.work.MaterialNewBean
import com.zalsalix.civaonlineteacher.bean.work.MaterialWeekBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.bean.work.WeekListBean
import com.zalsalix.civaonlineteacher.bean.work.WeekTask
import com.zalsalix.civaonlineteacher.bean.work.WorkMaterialWeekLevel0Bean
import com.zalsalix.civaonlineteacher.bean.work.WorkMaterialWeekLevel1Bean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import org.greenrobot.eventbus.EventBus

class WorkMaterialWeekActivity : BasePagerActivity() {

    /**
     * Response of getWeekNameList, stored only when it holds at least one week.
     */
    private var dataWeekListBean: WeekListBean? = null

    /**
     * Rebuilt by getSelectData to hold only the weeks that have at least one selected task, each
     * with just those tasks; it is sent under EXTRA_TASK_SELECT on submit.
     */
    private var selectWeekListBean: WeekListBean? = null

    /**
     * Week list passed in by the caller; when its type is 1 the screen shows it as-is, with no
     * request and no selection.
     */
    private var weekSelectBean: WeekListBean? = null

    private var mAdapter: WorkMaterialcheckWeekAdapter? = null
    /**
     * Rows backing the adapter; setDataList only appends to this list, and the adapter is built
     * over the same list instance.
     */
    private val dataList: ArrayList<MultiItemEntity> = ArrayList()

    private var materialBean: MaterialNewBean? = null
    /**
     * Starts as the caller's earlier selection and is later cleared and refilled by getSelectData;
     * initReceive makes sure it is never null afterwards.
     */
    private var selectTask: ArrayList<SelectTaskBean>? = ArrayList()
    /**
     * Chooses the event code on submit: 1 gives 20 and 2 gives 21.
     */
    private var onlineType: Int? = -1
    /**
     * Sent as the request type and passed to the adapter; types 1 and 2 also hide weeks without
     * tasks.
     */
    private var classTaskType: Int? = -1

    private var thisBookId = ""
    override fun initView() {
        super.initView()
    }

    override fun loadData() {
        super.loadData()

        initReceive()
        // Pull-to-refresh is turned off, which matches the empty onRefresh.
        val swipeRefreshLayout = findViewById<View>(R.id.swipeLayout) as SwipeRefreshLayout?
        swipeRefreshLayout?.isEnabled = false

        // A preset list of type 1 is shown with canSelect false, which hides the submit bar and
        // makes every task unselectable; any other case loads the weeks from the server.
        if (weekSelectBean?.type == 1) {
            if (!ListUtils.isEmpty(weekSelectBean?.weekNameList)) {
                showPageDataLayout()
                setDataList(weekSelectBean, false)
            } else {
                showPageEmpty()
            }
        } else {
            questData()
        }
        // Listeners are attached through mAdapter, so the adapter must already exist from
        // getBaseQuickAdapter; on the request path this runs before the response arrives.
        initClick()
    }

    private fun initReceive() {
        materialBean = intent.getSerializableExtra(EXTRA_MATERIAL_BEAN) as MaterialNewBean?
        mTitleView?.setTitle(materialBean?.bookName)
        // Both types fall back to -1 when the extra is missing.
        onlineType = intent.getIntExtra(EXTRA_TASK_ONLINE_TYPE, -1)
        classTaskType = intent.getIntExtra(EXTRA_CLASS_TASK_TYPE, -1)
        selectTask = intent.getSerializableExtra(ChooseWorkMaterialActivity.EXTRA_TASK_SELECT) as ArrayList<SelectTaskBean>?
        if (ListUtils.isEmpty(selectTask)) {
            selectTask = ArrayList()
        }
        weekSelectBean = intent.getSerializableExtra(EXTRA_WEEK_SELECT_BEAN) as WeekListBean?
    }

    private fun initClick() {
        // Both select-all and single-task clicks recompute the whole selection, so the "selected"
        // count label stays current.
        mAdapter?.setDataClickListener(object : WorkMaterialcheckWeekAdapter.MyDataClickListener {
            override fun AllSelectClick() {
                getSelectData()
            }

            override fun singleClick(position: Int) {
                getSelectData()
            }

        })
        val tvSubmit = findViewById<TextView>(R.id.tv_goto_publish)
        tvSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The selection is recomputed before the check, so an empty selection shows a
                // prompt and nothing is sent.
                getSelectData()
                if (selectTask != null && selectTask?.size == 0) {
                    showMsg("请选择任务")
                    return
                } else {
                    submitSendData()
                }
            }
        })
    }

    private fun submitSendData() {
        // For clue tasks, seqNum is renumbered by position across the whole selection, replacing
        // the cl3 value copied in getSelectData. For example, three picked tasks spread over two
        // weeks get "1", "2" and "3".
        selectTask?.forEachIndexed { index, selectTaskBean ->

            if (selectTaskBean.isClue.equals("1", ignoreCase = false)) {
                selectTaskBean.seqNum = (index + 1).toString()
            }
        }
        // The receiver of the event reads these three keys, so they must match its side.
        val bundle = Bundle()
        bundle.putSerializable("extra_task_material", materialBean)
        bundle.putSerializable("extra_task", selectTask)
        bundle.putSerializable(EXTRA_TASK_SELECT, this.selectWeekListBean)
        var event: MessageEvent? = null
        if (onlineType == 1) {
            event = MessageEvent(20, bundle)
        } else if (onlineType == 2) {
            event = MessageEvent(21, bundle)
        }
        EventBus.getDefault().post(event)
        // The search and material-choice screens are closed along with this one, so the flow
        // returns past them.
        mApp.finishActivity(WorkMaterialSearchActivity::class.java)
        mApp.finishActivity(ChooseWorkMaterialActivity::class.java)
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun getSelectData() {
        // Selection is rebuilt from scratch each time from the tasks' selected flags, so removed
        // picks drop out as well.
        selectTask?.clear()
        selectWeekListBean = WeekListBean()
        val weekNameList = ArrayList<MaterialWeekBean>()

        mAdapter?.data?.forEach { item ->
            val weekTaskListBean = MaterialWeekBean()
            val weekTaskList = ArrayList<WeekTask>()

            // Only week rows are read, and tasks are reached through their subItems; rows of any
            // other type produce an empty week that is skipped, so each task is gathered once.
            if (item.itemType == WorkMaterialcheckWeekAdapter.TYPE_LEVEL_0) {
                val itemLevel0 = item as WorkMaterialWeekLevel0Bean
                weekTaskListBean.bookId = itemLevel0.bookId
                weekTaskListBean.isClue = itemLevel0.isClue
                weekTaskListBean.weekName = itemLevel0.weekName
                weekTaskListBean.weekIndex = itemLevel0.weekIndex
                itemLevel0.subItems?.forEach { subItem ->

                    subItem.weekTaskList?.forEachIndexed { _, workMaterialWeekLevelBean ->
                        if (workMaterialWeekLevelBean.selected == true) {
                            val selectTaskBean = SelectTaskBean()
                            selectTaskBean.taskId = workMaterialWeekLevelBean.taskId
                            selectTaskBean.weekIndex = workMaterialWeekLevelBean.weekIndex
                            selectTaskBean.isHaveQuestion = workMaterialWeekLevelBean.isHaveQuestion
                            selectTaskBean.taskName = workMaterialWeekLevelBean.taskName
                            selectTaskBean.isClue = itemLevel0.isClue
                            // Copies the display number set in setDataList, for example "3.2" for
                            // the second task of week 3 in a non-clue book.
                            selectTaskBean.seqNum = workMaterialWeekLevelBean.cl3
                            selectTask?.add(selectTaskBean)
                            weekTaskList.add(workMaterialWeekLevelBean)
                        }
                    }
                }

            }
            weekTaskListBean.weekTaskList = weekTaskList
            // Weeks without a selected task are left out of selectWeekListBean.
            if (!ListUtils.isEmpty(weekTaskList)) {
                weekNameList.add(weekTaskListBean)
            }
        }
        selectWeekListBean?.weekNameList = weekNameList
        findViewById<TextView>(R.id.tv_has_select)?.text = "已选 " + selectTask?.size + " 个任务"

    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *> {

        // The adapter shares dataList, so rows appended in setDataList reach it through
        // setNewData.
        mAdapter = WorkMaterialcheckWeekAdapter(dataList)
        return mAdapter!!
    }

    override fun onRefresh() {

    }

    /**
     * There is no paging: a load-more request ends at once.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    private fun questData() {
        showLoading()
        // The request carries the material's bookId and classTaskType as a string.
        val body = RequestBody()
        body.bookId = materialBean?.bookId
        body.type = classTaskType.toString()
        newApi.getWeekNameList(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<WeekListBean?>() {
                    override fun onSuccess(materialDetails: WeekListBean?) {
                        dismissLoading()
                        // A null response or one with no weeks shows the empty page instead of the
                        // list.
                        if (materialDetails != null && !ListUtils.isEmpty(materialDetails.weekNameList)) {
                            dataWeekListBean = materialDetails
                            showPageDataLayout()
                            setDataList(materialDetails, true)
                        } else {
                            showPageEmpty()
                        }
                    }

                    // On failure only the loading indicator is closed here; any other handling is
                    // left to the base subscriber.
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
     * Each week becomes one level-0 row with exactly one level-1 child that holds copies of the
     * week's tasks. canSelect decides whether the submit bar shows and whether the tasks can be
     * ticked.
     */
    fun setDataList(materialDetails: WeekListBean?, canSelect: Boolean) {
        if (canSelect) {
            findViewById<RelativeLayout>(R.id.rl_submit)?.visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_submit)?.visibility = View.GONE
        }
        // The !! needs weekNameList to be non-null; both callers only get here after checking that
        // it is non-empty.
        materialDetails?.weekNameList!!.forEach { item ->
            val itemEntity = WorkMaterialWeekLevel0Bean()
            itemEntity.weekName = item.weekName
            itemEntity.bookId = item.bookId
            itemEntity.weekIndex = item.weekIndex
            itemEntity.isClue = item.isClue

            val weekTaskList = ArrayList<WeekTask>()
            val weekTaskItem = WorkMaterialWeekLevel1Bean()
            weekTaskItem.weekName = item.weekName
            weekTaskItem.bookId = item.bookId
            weekTaskItem.isClue = item.isClue
            weekTaskItem.weekIndex = item.weekIndex
            if (!ListUtils.isEmpty(item.weekTaskList)) {
                for (i in item.weekTaskList!!.indices) {
                    val weekTask = item.weekTaskList?.get(i)
                    val taskItem = WeekTask()
                    taskItem.taskId = weekTask?.taskId
                    taskItem.taskName = weekTask?.taskName
                    taskItem.isHaveQuestion = weekTask?.isHaveQuestion
                    taskItem.canSelect = canSelect
                    taskItem.weekIndex = item.weekIndex
                    taskItem.isClue = item.isClue
                    // Task numbers: in clue weeks tasks are counted 1, 2, 3 within the week. Other
                    // weeks keep the server's cl3 when read-only, and when selectable they get
                    // weekIndex plus position, so weekIndex 3 and the second task give "3.2".
                    if (item.isClue.equals("1", ignoreCase = false)) {
                        taskItem.cl3 = (i + 1).toString()
                    } else {
                        if (!canSelect) {
                            taskItem.cl3 = weekTask?.cl3
                        } else {
                            taskItem.cl3 = item.weekIndex.toString() + "." + (i + 1)
                        }
                    }
                    // A task is preselected only when an earlier pick matches both taskId and
                    // weekIndex, so the same task in two weeks is treated as two entries.
                    if (!ListUtils.isEmpty(selectTask)) {
                        selectTask?.forEach {
                            if (it.taskId == weekTask?.taskId && it.weekIndex == item.weekIndex) {
                                taskItem.selected = true
                            }
                        }
                    }

                    weekTaskList.add(taskItem)

                }
            }

            weekTaskItem.weekTaskList = weekTaskList
            itemEntity.addSubItem(weekTaskItem)
            // For task types 1 and 2, only weeks that have tasks are listed
            if (classTaskType == 1 || classTaskType == 2) {
                if (!ListUtils.isEmpty(weekTaskItem.weekTaskList)) {
                    dataList.add(itemEntity)
                }
            } else {
                dataList.add(itemEntity)
            }
        }
        findViewById<RecyclerView>(R.id.rv_list)?.adapter = mAdapter
        mAdapter?.setNewData(dataList)
        mAdapter?.setType(classTaskType)
        // The read-only view opens every week.
        if (!canSelect) {
            mAdapter?.expandAll()
        } else {
            if (!ListUtils.isEmpty(selectTask)) {
                // Only the first selected task whose weekIndex is not -1 is used. Its week is
                // expanded at the row whose weekIndex matches, as weeks without tasks may be left out.
                for (index in selectTask!!.indices) {
                    val weekIndex = selectTask?.get(index)?.weekIndex!!
                    if (-1 == weekIndex) {
                        continue
                    } else {
                        val position = dataList.indexOfFirst { it is WorkMaterialWeekLevel0Bean && it.weekIndex == weekIndex }
                        if (position >= 0) mAdapter?.expandAll(position, false)
                    }
                    break
                }
            } else if (dataList.size > 0) {

                val item = dataList[0]
                if (item.itemType == WorkMaterialcheckWeekAdapter.TYPE_LEVEL_0) {
                    val itemLevel0 = item as WorkMaterialWeekLevel0Bean
                    if (!ListUtils.isEmpty(itemLevel0.subItems) && !ListUtils.isEmpty(itemLevel0.subItems?.get(0)?.weekTaskList)) {
                        mAdapter?.expand(0)
                    }
                }

            }
        }

        // The count label is filled here only when the material's bookId equals its lastBookId, so
        // a selection carried over from the same book is counted straight away.
        if (materialBean != null && materialBean?.bookId.equals(materialBean?.lastBookId, ignoreCase = false)) {
            findViewById<TextView>(R.id.tv_has_select)?.text = "已选 " + selectTask?.size + " 个任务"
        }

    }

    /**
     * Shows this screen's own message in the shared empty view instead of the default text.
     */
    override fun showPageEmpty() {
        super.showPageEmpty()
        (findViewById<CommonEmptyView>(R.id.base_page_empty_layout)).setContentText("啊哦，没有查询到您想要的教材!！")
    }

    companion object {
        val EXTRA_MATERIAL_BEAN = "extra_material_bean"
        val EXTRA_TASK_ONLINE_TYPE = "extra_online_type"
        val EXTRA_TASK_SELECT = "extra_task_select"
        val EXTRA_CLASS_TASK_TYPE = "extra_class_task_type"
        val EXTRA_WEEK_SELECT_BEAN = "extra_week_select_bean"
        /**
         * Puts all five extras that initReceive reads; null values are passed on as given.
         */
        fun start(context: Context, materialBean: MaterialNewBean?, classTaskType: Int?, onlineType: Int?, selectTask: ArrayList<SelectTaskBean>?, weekSelectBean: WeekListBean?) {
            val intent = Intent(context, WorkMaterialWeekActivity::class.java)
            intent.putExtra(EXTRA_MATERIAL_BEAN, materialBean)
            intent.putExtra(EXTRA_TASK_ONLINE_TYPE, onlineType)
            intent.putExtra(EXTRA_TASK_SELECT, selectTask)
            intent.putExtra(EXTRA_CLASS_TASK_TYPE, classTaskType)
            intent.putExtra(EXTRA_WEEK_SELECT_BEAN, weekSelectBean)
            context.startActivity(intent)
        }
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_material_choose_week
    }

    /**
     * Row taps do nothing here; selection changes come through the adapter's data-click listener
     * set in initClick.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
