/*
 * Lists lesson plans for one book and week page by page, lets the user tick one, and adds it to a
 * class schedule slot. start() packs the slot details into extras, and loadData() reads them
 * through initReceive() before asking for page 1. questData() fills or extends the adapter.
 * Ticking a row through the adapter's check callback enables the save button, and save sends
 * addPrepareClass, posts an event and closes the screen. Tapping a row body instead opens
 * LessonPreparationActivity with a TimeTable built from the slot and that row.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.LessonModel
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.adapter.HasPrepareAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

import org.greenrobot.eventbus.EventBus

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 教案库：从已有教案中选择一个并添加到备课
 */
class HasPrepareLessonActivity : BasePagerActivity(), View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in getBaseQuickAdapter and null until then, so every use goes through safe calls.
     */
    private var myAdapter: HasPrepareAdapter? = null
    /**
     * One-based page index: raised before a load-more request and lowered again if that request
     * fails.
     */
    private var pageNo = 1

    companion object {
        val EXTRA_BOOKID = "extra_bookId"
        val EXTRA_WEEKINDEX = "extra_weekIndex"
        val EXTRA_TIME = "extra_time"
        val EXTRA_CLASSTYPE = "extra_class_type"
        val EXTRA_CLASSID = "extra_class_id"
        val EXTRA_MATERIAID = "extra_material_id"
        val EXTRA_MATERIACLASSID = "extra_material_class_id"
        val EXTRA_CLASS_NAME = "extra_class_name"

        /**
         * Every argument is stored as a string extra under its key; initReceive reads them back
         * under the same keys.
         */
        fun start(context: Context, bookId: String?, weekIndex: String?, timeQuantum: String?, type: String?, classID: String?, materialClassId: String?, className: String?) {
            val intent = Intent(context, HasPrepareLessonActivity::class.java)
            intent.putExtra(EXTRA_BOOKID, bookId)
            intent.putExtra(EXTRA_WEEKINDEX, weekIndex)
            intent.putExtra(EXTRA_TIME, timeQuantum)
            intent.putExtra(EXTRA_CLASSTYPE, type)
            intent.putExtra(EXTRA_CLASSID, classID)
            intent.putExtra(EXTRA_MATERIACLASSID, materialClassId)
            intent.putExtra(EXTRA_CLASS_NAME, className)
            context.startActivity(intent)
        }
    }
    override fun getChildContentLayoutId(): Int = R.layout.activity_has_prepare_lesson

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        myAdapter = HasPrepareAdapter(R.layout.item_lesson_new_model)
        // Keeps at most one row ticked. Tapping an unticked row ticks it and records its
        // materialId, and every other row is unticked. Tapping the row that is already ticked
        // leaves it ticked. Example: rows 0 to 2 with row 1 ticked; tapping row 2 ticks row 2,
        // stores its materialId and clears rows 0 and 1.
        myAdapter?.setCheckOnlickListener(object : HasPrepareAdapter.OnCheckClickListener {
            override fun onCheckClick(position: Int) {
                for (i in myAdapter?.data?.indices!!) {
                    if (i == position) {
                        if (myAdapter?.data?.get(i)?.isChecked == false) {
                            myAdapter?.data?.get(i)?.isChecked = true
                            materialId = myAdapter?.data?.get(i)?.materialId
                        }
                    } else {
                        myAdapter?.data?.get(i)?.isChecked = false
                    }
                }
                myAdapter?.notifyDataSetChanged()
                // Only this callback enables the save button, so save stays inert until a row has
                // been ticked.
                setBtnEnable()
            }
        })
        return myAdapter
    }

    /**
     * These defaults are overwritten from the intent in initReceive before any request uses them.
     */
    private var bookId: String = ""
    private var weekIndex: String = "0"
    private var timeQuantum: String = "0"
    private var type: String = "0"
    private var classID: String = "0"
    /**
     * Set only by ticking a row; applyMaterial sends it as the chosen material.
     */
    private var materialId: String? = ""
    private var className: String? = ""
    private var materialClassId: String = ""

    override fun initView() {
        super.initView()
        mTitleView?.setTitle("教案库")
        // Pull-to-refresh is turned off, which matches the empty onRefresh.
        val swipeLayout = findViewById(R.id.swipeLayout) as SwipeRefreshLayout
        swipeLayout.isEnabled = false
    }

    override fun loadData() {
        // Must run before questData, because the request reads bookId and weekIndex.
        initReceive()

        myAdapter?.setOnLoadMoreListener(this, findViewById(R.id.rv_list) as RecyclerView?)
        (findViewById(R.id.tv_save) as TextView).setOnClickListener(this)

        pageNo = 1
        questData()


    }

    private fun initReceive() {
        bookId = intent.getStringExtra(EXTRA_BOOKID)
        weekIndex = intent.getStringExtra(EXTRA_WEEKINDEX)
        type = intent.getStringExtra(EXTRA_CLASSTYPE)
        timeQuantum = intent.getStringExtra(EXTRA_TIME)
        classID = intent.getStringExtra(EXTRA_CLASSID)
        className = intent.getStringExtra(EXTRA_CLASS_NAME)
        materialClassId = intent.getStringExtra(EXTRA_MATERIACLASSID)
    }

    /**
     * Requests page pageNo with 10 records per page. Page 1 replaces the list and shows the total
     * count, or shows the empty state. Later pages append to the list or end load-more.
     */
    private fun questData() {
        val body = RequestBody()
        body.bookId = bookId
        body.weekIndex = weekIndex
        body.pageSize = 10
        body.currentPage = pageNo.toString()
        api.getLessionModel(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<LessonModel>() {
                    override fun onSuccess(lessonModel: LessonModel?) {
                        if (pageNo == 1) {
                            if (lessonModel != null) {
                                (findViewById(R.id.tv_has_num) as TextView).text = "已有教案数量 " + lessonModel.totalCount + "个"
                                if (!ListUtils.isEmpty(lessonModel.recordList)) {
                                    showDataLayout()
                                    // The adapter is attached to the RecyclerView only after the
                                    // first page arrives with records.
                                    myAdapter?.setNewData(lessonModel.recordList)
                                    (findViewById(R.id.rv_list) as RecyclerView).adapter = myAdapter
                                } else {
                                    showEmpty()
                                }
                            } else {
                                showEmpty()
                            }
                        } else {
                            // A later page that is null or empty is taken as the end of the list.
                            if (lessonModel != null && !ListUtils.isEmpty(lessonModel.recordList)) {
                                myAdapter?.addData(lessonModel.recordList)
                                myAdapter?.loadMoreComplete()
                            } else {
                                myAdapter?.loadMoreComplete()
                                myAdapter?.loadMoreEnd()
                            }
                        }

                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // The page is rolled back so the next load-more retries the same page; a
                        // failed first page gets only the base error handling.
                        if (pageNo > 1) {
                            pageNo--
                            myAdapter?.loadMoreFail()
                        }
                    }
                })


    }

    override fun onLoadMoreRequested() {
        pageNo++
        questData()
    }

    /**
     * Builds a TimeTable from this screen's slot values (book, class, type, time) plus the row's
     * bookName, materialId and weekIndex. It then opens LessonPreparationActivity, which takes no
     * selection into account.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val table = TimeTable()
        val bean = myAdapter?.data?.get(position)!!
        table.bookId = bookId
        table.bookName = bean.bookName
        table.materialId = bean.materialId
        table.materialClassId = materialClassId
        table.type = type.toString()
        // Uses the row's weekIndex rather than the one passed in by the intent.
        table.weekIndex = bean.weekIndex
        table.className = className
        table.timeQuantum = timeQuantum
        table.classId = classID
        table.where = 0
        val bundle = Bundle()
        bundle.putSerializable(LessonPreparationActivity.DATAOBJ, table)
        IntentUtils.startActivity(this, LessonPreparationActivity::class.java, bundle)
    }


    /**
     * 启用确认按钮
     */
    fun setBtnEnable() {
        (findViewById(R.id.tv_save) as TextView).isEnabled = true
        (findViewById(R.id.tv_save) as TextView).setTextColor(ContextCompat.getColor(baseContext, R.color.c_A6512C))
        (findViewById(R.id.tv_save) as TextView).setBackgroundColor(ContextCompat.getColor(baseContext, R.color.white))
    }

    override fun showDataLayout() {
        super.showDataLayout()
        (findViewById(R.id.ll_num) as LinearLayout).visibility = View.VISIBLE
        (findViewById(R.id.tv_save) as TextView).visibility = View.VISIBLE
    }

    override fun showEmpty() {
        super.showEmpty()
        (findViewById(R.id.ll_num) as LinearLayout).visibility = View.GONE
        (findViewById(R.id.tv_save) as TextView).visibility = View.GONE
    }

    override fun showError() {
        super.showError()
        (findViewById(R.id.ll_num) as LinearLayout).visibility = View.GONE
        (findViewById(R.id.tv_save) as TextView).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_save) {
            // A disabled button still receives this check, so a click before any row is ticked
            // does nothing.
            if ((findViewById(R.id.tv_save) as TextView).isEnabled) {
                applyMaterial()
            }
        }
    }

    /**
     * 将选中的教案添加到备课
     */
    private fun applyMaterial() {
        showLoading()
        val body = RequestBody()
        body.bookId = bookId
        body.weekIndex = weekIndex
        body.classType = type
        body.materialId = materialId
        body.classId = classID
        body.timeQuantum = timeQuantum
        // The first 10 characters of timeQuantum become the target date; a timeQuantum shorter
        // than 10 characters makes substring throw.
        body.targetDate = timeQuantum.substring(0, 10)
        body.operation = "0"
        api.addPrepareClass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        dismissLoading()
                        // Only a successful response posts event code 14 carrying the same date
                        // prefix, then closes AddPrepareLessonNewActivity and this screen. Any
                        // other response only hides the loading view.
                        if (t!!.isSuccess) {
                            val event = MessageEvent(14, Bundle())
                            event.setData(timeQuantum.substring(0, 10))
                            EventBus.getDefault().post(event)
                            mApp.finishActivity(AddPrepareLessonNewActivity::class.java)
                            finish()
                        }
                    }

                    // The loading view is hidden on every outcome: success, fail and error.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }

    /**
     * Left empty because swipe refresh is disabled in initView.
     */
    override fun onRefresh() {}
}
