/*
 * Shows the assignments of one task package, grouped as review work (type 0) and preview work
 * (type 1), and lets the teacher multi-select and withdraw them, open a student-detail page, or
 * re-issue the package. initView reads the intent extras and wires up the confirm dialog, title
 * button and adapter. loadData then fetches the list, sets status and numbers each group. Row taps
 * go through onItemClick to toggle selection or open details. Confirming the dialog sends the
 * selected ids to delTask, whose success removes them locally in updateView. The data list and
 * status are shared by all of these steps.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.classs.SetWorkActivity
import com.zalsalix.civaonlineteacher.activity.classs.StudentTaskDetailActivity
import com.zalsalix.civaonlineteacher.activity.classs.operation.bean.AssignmentBean
import com.zalsalix.civaonlineteacher.activity.classs.operation.bean.AssignmentRootBean
import com.zalsalix.civaonlineteacher.activity.classs.operation.bean.PackageDelAssignment
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.fragment.dialog.TipsDialogFragment
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.CommonTileView

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 作业列表
 */
class OperationListAcivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {

    /**
     * The package id is sent to packageAssignmentList, forwarded when re-issuing, and passed to
     * the detail page.
     */
    lateinit var taskPackageId: String
    lateinit var titleStr: String
    lateinit var className: String
    lateinit var classId: String
    lateinit var bookName: String
    lateinit var bookId: String
    lateinit var endTime: String
    /**
     * Backing list for the adapter; it holds review items first, then preview items, an order the
     * header logic in bindView relies on.
     */
    lateinit var data: MutableList<AssignmentBean>
    lateinit var recycleViewAdapter: BaseRecycleViewAdapter
    /**
     * Set only in loadData from the server response and read in bindView; the adapter is bound
     * only after loadData has filled data, which happens after status is assigned.
     */
    lateinit var status: String //为"0"时可撤回作业
    /**
     * loadData shows the delete icon and re-issue button only when this is an empty string.
     */
    lateinit var from: String  //页面来源
    lateinit var tips: TipsDialogFragment

    override fun getLayoutId(): Int = R.layout.activity_operation_list_acivity

    override fun initView() {
        // extras!! throws if the intent has no extras; bookName, bookid and endTime are read by
        // literal keys, so callers must use exactly these spellings, which are reused when
        // forwarding to SetWorkActivity.
        taskPackageId = intent.extras!!.getString(TASKPACKAGEID)
        classId = intent.extras!!.getString(CLASSID)
        titleStr = intent.extras!!.getString(TITLE)
        className = intent.extras!!.getString(CLASSNAME)
        bookName = intent.extras!!.getString("bookName")
        bookId = intent.extras!!.getString("bookid")
        endTime = intent.extras!!.getString("endTime")
        from = intent.extras!!.getString(FROM)

        findViewById<CommonTileView>(R.id.titleView).setTitle(titleStr)

        //删除前的对话框
        tips = TipsDialogFragment.newInstance("确定要撤回选中的作业吗?", TipsDialogFragment.TYPE_TWO_BUTTONS)
        // Reused for every confirmation and cleared at the start of each click, so ids from an
        // earlier attempt are not sent again.
        var dellist = ArrayList<PackageDelAssignment.ClassTaskIds>()

        // The dialog's right button confirms the withdrawal and gathers the ids of every currently
        // selected item.
        tips.setRightClick(View.OnClickListener {
            dellist.clear()
            for (item in data) {
                if (item.getSelect()) {
                    var bean = PackageDelAssignment.ClassTaskIds(item.getId())
                    dellist.add(bean)
                }
            }

            // With a non-empty list the request starts and the dialog closes; otherwise the dialog
            // stays open and only a message is shown.
            if (dellist != null && dellist.size > 0)
              { delTask(dellist)
                tips.dismiss() }
            else
              { showMsg("您还未选择需要撤回的作业选项") }
        })

        // The title's right button opens the confirm dialog only if at least one item is selected.
        findViewById<CommonTileView>(R.id.titleView).setRightClick(View.OnClickListener {
            //判断是否有被选择的，有的话再弹出，没有的话弹出一个提示这样子
            val select = data.any { it.getSelect() }
            if (select) tips.show(supportFragmentManager, "delTip")
            else showMsg("请选择你要撤回的作业选项")
        })

        // Assigned after the listeners above are registered; this works because those lambdas read
        // data only when clicked.
        data = ArrayList()
        recycleViewAdapter = object : BaseRecycleViewAdapter(
            R.layout.item_operation_list_layout, data, this@OperationListAcivity
        ) {
            override fun bindView(itemView: View?, position: Int) {
                if (itemView != null)
                {
                    //删除选择按钮的显示与隐藏

                        if (status == "0") { //可以删除
                            // Selection icons appear only when the package can still be withdrawn
                            // (status "0").
                            itemView.findViewById<ImageView>(R.id.img_select).visibility = View.VISIBLE
                        } else  //不可以删除
                        {//隐藏删除按钮
                            itemView.findViewById<ImageView>(R.id.img_select).visibility = View.GONE
                        }

                    // Example title: weekIndex "2", number "3", name "Read" gives "2.3 Read"; with
                    // isclue "1" it gives "3 Read"; an empty name leaves a trailing space.
                    var bean = data[position]
                    //作业标题
                        itemView.findViewById<TextView>(R.id.task_name).text = "" + (if (bean.getIsclue() == "1") "" else "" + bean.getWeekIndex() + ".") + bean.getNumber() + " " + (if (TextUtils.isEmpty(bean.getTaskName())) "" else bean.getTaskName())

                    if (bean.getSelect())
                            itemView.findViewById<ImageView>(R.id.img_select).setImageResource(R.drawable.xuanzh_xuan)
                    else
                            itemView.findViewById<ImageView>(R.id.img_select).setImageResource(R.drawable.xuanzhe)

                    //做删除处理（多选）
                    itemView.findViewById<ImageView>(R.id.img_select).setOnClickListener() {
                        // Code 0 tells onItemClick to toggle this row's selection; the captured
                        // position stays current because each change calls notifyDataSetChanged,
                        // which rebinds rows.
                        this@OperationListAcivity.onItemClick(0, position)
                    }

                    //做查看绑定
                    itemView.findViewById<TextView>(R.id.task_name).setOnClickListener() {
                       // Code 1 tells onItemClick to open the student detail for this row.
                       this@OperationListAcivity.onItemClick(1, position)
                    }

                    // The type label acts as a section header, shown on the first row and wherever
                    // the type differs from the row above; types [0,0,1,1] show it on rows 0 and
                    // 2.
                    itemView.findViewById<TextView>(R.id.taskType).text = if (bean.getType() == 0) "复习作业" else "预习作业"
                    if (position == 0)
                         itemView.findViewById<TextView>(R.id.taskType).visibility = View.VISIBLE
                    else {
                       if (bean.getType() == data[position - 1].getType())
                           itemView.findViewById<TextView>(R.id.taskType).visibility = View.GONE
                       else
                           itemView.findViewById<TextView>(R.id.taskType).visibility = View.VISIBLE
                    }

                }
            }
        }

        ///重新发布作业
        findViewById<TextView>(R.id.txtv_Reissue).setOnClickListener {
            // Request code 100 matches the check in onActivityResult, so a successful re-issue
            // reloads this list.
            val bundle = Bundle()
            bundle.putString(TASKPACKAGEID, taskPackageId)
            bundle.putString(CLASSID, classId)
            bundle.putString(CLASSNAME, className)
            bundle.putString("bookName", bookName)
            bundle.putString("bookid", bookId)
            bundle.putString("endTime", endTime)
            IntentUtils.startActivityForResult(this@OperationListAcivity, SetWorkActivity::class.java, bundle, 100)
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = recycleViewAdapter


    }

    /**
     * Runs the withdrawal call on the IO scheduler and handles the result on the main thread. The
     * loading indicator is dismissed whether the call succeeds, is rejected or fails.
     */
    private fun delTask(classTaskIds: ArrayList<PackageDelAssignment.ClassTaskIds>) {
        showLoading()
        var body = RequestBody()
        body.classTaskIds = classTaskIds
        this.getApi().packageDelAssignment(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonsSubscriber<Response<*>>() {

                override fun onSuccess(response: Response<*>?) {
                    // response!! throws on a null response; when isSuccess is false, nothing is
                    // removed and no message is shown here.
                    if ((response!!.isSuccess())) {
                        //删除成功,页面删除一下刷新
                        showMsg("删除成功")
                        // The list is updated locally from the selection flags rather than fetched
                        // again.
                        updateView()
                    }
                    dimssLoading()
                }

                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                    dimssLoading()
                }
            })
    }

    private fun updateView() {
        // Drops every selected item, clears any leftover flags, redraws, then resets the title
        // icon; with nothing selected afterwards it becomes the grey icon.
        data.removeAll(data.filter { it.getSelect() })
        for (item in data) { item.setSelect(false)  }
        recycleViewAdapter.notifyDataSetChanged()
        checkDelButtonStyle()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK from SetWorkActivity triggers a reload; any other result keeps the
            // current list.
            100 -> if (resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }
    }

    /**
     * Fetches the package's assignments and rebuilds data from scratch.
     */
    override fun loadData() {
        showLoading()
        var body = RequestBody()
        body.packageId = taskPackageId
        this.getApi().packageAssignmentList(body)
            .compose(RequestUtils.handleResult())
            .subscribe(object : CommonsSubscriber<AssignmentRootBean>() {
                override fun onSuccess(rootBean: AssignmentRootBean?) {
                    // Cleared before the null check, so a null root bean leaves an empty list.
                    data.clear()
                    if (rootBean != null) {
                        status =rootBean.getStatus()
                        if (status == "0") { //可以删除
                            // An empty from shows the grey delete icon and the re-issue button; a
                            // non-empty from leaves them as the layout defines them.
                            if (from.length == 0) {
                                findViewById<CommonTileView>(R.id.titleView).setRightImageResource(R.drawable.delete_icon_hui)
                                findViewById<TextView>(R.id.txtv_Reissue).visibility = View.VISIBLE
                            }
                        }
                        //区分两种类型预习作业和复习作业
                        var i = 0
                        // Each group is numbered from 1 on its own: 2 review and 3 preview items
                        // get numbers 1, 2 and 1, 2, 3.
                        if (rootBean.getAftAssignment()!= null) {         //先是复习作业
                            for (item in rootBean.getAftAssignment()!!) {
                                i++
                                item.setType(0)
                                item.setNumber("" + i)
                            }
                        }
                        var j = 0
                       if (rootBean.getPreAssignment()!= null) {  //在预习作业
                            for (item in rootBean.getPreAssignment()!!) {
                                j++
                                item.setType(1)
                                item.setNumber("" + j)
                            }
                        }

                        // Review items are added before preview items, keeping each type
                        // contiguous for the header logic in bindView.
                        if (rootBean.getAftAssignment() != null)
                          data.addAll(rootBean.getAftAssignment())
                        if (rootBean.getPreAssignment() != null)
                          data.addAll(rootBean.getPreAssignment())
                    }
                    // The adapter is refreshed even when the root bean is null, so the list view
                    // shows the cleared data.
                    recycleViewAdapter.notifyDataSetChanged()
                    dimssLoading()
                }

                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                    dimssLoading()
                }
            })

    }

    /**
     * The code comes from bindView: 0 toggles selection, 1 opens details, and non-Int values or
     * other numbers do nothing.
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any is Int) {
            if (any == 0) {
                //做删除处理（多选）
                data[position].setSelect(!data[position].getSelect())

                //判断按钮是否可以删除
                checkDelButtonStyle()
                // The full redraw updates the row's selection icon; checkDelButtonStyle above has
                // already updated the title icon.
                recycleViewAdapter.notifyDataSetChanged()

            } else if (any == 1) {
                //做查看绑定
                var bundle = Bundle()
                bundle.putString(StudentTaskDetailActivity.Const.CLASSID, classId)
                // The detail page gets the tapped row's class task id and week index, along with
                // the class, book and package.
                bundle.putString(StudentTaskDetailActivity.Const.CLASSTASKID, data[position].getId())
                bundle.putString(StudentTaskDetailActivity.Const.BOOKNAME,this.bookName)
                bundle.putString(StudentTaskDetailActivity.Const.WEEKINDEX,data[position].getWeekIndex())
                bundle.putString(StudentTaskDetailActivity.Const.CLASSPACKAGEID,taskPackageId) //id
                IntentUtils.startActivity(this, StudentTaskDetailActivity::class.java, bundle)
            }
        }
    }

    /**
     * Uses the dark delete icon while any item is selected and the grey one otherwise; unselecting
     * the last item switches it back to grey.
     */
    private fun checkDelButtonStyle() {
        val select = data.any { it.getSelect() } //只要有一个被选中了
        if (select) findViewById<CommonTileView>(R.id.titleView).setRightImageResource(R.drawable.delete_icon_hei)
        else findViewById<CommonTileView>(R.id.titleView).setRightImageResource(R.drawable.delete_icon_hui)
    }

    /**
     * Extra keys shared with callers; bookName, bookid and endTime are plain literals used by
     * initView and the re-issue bundle.
     */
    companion object {
        val TASKPACKAGEID = "taskPackageId"
        val TITLE = "title"
        val CLASSNAME = "classname"
        val CLASSID = "classId"
        val FROM: String = "from"
    }
}
