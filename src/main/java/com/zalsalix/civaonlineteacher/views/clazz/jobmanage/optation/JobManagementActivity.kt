/*
 * Shows a paged list of a class's assignment packages and lets the user filter by teacher and by
 * date. It also opens, deletes or publishes tasks from that list. initView reads the launch extras
 * and builds the teacher picker, and loadData fills the picker. onResume, a date pick, a teacher
 * pick, a scroll to the end and a finished delete all reset or advance pageNo and then call
 * getAssignmentList. getAssignmentList fetches one page, merges it into mItemsBeans through
 * addAll, and switches between the list and the empty view. A ClassPackageBean with an empty
 * classPackageId at the end of mItemsBeans marks a page still loading; addAll or onFail removes
 * it. The validity check then makes the add and set-work buttons open either the task-type dialog
 * or an expiry tip.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation

import android.graphics.PorterDuff
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.JobManagementAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassPackageBean
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean
import com.zalsalix.civaonlineteacher.bean.work.ClassTeacherBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ValidateCheck
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.OfflineTaskResultActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SetWorkActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.TutorTaskResultActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AssignmentPackageBean
import com.zalsalix.civaonlineteacher.views.clazz.work.PublishWorkActivity
import com.zalsalix.civaonlineteacher.widget.CommonTimeSelectDialog
import com.zalsalix.civaonlineteacher.widget.EndLessOnScrollListener
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import com.zalsalix.civaonlineteacher.widget.recyclerview.CheckTaskDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Acts as its own adapter item-click listener and as the date listener handed to timeDialog, so
 * both item taps and date picks come back into this class.
 */
class JobManagementActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin, OnDateSetListener {
    private var optionPopupWindow: PopupWindow? = null
    private var selectClassPopupWindow: PopupWindow? = null
    private var schoolName: String = ""
    private var schoolLogo: String = ""
    private var className: String? = null
    private var classId: String? = null
    /**
     * Stays empty until a date is picked and is sent unchanged in every list request.
     */
    private var filterDate: String = ""
    /**
     * Both formats render the same day: the dotted one goes into the title, the slashed one is the
     * value sent as the date filter.
     */
    private val dataformat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    private val filterDateDataformat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
    private var mJobManagementAdapter: JobManagementAdapter? = null
    /**
     * The same list instance is given to JobManagementAdapter, so changing it in place and calling
     * notifyDataSetChanged is how the screen updates.
     */
    private lateinit var mItemsBeans: MutableList<ClassPackageBean>
    private lateinit var mLinearLayout: LinearLayoutManager
    private var intentBundle: Bundle? = null
    private var currentTeacherPos: Int = 0
    private var dialog: CheckTaskDialogFragment? = null
    private var classSelectAdapter: BaseQuickAdapter<ClassTeacherBean, BaseViewHolder>? = null
    /**
     * Page numbers start at 1, and page 1 tells addAll to clear the list first; totalPageCount is
     * whatever the last response reported.
     */
    private var pageNo: Int = 1
    private var totalPageCount: Int = 0
    private var classTeacherBean: ClassTeacherBean? = null
    /**
     * Starts as the teacherid extra and is replaced when a teacher is picked; it is sent as
     * teacherId in every list request.
     */
    private var tearchId: String? = null
    lateinit var timeDialog: CommonTimeSelectDialog
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Picking a date sets the title and filter and then resets to page 1, so addAll drops every
     * row loaded under the previous date.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        calendar.timeInMillis = millseconds
        val date = Date(millseconds)
        findViewById<TextView>(R.id.tv_title_text).text = dataformat.format(date) + "的任务"
        filterDate = filterDateDataformat.format(date)

        pageNo = 1
        getAssignmentList()
    }

    override fun initView() {
        timeDialog = CommonTimeSelectDialog.getTimeDialog(this, Type.YEAR_MONTH_DAY, this)
        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).show()
        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        mItemsBeans = ArrayList()
        // The whole bundle is kept so the offline-task choice in showDialogCheck can forward it to
        // SetWorkActivity unchanged.
        intentBundle = intent.extras
        // Order matters: initSelectTeacher creates classSelectAdapter, and
        // initSelectClassPopupWindow attaches it to the popup's RecyclerView; in the other order
        // the popup would get a null adapter.
        initSelectTeacher()
        initSelectClassPopupWindow()
        if (intentBundle != null) {
            classId = intentBundle!!.getString("classId")
            tearchId = intentBundle!!.getString("teacherid")
            className = intentBundle!!.getString("classname")
            schoolLogo = intentBundle!!.getString("logo")
            schoolName = intentBundle!!.getString("schoolName")
        }
        mLinearLayout = LinearLayoutManager(this)
        // Paging works through the end-of-list callback, which adds the loading placeholder before
        // it requests the next page.
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : EndLessOnScrollListener(mLinearLayout) {
            override fun onLoadMore(currentPage: Int) {
                // A trailing placeholder means a page request is already pending, so this returns
                // without sending a second one.
                if (mItemsBeans[mItemsBeans.size - 1].classPackageId == "") {
                    return
                }
                // For example, with totalPageCount 3 and pageNo 1, pageNo becomes 2 and page 2 is
                // requested; once pageNo reaches 3 the else branch runs instead.
                if (pageNo < totalPageCount) {
                    pageNo++
                    mItemsBeans.add(ClassPackageBean())
                    mJobManagementAdapter!!.notifyDataSetChanged()
                    getAssignmentList()
                } else {
                    // The no-more-data message and placeholder cleanup apply only after more than
                    // one page has loaded, so a single short page shows nothing.
                    if (pageNo > 1) {
                        showMsg("没有更多数据了...")

                        if (mItemsBeans[mItemsBeans.size - 1].classPackageId == "") {
                            mItemsBeans.removeAt(mItemsBeans.size - 1)
                            mJobManagementAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
        // Default handler; verificationFail replaces it with one that only shows the expiry tip.
        findViewById<Button>(R.id.set_work).setOnClickListener { showDialogCheck() }
        val backView = findViewById<ImageView>(R.id.img_back)
        backView?.setOnClickListener { onBackPressed() }
        val title = findViewById<TextView>(R.id.tv_title_text)
        // Tapping the title toggles the teacher popup and sets the collapse arrow; the popup's
        // dismiss listener puts the drop-down arrow back.
        title?.setOnClickListener {
            val drawable = resources.getDrawable(R.drawable.icon_arrow_shouqi)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_title_text).setCompoundDrawables(null, null, drawable, null)
            if (selectClassPopupWindow != null && selectClassPopupWindow!!.isShowing) {
                selectClassPopupWindow?.dismiss()
            } else {
                // The popup opens one pixel below the title bar, and the mask view is shown behind
                // it until dismissal hides it again.
                selectClassPopupWindow?.showAsDropDown(findViewById<RelativeLayout>(R.id.rl_title), 0, 1)
                val maskView = findViewById<View>(R.id.mask_view)
                maskView.visibility = View.VISIBLE
            }
        }
    }

    private fun initSelectTeacher() {
        // Starts with no data; loadData supplies the teacher list with setNewData.
        classSelectAdapter = object : BaseQuickAdapter<ClassTeacherBean, BaseViewHolder>(R.layout.item_xunke_choose_class, null) {
            override fun convert(helper: BaseViewHolder, classTeacherBean: ClassTeacherBean) {
                helper.setText(R.id.class_tv, classTeacherBean.name)
            }
        }
        classSelectAdapter?.setOnItemClickListener { _, _, position ->
            MobClickUpDateHelper.setMobUpDate(this@JobManagementActivity,MobClickUpDateHelper.EXTRA_300001)
            // Picking a teacher switches the teacherId filter and reloads from page 1 before
            // updating the title and closing the popup.
            tearchId = classSelectAdapter?.data?.get(position)?.id
            pageNo = 1
            getAssignmentList()
            currentTeacherPos = position
            classTeacherBean = classSelectAdapter?.data?.get(position)
            findViewById<TextView>(R.id.tv_title_text).text = classSelectAdapter?.data?.get(position)?.name
            selectClassPopupWindow?.dismiss()
        }
    }

    private fun initSelectClassPopupWindow() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_class, null)
        val choose_class_rv = contentView.findViewById<RecyclerView>(R.id.choose_class_rv)
        choose_class_rv.layoutManager = LinearLayoutManager(this)
        choose_class_rv.adapter = classSelectAdapter
        selectClassPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        selectClassPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.color.bg_gray))
        // Runs on every dismissal, including the one after a teacher pick, so the mask and arrow
        // always return to their closed state.
        selectClassPopupWindow?.setOnDismissListener {
            val maskView = findViewById<View>(R.id.mask_view)
            maskView.visibility = View.GONE
            val drawable = resources.getDrawable(R.drawable.icon_arrow_xiala)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_title_text).setCompoundDrawables(null, null, drawable, null)
        }
        // Outside-touchable plus focusable makes a tap outside the popup close it, which also
        // fires the dismiss listener above.
        selectClassPopupWindow?.isOutsideTouchable = true
        selectClassPopupWindow?.isFocusable = true
        selectClassPopupWindow?.animationStyle = R.style.popwin_anim_style

    }


    /**
     * Fetches the class's teachers for the picker; a null result leaves the adapter's current data
     * in place.
     */
    override fun loadData() {
        val body = RequestBody()
        body.classId = classId

        newApi.getClassTeacherList(body).compose(RequestUtils.handleResult()).subscribe(object: CommonsSubscriber<ArrayList<ClassTeacherBean>>(){
            override fun onSuccess(t: ArrayList<ClassTeacherBean>?) {
                if (t != null) {
                    classSelectAdapter?.setNewData(t)
                }
            }
        })
    }

    private fun getAssignmentList() {
        val body = RequestBody()
        body.classId = classId
        // Five packages per page; together with totalPageCount this decides when onLoadMore stops
        // asking for more.
        body.pageSize = 5
        body.pageNo = pageNo
        body.teacherId = tearchId
        body.filterDate = filterDate

        // The request is only built here; in the shown branches, verificationFail subscribes it
        // explicitly with the subscriber below.
        val apiObservable = api.assignmentList(body).compose(RequestUtils.handleResult())
        val jobManagementSubscriber = object : CommonsSubscriber<AssignmentPackageBean>() {
            override fun onSuccess(assignmentListRootBeans: AssignmentPackageBean?) {
                Log.i("OPENITEM", "OPENITEM")
                if (assignmentListRootBeans != null) {
                    // The page count is refreshed even when the response has no items, so
                    // onLoadMore uses the latest total.
                    totalPageCount = assignmentListRootBeans.totalPageCount
                }
                if (assignmentListRootBeans != null && assignmentListRootBeans.items?.any() == true) {
                    val newList = mutableListOf<ClassPackageBean>()
                    // Numbers each group's items in reverse: in a group of 3, index 0 gets 3,
                    // index 1 gets 2 and index 2 gets 1. onItemClick puts this number into the
                    // task title.
                    assignmentListRootBeans.items!!.forEach { (_, items) ->
                        items.forEachIndexed { index, itemsBean ->
                            itemsBean.currentPostion = items.size - index
                        }
                    }
                    // Groups whose type is "111" are left out of the displayed rows; they are
                    // numbered before this step but never added.
                    assignmentListRootBeans.items!!.forEach { (type, items) ->
                        if (type == "111") return@forEach
                        newList.addAll(items)
                    }
                    // addAll clears on page 1 and strips the trailing placeholder before
                    // appending, so the placeholder never stays above the new rows.
                    addAll(newList)
                    // With nothing left, the emptied list is refreshed and swapped for the empty
                    // view.
                    if (mItemsBeans.size == 0) {
                        mJobManagementAdapter?.notifyDataSetChanged()
                        findViewById<ConstraintLayout>(R.id.nullView).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    } else {
                        // The adapter and layout manager are attached only on the first non-empty
                        // result; later pages just notify the existing adapter.
                        if (mJobManagementAdapter == null) {
                            mJobManagementAdapter = JobManagementAdapter(mItemsBeans, this@JobManagementActivity)
                            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLinearLayout
                            findViewById<RecyclerView>(R.id.recyclerView).adapter = mJobManagementAdapter
                        } else {
                            mJobManagementAdapter!!.notifyDataSetChanged()
                        }
                        findViewById<ConstraintLayout>(R.id.nullView).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    }
                } else {
                    // An empty page still goes through addAll, so page 1 clears old rows and a
                    // pending placeholder is removed before the empty view is chosen.
                    addAll(arrayListOf())
                    mJobManagementAdapter?.notifyDataSetChanged()
                    if (mItemsBeans.size == 0) {
                        findViewById<ConstraintLayout>(R.id.nullView).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    }
                }
                // The progress bar and loading dialog are closed at the end of both the success
                // and failure paths.
                findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).hide()
                dismissLoading()
            }

            override fun onFail(errorCode: String, message: String) {
                super.onFail(errorCode, message)
                // Undoes the increment from onLoadMore, so the next scroll asks for the same page
                // again; for example, a failed page 2 puts pageNo back to 1.
                pageNo--
                if (mItemsBeans.isNotEmpty() && mItemsBeans[mItemsBeans.size - 1].classPackageId == "") {
                    mItemsBeans.removeAt(mItemsBeans.size - 1)
                    mJobManagementAdapter?.notifyDataSetChanged()
                }
                findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).hide()
                dismissLoading()
            }

        }
        // The validity result decides what the add button does: within its validity period it
        // opens the task-type dialog behind a one-second double-tap guard. Past that period it
        // loads the list and shows the expiry tip instead.
        ValidateCheck.checkValidate(apiObservable, jobManagementSubscriber, object : ValidateCheck.ValidateCheckCallBack {
            override fun verificationOK(validateTimeBean: ValidateTimeBean) {
                findViewById<ImageView>(R.id.img_add).setOnClickListener { v ->
                    if (ClickUtils.isFastDoubleClick(1000L)) return@setOnClickListener
                    showDialogCheck()
                }
            }

            override fun verificationFail(validateTimeBean: ValidateTimeBean) {
                // The list is still loaded when validation fails, so an expired account can view
                // its tasks but not create new ones.
                apiObservable.subscribe(jobManagementSubscriber)
                findViewById<ImageView>(R.id.img_add).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (ClickUtils.isFastDoubleClick(1000L)) return
                        TipsDialogFragment.newInstance("您的有效期已过,请联系管理员充值！"
                                , TipsDialogFragment.TYPE_ONE_BUTTON).show(supportFragmentManager, "verificationFail")
                    }
                })
                // Replaces the set-work handler from initView with the expiry tip, guarded against
                // taps within three seconds.
                findViewById<Button>(R.id.set_work).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (ClickUtils.isFastDoubleClick(3000L)) return
                        TipsDialogFragment.newInstance("您的有效期已过,请联系管理员充值！"
                                , TipsDialogFragment.TYPE_ONE_BUTTON).show(supportFragmentManager, "verificationFail")
                    }
                })
            }

        })
    }

    /**
     * Merges a fetched page into the shared list. For example, three rows plus a placeholder, then
     * two new rows on page 2, give five rows; any page 1 replaces the list entirely.
     */
    fun addAll(classPackageBeans: List<ClassPackageBean>) {
        if (pageNo == 1) {
            mItemsBeans.clear()
        }
        if (mItemsBeans.size > 0) {
            if (mItemsBeans[mItemsBeans.size - 1].classPackageId == "") {
                mItemsBeans.remove(mItemsBeans[mItemsBeans.size - 1])
            }
        }
        mItemsBeans.addAll(classPackageBeans)
    }

    /**
     * Every return to this screen reloads from page 1, so tasks published or deleted elsewhere
     * show up. The first list request in this class also comes from here.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 1
        getAssignmentList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_job_management
    }

    /**
     * Items are routed by packageType. Type 0 opens OperationListActivity with a full bundle,
     * types 1 and 2 open their result screens only when both ids are non-empty, and any other type
     * does nothing. A "del" string asks for confirmation before deleting.
     */
    override fun onItemClick(item: Any, position: Int) {
        val bundle = Bundle()
        if (item is ClassPackageBean) {
            when {
                item.packageType == 0 -> {
                    bundle.putString(OperationListActivity.TASKPACKAGEID, item.classPackageId)
                    bundle.putString("classname", className)
                    bundle.putString(OperationListActivity.CLASSID, classId)
                    bundle.putString("bookName", item.title)
                    bundle.putString("bookid", item.bookId)
                    bundle.putString("endTime", item.endTime)

                    // The title combines the creation date with the reverse-order number given in
                    // getAssignmentList.
                    bundle.putString(OperationListActivity.TITLE, "${item.createDate}第${item.currentPostion}次任务")
                    bundle.putString(OperationListActivity.FROM, "")
                    // This branch is reached only when packageType equals 0, so the value is
                    // non-null here.
                    bundle.putInt(OperationListActivity.PACKAGETYPE, item.packageType!!)
                    bundle.putString("logo", schoolLogo)
                    bundle.putString("schoolName", schoolName)
                    IntentUtils.startActivity(this, OperationListActivity::class.java, bundle)
                }
                item.packageType == 1 -> {
                    val classPackageId = item.classPackageId
                    val classId = classId
                    if (classPackageId != null && !TextUtils.isEmpty(classPackageId) &&
                            classId != null && !TextUtils.isEmpty(classId))
                        OfflineTaskResultActivity.open(this, classPackageId, classId, 1)
                }
                item.packageType == 2 -> {
                    val classPackageId = item.classPackageId
                    val classId = classId
                    if (classPackageId != null && !TextUtils.isEmpty(classPackageId) &&
                            classId != null && !TextUtils.isEmpty(classId))
                        TutorTaskResultActivity.open(this, classPackageId, classId, 2)
                }
            }

        } else if (item is String) {
            if (item == "del") {
                val dialog = TipsDialogFragment.newInstance("确定删除吗?", TipsDialogFragment.TYPE_TWO_BUTTONS)
                dialog.rightClick = (View.OnClickListener {
                    MobClickUpDateHelper.setMobUpDate(this@JobManagementActivity,MobClickUpDateHelper.EXTRA_100031)
                    delPackageAssignment(position)
                    dialog.dismiss()
                })
                dialog.show(supportFragmentManager, "delPackageAssignment")

            }
        }
    }

    /**
     * Deletion sends bookId "-1" for package types 1 and 2 and the bean's own bookId otherwise; a
     * null packageType is sent as 0.
     */
    private fun delPackageAssignment(position: Int) {
        showLoading()
        val classPackageBean = mItemsBeans[position]
        var bookId: String? = "-1"
        if (classPackageBean.packageType != 1 && classPackageBean.packageType != 2) {
            bookId = classPackageBean.bookId
        }
        val classPackageId = classPackageBean.classPackageId
        val body = RequestBody()

        body.classId = classId
        body.bookId = bookId
        body.packageId = classPackageId
        body.packageType = if (null != classPackageBean.packageType) classPackageBean.packageType!! else 0
        // This request sets its schedulers directly, so the success and failure callbacks run on
        // the main thread.
        api.delPackageAssignment(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<*>>() {
            override fun onSuccess(response: Response<*>?) {
                if (response != null && response.isSuccess) {
                    showMsg("删除成功")
                    // Reuses onResume to reload from page 1 after a successful delete.
                    onResume()
                } else if (response != null) {
                    showMsg(response.returnInfo + "")
                }
                dismissLoading()
            }

            override fun onFail(errorCode: String, message: String) {
                super.onFail(errorCode, message)
                dismissLoading()
            }
        })
    }

    /**
     * The task-type dialog is created once and reused on later calls. The online choice opens
     * PublishWorkActivity in add mode, the offline choice opens SetWorkActivity with the launch
     * extras, and the tutor and clay choices do nothing.
     */
    fun showDialogCheck() {
        if (dialog == null) {
            dialog = CheckTaskDialogFragment.newInstance()
            dialog?.setOnClickListener(object : CheckTaskDialogFragment.MyClickListener {
                override fun onClick(type: Int) {

                    if (type == CheckTaskDialogFragment.EXTRAL_ONLINE) {//线上任务
                        PublishWorkActivity.start(this@JobManagementActivity, classId, className, PublishWorkActivity.PUBLISH_ADD_TYPE, "", null)
                    } else if (type == CheckTaskDialogFragment.EXTRAL_OFFLINE) {//离线任务
                        IntentUtils.startActivity(this@JobManagementActivity, SetWorkActivity::class.java, intentBundle)
                    } else if (type == CheckTaskDialogFragment.EXTRAL_TUTOR) {
                    } else if (type == CheckTaskDialogFragment.EXTRAL_CLAY) {
                    }
                }
            })
        }
        dialog?.show(supportFragmentManager, "checkTask")
    }
}
