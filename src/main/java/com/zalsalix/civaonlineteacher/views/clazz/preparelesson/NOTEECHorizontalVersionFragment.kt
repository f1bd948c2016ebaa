/*
 * Lists the tasks of one lesson-plan bean and opens the chosen task's task list on tap.
 * newInstance packs the bean, a time, a class name and a week index into the arguments, and
 * initView reads them back and builds an adapter over bean.getTaskList(). Each row is labelled
 * with the week index and its 1-based position. Row clicks go to the adapter's listener, which is
 * this fragment, and onItemClick drops fast repeat taps before passing the task id and name to
 * GoToTaskListHelper.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.TeachingTaskBean
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper

class NOTEECHorizontalVersionFragment : BaseFragment(), IRecycleViewItemClickListenerForKotlin {



    override fun getLayoutId(): Int {
        return R.layout.activity_noteechorizontal_version
    }

    override fun initData() {
    }

    override fun initView() {
        // Without arguments the list is left without adapter or layout manager; newInstance is the
        // path that sets them.
        val arguments: Bundle = arguments ?: return
        val bean = arguments.getSerializable(DATAOBJ) as PrepareLessonBean
        arguments.getString(TIME)
        arguments.getString(CLASSNAME)
        val mWeekIndex = arguments.getString(WEEK_INDEX)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        // This fragment is passed as the adapter's click listener, which bindView later calls
        // through listenerForKotlin.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = object : BaseRecycleViewAdapter(R.layout.item_noteec_layout, bean.getTaskList(), this) {

            override fun bindView(itemView: View?, position: Int) {
                val taskBean = bean.getTaskList()[position]
                if (itemView != null) {
                    // For week index "3", position 0 and task "Reading" the label is "3.1
                    // Reading".
                    itemView.findViewById<TextView>(R.id.txtv_taskName).text = mWeekIndex+"."+(position+1) + " " + taskBean.getTaskName()
                    itemView.findViewById<RelativeLayout>(R.id.rlayout_item).setOnClickListener {
                        // onItemClick acts only when this item is a TeachingTaskBean; any other
                        // type is ignored.
                        listenerForKotlin!!.onItemClick(taskBean, position)
                    }
                }
            }
        }

    }

    override fun onItemClick(any: Any, position: Int) {
        if (any is TeachingTaskBean) {
            // Taps that ClickUtils reports as fast doubles return early, so the task list is not
            // opened twice.
            if (ClickUtils.isFastDoubleClick()) {
                return
            }

            GoToTaskListHelper.gotoTaskList(activity, any.getTaskId(), "", any.getTaskName(), 2, "")
        }

    }

    companion object {

        /**
         * These keys are shared by newInstance and initView, so a key renamed in one place must be
         * renamed in the other.
         */
        private val DATAOBJ = "dataObj"
        private val TIME = "time"
        private val CLASSNAME = "classname"
        private val WEEK_INDEX = "weekIndex"

        fun newInstance(prepareLessonBean: PrepareLessonBean, time: String, classname: String, weekIndex: String): NOTEECHorizontalVersionFragment {
            val fragment = NOTEECHorizontalVersionFragment()
            val bundle = Bundle()
            bundle.putSerializable(DATAOBJ, prepareLessonBean)
            bundle.putString(TIME, time)
            bundle.putString(WEEK_INDEX, weekIndex)
            bundle.putString(CLASSNAME, classname)
            fragment.arguments = bundle
            return fragment
        }
    }


}
