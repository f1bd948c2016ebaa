/*
 * Binds the steps of one ResourceBean as rows in a list that can be dragged and swiped. The list
 * starts from the bean's stepList. convert fills each row and adds two click targets: a teaching
 * icon that opens a tips popup, and, for steps that have resources, a row click that opens either
 * the exercise screen or the task list. onItemSwiped checks how many rows are left and asks for
 * confirmation before the base class removes a row. Call setOtherData before any row is bound or
 * swiped, because context is only set there.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.ResourceBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.pop.TipsPopUpWindow
import com.zalsalix.civaonlineteacher.views.clazz.task.ExcisesActivity
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

import android.os.Bundle

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.alert

class TeachingModuleDragAdapter(resourceBeans: ResourceBean) : BaseItemDraggableAdapter<ResourceBean.StepList, BaseViewHolder>(R.layout.item_eec_teaching_module_stage, resourceBeans.stepList) {
    private var mOnDataChageListener: OnDataChageListener? = null
    private var dataList: List<ResourceBean> = ArrayList()
    private var position: Int = 0
    private var fragmentManager: FragmentManager? = null
    private var context: Context? = null

    /**
     * Overwrites all five fields on every call. The click handlers and the swipe dialog read
     * context from here.
     */
    fun setOtherData(position: Int, dataList: List<ResourceBean>, context: Context, mOnDataChageListener: OnDataChageListener?, fragmentManager: FragmentManager) {
        this.position = position
        this.dataList = dataList
        this.mOnDataChageListener = mOnDataChageListener
        this.fragmentManager = fragmentManager
        this.context = context
    }

    override fun convert(helper: BaseViewHolder, item: ResourceBean.StepList) {
        // The number comes from the bean's own position field, not the row index, so a step with
        // position 0 shows 1 wherever it is dragged.
        helper.setText(R.id.stage_num_tv, "" + (item.position + 1).toString())
                .setText(R.id.task_name_tv, item.talks)
                .setText(R.id.task_type_tv, item.check_mode)
                .setText(R.id.type2_tv, item.subscript)
        val scheduleRl = helper.getView<RelativeLayout>(R.id.stage_content_rl)
        val img_teach = helper.getView<ImageView>(R.id.img_teach)

        // If usePurpose is null, empty or "-1", the icon is hidden. Its click listener is attached
        // either way.
        if (item.usePurpose != "-1" && !TextUtils.isEmpty(item.usePurpose)) {
            helper.setVisible(R.id.img_teach, true)
        } else {
            helper.setVisible(R.id.img_teach, false)
        }
        img_teach.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                Log.i("click==","1")

                TipsPopUpWindow.newInstance(context, item.usePurpose, false)
                        .showAtCenter((context as Activity).window.decorView)
            }

        })

        if (mData[helper.adapterPosition].resourceList != null && mData[helper.adapterPosition].resourceList.size > 0) {
            val arrow_iv = helper.getView<View>(R.id.arrow_iv)
            arrow_iv.visibility = View.VISIBLE

            scheduleRl.setOnClickListener {

                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // The list is read again at click time from the current adapter position, so the
                // click follows the step now shown in that row.
                val resourceList = mData[helper.adapterPosition].resourceList
                if (resourceList != null && resourceList.size > 0) {
                    val resource = resourceList[0]
                    // A step with exactly one resource of targetType "9" opens ExcisesActivity
                    // with an empty taskId, that resource's targetId and the step id. Any other
                    // case goes to the task list with the step's subscript and id.
                    if (resourceList.size == 1 && "9" == resource.targetType) {
                        val intent = Intent(context, ExcisesActivity::class.java)
                        intent.putExtra("taskId", "")
                        intent.putExtra("targetId", resource.targetId)
                        intent.putExtra("stepId", mData[helper.adapterPosition].stepId)
                        context?.startActivity(intent)
                    }else{
                        GoToTaskListHelper.gotoTaskList(context as Activity, "", "",
                                data[helper.adapterPosition].subscript + "", 1,
                                data[helper.adapterPosition].stepId)

                    }
                } else {
                    Toast.makeText(context, "该步骤下没有关联课件资源哦~", Toast.LENGTH_SHORT).show()
                }
            }
            // Holders that get a row click are kept out of recycling, so this listener stays with
            // this row.
            helper.setIsRecyclable(false)
        } else {
            val arrow_iv = helper.getView<View>(R.id.arrow_iv)
            arrow_iv.visibility = View.INVISIBLE
        }
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?) {
        // With one row or fewer, the swipe is refused and notifyDataSetChanged redraws the swiped
        // row in place.
        if (data.size <= 1) {
            ToastUtils.showShort(this.context, "最后一个教学任务了，不能再删啦！")
            notifyDataSetChanged()
            return
        }
        // If context is null, no dialog appears and nothing is removed.
        context?.alert {
            message = "确定删除该条数据吗?"
            negativeButton("确定") {
                // The row is removed only here, after confirmation. A stats event follows, then a
                // MessageEvent with code 16 and an empty Bundle is posted.
                super@TeachingModuleDragAdapter.onItemSwiped(viewHolder)
                MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_100007)
                EventBus.getDefault().post(MessageEvent(16, Bundle()))
                it.dismiss()
            }
            positiveButton("取消") {
                notifyDataSetChanged()
                it.dismiss()
            }
            // Because the dialog can't be cancelled, it closes only through one of its two
            // buttons, and each button dismisses it.
            isCancelable = false
        }?.show()
    }

    interface OnDataChageListener {
        fun onDataChange()
    }
}
