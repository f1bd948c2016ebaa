/*
 * Lets the user edit the three step lists of a PrepareLessonBean (keqianList, kezhongList,
 * kehouList) and then save them or reload the defaults. newInstance packs the bean and its
 * identifiers into the fragment arguments, and initView reads them back and builds one adapter per
 * list. A single ListView shows one adapter at a time, and the three stage tabs swap which adapter
 * is attached. save collects the current data from all three adapters and posts it, while
 * resetToDefault fetches a fresh bean and loads it into every adapter. initView uses view!!, so it
 * must run only after the layout from getLayoutId has been inflated.
 */
package com.zalsalix.civaonlineteacher.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.EditPrepareLessonAdapter
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.CommonTileView

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditEECPrepareLessonFragment : BaseFragment() {

    companion object {
        /**
         * Argument key for the serialized bean; the other keys are plain string literals that must
         * match the ones read in initView.
         */
        private const val DATAOBJ = "dataObj"
        /**
         * Only intended way to build this fragment, because initView force-unwraps arguments and
         * reads each of these six keys back.
         */
        fun newInstance(prepareLessonBean: PrepareLessonBean, timeQuantum: String
                        , weekIndex: String, bookId: String, classId: String, from: String) = EditEECPrepareLessonFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(DATAOBJ, prepareLessonBean)
                        putString("timeQuantum", timeQuantum)
                        putString("weekIndex", weekIndex)
                        putString("bookId", bookId)
                        putString("classId", classId)
                        putString("from", from)
                    }
                }
    }

    /**
     * One adapter per list, each keeping its own edits; only the attached one is visible, but save
     * reads all three.
     */
    lateinit var kqAdapter: EditPrepareLessonAdapter
    lateinit var kzAdapter: EditPrepareLessonAdapter
    lateinit var khAdapter: EditPrepareLessonAdapter
    /**
     * Replaced in initView and again in resetToDefault; its three lists are what the adapters are
     * built from.
     */
    private var data: PrepareLessonBean = PrepareLessonBean()
    lateinit var timeQuantum: String
    lateinit var weekIndex: String
    lateinit var bookId: String
    lateinit var classId: String
    /**
     * Source label; when it equals the literal checked in initView, the screen hides its save and
     * reset controls.
     */
    private var from = ""

    /**
     * The arguments!! reads fail if the fragment was not created through newInstance.
     */
    override fun initView() {
        data = (arguments!!.getSerializable(DATAOBJ) as PrepareLessonBean)
        timeQuantum = arguments!!.getString("timeQuantum")
        weekIndex = arguments!!.getString("weekIndex")
        bookId = arguments!!.getString("bookId")
        classId = arguments!!.getString("classId")
        from = arguments!!.getString("from")
        // Listeners are wired before the adapters exist; this works because the stage handlers
        // touch the adapters only when a click arrives later.
        initListener()
        // In this mode the title's right text is emptied and reset_tv, which triggers save, is
        // hidden, so the user cannot save or visibly reset.
        if (from == "教材详情") {
            view!!.findViewById<CommonTileView>(R.id.titleView).setRightText("")
            view!!.findViewById<TextView>(R.id.reset_tv).visibility = View.GONE
        }
        kqAdapter = EditPrepareLessonAdapter(data.keqianList, activity!!, from, fragmentManager)
        kzAdapter = EditPrepareLessonAdapter(data.kezhongList, activity!!, from, fragmentManager)
        khAdapter = EditPrepareLessonAdapter(data.kehouList, activity!!, from, fragmentManager)
        // The list always starts on kqAdapter.
        view!!.findViewById<ListView>(R.id.task_lv).adapter = kqAdapter
    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {
    }

    /**
     * Reads getCurrentData from all three adapters, not just the visible one, so edits made under
     * every tab are sent.
     */
    private fun save() {
        val requestBody = RequestBody()
        requestBody.weekIndex = weekIndex
        requestBody.setClassId(classId)
        requestBody.materialId = bookId
        requestBody.setTimeQuantum(timeQuantum)
        requestBody.setKeqianList(kqAdapter.getCurrentData())
        requestBody.setKehouList(khAdapter.getCurrentData())
        requestBody.setKezhongList(kzAdapter.getCurrentData())
        // Number the steps of every resource from 1 in list order
        requestBody.keqianList.forEach { bean -> bean.stepList.forEachIndexed { index, stepList -> stepList.setSeqNo(index + 1) } }
        requestBody.kehouList.forEach { bean -> bean.stepList.forEachIndexed { index, stepList -> stepList.setSeqNo(index + 1) } }
        requestBody.kezhongList.forEach { bean -> bean.stepList.forEachIndexed { index, stepList -> stepList.setSeqNo(index + 1) } }
        val addPrepareLesson = api.addPrepareLesson(requestBody)
        // The request runs on the io scheduler and the callback on the main thread, which the
        // Toast and finish calls need.
        addPrepareLesson.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(response: Response<Any>?) {
                        // A null response throws; a response with isSuccess false falls through
                        // and leaves the screen open with no message.
                        if (response == null) throw NullPointerException()
                        if (response.isSuccess) {
                            Toast.makeText(activity!!, "操作成功", Toast.LENGTH_SHORT).show()
                            // Reports RESULT_OK to the starting activity before closing it.
                            activity!!.setResult(Activity.RESULT_OK)
                            activity!!.finish()
                        }
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_prepare_lesson
    }


    /**
     * The three tabs only switch lists; reset_tv saves; the title's right click reloads the
     * defaults.
     */
    private fun initListener() {
        view!!.findViewById<RelativeLayout>(R.id.stage_front_rl).setOnClickListener { stageFront() }
        view!!.findViewById<RelativeLayout>(R.id.stage_on_rl).setOnClickListener { stageOn() }
        view!!.findViewById<RelativeLayout>(R.id.stage_after_rl).setOnClickListener { stageAfter() }
        view!!.findViewById<TextView>(R.id.reset_tv).setOnClickListener { save() }
        view!!.findViewById<CommonTileView>(R.id.titleView).setRightClick { resetToDefault() }
    }

    /**
     * Requests data using only bookId and weekIndex, and handleResult unwraps the payload into a
     * PrepareLessonBean.
     */
    private fun resetToDefault() {
        val requestBody = RequestBody()
        requestBody.setBookId(bookId)
        requestBody.weekIndex = weekIndex
        api.prepareLesson(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
                    override fun onSuccess(prepareLessonBean: PrepareLessonBean?) {
                        // A null payload throws; otherwise all three adapters are reloaded,
                        // discarding any unsaved edits under every tab.
                        data = prepareLessonBean ?: throw NullPointerException()
                        kqAdapter.setNewData(data.keqianList)
                        kzAdapter.setNewData(data.kezhongList)
                        khAdapter.setNewData(data.kehouList)
                        // Reattaches kqAdapter and returns to the first tab so the highlight
                        // matches the visible list.
                        view!!.findViewById<ListView>(R.id.task_lv).adapter = kqAdapter
                        stageFront()
                    }
                })
    }

    /**
     * Marks the first tab as selected in c_a6512c and resets the other two to base_text_gray with
     * transparent indicators; stageOn and stageAfter follow the same pattern for the other two
     * tabs.
     */
    private fun stageFront() {
        view!!.findViewById<TextView>(R.id.stage_front_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.c_a6512c))
        view!!.findViewById<View>(R.id.stage_front_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.c_a6512c))
        view!!.findViewById<TextView>(R.id.stage_on_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.base_text_gray))
        view!!.findViewById<View>(R.id.stage_on_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.transparent))
        view!!.findViewById<TextView>(R.id.stage_after_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.base_text_gray))
        view!!.findViewById<View>(R.id.stage_after_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.transparent))
        // Passes the adapter its own current data back to refresh its rows before it is attached.
        kqAdapter.setNewData(kqAdapter.getCurrentData())
        view!!.findViewById<ListView>(R.id.task_lv).adapter = kqAdapter
    }

    /**
     * Same steps as stageFront, with the second tab highlighted and kzAdapter shown.
     */
    private fun stageOn() {
        view!!.findViewById<TextView>(R.id.stage_front_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.base_text_gray))
        view!!.findViewById<View>(R.id.stage_front_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.transparent))
        view!!.findViewById<TextView>(R.id.stage_on_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.c_a6512c))
        view!!.findViewById<View>(R.id.stage_on_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.c_a6512c))
        view!!.findViewById<TextView>(R.id.stage_after_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.base_text_gray))
        view!!.findViewById<View>(R.id.stage_after_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.transparent))
        kzAdapter.setNewData(kzAdapter.getCurrentData())
        view!!.findViewById<ListView>(R.id.task_lv).adapter = kzAdapter
    }

    /**
     * Same steps as stageFront, with the third tab highlighted and khAdapter shown.
     */
    private fun stageAfter() {
        view!!.findViewById<TextView>(R.id.stage_front_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.base_text_gray))
        view!!.findViewById<View>(R.id.stage_front_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.transparent))
        view!!.findViewById<TextView>(R.id.stage_on_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.base_text_gray))
        view!!.findViewById<View>(R.id.stage_on_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.transparent))
        view!!.findViewById<TextView>(R.id.stage_after_tv).setTextColor(ContextCompat.getColor(activity!!, R.color.c_a6512c))
        view!!.findViewById<View>(R.id.stage_after_indicator).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.c_a6512c))
        khAdapter.setNewData(khAdapter.getCurrentData())
        view!!.findViewById<ListView>(R.id.task_lv).adapter = khAdapter
    }
}
