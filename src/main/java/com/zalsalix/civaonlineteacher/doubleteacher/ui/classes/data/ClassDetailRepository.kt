/*
 * Fetches class detail data and deletes groups. Each fetch builds a RequestBody holding only the
 * class id, posts it through ClassDetailApi, and unwraps the Response. getStuAndGroupData combines
 * all three fetches into one Bundle keyed by the companion constants and delivers it on the main
 * thread. deleteGroups uses the app-wide api and reports a Boolean, and notifyGroupDataOnChange
 * broadcasts a GroupDataChange event.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data

import android.os.Bundle

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.GroupDataChange
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.ClassInfoBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.GroupListBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.StuListBean
import com.zalsalix.civaonlineteacher.net.RequestBody

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func3
import rx.schedulers.Schedulers

class ClassDetailRepository {
    companion object {
        /**
         * These are the Bundle keys written by getStuAndGroupData, so readers of that Bundle must
         * use the same constants.
         */
        const val GROUPLIST = "groupList"
        const val STULIST = "stuList"
        const val CLASSINFO = "classInfo"

        private var INSTANCE: ClassDetailRepository? = null
        /**
         * Creates the shared repository on the first call and returns that same instance
         * afterwards.
         */
        fun getInstance(): ClassDetailRepository {
            if (INSTANCE == null) {
                synchronized(this) {
                    INSTANCE = ClassDetailRepository()
                }
            }
            return INSTANCE!!
        }
    }

    private val classDetailApi: ClassDetailApi =
        App.getInstance().createNewApi(ClassDetailApi::class.java) as ClassDetailApi

    fun getStuListData(clsId: String): Observable<StuListBean> {
        val body = RequestBody().apply {
            classId = clsId
        }
        return classDetailApi.getClassStudentList(body).compose(RequestUtils.handleResult())
    }

    /**
     * 班级分组列表
     */
    fun getClassGroupList(clsId: String): Observable<GroupListBean> {
        val body = RequestBody().apply {
            classId = clsId
        }
        return classDetailApi.getClassGroupList(body).compose(RequestUtils.handleResult())
    }

    /**
     * 获取班级详情
     */
    fun getClassInfo(clsId: String): Observable<ClassInfoBean> {
        val body = RequestBody().apply {
            classId = clsId
        }
        return classDetailApi.getClassInfo(body).compose(RequestUtils.handleResult())
    }

    /**
     * 同时获取班级分组、学生列表、班级信息
     */
    fun getStuAndGroupData(clsId: String, commonsSubscriber: CommonsSubscriber<Bundle>) {
        // zip emits only after each of the three requests has produced a value. If any request
        // fails, the error reaches commonsSubscriber and no Bundle is built.
        val observable = Observable.zip(getClassGroupList(clsId), getStuListData(clsId), getClassInfo(clsId),
            Func3<GroupListBean, StuListBean, ClassInfoBean, Bundle> { groupListBean, stuListBean, classInfo ->
                val bundle = Bundle()
                bundle.putSerializable(GROUPLIST, groupListBean)
                bundle.putSerializable(STULIST, stuListBean)
                bundle.putSerializable(CLASSINFO, classInfo)
                bundle
            })

        // Only result delivery is moved to the main thread here, and the requests start as soon as
        // this call subscribes.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(commonsSubscriber)
    }

    fun deleteGroups(classId: String, groupIds: String, consumer: Consumer<Boolean>) {
        // A thrown error maps to false, so the consumer gets false both for a failed request and
        // for an unsuccessful response.
        App.getInstance().api.delGroupByIds(RequestBody().apply {
            this.groupIds = groupIds
            this.classId = classId
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<Response<Any>> {
                override fun call(t: Response<Any>?) {
                    // A null response leaves the consumer uncalled; otherwise the consumer
                    // receives the response's isSuccess flag.
                    t?.let {
                        consumer.accept(it.isSuccess)
                    }

                }
            }, Action1<Throwable> { consumer.accept(false) })
    }

    /**
     * 通知分组的数据发生改变
     */
    fun notifyGroupDataOnChange() {
        // Posts on the default EventBus, so only subscribers registered for GroupDataChange at
        // that moment receive it.
        EventBus.getDefault().post(GroupDataChange())
    }
}
