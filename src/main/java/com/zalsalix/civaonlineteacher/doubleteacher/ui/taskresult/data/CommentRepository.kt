/*
 * Wraps CommentApi in a shared, lazily created instance and turns each endpoint into a
 * callback-style call. Each method builds a RequestBody, passes the Observable through
 * RequestUtils.handleResult() and subscribes with a CommonsSubscriber. Results reach the caller
 * through the Consumer, lambda or subscriber it passes, not as return values. Comment submission
 * also adds the teacher name and user id from stored preferences.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.SharedPreferencesUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.AssignmentInfoListBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.CommentBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.CommentResult
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.QiNiuToken
import com.zalsalix.civaonlineteacher.net.RequestBody

import io.reactivex.functions.Consumer

class CommentRepository {

    companion object {
        const val CLASSINFO = "classInfo"
        const val STULIST = "stuList"
        const val GROUPLIST = "groupList"

        private lateinit var INSTANCE: CommentRepository

        /**
         * Creates the instance on the first call and returns the same one afterwards; the
         * isInitialized check avoids reading an unset lateinit field.
         */
        fun getInstance(): CommentRepository {
            if (!Companion::INSTANCE.isInitialized) {
                synchronized(this) {
                    INSTANCE = CommentRepository()
                }
            }
            return INSTANCE
        }
    }

    /**
     * Built once per repository from the App's API factory, and used by every method below.
     */
    val commentApi: CommentApi = App.getInstance().createNewApi(CommentApi::class.java)

    /**
     * Reports the outcome as a boolean: true from onSuccess, and false from onFail after
     * CommonsSubscriber's own handling has run.
     */
    fun delComment(commentId: String, consumer: Consumer<Boolean>) {
        val body = RequestBody().apply {
            this.commentId = commentId
        }
        commentApi.delComment(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<Any>() {
                    override fun onSuccess(t: Any?) {
                        consumer.accept(true)
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        consumer.accept(false)
                    }
                })
    }

    /**
     * Copies the comment fields from bean into the request. callback runs on success and in
     * onError; on success it runs before the consumer gets the returned commentId, which is null
     * if the result is null.
     */
    fun submitComment(bean: CommentBean, consumer: Consumer<String>, callback: () -> Unit) {
        val body = RequestBody().apply {
            this.commentId = bean.commentId
            this.comment = bean.comment
            this.commentResourceDTOS = bean.commentResourceDTOS
            this.grade = bean.grade
            this.myTaskId = bean.myTaskId
            this.studentExaminationId = bean.studentExaminationId
            this.times = bean.times
            // Teacher name and user id are read from two stored preference sources rather than
            // from bean, so they take whatever values are stored at call time.
            this.teacherName = App.getInstance().spUtils.getString("username")
            this.userId = SharedPreferencesUtils.init(App.getInstance().application).getString("ccuserid")
        }

        commentApi.submitComment(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<CommentResult>() {
                    override fun onSuccess(t: CommentResult?) {
                        callback()
                        consumer.accept(t?.commentId)
                    }

                    override fun onError(e: Throwable?) {
                        callback()
                        super.onError(e)
                    }
                })

    }

    /**
     * Sends an empty RequestBody. A null result or null uploadToken gives the consumer an empty
     * string, and the consumer is called only on success.
     */
    fun getQiniuToken(consumer: Consumer<String>) {
        commentApi.getUploadToken(RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<QiNiuToken>() {
                    override fun onSuccess(t: QiNiuToken?) {
                        val token = t?.uploadToken ?: ""
                        consumer.accept(token)
                    }
                })
    }

    /**
     * Unlike the other methods, this one takes the whole subscriber from the caller, so the caller
     * handles both success and failure.
     */
    fun assignmentInfoList(classPackageId: String, classTaskId: String, studentId: String, commonsSubscriber: CommonsSubscriber<AssignmentInfoListBean>) {
        val body = RequestBody().apply {
            this.classPackageId = classPackageId
            this.classTaskId = classTaskId
            this.studentId = studentId
        }
        commentApi.assignmentInfoList(body).compose(RequestUtils.handleResult()).subscribe(commonsSubscriber)
    }

}
