/*
 * Lets a teacher tick students of one class for a work assignment, then hands the chosen ids back
 * through EventBus. start packs the class id, the previously selected class id, the package id,
 * the class name and any earlier selected student ids into an Intent. loadData reads these in
 * initReceive before questData fetches the grouped student list, so classID and packageId must be
 * set before the request is built. Every checkbox change, whether from select-all or
 * onContentCheck, ends in reSetSelectData, which rebuilds mSelectList from the adapter's
 * hasChecked flags. questCommit then posts the ids and closes this screen and
 * ChooseWorkClassActivity.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.ChooseWorkClassStudentAdapter
import com.zalsalix.civaonlineteacher.adapter.work.ChooseWorkClassStudentContentAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.work.WorkStudentBean
import com.zalsalix.civaonlineteacher.bean.work.WorkStudentListBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter

import org.greenrobot.eventbus.EventBus

/**
 * Implements OnContentCheckListener so the nested per-group adapter reports single student taps
 * back to this activity.
 */
class ChooseWorkClassStudentActivity : BasePagerActivity(), ChooseWorkClassStudentAdapter.OnContentCheckListener {
    private var mStudentList = ArrayList<WorkStudentBean>()//学生列表

    /**
     * Flat list of every student across all groups from the last load; its size is the denominator
     * in getContentText and the target in the select-all check.
     */
    private var allStudentList = ArrayList<WorkStudentListBean>()//所有学生列表

    private var teacherName = ""

    /**
     * Holds student ids, not beans; after loading it is only rebuilt in reSetSelectData, from the
     * hasChecked flags.
     */
    private var mSelectList: ArrayList<String>? = ArrayList()//用于保存跳转活动时选中的list,封装发布作业使用
    private var classID = ""//班级id
    private var selectedClassID = ""//已选班级id
    private var packageId = ""
    var mAdapter: ChooseWorkClassStudentAdapter? = null
    private var className = ""

    lateinit var llayoutManager: LinearLayoutManager;

    /**
     * Set directly by the select-all button, then recalculated in reSetSelectData from the
     * selected and total counts.
     */
    private var selectAll = false

    override fun initView() {
        super.initView()
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        // Pull-to-refresh is turned off, but questData still shows and hides the refreshing
        // spinner itself.
        swipeRefreshLayout?.isEnabled = false
        initClick()
    }

    private fun initClick() {
        findViewById<ImageView>(R.id.img_select)?.setOnClickListener {
            if (selectAll) {
                // Clears the flag on the student beans the adapter holds, in every group.
                mAdapter?.data?.forEach { item -> item.studentList?.forEach { stu -> stu.hasChecked = false } }
                selectAll = false
                findViewById<ImageView>(R.id.img_select)?.setImageResource(R.drawable.xuanzhe)
            } else {
                mAdapter?.data?.forEach { item -> item.studentList?.forEach { stu -> stu.hasChecked = true } }
                selectAll = true
                findViewById<ImageView>(R.id.img_select)?.setImageResource(R.drawable.xuanzh_xuan)
            }
            // The list is redrawn first, then reSetSelectData rebuilds the id list from the flags
            // just set.
            mAdapter?.notifyDataSetChanged()
            reSetSelectData()
        }

        findViewById<TextView>(R.id.tv_goto_publish)?.setOnClickListener { questCommit() }
    }

    /**
     * 点击保存，封装数据并发送事件，然后关闭班级选择界面和当前界面
     */
    private fun questCommit() {
        // Both guards show the same message: one when no ids are selected, the other when no
        // students are loaded.
        if (ListUtils.isEmpty(mSelectList)) {
            showMsg("请选择学生")
            return
        }

        if (ListUtils.isEmpty(allStudentList)) {
            showMsg("请选择学生")
            return
        }

        // The dialog text and the bundle's name both come from getContentText; for example, class
        // "A" with 3 of 20 checked gives "A (3/20)".
        MateriaDialogUtils.showDialog(this, "您已选择${getContentText()}学生", MaterialDialog.SingleButtonCallback { dialog, _ ->
            val bundle = Bundle()
            bundle.putString("name", getContentText())
            bundle.putString("classId", classID)
            bundle.putString("className", className)
            // Uses the same key that start and initReceive use, so a receiver can pass the list
            // back in on the next visit.
            bundle.putSerializable("extra_select_student", mSelectList)
            val messageEvent = MessageEvent(19, bundle)
            EventBus.getDefault().post(messageEvent)
            dialog.dismiss()
            // Closes the class picker as well, so both screens are gone once the event is posted.
            mApp.finishActivity(ChooseWorkClassActivity::class.java)
            this@ChooseWorkClassStudentActivity.finish()
        })
    }

    /**
     * 重新设定已选学生
     */
    private fun reSetSelectData() {
        mSelectList?.clear()
        mAdapter?.data?.forEach { item ->
            item.studentList?.forEach {
                // Only a flag equal to true counts; null or false flags and students without an id
                // are skipped.
                if (it.hasChecked == true) it.id?.run { mSelectList?.add(this) }
            }
        }
        
        // Compares counts only: 20 loaded and 20 ids collected gives true; with nothing loaded and
        // nothing selected, 0 equals 0, so it is also true.
        selectAll = mSelectList?.size == allStudentList.size
        if (selectAll) {
            findViewById<ImageView>(R.id.img_select)?.setImageResource(R.drawable.xuanzh_xuan)
        } else {
            findViewById<ImageView>(R.id.img_select)?.setImageResource(R.drawable.xuanzhe)
        }

        findViewById<TextView>(R.id.tv_all_select)?.apply {
            // The header shows the live selected count from mSelectList next to the select-all
            // label.
            text = Html.fromHtml("<font color='#333333'>全选 | 已选: </font><font color='#A6512C'><big>${mSelectList?.size}</big></font> 人")
        }
    }

    private fun getContentText(): String {
        return "$className (${mSelectList?.size}/${allStudentList.size})"
    }

    override fun loadData() {
        initReceive()
        questData()
    }

    private fun initReceive() {
        // Reads the extras written by start under the same keys.
        classID = intent.getStringExtra(EXTRA_CLASSID)
        selectedClassID = intent.getStringExtra(EXTRA_SELECTED_CLASSID)
        packageId = intent.getStringExtra(EXTRA_PACKAGEID)
        className = intent.getStringExtra(EXTRA_CLASSNAME)
        mTitleView?.setTitle(className)
        mSelectList = intent.getSerializableExtra("extra_select_student") as ArrayList<String>?
        if (ListUtils.isEmpty(mSelectList)) {
            mSelectList = ArrayList()
        }
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = ChooseWorkClassStudentAdapter()
        mAdapter?.setOnContentCheckListener(this)
        return mAdapter
    }

    override fun onRefresh() {
        questData()
    }

    private fun questData() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        val requestBody = RequestBody()
        requestBody.classId = classID
        requestBody.classPackageId = packageId

        // handleResult is composed before subscribing, and each of success, fail and error stops
        // the spinner.
        newApi.getStudents(requestBody).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<ArrayList<WorkStudentBean>>() {
            override fun onSuccess(workStudent: ArrayList<WorkStudentBean>?) {
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                if (!ListUtils.isEmpty(workStudent)) {
                    showPageDataLayout()
                    // The response replaces mStudentList only while teacherName is empty.
                    if (TextUtils.isEmpty(teacherName)) {
                        mStudentList = workStudent!!
                    }
                    // Cleared and refilled on each load, so a refresh does not double the total
                    // count.
                    allStudentList.clear()
                    workStudent?.forEach { student ->
                        student.studentList?.forEachIndexed { index, studentBean ->
                            allStudentList.add(studentBean)
                            // Earlier picks are restored only when ids were passed in and this
                            // screen shows the class they came from. In that case a student is
                            // checked if its id matches one of them or its isSendTask equals "1".
                            if (!ListUtils.isEmpty(mSelectList) && selectedClassID == classID) {
                                mSelectList?.forEach { selectedId ->
                                    if (selectedId == studentBean.id || studentBean.isSendTask.equals("1")) {
                                        studentBean.hasChecked = true
                                    }
                                }
                            }
                        }
                    }


                    mAdapter?.setNewData(workStudent)
                    // The adapter is attached again after setNewData, then reSetSelectData
                    // recomputes the ids and the header from the restored flags.
                    findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
                    reSetSelectData()

                } else {
                    showPageEmpty()
                }
            }

            override fun onFail(errorCode: String?, message: String?) {
                // On fail the current page layout stays; only onError switches to the error page.
                super.onFail(errorCode, message)
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                showPageError()
            }
        })
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    /**
     * All students come in one request, so load-more is ended at once.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_choose_publish_class_student
    }

    override fun onContentCheck(adapter: ChooseWorkClassStudentContentAdapter, parentAdapter: ChooseWorkClassStudentAdapter, bean: WorkStudentListBean?, position: Int,
                                parentPosition: Int?) {
        // Toggles the tapped student's flag: true becomes false, and false or null becomes true.
        // parentPosition must not be null, or the !! throws.
        mAdapter?.data?.get(parentPosition!!)?.studentList?.get(position)?.hasChecked = mAdapter?.data?.get(parentPosition!!)?.studentList?.get(position)?.hasChecked != true
        // Only the nested adapter's row is refreshed, with position as the payload;
        // reSetSelectData then updates the ids and the header.
        adapter.notifyItemChanged(position, position)
        reSetSelectData()
    }

    companion object {
        val EXTRA_CLASSID = "extra_classId"
        val EXTRA_SELECTED_CLASSID = "extra_select_classId"
        val EXTRA_PACKAGEID = "extra_packageId"
        val EXTRA_CLASSNAME = "extra_className"
        /**
         * Every argument may be null; selectStuId goes under the same key that initReceive reads
         * and questCommit posts.
         */
        fun start(context: Context, classId: String?, selectClassId: String?, packageId: String?, className: String?, selectStuId: ArrayList<String>?) {
            val intent = Intent(context, ChooseWorkClassStudentActivity::class.java)
            intent.putExtra(EXTRA_CLASSID, classId)
            intent.putExtra(EXTRA_SELECTED_CLASSID, selectClassId)
            intent.putExtra(EXTRA_PACKAGEID, packageId)
            intent.putExtra(EXTRA_CLASSNAME, className)
            intent.putExtra("extra_select_student", selectStuId)
            context.startActivity(intent)
        }
    }
}
