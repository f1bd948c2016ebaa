/*
 * Shows one timetable lesson's preparation detail, taking a TimeTable from the launching intent
 * and choosing a mode from its where field. When where is 1, loadData calls getMaterialInfo, the
 * header and edit bar are shown, and an EventBus event (what 15) updates the time and fetches
 * again. Otherwise getTaskandStepInfo is called once and the header stays hidden. Each response's
 * type picks EECHorizontalVersionFragment ("1") or NOTEECHorizontalVersionFragment ("0") for the
 * content container. In edit mode the response's statue and showHistory decide whether the edit
 * button and the history link appear.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.helper.PrepareLessHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.HistorePrepareLessonActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_lesson_preparation.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用途:备课详情
 */
class LessonPreparationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Copied from timeTable.where in initView; 1 selects the edit-mode header and the
     * getMaterialInfo request, and any other value selects the read-only request.
     */
    private var where: Int = 0
    lateinit var timeTable: TimeTable
    lateinit var classId: String
    /**
     * Parsed in initView from the first 19 characters of timeQuantum.
     */
    private var startCalendar: Calendar? = null
    /**
     * Reassigned on each response of type "1"; questEdit can run more than once, so an older
     * instance is dropped.
     */
    lateinit var eecFragment: EECHorizontalVersionFragment
    lateinit var notEECFragment: NOTEECHorizontalVersionFragment
    override fun getLayoutId() = R.layout.activity_lesson_preparation

    companion object {
        /**
         * Intent extra key whose value must be a Serializable TimeTable, because initView casts it
         * without a check.
         */
        val DATAOBJ = "dataObj"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100006)
        // Registration is needed for onMessageEvent to receive events; onDestroy unregisters so
        // the bus no longer holds this activity.
        EventBus.getDefault().register(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // initView reads this before loadData runs, since both request methods use timeTable and
        // where.
        timeTable = intent.extras.getSerializable(DATAOBJ) as TimeTable
        where = timeTable.where
        // Sets a first title from the TimeTable; the fetched data's own type can overwrite it
        // later in the request callbacks.
        if (timeTable.type == "1") {
            titleView.setTitle("教学横版")
        } else {
            titleView.setTitle("查看备课")
        }
        // substring(0, 19) keeps exactly the nineteen characters the "yyyy-MM-dd HH:mm:ss" pattern
        // expects and ignores the rest of timeQuantum.
        startCalendar = DateUtils.str2Calendar(timeTable?.timeQuantum?.substring(0, 19), "yyyy-MM-dd HH:mm:ss")
        if (where == 1) {
            rl_content?.visibility = View.VISIBLE
            ll_bottom?.visibility = View.VISIBLE
            // statue 0 shows the edit bar and keeps the title's right-side action; any other value
            // hides both. questEdit applies the same rule again with the server's statue.
            if (timeTable.statue == 0) {
                showEditBtn(true)
            } else {
                showEditBtn(false)
                titleView.setRightVisiable(View.GONE)
            }
            tv_edit?.setOnClickListener(this)

            // Opens the history screen for this lesson with the same book, week, time, type, class
            // and material-class values.
            titleView.setRightClick {
                HistorePrepareLessonActivity.start(this,
                        timeTable.bookId, timeTable.weekIndex.toString(), timeTable.timeQuantum,
                        timeTable.type, timeTable.classId, timeTable.materialClassId,
                        timeTable.className)
            }
            txtv_bookName?.text = "${timeTable.bookName} week${timeTable.weekIndex}"
            txtv_className?.text = "班级: ${timeTable.className}"
            // Indices 0 to 16 keep the start as "yyyy-MM-dd HH:mm". Indices 31 to 36 take the five
            // characters at positions 31 through 35, shown after the dash, so timeQuantum must be
            // at least 36 characters long.
            txtv_endTime?.text = "时间: ${timeTable?.timeQuantum?.substring(0, 16)}-${timeTable?.timeQuantum?.substring(31, 36)}"
        } else {
            rl_content?.visibility = View.GONE
            showEditBtn(false)
            titleView.setRightVisiable(View.GONE)
        }

    }

    /**
     * The mode picks the endpoint: edit mode requests by materialClassId, and the other mode
     * requests by materialId.
     */
    override fun loadData() {
        if (where == 1) {
            questEdit()
        } else {
            questNormalData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.what) {
            15 -> {
                // msg.data replaces the time text directly; questEdit then refreshes the content
                // and status for the same materialClassId.
                txtv_endTime?.text = "时间: ${msg.data}"
                questEdit()
            }
            else -> {
            }
        }
    }

    /*
 *获取备课数据
 */
    private fun questNormalData() {

        // Only type and materialId are set, so the server looks up the material, not a class's
        // copy of it.
        val body = RequestBody()
        body.type = timeTable.type
        body.materialId = timeTable.materialId
        api.getTaskandStepInfo(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
                    override fun onSuccess(t: PrepareLessonBean?) {
                        if (t != null) {
                            if (t.type == "1") {
                                eecFragment = EECHorizontalVersionFragment.newInstance(t, timeTable.className, timeTable.timeQuantum)
                                titleView.setTitle("教学横版")
                                // add is used because this path runs once from loadData;
                                // commitAllowingStateLoss lets the commit go through even after
                                // the activity state has been saved.
                                supportFragmentManager.beginTransaction().add(com.drarovik.push.R.id.content, eecFragment as Fragment, "eecFragment").commitAllowingStateLoss()
                                empty_view.visibility = View.GONE
                            } else if (t.type == "0") {
                                // For type "0", a null or empty taskList shows the empty text and
                                // creates no fragment.
                                if (t.taskList == null || t!!.taskList.isEmpty()) {
                                    empty_view.visibility = View.VISIBLE
                                    empty_view.text = "暂无数据"
                                } else {
                                    notEECFragment = NOTEECHorizontalVersionFragment.newInstance(t, timeTable.timeQuantum, timeTable.className, timeTable.weekIndex.toString())
                                    supportFragmentManager.beginTransaction().add(com.drarovik.push.R.id.content, notEECFragment as Fragment, "notEECFragment").commitAllowingStateLoss()
                                    titleView.setTitle("查看备课")
                                    empty_view.visibility = View.GONE
                                }
                            } else {
                                empty_view.text = "sorry,没有找到备课数据"
                            }
                        }
                    }
                })
    }


    /**
     * 获取编辑备课数据
     */
    private fun questEdit() {
        val body = RequestBody()
        body.type = timeTable.type
        // Keys the request by materialClassId, which ties the result to this class's preparation
        // record.
        body.materialClassId = timeTable.materialClassId
        api.getMaterialInfo(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(t: PrepareLessonBean?) {
                        if (t != null) {
                            if (t.type == "1") {
                                eecFragment = EECHorizontalVersionFragment.newInstance(t, timeTable.className, timeTable.timeQuantum)
                                titleView.setTitle("教学横版")
                                // replace, not add, so repeated calls triggered by event 15 leave
                                // only one fragment in the container.
                                supportFragmentManager.beginTransaction().replace(com.drarovik.push.R.id.content, eecFragment as Fragment, "eecFragment").commitAllowingStateLoss()
                                empty_view.visibility = View.GONE
                            } else if (t.type == "0") {
                                if (t.taskList == null || t!!.taskList.isEmpty()) {
                                    empty_view.visibility = View.VISIBLE
                                    empty_view.text = "暂无数据"
                                    // Returning here leaves the creator, update time and status
                                    // rows unchanged when there are no tasks.
                                    return
                                } else {
                                    notEECFragment = NOTEECHorizontalVersionFragment.newInstance(t, timeTable.timeQuantum, timeTable.className, timeTable.weekIndex.toString())
                                    supportFragmentManager.beginTransaction().replace(com.drarovik.push.R.id.content, notEECFragment as Fragment, "notEECFragment").commitAllowingStateLoss()
                                    titleView.setTitle("查看备课")
                                    empty_view.visibility = View.GONE
                                }
                            } else {
                                empty_view.visibility = View.VISIBLE
                                empty_view.text = "sorry,没有找到备课数据"
                            }

                            //设置备课状态
                            tv_teacher_name?.text = "创建人: " + t.teacherName
                            tv_update_time?.text = "最后修改时间: " + t.last_update_time
                            // The status style comes from the fetched statue, not from the
                            // TimeTable read in initView.
                            PrepareLessHelper.setDetailStyle(baseContext, txtv_bei, t.statue)
                            if (t.statue == 0) {
                                // The history link is shown only while statue is 0 and showHistory
                                // is 1; the right-side action's text becomes the history label.
                                if (t.showHistory == 1) {
                                    titleView.setRightVisiable(View.VISIBLE)
                                    titleView.setRightText("修改历史")
                                } else {
                                    titleView.setRightVisiable(View.GONE)
                                }
                                showEditBtn(true)
                            } else {
                                showEditBtn(false)
                                titleView.setRightVisiable(View.GONE)
                            }
                        }
                    }
                })
    }

    /**
     * Hides or shows the bottom bar and the edit button together, so the bar never shows without
     * the button.
     */
    private fun showEditBtn(show: Boolean) {
        if (show) {
            ll_bottom?.visibility = View.VISIBLE
            tv_edit?.visibility = View.VISIBLE
        } else {
            ll_bottom?.visibility = View.GONE
            tv_edit?.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_edit -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100004)
                // Passes weekNum and bookName as well, which the history screen launched from the
                // title does not receive.
                ResetPrepareLessonActivity.start(this,
                        timeTable.bookId, timeTable.weekIndex.toString(), timeTable.timeQuantum,
                        timeTable.type, timeTable.classId, timeTable.materialClassId, timeTable.weekNum, timeTable.bookName)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
