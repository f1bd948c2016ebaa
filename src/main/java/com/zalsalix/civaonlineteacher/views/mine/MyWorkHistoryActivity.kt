/*
 * Shows the teacher's task packages for one month as a list, fetched from the assignment list API,
 * and lets the user switch months with a year-month picker. initView must run before loadData or
 * any picker callback, because it creates the calendar, the backing list and the adapter they
 * share. Each response flattens the server's groups into mItemsBeans and numbers each package
 * within its group. The adapter renders from that same list, showing a day header only where the
 * day changes. Tapping a row comes back to onItemClick, which opens a screen chosen by
 * packageType.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassPackageBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.OfflineTaskResultActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.TutorTaskResultActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.OperationListActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AssignmentPackageBean
import com.zalsalix.civaonlineteacher.views.clazz.work.ClayDetailActivity
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_my_work_history.*

class MyWorkHistoryActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {
    // Holds the month being shown. The picker callback overwrites it and loadData reads year and
    // month from it, so a reload after picking stays on the picked month.
    lateinit var calendar: Calendar

    // Built in initView over mItemsBeans; calling notifyDataSetChanged on it is what makes changes
    // to that list visible.
    lateinit var adapter: BaseRecycleViewAdapter

    // Routes by packageType: 0 opens the task list with its extras, 1 the offline result screen, 2
    // the tutor result screen and 3 the clay detail screen. Any other value, including null, opens
    // nothing. For types 1 and 2, null ids are passed as empty strings and a null type as 0.
    override fun onItemClick(any: Any, position: Int) {
        //按任务包类型打开对应的页面
        val bundle = Bundle()
        val classPackageBean = any as ClassPackageBean
        if (classPackageBean.packageType == 0) {
            bundle.putString(OperationListActivity.TASKPACKAGEID, classPackageBean.classPackageId)
            bundle.putString("classname", classPackageBean.className)
            bundle.putString(OperationListActivity.CLASSID, classPackageBean.classId)
            bundle.putString("bookName", classPackageBean.title)
            bundle.putString("bookid", classPackageBean.bookId)
            bundle.putString("endTime", classPackageBean.endTime);
            // The !! cannot fail here, since this branch is entered only when packageType equals
            // 0.
            bundle.putInt(OperationListActivity.PACKAGETYPE, classPackageBean.packageType!!)
            // The title joins createDate with the ordinal set in requestData, so currentPostion
            // has to be assigned before an item can be clicked.
            bundle.putString(OperationListActivity.TITLE, classPackageBean.createDate + "第" + classPackageBean.currentPostion + "次任务")
            bundle.putString(OperationListActivity.FROM, "myWork")
            IntentUtils.startActivity(this, OperationListActivity::class.java, bundle)
        } else if (classPackageBean.packageType == 1) {
            OfflineTaskResultActivity.open(this, classPackageBean.classPackageId
                    ?: "", classPackageBean.classId ?: "", classPackageBean.packageType ?: 0)
        } else if (classPackageBean.packageType == 2) {
            TutorTaskResultActivity.open(this, classPackageBean.classPackageId
                    ?: "", classPackageBean.classId ?: "", classPackageBean.packageType ?: 0)
        } else if (classPackageBean.packageType == 3) {
            ClayDetailActivity.start(this, classPackageBean.classPackageId, classPackageBean.classTaskId)
        }

    }

    // Shared by reference with the adapter and read inside bindView. It must be changed in place
    // and never reassigned, or the adapter would keep showing the old list.
    private lateinit var mItemsBeans: MutableList<ClassPackageBean>

    override fun initView() {

        contentLoadingProgressBar.show()//显示progressBar
        // Tints the spinner. It stays visible until a non-null response arrives.
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        calendar = Calendar.getInstance()
        // Created before the adapter because the adapter is constructed with this list.
        mItemsBeans = arrayListOf()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so one is added; January gives 1.
        val month = calendar.get(Calendar.MONTH) + 1
        dateSelect.text = year.toString() + "年" + month.toString() + "月"
        adapter = object : BaseRecycleViewAdapter(R.layout.item_work_rootview_layout, mItemsBeans, this) {
            override fun bindView(itemView: View?, position: Int) {
                if (itemView != null) {
                    val bean = mItemsBeans[position]
                    val txtv_title = itemView.findViewById<TextView>(R.id.txtv_title)
                    txtv_title!!.text = "第${bean.currentPostion}次任务(含预习任务${bean.preNum}个+复习任务${bean.aftNum}个)"
                    val txtv_desc = itemView.findViewById<TextView>(R.id.txtv_desc)
                    txtv_desc.text = "教材:${bean.title}\n班级：${bean.className}"
                    val content = bean.createDate
                    var date = "未知"
                    // Takes the two characters at indexes 8 and 9 as the day. A null string, or
                    // one shorter than 10 characters, shows 未知 instead.
                    if (content != null && content.length >= 10) {
                        date = content.substring(8, 10)
                    }
                    val txtv_day = itemView.findViewById<TextView>(R.id.txtv_day)
                    txtv_day.text = "${date}日"
                    // The first row always shows the day header. Later rows show it only when
                    // their day text differs from the previous row's, so consecutive packages on
                    // one day share one header. Two neighbouring rows whose dates are both
                    // unreadable count as the same day.
                    if (position == 0) {
                        val layout_time = itemView.findViewById<LinearLayout>(R.id.layout_time)
                        layout_time!!.visibility = View.VISIBLE
                    } else {
                        val lastDate = mItemsBeans.get(position - 1).createDate
                        var lastDateStr: String? = "未知"
                        if (lastDate != null && lastDate.length >= 10) {
                            lastDateStr = lastDate.substring(8, 10)
                        }
                        if (date == lastDateStr) {
                            val layout_time = itemView.findViewById<LinearLayout>(R.id.layout_time)
                            layout_time!!.visibility = View.GONE
                        } else {
                            val layout_time = itemView.findViewById<LinearLayout>(R.id.layout_time)
                            layout_time!!.visibility = View.VISIBLE
                        }
                        val txtv_day = itemView.findViewById<TextView>(R.id.txtv_day)
                        txtv_day.text = "${date}日"
                    }
                    val layout_bgcolor = itemView.findViewById<RelativeLayout>(R.id.rlayout_bgcolor)
                    // Set again on every bind, so the listener reports the bean at the row's
                    // current position.
                    layout_bgcolor.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            listenerForKotlin?.onItemClick(mItemsBeans.get(position), position)
                        }
                    })
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this@MyWorkHistoryActivity)
        recyclerView.adapter = adapter

        // The maximum is the current moment, so months after now cannot be picked. YEAR_MONTH
        // limits the choice to year and month.
        val newDialog = TimePickerDialog.Builder()
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
                        // Updates the shared calendar before requesting, so later loadData calls
                        // use the picked month.
                        calendar.setTimeInMillis(millseconds)
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH)+1//月份从0开始需要+1
                        dateSelect.text = year.toString() + "年" + month.toString() + "月"
                        requestData(year.toString(), month.toString())
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setTitleStringId("请选择查询时间")
                .setThemeColor(ContextCompat.getColor(this@MyWorkHistoryActivity, R.color.c_a6512c))
                .setType(Type.YEAR_MONTH)
                .build()

        llayout_select_date.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                newDialog.show(supportFragmentManager, "timedialoag")
            }
        });
        //后设置的监听会覆盖上面的监听
        val select_date = this.findViewById<LinearLayout>(R.id.llayout_select_date)
        select_date.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                newDialog.show(supportFragmentManager, "newDialog")
            }
        });
    }

    // Asks for the first page of up to 200 packages for the given year and month, with an empty
    // class id.
    private fun requestData(year: String, month: String) {
        val requestBody = RequestBody()
        requestBody.setClassId("")/*班级*/
        requestBody.setYearIndex(year)
        requestBody.setMonthIndex(month)
        requestBody.pageNo = 1
        requestBody.pageSize = 200
        api.assignmentList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<AssignmentPackageBean>() {
                    override fun onSuccess(assignmentListRootBeans: AssignmentPackageBean?) {
                        if (assignmentListRootBeans != null) {
                            totalPageCount = assignmentListRootBeans.totalPageCount
                            if (assignmentListRootBeans.items != null && !assignmentListRootBeans.items!!.isEmpty()) {
                                val classPackageBeans = ArrayList<ClassPackageBean>()
                                // Numbers each group's items in descending order as group size
                                // minus running index. In a group of three, the first item gets 3,
                                // the second 2 and the last 1.
                                assignmentListRootBeans.items!!.forEach { groupby ->
                                    var itemIndex = 0
                                    groupby.items.forEach { child ->
                                        child.currentPostion = (groupby.items.size - itemIndex)
                                        itemIndex++
                                    }
                                }
                                // The groups are then flattened, in the order received, into one
                                // list.
                                assignmentListRootBeans.items!!.forEach { (groupKey, groupItems) ->
                                    System.out.println(groupKey)
                                    classPackageBeans.addAll(groupItems)
                                }
                                // Goes through addAll so that, with pageNo at 1, the previous
                                // month's rows are cleared and replaced rather than appended to.
                                addAll(classPackageBeans as List<ClassPackageBean>)
                                adapter.notifyDataSetChanged()
                                contentLoadingProgressBar.hide()
                                loadView.visibility = View.GONE
                                txtv_nodata.visibility = View.GONE
                            } else {
                                mItemsBeans.clear()
                                adapter.notifyDataSetChanged()
                                contentLoadingProgressBar.hide()
                                loadView.visibility = View.GONE
                                txtv_nodata.visibility = View.VISIBLE
                            }
                        }
                    }

                    // Only logs and delegates to the base subscriber. The spinner and loading view
                    // are not hidden here.
                    override fun onError(e: Throwable?) {
                        (e as java.lang.Throwable).printStackTrace()
                        super.onError(e)
                    }
                })
    }

    // Needs initView to have run first, since calendar is lateinit. Until a month is picked, it
    // asks for the current month.
    override fun loadData() {
        requestData(calendar.get(Calendar.YEAR).toString(), (calendar.get(Calendar.MONTH) + 1).toString())
    }

    // Clears the list first when pageNo is 1, then appends the given items.
    private fun addAll(classPackageBeans: List<ClassPackageBean>) {
        if (1 == pageNo) {
            mItemsBeans.clear()
        }
        if (mItemsBeans.size > 0) {
            if (mItemsBeans.get(mItemsBeans.size - 1) == null) {
                mItemsBeans.remove(mItemsBeans.get(mItemsBeans.size - 1))
            }
        }
        mItemsBeans.addAll(classPackageBeans)
    }

    // The same layout that the synthetic view import at the top refers to, so views such as
    // recyclerView and dateSelect come from it.
    override fun getLayoutId(): Int {
        return R.layout.activity_my_work_history
    }

    private var totalPageCount: Int = 0
    // Checked by addAll. While it is 1, each response replaces the list.
    private var pageNo = 1
}
