/*
 * Wraps the MsgResApi endpoints behind the teacher's resource, message and task screens. Each
 * network method fills a fresh RequestBody with only the fields its endpoint reads and sends it
 * through the one api object. Most methods return the Observable after changeSchedule, so the
 * caller subscribes to it. getResBook and getClassRange instead take a CommonsSubscriber and
 * attach it through extend. saveList and getList are a pair that store lists as Gson JSON in App's
 * spUtils under a tag the caller picks. One shared instance from getInstance keeps every call on
 * the same mApi.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.net

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.bean.CourseDetailBean
import com.zalsalix.civaonlineteacher.bean.message.BookTaskBean
import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookBean
import com.zalsalix.civaonlineteacher.bean.message.ClassNotifyBean
import com.zalsalix.civaonlineteacher.bean.message.IntelligenceTaskBean
import com.zalsalix.civaonlineteacher.bean.message.MsgData
import com.zalsalix.civaonlineteacher.bean.message.ResBookBean
import com.zalsalix.civaonlineteacher.bean.message.ResTypeBean
import com.zalsalix.civaonlineteacher.bean.message.StudentsBean
import com.zalsalix.civaonlineteacher.bean.message.SubmitTaskBean
import com.zalsalix.civaonlineteacher.bean.message.TaskTimeBean
import com.zalsalix.civaonlineteacher.bean.message.TeachResBean
import com.zalsalix.civaonlineteacher.bean.message.TokenBean
import com.zalsalix.civaonlineteacher.bean.message.UnitDetailBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.EmailFile
import com.zalsalix.civaonlineteacher.extend.changeSchedule
import com.zalsalix.civaonlineteacher.extend.extend
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable

/**
 * The constructor is private, so the companion's lazy property is the only place an instance is
 * built.
 */
class MsgResRepository private constructor() {
    /**
     * This is built once per instance, and there is only one instance, so every request below
     * shares this api object.
     */
    private val mApi = App.getInstance().createNewApi<MsgResApi>(MsgResApi::class.java)

    fun getResBook(pageNum: Int, pageSize: Int, typeId: String? = null, classId: String? = null, subscriber: CommonsSubscriber<ResBookBean>) {
        // The paging fields here differ from getPrepareMsg and getTaskList. The page number goes
        // through setPageNum as a String, while pageSize stays an Int. The optional classId goes
        // into the range field. A null typeId or classId is passed through as null.
        mApi.getResBook(RequestBody().apply {
            this.setPageNum(pageNum.toString())
            this.pageSize = pageSize
            this.setResourceTypeId(typeId)
            this.range = classId
        }).extend(subscriber)
    }

    /**
     * 获取资源类型
     */
    fun getResType(): Observable<MutableList<ResTypeBean>> {
        // No filter fields are set: the empty RequestBody asks for every resource type.
        return mApi.getResType(RequestBody()).changeSchedule()
    }

    /**
     * 获取资源班级列表（适用范围）
     */
    fun getClassRange(subscriber: CommonsSubscriber<List<ClassBean>>) {
        // The result goes straight to the given subscriber through extend, so nothing is returned
        // to the caller.
        mApi.getResClass(RequestBody()).extend(subscriber)
    }

    /**
     * 获取教案资源单元列表
     */
    fun getUnits(bookId: String): Observable<MutableList<UnitDetailBean>> {
        // Only bookId is set. The units come back as a mutable list for the caller to filter or
        // reorder.
        return mApi.getUnits(RequestBody().apply { this.setBookId(bookId) }).changeSchedule()
    }

    /**
     * 获取教案资源
     *
     * @param unitId 单元id
     * @param resName 搜索关键字
     * @param resId 资源类型id
     */
    fun getTeachRes(unitId: String? = null, resName: String? = null, resId: String? = null): Observable<MutableList<TeachResBean>> {
        // All three filters are optional and independent; any left null is sent unset, so a call
        // with no arguments asks for teaching resources with no filter.
        return mApi.getTeachRes(RequestBody().apply {
            this.setName(resName)
            this.setResourceTypeId(resId)
            this.setUnitId(unitId)
        }).changeSchedule()
    }

    /**
     * 存储本地列表数据
     */
    fun <T> saveList(tag: String, data: List<T>) {
        // Only the list contents are written, not the element type, so getList must be called with
        // the same T to rebuild the objects.
        val json = Gson().toJson(data)
        // Writing a tag again replaces the earlier list stored under it.
        App.getInstance().spUtils.putString(tag, json)
    }

    /**
     * 获取本地列表数据
     */
    inline fun <reified T> getList(tag: String): List<T> {
        // Because the function is inline with a reified T, the anonymous TypeToken below keeps the
        // caller's concrete element type, so Gson builds T objects rather than generic maps.
        val data = App.getInstance().spUtils.getString(tag, "")
        // Reads back the JSON that saveList stored under the same tag. A tag that was never saved
        // comes back from spUtils as the "" default, not as a stored list, and gives an empty list.
        return Gson().fromJson(data, object : TypeToken<List<T>>() {}.type) ?: emptyList()
    }

    /**
     * 获取班级及课程信息
     */
    fun getMsgData(): Observable<MsgData> {
        return mApi.getMsgData(RequestBody()).changeSchedule()
    }

    /**
     * 获取班级消息通知列表
     */
    fun getPrepareMsg(pageNum: Int, pageSize: Int): Observable<ClassNotifyBean> {
        // Unlike getResBook, this paging uses the Int pageNo field.
        return mApi.getPrepareMsg(RequestBody().apply {
            this.pageNo = pageNum
            this.pageSize = pageSize
        }).changeSchedule()
    }

    /**
     * 获取已提交任务列表信息
     */
    fun getTaskList(pageNum: Int, pageSize: Int): Observable<SubmitTaskBean> {
        // Paging here matches getPrepareMsg: pageNo and pageSize are both Ints.
        return mApi.getTaskList(RequestBody().apply {
            this.pageNo = pageNum
            this.pageSize = pageSize
        }).changeSchedule()
    }

    /**
     * 获取课本列表
     */
    fun getClassBookList(classId: String, keyWord: String? = "", isPencil: Boolean = false): Observable<ClassBookBean> {
        // keyWord defaults to the empty string, not null, so callers that omit it still send the
        // field. isPencil is sent as "1" or "0" through setIsBt.
        return mApi.getClassBookList(RequestBody().apply {
            this.setClassId(classId)
            this.setKeyWord(keyWord)
            this.setIsBt(if (isPencil) "1" else "0")
        }).changeSchedule()
    }

    /**
     * 获取布置任务页面，课本的周数据
     */
    fun getBookWeekData(bookId: String, type: String = "-1"): Observable<BookWeekBean> {
        // type defaults to "-1" when the caller does not pick one.
        return mApi.getBookWeekData(RequestBody().apply {
            this.setBookId(bookId)
            this.setType(type)
        }).changeSchedule()
    }

    /**
     * 获取学生列表
     */
    fun getStudentList(classId: String): Observable<StudentsBean> {
        return mApi.getStudentList(RequestBody().apply {
            this.setClassId(classId)
        }).changeSchedule()
    }

    /**
     * 布置课前课后任务
     *
     * @param reviewBookId 复习课的bookId
     * @param releaseTime 发布时间
     * @param studentList 学生id列表
     */
    fun submitTask(classTaskType: String, classId: String,
                   reviewBookId: String? = null, preBookId: String? = null,
                   releaseTime: String, endTime: String, studentList: ArrayList<String>? = null,
                   reviewTasks: ArrayList<SelectTaskBean>? = null,
                   previewTasks: ArrayList<SelectTaskBean>? = null, desc: String? = null,
                   packageId: String? = null, preparingId: String? = null): Observable<Any> {
        // Every parameter is copied into the body, and nulls are sent as they are. commonType is
        // always 1. releaseTime goes into the booking time field, and reviewBookId goes into
        // setRewViewBookId. Review and preview task lists travel in separate fields.
        return mApi.submitDTTask(RequestBody().apply {
            this.classTaskType = classTaskType

            this.setClassId(classId)
            this.setPreBookId(preBookId)
            this.setRewViewBookId(reviewBookId)
            this.setStrEndTime(endTime)
            this.setStuIdList(studentList)
            this.setCommonType(1)
            this.setBookingTimeStr(releaseTime)
            this.setPreTaskItems(previewTasks)
            this.setReviewTaskItems(reviewTasks)
            this.setPackageDesc(desc)
            this.classPackageId = packageId
            this.setPreparingId(preparingId)
        }).changeSchedule()
    }

    /**
     * 编辑课前课后任务
     *
     * @param reviewBookId 复习课的bookId
     * @param releaseTime 发布时间
     * @param studentList 学生id列表
     */
    fun editTask(classTaskType: String, classId: String,
                 reviewBookId: String? = null, preBookId: String? = null,
                 releaseTime: String, endTime: String, studentList: ArrayList<String>? = null,
                 reviewTasks: ArrayList<SelectTaskBean>? = null,
                 previewTasks: ArrayList<SelectTaskBean>? = null, desc: String? = null,
                 packageId: String? = null, preparingId: String? = null): Observable<Any> {
        // This fills exactly the same fields as submitTask and sends them to editDTTask instead. A
        // field added to or renamed in one body has to be matched in the other.
        return mApi.editDTTask(RequestBody().apply {
            this.classTaskType = classTaskType

            this.setClassId(classId)
            this.setPreBookId(preBookId)
            this.setRewViewBookId(reviewBookId)
            this.setStrEndTime(endTime)
            this.setStuIdList(studentList)
            this.setCommonType(1)
            this.setBookingTimeStr(releaseTime)
            this.setPreTaskItems(previewTasks)
            this.setReviewTaskItems(reviewTasks)
            this.setPackageDesc(desc)
            this.classPackageId = packageId
            this.setPreparingId(preparingId)
        }).changeSchedule()
    }

    /**
     * 获取课程线模块
     */
    fun getPrepareCourse(classId: String): Observable<List<TaskTimeBean>> {
        // Only classId is sent; the course-line entries come back as a read-only list.
        return mApi.getPrepareCourse(RequestBody().apply {
            this.setClassId(classId)
        }).changeSchedule()
    }

    /**
     * 获取智能备课任务数据
     *
     * @param bookId 课本id
     * @param seqNo 周id
     */
    fun getIntelligenceTask(bookId: String?, seqNo: Int? = 0): Observable<MutableList<IntelligenceTaskBean>> {
        // seqNo may be given as null; the elvis turns that into 0. So a null, an omitted seqNo and
        // an explicit 0 all request sequence 0.
        return mApi.getIntelligenceTask(RequestBody().apply {
            this.setBookId(bookId)
            this.setSeqNo(seqNo ?: 0)
        }).changeSchedule()
    }

    /**
     * 布置点读笔任务
     *
     * @param bookId 课本id
     * @param releaseTime 发布时间
     * @param stuList 学生id列表
     * @param pencilWork 点读笔作业id
     * @param previewWork 预习作业id
     * @param content 文本作业内容字符串
     * @param imgList 图片作业id列表
     * @param audioList 语音作业id列表
     * @param videoList 视频作业id列表
     */
    fun submitPencilTask(classId: String, bookId: String? = null, releaseTime: String? = null,
                         endTime: String, stuList: ArrayList<String>, pencilWork: String,
                         previewWork: String, content: String? = null, desc: String? = null,
                         imgList: ArrayList<TaskMediaBean>? = null, audioList: ArrayList<TaskMediaBean>? = null,
                         videoList: ArrayList<TaskMediaBean>? = null,
                         packageId: String? = null): Observable<Any> {
        // classTaskType is always "1" for this request, and commonType is always 1. The book id
        // goes into setBtBookId, not setBookId. The free-text content goes into setBackWork, and
        // desc into description. Any media list left null is sent as null.
        return mApi.submitPencilTask(RequestBody().apply {
            this.setClassId(classId)
            this.classTaskType = "1"

            this.setBtBookId(bookId)
            this.setBookingTimeStr(releaseTime)
            this.setStrEndTime(endTime)
            this.setStuIdList(stuList)
            this.setWrittenWork(pencilWork)
            this.setPreviewWork(previewWork)
            this.setBackWork(content)
            this.description = desc
            this.setImgList(imgList)
            this.setAudioList(audioList)
            this.setVideoList(videoList)
            this.setCommonType(1)
            this.classPackageId = packageId
        }).changeSchedule()
    }

    /**
     * 获取上传token
     */
    fun getToken(): Observable<TokenBean> = mApi.getToken(RequestBody()).changeSchedule()

    /**
     * Holds the single shared instance that every caller reaches through getInstance.
     */
    companion object {
        // Callers share one instance through getInstance(). SYNCHRONIZED makes the first access
        // build it exactly once, even if several threads reach it together.
        private val sInstance: MsgResRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MsgResRepository()
        }

        // @JvmStatic lets Java callers write MsgResRepository.getInstance() without naming the
        // Companion.
        @JvmStatic
        fun getInstance(): MsgResRepository = sInstance
    }

    /**
     * 获取已布置任务详情
     */
    fun getBookingTask(packageId: String, packageType: Int): Observable<BookTaskBean> = mApi.getBookingTask(RequestBody().apply {
        // packageType arrives as an Int and is turned into the String field classTaskType, the
        // same field submitTask fills from a String.
        this.classPackageId = packageId
        this.classTaskType = packageType.toString()
    }).changeSchedule()

    /**
     * 获取课程详情（教案资源）
     *
     * @param weekId 课程id
     */
    fun getCourseDetail(weekId: String): Observable<CourseDetailBean> = mApi.getWeekAndFileList(RequestBody().apply { this.setWeekId(weekId) }).changeSchedule()

    /**
     * 发送邮件
     *
     * @param email 邮箱
     * @param courseName 课程名称
     * @param unitName 单元名称
     * @param weekName 周名称
     * @param list 资源列表
     */
    fun sendEmail(email: String, courseName: String, unitName: String,
                  weekName: String, list: List<EmailFile>): Observable<Any> =
            mApi.sendResourceEmail(RequestBody().apply {
                // Course, unit and week names are sent as plain text next to the address, and the
                // EmailFile list goes in through setFileDTOs.
                this.setEmailAddress(email)
                this.setPlanName(courseName)
                this.setUnitName(unitName)
                this.setWeekName(weekName)
                this.setFileDTOs(list)
            }).changeSchedule()

    /**
     * The body is empty, and the result is typed Any, so the subscriber decides how to read the
     * response.
     */
    fun getVideoPermission(): Observable<Any> = mApi.isShowVideo(RequestBody()).changeSchedule()
}
