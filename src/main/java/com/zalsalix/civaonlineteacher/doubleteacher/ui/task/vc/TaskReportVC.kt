/*
 * Backs a data-bound task report screen. loadData fetches the class task situation, fills in blank
 * title and receiver fields on the given Assignment, and splits the students into completed and
 * incomplete item lists bound through ItemBinding and adapters. setPageChange picks the bottom
 * button and rank header for the current tab, and bottomBtnClick acts on that choice, either
 * urging students or opening the review screen. The two sort commands share timeRank and
 * scoreRank, so only one column is ranked at a time. loadData must run before the commands, since
 * they read taskBean, the lists and isBitouPage, which it sets.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.os.Bundle
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.AllCheckActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskBitouActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Assignment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.FinishedCassTaskSituationRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.StuRank
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import io.reactivex.functions.Consumer
import java.io.Serializable
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 任务详情页面报告的viewControl
 */
class TaskReportVC(application: Application) : BaseViewControl(application) {

    /**
     * Raw response from the last successful load. bottomBtnClick filters its completedList, so
     * this stays null until loadData succeeds.
     */
    var finishedCassTaskSituationRSP: FinishedCassTaskSituationRSP? = null
    /**
     * Set by loadData. It switches the score sort key to commentGrade, routes jumpTaskResource to
     * TaskBitouActivity and hides the review button.
     */
    var isBitouPage = false

    val taskBean = ObservableField<Assignment>()

    val completedList = ObservableField<List<ItemReportCompleteIVC>>()

    val incompleteList = ObservableField<List<ItemReportCompleteIVC>>()

    /**
     * Both bindings use BR.itemViewModel and the same item type; only the row layout differs
     * between the finished and unfinished lists.
     */
    val completedItemBinding = ItemBinding.of<ItemReportCompleteIVC>(BR.itemViewModel, R.layout.item_report_finished_student)
    val incompleteItemBinding = ItemBinding.of<ItemReportCompleteIVC>(BR.itemViewModel, R.layout.item_report_unfinish_student)
    val completedAdapter = BindingRecyclerViewAdapter<ItemReportCompleteIVC>()
    val incompleteAdapter = BindingRecyclerViewAdapter<ItemReportCompleteIVC>()


    /**
     * Mode chosen in setPageChange: 1 urges students and 2 opens the review of unreviewed work. 3
     * matches no branch in bottomBtnClick, so a click does nothing.
     */
    val bottomBtnType = ObservableField<Int>()

    /**
     * True only when packBean.finishStatus is 2; a missing packBean makes it false, which keeps
     * the urge button hidden.
     */
    var isPresentPage = true

    /**
     * Fired only on non-refresh loads, so observers get the full response once per fresh load.
     */
    var finishedCassTaskSituation = SingleLiveEvent<FinishedCassTaskSituationRSP>()
    var isReport = ObservableField<Boolean>()

    //默认按得分倒序排列
    val timeRank = ObservableField<StuRank>().apply { set(StuRank.NONE) }
    /**
     * After either sort command runs, at most one of timeRank and scoreRank is not NONE, because
     * each command first resets the other.
     */
    val scoreRank = ObservableField<StuRank>().apply { set(StuRank.DESC) }

    /**
     * Activity passed to the task list helper and the analytics call. It is read through value, so
     * those calls get null until an Activity is posted.
     */
    val mContext = MutableLiveData<Activity>()


    /**
     * Deletes the package of the shown task, sending an empty id when taskBean or packBean is
     * missing. On success it opens TaskMainActivity with page 2 in the bundle.
     */
    fun deleteClick() {
        showLoading()
        TaskRepository.getInstance().deletePackageByPackageList(arrayListOf(taskBean.get()?.packBean?.packageId
                ?: ""), Consumer {
            showMsg("删除成功")
            val bundle = Bundle()
            bundle.putInt("page" ,2)
            startActivity(TaskMainActivity::class.java, bundle)
        }, { dismissLoading() })
    }

    /**
     * 时间排序
     * 默认降序  --》升序切换
     */
    val reRankTime = BindingCommand<Void>(BindingAction {
        scoreRank.set(StuRank.NONE)
        // Cycle: NONE or ASC goes to DESC, and DESC goes to ASC. For example, the first tap after
        // a load (timeRank NONE) puts the latest finishDate first. A null rank leaves the list as
        // it is.
        when (timeRank.get()) {
            StuRank.DESC -> {
                timeRank.set(StuRank.ASC)
                //切换为升序
                completedList.set(completedList.get()?.sortedBy { it.bean.finishDate })
            }
            StuRank.ASC -> {
                timeRank.set(StuRank.DESC)
                //切换为降序
                completedList.set(completedList.get()?.sortedByDescending { it.bean.finishDate })
            }
            StuRank.NONE -> {
                timeRank.set(StuRank.DESC)
                //切换为降序
                completedList.set(completedList.get()?.sortedByDescending { it.bean.finishDate })
            }
            null -> {}
        }
        // sortedBy returns a new list, so the field is replaced. Notifying the adapter redraws the
        // bound rows.
        completedAdapter.notifyDataSetChanged()
    })


    /**
     * 得分排序
     * 默认降序-->--升序切换
     */
    val reRankScore = BindingCommand<Void>(BindingAction {
        timeRank.set(StuRank.NONE)

        // Other pages sort on highScore and bitou pages on commentGrade, with each branch choosing
        // its own direction. For example, NONE sorts commentGrade ascending on a bitou page and
        // highScore descending elsewhere.
        when (scoreRank.get()) {
            StuRank.DESC -> {
                scoreRank.set(StuRank.ASC)
                //切换为升序
                completedList.set(if (isBitouPage) {
                    completedList.get()?.sortedByDescending { it.bean.commentGrade }
                } else {
                    completedList.get()?.sortedBy { it.bean.highScore }
                })
            }
            StuRank.ASC -> {
                scoreRank.set(StuRank.DESC)
                //切换为降序
                completedList.set(if (isBitouPage) {
                    completedList.get()?.sortedBy { it.bean.commentGrade }
                } else {
                    completedList.get()?.sortedByDescending { it.bean.highScore }
                })
            }
            StuRank.NONE -> {
                scoreRank.set(StuRank.DESC)
                //切换为降序
                completedList.set(if (isBitouPage) {
                    completedList.get()?.sortedBy { it.bean.commentGrade }
                } else {
                    completedList.get()?.sortedByDescending { it.bean.highScore }
                })
            }
            null -> {}
        }
        completedAdapter.notifyDataSetChanged()
    })

    /**
     * 查看完整报告
     */
    val jumpTaskResource = BindingCommand<Void>(BindingAction {
        // Bitou pages pass packBean to TaskBitouActivity under "classPackageItem"; all other pages
        // go through GoToTaskListHelper.
        if (isBitouPage) {
            val bundle = Bundle()
            bundle.putSerializable("classPackageItem", taskBean.get()?.packBean)
            startActivity(TaskBitouActivity::class.java, bundle)

        } else {
            val taskType: Int
            val targetType: String
            // "0" maps to taskType 2 with targetType "2", and "1" maps to taskType 1. Anything else,
            // including a missing bean, maps to taskType 2 with an empty targetType.
            when (taskBean.get()?.isclue) {
                "0" -> {
                    taskType = 2
                    targetType = 2.toString()
                }
                "1" -> {
                    taskType = 1
                    targetType = ""
                }
                else -> {
                    taskType = 2
                    targetType = ""
                }
            }
            // The last argument is always empty, and the context is null if no Activity has been
            // posted to mContext.
            GoToTaskListHelper.gotoTaskList(mContext.value, taskBean.get()?.taskId, targetType,
                    taskBean.get()?.taskName, taskType, "")
        }
    })

    /**
     * 底部点击
     */
    val bottomBtnClick = BindingCommand<Void>(BindingAction {
        // Read from stored preferences with an empty default; only the urge request uses it.
        val username = App.getInstance().spUtils.getString("username", "")
        when (bottomBtnType.get()) {
            1 -> {
                // The request is sent for this package and class task; only success shows a
                // message.
                TaskRepository.getInstance().urge(taskBean.get()?.packBean?.packageId, taskBean.get()?.classTaskId, username,
                        object : CommonsSubscriber<Any>() {
                            override fun onSuccess(t: Any?) {
                                showMsg("催促消息发送成功")
                            }
                        })
            }

            2 -> {
                //点右侧按钮
                val bundle = Bundle()
                // Only completed students whose isHaveComment is 0, that is the unreviewed ones,
                // go into the "bean" extra.
                bundle.putSerializable("bean", finishedCassTaskSituationRSP?.completedList?.filter { it.isHaveComment == 0 } as Serializable)
                startActivity(AllCheckActivity::class.java, bundle)
            }
            else -> {
            }
        }
    })

    /**
     * 加载或者刷新数据
     */
    fun loadData(taskBean: Assignment, bitouPage: Boolean, isRefreshComment: Boolean? = false) {
        // The loading indicator is cleared in both onSuccess and onFail.
        showLoading()
        this.isBitouPage = bitouPage
        // The report flag is always the inverse of the bitou flag.
        this.isReport.set(!bitouPage)

        this.isPresentPage = taskBean.packBean?.finishStatus == 2

        TaskRepository.getInstance().finishedCassTaskSituation(taskBean.packBean?.packageId,
                taskBean.classTaskId, object : CommonsSubscriber<FinishedCassTaskSituationRSP>() {

            override fun onSuccess(t: FinishedCassTaskSituationRSP?) {
                //标题或接收对象为空字符串时，用接口返回的数据补全
                if ((taskBean.packBean?.title != null && taskBean.packBean?.title!!.isEmpty()) || (taskBean.packBean?.receiveStr != null && taskBean.packBean?.receiveStr!!.isEmpty())) {
                    taskBean.taskName = t?.classTaskPO?.title ?: ""
                    //Bean父节点
                    if (taskBean.packBean != null) {
                        taskBean.packBean?.let {
                            it.cl2 = t?.classTaskPO?.cl2 ?: ""
                            it.createDateStr = t?.classTaskPO?.createDate ?: ""
                            it.endTimeStr = t?.classTaskPO?.endTime ?: ""
                            it.totalStuNum = t?.classTaskPO?.totalStuNum ?: ""
                            // When cl2 is "0", the text is the class name with the all-students
                            // note; otherwise it is the class name with the count. For example,
                            // class "A" with totalStuNum "30" gives "A(30个学生)".
                            it.receiveStr = if (t?.classTaskPO?.cl2 == "0") {
                                t!!.classTaskPO?.className + "(全部学生)"
                            } else {
                                t?.classTaskPO?.className + "(" + t?.classTaskPO?.totalStuNum + "个学生)"
                            }
                        }
                    }
                }

                // The possibly patched bean is published before the lists, so the bound header
                // shows the completed title.
                this@TaskReportVC.taskBean.set(taskBean)
                val donList = mutableListOf<ItemReportCompleteIVC>()
                t?.completedList?.forEach {
                    donList.add(ItemReportCompleteIVC(this@TaskReportVC, it))
                }
                val unDonList = mutableListOf<ItemReportCompleteIVC>()
                t?.unCompletedList?.forEach {
                    unDonList.add(ItemReportCompleteIVC(this@TaskReportVC, it))
                }
                // Both lists are rebuilt on every load. A null response or list gives an empty
                // list, not null.
                incompleteList.set(unDonList)
                completedList.set(donList)
                finishedCassTaskSituationRSP = t

                // A null isRefreshComment takes the refresh branch, because only false matches
                // here.
                if (isRefreshComment == false)
                {
                    finishedCassTaskSituation.setValue(t)
                    // A fresh load sets up the incomplete tab. A refresh re-evaluates the
                    // completed tab, so the review button can disappear once every student has
                    // been reviewed.
                    setPageChange(0)
                }
                else
                {
                    setPageChange(1)
                }

                dismissLoading()
            }

            // On failure, the lists and the response from any earlier load stay as they were; only
            // the loading state is cleared.
            override fun onFail(errorCode: String?, message: String?) {
                super.onFail(errorCode, message)
                dismissLoading()
            }
        })
    }

    /**
     * Shows the rank header. It is false on the incomplete tab and true on the completed tab only
     * when that tab has rows.
     */
    var showRank: ObservableField<Boolean> = ObservableField()
    /**
     * 切换页面时调用
     */
    fun setPageChange(position: Int) {
        // Logs an analytics event on every tab change, including the calls from loadData.
        MobClickUpDateHelper.setMobUpDate(mContext.value, MobClickUpDateHelper.EXTRA_70000062)

        if (position == 0)
        {
            //未完成页面
            val dataList = incompleteList.get()

            // Urging is offered only for a present task that has at least one incomplete student.
            if (isPresentPage&& !dataList.isNullOrEmpty()) {
                //只有当前任务才有催促按钮
                bottomBtnType.set(1)
            } else {
                bottomBtnType.set(3)
            }
            showRank.set(false)

        } else {
            //已完成页面
            //如果有一个学生没看，则显示批阅按钮
            val isHaveUnCheck = completedList.get()?.any { it.bean.isHaveComment == 0 }

            //已完成列表数据为空或来源于备投，都不显示批阅按钮
            val notShowRead = completedList.get().isNullOrEmpty() || isBitouPage

            // The review button needs a non-empty completed list, a non-bitou page, a taskType
            // other than 12 and at least one student with isHaveComment 0. A null completed list
            // makes isHaveUnCheck null, so the check fails.
            if (!notShowRead && (taskBean.get()?.taskType != 12) && isHaveUnCheck == true) {
                bottomBtnType.set(2)
            } else {
                bottomBtnType.set(3)
            }

            showRank.set(!completedList.get().isNullOrEmpty())

        }

    }

}
