/*
 * Shows the assignments of one task package for a class and lets the teacher select rows and
 * withdraw them after a confirm dialog. It can also open a reissue screen or a detail screen for
 * one assignment. initView reads the extras and wires the dialog, the adapter and the buttons.
 * loadData fetches the package, tags each assignment with a group type and a number, and fills the
 * shared `data` list that the adapter draws. Row selection lives in each bean's `select` flag,
 * which is read by the dialog handler, updateView and checkDelButtonStyle.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.SetWorkActivity
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AssignmentBean
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AssignmentRootBean
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.PackageDelAssignment
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import kotlinx.android.synthetic.main.activity_operation_list_acivity.*
import kotlinx.android.synthetic.main.item_operation_list_layout.view.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OperationListActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {
    /**
     * Intent extra keys used when this screen is started, and reused when extras are forwarded to
     * SetWorkActivity.
     */
    companion object {
        val TASKPACKAGEID = "taskPackageId"
        val CLASSID = "classId"
        val TITLE = "title"
        val CLASSNAME = "classname"
        val FROM = "from"
        val PACKAGETYPE = "packageType"
    }

    lateinit var classId: String
    lateinit var titleStr: String
    lateinit var className: String
    lateinit var bookName: String
    lateinit var endTime: String
    lateinit var taskPackageId: String
    lateinit var from: String
    lateinit var recycleViewAdapter: BaseRecycleViewAdapter
    lateinit var data: MutableList<AssignmentBean>
    lateinit var bookId: String
    lateinit var status: String
    lateinit var tips: TipsDialogFragment
    /**
     * Set from the extra with -1 as the default when it is absent, and forwarded to the detail
     * screen with null also mapped to -1.
     */
    var packageType: Int? = -1
    override fun getLayoutId(): Int {
        return R.layout.activity_operation_list_acivity
    }

    lateinit var schoolName: String
    lateinit var schoolLogo: String

    override fun initView() {
        Log.i("activityName====", javaClass.name)
        taskPackageId = intent.extras.getString(TASKPACKAGEID)
        classId = intent.extras.getString(CLASSID)
        titleStr = intent.extras.getString(TITLE)
        className = intent.extras.getString(CLASSNAME)
        bookName = intent.extras.getString("bookName")
        bookId = intent.extras.getString("bookid")
        endTime = intent.extras.getString("endTime")
        // Only logo and schoolName fall back to an empty string when their extras are missing.
        schoolLogo = intent.extras.getString("logo") ?: ""
        schoolName = intent.extras.getString("schoolName") ?: ""
        // loadData checks `from` by length, and only an empty value enables the withdraw icon and
        // the reissue button.
        from = intent.extras.getString(FROM)
        packageType = intent.extras.getInt(PACKAGETYPE,-1)
        titleView.setTitle(titleStr)
        tips = TipsDialogFragment.newInstance("确定要撤回选中的任务吗?", TipsDialogFragment.TYPE_TWO_BUTTONS)
        // One list is created here and captured by the dialog listener, which clears it on every
        // confirm so ids from an earlier attempt are not sent again.
        var dellist: ArrayList<PackageDelAssignment.ClassTaskIds> = ArrayList()
        tips.rightClick = (View.OnClickListener {
            dellist.clear()
            for (bean in data) {
                if (bean.select) {
                    var ids = PackageDelAssignment.ClassTaskIds(bean.id)
                    dellist.add(ids)
                }
            }
            // With nothing selected the dialog stays open and only a message is shown.
            if (dellist.size > 0) {
                delTask(dellist)
                tips.dismiss()
            } else
                showMsg("您还未选择需要撤回的任务选项")
        })

        // The confirm dialog opens only when at least one row is selected.
        titleView.setRightClick {
            if (data.any { it.select }) {
                //这里需要确定是否删除
                tips.show(supportFragmentManager, "delTip")
            } else {
                showMsg("请选择你要撤回的任务选项")
            }
        }
        // `data` is assigned before the adapter is built because the adapter is handed this list
        // instance. loadData and updateView mutate it in place rather than replacing it, so the
        // adapter keeps seeing the same list.
        data = ArrayList()
        recycleViewAdapter = object : BaseRecycleViewAdapter(R.layout.item_operation_list_layout, data, this@OperationListActivity) {
            override fun bindView(itemView: View?, position: Int) {
                itemView?.let {
                    // Selection icons appear only when the package status is "0". Rows exist only
                    // after loadData has set `status`, so bindView never reads it before that.
                    if (status == "0") {
                        it.img_select.visibility = View.VISIBLE
                    } else {
                        it.img_select.visibility = View.GONE
                    }
                    var bean = data[position]
                    // For weekIndex 3, cl3 "A" and taskName "Reading" the label becomes "3.A
                    // Reading". An empty taskName leaves "3.A ".
                    var num = "${bean.weekIndex}."

                    num += "${bean.cl3} "

                    num += "${if (TextUtils.isEmpty(bean.taskName)) "" else bean.taskName}"
                    it.task_name.text = num
                    if (bean.select) {
                        (it.img_select.setImageResource(R.drawable.xuanzh_xuan))
                    } else {
                        (it.img_select.setImageResource(R.drawable.xuanzhe))
                    }
                    // Both views route to onItemClick, with code 0 for toggling selection and code
                    // 1 for opening the detail screen.
                    it.img_select.setOnClickListener {
                        onItemClick(0, position)
                    }
                    it.task_name.setOnClickListener {
                        onItemClick(1, position)
                    }

                    it.taskType.text = if(bean.type == 0 ) "复习任务" else "预习任务"

                    // A group header shows on the first row and wherever the type changes from the
                    // previous row. For types [0,0,1] the headers appear on rows 0 and 2. This
                    // only works because loadData adds every type 0 item before any type 1 item.
                    if(position == 0) {
                        it.taskType.visibility = View.VISIBLE
                    } else {
                        if(bean.type == data[position - 1].type) {
                            it.taskType.visibility = View.GONE
                        }else {
                            it.taskType.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Request code 100 ties this launch to onActivityResult, which reloads the list when the
        // result is RESULT_OK.
        txtv_Reissue.setOnClickListener {
            MobClickUpDateHelper.setMobUpDate(this,MobClickUpDateHelper.EXTRA_100030)
            var bundle = Bundle()
            bundle.putString(TASKPACKAGEID, taskPackageId)
            bundle.putString(CLASSID, classId)
            bundle.putString(CLASSNAME, className)
            bundle.putString("bookName", bookName)
            bundle.putString("bookid", bookId)
            bundle.putString("endTime", endTime)
            IntentUtils.startActivityForResult(this@OperationListActivity, SetWorkActivity::class.java, bundle, 100)
        }
        recyclerView.layoutManager = LinearLayoutManager(this);
        recyclerView.adapter = recycleViewAdapter
    }

    //删除
    private fun delTask(classTaskIds: ArrayList<PackageDelAssignment.ClassTaskIds>) {
        // The loading indicator is dismissed in each of the three callbacks, so success, error and
        // failure all close it.
        showLoading()
        val requestBody = RequestBody()
        requestBody.classTaskIds = classTaskIds
        api.packageDelAssignment(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<*>?>() {
            override fun onSuccess(response: Response<*>?) {
                // Rows are removed locally only on success. A non-success response leaves the list
                // and the selection as they were.
                if (response!!.isSuccess) {
                    showMsg("删除成功")
                    updateView()
                }
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }

            override fun onFail(errorCode: String?, message: String?) {
                super.onFail(errorCode, message)
                dismissLoading()
            }
        })
    }

    //更新列表问题
    private fun updateView() {
        // Drops the rows that were selected when the request finished, clears the remaining flags,
        // then redraws the list and resets the delete icon.
        data.removeAll(data.filter { it.select })
        data.forEach {
            it.select = false
        }
        recycleViewAdapter.notifyDataSetChanged()
        checkDelButtonStyle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used by the reissue button.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            loadData()
        }
    }


    /**
     * The list is cleared before the response is read, so a null body leaves the screen empty.
     */
    override fun loadData() {
        showLoading()
        val requestBody = RequestBody()
        requestBody.packageId = taskPackageId
        api.packageAssignmentList(requestBody).compose (RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<AssignmentRootBean>() {
            override fun onSuccess(rootBean: AssignmentRootBean?) {
                dismissLoading()
                data.clear()
                rootBean?.let {
                    status = it.status
                    // These are only ever turned on here and never hidden again, even if a later
                    // reload returns a different status.
                    if (status == "0"&&from.length == 0) { //状态为0时  显示可删除按钮
                        titleView.setRightImageResource(R.drawable.delete_icon_hui)
                        txtv_Reissue.visibility = View.VISIBLE
                    }
                    //设置类型和序号

                    rootBean.aftAssignment?.forEachIndexed { index, assignmentBean ->
                        assignmentBean.type = 0
                        // Numbers count from 1 within each group. For example, two after items and
                        // one pre item get "1", "2" and "1".
                        assignmentBean.number = (index + 1).toString()
                    }


                    // Pre items get type 1, which bindView labels with the second header text.
                    rootBean.preAssignment?.forEachIndexed { index, assignmentBean ->
                        assignmentBean.type = 1
                        assignmentBean.number = (index + 1).toString()
                    }

                    //添加


                    it.aftAssignment?.let { assignments -> data.addAll(assignments) }
                    // After items are added first and pre items second, which gives the grouping
                    // that the header logic in bindView relies on.
                    it.preAssignment?.let { assignments -> data.addAll(assignments) }
                }
                recycleViewAdapter.notifyDataSetChanged()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }

            override fun onFail(errorCode: String?, message: String?) {
                super.onFail(errorCode, message)
                dismissLoading()
            }
        })
    }


    /**
     * Codes 0 and 1 come from the row click listeners in bindView, and any other value is ignored.
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any is Int) {
            if (any == 0) {
                //点击选中,并刷新选中的删除
                data[position].select = !data[position].select
                checkDelButtonStyle()
                recycleViewAdapter.notifyDataSetChanged()
            } else if (any == 1) {
                MobClickUpDateHelper.setMobUpDate(this,MobClickUpDateHelper.EXTRA_100032)
                //获取作业包详情
                var bundle = Bundle()
                // Passes the class, the task id, the week index and the package id under
                // StudentTaskDetailActivity's keys. The school branding and packageType go under
                // literal keys.
                bundle.putString(StudentTaskDetailActivity.Const.CLASSID, classId)
                bundle.putString(StudentTaskDetailActivity.Const.CLASSTASKID, data[position].id)
                bundle.putString(StudentTaskDetailActivity.Const.BOOKNAME, bookName)
                bundle.putString(StudentTaskDetailActivity.Const.WEEKINDEX, data[position].weekIndex)
                bundle.putString("logo", schoolLogo)
                bundle.putString("schoolName", schoolName)
                bundle.putInt("packageType",packageType ?: -1)
                bundle.putString(StudentTaskDetailActivity.Const.CLASSPACKAGEID, taskPackageId)
                IntentUtils.startActivity(this, StudentTaskDetailActivity::class.java, bundle)
            }
        }
    }

    //设置删除按钮状态
    private fun checkDelButtonStyle() {
        // The dark icon means at least one row is selected, and the grey icon means none is.
        if (data.any { it.select }) {
            titleView.setRightImageResource(R.drawable.delete_icon_hei)
        } else {
            titleView.setRightImageResource(R.drawable.delete_icon_hui)
        }
    }

}
