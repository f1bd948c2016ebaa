/*
 * Builds and sends a class work assignment: pre tasks and review tasks from chosen materials, a
 * set of students and a deadline, in one of three modes (new, reissue, forward). The start method
 * packs the intent extras. initView reads them, sets mode-specific title and visibility, and
 * computes startCalendar. loadData fetches the existing package for reissue and forward, and
 * setTransmitView copies it into the activity's fields. Chooser screens report back through
 * EventBus in onMessageEvent. The task lists, book ids, stuIds and endTime written along the way
 * are read by the submit handler, which calls either questSubmit or questTransmit.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.cclib.widget.RoundImageView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.work.ClayBean
import com.zalsalix.civaonlineteacher.bean.work.MaterialNewBean
import com.zalsalix.civaonlineteacher.bean.work.MaterialWeekBean
import com.zalsalix.civaonlineteacher.bean.work.PublishWorkShowDataBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.bean.work.WeekListBean
import com.zalsalix.civaonlineteacher.bean.work.WeekTask
import com.zalsalix.civaonlineteacher.bean.work.WorkPackageDetailBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.qiniu.Model
import com.zalsalix.civaonlineteacher.utils.qiniu.QiniuImageCrop
import com.drarovik.commonutil.commonutils.GlideUtils

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublishWorkActivity : BaseActivity() {


    companion object {
        /**
         * Every mode branch in this class compares publishType against these three values;
         * initReceive falls back to 0 when the extra is absent, so an activity started without a
         * type behaves as a new task.
         */
        val PUBLISH_ADD_TYPE = 0 //默认新建类型
        val PUBLISH_REISSUE_TYPE = 1 //补发类型
        val PUBLISH_TRANSMIT_TYPE = 2 //转发类型



        /**
         * Intent keys written by start and read back by initReceive; both sides must use the same
         * constants or the field stays at its default.
         */
        val EXTRA_ClassId = "extra_classId"
        val EXTRA_CLASSNAME = "extra_className"
        val EXTRA_PUBLISH_TYPE = "extra_publishType"
        val EXTRA_PACKAGEID = "extra_package_id"
        val EXTRA_PUBLISH_BEAN = "extra_publish_bean"


        /**
         * Single entry point for opening this screen; every argument is optional, and publishBean
         * must be serializable because it travels as an extra and is read with
         * getSerializableExtra.
         */
        fun start(context: Context, classId: String?, className: String?, publishType: Int?, packageId: String?, publishBean: PublishWorkShowDataBean?) {
            val intent = Intent(context, PublishWorkActivity::class.java)
            intent.putExtra(EXTRA_ClassId, classId)
            intent.putExtra(EXTRA_CLASSNAME, className)
            intent.putExtra(EXTRA_PUBLISH_TYPE, publishType)
            intent.putExtra(EXTRA_PACKAGEID, packageId)
            intent.putExtra(EXTRA_PUBLISH_BEAN, publishBean)
            context.startActivity(intent)
        }
    }

    /**
     * Initialised from the intent and later replaced by a student-selection event (what 19) only
     * when that event carries a non-empty classId.
     */
    var classID = ""
    /**
     * Ids of the students who will receive the task. It is rebuilt from the package detail in
     * setTransmitView or replaced by event 19, and sent as stuIdList on submit.
     */
    var stuIds: ArrayList<String>? = ArrayList<String>()
    /**
     * Selected pre tasks. This is the list actually submitted; upDataPreSelectMateria replaces it
     * with whatever list it is given, including an empty one after a delete.
     */
    private var preTaskItems: ArrayList<SelectTaskBean>? = null
    private var reviewTaskItems: ArrayList<SelectTaskBean>? = null
    /**
     * Deadline string in yyyy-MM-dd HH:mm:ss form, written only by setTimeText and sent as
     * strEndTime by both submit requests.
     */
    private var endTime = ""
    private var startTime = ""
    /**
     * Book id that is submitted and passed on to the class chooser when forwarding; it is
     * overwritten from the material bean on every panel update.
     */
    private var preBookId: String? = ""
    private var reviewBookId: String? = ""
    /**
     * Book id last confirmed through a chooser event, handed back to ChooseWorkMaterialActivity so
     * it can know the previous choice; the delete buttons reset it.
     */
    private var lastselectPreBookId: String? = ""
    private var lastselectReviewBookId: String? = ""
    var className = ""
    var publishType: Int? = 0 //0是默认类型，1是补发类型，2是转发类型
    var publishBean: PublishWorkShowDataBean? = null

    /**
     * Raw values from the time picker; month here is the picker's 1-based value, which is why
     * every Calendar.set call subtracts 1.
     */
    var mSelectYear = 0
    var mSelectMonth = 0
    var mSelectDay = 0
    var mSelectHour = 0
    var mSelectMin = 0

    /**
     * Current material per section, filled either from the package detail or from event 20/21, and
     * passed to WorkMaterialWeekActivity for browsing.
     */
    private var preMaterialBean: MaterialNewBean? = null
    private var reviewMaterialBean: MaterialNewBean? = null

    /**
     * Week selection per section; its type field is set to 0 or 1 just before it is handed to
     * WorkMaterialWeekActivity.
     */
    private var preWeekSelectBean: WeekListBean? = null
    private var reviewWeekSelectBean: WeekListBean? = null

    /**
     * Becomes true only once the empty-state row is tapped; in new and reissue modes the delete
     * icon is shown only when this is set.
     */
    private var hasSelectPreMaterial = false
    private var hasSelectReViewMaterial = false

    /**
     * Whether the loaded package had any pre weeks; in reissue mode this decides whether the
     * reselect button browses the existing weeks or opens the material chooser.
     */
    private var preIssHaveMaterial = false
    private var reViewIssHaveMaterial = false

    /**
     * Last deadline chosen; it is passed back into the picker so the wheel opens on the previous
     * choice.
     */
    var selectTime: Calendar? = null
    /**
     * Calendar for the day after today. It is passed to the time picker and used as the
     * forward-mode deadline in setTransmitView.
     */
    var startCalendar: Calendar? = null

    private var packageId: String? = ""


    /**
     * Registration here pairs with the unregister in onDestroy; onMessageEvent cannot receive
     * chooser results without it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Returns -1 while the screen's layout is supplied through getChildContentLayoutId.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_work_publish
    }

    /**
     * initReceive must run first because initDataView branches on publishType, and
     * initEndSelectTime must run before the package detail arrives, since setTransmitView
     * dereferences startCalendar with !!.
     */
    override fun initView() {
        mTitleView?.setTitle("")
        initReceive()
        initDataView()
        initEndSelectTime()
    }

    /**
     * Set by the chooser events and the time picker; onBackPressed asks for confirmation only when
     * this is true in new mode.
     */
    var dataHaveChange = false

    /**
     * Both selected-material panels start hidden so the empty choose rows show. Reissue and
     * forward then load the existing package asynchronously, while click listeners are attached
     * right away.
     */
    override fun loadData() {
        showPreHasSelectedMateria(false)
        showReviewHasSelectedMateria(false)
        when (publishType) {
            PUBLISH_ADD_TYPE -> {
                isNewAdd = true
            }
            PUBLISH_REISSUE_TYPE -> { //补发数据请求
                isNewAdd = false
                questPackageDetail()
            }
            PUBLISH_TRANSMIT_TYPE -> { //转发数据请求
                isNewAdd = false
                questPackageDetail()
            }
        }
        initClick()
    }

    /**
     * 请求补发的包的内容（已经发布布置）
     */
    private fun questPackageDetail() {
        // Loads the package identified by packageId. Loading is dismissed on success, failure or
        // error, so the spinner never stays up; on failure the form is left empty.
        showLoading()
        val body = RequestBody()
        body.classPackageId = packageId
        newApi.getPackageDetails(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<WorkPackageDetailBean>() {
                    override fun onSuccess(t: WorkPackageDetailBean?) {
                        dismissLoading()
                        setTransmitView(t)
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }

                })

    }


    /**
     * Copies a fetched package into the form state. It sets visibility and material flags,
     * rebuilds both material beans, week selections and task lists, collects the already-sent
     * students, fills the student label and deadline, and finally redraws both panels.
     */
    private fun setTransmitView(detailBean: WorkPackageDetailBean?) {
        when (publishType) {
            PUBLISH_TRANSMIT_TYPE -> {//转发时不能重选教材
                findViewById<TextView>(R.id.tv_publish_pre_reselect)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_publish_review_reselect)?.visibility = View.GONE
                // In forward mode a section with no weeks is hidden entirely rather than left as
                // an empty choose row, because materials cannot be changed there.
                if (!ListUtils.isEmpty(detailBean?.preWeekNameResultVO?.weekNameList)) {
                    findViewById<RelativeLayout>(R.id.rl_publish_choose_material_pre)?.visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_publish_choose_material_pre)?.visibility = View.GONE
                }
                if (!ListUtils.isEmpty(detailBean?.reviewWeekNameResultVO?.weekNameList)) {
                    findViewById<RelativeLayout>(R.id.rl_publish_choose_material_review)?.visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_publish_choose_material_review)?.visibility = View.GONE
                }
            }
        }

        // The flag is set whether or not the list is empty, so a later reselect in reissue mode
        // takes the browse route only for sections that really had content.
        if (!ListUtils.isEmpty(detailBean?.preWeekNameResultVO?.weekNameList)) {
            showPreHasSelectedMateria(true)
            preIssHaveMaterial = true
        } else {
            preIssHaveMaterial = false
        }

        if (!ListUtils.isEmpty(detailBean?.reviewWeekNameResultVO?.weekNameList)) {
            showReviewHasSelectedMateria(true)
            reViewIssHaveMaterial = true
        } else {
            reViewIssHaveMaterial = false
        }

        // bookId and lastBookId are both seeded with the package's book so the week browser sees
        // the same book as both current and previous.
        preBookId = detailBean?.preBookId
        preMaterialBean = MaterialNewBean()
        preMaterialBean?.bookId = detailBean?.preBookId
        preMaterialBean?.lastBookId = detailBean?.preBookId
        preMaterialBean?.bookName = detailBean?.preBookName
        preMaterialBean?.pictureURL = detailBean?.preBookPic

        reviewBookId = detailBean?.reviewBookId
        reviewMaterialBean = MaterialNewBean()
        reviewMaterialBean?.bookId = detailBean?.reviewBookId
        reviewMaterialBean?.lastBookId = detailBean?.reviewBookId
        reviewMaterialBean?.bookName = detailBean?.reviewBookName
        reviewMaterialBean?.pictureURL = detailBean?.reviewBookPic


        // Tasks are rebuilt from scratch from the server's week list; setSelectTaskBean adds only
        // tasks marked selected, so an empty package yields empty lists and the submit check will
        // reject it.
        preTaskItems = ArrayList<SelectTaskBean>()
        preWeekSelectBean = WeekListBean()
        val preWeekPreNameList = ArrayList<MaterialWeekBean>()
        detailBean?.preWeekNameResultVO?.weekNameList?.forEach {
            setSelectTaskBean(it, preWeekPreNameList, preTaskItems)
        }
        preWeekSelectBean?.weekNameList = preWeekPreNameList


        //review task
        reviewTaskItems = ArrayList<SelectTaskBean>()
        reviewWeekSelectBean = WeekListBean()
        val reviewWeekPreNameList = ArrayList<MaterialWeekBean>()
        detailBean?.reviewWeekNameResultVO?.weekNameList?.forEach {
            setSelectTaskBean(it, reviewWeekPreNameList, reviewTaskItems)
        }
        reviewWeekSelectBean?.weekNameList = reviewWeekPreNameList

        // Only students whose isSendTask is "1" are kept. For example, a class group with three
        // students of which two have "1" contributes two ids, giving a label such as className
        // (2/total).
        stuIds = ArrayList<String>()
        detailBean?.stuList?.forEach {
            it.studentList?.forEach {
                if (it.isSendTask == "1") {
                    it.id?.let { stuIds?.add(it) }
                }
            }
        }


        // Reissue of a package with isAll equal to 0 shows just the class name; every other case
        // appends the selected count over studentCount.
        if (detailBean?.isAll == 0 && publishType == PUBLISH_REISSUE_TYPE) {
            findViewById<TextView>(R.id.tv_publish_choose_student_content)?.text = className
        } else {
            findViewById<TextView>(R.id.tv_publish_choose_student_content)?.text = className + " (" + stuIds?.size + "/" + StringUtils.isStringEmpty(detailBean?.studentCount) + ")"
        }

        //设置截止时间
        if (!TextUtils.isEmpty(detailBean?.strEndTime)) {
            // Forward mode ignores the server deadline and uses startCalendar, the day after
            // today; reissue keeps the package's own strEndTime. Either way setTimeText moves the
            // time to 23:59:59.
            var endMillis = startCalendar!!.timeInMillis
            if (publishType == PUBLISH_REISSUE_TYPE) {
                endMillis = DateUtils.getLongMillis(detailBean?.strEndTime, "yyyy-MM-dd HH:mm:ss")
            }
            setTimeText(DateUtils.getIntYear(endMillis), DateUtils.getIntMonth(endMillis), DateUtils.getIntDay(endMillis), DateUtils.getHour(endMillis), DateUtils.getMin(endMillis));
        }

        // Redraws both panels and, through the update methods, stores the rebuilt task lists and
        // book ids as the values to submit.
        upDataPreSelectMateria(preMaterialBean, preTaskItems);
        upDataReviewSelectMateria(reviewMaterialBean, reviewTaskItems);
    }

    /**
     * Copies one week's metadata and keeps only its tasks with isSelect "1", adding a
     * SelectTaskBean per kept task. For example, a week with three tasks of which two are selected
     * adds two beans and a week holding those two tasks. A week with no selected task is not added
     * to weekPreNameList, though its bean is still built.
     */
    private fun setSelectTaskBean(itemEntity: MaterialWeekBean, weekPreNameList: ArrayList<MaterialWeekBean>?, selectTaskItems: ArrayList<SelectTaskBean>?) {
        val weekBean = MaterialWeekBean()
        val weekTaskList = ArrayList<WeekTask>()

        weekBean.bookId = itemEntity.bookId
        weekBean.isClue = itemEntity.isClue
        weekBean.weekName = itemEntity.weekName
        weekBean.weekIndex = itemEntity.weekIndex
        itemEntity.weekTaskList?.forEach {
            if (it.isSelect == "1") {
                val bean = SelectTaskBean()
                bean.taskId = it.taskId
                bean.weekIndex = itemEntity.weekIndex
                bean.isHaveQuestion = it.isHaveQuestion
                bean.seqNum = it.cl3
                selectTaskItems?.add(bean)
                weekTaskList.add(it)
            }
        }
        weekBean.weekTaskList = weekTaskList
        if (!ListUtils.isEmpty(weekTaskList) && weekPreNameList != null) {
            weekPreNameList.add(weekBean)
        }
    }


    /**
     * The date is set by year, month and day only, so hour and minute keep the current time. A day
     * of month beyond the month's length rolls into the next month through Calendar's lenient
     * handling.
     */
    private fun initEndSelectTime() {
        startCalendar = Calendar.getInstance()
        startCalendar?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth() + 1)
    }

    private fun initClick() {
        // The title back button goes through onBackPressed so the unsaved-changes dialog also
        // applies to it.
        mTitleView?.setLeftClick(View.OnClickListener {
            onBackPressed()
        })

        // The pre flow passes 1 and the review flow passes 2 in the fourth argument. The flag is
        // set before launching so the delete icon appears once a result comes back.
        findViewById<LinearLayout>(R.id.ll_publish_choose_type_pre_content)?.setOnClickListener {
            hasSelectPreMaterial = true
            ChooseWorkMaterialActivity.start(this@PublishWorkActivity, classID, 0, 1, preTaskItems,lastselectPreBookId,publishBean?.classAppId)
        }

        findViewById<LinearLayout>(R.id.ll_publish_choose_type_review_content)?.setOnClickListener {
            hasSelectReViewMaterial = true
            ChooseWorkMaterialActivity.start(this@PublishWorkActivity, classID, 0, 2, reviewTaskItems,lastselectReviewBookId,publishBean?.classAppId)
        }

        // Clearing goes through upDataPreSelectMateria with an empty bean and list, so
        // preTaskItems becomes empty and preBookId takes the empty bean's bookId instead of
        // keeping the old values.
        findViewById<ImageView>(R.id.img_pre_delete)?.setOnClickListener {
            showPreHasSelectedMateria(false)
            lastselectPreBookId = ""
            upDataPreSelectMateria(MaterialNewBean(), ArrayList<SelectTaskBean>())
        }


        findViewById<ImageView>(R.id.img_review_delete)?.setOnClickListener {
            showReviewHasSelectedMateria(false)
            lastselectReviewBookId = ""
            upDataReviewSelectMateria(MaterialNewBean(), ArrayList<SelectTaskBean>())
        }

        // The route depends on mode. New tasks always open the chooser, and forward does nothing;
        // in reissue a section that already had weeks opens the week browser with type 0,
        // otherwise the chooser.
        findViewById<TextView>(R.id.tv_publish_pre_reselect)?.setOnClickListener {
            when (publishType) {
                PUBLISH_ADD_TYPE -> { //新发任务进入选择教材页面
                    ChooseWorkMaterialActivity.start(this@PublishWorkActivity, classID, 0, 1, preTaskItems,lastselectPreBookId,publishBean?.classAppId)
                }
                PUBLISH_REISSUE_TYPE -> {
                    if (preIssHaveMaterial) {//补发时，有内容，进入浏览页面
                        preWeekSelectBean?.type = 0
                        WorkMaterialWeekActivity.start(this@PublishWorkActivity, preMaterialBean, 0, 1, preTaskItems, preWeekSelectBean)
                    } else { //补发时，没有内容，进入选择教材页面
                        ChooseWorkMaterialActivity.start(this@PublishWorkActivity, classID, 0, 1, preTaskItems,lastselectPreBookId,publishBean?.classAppId)
                    }
                }
                PUBLISH_TRANSMIT_TYPE -> {
                }
            }
        }

        findViewById<TextView>(R.id.tv_publish_review_reselect)?.setOnClickListener {
            when (publishType) {
                PUBLISH_ADD_TYPE -> { //新发任务进入选择教材页面
                    ChooseWorkMaterialActivity.start(this@PublishWorkActivity, classID, 0, 2, reviewTaskItems,lastselectReviewBookId,publishBean?.classAppId)
                }
                PUBLISH_REISSUE_TYPE -> {
                    if (reViewIssHaveMaterial) { //补发时，有内容，进入浏览页面
                        reviewWeekSelectBean?.type = 0
                        WorkMaterialWeekActivity.start(this@PublishWorkActivity, reviewMaterialBean, 0, 2, reviewTaskItems, reviewWeekSelectBean)
                    } else {       //补发时，没有内容，进入选择教材页面
                        ChooseWorkMaterialActivity.start(this@PublishWorkActivity, classID, 0, 2, reviewTaskItems,lastselectReviewBookId,publishBean?.classAppId)
                    }
                }
                PUBLISH_TRANSMIT_TYPE -> {
                }
            }
        }

        // Preview always opens the week browser with type 1 and the current selection, in every
        // mode.
        findViewById<TextView>(R.id.tv_publish_pre_preview)?.setOnClickListener {
            preWeekSelectBean?.type = 1
            WorkMaterialWeekActivity.start(this@PublishWorkActivity, preMaterialBean, 0, 1, preTaskItems, preWeekSelectBean)
        }

        findViewById<TextView>(R.id.tv_publish_review_preview)?.setOnClickListener {
            reviewWeekSelectBean?.type = 1
            WorkMaterialWeekActivity.start(this@PublishWorkActivity, reviewMaterialBean, 0, 2, reviewTaskItems, reviewWeekSelectBean)
        }

        // Student choice depends on mode. In reissue the target cannot be changed, forward opens
        // the class chooser with the package and both book ids, and new tasks open the student
        // chooser. Results come back as event 19.
        findViewById<RelativeLayout>(R.id.rl_publish_choose_student)?.setOnClickListener {

            when (publishType) {
                PUBLISH_ADD_TYPE -> {
                    ChooseWorkClassStudentActivity.start(this@PublishWorkActivity, classID, classID, "", className, stuIds)
                }
                PUBLISH_REISSUE_TYPE -> {
                }
                PUBLISH_TRANSMIT_TYPE -> {
                    ChooseWorkClassActivity.start(this@PublishWorkActivity, classID, packageId, stuIds,preBookId,reviewBookId)
                }
            }
        }

        // The guard is keyed on the row id, so quick repeat taps do not stack pickers. Reissue and
        // any unknown type exit before the picker, which keeps the server deadline fixed.
        findViewById<RelativeLayout>(R.id.rl_publish_end_time)?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(R.id.rl_publish_end_time)) {
                return@setOnClickListener
            }
            when (publishType) {
                PUBLISH_ADD_TYPE -> {
                }
                PUBLISH_REISSUE_TYPE -> {
                    return@setOnClickListener
                }
                PUBLISH_TRANSMIT_TYPE -> {
                }
                else -> {
                    return@setOnClickListener
                }
            }
            // setTimeText stores endTime at 23:59:59 of the picked day, after which selectTime is
            // rebuilt with the picked hour and minute. Only the date reaches the request, while
            // the exact time is remembered for reopening the picker.
            PickViewUtils.alertTimeHourWheelOption(this@PublishWorkActivity, object : PickViewUtils.HourAndSecondTimerPickerCallBack {
                override fun onTimeSelect(date: String?, year: Int, month: Int, day: Int, hour: Int, min: Int, sec: Int) {
                    mSelectYear = year
                    mSelectMonth = month
                    mSelectDay = day
                    mSelectHour = hour
                    mSelectMin = min
                    setTimeText(mSelectYear, mSelectMonth, mSelectDay, mSelectHour, mSelectMin)
                    selectTime = Calendar.getInstance()
                    selectTime?.clear()
                    selectTime?.set(mSelectYear, mSelectMonth - 1, mSelectDay, mSelectHour, mSelectMin)
                    dataHaveChange = true
                }
            }, startCalendar, 2, selectTime)
        }

        // The 3000 ms throttle keeps a second tap from sending the same request twice while the
        // first is in flight.
        findViewById<TextView>(R.id.tv_work_submit)?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(3000L)) {
                return@setOnClickListener
            }

            // At least one section must have tasks; either pre or review alone is enough.
            if (ListUtils.isEmpty(preTaskItems) && ListUtils.isEmpty(reviewTaskItems)) {
                showMsg("请选择教材")
                return@setOnClickListener
            }
            val tv_public_end_time_content = findViewById<TextView>(R.id.tv_public_end_time_content)
            if (TextUtils.isEmpty(tv_public_end_time_content.text.toString())) {
                showMsg("请选择截止时间")
                return@setOnClickListener
            }

            // The student check looks only at the label text, which setTransmitView and event 19
            // fill. The forward branch therefore also checks stuIds itself.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_publish_choose_student_content)?.text.toString())) {
                showMsg("请选择学生")
                return@setOnClickListener
            }


            when (publishType) {
                PUBLISH_ADD_TYPE -> {
                    questSubmit()
                }
                PUBLISH_REISSUE_TYPE -> {
                    questSubmit()
                }
                PUBLISH_TRANSMIT_TYPE -> {
                    if (ListUtils.isEmpty(stuIds)) {
                        showMsg("没有选择学生无法转发")
                        return@setOnClickListener
                    }
                    questTransmit()
                }
            }
        }
    }

    /**
     * Receives results from the chooser screens on the main thread. Event 19 replaces students and
     * class, 20 the pre section and 21 the review section. Every handled event marks the form as
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.what) {
            19 -> {//学生选择类型
                // The whole id list is replaced with what the chooser returned, which may be null;
                // submit then sends a null stuIdList.
                stuIds = msg.bundle.getSerializable("extra_select_student") as ArrayList<String>?
                if (msg.bundle.getString("classId") != null && !TextUtils.isEmpty(msg.bundle.getString("classId"))) {
                    classID = msg.bundle.getString("classId")
                }
                if (msg.bundle.getString("className") != null) {
                    className = msg.bundle.getString("className")
                }
                // The label shows the chooser's display name directly, and the submit validation
                // reads this same text.
                findViewById<TextView>(R.id.tv_publish_choose_student_content)?.text = msg.bundle.getString("name")
                dataHaveChange = true
            }
            20 -> {//前置选择类型
                // The material and week beans are overwritten even when the returned task list is
                // empty, but the panel and preTaskItems change only for a non-empty list with a
                // non-null material.
                val taskList = msg.bundle.getSerializable("extra_task") as ArrayList<SelectTaskBean>?
                preMaterialBean = msg.bundle.getSerializable("extra_task_material") as MaterialNewBean?
                preWeekSelectBean = msg.bundle.getSerializable("extra_task_select") as WeekListBean?

                if (!ListUtils.isEmpty(taskList)) {
                    showPreHasSelectedMateria(true)
                    if (preMaterialBean != null) {
                        lastselectPreBookId = preMaterialBean?.bookId
                        upDataPreSelectMateria(preMaterialBean, taskList)
                    }
                }
                // Marked as changed even when nothing was applied, so backing out of the chooser
                // still triggers the exit prompt in new mode.
                dataHaveChange = true
            }
            21 -> {//复习选择类型
                val taskList = msg.bundle.getSerializable("extra_task") as ArrayList<SelectTaskBean>?
                reviewMaterialBean = msg.bundle.getSerializable("extra_task_material") as MaterialNewBean?
                reviewWeekSelectBean = msg.bundle.getSerializable("extra_task_select") as WeekListBean?
                if (!ListUtils.isEmpty(taskList)) {
                    showReviewHasSelectedMateria(true)
                    if (reviewMaterialBean != null) {
                        lastselectReviewBookId = reviewMaterialBean?.bookId
                        upDataReviewSelectMateria(reviewMaterialBean, taskList)
                    }
                }
                dataHaveChange = true
            }
            else -> {
            }
        }
    }

    /**
     * Set by loadData for each mode.
     */
    private var isNewAdd: Boolean? = true

    private fun initReceive() {
        // publishType defaults to 0, the new-task type, when the extra is missing.
        classID = intent.getStringExtra(EXTRA_ClassId)
        className = intent.getStringExtra(EXTRA_CLASSNAME)
        publishType = intent.getIntExtra(EXTRA_PUBLISH_TYPE, 0)
        packageId = intent.getStringExtra(EXTRA_PACKAGEID)
        publishBean = intent.getSerializableExtra(EXTRA_PUBLISH_BEAN) as PublishWorkShowDataBean?
    }

    /**
     * Sets the mode title and icon visibility; in reissue the student and deadline icons are made
     * invisible, which matches their click handlers doing nothing in that mode.
     */
    private fun initDataView() {
        when (publishType) {
            PUBLISH_ADD_TYPE -> {
                findViewById<TextView>(R.id.tv_publish_pre_reselect)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_publish_choose_student_icon)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_publish_end_time_icon)?.visibility = View.VISIBLE
                mTitleView?.setTitle("新建任务")
            }
            PUBLISH_REISSUE_TYPE -> {
                findViewById<TextView>(R.id.tv_publish_pre_reselect)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_publish_choose_student_icon)?.visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.img_publish_end_time_icon)?.visibility = View.INVISIBLE

                mTitleView?.setTitle("补发")
            }
            PUBLISH_TRANSMIT_TYPE -> {
                findViewById<TextView>(R.id.tv_publish_pre_reselect)?.visibility = View.GONE
                findViewById<ImageView>(R.id.img_publish_choose_student_icon)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_publish_end_time_icon)?.visibility = View.VISIBLE
                mTitleView?.setTitle("转发")
            }
        }
    }


    /**
     * Toggles between the selected-material card and the empty choose row for the pre section. In
     * new and reissue modes the delete icon shows only after the user has opened the chooser from
     * the empty row; forward never shows it.
     */
    fun showPreHasSelectedMateria(isShow: Boolean) {
        if (isShow) {
            findViewById<ConstraintLayout>(R.id.cl_publish_pre_has_selected)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_publish_choose_type_pre_content)?.visibility = View.GONE
            when (publishType) {
                PUBLISH_ADD_TYPE -> {
                    if (hasSelectPreMaterial) findViewById<ImageView>(R.id.img_pre_delete)?.visibility = View.VISIBLE
                }
                PUBLISH_REISSUE_TYPE -> {
                    if (hasSelectPreMaterial) findViewById<ImageView>(R.id.img_pre_delete)?.visibility = View.VISIBLE
                }

                PUBLISH_TRANSMIT_TYPE -> {
                    findViewById<ImageView>(R.id.img_pre_delete)?.visibility = View.INVISIBLE
                }
            }
        } else {
            // Hiding the card also hides the delete icon, so a reselected card starts without it
            // until the flag logic shows it again.
            findViewById<ConstraintLayout>(R.id.cl_publish_pre_has_selected)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_publish_choose_type_pre_content)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_pre_delete)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Same toggle as the pre section, driven by hasSelectReViewMaterial and the review views.
     */
    fun showReviewHasSelectedMateria(isShow: Boolean) {
        if (isShow) {
            findViewById<ConstraintLayout>(R.id.cl_publish_review_has_selected)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_publish_choose_type_review_content)?.visibility = View.GONE


            when (publishType) {
                PUBLISH_ADD_TYPE -> {
                    if (hasSelectReViewMaterial) findViewById<ImageView>(R.id.img_review_delete)?.visibility = View.VISIBLE
                }
                PUBLISH_REISSUE_TYPE -> {
                    if (hasSelectReViewMaterial) findViewById<ImageView>(R.id.img_review_delete)?.visibility = View.VISIBLE
                }

                PUBLISH_TRANSMIT_TYPE -> {
                    findViewById<ImageView>(R.id.img_review_delete)?.visibility = View.INVISIBLE
                }
            }
        } else {
            findViewById<ConstraintLayout>(R.id.cl_publish_review_has_selected)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_publish_choose_type_review_content)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_review_delete)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Redraws the pre card and makes its arguments the current state: the cover comes from a
     * 200x270 crop of pictureURL, and the name, preBookId and preTaskItems are taken from the
     * arguments. It then builds a week summary and the two type flags. A null taskList leaves
     * preTaskItems unchanged and the summary empty.
     */
    fun upDataPreSelectMateria(materialBean: MaterialNewBean?, taskList: ArrayList<SelectTaskBean>?) {
        //更新前置加载内容
        GlideUtils.loadPlaceImage(this@PublishWorkActivity,

                materialBean?.pictureURL?.let {
                    QiniuImageCrop.Builder(it)
                            .setModel(Model.MODEL_2)
                            .setWidth(200)
                            .setHeight(270)
                            .build()
                            .get()
                } ?: "",
                findViewById<RoundImageView>(R.id.img_book_pre_selected) as AppCompatImageView, R.drawable.default_book_logo, R.drawable.default_book_logo)

        findViewById<TextView>(R.id.tv_selected_pre_book_name)?.text = materialBean?.bookName
        preBookId = materialBean?.bookId

        //更新周次
        val weekText = StringBuffer()
        // A task with isHaveQuestion "1" sets havePractice; any other value, null included, sets
        // haveAloud, so a mixed list shows both flags.
        var haveAloud = false
        var havePractice = false
        if (taskList != null) {
            preTaskItems = taskList
            // Each week label is added once in list order. Indices 1, 1, 2 give "Week1、" and then
            // "Week1、Week2", because the duplicate is skipped and the last item gets no separator.
            for (i in 0..(taskList.size - 1)) {


                val isHaveQuestion = taskList[i].isHaveQuestion
                if (isHaveQuestion != null && isHaveQuestion == "1") {
                    havePractice = true
                } else {
                    haveAloud = true
                }


                // When the last item's week was already added, nothing is appended and the text
                // still ends with the separator; the trim below removes it. For example, 1, 2, 1
                // gives "Week1、Week2、", shown as "Week1、Week2".
                if (i == taskList.size - 1) {
                    if (!(weekText.toString().contains("Week" + taskList[i].weekIndex))) {
                        weekText.append("Week" + taskList[i].weekIndex)
                    }
                } else {

                    if (!(weekText.toString().contains("Week" + taskList[i].weekIndex))) {
                        weekText.append("Week" + taskList[i].weekIndex + "、")
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tv_selected_pre_book_week)?.text = weekText.toString()

        if (weekText.toString().trim().endsWith("、")) {
            findViewById<TextView>(R.id.tv_selected_pre_book_week)?.text = weekText.toString().trim().removeRange(weekText.toString().trim().length - 1, weekText.toString().trim().length)
        }


        // Both flags are recomputed on every call, so clearing the section with an empty list
        // hides both of them.
        if (haveAloud) {
            findViewById<TextView>(R.id.tv_flag_pre_read)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_flag_pre_read)?.visibility = View.GONE
        }

        if (havePractice) {
            findViewById<TextView>(R.id.tv_flag_pre_practice)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_flag_pre_practice)?.visibility = View.GONE
        }
    }

    /**
     * Review copy of the pre update method: it sets reviewBookId and reviewTaskItems and builds
     * the week summary and read/practice flags the same way.
     */
    fun upDataReviewSelectMateria(materialBean: MaterialNewBean?, taskList: ArrayList<SelectTaskBean>?) {
        //更新review加载内容
        GlideUtils.loadPlaceImage(this@PublishWorkActivity,

                materialBean?.pictureURL?.let {
                    QiniuImageCrop.Builder(it)
                            .setModel(Model.MODEL_2)
                            .setWidth(200)
                            .setHeight(270)
                            .build()
                            .get()
                } ?: "",
                findViewById<RoundImageView>(R.id.img_book_review_selected) as AppCompatImageView, R.drawable.default_book_logo, R.drawable.default_book_logo)


        findViewById<TextView>(R.id.tv_selected_review_book_name)?.text = materialBean?.bookName
        reviewBookId = materialBean?.bookId
        //更新周次
        val weekText = StringBuffer()
        var haveAloud = false
        var havePractice = false

        if (taskList != null) {
            reviewTaskItems = taskList
            for (i in 0..(taskList.size - 1)) {
                val isHaveQuestion = taskList[i].isHaveQuestion
                if (isHaveQuestion != null && isHaveQuestion == "1") {
                    havePractice = true
                } else {
                    haveAloud = true
                }

                if (i == taskList.size - 1) {
                    if (!(weekText.toString().contains("Week" + taskList[i].weekIndex))) {
                        weekText.append("Week" + taskList[i].weekIndex)
                    }
                } else {
                    if (!(weekText.toString().contains("Week" + taskList[i].weekIndex))) {
                        weekText.append("Week" + taskList[i].weekIndex + "、")
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tv_selected_review_book_week)?.text = weekText.toString()

        if (weekText.toString().trim().endsWith("、")) {
            findViewById<TextView>(R.id.tv_selected_review_book_week)?.text = weekText.toString().trim().removeRange(weekText.toString().trim().length - 1, weekText.toString().trim().length)
        }

        if (haveAloud) {
            findViewById<TextView>(R.id.tv_flag_review_read)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_flag_review_read)?.visibility = View.GONE
        }

        if (havePractice) {
            findViewById<TextView>(R.id.tv_flag_review_practice)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_flag_review_practice)?.visibility = View.GONE
        }
    }

    /**
     * Only the date parts are used; hour and minute are ignored and the time is fixed to 23:59:59.
     * Month is 1-based input turned into Calendar's 0-based value, and the label shows only
     * yyyy-MM-dd.
     */
    fun setTimeText(selectYear: Int, selectMonth: Int, selectDay: Int, selectHour: Int, selectMin: Int) {
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        // clear() before set drops the milliseconds and other fields left from getInstance, so
        // endTime is exact to the second.
        selectTime?.set(selectYear, selectMonth - 1, selectDay, 23, 59, 59)
        endTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH:mm:ss")
        val time = DateUtils.date2Str(selectTime, "yyyy-MM-dd")
        findViewById<TextView>(R.id.tv_public_end_time_content).text = time
    }

    /**
     * Sends both task lists, their book ids, the students and the deadline for new and reissue
     * submissions. classTaskType is sent as the string "0", and the review book id goes in the
     * rewViewBookId field.
     */
    private fun questSubmit() {
        showLoading()
        val body = RequestBody()
        body.classId = classID
        body.stuIdList = stuIds
        body.preTaskItems = preTaskItems
        body.reviewTaskItems = reviewTaskItems
        body.classTaskType = 0.toString()
        body.classPackageId = packageId
        body.preBookId = preBookId
        body.rewViewBookId = reviewBookId

        body.strEndTime = endTime


        newApi.addPracticeClassTask(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ClayBean>() {
                    override fun onSuccess(t: ClayBean?) {
                        dismissLoading()
                        showMsg("成功")
                        // A reissue also closes SelectTaskListActivity so the flow returns past
                        // it. The forward branch does nothing because forwarding is sent through
                        // questTransmit instead.
                        when (publishType) {
                            PUBLISH_ADD_TYPE -> {
                                finish()
                            }
                            PUBLISH_REISSUE_TYPE -> {
                                mApp.finishActivity(SelectTaskListActivity::class.java)
                                finish()
                            }
                            PUBLISH_TRANSMIT_TYPE -> {
                            }
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }


    /**
     * Forwards the existing package to the chosen class and students with the current deadline;
     * task lists are not sent, since the package already defines them.
     */
    private fun questTransmit() {
        showLoading()
        val body = RequestBody()
        body.setClassId(classID)
        body.classPackageId = packageId
        body.setStrEndTime(endTime)
        body.setStuIdList(stuIds)
        newApi.forwardPracticeClassPackage(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<Any>() {
                    override fun onSuccess(t: Any?) {
                        dismissLoading()
                        // The dialog text counts stuIds, which the submit handler has already
                        // checked is non-empty.
                        MateriaDialogUtils.showTitleDialog(this@PublishWorkActivity, "提示", "任务已成功发送给 ${className}" + " 的${stuIds?.size}名学生，是否前往?", object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                val bundle = Bundle()
                                bundle.putString("classId", classID)
                                // A what 22 event carrying classId is posted before the job
                                // manager screens are closed and reopened with the same class,
                                // then this activity finishes.
                                EventBus.getDefault().post(MessageEvent(22,bundle))
                                mApp.finishActivity(JobNewManagerActivity::class.java)
                                mApp.finishActivity(SelectTaskListActivity::class.java)
                                JobNewManagerActivity.start(this@PublishWorkActivity, "", classID, className, publishBean?.schoolName, publishBean?.logo,publishBean?.classAppId)
                                finish()
                                dialog.dismiss()
                            }
                        })
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }

    /**
     * Only new tasks with changes ask for confirmation; reissue and forward always close
     * immediately.
     */
    override fun onBackPressed() {
        if (dataHaveChange && publishType == PUBLISH_ADD_TYPE) {
            MateriaDialogUtils.showDialog(this@PublishWorkActivity, "有内容尚未提交,是否退出?", object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    /**
     * Unregisters before super.onDestroy so no event is delivered to a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
