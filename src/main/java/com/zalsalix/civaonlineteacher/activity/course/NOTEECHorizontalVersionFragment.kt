/*
 * Shows one week's non-EEC task list: a header with the material week name, class and time, and a
 * numbered row per task. Tapping a row opens TaskReviewListActivity for that task. newInstance
 * packs the bean and strings into the arguments Bundle, and initView unpacks them. The fragment
 * therefore has to be created through newInstance. Row clicks come back into onItemClick.
 */
package com.zalsalix.civaonlineteacher.activity.course

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.classs.TaskReviewListActivity
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.TeachingTaskBean
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_noteechorizontal_version.*

/**
 * description: 非EEC备课横版
 */
class NOTEECHorizontalVersionFragment : BaseFragment() , IRecycleViewItemClickListenerForKotlin {

    companion object {
        /**
         * Argument order is time before classname; storing the values in arguments keeps them
         * available when the fragment is recreated.
         */
        fun newInstance(prepareLessonBean: PrepareLessonBean, time: String, classname: String, weekIndex: String): NOTEECHorizontalVersionFragment {
            val fragment = NOTEECHorizontalVersionFragment()
            val args = Bundle()
            args.putSerializable(DATAOBJ, prepareLessonBean)
            args.putString(TIME, time)
            args.putString(WEEK_INDEX, weekIndex)
            args.putString(CLASSNAME, classname)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * These keys are private, so only newInstance can fill the Bundle that initView reads.
         */
        private val DATAOBJ = "dataObj"
        private val TIME = "time"
        private val CLASSNAME = "classname"
        private val WEEK_INDEX = "weekIndex"
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_noteechorizontal_version
    }

    override fun initData() {
    }

    override fun initView() {
        // Each !! throws if the fragment was created without newInstance's arguments.
        val data= arguments!!.getSerializable(DATAOBJ) as PrepareLessonBean
        val time= arguments!!.getString(TIME)
        val className= arguments!!.getString(CLASSNAME)
        val weekIndex= arguments!!.getString(WEEK_INDEX)
        // Prefixing "" turns a null week name into the text "null" rather than failing.
        txtv_bookName.text = ""+data.teacherMaterialWeekName
        txtv_className. text = "班级:"+className
        txtv_endTime.text = "时间:"+time
        // Stops the list from dispatching nested-scroll events to a scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager= LinearLayoutManager(activity)
        recyclerView.adapter = object : BaseRecycleViewAdapter(R.layout.item_noteec_layout, data.taskList, this) {
            override fun bindView(itemView: View?, position: Int) {
                val bean= data.taskList[position] as TeachingTaskBean
                itemView?.let{
                    // The label joins the week index, the one-based row number and the task name:
                    // week "3", third row gives "3.3 " plus the name.
                    it.findViewById<TextView>(R.id.txtv_taskName).text= weekIndex+"."+(position+1)+" "+bean.taskName
                    it.findViewById<RelativeLayout>(R.id.rlayout_item).setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            // The !! throws if no listener was supplied to the adapter.
                            listenerForKotlin!!.onItemClick(bean,position)
                        }
                    })
                }
            }

        }
    }

    override fun onItemClick(any: Any, position: Int) {
        // Items that are not TeachingTaskBean are ignored.
        if(any is TeachingTaskBean){
            // Records an analytics event before navigating.
            MobclickAgent.onEvent(context,"100003")
            val intent=Intent(activity,TaskReviewListActivity::class.java)
            // TaskReviewListActivity receives the task id, the task name as "description", and
            // bookType fixed at 2.
            intent.putExtra("taskId",any.taskId)
            intent.putExtra("description",any.taskName)
            intent.putExtra("bookType",2)
            startActivity(intent)
        }
    }
}
