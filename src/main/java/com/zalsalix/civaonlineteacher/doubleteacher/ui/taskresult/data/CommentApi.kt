/*
 * Declares the Retrofit endpoints for task comments, the upload token and assignment info. Each
 * one POSTs a RequestBody and returns an RxJava Observable of Response, which CommentRepository
 * unwraps.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data

import com.zalsalix.cclib.net.Response
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.AssignmentInfoListBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.CommentResult
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.QiNiuToken
import com.zalsalix.civaonlineteacher.net.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface CommentApi {

    //提交评论
    @POST("teacher-center/app/classTask/comment")
    fun submitComment(@Body body: RequestBody): Observable<Response<CommentResult>>

    //删除评论
    @POST("teacher-center/app/classTask/delComment")
    fun delComment(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @POST("/teacher-center/sys/getUploadToken")
    fun getUploadToken(@Body body: RequestBody): Observable<Response<QiNiuToken>>

    //作业信息查询
    @POST("teacher-center/app/classTask/assignmentInfo")
    fun assignmentInfoList(@Body body: RequestBody):Observable<Response<AssignmentInfoListBean>>

}
