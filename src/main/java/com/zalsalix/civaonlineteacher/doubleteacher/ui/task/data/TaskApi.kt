/*
 * Declares the Retrofit endpoints for the class task screens: class lists, booking and resource
 * info, publishing, progress lists, urging, batch scoring and revoking tasks. Each call sends a
 * JSON body with POST and returns an RxJava 1 Observable of the shared Response wrapper. Every
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path that the base URL carries. One request type, TaskRequestBody, serves every endpoint except
 * batch scoring.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import com.zalsalix.cclib.net.Response
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/**
 * Calls whose payload type is Any get an untyped result, so callers must cast or inspect it
 * themselves. batchComment sends a JSON array of BatchCommentREQ rather than a single object.
 */
interface TaskApi {

    //班级列表
    @POST("/teacher-center/app/class/teachClassList")
    fun teachClassList(@Body reqBody: TaskRequestBody) : Observable<Response<ClassListRSP>>
    //老师布置课后作业 select<bookings册列表>
    @POST("/teacher-center/double/data/classtask/assignmentbtInfo")
    fun assignmentbtInfo(@Body reqBody: TaskRequestBody) : Observable<Response<AssignmentbtInfoRSP>>
    //预计用时
    @POST("/teacher-center/double/data/classtask/taskInfo")
    fun taskInfo(@Body reqBody: TaskRequestBody) : Observable<Response<TaskInfoRSP>>
    //词汇/情景-数量/时间
    @POST("/teacher-center/double/data/classtask/resource")
    fun resource(@Body reqBody: TaskRequestBody) : Observable<Response<ResourceRSP>>
    // 布置作业接口
    @POST("/teacher-center/double/data/classtask/publishBookingTask")
    fun publishBookingTask(@Body reqBody: TaskRequestBody) : Observable<Response<Any>>

    //班级课收的作业
    @POST("/teacher-center/double/data/classtask/classPackageList")
    fun classPackageList(@Body reqBody: TaskRequestBody) : Observable<Response<ClassPackageListRSP>>

    // 班级课后作业布置列表
    @POST("/teacher-center/app/classTask/assignmentInfoList")
    fun assignmentInfoList(@Body reqBody: TaskRequestBody) : Observable<Response<Any>>

    //查看学生完成作业情况列表
    @POST("/teacher-center/app/classTask/finishedCassTaskSituation")
    fun finishedCassTaskSituation(@Body reqBody: TaskRequestBody) : Observable<Response<FinishedCassTaskSituationRSP>>

    //查看学生完成作业情况页面的一键催人
    @POST("/teacher-center/app/classTask/urge")
    fun urge(@Body reqBody: TaskRequestBody) : Observable<Response<Any>>

    //任务列表 套餐
    @POST("/teacher-center/app/classTask/packageAssignmentList")
    fun packageAssignmentList(@Body reqBody: TaskRequestBody) : Observable<Response<PackageAssignmentListRSP>>

    //批量打分
    @POST("/teacher-center/app/classTask/batchComment")
    fun batchComment(@Body reqBody: List<BatchCommentREQ>) : Observable<Response<Any>>

    //作业撤销
    @POST("/teacher-center/app/classTask/deletePackageByPackageList")
    fun deletePackageByPackageList(@Body reqBody: TaskRequestBody) : Observable<Response<Any>>
}
