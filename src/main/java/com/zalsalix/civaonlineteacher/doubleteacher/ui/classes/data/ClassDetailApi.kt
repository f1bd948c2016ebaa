/*
 * Declares the Retrofit endpoints for a class's detail, student list and group list. Each one
 * POSTs a RequestBody and returns an RxJava 1 Observable of the wrapped Response.
 * ClassDetailRepository unwraps those responses with RequestUtils.handleResult.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data

import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.ClassInfoBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.GroupListBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.StuListBean
import com.zalsalix.civaonlineteacher.net.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

/**
 * ClassDetailRepository obtains an instance of this interface through App.createNewApi.
 */
interface ClassDetailApi {

    /**
     * 班级详情
     */
    @POST("teacher-center/app/class/detail")
    fun getClassInfo(@Body requestBody: RequestBody): Observable<com.zalsalix.cclib.net.Response<ClassInfoBean>>

    /**
     * 获取班级学生列表
     */
    @POST("teacher-center/app/class/studentList")
    fun getClassStudentList(@Body requestBody: RequestBody): Observable<com.zalsalix.cclib.net.Response<StuListBean>>

    /**
     * 班级分组列表
     */
    @POST("teacher-center/app/class/groupList")
    fun getClassGroupList(@Body requestBody: RequestBody): Observable<com.zalsalix.cclib.net.Response<GroupListBean>>
}
