/*
 * Wraps the task endpoints of TaskApi: each method fills a fresh TaskRequestBody (or passes a list
 * straight through) with its arguments, sends it, and pipes the reply through
 * RequestUtils.handleResult(). assignmentInfoList hands back the composed Observable for the
 * caller to subscribe to, while the other methods subscribe at once and return the Subscription so
 * the caller can cancel it. The batch comment, delete and publish methods wrap the caller's
 * Consumer and callback in their own CommonsSubscriber. Callers reach the shared instance through
 * getInstance().
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.paramOk
import io.reactivex.functions.Consumer
import rx.Observable
import rx.Subscription

class TaskRepository {

    /**
     * Built when the repository is constructed, using the application's API factory; every request
     * method below goes through it.
     */
    val taskApi: TaskApi = App.getInstance().createNewApi(TaskApi::class.java)

    companion object {
        // Holds the shared repository after the first getInstance() call and is null until then.
        private var INSTANCE: TaskRepository? = null

        // Returns the stored instance if one is set; otherwise it creates one while holding the
        // companion's lock and stores it for later calls.
        fun getInstance(): TaskRepository =
            INSTANCE ?: synchronized(this) {
                TaskRepository().also { INSTANCE = it }
            }
    }

    /**
     * Nothing is sent until the caller subscribes to the returned Observable, unlike the other
     * methods here; the three ids go into a single request body.
     */
    fun assignmentInfoList(
        classPackageId: String,
        classTaskId: String,
        studentId: String,
    ): Observable<Any> {
        return taskApi.assignmentInfoList(
            TaskRequestBody().apply {
                this.classPackageId = classPackageId
                this.classTaskId = classTaskId
                this.studentId = studentId
            }
        )
            .compose(RequestUtils.handleResult())
    }

    /**
     * pageNum is sent as text, so 2 becomes "2", while pageSize stays a number and defaults to 10
     * per page; classId may be null and is passed as given.
     */
    fun classPackageList(finishStatus:String,classId:String?,pageNum:Int,commonsSubscriber: CommonsSubscriber<ClassPackageListRSP>,pageSize:Int = 10):Subscription {
        return taskApi.classPackageList(TaskRequestBody().apply {
            this.classId = classId
            this.finishStatus = finishStatus
            this.pageNum = pageNum.toString()
            this.pageSize = pageSize
        }).compose(RequestUtils.handleResult()).subscribe(commonsSubscriber)
    }

    fun teachClassList(commonsSubscriber: CommonsSubscriber<ClassListRSP>):Subscription {
        // Sends a TaskRequestBody with none of its own fields set.
        return taskApi.teachClassList(TaskRequestBody()).compose(RequestUtils.handleResult()).subscribe(commonsSubscriber)
    }

    fun packageAssignmentList(classPackageId:String,commonsSubscriber: CommonsSubscriber<PackageAssignmentListRSP>):Subscription {
        return taskApi.packageAssignmentList(TaskRequestBody().apply {
            classPackageId.paramOk()
            this.classPackageId = classPackageId
        }).compose(RequestUtils.handleResult()).subscribe(commonsSubscriber)
    }

    //查询作业完成情况
    fun finishedCassTaskSituation(classPackageId:String?,classTaskId:String?,commonsSubscriber: CommonsSubscriber<FinishedCassTaskSituationRSP>):Subscription {
        // classTaskId may be null and is put in the body unchanged.
        return taskApi.finishedCassTaskSituation(TaskRequestBody().apply {
            classPackageId.paramOk()
            this.classPackageId = classPackageId
            this.classTaskId = classTaskId
        }).compose(RequestUtils.handleResult()).subscribe(commonsSubscriber)
    }

    //查询任务信息
    fun taskInfo(taskId:String?,commonsSubscriber: CommonsSubscriber<TaskInfoRSP>):Subscription {
        return taskApi.taskInfo(TaskRequestBody().apply {
            taskId.paramOk()
            this.taskId = taskId
        }).compose(RequestUtils.handleResult()).subscribe(commonsSubscriber)
    }

    /**
     * Any of the three arguments may be null, and none is checked before it is copied into the
     * body.
     */
    fun urge(classPackageId:String?,classTaskId: String?,teacherName: String?,commonsSubscriber: CommonsSubscriber<Any>):Subscription {
        return taskApi.urge(TaskRequestBody().apply {
            this.classPackageId = classPackageId
            this.classTaskId = classTaskId
            this.teacherName = teacherName
        }).compose(RequestUtils.handleResult()).subscribe(commonsSubscriber)
    }

    /**
     * Sends the list itself as the body rather than a TaskRequestBody. callback runs first on both
     * success and error, so it has run before consumer receives the result or the base class
     * handles the error.
     */
    fun batchComment(taskRequestBody: List<BatchCommentREQ>, consumer: Consumer<Any>,callback:()->Unit):Subscription {
        return taskApi.batchComment(taskRequestBody).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<Any>() {
            override fun onSuccess(t: Any?) {
                callback.invoke()
                consumer.accept(t)
            }

            override fun onError(e: Throwable?) {
                callback.invoke()
                super.onError(e)
            }
        })

    }

    fun assignmentbtInfo(classPackageId:String?,commonsSubscriber: CommonsSubscriber<AssignmentbtInfoRSP>):Subscription {
        return taskApi.assignmentbtInfo(TaskRequestBody().apply {
            classPackageId.paramOk()
            this.classPackageId = classPackageId
        }).compose(RequestUtils.handleResult()).subscribe(commonsSubscriber)
    }

    /**
     * Follows the same order as batchComment: callback then consumer on success, callback then
     * base error handling on failure. The ids go into packageList.
     */
    fun deletePackageByPackageList(deleteList: List<String>, comsumer: Consumer<Any>,callback: () -> Unit): Subscription {
        return taskApi.deletePackageByPackageList(TaskRequestBody().apply {
            packageList = deleteList
        }).compose(RequestUtils.handleResult()).subscribe(object :CommonsSubscriber<Any>(){
            override fun onSuccess(t: Any?) {
                callback.invoke()
                comsumer.accept(t)
            }

            override fun onError(e: Throwable?) {
                callback.invoke()
                super.onError(e)
            }
        })
    }

    /**
     * Fills packageId rather than classPackageId, and reports the outcome in the same order as
     * batchComment.
     */
    fun publishBookingTask(packageId:String,consumer:Consumer<Any>,callback:()->Unit):Subscription {
        return taskApi.publishBookingTask(TaskRequestBody().apply {
            this.packageId = packageId
        }).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<Any>() {
            override fun onSuccess(t: Any?) {
                callback.invoke()
                consumer.accept(t)
            }

            override fun onError(e: Throwable?) {
                callback.invoke()
                super.onError(e)
            }
        })
    }
}
