/*
 * Backs the double-teacher home screen with LiveData for a banner, a prepare-task list, a fixed
 * two-entry other-class list, a message count and an authorization flag, plus the adapters and
 * item bindings for both lists. Click commands bound from the layout log an analytics event and
 * then call getAuthData, which asks the server for authorization and navigates only when
 * checkValidate comes back false. getClassInfo keeps the first class returned and chains into
 * getPrepareCourse, which fills prepareCourseList and isPrepareCourse. getTaskData and getMsgData
 * each fill their own LiveData from separate requests.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleMainTaskReceiveBean
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleTeacherAuthority
import com.zalsalix.civaonlineteacher.bean.message.MsgData
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.bean.work.WorkTaskNew1Bean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.HotTeacherResourceActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.NewMessageActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.PrepareLessonMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassListRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRequestBody
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.getDrawable
import com.zalsalix.civaonlineteacher.views.teachingresource.DoubleTeacherResourceActivity

import java.util.ArrayList

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Each list item view control is built with a reference to this instance.
 */
class DoubleTeacherViewControl(application: Application) : BaseViewControl(application) {
    var bannerList = MutableLiveData<List<String>>()
    var classInfo: ClassInfo? = null
    /**
     * Becomes true only after getPrepareCourse succeeds with a non-empty list; a null body or a
     * failure leaves the previous value.
     */
    var isPrepareCourse = false
    val taskPrepareList = MutableLiveData<List<PrepareTaskItemViewControl>>()
    /**
     * Binds each item to the BR.itemViewModel variable of the item_prepare_task layout.
     */
    val taskPrepareItemBinding: ItemBinding<PrepareTaskItemViewControl> = ItemBinding.of(BR.itemViewModel, R.layout.item_prepare_task)
    val taskPrepareAdapter = BindingRecyclerViewAdapter<PrepareTaskItemViewControl>()

    val otherClassList = MutableLiveData<List<OtherClassItemViewControl>>()
    val otherClassItemBinding: ItemBinding<OtherClassItemViewControl> = ItemBinding.of(BR.itemViewModel, R.layout.item_other_class)
    val otherClassAdapter = BindingRecyclerViewAdapter<OtherClassItemViewControl>()

    /**
     * Set true for a null or empty response and on onFail; set false only when at least one task
     * was received.
     */
    var taskIsEmpty = MutableLiveData<Boolean>()
    /**
     * Supplies the Activity passed to the analytics calls; if the view has not set it, those calls
     * receive null.
     */
    var mContext = MutableLiveData<Activity>()
    /**
     * Shows 10 until a successful getMsgData response replaces it.
     */
    val msgNum = MutableLiveData<Int>().apply { value = 10 }
    /**
     * Null until the first getAuthData response; afterwards true blocks every navigation branch in
     * getAuthData.
     */
    val checkValidate = MutableLiveData<Boolean>()


    val prepareClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            MobClickUpDateHelper.setMobUpDate(mContext.value, MobClickUpDateHelper.EXTRA_70000052)
            getAuthData(CLICK_PRAPARE)
        }
    })

    val taskClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            MobClickUpDateHelper.setMobUpDate(mContext.value, MobClickUpDateHelper.EXTRA_70000053)
            getAuthData(CLICK_TASK)
        }
    })

    /**
     * Unlike the other three commands, this one logs no analytics event before the authorization
     * check.
     */
    val msgClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            getAuthData(CLICK_MSG)
        }
    })

    val moreTaskClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            MobClickUpDateHelper.setMobUpDate(mContext.value, MobClickUpDateHelper.EXTRA_70000055)
            getAuthData(CLICK_MORE)
        }
    })
    /**
     * A plain list rather than LiveData, so observers are not notified; getPrepareCourse clears
     * and refills this same instance.
     */
    var prepareCourseList = ArrayList<TaskTimeBean>()

    fun getMsgData() {
        MsgResRepository.getInstance().getMsgData()
                .subscribe(object : CommonsSubscriber<MsgData>() {
                    override fun onSuccess(t: MsgData?) {
                        t?.let {
                            // The count is the sum of both kinds, e.g. 3 preparing plus 4
                            // class-task messages shows 7; a null body or a failure keeps the old
                            // value.
                            msgNum.value = it.preparingMessageCount + it.classTaskMessageCount
                        }
                    }
                    override fun onFail(errorCode: String?, message: String?) {
                    }
                })
    }

    /**
     * With needJump true a loading indicator is shown and isJump is posted once a class list
     * arrives, so the view can navigate after classInfo is set.
     */
    fun getClassInfo(needJump: Boolean = false) {
        if (needJump) {
            showLoading()
        }
        TaskRepository.getInstance().teachClassList(object : CommonsSubscriber<ClassListRSP>() {
            override fun onSuccess(t: ClassListRSP?) {
                // dismissLoading runs on every outcome, even when needJump was false and nothing
                // was shown.
                dismissLoading()
                t?.classList?.let {
                    // An empty list leaves classInfo null and skips getPrepareCourse, though
                    // isJump is still set; a null classList skips all of this, including isJump.
                    classInfo = it.firstOrNull()

                    if (needJump) {
                        isJump.value = true
                    }
                    classInfo?.let { getPrepareCourse(it.classId) }
                }
            }

            override fun onFail(errorCode: String?, message: String?) {
                dismissLoading()
                super.onFail(errorCode, message)
            }

            override fun onError(e: Throwable?) {
                dismissLoading()
                super.onError(e)
            }

        })
    }

    /**
     * 获取备课资料
     */
    private fun getPrepareCourse(classId: String) {
        // Only onSuccess is overridden, so failures are left to CommonsSubscriber's default
        // handling.
        MsgResRepository.getInstance().getPrepareCourse(classId)
                .subscribe(object : CommonsSubscriber<List<TaskTimeBean>>() {
                    override fun onSuccess(t: List<TaskTimeBean>?) {
                        t?.let {
                            isPrepareCourse = it.isNotEmpty()
                            // The qualified this is needed because plain this here is the
                            // anonymous subscriber.
                            this@DoubleTeacherViewControl.prepareCourseList.clear()
                            this@DoubleTeacherViewControl.prepareCourseList.addAll(it)
                        }
                    }
                })
    }

    fun getTaskData() {
        val requestBody = TaskRequestBody()
        // Requests finishStatus "3", pageNum "0" and a page size of 2 for the home-screen task
        // list.
        requestBody.finishStatus = "3"
        requestBody.pageNum = "0"
        requestBody.pageSize = 2
        App.getInstance().newApi
                .unapprovedClassPackageList(requestBody)
                .compose(RequestUtils.handleResult<DoubleMainTaskReceiveBean>())
                .subscribe(object : CommonsSubscriber<DoubleMainTaskReceiveBean>() {
                    override fun onSuccess(taskData: DoubleMainTaskReceiveBean?) {
                        if (taskData == null || ListUtils.isEmpty(taskData.list)) {
                            taskIsEmpty.value = true
                        } else {
                            val tempList = ArrayList<PrepareTaskItemViewControl>()
                            // The non-null assertion relies on ListUtils.isEmpty having rejected a
                            // null list in the check above.
                            taskData.list!!.forEach {
                                tempList.add(PrepareTaskItemViewControl(this@DoubleTeacherViewControl, it))
                            }
                            taskPrepareList.value = tempList
                            taskIsEmpty.value = false
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        // The base error handling runs only when checkValidate is explicitly
                        // false; null (auth not yet checked) or true suppress it, but taskIsEmpty
                        // is set either way.
                        if (checkValidate.value == false)
                            super.onFail(errorCode, message)
                        taskIsEmpty.value = true
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }


    /**
     * 获取权限
     */
    fun getAuthData(type: Int) {
        // type selects the destination opened after the check; NORMAL and MATERIAL_ITEM match no
        // branch, so for them only checkValidate is updated. Only onSuccess is overridden.
        App.getInstance()
                .newApi
                .isHaveDoubleTeachAuth(TaskRequestBody())
                .compose(RequestUtils.handleResult<DoubleTeacherAuthority>())
                .subscribe(object : CommonsSubscriber<DoubleTeacherAuthority>() {
                    override fun onSuccess(classSchedule: DoubleTeacherAuthority?) {
                        // Traced: a school-inside user gets false whatever isDtAuth is; otherwise
                        // isDtAuth true gives false, and isDtAuth false or a null body gives true.
                        if (classSchedule?.isSchoolInsideUser == true)
                            checkValidate.value = false
                        else
                            checkValidate.value = !(classSchedule?.isDtAuth == true)

                        when (type) {
                            CLICK_PRAPARE -> {
                                // This return leaves onSuccess, so no activity starts while the
                                // user lacks authorization.
                                if (checkValidate.value == true) return
                                setPrepareClick()
                            }
                            CLICK_TASK -> {
                                if (checkValidate.value == true) return
                                setTaskClick()
                            }
                            CLICK_MSG -> {
                                if (checkValidate.value == true) return
                                setMsgClick()
                            }
                            CLICK_MORE -> {
                                if (checkValidate.value == true) return
                                setMorePrepareClick()
                            }
                            LESSON -> {
                                if (checkValidate.value == true) return
                                startActivity(HotTeacherResourceActivity::class.java)
                            }
                            DOUBLE_RESOURCE -> {
                                if (checkValidate.value == true) return
                                startActivity(DoubleTeacherResourceActivity::class.java)
                            }
                        }
                    }
                })
    }

    fun setPrepareClick() {
        // Unlike the other destinations, this one is started with an explicit empty Bundle.
        startActivity(PrepareLessonMainActivity::class.java, Bundle())
    }

    fun setTaskClick() {
        startActivity(TaskMainActivity::class.java)
    }

    fun setMsgClick() {
        startActivity(NewMessageActivity::class.java)
    }

    fun setMorePrepareClick() {
        val bundle = Bundle()
        // Opens the same activity as setTaskClick but adds the int extra "page" set to 2.
        bundle.putInt("page", 2)
        startActivity(TaskMainActivity::class.java, bundle)
    }


    // LiveData
    val isJump = MutableLiveData<Boolean>()

    /**
     * Property initializers and this block run in source order, so every LiveData above already
     * exists here; the banner is seeded with one empty-string entry.
     */
    init {
        val tempData = arrayListOf<String>()
        for (i in 0 until 1) {
            tempData.add("")
        }
        bannerList.value = tempData

        val tempJobData = ArrayList<WorkTaskNew1Bean>()
        val tempJobViewList = ArrayList<OtherClassItemViewControl>()
        for (i in 0 until 2) {
            val item = WorkTaskNew1Bean()
            // Each fixed entry records its loop index, 0 or 1, as its position, and its
            // description and drawable are chosen by that index.
            item.currentPostion = i
            when (i) {
                0 -> {
                    item.description = "课程资料更丰富 轻松上好课"
                    item.picDrawable = getDrawable(R.mipmap.icon_other_resource_logo)
                }
                1 -> {
                    item.description = "快速提高教学水平"
                    item.picDrawable = getDrawable(R.mipmap.icon_other_class_logo)
                }
            }
            tempJobViewList.add(OtherClassItemViewControl(this@DoubleTeacherViewControl, item))
        }
        otherClassList.value = tempJobViewList
    }

    /**
     * Integer codes passed to getAuthData; they are readable from outside but only this class can
     * reassign them.
     */
    companion object {
        val NORMAL = 0
        var CLICK_PRAPARE = 1
            private set
        var CLICK_TASK = 2
            private set
        var CLICK_MSG = 3
            private set
        var CLICK_MORE = 4
            private set
        var LESSON = 5
            private set
        var MATERIAL_ITEM = 6
            private set
        var DOUBLE_RESOURCE = 7
            private set
    }
}
