/*
 * A view model for a task-publishing form that holds a review side and a preview side, each with a
 * book, its chosen weeks and tasks, plus the chosen students, a description, a release time and an
 * end time. Selection screens are opened with Bundles via startActivity, and their results come
 * back through setReviewData, setStudentData, setPublishDate and getIntelligenceTask.
 * getPackageData fills every field from a stored package and switches to edit mode. isReview is a
 * shared switch: setReviewData writes to whichever side it currently names, so callers set it
 * first. onSubmit runs checkData, sends the form through editTask or submitTask, and on success
 * opens the task main screen and finishes.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.civaonlineteacher.bean.message.BookTaskBean
import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.BookWeekListBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.bean.message.IntelligenceTaskBean
import com.zalsalix.civaonlineteacher.bean.message.StudentsBean
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.bean.message.WeekItemBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.format
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.IntelligenceTaskActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectBookActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SelectStudentActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.TaskPreviewActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper

import java.util.Calendar

import org.apache.commons.lang3.time.DateFormatUtils

/**
 * The review and preview groups below mirror each other, and setReviewData fills one group or the
 * other from the same inputs.
 */
class TaskSettingModel(app: Application) : BaseViewControl(app) {
    val reviewBook = MutableLiveData<ClassBookListBean>() //复习教材
    val reviewWeekName = MutableLiveData<String>() //复习教材教学周
    val reviewWeekData = MutableLiveData<ArrayList<SelectTaskBean>?>() //复习教材选择的任务(发布时用)
    val reviewTag = MutableLiveData<List<String>>() // 复习教材选择的任务Tag
    val reviewLookData = MutableLiveData<ArrayList<WeekItemBean>?>() //复习教材选择的任务详情(页面展示用)
    val reviewBookWeekBean = MutableLiveData<BookWeekBean?>() //教材的实体结构

    val preViewBook = MutableLiveData<ClassBookListBean?>() //预习教材
    val preViewWeekName = MutableLiveData<String?>() //预习教材教学周
    val preViewWeekData = MutableLiveData<ArrayList<SelectTaskBean>?>() //预习教材选择的任务(发布时用)
    val preViewTag = MutableLiveData<List<String>>() // 预习教材选择的任务Tag
    val preViewLookData = MutableLiveData<ArrayList<WeekItemBean>?>() //预习教材选择的任务详情(页面展示用)
    val preViewBookWeekBean = MutableLiveData<BookWeekBean?>() //教材的实体结构
    val destText = MutableLiveData<String>() //描述内容
    /**
     * Starts at "0/200" and is rewritten only by the desc setter, so it stays at the initial text
     * until desc is first assigned.
     */
    val conditionNum = MutableLiveData<String>().apply { value = "0/200" } //描述输入字数
    val studentList = MutableLiveData<ArrayList<String>?>() // 学生的id数组
    /**
     * Read with !! in setReviewData, so it must be set before any call there; onSelectClick,
     * onPreviewClick, getIntelligenceTask and getPackageData set it.
     */
    val isReview = MutableLiveData<Boolean>()// 是否是复习课
    val releaseTime = MutableLiveData<String?>() // 发布时间
    val endTime = MutableLiveData<String?>() // 结束时间
    val studentName = MutableLiveData<String?>() //学生名字
    val classInfo = MutableLiveData<ClassInfo>()
    /**
     * Starts with a placeholder label and no preparing data; getIntelligenceTask and
     * getPackageData replace it, and selectTime passes it on to the picker.
     */
    val timeBean = MutableLiveData<TaskTimeBean?>().apply {
        value = TaskTimeBean().apply { preparingStartTime = "手动选择任务" }
    }
    /**
     * selectTime opens the picker only when this list is non-null and non-empty.
     */
    var timeList: ArrayList<TaskTimeBean>? = null
    /**
     * Set only by getPackageData; onSubmit uses it to choose editTask over submitTask.
     */
    var isEdit: Boolean = false
    val mContext = MutableLiveData<Activity>()

    val repo = MsgResRepository.getInstance()

    /**
     * The setter counts characters but does not cap them, so "hello" gives "5/200" and a
     * 250-character text gives "250/200".
     */
    var desc: String = ""
        set(value) {
            conditionNum.value = "${value.length}/200"
            field = value
        }

    /**
     * 检查数据是否完整
     */
    private fun checkData(): Boolean {
        // Checks run in a fixed order, and only the first failing check's message is shown.
        if (reviewBook.value == null && preViewBook.value == null) {
            showMsg("请选择教材")
            return false
        }
        // One side with tasks is enough; onDelClick nulls this data, so a cleared side counts as
        // empty here.
        if (reviewWeekData.value == null && preViewWeekData.value == null) {
            showMsg("请选择复习或预习教材")
            return false
        }
        if (studentList.value == null || studentList.value!!.isEmpty()) {
            showMsg("请选择学生")
            return false
        }
        if (TextUtils.isEmpty(endTime.value)) {
            showMsg("请选择截止时间")
            return false
        }

        if (releaseTime.value != null) {
            // releaseTime is held without seconds, so ":00" is appended before parsing.
            val startTime = DateUtils.str2Calendar("${releaseTime.value}:00")
            //跟当前系统时间加59分钟相比
            val calendar = Calendar.getInstance()
            // The threshold is now plus 59 minutes: at 10:00 a release at 10:58 is rejected and
            // 10:59 passes. A null release time skips the check entirely.
            calendar.add(Calendar.MINUTE, 59)
            if (startTime.time < calendar.time) {
                showMsg("发布时间最少晚于当前时间1小时")
                return false
            }
        }

        return true
    }

    fun onSelectClick(type: Int) {
        // type => 0:复习，1:预习
        when (type) {
            // Any type other than 0 or 1 leaves isReview unchanged, and the book picker still
            // opens.
            0 -> {
                isReview.value = true
            }
            1 -> {
                isReview.value = false
            }
        }
        val bundle = Bundle()
        // classInfo may be unset, in which case a null classId is put into the Bundle.
        bundle.putString("classId", classInfo.value?.classId)
        startActivity(SelectBookActivity::class.java, bundle)// 跳转选择教材章节
    }

    fun onPreviewClick(type: Int) {
        //跳转预览页面
        val bundle = Bundle()
        // The raw type is passed as well, so the preview screen receives both the int and the
        // matching side's data.
        bundle.putInt("isReview", type)
        // Any type other than 0 is treated as preview. Both sides use the same Bundle keys, so the
        // preview screen cannot tell them apart by key alone.
        when (type) {
            // 复习预览
            0 -> {
                isReview.value = true
                bundle.putSerializable("reviewData", reviewBookWeekBean.value)
                bundle.putSerializable("reviewBook", reviewBook.value)
            }

            // 预习预览
            else -> {
                isReview.value = false
                bundle.putSerializable("reviewData", preViewBookWeekBean.value)
                bundle.putSerializable("reviewBook", preViewBook.value)
            }
        }
        startActivity(TaskPreviewActivity::class.java, bundle)
    }

    fun onDelClick(type: Int) {
        //移除某个复习或预习的
        // type => 0:复习，1:预习
        when (type) {
            // Only the book, week label and week data are cleared here. The look data, tags and
            // BookWeekBean of the side remain as they were.
            0 -> {
                //删除复习
                reviewBook.value = null
                reviewWeekName.value = null
                reviewWeekData.value = null
            }
            1 -> {
                //删除预习
                preViewBook.value = null
                preViewWeekName.value = null
                preViewWeekData.value = null
            }
        }
    }

    /**
     * Both branches send the same arguments and share the same success handling; only the
     * repository call differs, and the create branch also records an analytics event.
     */
    val onSubmit = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            if (checkData()) {
                if (isEdit) {
                    // The !! on endTime and studentList depends on checkData having passed. A
                    // missing release time is sent as an empty string, and both times get ":00"
                    // seconds appended.
                    repo.editTask(
                        "0",
                        classInfo.value?.classId ?: "",
                        reviewBook.value?.bookId,
                        preViewBook.value?.bookId,
                        releaseTime.value?.plus(":00") ?: "",
                        endTime.value!!.plus(":00"),
                        studentList.value!!,
                        reviewWeekData.value,
                        preViewWeekData.value,
                        desc,
                        mPackageId,
                        mPreparingId
                    )
                        .subscribe(object : CommonsSubscriber<Any>() {
                            override fun onSuccess(t: Any?) {
                                showMsg("发布成功")
                                startActivity(TaskMainActivity::class.java, Bundle().apply {
                                    // Page 1 is chosen when no release time was set, and page 0
                                    // otherwise.
                                    putInt("page", if (releaseTime.value == null) 1 else 0)
                                })
                                finish()
                            }
                        })
                } else {
                    // Records the analytics event with whatever Activity mContext holds at this
                    // moment.
                    MobClickUpDateHelper.setMobUpDate(
                        mContext.value,
                        MobClickUpDateHelper.EXTRA_70000060
                    )
                    repo.submitTask(
                        "0",
                        classInfo.value?.classId ?: "",
                        reviewBook.value?.bookId,
                        preViewBook.value?.bookId,
                        releaseTime.value?.plus(":00") ?: "",
                        endTime.value!!.plus(":00"),
                        studentList.value!!,
                        reviewWeekData.value,
                        preViewWeekData.value,
                        desc,
                        mPackageId,
                        mPreparingId
                    )
                        .subscribe(object : CommonsSubscriber<Any>() {
                            override fun onSuccess(t: Any?) {
                                showMsg("发布成功")
                                startActivity(TaskMainActivity::class.java, Bundle().apply {
                                    putInt("page", if (releaseTime.value == null) 1 else 0)
                                })
                                finish()
                            }
                        })
                }
            }
        }
    })

    val onChooseStudent = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            val bundle = Bundle()
            // The current student id list is passed so the picker can show the existing selection,
            // and null is passed on the first visit.
            bundle.putSerializable("classInfo", classInfo.value)
            bundle.putSerializable("studentData", studentList.value)
            startActivity(SelectStudentActivity::class.java, bundle)
        }
    })

    val selectTime = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            timeList?.let {
                if (it.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable("taskBean", timeBean.value)
                    // The !! is covered by the enclosing let, which runs only when timeList is
                    // non-null.
                    bundle.putSerializable("prepareCourse", timeList!!)
                    startActivity(IntelligenceTaskActivity::class.java, bundle)
                }
            }
        }
    })

    /**
     * Sent with every submit; mPackageId is set only by getPackageData, while mPreparingId is set
     * by getIntelligenceTask and getPackageData and cleared by resetData.
     */
    var mPackageId = ""
    var mPreparingId = ""

    fun getIntelligenceTask(timeBean: TaskTimeBean) {
        this.timeBean.value = timeBean
        mPreparingId = timeBean.preparingId ?: ""
        // The label and preparing id are stored before the request, so they change even if the
        // request fails or returns nothing.
        repo.getIntelligenceTask(timeBean.bookId, timeBean.weekNum)
            .subscribe(object : CommonsSubscriber<List<IntelligenceTaskBean>>() {
                override fun onSuccess(t: List<IntelligenceTaskBean>?) {
                    t?.let {
                        // A null or empty result leaves both sides untouched.
                        if (it.isNotEmpty()) {
                            // The first element goes to the review side and the second to the
                            // preview side. isReview is flipped before each setReviewData call
                            // because that method routes on it, and elements after the second are
                            // ignored.
                            isReview.value = true
                            val taskBean = t[0]
                            val bookBean = getBookBean(taskBean)
                            val bookWeekBean = getBookWeekBean(taskBean)
                            setReviewData(bookBean, bookWeekBean)

                            if (it.size > 1) {
                                isReview.value = false
                                val taskBeanPre = t[1]
                                val bookBeanPre = getBookBean(taskBeanPre)
                                val bookWeekBeanPre = getBookWeekBean(taskBeanPre)
                                setReviewData(bookBeanPre, bookWeekBeanPre)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Clears the preparing id and both sides, while mPackageId, timeBean and isEdit keep their
     * values.
     */
    fun resetData() {
        mPreparingId = ""
        onDelClick(0)
        onDelClick(1)
    }

    fun getBookBean(taskBean: IntelligenceTaskBean): ClassBookListBean {
        return ClassBookListBean(taskBean.bookId, taskBean.bookName, taskBean.imgUrl)
    }

    /**
     * Wraps all tasks of one result into a single selected week whose tasks are all marked
     * selected, so setReviewData turns every task into a SelectTaskBean.
     */
    fun getBookWeekBean(taskBean: IntelligenceTaskBean): BookWeekBean {
        val bookWeekListBean = ArrayList<BookWeekListBean>()
        val weekItemList = arrayListOf<WeekItemBean>()

        taskBean.taskVOList.forEach {
            weekItemList.add(
                WeekItemBean(
                    it.taskId,
                    it.taskName,
                    it.seqNo.toString(),
                    isHaveQuestion = if (it.questionFlag) "1" else "0",
                    bookName = taskBean.bookName,
                    select = true
                )
            )
        }

        bookWeekListBean.add(
            BookWeekListBean(
                taskBean.bookId,
                taskBean.seqNo,
                taskBean.weekName,
                weekTaskList = weekItemList,
                selectWeekNum = taskBean.taskVOList.size,
                index = 0
            )
        )
        return BookWeekBean(weekNameList = bookWeekListBean)
    }

    /**
     * Expects date to end in "HH:mm", for example "yyyy-MM-dd 14:30", which gives hour 14 and
     * minute 30. Any other ending makes toInt or the index access throw.
     */
    fun setPublishDate(
        date: String,
        year: Int,
        month: Int,
        day: Int,
        isRelease: Boolean = false
    ): Calendar {
        Log.e("TAG", "date-> $date")
        val time = date.takeLast(5).split(":")
        val hour = time[0].toInt()
        val minute = time[1].toInt()
        val instance = Calendar.getInstance()
        // clear() zeroes the seconds and milliseconds that set() does not touch. month is 1-based
        // on input and 0-based for Calendar, hence the minus one.
        instance.clear()
        instance.set(
            year,
            month - 1,
            day,
            hour,
            minute
        )

        if (isRelease) {
            releaseTime.value = date
        } else {
            // The end time always becomes the end of the chosen day: a pick of "yyyy-MM-dd 09:15"
            // is stored as "yyyy-MM-dd 23:59". The returned Calendar still holds 09:15.
            endTime.value = date.take(10) + " 23:59"
        }
        return instance
    }

    /**
     * Flattens a book's selected weeks into a week label, display items, submit items and distinct
     * tags, then stores them on the side named by isReview.
     */
    fun setReviewData(bookBean: ClassBookListBean?, bookWeekBean: BookWeekBean?) {
        val builder = StringBuilder()
        val taskList = ArrayList<SelectTaskBean>()
        val reviewLookData = ArrayList<WeekItemBean>()
        val tags = ArrayList<String>()
        if (bookWeekBean != null) {
            bookWeekBean.weekNameList?.forEach { weekInfo ->
                Log.e("TAG", "week${weekInfo.weekIndex},选择的数量->${weekInfo.selectWeekNum}")
                // Weeks with selectWeekNum of 0 or less are skipped entirely, even if some of
                // their tasks are flagged as selected.
                if (weekInfo.selectWeekNum > 0) {
                    // The label uses weekName when there is no weekIndex and "week" plus the index
                    // otherwise, always followed by a comma that is trimmed later.
                    if (weekInfo.weekIndex == null) {
                        builder.append("${weekInfo.weekName},")
                    } else {
                        builder.append("week${weekInfo.weekIndex},")
                    }
                    // withIndex runs over the selected tasks only, so the index is a position
                    // among the selected tasks of this week.
                    weekInfo.weekTaskList?.filter { it.select }
                            ?.withIndex()?.forEach {

                            // Tags keep first-seen order and hold no duplicates.
                            if (!tags.contains(it.value.typeName)) {
                                tags.add(it.value.typeName)
                            }

                        // This mutates the WeekItemBean objects themselves, which are the same
                        // objects held in bookWeekBean and later stored in the look data.
                        it.value.weekIndex = "${weekInfo.weekIndex}"
                        it.value.bookName = bookBean?.bookName
                        val selectTaskBean = SelectTaskBean()
                        selectTaskBean.weekIndex = weekInfo.weekIndex
                        selectTaskBean.taskId = it.value.taskId
                        // For tasks A (selected), B (not selected) and C (selected), A gets seqNum
                        // "0" and C gets "1".
                        selectTaskBean.seqNum = "${it.index}"
                        // 根据有无题目判断问答题
                        selectTaskBean.classTaskType =
                            if (it.value.isHaveQuestion == "1") 11 else 12

                        reviewLookData.add(it.value)
                        taskList.add(selectTaskBean)
                    }
                }
            }
        }

        // If nothing was selected, the side chosen by isReview is cleared instead of being filled
        // with empty lists.
        if (reviewLookData.isEmpty()) {
            onDelClick(if (isReview.value!!) 0 else 1)
        } else {
            if (isReview.value!!) { //复习课
                Log.e("TAG", "复习book->${bookBean?.bookName}")
                reviewBook.value = bookBean
                if (builder.isNotEmpty()) {
                    // dropLast removes the trailing comma, so "week1,week3," becomes "week1,week3"
                    // after the prefix.
                    reviewWeekName.value = "教学周: ${builder.dropLast(1)}"
                } else {
                    // A side with selected tasks but an empty label gets an empty string rather
                    // than null.
                    reviewWeekName.value = ""
                }
                Log.e("TAG", "复习weekName->${reviewWeekName.value}")
                this.reviewLookData.value = reviewLookData
                this.reviewWeekData.value = taskList
                this.reviewBookWeekBean.value = bookWeekBean
                this.reviewTag.value = tags
            } else {
                Log.e("TAG", "预习book->${bookBean?.bookName}")
                preViewBook.value = bookBean
                if (builder.isNotEmpty()) {
                    preViewWeekName.value = "教学周: ${builder.dropLast(1)}"
                } else {
                    preViewWeekName.value = ""
                }
                Log.e("TAG", "预习weekName->${preViewWeekName.value}")
                this.preViewLookData.value = reviewLookData
                this.preViewWeekData.value = taskList
                this.preViewBookWeekBean.value = bookWeekBean
                this.preViewTag.value = tags
            }
        }
    }

    fun setStudentData(bean: StudentsBean) {
        // Only the ids of selected students are kept. The label compares the selected count with
        // the class size, so 3 of 20 gives "ClassName(3/20)".
        val students = ArrayList<String>()
        val total = bean.stuList.size
        bean.stuList.filter { it.selected }.forEach {
            students.add(it.userId)
        }
        val chooseTotal = bean.stuList.filter { it.selected }.size
        // Requires classInfo to be set beforehand, or the !! throws.
        studentName.value = "${classInfo.value!!.className}($chooseTotal/$total)"
        studentList.value = students
    }

    fun setClassInfo(info: ClassInfo) {
        classInfo.value = info
    }

    fun getPackageData(packageBean: ClassPackageListItemBean) {
        // Edit mode is switched on before the request returns, so a failed load still makes a
        // later submit use editTask.
        isEdit = true
        repo.getBookingTask(packageBean.packageId, packageBean.packageType)
            .subscribe(object : CommonsSubscriber<BookTaskBean>() {
                override fun onSuccess(t: BookTaskBean?) {
                    t?.let {
                        mPackageId = packageBean.packageId
                        mPreparingId = t.preparingId?.toString() ?: ""

                        // With no preparingId the label falls back to the same placeholder text
                        // used at start-up.
                        timeBean.value = TaskTimeBean(
                            preparingStartTime = if (t.preparingId == null) "手动选择任务" else t.preparingStartTimeStr
                        )

                        // classInfo is rebuilt from the server's class id and the package's class
                        // name, which setStudentData and onSelectClick later read.
                        classInfo.value = ClassInfo(
                            classId = t.classId,
                            className = packageBean.className
                        )

                        isReview.value = true
                        //////////////// 复习课 //////////////////////////////////////////////////////////////

                        val ReviewBook = ClassBookListBean(
                            t.rewViewBookId ?: "",
                            t.rewViewBookName ?: "",
                            t.rewViewBookImg
                        )

                        val reviewList = ArrayList<BookWeekListBean>()

                        t.reviewTaskItems?.forEach {
                            // index is the 0-based week (week 1 gives 0) and requires a
                            // non-null weekIndex. selectWeekNum = 1 lets the week pass the > 0
                            // check in setReviewData.
                            val reviewData = BookWeekListBean(
                                t.rewViewBookId,
                                it.weekIndex,
                                weekTaskList = it.classTaskItemVOs,
                                selected = true,
                                selectWeekNum = 1,
                                index = it.weekIndex!! - 1
                            )
                            it.classTaskItemVOs?.forEach { taskVO ->
                                taskVO.bookName = t.rewViewBookName
                                taskVO.select = true
                                // Only type "11" maps back to "1". setReviewData then turns "1"
                                // into 11 and everything else into 12, so any other stored type is
                                // resubmitted as 12.
                                taskVO.isHaveQuestion =
                                    if (taskVO.classTaskType == "11") {
                                        "1"
                                    } else {
                                        "0"
                                    }

                            }
                            // If a side has no task items, its list is empty and setReviewData
                            // clears that side rather than showing an empty book.
                            reviewList.add(reviewData)
                        }

                        val reviewWeek = BookWeekBean(reviewList)

                        //设置复习课信息
                        setReviewData(ReviewBook, reviewWeek)

                        ////////////// 预习课 //////////////////////////////////////////////////////////

                        isReview.value = false
                        val PreViewBook = ClassBookListBean(
                            t.preBookId ?: "",
                            t.preBookName ?: "",
                            t.preBookImg
                        )

                        val previewList = ArrayList<BookWeekListBean>()

                        t.preTaskItems?.forEach {
                            // Like the review branch, this relies on a non-null weekIndex for the
                            // index, and setting selectWeekNum to 1 lets the week pass
                            // setReviewData's check.
                            val priveData = BookWeekListBean(
                                t.preBookId,
                                it.weekIndex,
                                weekTaskList = it.classTaskItemVOs,
                                selected = true,
                                selectWeekNum = 1,
                                index = it.weekIndex!! - 1
                            )
                            it.classTaskItemVOs?.forEach { taskVO ->
                                taskVO.bookName = t.preBookName
                                taskVO.select = true
                                taskVO.isHaveQuestion =
                                    if (taskVO.classTaskType == "11") {
                                        "1"
                                    } else {
                                        "0"
                                    }
                            }
                            previewList.add(priveData)
                        }

                        val previewWeek = BookWeekBean(previewList)

                        //设置预习课信息
                        setReviewData(PreViewBook, previewWeek)
                        ////////////// 文本信息 /////////////////////////////////////////////////////////

                        destText.value = t.packageDesc

                        ////////////// 学生信息 ////////////////////////////////////////////////////////

                        val students = ArrayList<String>()
                        students.addAll(t.stuIdList)
                        // The student ids are stored directly, and the label uses the server's
                        // chosen and total counts instead of counting the list.
                        studentList.value = students
                        studentName.value = "${packageBean.className}(${t.chooseStuNum}/${t.classStuTotal})"

                        ////////////// 任务时间 //////////////////////////////////////////////////////

                        val time = t.bookingTime.format(
                            DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        Log.e("TAG", "发布时间：${t.bookingTime},,,$time")
                        // The formatted value above is only logged. The stored release time comes
                        // from bookingTimeStr with its last three characters (":ss") removed,
                        // matching the "yyyy-MM-dd HH:mm" form to which checkData and onSubmit
                        // append ":00". A loaded release time less than an hour ahead fails
                        // checkData on resubmit.
                        releaseTime.value = t.bookingTimeStr.dropLast(3)

                        val endTime = t.endTime.format(
                            DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        Log.e("TAG", "截止时间：${t.endTime},,,$endTime")
                        // The qualified this is needed because the local endTime shadows the
                        // property. As with the release time, the seconds are dropped so submit
                        // can append ":00" again.
                        this@TaskSettingModel.endTime.value = t.endTimeStr.dropLast(3)

                    }
                }
            })
    }
}
