/*
 * Shows a class's e-book list for picking reading-work material. Each resume or pull-to-refresh
 * fetches a single page of up to 200 books for the class, clears the previous rows and regroups
 * the books into rows of three for the adapter. Intent extras are read first in initReceive; the
 * class id, task type, online type, selected tasks and last book id then feed the search screen,
 * the adapter and the empty-state button. The task type also decides whether the search bar shows
 * and which empty-state text and button appear.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.ChooseReadWorkMaterialAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.work.ReadDetailBean
import com.zalsalix.civaonlineteacher.bean.work.ReadListBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.material.ClassTeachingMaterialsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.Serializable

class ChooseReadWorkMaterialActivity : BasePagerActivity() {
    private var mAdapter: ChooseReadWorkMaterialAdapter? = null

    private var mSearchBookName: String? = null //要搜索的书名

    private var where = 0

    private var materialList: ArrayList<ReadListBean> = ArrayList()

    private var classID: String = ""

    private var classAppID: String = ""

    /**
     * Selected tasks passed in by the caller. They are forwarded unchanged to the search screen
     * and to the adapter.
     */
    private var selectTask: ArrayList<SelectTaskBean>? = ArrayList()

    private var onlineType: Int? = -1

    private var classTaskType: Int? = -1

    private var lastBookId: String? = ""


    override fun initView() {
        super.initView()
        // Fills the fields from the intent extras. The search click listener below and the adapter
        // set up after each load both read these fields.
        initReceive()
        mTitleView?.setTitle("选择教材")
        findViewById<RelativeLayout>(R.id.rl_search)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                WorkReadMaterialSearchActivity.start(
                    this@ChooseReadWorkMaterialActivity,
                    classID,
                    classTaskType,
                    onlineType,
                    selectTask,
                    lastBookId
                )

            }
        })
    }

    private fun initReceive() {
        classID = intent.getStringExtra(EXTRA_CLASSID)
        lastBookId = intent.getStringExtra(EXTRA_LAST_BOOKID)
        classAppID = intent.getStringExtra(EXTRA_CLASS_APPID)
        onlineType = intent.getIntExtra(EXTRA_TASK_ONLINE_TYPE, -1)
        classTaskType = intent.getIntExtra(EXTRA_CLASS_TASK_TYPE, -1)
        // getSerializableExtra returns null when the extra is absent, so selectTask may be null
        // here.
        selectTask = intent.getSerializableExtra(EXTRA_TASK_SELECT) as ArrayList<SelectTaskBean>?
        when (classTaskType) {
            0 -> {
                findViewById<View>(R.id.v_search)?.visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_search)?.visibility = View.VISIBLE
            }
            1, 2 -> {
                findViewById<View>(R.id.v_search)?.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_search)?.visibility = View.GONE
            }
        }
    }


    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_choose_work_material
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list refreshes after returning from the search screen or
        // the materials screen.
        questData()
    }


    private fun questData() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        val requestBody = RequestBody()
        // One page of up to 200 books is all that is fetched. That is why onLoadMoreRequested ends
        // paging at once.
        requestBody.pageSize = 200
        requestBody.setPageNum("1")
        requestBody.classId = classID
        newApi.getEBookList(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ReadListBean?>() {
                    override fun onSuccess(readListBean: ReadListBean?) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                        if (readListBean != null && !ListUtils.isEmpty(readListBean.list)) {
                            // 设置页面信息
                            showPageDataLayout()
                            // Clearing first keeps a reload from appending a second copy of every
                            // row.
                            materialList.clear()
                            //添加到list
                            setItemData(readListBean.list!!)
                        } else {
                            showPageEmpty()
                        }
                    }

                    // On failure or error only the spinner stops. Rows from an earlier successful
                    // load stay on screen.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                    }
                })
    }


    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = ChooseReadWorkMaterialAdapter()
        return mAdapter
    }


    private fun setItemData(bookList: ArrayList<ReadDetailBean>) {
        val totalNum = bookList.size //总数量
        val tempList = ArrayList<ReadDetailBean>()
        tempList.addAll(bookList)
        // A remainder of zero means every row is full. Otherwise the last row holds the remainder.
        val mod = totalNum % 3 //判断是否是3个一组排列


        //假设总数量是7个，那么就应该有3页，layout = 3
        val layoutNum = if (mod == 0) {
            totalNum / 3 //3个一组有几个横排
        } else {
            totalNum / 3 + 1
        }

        //将图书详情添加到RV List<List/T>*最终目的
        var start = 0
        var end = 0
        // Trace for 7 books: mod is 1 and layoutNum is 3. Rows take subList(0,3), then (3,6), and
        // the last row adds mod to end, giving (6,7).
        for (y in 0 until layoutNum) {

            if (y == layoutNum - 1) {
                end += if (mod == 0) {
                    3 //如果mod==0，那么最后的layout要 +3，否则就是余数
                } else {
                    mod
                }
            } else {
                end += 3
            }

            //新建一个ReadListBean(里面最多3个)
            val tempReadListBean = ReadListBean()
            val rowList = ArrayList<ReadDetailBean>()
            //将数据转入这个新的
            rowList.addAll(tempList.subList(start, end))
            // 设置每一组的Bean
            tempReadListBean.threelist = rowList
            //添加到最终的List
            materialList.add(tempReadListBean)
            start = end
        }
        mAdapter?.setNewData(materialList)
        // The adapter is given new data and re-attached to the list on every successful load.
        // After that it receives the selection context.
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter?.setOnlineType(onlineType, selectTask, classTaskType, lastBookId)
    }


    override fun loadData() {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }


    override fun onRefresh() {
        questData()
    }

    /**
     * Paging is ended as soon as it is requested, because questData already loaded the single
     * page.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    override fun showPageEmpty() {
        super.showPageEmpty()
        // Task type 4 gets the read-along wording. Every other type, null included, gets the
        // class-material wording.
        when (classTaskType) {
            4 -> {
                findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setContentText("您还没有添加点读教材")
            }
            else ->
                findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setContentText("您还没有添加班级教材")
        }
        // Only task type 0 shows the add button. The button opens the class materials screen with
        // the class id, the app id and the value 1.
        if (classTaskType != null && classTaskType == 0) {
            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnText("添加教材")
            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnVisible(View.VISIBLE)
            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClassTeachingMaterialsActivity.start(this@ChooseReadWorkMaterialActivity, classID, classAppID, 1)
                }
            })
        }
    }


    companion object {
        val EXTRA_CLASSID = "extra_classId"
        val EXTRA_TASK_ONLINE_TYPE = "extra_online_type"
        val EXTRA_TASK_SELECT = "extra_task_select"
        val EXTRA_CLASS_TASK_TYPE = "extra_class_task_type"
        val EXTRA_LAST_BOOKID = "extra_last_booId"
        val EXTRA_CLASS_APPID = "extra_class_appId"
        fun start(context: Context, classId: String?, classTaskType: Int?, onlineType: Int?, selectTask: ArrayList<SelectTaskBean>?, lastBookId: String?, classAppId: String?) {
            val intent = Intent(context, ChooseReadWorkMaterialActivity::class.java)
            intent.putExtra(EXTRA_CLASSID, classId)
            // The cast makes the call use putExtra's Serializable overload, so nullable Int values
            // can be stored. initReceive reads them back with getIntExtra, which defaults to -1.
            intent.putExtra(EXTRA_TASK_ONLINE_TYPE, onlineType as Serializable?)
            intent.putExtra(EXTRA_TASK_SELECT, selectTask as Serializable?)
            intent.putExtra(EXTRA_CLASS_TASK_TYPE, classTaskType as Serializable?)
            intent.putExtra(EXTRA_LAST_BOOKID, lastBookId)
            intent.putExtra(EXTRA_CLASS_APPID, classAppId)
            context.startActivity(intent)
        }

    }

    private var headView: View? = null
}
