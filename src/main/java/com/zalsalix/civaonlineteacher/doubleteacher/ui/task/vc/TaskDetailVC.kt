/*
 * Backs a task-package detail screen: loadData fetches one package through TaskRepository, fills
 * the header bean, splits assignments into pre-class and after-class lists, and builds short
 * previews of completed and uncompleted students for data-bound RecyclerViews. ObservableFields
 * carry list and text data to the layout, while SingleLiveEvents (fragmentType, finishState,
 * showRemainTime, packageListBean) tell the view which sections to show. For a package whose
 * finishStatus is 1 it instead parses the booking time and counts down to publication, re-running
 * every 20 seconds once less than a day is left. The BindingCommands and deleteClick start other
 * activities or call the repository, reading packBean and packageListBean, so they depend on
 * loadData having succeeded first. onDestroy clears the pending countdown timers.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.os.Bundle

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.TaskSettingActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.StudentFinishStateListActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassTaskFinishState
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.FragmentType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PackageAssignmentListRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * View control for the detail screen; each item view control it creates receives this instance as
 * its first constructor argument.
 */
class TaskDetailVC(application: Application) : BaseViewControl(application) {
    /**
     * 课前作业Adapter
     */
    val preAdapter = BindingRecyclerViewAdapter<ItemTaskInfoIVC>()

    /**
     * 课后作业Adapter
     */
    val aftAdapter = BindingRecyclerViewAdapter<ItemTaskInfoIVC>()
    /**
     * Activity上下文
     */
    val mContext = MutableLiveData<Activity>()
    /**
     * 课前作业
     */
    val preTaskList = ObservableField<List<ItemTaskInfoIVC>>()
    /**
     * 课后作业
     */
    val aftTaskList = ObservableField<List<ItemTaskInfoIVC>>()
    /**
     * 课前、课后作业显示设置
     */
    val itemBinding: ItemBinding<ItemTaskInfoIVC> =
            ItemBinding.of(BR.itemViewModel, R.layout.item_task_list_info)

    /**
     * 已完成学生列表adapter
     */
    val finishedAdapter = BindingRecyclerViewAdapter<StuFinishHeadIVC>()
    /**
     * 未完成学生列表adapter
     */
    val unFinishAdapter = BindingRecyclerViewAdapter<StuFinishHeadIVC>()
    /**
     * 已完成学生列表
     */
    val finishedList = ObservableField<List<StuFinishHeadIVC>>()
    /**
     * 未完成学生列表
     */
    val unFinishList = ObservableField<List<StuFinishHeadIVC>>()
    /**
     * 学生完成情况显示设置
     */
    val finishItemBinding = OnItemBind<StuFinishHeadIVC> { itemBinding, position, item ->
        if (item.bean.isHead) {
            // BR.itemViewModel must match the id used in itemBinding. The head flag chooses between
            // the full layout and the omit layout.
            itemBinding[BR.itemViewModel] = R.layout.item_stu_head
        } else {
            // Students at index 5, whose isHead loadData sets to false, get this omit layout.
            itemBinding[BR.itemViewModel] = R.layout.item_stu_head_omit
        }
    }

    /**
     * 后台返回的整体Bean
     */
    val packageListBean = SingleLiveEvent<PackageAssignmentListRSP>()
    /**
     * 顶部信息数据
     */
    var packBean = ObservableField<ClassPackageListItemBean>()
    /**
     * 教学要求
     */
    val taskRequirement = ObservableField<String>()
    /**
     * 提交的学生名字
     */
    val taskFinishStu = ObservableField<String>()
    /**
     * 未提交的学生名字
     */
    val taskUnfinishStu = ObservableField<String>()
    /**
     * 是否出席
     */
    private var isPresent = true
    /**
     * 作业列表显示类型
     */
    val fragmentType = SingleLiveEvent<FragmentType>()
    /**
     * 三种学生完成情况类型
     */
    val finishState = SingleLiveEvent<ClassTaskFinishState>()
    /**
     * Disposable容器
     */
    val disposableContainer = CompositeDisposable()
    /**
     * 预约作业剩余多长时间发布
     */
    val showRemainTime = SingleLiveEvent<Pair<Boolean, String>>()
    /**
     * 预约发布时间（毫秒）
     */
    var bookTime = 0L

    /**
     * Shows loading, then requests the package's assignments; every field update happens in
     * onSuccess, and both success and failure dismiss the loading indicator. isPresent becomes
     * true only when finishStatus is 2, and is later passed to the student list screens.
     */
    fun loadData(packBean: ClassPackageListItemBean) {
        showLoading()
        isPresent = packBean.finishStatus == 2
        TaskRepository.getInstance().packageAssignmentList(packBean.packageId,
                object : CommonsSubscriber<PackageAssignmentListRSP>() {
                    override fun onSuccess(t: PackageAssignmentListRSP?) {
                        // Only when the passed bean lacks a title or receiver text is it filled
                        // from the response; receiveStr is the class name followed by (全部学生) when
                        // cl2 is "0", otherwise by (N个学生) with totalStuNum as N, so a class of 30
                        // gives the class name plus (30个学生).
                        if (packBean.title.isEmpty() || packBean.receiveStr.isEmpty()) {
                            packBean.title = t?.title ?: ""
                            packBean.cl2 = t?.cl2 ?: ""
                            packBean.createDateStr = t?.createDate ?: ""
                            packBean.endTimeStr = t?.endTime ?: ""
                            packBean.totalStuNum = t?.totalStuNum ?: ""
                            packBean.finishStuNum = t?.completedList?.size.toString()
                            packBean.className = t?.className ?: ""
                            packBean.receiveStr = if (t?.cl2 == "0") "${t?.className}(全部学生)" else
                                "${t?.className}(${t?.totalStuNum}个学生)"
                        }
                        // The parameter shadows the packBean field, so this@TaskDetailVC is needed
                        // to publish the possibly filled bean to the header bindings.
                        this@TaskDetailVC.packBean.set(packBean)
                        // The raw response is kept so clickCompleted and clickIncomplete can pass
                        // it on as the serializable bean extra.
                        packageListBean.value = t
                        val listPre = mutableListOf<ItemTaskInfoIVC>()
                        val listAft = mutableListOf<ItemTaskInfoIVC>()
                        t?.preAssignment?.forEach {
                            listPre.add(ItemTaskInfoIVC(this@TaskDetailVC, it))
                        }
                        t?.aftAssignment?.forEach {
                            listAft.add(ItemTaskInfoIVC(this@TaskDetailVC, it))
                        }
                        // A null response or a null list counts as empty, so a null t ends in
                        // FragmentType.NONE.
                        val hasPre = t?.preAssignment?.isNotEmpty() ?: false
                        val hasAft = t?.aftAssignment?.isNotEmpty() ?: false
                        // Only the lists for sections that will be shown are set; with NONE
                        // neither preTaskList nor aftTaskList is touched, so they keep any earlier
                        // value.
                        fragmentType.value =
                                when {
                                    hasPre && hasAft -> {
                                        preTaskList.set(listPre)
                                        aftTaskList.set(listAft)
                                        FragmentType.BOTH

                                    }
                                    !hasPre && hasAft -> {
                                        aftTaskList.set(listAft)
                                        FragmentType.ONLY_AFT
                                    }
                                    hasPre && !hasAft -> {
                                        preTaskList.set(listPre)
                                        FragmentType.ONLY_PRE
                                    }
                                    else -> {
                                        FragmentType.NONE
                                    }
                                }
                        taskRequirement.set(t?.taskRequirement)
                        // finishStatus 1 takes the booking-countdown branch below; any other value
                        // builds the student completion previews.
                        if (packBean.finishStatus != 1) {
                            var isFirst = false
                            var isSecond = false
                            val tmpFinList = mutableListOf<StuFinishHeadIVC>()
                            val tmpFinTitle = StringBuilder()
                            val tmpUnFinList = mutableListOf<StuFinishHeadIVC>()
                            val tmpUnFinTitle = StringBuilder()
                            if (t != null && t.completedList != null) {
                                isFirst = t.completedList?.isNotEmpty() == true
                                // At most six students are kept: indices 0-2 are added and named
                                // in the title, 3-4 are only added, index 5 is added with isHead
                                // set to false so finishItemBinding gives it the omit layout, and
                                // later students are dropped. Setting isHead changes the
                                // response's own student object.
                                t.completedList?.forEachIndexed { index, stu ->
                                    if (index in 0..2) {
                                        tmpFinTitle.append(stu.userName + " ")
                                        tmpFinList.add(StuFinishHeadIVC(this@TaskDetailVC, stu))
                                    } else if (index in 3..4) {
                                        tmpFinList.add(StuFinishHeadIVC(this@TaskDetailVC, stu))
                                    } else if (index == 5) {
                                        stu.isHead = false
                                        tmpFinList.add(StuFinishHeadIVC(this@TaskDetailVC, stu))
                                    }

                                }
                                // The names are capped at 15 characters before the count suffix:
                                // three six-letter names with spaces make 21 characters, which are
                                // cut to the first 15 and followed by ..., then 等N人已完成 with N the
                                // full list size.
                                if (tmpFinTitle.length > 15) {
                                    tmpFinTitle.delete(15, tmpFinTitle.length)
                                    tmpFinTitle.append("...")
                                }
                                tmpFinTitle.append("等${t.completedList?.size}人已完成")
                            }

                            if (t != null && t.unCompletedList != null) {
                                // Same preview rules as the completed list, with 等N人未提交 as the
                                // suffix.
                                isSecond = t.unCompletedList?.isNotEmpty() == true
                                t.unCompletedList?.forEachIndexed { index, stu ->
                                    if (index in 0..2) {
                                        tmpUnFinTitle.append(stu.userName + " ")
                                        tmpUnFinList.add(StuFinishHeadIVC(this@TaskDetailVC, stu))
                                    } else if (index in 3..4) {
                                        tmpUnFinList.add(StuFinishHeadIVC(this@TaskDetailVC, stu))
                                    } else if (index == 5) {
                                        stu.isHead = false
                                        tmpUnFinList.add(StuFinishHeadIVC(this@TaskDetailVC, stu))
                                    }
                                }
                                if (tmpUnFinTitle.length > 15) {
                                    tmpUnFinTitle.delete(15, tmpUnFinTitle.length)
                                    tmpUnFinTitle.append("...")
                                }
                                tmpUnFinTitle.append("等${t.unCompletedList?.size}人未提交")
                            }

                            // ALL_FINISH only when just the completed list has entries,
                            // ALL_UNFINISH only when just the uncompleted list does; both
                            // non-empty and both empty fall to FEW_FINISH, which sets all four
                            // fields.
                            finishState.value = when {
                                isFirst && !isSecond -> {
                                    finishedList.set(tmpFinList)
                                    taskFinishStu.set(tmpFinTitle.toString())
                                    ClassTaskFinishState.ALL_FINISH

                                }
                                !isFirst && isSecond -> {
                                    unFinishList.set(tmpUnFinList)
                                    taskUnfinishStu.set(tmpUnFinTitle.toString())
                                    ClassTaskFinishState.ALL_UNFINISH
                                }
                                else -> {
                                    finishedList.set(tmpFinList)
                                    unFinishList.set(tmpUnFinList)
                                    taskFinishStu.set(tmpFinTitle.toString())
                                    taskUnfinishStu.set(tmpUnFinTitle.toString())
                                    ClassTaskFinishState.FEW_FINISH
                                }
                            }
                        }else {
                            // bookingTimeStr must match yyyy-MM-dd HH:mm:ss; the parsed epoch
                            // milliseconds go into bookTime, which showRemainTime compares with
                            // the current clock.
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            bookTime = sdf.parse(packBean.bookingTimeStr).time
                            showRemainTime()
                        }
                        // layoutFinish fires only after all bindings above are set, and
                        // dismissLoading runs last in both branches.
                        layoutFinish.call()
                        dismissLoading()//结束
                    }

                    // On failure only the loading indicator is dismissed; no field changes, so the
                    // screen keeps its previous data.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }
                })
    }

    /**
     * 点击已完成按钮，跳转到已完成列表
     */
    val clickCompleted = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // Opens the student list on tab index 0 (isTabOne false), passing the attendance flag,
            // class name, full response and package id; the response extra is null if loadData has
            // not yet succeeded.
            startActivity(StudentFinishStateListActivity::class.java,
                    Bundle().apply {
                        putBoolean("isPresent", isPresent) // 是否签到（课次）
                        putBoolean("isTabOne", false) // Tab index: false-0, true-1
                        putString("className", packBean.get()?.className)
                        putSerializable("bean", packageListBean.value)
                        putSerializable("packageId", packBean.get()?.packageId)
                    })
        }
    })

    /**
     * 点击未完成按钮，跳转到未完成列表
     */
    val clickIncomplete = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // Same extras as clickCompleted, but isTabOne true selects tab index 1.
            startActivity(StudentFinishStateListActivity::class.java,
                    Bundle().apply {
                        putBoolean("isPresent", isPresent) // 是否签到（课次）
                        putBoolean("isTabOne", true) // Tab index: false-0, true-1
                        putString("className", packBean.get()?.className)
                        putSerializable("bean", packageListBean.value)
                        putSerializable("packageId", packBean.get()?.packageId)
                    })
        }
    })

    /**
     * 修改任务的编辑按钮
     */
    val taskEdit = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            startActivity(TaskSettingActivity::class.java,
                    Bundle().apply {
                        // The packageId key carries the whole header bean, not only its id, so the
                        // receiving screen gets a ClassPackageListItemBean under that key.
                        putSerializable("packageId", packBean.get())
                    })
        }
    })

    /**
     * 点击发布按钮
     */
    val taskPublish = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            showLoading()
            // A missing package id is sent as an empty string. On success a message is shown and
            // TaskMainActivity opens with page 1; the second callback dismisses the loading
            // indicator.
            TaskRepository.getInstance().publishBookingTask(packBean.get()?.packageId ?: "",
                    Consumer {
                        showMsg("发布成功")
                        startActivity(TaskMainActivity::class.java, Bundle().apply { putInt("page", 1) })
                    }, {
                dismissLoading()
            })
        }
    })

    /**
     * 预约任务距离发布剩余时间
     */
    @SuppressLint("CheckResult")
    fun showRemainTime() {
        // The countdown splits the remaining milliseconds into whole days, hours and minutes by
        // integer division: 90,061,000 ms gives 1 day, 1 hour and 1 minute, since 86,400,000 +
        // 3,600,000 + 60,000 + 1,000 = 90,061,000.
        val remain = bookTime - System.currentTimeMillis()
        val remain_d = remain / (24 * 60 * 60 * 1000)
        val tmp_h = remain % (24 * 60 * 60 * 1000)
        val remain_h = tmp_h / (60 * 60 * 1000)
        val tmp_m = tmp_h % (60 * 60 * 1000)
        val remain_m = tmp_m / (60 * 1000)
        // The Boolean in the pair is false while at least a full day remains and true otherwise;
        // only the under-a-day path schedules refreshes.
        if (remain_d > 0) {
            showRemainTime.value = Pair(false, "距离发布还有：${remain_d} 天 ${remain_h} 小时 ${remain_m} 分钟")
        } else {
            if (remain_h > 0) {
                showRemainTime.value = Pair(true, "距离发布还有：${remain_h} 小时 ${remain_m} 分钟")
            } else {
                showRemainTime.value = Pair(true, "距离发布还有：${remain_m} 分钟")
                // Long division truncates toward zero, so remain_m turns negative only once the
                // booking time is at least a minute past: -30,000 ms still shows 0 分钟, while
                // -60,000 ms gives -1, opens TaskMainActivity on page 1 and finishes this screen.
                if (remain_m < 0) {//时间小于0，刷新页面
                    startActivity(TaskMainActivity::class.java, Bundle().apply {
                        putInt("page", 1)
                    })
                    showMsg("该任务正在发布中...")
                    finish()
                }
            }
            // 不足一天时每20秒刷新一次剩余时间
            val timeRemain = Observable.timer(20, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe {
                        // The callback calls showRemainTime again, which schedules the next timer,
                        // so updates repeat every 20 seconds while under a day remains.
                        showRemainTime()
                    }
            // Each run adds one timer disposable; they are cleared in onDestroy so no refresh
            // fires after the screen is gone.
            disposableContainer.addAll(timeRemain)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes pending countdown timers but leaves the container usable.
        disposableContainer.clear()
    }

    /**
     * 删除预约任务
     */
    fun deleteClick() {
        showLoading()
        // The repository takes a list, here holding only this package's id, or an empty string
        // when there is none.
        TaskRepository.getInstance().deletePackageByPackageList(arrayListOf(packBean.get()?.packageId ?: ""),
                Consumer {
                    showMsg("删除成功")
                    startActivity(TaskMainActivity::class.java, Bundle().apply {
                        // After deletion TaskMainActivity opens on page 0 when finishStatus is 1
                        // and page 2 otherwise; the second callback dismisses loading.
                        putInt("page", if (packBean.get()?.finishStatus == 1) 0 else 2)
                    })
                }, {
            dismissLoading()
        })
    }


}
