/*
 * Shows the tasks of one week's lesson preparation in a list, using the PrepareLessonBean and
 * strings that newInstance packs into the arguments. initData reads those arguments, builds the
 * adapter and sets up the list in one of two modes. When from equals "教材详情", the list is
 * view-only. Otherwise rows can be dragged, the title's right action reloads the server's default
 * list, and reset_tv posts the current order and then closes the activity. data, taskList and
 * adapter are shared by initData, save and resetToDefault, and the listeners exist only once
 * initData has run.
 */
package com.zalsalix.civaonlineteacher.fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.classs.TaskReviewListActivity
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.TeachingTaskBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener

import kotlinx.android.synthetic.main.fragment_edit_not_eec_prepare_lesson.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 非eec备课
 */
class EditNotEECPrepareLessonFragment : BaseFragment() {
    /**
     * Replaced in initData with the bean from the arguments, and replaced again by resetToDefault.
     */
    private var data = PrepareLessonBean()
    /**
     * These lateinit strings are set in initData; in view-only mode classId and timeQuantum become
     * empty strings, and save sends them as they are.
     */
    lateinit var timeQuantum: String
    lateinit var weekIndex: String
    lateinit var bookId: String
    lateinit var classId: String
    /**
     * Entry marker from the arguments, which picks the view-only or the editable setup.
     */
    private var from = ""
    /**
     * Created once in initData; resetToDefault swaps its rows with setNewData instead of making a
     * new adapter.
     */
    lateinit var adapter: BaseItemDraggableAdapter<TeachingTaskBean, BaseViewHolder>
    /**
     * The same list object is shown by the adapter and sent by save, so reassigning it without
     * updating the adapter would split the two.
     */
    lateinit var taskList: List<TeachingTaskBean>

    companion object {
        // Only the bean uses this constant key; the other arguments use literal keys that initData
        // must read with exactly the same strings.
        private val DATAOBJ = "dataObj"

        // The bean is stored with putSerializable, so PrepareLessonBean has to be Serializable.
        fun newInstance(
            prepareLessonBean: PrepareLessonBean,
            timeQuantum: String,
            weekIndex: String,
            bookId: String,
            classId: String,
            from: String
        ): EditNotEECPrepareLessonFragment {
            val fragment = EditNotEECPrepareLessonFragment()
            val bundle = Bundle()
            bundle.putSerializable(DATAOBJ, prepareLessonBean)
            bundle.putString("timeQuantum", timeQuantum)
            bundle.putString("weekIndex", weekIndex)
            bundle.putString("bookId", bookId)
            bundle.putString("classId", classId)
            bundle.putString("from", from)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_edit_not_eec_prepare_lesson

    override fun initView() {
    }

    override fun initData() {
        // In view-only mode the classId and timeQuantum arguments are ignored.
        from = arguments.getString("from")
        if (from == "教材详情") {
            classId = ""
            timeQuantum = ""
        } else {
            classId = arguments.getString("classId")
            timeQuantum = arguments.getString("timeQuantum")
        }

        // The cast throws if no bean was passed under DATAOBJ.
        data = arguments.getSerializable(DATAOBJ) as PrepareLessonBean
        bookId = arguments.getString("bookId")
        weekIndex = arguments.getString("weekIndex")
        taskList = data.taskList

        adapter =
            object : BaseItemDraggableAdapter<TeachingTaskBean, BaseViewHolder>(
                R.layout.item_noteec_prepare_lesson,
                taskList
            ) {
                override fun convert(
                    helper: BaseViewHolder?,
                    item: TeachingTaskBean?
                ) {
                    // The label is built when the row is bound; for example, weekIndex "3", row 0
                    // and task "Reading" give "3.1 Reading".
                    helper!!.setText(R.id.stage_content_tv, "$weekIndex.${helper.adapterPosition + 1} ${item!!.taskName}")
                    // Tapping a row opens TaskReviewListActivity with that task's id, bookType 2
                    // and an empty stepId, and the fragment's context is cast to Activity for
                    // this.
                    helper.getView<LinearLayout>(R.id.stage_content_rl).setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("description", "${item.taskName}")
                        bundle.putString("taskId", item.taskId)
                        bundle.putInt("bookType", 2)
                        bundle.putString("stepId", "")
                        IntentUtils.startActivity(this@EditNotEECPrepareLessonFragment.context as Activity, TaskReviewListActivity::class.java, bundle)
                    }
                }
            }

        // The view-only branch clears the title's right text, hides reset_tv and attaches no touch
        // helper, so rows cannot be dragged.
        if (from == "教材详情") {
            //从教材详情进来，只能查看
            title_view.setRightText("")
            reset_tv.visibility = View.GONE
            task_rv.layoutManager = LinearLayoutManager(activity)
            task_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Insets each row by 40 on the left and right and 31 at the top; both branches
                    // use the same values.
                    outRect!!.set(40, 31, 40, 0)
                }
            })
            task_rv.adapter = adapter
        } else {
            // The callback wraps the adapter, and enableDragItem hands the helper to the adapter
            // so it can start drags.
            val callback = ItemDragAndSwipeCallback(adapter)
            val itemTouchHelper = ItemTouchHelper(callback)
            adapter.enableDragItem(itemTouchHelper)
            adapter.setOnItemDragListener(object : OnItemDragListener {
                /**
                 * 拖动结束
                 */
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    val holder = viewHolder as BaseViewHolder
                    for (i in 0 until taskList.size) {
                        taskList[i].seqNo = holder.adapterPosition + 1
                    }
                }

                /**
                 * 拖动开始
                 */
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                }

                /**
                 * 拖动中
                 */
                override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
                }
            })
            task_rv.layoutManager = LinearLayoutManager(activity)
            task_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect!!.set(40, 31, 40, 0)
                }
            })
            task_rv.adapter = adapter
            // Until the helper is attached to task_rv, touches never reach it and no drag starts.
            itemTouchHelper.attachToRecyclerView(task_rv)
        }


        // Listeners are attached after both branches so that the views and the adapter already
        // exist.
        initListener()
    }

    private fun initListener() {
        // The title's right action reloads defaults, while reset_tv runs save.
        title_view.setRightClick(View.OnClickListener {
            resetToDefault()
        })

        reset_tv.setOnClickListener {
            save()
        }
    }


    private fun save() {
        val requestBody = RequestBody()
        requestBody.weekIndex = weekIndex
        requestBody.classId = classId
        requestBody.materialId = bookId
        requestBody.timeQuantum = timeQuantum
        requestBody.taskList = taskList
        // seqNo is renumbered from the list's current order, so three tasks get 1, 2 and 3, and an
        // empty list sends nothing numbered.
        for (i in 1..requestBody.taskList!!.size) {
            requestBody.taskList!![i - 1].seqNo = i
        }
        // The request runs on the io scheduler, and its callback is delivered on the main thread.
        api.addPrepareLesson(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : CommonsSubscriber<Response<Any>>() {
                override fun onSuccess(result: Response<Any>?) {
                    // Only a successful response shows the toast and closes the screen; any other
                    // result leaves the screen as it is.
                    if (result!!.isSuccess) {
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                        // RESULT_OK tells the calling activity that the plan was saved, before the
                        // activity finishes.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            })
    }

    /**
     * 请求接口恢复默认
     */
    private fun resetToDefault() {
            // The request carries only bookId and weekIndex, and handleResult turns the response
            // into the PrepareLessonBean.
            val requestBody = RequestBody()
            requestBody.bookId = bookId
            requestBody.weekIndex = weekIndex
            api.prepareLesson(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
                    override fun onSuccess(prepareLessonBean: PrepareLessonBean?) {
                        // data, taskList and the adapter are all updated together, so a later save
                        // sends the reloaded tasks.
                        data = prepareLessonBean!!
                        taskList = data.taskList
                        adapter.setNewData(data.taskList)
                    }
                })
    }
}
