/*
 * Shows a teacher's classes and, for the chosen class, three paged task lists (to be assigned,
 * published and past), plus that class's prepare-course entries. loadData fetches the classes and
 * picks the first one. setCurClass then reloads all three lists from page 1 and fetches
 * prepare-course data. loadMoreData moves one list to its next page before loading it. Each list
 * has its own page number, total, observable list, adapter, empty flag and finish event, all
 * selected by PageType. Responses that arrive after the class has changed are dropped.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableField

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassListRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * Holds all list state for the task main page; its observable fields and single-fire events are
 * read by the bound views.
 */
class TaskMainVC(application: Application) : BaseViewControl(application) {


    /**
     * 网络请求获取的班级信息
     */
    var classInfo: ClassListRSP? = null

    /**
     * Set true only when the server returns a non-empty prepare-course list; a null response
     * leaves it unchanged.
     */
    var isPrepareCourse = false

    companion object {
        /**
         * 本地保存的班级信息，使用于进入到任务页面，获取本地班级数据以便进入到任务详情页面使用
         * 注意：因为为伴生类，所以每一次到任务主页都一定要保存班级信息
         */
        var classInfoLocal: ClassInfo? = null
    }


    /**
     * Server-reported totals for each list; loadPackageData stops paging once a non-empty list
     * holds this many items.
     */
    var totalCountOver = 0
    var totalCountPresent = 0
    var totalCountWait = 0


    /**
     * 滚动监听
     */
    val finishWaitLoading = SingleLiveEvent<Void>()
    /**
     * Fired after a page succeeds, after any failure, and when no more pages remain.
     */
    val finishPresentLoading = SingleLiveEvent<PageType>()
    val finishOverLoading = SingleLiveEvent<PageType>()

    /**
     * 点击班级名称弹出popWindow
     */
    val className = ObservableField<String>()
    val showClassPop = SingleLiveEvent<ClassListRSP>()

    /**
     * 加载数据
     */
    val presentTaskList = ObservableArrayList<PackageTaskItemIVC>()
    val overTaskList = ObservableArrayList<PackageTaskItemIVC>()
    val waitTaskList: ObservableArrayList<PackageTaskItemIVC> = ObservableArrayList()

    /**
     * 多条目适配 object 样式 Layout
     */
    val taskItemBinding: OnItemBind<PackageTaskItemIVC> = object : OnItemBind<PackageTaskItemIVC> {
        // Chooses the row layout from finishStatus, which uses the same values 1, 2 and 3 that
        // loadPackageData sends for the wait, present and over lists.
        override fun onItemBind(binding: ItemBinding<Any>, position: Int, item: PackageTaskItemIVC) {
            when (item.bean.finishStatus) {
                1 -> binding.set(BR.itemViewModel, R.layout.item_task_state_wait)
                2 -> binding.set(BR.itemViewModel, R.layout.item_task_state_present)
                3 -> binding.set(BR.itemViewModel, R.layout.item_task_state_over)
            }
        }
    }
    /**
     * Told of newly appended rows through notifyItemRangeChanged after each page is added.
     */
    val waitAdapter = BindingRecyclerViewAdapter<PackageTaskItemIVC>()
    val presentAdapter = BindingRecyclerViewAdapter<PackageTaskItemIVC>()
    val overAdapter = BindingRecyclerViewAdapter<PackageTaskItemIVC>()

    /**
     * 选择任务
     */
    val taskSelect: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 点击班级
     */
    val classClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // Carries null if the class list has not loaded yet.
            showClassPop.value = classInfo
        }
    })

    /**
     * Emptied and refilled in place, so any holder of this list sees the new class's entries.
     */
    var prepareCourseList: ArrayList<TaskTimeBean> = ArrayList()

    /**
     * 获取已布置列表
     */
    var pageSize = 10//每页数目
    /**
     * Page numbers start at 1 and are reset to 1 on every refresh.
     */
    var pageNumWait = 1//待布置列表页数
    var pageNumPresent = 1//已发布列表页数
    var pageNumOver = 1//往期任务列表页数

    /**
     * Updated only on a refresh, from whether the first page came back empty.
     */
    val showEmptyViewWait: ObservableField<Boolean> = ObservableField()
    val showEmptyViewPresent: ObservableField<Boolean> = ObservableField()
    val showEmptyViewOver: ObservableField<Boolean> = ObservableField()

    //点击按钮，跳转到选新任务页
    val clickAddTask = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            taskSelect.value = true
        }
    })

    /**
     * Also shows the loading indicator, which is dismissed in both outcomes of the request.
     */
    fun loadData() {
        showLoading()
        TaskRepository.getInstance().teachClassList(object : CommonsSubscriber<ClassListRSP>() {
            override fun onSuccess(classListRsp: ClassListRSP?) {
                classInfo = classListRsp
                // <editor-fold desc="用以弹出popWindow显示信息">
                val list = arrayListOf<String>().apply {
                    classListRsp?.classList?.forEach {
                        add(it.className)
                    }
                }
                classInfo?.list = list
                //</editor-fold>

                if (classInfo?.list.isNullOrEmpty()) {
                    showMsg("暂不班级，请添加")
                } else {
                    setCurClass(0)
                }
                // Runs once the class list arrives, without waiting for the task lists started by
                // setCurClass.
                dismissLoading()
            }

            override fun onFail(code: String?, msg: String?) {
                super.onFail(code, msg)
                dismissLoading()
            }
        })
    }

    /**
     * postion must be a valid index into classList. The companion copy, the displayed name and
     * curIndex/curClassId are updated before the reloads, because loadPackageData reads
     * curClassId.
     */
    fun setCurClass(postion: Int) {
        // This local shadows the property; this.classInfo below is the whole response.
        val classInfo = classInfo?.classList?.get(postion)
        classInfoLocal = classInfo
        className.set(classInfo?.className)
        this.classInfo?.curIndex = postion
        this.classInfo?.curClassId = classInfo?.classId

        //当班级改变的时候，三个子数据均变化
        loadPackageData(PageType.WAIT, true)
        loadPackageData(PageType.PRESENT, true)
        loadPackageData(PageType.OVER, true)

        //当班级切换时候予以重新获取预备课信息
        getPrepareCourseData(classInfo?.classId)
    }

    private fun getPrepareCourseData(classId: String?) {
        // With a null class id no request is made and the previous prepare-course data stays.
        classId?.let { id ->
            MsgResRepository.getInstance().getPrepareCourse(id).subscribe(object : CommonsSubscriber<List<TaskTimeBean>>() {
                override fun onSuccess(bean: List<TaskTimeBean>?) {
                    bean?.let {
                        isPrepareCourse = it.isNotEmpty()
                        prepareCourseList.clear()
                        prepareCourseList.addAll(it)
                    }

                }
            })
        }
    }


    /**
     * Without refresh, it loads the page already chosen by loadMoreData. With refresh, it restarts
     * at page 1 and replaces the list when the answer comes.
     */
    fun loadPackageData(type: PageType, refresh:Boolean=false) {
        val finishStatus: String
        val pageNum: Int
        when (type) {
            PageType.WAIT -> {
                if (refresh) {
                    pageNumWait = 1
                } else {
                    // For example, if totalCountWait is 23 and 23 rows are shown, the finish event
                    // fires and no request is sent. An empty list always requests.
                    if (waitTaskList.isNotEmpty() && waitTaskList.size == totalCountWait) {
                        finishWaitLoading.call()
                        return
                    }
                }
                finishStatus = "1"
                pageNum = pageNumWait
            }
            PageType.PRESENT -> {
                if (refresh) {
                    pageNumPresent = 1
                } else {
                    if (presentTaskList.isNotEmpty() && presentTaskList.size == totalCountPresent) {
                        finishPresentLoading.call()
                        return
                    }

                }
                finishStatus = "2"
                pageNum = pageNumPresent
            }
            PageType.OVER -> {
                if (refresh) {
                    pageNumOver = 1
                } else {
                    if (overTaskList.isNotEmpty() && overTaskList.size == totalCountOver) {
                        finishOverLoading.call()
                        return
                    }
                }
                finishStatus = "3"
                pageNum = pageNumOver
            }
        }

        // Captured now so the callbacks can tell whether the class changed while the request was
        // pending.
        val classId = classInfo?.curClassId
        TaskRepository.getInstance().classPackageList(finishStatus, classId, pageNum, object : CommonsSubscriber<ClassPackageListRSP>() {
            override fun onSuccess(packageListRsp: ClassPackageListRSP?) {
                // For example, switching from class A to B while A's page is loading: A's result
                // arrives and is ignored.
                if (classId != classInfo?.curClassId) return
                when (type) {
                    PageType.WAIT -> {
                        finishWaitLoading.call()
                        // A missing total counts as 0.
                        totalCountWait = packageListRsp?.total ?: 0
                        if (refresh) {
                            waitTaskList.clear()
                            // A null list leaves the empty view hidden (false) rather than shown.
                            showEmptyViewWait.set(packageListRsp?.list?.isEmpty() ?: false)
                        }
                        // Example: 10 rows present and 10 returned gives
                        // notifyItemRangeChanged(10, 10).
                        val itemCount = waitTaskList.size
                        packageListRsp?.list?.forEach {
                            waitTaskList.add(PackageTaskItemIVC(this@TaskMainVC, it))
                        }
                        waitAdapter.notifyItemRangeChanged(itemCount, waitTaskList.size - itemCount)
                    }
                    PageType.PRESENT -> {
                        finishPresentLoading.call()
                        totalCountPresent = packageListRsp?.total ?: 0
                        if (refresh) {
                            presentTaskList.clear()
                            showEmptyViewPresent.set(packageListRsp?.list?.isEmpty() ?: false)
                        }
                        val itemCount = presentTaskList.size
                        packageListRsp?.list?.forEach {
                            presentTaskList.add(PackageTaskItemIVC(this@TaskMainVC, it))
                        }
                        presentAdapter.notifyItemRangeChanged(itemCount, presentTaskList.size - itemCount)
                    }
                    PageType.OVER -> {
                        finishOverLoading.call()
                        totalCountOver = packageListRsp?.total ?: 0
                        if (refresh) {
                            overTaskList.clear()
                            showEmptyViewOver.set(packageListRsp?.list?.isEmpty() ?: false)
                        }
                        val itemCount = overTaskList.size
                        packageListRsp?.list?.forEach {
                            overTaskList.add(PackageTaskItemIVC(this@TaskMainVC, it))
                        }
                        overAdapter.notifyItemRangeChanged(itemCount, overTaskList.size - itemCount)
                    }
                }
            }

            override fun onFail(code: String?, msg: String?) {
                super.onFail(code, msg)
                // Undoes the page advance made by loadMoreData. For example, pageNumOver went 2 to
                // 3, page 3 failed, so it returns to 2 and the next load-more asks for page 3
                // again. This happens only if the counter was not moved meanwhile and the class is
                // unchanged.
                if (!refresh && classId == classInfo?.curClassId) {
                    when (type) {
                        PageType.WAIT -> if (pageNumWait == pageNum) pageNumWait = pageNum - 1
                        PageType.PRESENT -> if (pageNumPresent == pageNum) pageNumPresent = pageNum - 1
                        PageType.OVER -> if (pageNumOver == pageNum) pageNumOver = pageNum - 1
                    }
                }

                // All three finish events fire whatever the type, so every pending loading
                // indicator ends.
                finishWaitLoading.call()
                finishPresentLoading.call()
                finishOverLoading.call()
            }
        })

    }

    /**
     * Advances the page number first, since loadPackageData reads it as the page to fetch.
     */
    fun loadMoreData(type: PageType) {

        when (type) {
            PageType.WAIT -> pageNumWait++
            PageType.PRESENT -> pageNumPresent++
            PageType.OVER -> pageNumOver++
        }
        loadPackageData(type)
    }
}
