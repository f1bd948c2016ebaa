/*
 * Shows a class's task packages as a paged nested list, filters them by teacher through a dropdown
 * popup, and routes taps on inner items to different screens depending on each item's packageType.
 * initView reads the intent extras, builds the teacher adapter and then the popup that displays
 * it; loadData fills that adapter from the server, and onResume calls onRefresh, which resets
 * pageNum to 1 and calls questData. questData sends the page request through ValidateCheck, and
 * the validation callbacks decide what the add buttons do. pageNum, selectTeacherId, classID and
 * publishBean are shared state read by the request, routing and publishing code.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.JobNewOutListAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean
import com.zalsalix.civaonlineteacher.bean.work.AssignmentBean
import com.zalsalix.civaonlineteacher.bean.work.ClassTeacherBean
import com.zalsalix.civaonlineteacher.bean.work.PublishWorkShowDataBean
import com.zalsalix.civaonlineteacher.bean.work.WorkTaskBean
import com.zalsalix.civaonlineteacher.bean.work.WorkTaskReceiveBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ValidateCheck
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.OfflineTaskResultActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.TutorTaskResultActivity
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import com.zalsalix.civaonlineteacher.widget.recyclerview.CheckTaskDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 作业管理（新）
 */
class JobNewManagerActivity : BasePagerActivity() {


    /**
     * Page sent by questData. onRefresh resets it to 1 and onLoadMoreRequested increments it
     * first, so after pages 1 and 2 the next scroll requests 3. questData replaces the list when
     * it is 1 and appends otherwise.
     */
    var pageNum = 1
    /**
     * Created in getBaseQuickAdapter. Each outer row is a WorkTaskReceiveBean whose items hold the
     * WorkTaskBean entries that the inner listeners index.
     */
    var mAdapter: JobNewOutListAdapter? = null


    /**
     * Builds the outer adapter and wires the inner click and delete listeners. Both listeners read
     * data[parentPosition].items[position], and a null position throws at the !! operators.
     */
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = JobNewOutListAdapter()
        mAdapter?.setOnContentCheckListener(object : JobNewOutListAdapter.OnInnerListener {
            // Routes on packageType. 0 and 4 rebuild publishBean from the tapped item and open a
            // task-selection screen. 3 opens the clay detail screen. 1 and 2 open result screens
            // with mode 1 or 2. Null or any other value does nothing. For example, a type 4 row
            // opens SelectReadTaskListActivity with that row's classPackageId and teacherId.
            override fun onInnerClick(position: Int?, parentPosition: Int?) {
                // packageType: 0 在线任务, 1 线下任务, 2 辅导任务, 3 黏土任务, 4 阅读任务
                val type = mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.packageType
                if (type != null && type == 0) {
                    // Must run before start so that publishBean carries this item's book ids, end
                    // time and title, not those of the previous tap or the intent defaults.
                    setDataPublish(mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!))
                    SelectTaskListActivity.start(this@JobNewManagerActivity,
                            mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classPackageId,
                            classID,
                            className,
                            publishBean,
                            mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.teacherId)
                } else if (type != null && type == 3 ) {
                    ClayDetailActivity.start(this@JobNewManagerActivity,
                            mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classPackageId,
                            mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classTaskId)
                } else if (type != null && type == 4 ) {
                    setDataPublish(mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!))
                    SelectReadTaskListActivity.start(this@JobNewManagerActivity,
                            mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classPackageId,
                            classID,
                            className,
                            publishBean,
                            mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.teacherId)
                } else if (type != null && type == 1 ) {
                    val classPackageId = mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classPackageId

                    // TextUtils.isEmpty is true for null, so the !! on classPackageId below cannot
                    // throw once this passes. If either id is empty, the tap is ignored.
                    if (!TextUtils.isEmpty(classPackageId) && !TextUtils.isEmpty(classID)) {
                        OfflineTaskResultActivity.open(this@JobNewManagerActivity,
                                mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classPackageId!!,
                                classID,
                                1)
                    }
                } else if (type != null && type == 2 ) {
                    val classPackageId = mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classPackageId

                    if (!TextUtils.isEmpty(classPackageId) && !TextUtils.isEmpty(classID)) {
                        TutorTaskResultActivity.open(this@JobNewManagerActivity,
                                mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classPackageId!!,
                                classID,
                                2)
                    }
                }

            }
        })
        // Deletes as soon as the adapter reports the tap; no confirmation is asked here. The id
        // may be null and is passed on as is.
        mAdapter?.setOnContentDeleteListener(object : JobNewOutListAdapter.OnInnerDeleteListener {
            override fun onInnerDelete(position: Int?, parentPosition: Int?) {

                val classPackageId = mAdapter?.data?.get(parentPosition!!)?.items?.get(position!!)?.classPackageId

                questDelete(classPackageId)
            }

        })

        return mAdapter
    }

    /**
     * Dropdown that lists the class's teachers; built in initSelectClassPopupWindow and toggled
     * from the title text.
     */
    private var selectClassPopupWindow: PopupWindow? = null 
    /**
     * Read from the intent and handed to the adapter through setCunrentTeacherId each time page 1
     * loads with data.
     */
    var teacherId: String? = ""   // 本节课老师id
    /**
     * Sent as body.teacherId in questData. It starts empty and becomes empty again when the "全部任务"
     * row is chosen.
     */
    var selectTeacherId: String? = ""   // 选中　　老师id
    private var assignList: ArrayList<ArrayList<AssignmentBean>>?= ArrayList(2)

    /**
     * classID and the strings below are filled by initReceive from the intent extras and reused by
     * every request and launched screen.
     */
    private var classID: String  = ""
    private var className: String  = ""
    private var schoolName: String  = ""
    private var logo: String  = ""
    private var classAppId: String  = ""
    /**
     * Rebuilt by setDataPublish; passed to the task-selection and publish screens.
     */
    private var publishBean: PublishWorkShowDataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Reloads page 1 on every resume, so returning from a publish, detail or result screen shows
     * current data.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * Only the teacher list is fetched here; the task list is loaded by onRefresh from onResume.
     */
    override fun loadData() {
        questTeacherList()
    }



    /**
     * Posts the delete with a loading indicator. On success it shows a toast and reloads page 1.
     * Failure or error only hides the indicator and leaves the list unchanged.
     */
    private fun questDelete(classPackageId: String?) {
        showLoading()

        val body = RequestBody()
        body.classPackageId = classPackageId
        newApi.delNewPackageAssignment(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<Any?>(){
                    override fun onSuccess(t: Any?) {
                        dismissLoading()
                        showMsg("删除成功")
                        onRefresh()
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

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_job_new
    }

    /**
     * Shows the spinner and restarts paging from page 1; used for pull-to-refresh, resume, teacher
     * changes and after deletes.
     */
    override fun onRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
        pageNum = 1
        questData()
    }

    /**
     * Increments before requesting, so questData sees pageNum > 1 and appends.
     */
    override fun onLoadMoreRequested() {
        pageNum++
        questData()
    }


    /**
     * Loads the teacher list for the popup. A null result leaves the page as it is, failure shows
     * the empty page and an error shows the error page.
     */
    private fun questTeacherList() {
        val body = RequestBody() // 获取班级老师列表
        body.classId = classID

        newApi.getClassTeacherList(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ArrayList<ClassTeacherBean>>() {
                    override fun onSuccess(t: ArrayList<ClassTeacherBean>?) {
                        if (t == null) return
                        showPageDataLayout()
                        val classTeacherBean = ClassTeacherBean()
                        classTeacherBean.name = "全部任务"
                        classTeacherBean.id = ""
                        // Inserted at index 0 with id "", so the first popup row clears the
                        // teacher filter and server teachers start at position 1.
                        t.add(0, classTeacherBean)
                        classSelectAdapter?.setNewData(t)
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        showPageEmpty()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)

                        showPageError()
                    }
                })

    }

    /**
     * Requests one page of 10 packages for the class, filtered by selectTeacherId.
     */
    private fun questData() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
        val body = RequestBody()
        body.classId =  classID
        body.teacherId =  selectTeacherId     // 老师id
        body.pageNum = pageNum.toString()
        body.pageSize = 10

        // 获取包课列表
        val request = newApi.packageList(body).compose(RequestUtils.handleResult())

        // Page 1 either shows the empty view or rebinds and replaces the list. Later pages append,
        // and an empty or null later page calls loadMoreEnd so no further pages are requested. A
        // short page such as 4 items is still appended, and the next scroll fetches an empty page
        // that ends paging.
        val subscribe = object : CommonsSubscriber<ArrayList<WorkTaskReceiveBean>>() {
            override fun onSuccess(t: ArrayList<WorkTaskReceiveBean>?) {
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                if (pageNum == 1) {

                    if (ListUtils.isEmpty(t)) {
                        showPageEmpty()
                        // Compares against the teacherId of a freshly built RequestBody. A
                        // non-empty filter that differs from that value gets "暂无数据" with no
                        // button. Otherwise the prompt with a "布置任务" button opens the task-type
                        // chooser.
                        if (!TextUtils.isEmpty(selectTeacherId) && !selectTeacherId.equals(RequestBody().teacherId)) {
                            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setContentText("暂无数据")
                            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnVisible(View.GONE)
                        } else {
                            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setContentText("还没有布置任务快去添加吧!")
                            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnVisible(View.VISIBLE)
                            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnText("布置任务")
                            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    showDialogCheck()
                                }
                            })
                        }
                    } else {
                        showPageDataLayout()
                        // Page 1 reattaches the adapter to rv_list before setting data.
                        findViewById<RecyclerView>(R.id.rv_list)?.adapter = mAdapter
                        mAdapter?.setNewData(t)
                        mAdapter?.setCunrentTeacherId(teacherId)
                        mAdapter?.loadMoreComplete()
                    }
                } else {
                    if (t != null && !ListUtils.isEmpty(t)) {
                        mAdapter?.addData(t)
                        mAdapter?.loadMoreComplete()
                    } else {
                        mAdapter?.loadMoreComplete()
                        mAdapter?.loadMoreEnd()
                    }
                }
            }

            // A failed request shows "暂无数据" with the empty-view button visible. The button keeps
            // whatever click listener was set last.
            override fun onFail(errorCode: String?, message: String?) {
                super.onFail(errorCode, message)
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                showPageEmpty()
                findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setContentText("暂无数据")
                findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnVisible(View.VISIBLE)
            }

            // An error only stops the spinner; the list and page state stay as they were.
            override fun onError(e: Throwable?) {
                super.onError(e)
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            }
        }
        // Hands the request and subscriber to ValidateCheck. verificationOK points the add button
        // at the chooser. verificationFail subscribes the request itself so the list still loads,
        // then makes both the add button and the empty-view button show the expiry dialog instead,
        // ignoring repeat taps within 1000 ms.
        ValidateCheck.checkValidate(request, subscribe, object : ValidateCheck.ValidateCheckCallBack {
            override fun verificationOK(validateTimeBean: ValidateTimeBean) {
                findViewById<ImageView>(R.id.img_add).setOnClickListener { showDialogCheck() }
            }

            override fun verificationFail(validateTimeBean: ValidateTimeBean) {
                request.subscribe(subscribe)
                findViewById<ImageView>(R.id.img_add).setOnClickListener {
                    if (!ClickUtils.isFastDoubleClick(1000)) {
                        TipsDialogFragment.newInstance("您的有效期已过,请联系管理员充值！", TipsDialogFragment.TYPE_ONE_BUTTON)
                                .show(supportFragmentManager, "verificationFail")
                    }
                }
                findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnClickListener {
                    if (!ClickUtils.isFastDoubleClick(1000)) {
                        TipsDialogFragment.newInstance("您的有效期已过,请联系管理员充值！", TipsDialogFragment.TYPE_ONE_BUTTON)
                                .show(supportFragmentManager, "verificationFail")
                    }
                }
            }
        })
    }

    private var currentTeacherPos = 0;

    private var classSelectAdapter: BaseQuickAdapter<ClassTeacherBean, BaseViewHolder>? = null

    private var classTeacherBean: ClassTeacherBean? = null

    /**
     * The adapter shows teacher names. A tap sets the filter, reloads page 1, puts the chosen name
     * in the title and closes the popup.
     */
    private fun initSelectTeacher() {

        classSelectAdapter = object : BaseQuickAdapter<ClassTeacherBean, BaseViewHolder>(R.layout.item_xunke_choose_class, null) {
            override fun convert(helper: BaseViewHolder, item: ClassTeacherBean) {
                helper.setText(R.id.class_tv, item.name)
            }
        }
        classSelectAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                MobClickUpDateHelper.setMobUpDate(this@JobNewManagerActivity,
                        MobClickUpDateHelper.EXTRA_300001)
                // The "全部任务" row has id "", so choosing it removes the teacher filter from
                // questData.
                selectTeacherId = classSelectAdapter?.data?.get(position)?.id
                onRefresh()
                currentTeacherPos = position
                classTeacherBean = classSelectAdapter?.data?.get(position)

                findViewById<TextView>(R.id.tv_title_text).text = classSelectAdapter?.data?.get(position)?.name
                selectClassPopupWindow?.dismiss()

            }
        }

    }


    /**
     * Must run after initSelectTeacher, because the popup's RecyclerView takes classSelectAdapter
     * at this point.
     */
    private fun initSelectClassPopupWindow() {
        @SuppressLint("InflateParams") val contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_class, null)
        val classListRv = contentView.findViewById<View>(R.id.choose_class_rv) as RecyclerView
        classListRv.layoutManager = LinearLayoutManager(this)
        classListRv.adapter = classSelectAdapter

        selectClassPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The background drawable is set together with isOutsideTouchable below; older Android
        // versions need a background for a touch outside to dismiss a PopupWindow.
        selectClassPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.color.bg_gray))
        // Every dismissal, whether by row choice, title tap or outside touch, hides the mask and
        // restores the down arrow.
        selectClassPopupWindow?.setOnDismissListener {
            findViewById<View>(R.id.mask_view).visibility = View.GONE
            val drawable = resources.getDrawable(R.drawable.icon_arrow_xiala)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.tv_title_text).setCompoundDrawables(null, null, drawable, null)
        }
        selectClassPopupWindow?.isOutsideTouchable = true  // 允许点击外部区域
        selectClassPopupWindow?.isFocusable = true
        selectClassPopupWindow?.animationStyle = R.style.popwin_anim_style
    }

    /**
     * initReceive runs first so that classID and the other fields are set before the popup and
     * click handlers can use them.
     */
    override fun initView() {
        super.initView()

        // 数据
        initReceive()

        // 班级选择 & title
        initSelectTeacher()
        initSelectClassPopupWindow()
        // The base title bar is hidden; rl_title, tv_title_text and img_back in this layout are
        // used instead.
        mTitleView?.visibility = View.GONE

        initClick()
    }

    private fun initClick() {

        // This default handler is replaced by the ValidateCheck callbacks in questData once
        // validation answers.
        findViewById<ImageView>(R.id.img_add)?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(1000)) return@setOnClickListener
            showDialogCheck()

        }

        findViewById<ImageView>(R.id.img_back)?.setOnClickListener {
            onBackPressed()
        }

        // The up arrow is set on every tap. When the tap closes the popup, the dismiss listener
        // sets the down arrow back.
        findViewById<TextView>(R.id.tv_title_text)?.setOnClickListener {
                MobClickUpDateHelper.setMobUpDate(this@JobNewManagerActivity,
                        MobClickUpDateHelper.EXTRA_70100011)
                val drawable = resources.getDrawable(R.drawable.icon_arrow_shouqi)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<TextView>(R.id.tv_title_text).setCompoundDrawables(null, null, drawable, null)
                if (selectClassPopupWindow != null && selectClassPopupWindow!!.isShowing) {
                    selectClassPopupWindow?.dismiss()
                } else {
                    // Drops the popup 1 px below the title row and shows the mask behind it.
                    selectClassPopupWindow?.showAsDropDown(findViewById<RelativeLayout>(R.id.rl_title), 0, 1)
                    findViewById<View>(R.id.mask_view).visibility = View.VISIBLE
                }
        }

    }


    /**
     * Reads extras under the same keys that start writes, then builds a publishBean with no task.
     */
    private fun initReceive() {
        teacherId =  intent.getStringExtra(EXTRA_TEACHERID)
        classID =  intent.getStringExtra(EXTRA_ClassId)
        className = intent.getStringExtra(EXTRA_CLASSNAME)
        schoolName = intent.getStringExtra(EXTRA_SCHOOL_NAME)
        logo = intent.getStringExtra(EXTRA_LOGO)
        classAppId = intent.getStringExtra(EXTRA_Class_APP_Id)
        setDataPublish(null)

    }

    /**
     * Creates a new bean on each call. With a null task, every task-derived field is null and the
     * title template renders those values as the text null.
     */
    private fun setDataPublish(taskBean: WorkTaskBean?) {
        publishBean =  PublishWorkShowDataBean()
        publishBean?.classId = classID
        publishBean?.preBookId = taskBean?.preBookId
        publishBean?.rewViewBookId = taskBean?.reviewBookId
        publishBean?.preBookName = taskBean?.preBookName
        publishBean?.reviewBookName = taskBean?.reviewBookName
        publishBean?.strEndTime = taskBean?.endTime
        publishBean?.selectClassStudent = "$className "
        publishBean?.title = "${taskBean?.createDate} 第 ${taskBean?.currentPostion} 次任务"
        publishBean?.schoolName = schoolName
        publishBean?.logo = logo
        publishBean?.classAppId = classAppId

    }



    /**
     * Outer rows react to nothing; only the inner item listeners set in getBaseQuickAdapter handle
     * taps.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }


    /**
     * Created on first use and reused, so its listener is set only once.
     */
    private var dialog: CheckTaskDialogFragment? = null

    /**
     * The chooser routes online and read tasks to publish screens with publishBean, offline and
     * tutor tasks to TaskWorkOfflineActivity with mode 1 or 2 and classAppId, and clay tasks to
     * ClayWorkActivity.
     */
    fun showDialogCheck(){

        if (null == dialog) {
            dialog = CheckTaskDialogFragment.newInstance()
            dialog?.setOnClickListener(object : CheckTaskDialogFragment.MyClickListener {
                override fun onClick(type: Int) {
                    if (type == CheckTaskDialogFragment.EXTRAL_ONLINE) {
                        PublishWorkActivity.start(this@JobNewManagerActivity, classID, className, PublishWorkActivity.PUBLISH_ADD_TYPE, "",publishBean)

                    } else if (type == CheckTaskDialogFragment.EXTRAL_OFFLINE) {
                        TaskWorkOfflineActivity.start(this@JobNewManagerActivity, classID, "", 1, className,classAppId)

                    } else if (type == CheckTaskDialogFragment.EXTRAL_TUTOR) {
                        TaskWorkOfflineActivity.start(this@JobNewManagerActivity, classID, "", 2, className,classAppId)

                    } else if (type == CheckTaskDialogFragment.EXTRAL_CLAY) {
                        ClayWorkActivity.start(this@JobNewManagerActivity, classID, className)

                    } else if (type == CheckTaskDialogFragment.EXTRAL_READ) {
                        ReadPublishWorkActivity.start(this@JobNewManagerActivity, classID, className, PublishWorkActivity.PUBLISH_ADD_TYPE, "", publishBean)

                    }
                }
            })
        }
        dialog?.show(supportFragmentManager,"checkTask")
    }

    /**
     * The key strings are shared by start, which writes the extras, and initReceive, which reads
     * them.
     */
    companion object {
        val EXTRA_TEACHERID = "extra_teacher_id"
        val EXTRA_CLASSNAME = "extra_className"
        val EXTRA_ClassId = "extra_classId"
        val EXTRA_SCHOOL_NAME = "extra_school_name"
        val EXTRA_LOGO = "extra_logo"
        val EXTRA_Class_APP_Id = "extra_classAppId"

        /**
         * Puts each argument under its key. A null context starts nothing.
         */
        fun start(context: Context?, teacherId: String?, classId: String?, className: String?, schoolName: String?, logo: String?, classAppId: String?) {
            val intent = Intent(context, JobNewManagerActivity::class.java)
            intent.putExtra(EXTRA_TEACHERID, teacherId)
            intent.putExtra(EXTRA_ClassId, classId)
            intent.putExtra(EXTRA_CLASSNAME, className)
            intent.putExtra(EXTRA_SCHOOL_NAME, schoolName)
            intent.putExtra(EXTRA_LOGO, logo)
            intent.putExtra(EXTRA_Class_APP_Id, classAppId)
            context?.startActivity(intent)
        }
    }


}
