/*
 * Lets the user pick applicants from a grouped list of people returned by the server, filter that
 * list with a search box, and send the picks back through EventBus. The caller's current picks
 * arrive in the launch intent and seed mSelectList, and each query result is marked against them
 * before it is shown. mStudentList holds the unfiltered list and records which people are checked:
 * each toggle in the adapter is copied into it by equality, and mSelectList is rebuilt from it
 * before submit. At most 14 people can be checked at once.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.AutoCompleteTextView

import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.practice.ApplyPeopleContentAdapter
import com.zalsalix.civaonlineteacher.adapter.practice.ApplyPeopleTitleAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.practice.SelectTeacherBean
import com.zalsalix.civaonlineteacher.bean.practice.StudentBean
import com.zalsalix.civaonlineteacher.bean.practice.TeacherBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the content-check listener of its own title adapter, so row taps inside the nested
 * content adapters come back to onContentCheck.
 */
class PracticeAddApplyPeopleActivity : BasePagerActivity(), ApplyPeopleTitleAdapter.OnContentCheckListener {

    lateinit var llayoutManager: LinearLayoutManager
    var mAdapter: ApplyPeopleTitleAdapter? = null
    /**
     * Replaced only by the result of a query with an empty search key, so filtered searches never
     * shrink it; selection counting and submit both read from here.
     */
    private var mStudentList = arrayListOf<SelectTeacherBean>()
    private var teacherName = ""
    /**
     * Starts as the caller's list, then is rebuilt by reSetSelectData from the checked entries in
     * mStudentList.
     */
    private val mSelectList = arrayListOf<TeacherBean>()
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun initView() {
        super.initView()
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false
        mTitleView?.setTitle("添加申请人")
        mTitleView?.setRightText("提交")
        mTitleView?.setRightClick(View.OnClickListener {
            // Taps that ClickUtils.isFastDoubleClick(3000) reports as repeats are dropped, so one
            // submit does not open several dialogs.
            if (ClickUtils.isFastDoubleClick(3000)) {
                return@OnClickListener
            }
            questCommit()
        })
        // Every text change from the search field becomes the new key and starts a fresh query;
        // the subscription is kept in mDisposable.
        mDisposable = RxUtils.createTextChangeObservable(findViewById<AutoCompleteTextView>(R.id.add_people_search_et))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    teacherName = it
                    questData()
                }
    }

    private fun questCommit() {
        // Rebuilding first makes the dialog and the event show the current checks rather than the
        // list passed in at launch.
        reSetSelectData()
        if (ListUtils.isEmpty(mSelectList)) {
            showMsg("请选择申请人")
        } else {
            MateriaDialogUtils.showDialog(this, "您已选择" + getContentText() + "申请人",
                    MaterialDialog.SingleButtonCallback { dialog, _ ->
                        val bundle = Bundle()
                        bundle.putString("name", getContentText())
                        // The event carries the summary text under "name" and the chosen people as
                        // TeacherBean items, each holding only the userName and userId copied from
                        // the student entry.
                        val messageEvent = MessageEvent(9, bundle)
                        messageEvent.teacherBeans = mSelectList
                        EventBus.getDefault().post(messageEvent)
                        dialog.dismiss()
                        finish()
                    })
        }
    }

    /**
     * Walks every group in mStudentList and collects the checked students; with no groups or no
     * checks the list ends up empty.
     */
    private fun reSetSelectData() {
        mSelectList.clear()
        mStudentList.forEach {
            it.studentList?.forEach {
                if (it.hasChecked == true) {
                    var item = TeacherBean()
                    item.userName = it.name
                    item.userId = it.id
                    mSelectList.add(item)
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_practice_add_apply_people
    }

    override fun loadData() {
        // The preselection has to be loaded before the first query so that the result can be
        // marked with it.
        initReceive()
        questData()
    }

    private fun initReceive() {
        mSelectList.clear()
        // Expects the extra written by start; the cast assumes an ArrayList of TeacherBean.
        mSelectList.addAll(intent.extras.getSerializable("extra_practice_apply_for_people") as ArrayList<TeacherBean>)
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = ApplyPeopleTitleAdapter()
        mAdapter?.setOnContentCheckListener(this)
        return mAdapter
    }

    override fun onRefresh() {
        questData()
    }

    /**
     * The swipe gesture is disabled, but the refresh spinner is still used as the loading
     * indicator and is cleared on every outcome. The key is captured in requestKey so the success
     * handler judges the request it belongs to, even if teacherName changes in the meantime.
     */
    private fun questData() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        var body = RequestBody()
        val requestKey = teacherName
        body.key = requestKey
        newApi.getUserForSchoolForApp(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ArrayList<SelectTeacherBean>>() {
                    override fun onSuccess(t: ArrayList<SelectTeacherBean>?) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                        if (!ListUtils.isEmpty(t)) {
                            showPageDataLayout()
                            // Only a full, unfiltered result becomes the master list.
                            if (TextUtils.isEmpty(requestKey)) {
                                mStudentList = t!!
                            }
                            // Entries that equals reports as matching an item in mSelectList get
                            // hasChecked set before the list is shown.
                            if (!ListUtils.isEmpty(mSelectList)) {
                                t?.forEach {
                                    it.studentList?.forEachIndexed { index, studentBean ->
                                        mSelectList.forEach { studentBean ->
                                            if (studentBean.equals(it.studentList!!.get(index))) {
                                                it.studentList!!.get(index).hasChecked = true
                                            }
                                        }
                                    }
                                }
                            }
                            mAdapter?.setNewData(t)
                            // The adapter is attached again after each load.
                            findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
                        } else {
                            showPageEmpty()
                        }
                    }

                    // A failure reported by the server keeps the current page; only a thrown error
                    // switches to the error view.
                    override fun onFail(errorCode: String?, message: String?) {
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

    override fun onLoadMoreRequested() {

    }

    /**
     * Counts checks over mStudentList rather than the shown list, so people hidden by the current
     * search still count toward the limit. For example, with 14 already checked, tapping a checked
     * row unchecks it, while tapping an unchecked row shows the limit message and leaves it
     * unchecked.
     */
    override fun onContentCheck(adapter: ApplyPeopleContentAdapter, parentAdapter: ApplyPeopleTitleAdapter, bean: StudentBean?, position: Int, parentPosition: Int?) {
        var selectCount = 0
        mStudentList.forEach {
            it.studentList?.forEach {
                if (it.hasChecked == true) {
                    selectCount++
                }
            }
        }
        // At the limit only unchecking is allowed
        if (selectCount >= 14) {
            if (mAdapter?.data?.get(parentPosition!!)?.studentList?.get(position)?.hasChecked == true) {
                mAdapter?.data?.get(parentPosition!!)?.studentList?.get(position)?.hasChecked = false
            } else {
                showMsg("超过可选人数上限")
                mAdapter?.data?.get(parentPosition!!)?.studentList?.get(position)?.hasChecked = false
            }

        } else {
            // Below the limit the tap flips the row's state.
            mAdapter?.data?.get(parentPosition!!)?.studentList?.get(position)?.hasChecked = mAdapter?.data?.get(parentPosition!!)?.studentList?.get(position)?.hasChecked != true
        }
        // Refreshes only the tapped row inside its group's content adapter.
        adapter.notifyItemChanged(position, position)
        setStudentListData(mAdapter?.data?.get(parentPosition!!)?.studentList?.get(position))
    }

    /**
     * Copies the tapped student's state into every equal entry of mStudentList, then rebuilds
     * mSelectList. This matters when the shown list is a filtered result holding different
     * objects. The student is expected to be non-null.
     */
    private fun setStudentListData(student: StudentBean?) {
        mStudentList.forEach {
            it.studentList?.forEachIndexed { index, studentBea ->
                if (student!!.equals(it.studentList!!.get(index))) {
                    it.studentList!!.get(index).hasChecked = student.hasChecked
                }
            }
        }
        reSetSelectData()
    }

    /**
     * Builds the dialog summary from at most the first two names. For example, [A, B, C] gives
     * "A、B ...共3位", [A, B] gives "A、B 2位", and [A] gives "A、 1位" because the first name always
     * gets the separator.
     */
    private fun getContentText(): String {
        val buffer = StringBuffer()
        for (i in mSelectList.indices) {
            if (i > 1) {
                break
            }
            if (i == 1) {
                buffer.append(mSelectList[i].userName)
            } else {
                buffer.append("${mSelectList[i].userName}、")
            }
        }
        val sb = StringBuilder()
        sb.append(buffer.toString())
        sb.append(if (mSelectList.size > 2) " ...共${mSelectList.size}位" else " ${mSelectList.size}位")
        return sb.toString()
    }

    companion object {
        /**
         * Starts the screen with the caller's current applicants, which become the initial checks.
         */
        fun start(context: Context, list: ArrayList<TeacherBean>) {
            val intent = Intent(context, PracticeAddApplyPeopleActivity::class.java)
            intent.putExtra("extra_practice_apply_for_people", list as Serializable)
            context.startActivity(intent)
        }
    }
}
