/*
 * Shows a paged list of a class's assignment packages, optionally filtered by a day chosen in a
 * date dialog, and routes taps to detail, offline result, delete and create screens. onResume and
 * onDateSet reset pageNo to 1 and call getAssignmentList. The scroll listener raises pageNo and
 * appends an empty ClassPackageBean as a loading placeholder. Each response is merged by addAll,
 * which clears the list on page 1 and strips that placeholder. mItemsBeans is the same list
 * instance the adapter displays, so every change to it is followed by notifyDataSetChanged, and a
 * successful delete reloads from page 1 through onResume.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.OfflineTaskResultActivity
import com.zalsalix.civaonlineteacher.activity.classs.SetWorkActivity
import com.zalsalix.civaonlineteacher.activity.classs.operation.bean.AssignmentPackageBean
import com.zalsalix.civaonlineteacher.adapter.JobManagementAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassPackageBean
import com.zalsalix.civaonlineteacher.fragment.dialog.TipsDialogFragment
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.CommonTimeSelectDialog
import com.zalsalix.civaonlineteacher.widget.EndLessOnScrollListener
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import java.sql.Date
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_job_management.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class JobManagementActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin, OnDateSetListener{

    private var mLinearLayout: LinearLayoutManager? = null
    private var mJobManagementAdapter: JobManagementAdapter? = null
    /**
     * Backing list handed to JobManagementAdapter by reference; a tail item whose classPackageId
     * is "" is the loading placeholder, and the scroll, merge and failure paths all check for it.
     */
    private lateinit var mItemsBeans : MutableList<ClassPackageBean>
    /**
     * 班级id
     */
    private var classId: String? = null
    private var tearchId: String? = null
    /**
     * 班级名字
     */
    private var className: String? = null
    /**
     * Taken from each non-null response and compared with pageNo in onLoadMore to decide whether
     * another page exists.
     */
    private var totalPageCount: Int = 0
    /**
     * Reassigned with a fresh window on every showOptionPopWindow call; the click handlers dismiss
     * whichever window is current.
     */
    private lateinit var optionPopupWindow: PopupWindow

    /**
     * Kept so the online option can forward the same extras unchanged to SetWorkActivity.
     */
    private var intentBundle: Bundle? = null
    /**
     * 时间弹出框
     */
    lateinit var timeDialog: CommonTimeSelectDialog
    var calendar :Calendar= Calendar.getInstance()
    /**
     * 要请求的日期
     */
    private var filterDate: String ="";

    /**
     * Format for the title text, while filterDateDataformat below produces the slash-separated
     * value sent as the filter; both format the same picked instant.
     */
    val dataformat = SimpleDateFormat("yyyy.MM.dd")

    val filterDateDataformat = SimpleDateFormat("yyyy/MM/dd")

    private var pageNo:Int = 1;

    /**
     * Called by timeDialog, which registers this activity as its listener. Setting pageNo to 1
     * before the request makes addAll clear the old rows when the filtered result arrives.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {

        calendar.timeInMillis = millseconds
        // java.sql.Date is a java.util.Date subclass, so SimpleDateFormat can format it directly.
        val date = Date(millseconds)
        titleView.setTitle("${dataformat.format(date)}的作业")
        filterDate = filterDateDataformat.format(date)

        pageNo = 1;
        getAssignmentList(filterDate)
    }

    override fun initView() {

        //兼容5.0以上的状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.statusBarColor = ContextCompat.getColor(this, R.color.c_4d000000)
        }

        // The YEAR_MONTH_DAY picker reports its selection back through onDateSet on this activity.
        timeDialog = CommonTimeSelectDialog.getTimeDialog(this, Type.YEAR_MONTH_DAY, this)

        // Stays visible until the first response or failure hides it; later filtered loads use
        // showLoading instead.
        contentLoadingProgressBar.show()
        val progressDrawable = contentLoadingProgressBar.indeterminateDrawable
        // MULTIPLY tints the indeterminate spinner with the app colour without replacing the
        // drawable.
        progressDrawable.setColorFilter(ContextCompat.getColor(this@JobManagementActivity, R.color.c_964522), PorterDuff.Mode.MULTIPLY)

        mItemsBeans = ArrayList();
        // Extras may be absent, in which case classId, tearchId and className stay null and are
        // sent as null in requests.
        intentBundle = intent.extras
        if (intentBundle != null) {
            classId = intentBundle!!.getString("classId")
            tearchId = intentBundle!!.getString("teacherid")
            className = intentBundle!!.getString("classname")
        }
        titleView.setRightClick(View.OnClickListener {
            showOptionPopWindow()
        })
        mLinearLayout = LinearLayoutManager(this@JobManagementActivity)

        recyclerView.addOnScrollListener(object : EndLessOnScrollListener(mLinearLayout!!){
            override fun onLoadMore(currentPage: Int) {
                // 末尾是加载占位项时说明正在加载
                if (mItemsBeans[mItemsBeans.size-1].classPackageId == ""){
                    return;
                }
                // For example, with pageNo 2 and totalPageCount 3, page 3 is requested; with
                // pageNo 3 the else branch runs instead.
                if (pageNo < totalPageCount) {
                    pageNo++
                    // 末尾添加空的占位项
                    mItemsBeans.add(ClassPackageBean())
                    mJobManagementAdapter!!.notifyDataSetChanged()

                   getAssignmentList(filterDate)
                }else{
                    //说明前面页数已经大于1了这时请求下一页的数据不应该
                    if (pageNo > 1){
                        showMsg("没有更多数据了...")
                        if (mItemsBeans[mItemsBeans.size-1].classPackageId == ""){
                            mItemsBeans.removeAt(mItemsBeans.size-1);
                            mJobManagementAdapter?.notifyDataSetChanged()
                        }

                    }
                }
            }

        })


        set_work.setOnClickListener(View.OnClickListener {
            showOptionPopWindow()
        })

        titleView.setRightClick2 (View.OnClickListener {
            showTimeDialog()
        })
    }

    override fun loadData() {

    }

    private fun showTimeDialog(){
        val beginTransaction = supportFragmentManager.beginTransaction()
        timeDialog.showDialog(beginTransaction)
    }

    /**
     * Reads pageNo and classId from fields at call time, so callers set pageNo first. Pages hold 5
     * items.
     */
    private fun getAssignmentList(filterDate_ : String) {
        val bodyRequest = RequestBody()
        bodyRequest.classId = (classId)
        bodyRequest.pageSize = (5)
        bodyRequest.pageNo = (pageNo)
        bodyRequest.teacherId = (tearchId)
        bodyRequest.filterDate = (filterDate_)


        //如果筛选不为空的话需要添加loading框
        if (!TextUtils.isEmpty(filterDate_)){
            showLoading()
        }
        api
                .assignmentList(bodyRequest)
                .compose(RequestUtils.handleResult<AssignmentPackageBean>())
                .subscribe(object : CommonsSubscriber<AssignmentPackageBean>() {
                    override fun onSuccess(assignmentListRootBeans: AssignmentPackageBean?) {
                        Log.i("OPENITEM", "OPENITEM")

                        assignmentListRootBeans?.let {
                            totalPageCount = assignmentListRootBeans.totalPageCount
                        }

                        // Even an empty page goes through addAll, so page 1 still clears stale
                        // rows and a trailing placeholder is still removed. The empty view appears
                        // only if nothing remains.
                        if (assignmentListRootBeans == null || assignmentListRootBeans!!.items == null || assignmentListRootBeans!!.items!!.isEmpty()) {
                            addAll(arrayListOf())
                            mJobManagementAdapter?.notifyDataSetChanged()
                            if (mItemsBeans.size == 0) {
                                nullView.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                            }
                        } else {

                            //设置默认位置
                            for (assignment in assignmentListRootBeans!!.items!!) {
                                var i = 0
                                for(bean in assignment.items){
                                    bean.currentPostion = assignment.items!!.size - i
                                    i++;
                                }
                            }
                            val beans = arrayListOf<ClassPackageBean>()

                            // Each group destructures into its first component and its packages,
                            // which shadows the classId field inside the loop. Groups whose first
                            // component is "111" are left out of the list.
                            for((classId,packageBeans ) in assignmentListRootBeans.items!!){
                                if (classId == "111"){
                                    continue
                                }
                                beans.addAll(packageBeans);

                            }

                            addAll(beans);

                            // The early return skips the shared hide calls at the end of this
                            // method, so they are repeated here.
                            if (mItemsBeans.size == 0){
                                mJobManagementAdapter?.notifyDataSetChanged()
                                nullView.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                                contentLoadingProgressBar.hide()
                                dimssLoading()
                                return
                            }

                            // The adapter is created only once a non-empty page arrives. It is
                            // given this activity, which implements the item click interface that
                            // onItemClick fulfils.
                            if (mJobManagementAdapter == null){
                                mJobManagementAdapter = JobManagementAdapter(mItemsBeans,this@JobManagementActivity);

                                recyclerView.layoutManager = mLinearLayout;
                                recyclerView.adapter = mJobManagementAdapter;
                            }else{
                                mJobManagementAdapter?.notifyDataSetChanged()
                            }
                            nullView.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE



                        }
                        contentLoadingProgressBar.hide()
                        dimssLoading()

                    }

                    override fun onFail(errorCode: String, message: String) {
                        super.onFail(errorCode, message)
                        // Undoes the increment made in onLoadMore, so the next scroll requests the
                        // same page again. The size check guards the tail lookup on an empty list.
                        pageNo--
                        if (mItemsBeans.size > 0 && mItemsBeans[mItemsBeans.size-1].classPackageId == ""){
                            mItemsBeans.removeAt(mItemsBeans.size-1)
                            mJobManagementAdapter?.notifyDataSetChanged()
                        }
                        contentLoadingProgressBar.hide()
                        dimssLoading()

                    }
                })
    }

    /**
     * 合并分页数据，第一页时先清空，并去掉末尾的加载占位项
     *
     * @param classPackageBeans 新加载的数据
     */
    private fun addAll(classPackageBeans: List<ClassPackageBean>) {
        // pageNo is read when the response arrives rather than when the request was sent, so it
        // decides whether old rows are discarded.
        if (pageNo == 1){
            mItemsBeans.clear();
        }

        if (mItemsBeans.size > 0){
            if (mItemsBeans[mItemsBeans.size-1].classPackageId ==""){
                mItemsBeans.remove(mItemsBeans[mItemsBeans.size-1]);
            }
        }

        mItemsBeans.addAll(classPackageBeans)

    }

    /**
     * Reloads page 1 every time the screen returns to the foreground, keeping any date filter.
     * This picks up packages created or removed on other screens.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 1
        getAssignmentList(filterDate)
    }

    /**
     * The adapter passes either a ClassPackageBean for a row tap or the string "del" for a delete
     * tap. packageType values other than 0 and 1 do nothing.
     */
    override fun onItemClick(o: Any, position: Int) {

        val parameters = Bundle()

        if (o is ClassPackageBean) {
            // PackageType 包类型，0 为在线日结课包，1为线下日结课包

            /**
             * 判断类型
             */
            when (o.packageType) {
                0 -> {//线上
                    parameters.putString(OperationListAcivity.TASKPACKAGEID, o.classPackageId)
                    parameters.putString("classname", className)
                    parameters.putString(OperationListAcivity.CLASSID, classId)
                    parameters.putString("bookName", o.title)
                    parameters.putString("bookid", o.bookId)
                    parameters.putString("endTime", o.endTime)
                    // Builds the title from createDate and the countdown number assigned in
                    // getAssignmentList, for example createDate followed by 第3次作业.
                    parameters.putString(OperationListAcivity.TITLE,o.createDate+"第"+o.currentPostion+"次作业")
                    parameters.putString(OperationListAcivity.FROM,"")
                    //启动
                    IntentUtils.startActivity(this, OperationListAcivity::class.java, parameters)
                }
                1 -> {//线下

                    var taskPackageId = o.classPackageId
                    // The local copy of the field lets the null checks smart-cast it to a non-null
                    // String for open().
                    var classId =this.classId;
                    //跳转
                    if (taskPackageId!=null&&!TextUtils.isEmpty(taskPackageId)
                            &&classId != null&&!TextUtils.isEmpty(classId)){
                        OfflineTaskResultActivity.open(this,taskPackageId,classId)
                    }

                }
            }

        }else if (o is String) {
            if (o == "del") {
                val dialog = TipsDialogFragment.newInstance("确定删除吗?","2");
                dialog.setRightClick(View.OnClickListener {
                    // The position is read from the adapter callback and used to index mItemsBeans
                    // when the delete request is built.
                    delPackageAssignment(position)
                    dialog.dismiss()
                });
                dialog.show(supportFragmentManager,"delPackageAssignment");
            }

        }
    }

    /**
     * A null packageType is sent as 0. On success onResume reloads from page 1. If the server
     * refuses, its returnInfo is shown, and the loading dialog is dismissed in every outcome.
     */
    private fun delPackageAssignment(position : Int) {
        showLoading();
        val classPackageBean = mItemsBeans[position];
        val bookId = classPackageBean.bookId;
        val classPackageId = classPackageBean.classPackageId;

        val bodyRequest = RequestBody()
        bodyRequest.classId = classId
        bodyRequest.bookId = bookId
        bodyRequest.packageId= classPackageId
        bodyRequest.packageType = classPackageBean.packageType ?: 0

        api
                .delPackageAssignment(bodyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<com.zalsalix.cclib.net.Response<*>>() {
                    override fun onSuccess(commonsResponse: com.zalsalix.cclib.net.Response<*>?) {
                        if (commonsResponse != null && commonsResponse.isSuccess) {
                            showMsg("删除成功")
                            onResume();
                        }else{
                            if (commonsResponse != null) {
                                showMsg(""+commonsResponse.returnInfo)
                            }

                        }
                        dimssLoading();
                    }

                    override fun onFail(errorCode: String, message: String) {
                        super.onFail(errorCode, message)
                        dimssLoading()
                    }
                })
    }

    /**
     * Offers online creation, which forwards the original extras, or offline creation, which
     * passes teacherId and classId as explicit extras.
     */
    private fun showOptionPopWindow() {


        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_job_manage, null);

        val online_tv = contentView.findViewById<TextView>(R.id.online_tv);
        val offline_tv = contentView.findViewById<TextView>(R.id.offline_tv);
        online_tv.setOnClickListener {
            IntentUtils.startActivity(this@JobManagementActivity, SetWorkActivity::class.java, intentBundle)
            optionPopupWindow.dismiss()
        }

        offline_tv.setOnClickListener {

            val intent = Intent(this@JobManagementActivity, OfflineHomeworkActivity::class.java)
            intent.putExtra("teacherId",tearchId)
            intent.putExtra("classId",classId)
            startActivity(intent)
            optionPopupWindow.dismiss()
        }
        optionPopupWindow = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Combined with a non-null background drawable, this lets a touch outside the popup
        // dismiss it.
        optionPopupWindow.isOutsideTouchable = true
        optionPopupWindow.setBackgroundDrawable(BitmapDrawable())
        if (optionPopupWindow.isShowing) {
            optionPopupWindow.dismiss()
        } else {
            optionPopupWindow.showAsDropDown(right_drawable)

        }
    }

    /**
     * Views from this layout are reached through the kotlinx synthetic import, such as titleView,
     * recyclerView and nullView.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_job_management
    }
}
