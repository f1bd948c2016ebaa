/*
 * Backs the prepare-lesson screen: it loads one month of preparing-course data for a class, turns
 * the days into calendar dots and, on validated loads, fills the list with the selected day's
 * courses. setNewTimeTable builds the month request, and one subscriber turns the result into
 * dotsData/dotsNotify and prepareLessonList, which is kept in step with prepareLessonAdapter.
 * Validated loads first go through ValidateCheck, whose callbacks set isTimeOver. getClassList_2
 * fills the class picker titles and the matching beans. Click commands only flip Boolean LiveData
 * so the view can react.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ChooseClassDetailBean
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleChooseClassBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTableDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTablePrepareDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTableReceiveBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.PrepareDoubleTableAdapter
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ValidateCheck
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 预备课
 */
class PrepareLessonMainViewControl(application: Application) : BaseViewControl(application) {

    /**
     * Item view controls for the selected day; every write here is followed by handing the same
     * list to prepareLessonAdapter.
     */
    val prepareLessonList = MutableLiveData<List<PrepareLessonItemViewControl>>()
    val prepareLessonItemBinding = ItemBinding.of<PrepareLessonItemViewControl>(BR.itemViewModel, R.layout.item_prepare_main)

    /**
     * prepareLessonList has no value yet at construction, so the adapter starts on an empty
     * ArrayList and later receives lists only through mNotify.
     */
    val prepareLessonAdapter = PrepareDoubleTableAdapter(prepareLessonList.value ?: ArrayList(), this)

    /**
     * Set by the validation callbacks in setNewTimeTable: false when verification passes, true
     * when it fails.
     */
    val isTimeOver = SingleLiveEvent<Boolean>()

    //有课的日期数据
    val dotsData = MutableLiveData<ArrayList<String>>()
    //有课的日期数据刷新
    val dotsNotify = MutableLiveData<Boolean>()


    /**
     * Toggled by midClick; observers react to each change rather than to a particular value.
     */
    val showClassPop = MutableLiveData<Boolean>()

    val classList = MutableLiveData<ArrayList<String>>()

    val classDetailList = MutableLiveData<ArrayList<ChooseClassDetailBean>>()

    val classTitleDetailList = MutableLiveData<ArrayList<ChooseClassDetailBean>>()

    /**
     * Toggled by addClick. It starts null, so the first click makes it true.
     */
    val addClickOb = MutableLiveData<Boolean>()
    val mContext = MutableLiveData<Activity>()

    /**
     * Cleared once a validated load starts; nothing in this class reads it.
     */
    var isFirst: Boolean? = true

    val backClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    val midClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // null != true is true, so the first tap opens the pop and each later tap inverts it.
            showClassPop.value = showClassPop.value != true
        }
    })

    val addClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            addClickOb.value = addClickOb.value != true
        }
    })


    //设置新的课程表
    fun setNewTimeTable(date: CalendarDate, classId: String?, isValidateCheck: Boolean) {

        // The request is only built here and is subscribed later, directly or through
        // ValidateCheck, depending on isValidateCheck.
        val body = RequestBody()
        body.classId = classId
        val fomat: String
        // Pads the month to two digits, so month 3 gives "-03" and month 12 stays "-12", matching
        // a yyyy-MM month string.
        if (date.month < 10) {
            fomat = "${date.year}-0${date.month}"
        } else {
            fomat = "${date.year}-${date.month}"
        }
        body.month = fomat
        val prepareObservable = App.getInstance().getNewApi()
                .findPreparecourseListSec(body)
                .compose(RequestUtils.handleResult())
        val prepareSubscriber = object : CommonsSubscriber<DoubleTableReceiveBean>() {
            override fun onSuccess(classSchedule: DoubleTableReceiveBean?) {
                // Loading is dismissed on every outcome: success here, plus onFail and onError
                // below.
                dismissLoading()
                //////////////打小圆点
                if (classSchedule != null && !ListUtils.isEmpty(classSchedule.preparingDataVOList)) {
                    val dots = ArrayList<String>()
                    classSchedule.preparingDataVOList?.forEach {
                        // preparingDay is asserted non-null and read as yyyyMMdd, then reformatted
                        // with dashes, so "…0305" becomes "…-03-05" for the calendar dots.
                        val calendar = DateUtils.str2Calendar(it.preparingDay!!, "yyyyMMdd")
                        val time = DateUtils.date2Str(calendar, "yyyy-MM-dd")
                        dots.add(time)
                    }
                    dotsData.value = dots
                    // Flipping the flag makes observers redraw dots even when dotsData holds the
                    // same days as before.
                    dotsNotify.value = dotsNotify.value != true

                    //////////////详情页
                    if (isValidateCheck) {


                        // Converts the picked date from yyyy-MM-dd to yyyyMMdd so it can be
                        // compared directly with preparingDay.
                        val today: String = DateUtils.date2Str(DateUtils.str2Calendar(date.dateString, "yyyy-MM-dd"), "yyyyMMdd")

                        //查找所选日期且有课程的位置
                        var listPosition = -1
                        // Picks the first entry whose day equals the picked date and has courses.
                        // Matching days with empty course lists are skipped, and -1 means nothing
                        // was found.
                        for (position in classSchedule.preparingDataVOList?.indices!!) {
                            if (classSchedule.preparingDataVOList?.get(position)?.preparingDay.equals(today)) {
                                val courseList = classSchedule.preparingDataVOList?.get(position)?.preparingCourses
                                if (!ListUtils.isEmpty(courseList)) {
                                    listPosition = position
                                    break
                                }
                            }
                        }
                        if (listPosition != -1) {
                            val list = classSchedule.preparingDataVOList?.get(listPosition)?.preparingCourses!!
                            val tempList = ArrayList<PrepareLessonItemViewControl>()
                            for (detailBean: DoubleTablePrepareDetailBean in list) {
                                tempList.add(PrepareLessonItemViewControl(this@PrepareLessonMainViewControl, detailBean))
                            }
                            // The LiveData and the adapter hold separate lists, so the adapter is
                            // given the new list explicitly and then told to redraw.
                            prepareLessonList.value = tempList
                            prepareLessonAdapter.mNotify(prepareLessonList.value!!)
                            prepareLessonAdapter.notifyDataSetChanged()
                        } else {
                            //没课
                            prepareLessonList.value = ArrayList()
                            prepareLessonAdapter.mNotify(prepareLessonList.value!!)
                            prepareLessonAdapter.notifyDataSetChanged()
                        }

                    }

                } else {
                    //没课
                    if (isValidateCheck) {
                        // An empty or null response clears both the list and the dots, but only on
                        // validated calls. Otherwise the dots from the previous load stay.
                        prepareLessonList.value = ArrayList()
                        prepareLessonAdapter.mNotify(prepareLessonList.value!!)
                        prepareLessonAdapter.notifyDataSetChanged()


                        //清除小红点逻辑
                        val dots = ArrayList<String>()
                        dotsData.value = dots
                        dotsNotify.value = dotsNotify.value != true
                    }
                }

            }

            override fun onFail(errorCode: String?, message: String?) {
                // Failures only dismiss loading; the list and dots keep their last values.
                super.onFail(errorCode, message)
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }
        }

        //数据校验，
        if (isValidateCheck) {
            // The request is handed to ValidateCheck together with the subscriber and callbacks.
            isFirst = false
            ValidateCheck.checkValidate(prepareObservable, prepareSubscriber, object : ValidateCheck.ValidateCheckCallBack {
                override fun verificationOK(validateTimeBean: ValidateTimeBean) {
                    // This callback does not subscribe to prepareObservable itself.
                    isTimeOver.value = false
                    dismissLoading()
                }

                override fun verificationFail(validateTimeBean: ValidateTimeBean) {
                    // When verification fails, the data is still loaded and isTimeOver is raised
                    // so the screen can show the expired state.
                    prepareObservable.subscribe(prepareSubscriber)
                    isTimeOver.value = true
                    dismissLoading()
                }

            })
        } else {
            // Unvalidated calls go straight to the request without any time check.
            prepareObservable.subscribe(prepareSubscriber)
        }
    }


    /**
     * Loads the class picker data. The titles and beans are built in the same order, so a title
     * index selects its bean.
     */
    fun getClassList_2() {
        App.getInstance().getNewApi()
                .doubleClass(RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<DoubleChooseClassBean>() {
                    override fun onSuccess(classData: DoubleChooseClassBean?) {
                        // Raw server list without the placeholder, so its indices are one lower
                        // than those of classList and classTitleDetailList.
                        classDetailList.value = classData?.classList

                        val list = ArrayList<String>()
                        val beans = ArrayList<ChooseClassDetailBean>()
                        // Index 0 is a placeholder entry with an empty classId, followed by the
                        // server classes. list and beans keep the same order so a title index maps
                        // to its bean.
                        val chooseClassDetailBean = ChooseClassDetailBean()

                        chooseClassDetailBean.className = "课程表"
                        chooseClassDetailBean.classId = ""


                        list.add("课程表")
                        beans.add(chooseClassDetailBean)

                        (classData?.classList)!!.forEach {
                            // className is asserted non-null for every class returned.
                            list.add(it.className!!)
                            beans.add(it)
                        }

                        // Both lists are published only after they are complete, so observers
                        // never see titles without matching beans.
                        classList.value = list
                        classTitleDetailList.value = beans
                    }

                    // Nothing beyond the base handling happens on failure; the class lists keep
                    // their previous values.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }


}
