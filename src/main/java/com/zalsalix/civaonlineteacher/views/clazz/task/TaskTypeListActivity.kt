/*
 * Lists the resource types of one received task and opens the resources of the type the user taps.
 * start() passes the task bean as a Serializable extra, and initView reads it back and builds an
 * adapter whose items are targetType strings, with typeName turning each one into a label.
 * loadData asks for the task's resource list and gives the adapter one string per resource. A tap
 * hands the task's ids, description and book type, plus the tapped type string, to
 * GoToTaskListHelper.gotoReviewList. The server callback in loadData relies on the adapter that
 * initView creates.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.ReceiveTaskListBean
import com.zalsalix.civaonlineteacher.bean.TypeListBean
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper
import com.zalsalix.civaonlineteacher.net.RequestBody

import kotlinx.android.synthetic.main.activity_task_type_list.*

import java.io.Serializable

/**
 * 任务的资源类型列表: opened by GoToTaskListHelper when a task has no or several resource types.
 * A tap on a type opens that type's resources, as GoToTaskListHelper does for a single type.
 */
class TaskTypeListActivity : BaseActivity() {

    /**
     * Holds a non-null bean from the start, so the screen still has a bean to read when the extra
     * is missing.
     */
    private var mTaskBean = ReceiveTaskListBean()
    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>

    override fun getLayoutId(): Int {
        return R.layout.activity_task_type_list
    }

    override fun initView() {
        // The nullable cast gives null when the extra is absent, and the default bean is kept. An
        // extra of another type would throw ClassCastException.
        val bean = intent.getSerializableExtra(ReceiveTaskListBean.EXTRA_TASKLISTBEAN) as ReceiveTaskListBean?
        if (bean != null) {
            mTaskBean = bean
        }
        title_view.setTitle("资源类型")
        description_tv.text = mTaskBean.description
        // Starts with no data, so the list stays empty until loadData's reply supplies the type
        // strings.
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_task_type_list, null) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.type_tv, typeName(item))
            }
        }
        // The item at the tapped position is the raw type string, for example "2", and that string
        // is what is passed on as the type to open.
        adapter.setOnItemClickListener { _, _, position ->
            GoToTaskListHelper.gotoReviewList(this, mTaskBean.taskId, adapter.getItem(position),
                    mTaskBean.description, mTaskBean.bookType, mTaskBean.stepId)
        }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
    }

    override fun loadData() {
        val body = RequestBody()
        // When taskId is the empty string, the step id is sent instead. For example, taskId "" and
        // stepId "s7" send "s7". A null taskId is not equal to "" and is sent as it is.
        body.taskId = if ("" == mTaskBean.taskId) mTaskBean.stepId else mTaskBean.taskId
        body.version = "v4"
        api.gettaskResourceList(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<TypeListBean>() {
                    override fun onSuccess(t: TypeListBean?) {
                        // Each targetType is turned into a string with toString, so a numeric 2
                        // becomes "2", which matches the keys in typeName. A null reply or a null
                        // resource list gives setNewData null.
                        adapter.setNewData(t?.resourceList?.map { it.targetType.toString() })
                    }
                })
    }

    /** The names the resource screens give each targetType. */
    private fun typeName(targetType: String): String {
        // A type with no case here is shown as its own text. For example, "11" is shown as "11".
        return when (targetType) {
            "1" -> "音标"
            "2" -> "词汇"
            "3" -> "句型"
            "4" -> "语篇"
            "5" -> "知识点"
            "6" -> "写作"
            "7" -> "综合"
            "8" -> "听力"
            "9" -> "在线练习"
            "10" -> "教学活动"
            else -> targetType
        }
    }

    companion object {
        fun start(context: Context, taskBean: ReceiveTaskListBean) {
            val intent = Intent(context, TaskTypeListActivity::class.java)
            // The cast to Serializable picks the Serializable overload of putExtra, which initView
            // reads back with getSerializableExtra.
            intent.putExtra(ReceiveTaskListBean.EXTRA_TASKLISTBEAN, taskBean as Serializable)
            context.startActivity(intent)
        }
    }
}
