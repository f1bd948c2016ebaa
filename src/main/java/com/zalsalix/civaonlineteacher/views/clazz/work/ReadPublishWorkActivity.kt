/*
 * Screen that builds a reading assignment for a class and sends it in one of three modes set by
 * the publishType extra: PUBLISH_ADD_TYPE, PUBLISH_REISSUE_TYPE or PUBLISH_TRANSMIT_TYPE. The
 * companion start() packs class id, class name, mode, package id and a PublishWorkShowDataBean
 * into the Intent; initView reads them back and sets the title and icons, then loadData resets
 * both material cards and wires the click handlers. Picking a pre material, a review material or
 * students opens other activities, and the selections arrive as EventBus MessageEvents in
 * onMessageEvent, which fills the task lists, book ids and cards. Submit checks the selections and
 * then calls questSubmit or questTransmit, which send a RequestBody through newApi. dataHaveChange
 * is set by student, material and end-time picks, and onBackPressed reads it to decide whether
 * leaving in add mode asks for confirmation.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.work.ChooseReadTaskBean
import com.zalsalix.civaonlineteacher.bean.work.ClayBean
import com.zalsalix.civaonlineteacher.bean.work.PublishWorkShowDataBean
import com.zalsalix.civaonlineteacher.bean.work.ReadDetailBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.bean.work.WeekListBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.qiniu.Model
import com.zalsalix.civaonlineteacher.utils.qiniu.QiniuImageCrop
import com.drarovik.commonutil.commonutils.GlideUtils
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_work_publish.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReadPublishWorkActivity : BaseActivity() {

    /**
     * Shown to the student chooser and in the forward success dialog; event 19 may replace it.
     */
    var className: String = ""
    /**
     * Read from the intent and replaced by event 19 only when that event carries a non-empty
     * classId; sent in both requests and in every chooser launch.
     */
    var classID = ""
    /**
     * Set true after a student, material or end-time pick; deleting a material does not set it.
     * onBackPressed reads it.
     */
    var dataHaveChange = false
    /**
     * In PUBLISH_REISSUE_TYPE, decides whether review reselect opens the week screen with
     * reviewMaterialBean or the material chooser.
     */
    private var reViewIssHaveMaterial: Boolean = false
    /**
     * Set when the pre choose area is tapped; in add and reissue modes the pre delete icon is only
     * made visible once this is true.
     */
    private var hasSelectPreMaterial: Boolean = false
    /**
     * Review counterpart of hasSelectPreMaterial, gating the review delete icon.
     */
    private var hasSelectReViewMaterial: Boolean = false
    /**
     * In PUBLISH_REISSUE_TYPE, decides whether pre reselect opens the week screen with
     * preMaterialBean or the material chooser.
     */
    private var preIssHaveMaterial: Boolean = false
    /**
     * Nullable because event 19 assigns the bundle value as it comes; forwarding refuses to send
     * while this list is empty.
     */
    private var stuIds: ArrayList<String>? = ArrayList()
    /**
     * ebookId of the last pre material taken from event 23, handed back to the chooser on later
     * picks; the delete button clears it.
     */
    private var lastselectPreBookId: String? = ""
    private var lastselectReviewBookId: String? = ""
    /**
     * Rebuilt from event 23, passed to the choosers and sent as the pre task items; submit needs
     * this list or reviewTaskItems to be non-empty.
     */
    private var preTaskItems = ArrayList<SelectTaskBean>()
    private var reviewTaskItems = ArrayList<SelectTaskBean>()
    /**
     * Full pre material from event 23; its ebookName goes into questSubmit and it is handed to the
     * week screen.
     */
    private var preMaterialBean: ReadDetailBean? = null
    private var reviewMaterialBean: ReadDetailBean? = null
    /**
     * Written by setTimeText as yyyy-MM-dd HH:mm:ss and sent in both requests.
     */
    private var endTime: String = ""
    private var startTime: String = ""
    /**
     * Set by upDataPreSelectMateria from whatever material the card shows; sent in questSubmit and
     * passed to ChooseWorkClassActivity.
     */
    private var preBookId: String? = ""
    private var reviewBookId: String? = ""
    /**
     * Handed to the week screen; its type is reset to 0 before a reissue reselect.
     */
    private var preWeekSelectBean: WeekListBean? = null
    private var reviewWeekSelectBean: WeekListBean? = null
    /**
     * Passed to the end-time picker as its current selection; null until the first pick.
     */
    var selectTime: Calendar? = null
    /**
     * Compared with the companion constants; the default 0 equals PUBLISH_ADD_TYPE.
     */
    var publishType: Int? = 0
    /**
     * Sent as classPackageId in both requests and passed to ChooseWorkClassActivity.
     */
    private var packageId: String? = ""
    private var isNewAdd: Boolean? = true
    /**
     * Supplies classAppId to the choosers, and schoolName, logo and classAppId to
     * JobNewManagerActivity after a forward.
     */
    var publishBean: PublishWorkShowDataBean? = null
    var mSelectYear = 0
    var mSelectMonth = 0
    var mSelectDay = 0
    var mSelectHour = 0
    var mSelectMin = 0
    /**
     * Set by initEndSelectTime and passed to the end-time picker.
     */
    var startCalendar: Calendar? = null


    /**
     * Registering here lets onMessageEvent receive selection results while the screen lives;
     * onDestroy undoes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_work_publish
    }

    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * initReceive must run first, because initDataView branches on the publishType it reads from
     * the intent.
     */
    override fun initView() {
        mTitleView?.run {
            setTitle("")
        }

        initReceive()
        initDataView()
        initEndSelectTime()
    }

    /**
     * Both material cards start in the unselected state before the click handlers are bound.
     */
    override fun loadData() {
        showPreHasSelectedMateria(false)
        showReviewHasSelectedMateria(false)
        if (publishType == PUBLISH_ADD_TYPE) {
            isNewAdd = true
        }
        initClick()
    }

    /**
     * Calendar is lenient by default, so adding one to the last day of a month rolls the date into
     * the next month instead of failing.
     */
    private fun initEndSelectTime() {
        startCalendar = Calendar.getInstance().apply {
            set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth() + 1)
        }
    }

    /**
     * Binds every listener; most branch on publishType, so this relies on initReceive having run
     * during initView.
     */
    private fun initClick() {
        mTitleView?.run {
            // The title back button goes through onBackPressed, so it gets the same
            // unsaved-changes check as the system back key.
            setLeftClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
        }

        // Passes the current pre tasks and the last pre book id to the chooser; the pre section
        // passes 1 where the review section passes 2.
        ll_publish_choose_type_pre_content?.setOnClickListener {
            hasSelectPreMaterial = true
            ChooseReadWorkMaterialActivity.start(
                this@ReadPublishWorkActivity,
                classID,
                0,
                1,
                preTaskItems,
                lastselectPreBookId,
                publishBean?.classAppId
            )
        }
        ll_publish_choose_type_review_content?.setOnClickListener {
            hasSelectReViewMaterial = true
            ChooseReadWorkMaterialActivity.start(
                this@ReadPublishWorkActivity,
                classID,
                0,
                2,
                reviewTaskItems,
                lastselectReviewBookId,
                publishBean?.classAppId
            )
        }

        // Empties the pre selection and refreshes the card from an empty bean and list, which also
        // resets preBookId from that bean; dataHaveChange is left as it was.
        img_pre_delete?.setOnClickListener {
            showPreHasSelectedMateria(false)
            lastselectPreBookId = ""
            preTaskItems.clear()
            preMaterialBean = null
            upDataPreSelectMateria(ReadDetailBean(), ArrayList())
        }
        // Review counterpart of the pre delete handler, resetting reviewBookId through
        // upDataReviewSelectMateria.
        img_review_delete?.setOnClickListener {
            showReviewHasSelectedMateria(false)
            lastselectReviewBookId = ""
            reviewTaskItems.clear()
            reviewMaterialBean = null
            upDataReviewSelectMateria(ReadDetailBean(), ArrayList())
        }
        // In add mode the chooser opens with an empty task list. In reissue mode the week screen
        // or the chooser opens, depending on preIssHaveMaterial. initDataView hides this button in
        // forward mode.
        tv_publish_pre_reselect?.setOnClickListener {

            if (publishType == PUBLISH_ADD_TYPE) {
                ChooseReadWorkMaterialActivity.start(
                    this@ReadPublishWorkActivity,
                    classID,
                    0,
                    1,
                    ArrayList<SelectTaskBean>(),
                    lastselectPreBookId,
                    publishBean?.classAppId
                )
            } else if (publishType == PUBLISH_REISSUE_TYPE) {
                if (preIssHaveMaterial) {
                    // The week selection's type is set to 0 before it is passed to the week
                    // screen.
                    preWeekSelectBean?.run {
                        type = 0
                    }
                    ReadWorkMaterialWeekActivity.start(
                        this@ReadPublishWorkActivity,
                        preMaterialBean,
                        0,
                        1,
                        preTaskItems,
                        preWeekSelectBean
                    )
                } else {
                    ChooseReadWorkMaterialActivity.start(
                        this@ReadPublishWorkActivity,
                        classID,
                        0,
                        1,
                        preTaskItems,
                        lastselectPreBookId,
                        publishBean?.classAppId
                    )
                }
            }


        }
        // Same branching as pre reselect, using the review fields, reViewIssHaveMaterial and the
        // review slot value 2.
        tv_publish_review_reselect?.setOnClickListener {
            if (publishType == PUBLISH_ADD_TYPE) {
                ChooseReadWorkMaterialActivity.start(
                    this@ReadPublishWorkActivity,
                    classID,
                    0,
                    2,
                    ArrayList<SelectTaskBean>(),
                    lastselectReviewBookId,
                    publishBean?.classAppId
                )

            } else if (publishType == PUBLISH_REISSUE_TYPE) {
                if (reViewIssHaveMaterial) {
                    reviewWeekSelectBean?.run {
                        type = 0
                    }
                    ReadWorkMaterialWeekActivity.start(
                        this@ReadPublishWorkActivity,
                        reviewMaterialBean,
                        0,
                        2,
                        reviewTaskItems,
                        reviewWeekSelectBean
                    )
                } else {
                    ChooseReadWorkMaterialActivity.start(
                        this@ReadPublishWorkActivity,
                        classID,
                        0,
                        2,
                        reviewTaskItems,
                        lastselectReviewBookId,
                        publishBean?.classAppId
                    )
                }
            }
        }

        // The pre preview is hidden, but its handler still opens the week screen with the current
        // pre material and tasks.
        tv_publish_pre_preview?.visibility = View.INVISIBLE
        tv_publish_pre_preview?.setOnClickListener {
            ReadWorkMaterialWeekActivity.start(
                this@ReadPublishWorkActivity,
                preMaterialBean,
                0,
                1,
                preTaskItems,
                preWeekSelectBean
            )
        }
        tv_publish_review_preview?.visibility = View.INVISIBLE
        // the review preview button is hidden and has no action
        tv_publish_review_preview?.setOnClickListener {
        }

        // In add mode the class student chooser gets classID twice plus the current stuIds. In
        // forward mode the class chooser also gets the package and both book ids.
        rl_publish_choose_student?.setOnClickListener {
            if (publishType == PUBLISH_ADD_TYPE) {
                ChooseWorkClassStudentActivity.start(this@ReadPublishWorkActivity, classID, classID, "", className, stuIds)
            } else if (publishType == PUBLISH_REISSUE_TYPE) {
            } else if (publishType == PUBLISH_TRANSMIT_TYPE) {
                ChooseWorkClassActivity.start(this@ReadPublishWorkActivity, classID, packageId,stuIds,preBookId,reviewBookId)
            }
        }
        // The end time can only be picked in add and forward modes; initDataView also hides the
        // end-time icon in reissue mode.
        rl_publish_end_time?.setOnClickListener {
            // Drops a rapid repeat tap so that only one picker opens.
            if (ClickUtils.isFastDoubleClick(R.id.rl_publish_end_time)) {
                return@setOnClickListener
            }

            if (publishType == PUBLISH_ADD_TYPE || publishType == PUBLISH_TRANSMIT_TYPE) {
                // The picker receives startCalendar, the literal 2 and the previous selectTime.
                PickViewUtils.alertTimeHourWheelOption(this@ReadPublishWorkActivity, object : PickViewUtils.HourAndSecondTimerPickerCallBack {
                    override fun onTimeSelect(
                        dateStr: String?, selectYear: Int,
                        selectMonth: Int,
                        selectDay: Int,
                        selectHour: Int,
                        selectMin: Int,
                        selectSecond: Int
                    ) {

                        mSelectYear = selectYear
                        mSelectMonth = selectMonth
                        mSelectDay = selectDay
                        mSelectHour = selectHour
                        mSelectMin = selectMin
                        // setTimeText fixes endTime to the end of the chosen day. selectTime is
                        // then rebuilt here with the picked hour and minute, replacing the value
                        // setTimeText stored, so the picker reopens at the exact pick. Calendar
                        // months are zero-based, so a picked month of 3 is stored as index 2.
                        setTimeText(selectYear, selectMonth, selectDay, selectHour, selectMin)
                        selectTime = Calendar.getInstance()
                        selectTime?.clear()
                        selectTime?.set(selectYear, selectMonth - 1, selectDay, selectHour, selectMin)

                        dataHaveChange = true
                    }
                }, startCalendar, 2, selectTime)

            }
        }
        // Checks run in order (material, then end time, then students) and stop at the first
        // failure with a prompt.
        tv_work_submit?.setOnClickListener {
            // Ignores a repeat tap that ClickUtils flags for the 3000L argument, so a quick double
            // tap does not send a second request.
            if (ClickUtils.isFastDoubleClick(3000L)) {
                return@setOnClickListener
            }

            if (ListUtils.isEmpty(preTaskItems) && ListUtils.isEmpty(reviewTaskItems)) {
                showMsg("请选择教材")
                return@setOnClickListener
            }
            // Checks the displayed end-time text rather than the endTime field; both are written
            // together by setTimeText.
            if (TextUtils.isEmpty(tv_public_end_time_content.text.toString())) {
                showMsg("请选择截止时间")
                return@setOnClickListener
            }
            // Student presence is judged by the displayed name text set in event 19.
            if (TextUtils.isEmpty(tv_publish_choose_student_content?.text.toString())) {
                showMsg("请选择学生")
                return@setOnClickListener
            }
            if (publishType == PUBLISH_ADD_TYPE) {
                questSubmit()
            } else if (publishType == PUBLISH_REISSUE_TYPE) {
                questSubmit()
            } else if (publishType == PUBLISH_TRANSMIT_TYPE) {
                // Forwarding also needs actual student ids, not just a displayed name.
                if (ListUtils.isEmpty(stuIds)) {
                    showMsg("没有选择学生无法转发")
                    return@setOnClickListener
                }
                questTransmit()
            }
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.what) {
            19 -> {
                // Event 19 replaces stuIds as a whole with the bundle's list, which may be null.
                stuIds = msg.bundle.getSerializable("extra_select_student") as ArrayList<String>?

                msg.bundle.getString("classId")?.run {
                    if (!TextUtils.isEmpty(this))
                        classID = this
                }
                msg.bundle.getString("className")?.run {
                    className = this
                }

                tv_publish_choose_student_content?.run {
                    text = msg.bundle.getString("name")
                }

                dataHaveChange = true
            }
            // Event 23 carries the chosen pre units and material. Clearing preTaskItems first
            // makes a new pick replace the old one instead of adding to it.
            23 -> {

                val taskItems: ArrayList<ChooseReadTaskBean>? =
                    msg.bundle.getSerializable("extra_task") as ArrayList<ChooseReadTaskBean>?
                preMaterialBean = msg.bundle.getSerializable("extra_task_material") as ReadDetailBean?
                preTaskItems.clear()
                // Each chosen unit's eunitName and eunitId fill both the task and unit fields of
                // the SelectTaskBean.
                taskItems?.forEach {
                    val weekTask = SelectTaskBean()
                    weekTask.taskName = it.eunitName
                    weekTask.taskId = it.eunitId
                    weekTask.seqNum = it.seqNum
                    weekTask.unitName = it.eunitName
                    weekTask.unitId = it.eunitId
                    preTaskItems.add(weekTask)
                }
                // The card switches to the selected state only for a non-empty list, although
                // preMaterialBean has already been replaced above.
                if (!ListUtils.isEmpty(taskItems)) {
                    showPreHasSelectedMateria(true)
                    preMaterialBean?.run {
                        lastselectPreBookId = preMaterialBean?.ebookId
                        upDataPreSelectMateria(preMaterialBean, taskItems)
                    }
                }
                dataHaveChange = true
            }
            // Event 24 mirrors event 23 for the review slot.
            24 -> {

                val taskItems: ArrayList<ChooseReadTaskBean>? =
                    msg.bundle.getSerializable("extra_task") as ArrayList<ChooseReadTaskBean>?
                reviewMaterialBean = msg.bundle.getSerializable("extra_task_material") as ReadDetailBean?
                reviewTaskItems.clear()
                taskItems?.forEach {
                    val weekTask = SelectTaskBean()
                    weekTask.taskName = it.eunitName
                    weekTask.taskId = it.eunitId
                    weekTask.seqNum = it.seqNum
                    weekTask.unitName = it.eunitName
                    weekTask.unitId = it.eunitId
                    reviewTaskItems.add(weekTask)
                }
                if (!ListUtils.isEmpty(taskItems)) {
                    showReviewHasSelectedMateria(true)
                    reviewMaterialBean?.run {
                        lastselectReviewBookId = reviewMaterialBean?.ebookId
                        upDataReviewSelectMateria(reviewMaterialBean, taskItems)
                    }
                }
                dataHaveChange = true
            }
        }
    }

    /**
     * Uses the same keys start() writes; a missing publish type reads as 0, which is
     * PUBLISH_ADD_TYPE.
     */
    private fun initReceive() {
        classID = intent.getStringExtra(EXTRA_ClassId)
        className = intent.getStringExtra(EXTRA_CLASSNAME)
        publishType = intent.getIntExtra(EXTRA_PUBLISH_TYPE, 0)
        packageId = intent.getStringExtra(EXTRA_PACKAGEID)
        publishBean = intent.getSerializableExtra(EXTRA_PUBLISH_BEAN) as PublishWorkShowDataBean?
    }

    /**
     * Sets reselect visibility, icon visibility and the title for each mode; any other value
     * leaves the layout defaults.
     */
    private fun initDataView() {
        if (publishType == PUBLISH_ADD_TYPE) {
            tv_publish_pre_reselect?.visibility = View.VISIBLE

            img_publish_choose_student_icon?.visibility = View.VISIBLE
            img_publish_end_time_icon?.visibility = View.VISIBLE

            mTitleView?.run {
                setTitle("新建任务")
            }
        } else if (publishType == PUBLISH_REISSUE_TYPE) {
            tv_publish_pre_reselect?.visibility = View.VISIBLE

            img_publish_choose_student_icon?.visibility = View.INVISIBLE
            img_publish_end_time_icon?.visibility = View.INVISIBLE

            mTitleView?.run {
                setTitle("补发")
            }
        } else if (publishType == PUBLISH_TRANSMIT_TYPE) {
            tv_publish_pre_reselect?.visibility = View.GONE

            img_publish_choose_student_icon?.visibility = View.VISIBLE
            img_publish_end_time_icon?.visibility = View.VISIBLE

            mTitleView?.run {
                setTitle("转发")
            }
        }
    }

    /**
     * Switches between the selected-material card and the choose area; hiding the card always
     * hides the delete icon as well.
     */
    fun showPreHasSelectedMateria(isShow: Boolean) {
        if (isShow) {
            cl_publish_pre_has_selected?.visibility = View.VISIBLE
            ll_publish_choose_type_pre_content?.visibility = View.GONE
            when (publishType) {
                PUBLISH_ADD_TYPE -> {
                    // The delete icon only appears after the user has tapped the choose area on
                    // this screen.
                    if (hasSelectPreMaterial) {
                        img_pre_delete?.visibility = View.VISIBLE
                    }
                }
                PUBLISH_REISSUE_TYPE -> {
                    if (hasSelectPreMaterial) {
                        img_pre_delete?.visibility = View.VISIBLE
                    }
                }
                // In forward mode the pre delete icon stays invisible even when a material is
                // shown.
                PUBLISH_TRANSMIT_TYPE -> {
                    img_pre_delete?.visibility = View.INVISIBLE
                }
            }
        } else {
            cl_publish_pre_has_selected?.visibility = View.GONE
            ll_publish_choose_type_pre_content?.visibility = View.VISIBLE
            img_pre_delete?.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirrors showPreHasSelectedMateria for the review card, gated by hasSelectReViewMaterial.
     */
    fun showReviewHasSelectedMateria(isShow: Boolean) {
        if (isShow) {
            cl_publish_review_has_selected?.visibility = View.VISIBLE
            ll_publish_choose_type_review_content?.visibility = View.GONE
            when (publishType) {
                PUBLISH_ADD_TYPE -> {
                    if (hasSelectReViewMaterial) {
                        img_review_delete?.visibility = View.VISIBLE
                    }
                }
                PUBLISH_REISSUE_TYPE -> {
                    if (hasSelectReViewMaterial) {
                        img_review_delete?.visibility = View.VISIBLE
                    }
                }
                PUBLISH_TRANSMIT_TYPE -> {
                    img_review_delete?.visibility = View.INVISIBLE
                }
            }
        } else {
            cl_publish_review_has_selected?.visibility = View.GONE
            ll_publish_choose_type_review_content?.visibility = View.VISIBLE
            img_review_delete?.visibility = View.INVISIBLE
        }
    }

    /**
     * Fills the pre card with the cover, book name and joined unit names, and sets preBookId to
     * match what is shown.
     */
    fun upDataPreSelectMateria(materialBean: ReadDetailBean?, taskList: ArrayList<ChooseReadTaskBean>?) {
        var imgUrl: String? = ""
        val img = materialBean?.img
        // imgUrl stays empty when there is no material or it has no img; otherwise QiniuImageCrop
        // builds a URL for the cover sized 200 by 270.
        if (materialBean != null && img != null) {
            imgUrl = QiniuImageCrop.Builder(img)
                .setModel(Model.MODEL_2)
                .setWidth(200)
                .setHeight(270)
                .build()
                .get()
        }

        // default_book_logo is passed for both drawable arguments.
        GlideUtils.loadPlaceImage(this@ReadPublishWorkActivity, imgUrl, img_book_pre_selected as AppCompatImageView, R.drawable.default_book_logo, R.drawable.default_book_logo)
        tv_selected_pre_book_name?.setText(materialBean?.ebookName)
        preBookId = materialBean?.ebookId
        val stringBuffer = StringBuffer()
        // Joins unit names with 、 and skips any name already contained in the text built so far.
        // Only the last entry is appended without a separator.
        taskList?.forEachIndexed { index, taskBean ->
            if (index == taskList.size - 1) {
                if (!stringBuffer.toString().contains(taskBean.eunitName.toString())) {
                    stringBuffer.append("${taskBean.eunitName}")
                }
            } else {
                if (!stringBuffer.toString().contains(taskBean.eunitName.toString())) {
                    stringBuffer.append("${taskBean.eunitName}、")
                }
            }
        }
        tv_selected_pre_book_week?.setText("${stringBuffer}")

        // If the last name was skipped, the text ends with a separator. For example, A, B, B
        // builds "A、B、", which is trimmed to "A、B".
        if (stringBuffer.toString().trim().endsWith("、")) {
            tv_selected_pre_book_week?.setText(
                stringBuffer.toString().trim().removeRange(stringBuffer.toString().trim().length - 1, stringBuffer.toString().trim().length)
            )
        }

        // Both flag labels are always hidden once a material is shown.
        tv_flag_pre_read?.visibility = View.GONE
        tv_flag_pre_practice?.visibility = View.GONE
    }

    /**
     * Review counterpart of upDataPreSelectMateria, using the same cover size, join rule and trim,
     * and setting reviewBookId.
     */
    fun upDataReviewSelectMateria(materialBean: ReadDetailBean?, taskList: ArrayList<ChooseReadTaskBean>?) {
        var imgUrl: String? = ""
        val img = materialBean?.img
        if (materialBean != null && img != null) {
            imgUrl = QiniuImageCrop.Builder(img)
                .setModel(Model.MODEL_2)
                .setWidth(200)
                .setHeight(270)
                .build()
                .get()
        }
        GlideUtils.loadPlaceImage(this@ReadPublishWorkActivity, imgUrl, img_book_review_selected as AppCompatImageView, R.drawable.default_book_logo, R.drawable.default_book_logo)
        tv_selected_review_book_name?.setText(materialBean?.ebookName)
        reviewBookId = materialBean?.ebookId
        val stringBuffer = StringBuffer()
        taskList?.forEachIndexed { index, taskBean ->
            if (index == taskList.size - 1) {
                if (!stringBuffer.toString().contains(taskBean.eunitName.toString())) {
                    stringBuffer.append("${taskBean.eunitName}")
                }
            } else {
                if (!stringBuffer.toString().contains(taskBean.eunitName.toString())) {
                    stringBuffer.append("${taskBean.eunitName}、")
                }
            }
        }
        tv_selected_review_book_week?.setText("${stringBuffer}")

        if (stringBuffer.toString().trim().endsWith("、")) {
            tv_selected_review_book_week?.setText(
                stringBuffer.toString().trim().removeRange(stringBuffer.toString().trim().length - 1, stringBuffer.toString().trim().length)
            )
        }

        tv_flag_review_read?.visibility = View.GONE
        tv_flag_review_practice?.visibility = View.GONE
    }

    /**
     * The end time is always 23:59:59 of the chosen day; the hour and minute arguments do not
     * enter it. The label shows only the date.
     */
    fun setTimeText(selectYear: Int, selectMonth: Int, selectDay: Int, selectHour: Int, selectMin: Int) {
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(selectYear, selectMonth - 1, selectDay, 23, 59, 59)
        // This full timestamp is what the requests send; the label below uses the shorter date
        // form.
        endTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH:mm:ss")
        val endTimeStr = DateUtils.date2Str(selectTime, "yyyy-MM-dd")
        tv_public_end_time_content.setText(endTimeStr)
    }


    /**
     * Used by both add and reissue modes. It sends the class, students, both task lists, book ids
     * and names, package and end time, with classTaskType set to "4".
     */
    private fun questSubmit() {
        showLoading()

        val body = RequestBody()
        body.setClassId(classID)
        body.setStuIdList(stuIds)

        body.setPreTaskItems(preTaskItems)
        body.setReviewTaskItems(reviewTaskItems)
        body.classTaskType = 4.toString()
        body.classPackageId = packageId
        body.setPreBookId(preBookId)
        body.setRewViewBookId(reviewBookId)
        body.setStrEndTime(endTime)

        body.setPreBookName(preMaterialBean?.ebookName)
        body.setRewViewBookName(reviewMaterialBean?.ebookName)

        // handleResult passes the response on to CommonsSubscriber, and each of the three
        // callbacks dismisses the loading shown above.
        newApi.addKClassTask(body)
            .compose(RequestUtils.handleResult<ClayBean>())
            .subscribe(object : CommonsSubscriber<ClayBean>() {
                override fun onSuccess(t: ClayBean?) {
                    dismissLoading()

                    showMsg("成功")
                    when (publishType) {
                        PUBLISH_ADD_TYPE -> {
                            finish()
                        }

                        // Reissue also closes SelectTaskListActivity through mApp before this
                        // screen finishes.
                        PUBLISH_REISSUE_TYPE -> {
                            mApp.finishActivity(SelectTaskListActivity::class.java)
                            finish()
                        }

                        PUBLISH_TRANSMIT_TYPE -> {
                        }
                        else -> {
                        }
                    }
                }

                // The base handler runs first, then the loading is dismissed so the form stays
                // usable for another try.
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
     * A forward sends only the class, package, end time and student ids; no task lists or book ids
     * are included.
     */
    private fun questTransmit() {
        showLoading()

        val body = RequestBody()
        body.setClassId(classID)
        body.classPackageId = packageId
        body.setStrEndTime(endTime)
        body.setStuIdList(stuIds)

        newApi.forwardPracticeClassPackage(body)
            .compose(RequestUtils.handleResult<Any>())
            .subscribe(object : CommonsSubscriber<Any>() {
                override fun onSuccess(t: Any?) {
                    dismissLoading()

                    // The dialog names the class and the number of forwarded students taken from
                    // stuIds.
                    MateriaDialogUtils.showTitleDialog(this@ReadPublishWorkActivity, "提示", "任务已成功发送给 " + "${className}" + " 的${stuIds?.size}名学生" + "，是否前往?",
                        object : MaterialDialog.SingleButtonCallback {
                            // On confirm, event 22 is posted with the classId and any open
                            // JobNewManagerActivity and SelectTaskListActivity are closed. A fresh
                            // JobNewManagerActivity is then started before this screen finishes.
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                val bundle = Bundle()
                                bundle.putString("classId", classID)
                                EventBus.getDefault().post(MessageEvent(22, bundle))
                                mApp.finishActivity(JobNewManagerActivity::class.java)
                                mApp.finishActivity(SelectTaskListActivity::class.java)

                                JobNewManagerActivity.start(this@ReadPublishWorkActivity, "", classID, className,
                                    publishBean?.schoolName, publishBean?.logo, publishBean?.classAppId)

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
     * The mode values are compared throughout the class, and the extra keys are shared by start()
     * and initReceive.
     */
    companion object {
        val PUBLISH_ADD_TYPE = 0
        var PUBLISH_REISSUE_TYPE = 1
            private set
        var PUBLISH_TRANSMIT_TYPE = 2
            private set
        var EXTRA_ClassId = "extra_classId"
            private set
        var EXTRA_CLASSNAME = "extra_className"
            private set
        var EXTRA_PUBLISH_TYPE = "extra_publishType"
            private set
        var EXTRA_PACKAGEID = "extra_package_id"
            private set
        var EXTRA_PUBLISH_BEAN = "extra_publish_bean"
            private set

        /**
         * publishType should be one of the three mode constants, since initDataView and the
         * handlers only react to those values.
         */
        fun start(
            context: Context, classId: String?, className: String?, publishType: Int?, packageId: String?,
            publishBean: PublishWorkShowDataBean?
        ) {
            val intent = Intent(context, ReadPublishWorkActivity::class.java)
            intent.putExtra(EXTRA_ClassId, classId)
            intent.putExtra(EXTRA_CLASSNAME, className)
            intent.putExtra(EXTRA_PUBLISH_TYPE, publishType)
            intent.putExtra(EXTRA_PACKAGEID, packageId)
            intent.putExtra(EXTRA_PUBLISH_BEAN, publishBean)
            context.startActivity(intent)
        }
    }

    /**
     * Only add mode with unsent changes asks for confirmation, and finish runs from the dialog's
     * callback; every other case finishes at once.
     */
    override fun onBackPressed() {
        if (dataHaveChange) {
            if (publishType == PUBLISH_ADD_TYPE) {
                MateriaDialogUtils.showDialog(
                    this@ReadPublishWorkActivity, "有内容尚未提交,是否退出?",
                    object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            finish()
                        }
                    })
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Unregisters before super.onDestroy so EventBus holds no reference to the destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
