/*
 * Lists one month's assignment packages for the teacher and opens a package's detail screen when
 * one is tapped. initView shows the current year and month, builds the list adapter over
 * mItemsBeans and sets up a year-month picker. loadData and each picker choice call requestData,
 * which fetches one page of grouped packages, numbers each package inside its group, flattens the
 * groups into mItemsBeans and refreshes the adapter. calendar, adapter and mItemsBeans are
 * lateinit and set only in initView, so initView must run before loadData or a picker callback.
 */
package com.zalsalix.civaonlineteacher.activity.mine

import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.OfflineTaskResultActivity
import com.zalsalix.civaonlineteacher.activity.classs.operation.OperationListAcivity
import com.zalsalix.civaonlineteacher.activity.classs.operation.bean.AssignmentPackageBean
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassPackageBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import kotlinx.android.synthetic.main.activity_my_work_history.*
import kotlinx.android.synthetic.main.item_work_rootview_layout.view.*

import java.util.ArrayList
import java.util.Calendar

/**
 * Task:我的作业历史版
 */
class MyWorkHistoryActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {

    private var totalPageCount: Int = 0
    private var pageNo = 1
    private lateinit var mItemsBeans: MutableList<ClassPackageBean>
    lateinit var adapter: BaseRecycleViewAdapter
    lateinit var calendar: Calendar
    override fun onItemClick(any: Any, position: Int) {
        val bundle = Bundle()
        val classPackageBean:ClassPackageBean=any as ClassPackageBean
        // A packageType of exactly 0 opens the per-package assignment list; null or any other
        // value goes to the offline result screen instead.
        if (classPackageBean.packageType != null && classPackageBean.packageType == 0) {
            bundle.putString(OperationListAcivity.TASKPACKAGEID, classPackageBean.classPackageId)
            bundle.putString("classname", classPackageBean.className)
            bundle.putString(OperationListAcivity.CLASSID, classPackageBean.classId)
            bundle.putString("bookName", classPackageBean.title)
            bundle.putString("bookid", classPackageBean.bookId)
            bundle.putString("endTime", classPackageBean.endTime)
            // The title joins the raw createDate with the package's number from requestData, for
            // example "第3次作业" for the third package.
            bundle.putString(OperationListAcivity.TITLE, classPackageBean.createDate + "第" + classPackageBean.currentPostion + "次作业")
            bundle.putString(OperationListAcivity.FROM, "myWork")
            IntentUtils.startActivity(this@MyWorkHistoryActivity, OperationListAcivity::class.java, bundle)
        } else {
            // A null package id or class id is passed on as an empty string.
            OfflineTaskResultActivity.open(this@MyWorkHistoryActivity, classPackageBean.classPackageId ?: "", classPackageBean.classId ?: "")
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_my_work_history

    override fun initView() {

        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this,
            R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        calendar = Calendar.getInstance()
        mItemsBeans = ArrayList()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added to show months as 1 to 12.
        val month = calendar.get(Calendar.MONTH) + 1
        dateSelect.text = "$year" + "年" + month + "月"

        adapter = object : BaseRecycleViewAdapter(R.layout.item_work_rootview_layout,
            mItemsBeans as List<*>?,this@MyWorkHistoryActivity) {
            override fun bindView(holder: View?, position: Int) {
            if(holder==null){
                return
            }
                val itemsBean = mItemsBeans.get(position)
                holder.txtv_title.text = "第" + itemsBean.currentPostion + "次作业(含预习作业" + itemsBean.preNum + "个+复习作业" + itemsBean.aftNum + "个)"
                holder.txtv_desc.text = "教材:" + itemsBean.title + "\n班级：" + itemsBean.className

                val createDateStr: String?
                val day: String
                // The day label is the two characters at index 8 and 9 of createDate; a null value
                // or one shorter than 10 characters shows "未知" instead.
                if (itemsBean.createDate == null || itemsBean.createDate!!.length < 10) {
                    createDateStr = "未知"
                } else {
                    createDateStr = itemsBean.createDate!!.substring(8, 10)
                }
                holder.txtv_day.text = createDateStr  + "日"

                // A day header is shown on the first row and on any row whose day label differs
                // from the row above. Only the two-character day strings are compared, so two
                // neighbouring rows that are both "未知" share one header.
                if (position == 0) {
                    holder.layout_time.visibility = View.VISIBLE
                } else {
                    val lastCreateDate = mItemsBeans.get(position - 1).createDate
                    if (lastCreateDate == null || lastCreateDate.length < 10) {
                        day = "未知"
                    } else {
                        day = lastCreateDate.substring(8, 10)
                    }
                    if (createDateStr==day) {

                        holder.layout_time.visibility = View.GONE
                    } else {

                        holder.layout_time.visibility = View.VISIBLE
                    }
                    holder.txtv_day.text = createDateStr  + "日"

                }
                // The listener captures the position at bind time and passes that row's bean to
                // the adapter's listenerForKotlin, if one is set.
                holder.rlayout_bgcolor.setOnClickListener(View.OnClickListener {
                    listenerForKotlin?.onItemClick(mItemsBeans.get(position), position)
                })
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this@MyWorkHistoryActivity)
        recyclerView.adapter = adapter
        // The picker offers only year and month and starts on the current time, which is also set
        // as its maximum. On confirm it writes the chosen time into the shared calendar, so a
        // later loadData reloads the picked month rather than today's.
        val newDialog = TimePickerDialog.Builder().setCallBack(OnDateSetListener { timePickerView, milseconds ->
            calendar.timeInMillis = milseconds
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            dateSelect.text = "$year" + "年" + month + "月"
            requestData("" + year, "" + month)

        }).setCancelStringId("取消").setSureStringId("确定").setCurrentMillseconds(System.currentTimeMillis()).setMaxMillseconds(System.currentTimeMillis()).setTitleStringId("请选择查询时间").setThemeColor(ContextCompat.getColor(this, R.color.c_a6512c)).setType(Type.YEAR_MONTH).build()
        llayout_select_date.setOnClickListener {
            newDialog.show(supportFragmentManager, "timedialoag")
        }

        llayout_select_date.setOnClickListener {
            newDialog.show(supportFragmentManager, "newDialog") }

    }

    /**
     * 加载数据

     * @param year
     * @param month
     */
    private fun requestData(year: String, month: String) {
        // One page of up to 200 packages is requested, and no other page is fetched. classId is
        // sent empty, and year and month go as plain strings such as "5" for May.
        val request = RequestBody()
        request.classId = ""
        request.yearIndex = year
        request.monthIndex = month
        request.pageNo = 1
        request.pageSize = 200

        this.getApi().assignmentList(request).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<AssignmentPackageBean>() {

            override fun onSuccess(assignmentListRootBeans: AssignmentPackageBean?) {
                // A null result changes nothing, so the list and the loading views keep their
                // current state.
                if (assignmentListRootBeans != null) {
                    totalPageCount = assignmentListRootBeans.totalPageCount

                    // An empty or missing group list clears any rows from an earlier month and
                    // shows the no-data text.
                    if (assignmentListRootBeans.items == null || assignmentListRootBeans.items!!.isEmpty()) {
                        mItemsBeans.clear();
                        adapter.notifyDataSetChanged()
                        contentLoadingProgressBar.hide()
                        loadView.setVisibility(View.GONE)
                        txtv_nodata.setVisibility(View.VISIBLE)
                        return
                    }
                    val listNeedAdd = ArrayList<ClassPackageBean>()
                    // number each package in reverse order within its group
                    for (bean in assignmentListRootBeans.items!!) {
                        // Packages are numbered from the group size down, so a group of 3 gets 3,
                        // 2 and 1 in list order.
                        var currentPostion = 0
                        for (bean1 in bean.items!!) {
                            bean1.currentPostion = bean.items!!.size - currentPostion
                            currentPostion++
                        }
                    }
                    // Destructuring reads each group's className and items. The groups' items are
                    // appended in server order to make one flat list for the adapter.
                    for ((className, items) in assignmentListRootBeans.items!!) {
                        println(className)
                        listNeedAdd.addAll(items)
                    }
                    addAll(listNeedAdd)
                    adapter.notifyDataSetChanged()
                    contentLoadingProgressBar.hide()
                    loadView.setVisibility(View.GONE)
                    txtv_nodata.setVisibility(View.GONE)
                }
            }

            // The stack trace is printed before CommonsSubscriber's own error handling runs.
            override fun onError(e: Throwable?) {
                e!!.printStackTrace()
                super.onError(e)
            }
        })
    }


    private fun addAll(classPackageBeans: List<ClassPackageBean>) {
        // pageNo is never changed from 1 in this class, so every successful load replaces the list
        // rather than appending to it.
        if (pageNo == 1) {
            mItemsBeans.clear()
        }
        //去除掉空数据,如果存在
        if (mItemsBeans.size > 0) {
            if (mItemsBeans.get(mItemsBeans.size - 1) == null) {
                mItemsBeans.remove(mItemsBeans.get(mItemsBeans.size - 1))
            }
        }
        mItemsBeans.addAll(classPackageBeans)
    }

    override fun loadData() {
        // Loads the month currently held in calendar, which is today's month until the picker
        // changes it.
        requestData("" + calendar.get(Calendar.YEAR), "" + (calendar.get(Calendar.MONTH) + 1))
    }
}
