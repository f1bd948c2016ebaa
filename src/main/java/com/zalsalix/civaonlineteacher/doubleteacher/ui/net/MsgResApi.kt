/*
 * Declares the Retrofit endpoints a teacher client calls for message polling, lesson reminders,
 * today's preparation list, the resource library, upload tokens, student lists, and publishing or
 * editing class tasks. Every method POSTs one RequestBody to a fixed path and returns an RxJava
 * Observable of a Response that wraps the typed payload. Retrofit generates the implementation
 * from these annotations, so the paths, body parameters and return types are the whole contract.
 * Callers build the body, subscribe, and read the result from Response.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.net

import com.zalsalix.cclib.net.Response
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
import com.zalsalix.civaonlineteacher.net.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface MsgResApi {
    //消息中心点消息已读未读轮询
    @POST("/teacher-center/double/data/message/getMessageNoReadamount")
    fun getMsgData( @Body body: RequestBody): Observable<Response<MsgData>>


    //获取上课提醒数据
    @POST("/teacher-center/double/data/message/getPreparingMessageList")
    fun getPrepareMsg(@Body body: RequestBody): Observable<Response<ClassNotifyBean>>


    //获取今日备课列表
    @POST("/teacher-center/double/data/v2/todayPreparingList")
    fun getPrepareCourse( @Body body: RequestBody): Observable<Response<List<TaskTimeBean>>>

    //获取学习任务
    @POST("/teacher-center/double/data/message/getClassTaskFinishMessageList")
    fun getTaskList(@Body body: RequestBody): Observable<Response<SubmitTaskBean>>

    //获取备课-资料库=》titles
    @POST("/teacher-center/double/resource/getWeekAndFileList")
    fun getWeekAndFileList(@Body body: RequestBody): Observable<Response<CourseDetailBean>>


    //获取token
    @POST("/teacher-center/sys/getUploadToken")
    fun getToken( @Body body: RequestBody): Observable<Response<TokenBean>>


    //获取教学类型
    @POST("/teacher-center/app/teachresource/getResourceTypes")
    fun getResType( @Body body: RequestBody): Observable<Response<MutableList<ResTypeBean>>>


    //资料库班级
    @POST("/teacher-center/app/book/getBookRangs")
    fun getResClass( @Body body: RequestBody): Observable<Response<List<ClassBean>>>


    /**
     * Returns one ResBookBean rather than a list, unlike the neighbouring resource calls; which
     * books come back depends on the fields the caller puts in the RequestBody.
     */
    @POST("/teacher-center/app/teachresource/getBooks")
    fun getResBook( @Body body: RequestBody): Observable<Response<ResBookBean>>

    /**
     * Units and resource types arrive together in one MutableList, with each element shaped by
     * UnitDetailBean.
     */
    @POST("/teacher-center/app/teachresource/getUnitsAndResourceTypes")
    fun getUnits( @Body body: RequestBody): Observable<Response<MutableList<UnitDetailBean>>>


    /**
     * Teaching resources come back as a MutableList; the keys that select them travel in the
     * caller's RequestBody.
     */
    @POST("/teacher-center/app/teachresource/getTeachResources")
    fun getTeachRes( @Body body: RequestBody): Observable<Response<MutableList<TeachResBean>>>

    /**
     * The payload is typed Any, so callers get no typed data back, only what the Response wrapper
     * itself carries.
     */
    @POST("/teacher-center/double/resource/sendResourceEmail")
    fun sendResourceEmail( @Body body: RequestBody): Observable<Response<Any>>

    //获取学生列表
    @POST("/teacher-center/app/class/studentList")
    fun getStudentList( @Body body: RequestBody): Observable<Response<StudentsBean>>


    //绘本任务接口
    @POST("/teacher-center/app/classTask/getBookingTask")
    fun getBookingTask( @Body body: RequestBody): Observable<Response<BookTaskBean>>

    /**
     * Class book list used for picture-book tasks, returned as a single ClassBookBean.
     */
    @POST("/teacher-center/app/classTask/getClassBook")
    fun getClassBookList( @Body body: RequestBody): Observable<Response<ClassBookBean>>


    //获取周次名称列表
    @POST("/teacher-center/app/classTask/getWeekNameList")
    fun getBookWeekData( @Body body: RequestBody): Observable<Response<BookWeekBean>>

    //发布绘本任务
    @POST("/teacher-center/app/classTask/addBtClassTask")
    fun submitPencilTask( @Body body: RequestBody): Observable<Response<Any>>

    //修改绘本，点读，练习任务
    @POST("/teacher-center/app/classTask/updateBookingTask")
    fun editDTTask( @Body body: RequestBody): Observable<Response<Any>>


    //发布练习，点读任务
    @POST("/teacher-center/app/classTask/addPracticeClassTask")
    fun submitDTTask( @Body body: RequestBody): Observable<Response<Any>>

    //智能教学任务
    @POST("/teacher-center/double/data/classtask/intelligentWeekTask")
    fun getIntelligenceTask( @Body body: RequestBody): Observable<Response<MutableList<IntelligenceTaskBean>>>

    /**
     * The payload is untyped Any, so its shape is left to whichever caller reads it.
     */
    @POST("/teacher-center/double/resource/isShowVideo")
    fun isShowVideo(  @Body body: RequestBody): Observable<Response<Any>>


}
