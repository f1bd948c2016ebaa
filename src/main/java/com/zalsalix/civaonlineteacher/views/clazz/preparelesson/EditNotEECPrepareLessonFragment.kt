/*
 * Shows a lesson's teaching tasks in a RecyclerView and, depending on the "from" argument, lets
 * the teacher reorder them by drag, swipe them left, reload the server default list and save the
 * result. newInstance packs every input into the arguments Bundle, and initData reads them back,
 * stamps each task with its original index, builds the adapter and picks one of three setups. Both
 * save paths renumber seqNo in list order, post the list through addPrepareClass and close screens
 * on success. The fragment is registered with EventBus while its view exists and receives the
 * event 17 that its own drag listener posts, which switches the title's right text to "还原".
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.TeachingTaskBean
import com.zalsalix.civaonlineteacher.bean.WeekNum
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.AddPrepareLessonNewActivity
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_edit_not_eec_prepare_lesson.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Not EEC课环节详情页面
 */

class EditNotEECPrepareLessonFragment : BaseFragment() {

    /**
     * Replaced by the server reply in resetToDefault; its taskList is what feeds taskList.
     */
    private var data = PrepareLessonBean()//原始数据
    /**
     * Read from arguments only when from is neither "教材详情" nor "教案库"; in those two cases it is "".
     * Unless from is "教案库", save() and saveNextWeek() take its first 10 characters as targetDate,
     * so it must then hold at least 10 characters or substring throws.
     */
    lateinit var timeQuantum: String//预习上课或者复习上课的时间段
    private var from = ""
    lateinit var weekIndex: String
    var showReset: Boolean? = false//显示恢复按钮
    /**
     * Both stay -1 until the first drag; onItemDragEnd compares them to decide whether event 17 is
     * posted.
     */
    private var startPosition = -1//拖拽起始位置
    private var endPosition = -1//拖拽结束位置
    lateinit var bookId: String
    lateinit var weekNum: WeekNum
    lateinit var classType: String
    lateinit var materialClassId: String
    lateinit var classId: String
    /**
     * defaultTaskList and taskList start as the same list object as data.taskList, so a change
     * through one shows in the others; resetToDefault later points taskList at a new list but
     * leaves defaultTaskList on the old one.
     */
    lateinit var defaultTaskList: List<TeachingTaskBean>
    lateinit var taskList: List<TeachingTaskBean>
    lateinit var adapter: BaseItemDraggableAdapter<TeachingTaskBean, BaseViewHolder>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so onMessageEvent only gets events
        // while the view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.fragment_edit_not_eec_prepare_lesson

    override fun initView() {

    }

    override fun initData() {
        // Every lookup goes through arguments!!, so the fragment must be built through newInstance
        // or this throws.
        from = arguments!!.getString("from")//来源
        data = arguments!!.getSerializable(DATAOBJ) as PrepareLessonBean
        bookId = arguments!!.getString("bookId")
        weekNum = arguments!!.getSerializable("weekNum") as WeekNum
        weekIndex = arguments!!.getString("weekIndex")
        classType = arguments!!.getString("classType")
        materialClassId = arguments!!.getString("materialClassId")
        /**
         * position表示原始下标
         */
        for (i in data.taskList.indices) {
            // Stamps each task with its index before any reordering; tasks A, B, C get position 0,
            // 1, 2 and keep those values after a drag.
            data.taskList[i].position = i
        }
        defaultTaskList = data.taskList
        taskList = defaultTaskList
        // The convert override binds no item fields to the row views.
        adapter = object : BaseItemDraggableAdapter<TeachingTaskBean, BaseViewHolder>(R.layout.item_noteec_prepare_lesson, taskList) {
            override fun convert(helper: BaseViewHolder, item: TeachingTaskBean) {
            }
        }
        var taskDecoration = object : RecyclerView.ItemDecoration() {
        }
        // Three setups: "教材详情" hides save_ll and has no drag or swipe, "教案库" shows save_ll and the
        // reset text with classId and timeQuantum blank, and any other source reads classId and
        // timeQuantum from arguments; the last two enable drag and swipe.
        when (from) {
            "教材详情" -> {
                title_view.setRightText("")
                save_ll.visibility = View.GONE
                classId = ""
                timeQuantum = ""
                // The RecyclerView is wired directly here instead of through configurRecycleView,
                // so no ItemTouchHelper is attached in this case.
                task_rv.layoutManager = LinearLayoutManager(activity)
                task_rv.addItemDecoration(taskDecoration)
                task_rv.adapter = adapter
                initListener()
            }
            "教案库" -> {
                title_view.setRightText("恢复默认")
                save_ll.visibility = View.VISIBLE
                save_right_tv.visibility = View.GONE
                save_right_tv.text = "保存并应用"
                classId = ""
                timeQuantum = ""
                configurRecycleView(taskDecoration)
                initListener()
            }
            else -> {
                title_view.setRightText("")
                save_ll.visibility = View.VISIBLE
                classId = arguments!!.getString("classId")
                timeQuantum = arguments!!.getString("timeQuantum")
                configurRecycleView(taskDecoration)
                initListener()
            }
        }

    }

    /**
     * Hooks the adapter to an ItemTouchHelper for drag started from the stage_content_rl view and
     * for left-only swipe, then sets up the list; attachToRecyclerView runs last, once the adapter
     * is in place.
     */
    private fun configurRecycleView(taskDecoration: RecyclerView.ItemDecoration) {
        val itemDragAndSwipeCallback = object : ItemDragAndSwipeCallback(adapter) {

        }
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        adapter.enableDragItem(itemTouchHelper, R.id.stage_content_rl, true)
        adapter.setOnItemDragListener(onItemDragListener)
        adapter.enableSwipeItem()
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.LEFT)
        adapter.setOnItemSwipeListener(onItemSwipeListener)

        task_rv.layoutManager = LinearLayoutManager(activity)
        task_rv.addItemDecoration(taskDecoration)
        task_rv.adapter = adapter
        itemTouchHelper.attachToRecyclerView(task_rv)
    }


    private fun initListener() {
        // A tap on the title's right side reloads the server default list; it returns early while
        // ClickUtils.isFastDoubleClick(3000) reports true.
        title_view.setRightClick(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (ClickUtils.isFastDoubleClick(3000)) {
                    return
                }
                resetToDefault()
            }
        })
        // throttleFirst passes the first tap and drops further taps for the next 2 seconds, so a
        // burst of taps sends one request.
        RxView.clicks(save_left_tv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe { save() }
        RxView.clicks(save_right_tv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    // The loop body breaks on its first pass either way, so it acts as one check:
                    // when weekIndex differs from the last entry's weekIndex the list is saved for
                    // the next week, otherwise a last-week message is shown. With an empty weekNum
                    // list nothing happens. Example: weekIndex "3" against last entry "12" calls
                    // saveNextWeek.
                    for (i in 0 until weekNum.weekNum.size) {
                        if (Integer.parseInt(weekIndex) != Integer.parseInt(weekNum.weekNum[weekNum.weekNum.size - 1].weekIndex)) {
                            saveNextWeek()
                            break
                        } else {
                            showMsg("当前已经是最后一周")
                            break
                        }
                    }

                }
    }

    /**
     * 保存
     */
    private fun save() {
        // For a "教案库" save classId and targetDate are blank; otherwise targetDate is the first 10
        // characters of timeQuantum.
        val body = RequestBody()
        body.weekIndex = weekIndex
        body.classId = if (from == "教案库") "" else classId
        body.bookId = bookId
        body.timeQuantum = timeQuantum
        body.targetDate = if (from == "教案库") "" else {
            timeQuantum.substring(0, 10)
        }


        body.taskList = taskList
        body.classType = classType
        // Both save paths send operation "0".
        body.operation = "0"
        body.materialClassId = materialClassId

        //在保存前重新为seqNo赋值
        body.taskList.forEachIndexed { index, teachingTaskBean ->
            teachingTaskBean.seqNo = index + 1
        }
        // By this point seqNo has been rewritten in 1-based list order: a list now ordered C, A, B
        // goes out with seqNo 1, 2, 3. The request runs on the io scheduler and the reply is
        // handled on the main thread.
        api.addPrepareClass(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any?>>() {
                    override fun onSuccess(response: Response<Any?>?) {
                        // Only a successful response shows the toast, posts events and closes
                        // screens; otherwise nothing more happens here. A null response makes
                        // response!! throw.
                        if (response!!.isSuccess) {
                            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                            // Event 14 carries the same 10-character date that was sent as
                            // targetDate; a "教案库" save has no date.
                            if (from != "教案库") {
                                val event = MessageEvent(14, Bundle())
                                event.data = timeQuantum.substring(0, 10)

                                EventBus.getDefault().post(event)
                            }

                            // Event 18 is posted for every successful save, then the three listed
                            // activities and this fragment's host activity are finished.
                            EventBus.getDefault().post(MessageEvent(18, Bundle()))
                            mApp.finishActivity(AddPrepareLessonNewActivity::class.java)
                            mApp.finishActivity(LessonPreparationActivity::class.java)
                            mApp.finishActivity(ResetPrepareLessonActivity::class.java)
                            activity!!.finish()
                        }
                    }
                })
    }

    /**
     * 保存并应用到下一周
     */
    private fun saveNextWeek() {
        // Builds the same body as save(); only the success handling differs.
        val body = RequestBody()
        body.weekIndex = weekIndex
        body.classId = if (from == "教案库") "" else classId
        body.bookId = bookId
        body.timeQuantum = timeQuantum
        body.targetDate = if (from == "教案库") "" else {
            timeQuantum.substring(0, 10)
        }

        body.taskList = taskList
        body.classType = classType
        body.operation = "0"
        body.materialClassId = materialClassId
        //在保存前重新为seqNo赋值
        body.taskList.forEachIndexed { index, teachingTaskBean ->
            teachingTaskBean.seqNo = index + 1

        }

        api.addPrepareClass(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any?>>() {
                    override fun onSuccess(response: Response<Any?>?) {
                        if (response!!.isSuccess) {
                            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()

                            // Reports result code 11 to the caller instead of posting events or
                            // closing other activities.
                            activity!!.setResult(11)
                            activity!!.finish()
                        }
                    }
                })
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Event 17 can come from this fragment's own drag listener or from any other poster; all
        // other codes are ignored.
        when (msg.what) {
            17 -> title_view.setRightText("还原")
            else -> {
            }
        }
    }

    /**
     * 滑动监听
     */
    private val onItemSwipeListener = object : OnItemSwipeListener {
        override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }

        override fun clearView(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }

        override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            // A completed left swipe sets the same "还原" text that event 17 sets.
            title_view.setRightText("还原")
        }

        override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {

        }
    }

    /**
     * 拖动监听
     */
    private val onItemDragListener = object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            Log.d("drag===", "start====$pos")
            // Kept for onItemDragEnd to compare against the drop position.
            startPosition = pos
        }

        override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
           var holder=viewHolder as BaseViewHolder
            val size = taskList.size
            for (i in 0 until size) {
                Log.d("drag===", "taskList[$i].seqNo====" + taskList[i].seqNo)
                taskList[i].seqNo = holder.adapterPosition+1//更改positon
            }
            Log.d("drag===", "end====$pos")

            // Reports MobClickUpDateHelper.EXTRA_100007 on every drag end, whether or not the item
            // moved.
            MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_100007)
            endPosition = pos//记录拖动到的位置
            // Dropping an item back where it started, e.g. start 2 and end 2, posts nothing.
            if (startPosition != endPosition) {
                EventBus.getDefault().post(MessageEvent(17, Bundle()))
            }

        }
    }

    /**
     * 恢复默认
     */
    private fun resetToDefault() {
        // classId is taken straight from arguments, so in the "教案库" case it is whatever
        // newInstance received, not the blank field value.
        val body = RequestBody()
        body.bookId = bookId
        body.weekIndex = weekIndex
        body.classId = arguments!!.getString("classId")
        body.type = classType

        api.getResourceTaskandStepInfo(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
                    override fun onSuccess(prepareLessonBean: PrepareLessonBean?) {
                        // The reply replaces data, gets fresh position values and becomes taskList
                        // before the adapter is given it, so later saves send the restored list.
                        data = prepareLessonBean!!
                        /**
                         * position表示原始下标
                         */
                        for (i in data.taskList.indices) {
                            data.taskList[i].position = i
                        }
                        taskList = data.taskList

                        adapter.setNewData(data.taskList)
                    }
                })
    }

    /**
     * Unregisters before the view is torn down, matching the register in onCreateView.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        private val DATAOBJ = "dataObj"

        /**
         * Puts every input into the arguments Bundle under the keys initData reads back; DATAOBJ
         * is the key for the serialized lesson.
         */
        fun newInstance(prepareLessonBean: PrepareLessonBean, timeQuantum: String, weekIndex: String, bookId: String, classId: String, from: String, classType: String, weekNum: WeekNum, materialClassId: String): EditNotEECPrepareLessonFragment {
            val fragment = EditNotEECPrepareLessonFragment()
            val bundle = Bundle()
            bundle.putSerializable(DATAOBJ, prepareLessonBean)
            bundle.putString("timeQuantum", timeQuantum)
            bundle.putSerializable("weekNum", weekNum)
            bundle.putString("weekIndex", weekIndex)
            bundle.putString("bookId", bookId)
            bundle.putString("classId", classId)
            bundle.putString("from", from)
            bundle.putString("classType", classType)//班型
            bundle.putString("materialClassId", materialClassId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
