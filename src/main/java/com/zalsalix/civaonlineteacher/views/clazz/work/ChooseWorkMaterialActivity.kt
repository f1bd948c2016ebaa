/*
 * Shows the class's textbooks in a list whose rows each hold up to three books, and reloads them
 * from the server on every resume and on every pull-to-refresh. initReceive reads the intent
 * extras. classTaskType then picks the request: getBtClassBook for 1, 2 and 4, and getClassBook
 * otherwise. It also decides whether the search bar shows. questData drives the swipe spinner, and
 * on success setItemData groups the books into ChooseMaterialBean rows and passes the adapter the
 * online type, selected tasks and last book id. An empty result calls showPageEmpty, whose text
 * and add button also depend on classTaskType.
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
import com.zalsalix.civaonlineteacher.adapter.work.ChooseWorkMaterialAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.work.ChooseMaterialBean
import com.zalsalix.civaonlineteacher.bean.work.MaterialListBean
import com.zalsalix.civaonlineteacher.bean.work.MaterialNewBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.material.ClassTeachingMaterialsActivity
import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.ArrayList

/**
 * 选择教材
 */
class ChooseWorkMaterialActivity : BasePagerActivity() {

    companion object {
        val EXTRA_CLASSID = "extra_classId"
        val EXTRA_TASK_ONLINE_TYPE = "extra_online_type"
        val EXTRA_TASK_SELECT = "extra_task_select"
        val EXTRA_CLASS_TASK_TYPE = "extra_class_task_type"
        val EXTRA_LAST_BOOKID = "extra_last_booId"
        val EXTRA_CLASS_APPID = "extra_class_appId"

        /**
         * classId and classAppId must be non-null here, because initReceive asserts both with !!
         * and would throw on a missing value.
         */
        fun start(context: Context, classId: String?, classTaskType: Int?, onlineType: Int?, selectTask: ArrayList<SelectTaskBean>?, lastBookId: String?, classAppId: String?) {
            val intent = Intent(context, ChooseWorkMaterialActivity::class.java)
            intent.putExtra(EXTRA_CLASSID, classId)
            intent.putExtra(EXTRA_TASK_ONLINE_TYPE, onlineType)
            intent.putExtra(EXTRA_TASK_SELECT, selectTask)
            intent.putExtra(EXTRA_CLASS_TASK_TYPE, classTaskType)
            intent.putExtra(EXTRA_LAST_BOOKID, lastBookId)
            intent.putExtra(EXTRA_CLASS_APPID, classAppId)
            context.startActivity(intent)
        }
    }

    private var headView: View? = null

    private var mAdapter: ChooseWorkMaterialAdapter? = null
    private var mSearchBookName: String? = null
    private var where: Int = 0

    /**
     * Holds the rows the adapter shows. onSuccess clears it before refilling, so a refresh
     * replaces the rows instead of appending duplicates.
     */
    private var materialList: ArrayList<ChooseMaterialBean> = ArrayList()
    private var classID: String = ""
    private var classAppID = ""


    private var selectTask: ArrayList<SelectTaskBean>? = ArrayList()
    private var onlineType: Int? = -1
    // 1、2、4 加载点读教材并隐藏搜索，0 显示搜索
    private var classTaskType: Int? = -1
    private var lastBookId: String? = ""

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = ChooseWorkMaterialAdapter()
        return mAdapter
    }

    /**
     * The whole list arrives in one request, so any load-more is ended at once.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    override fun initView() {
        super.initView()
        initReceive()
        mTitleView?.setTitle("选择教材")
        findViewById<RelativeLayout>(R.id.rl_search)?.setOnClickListener {
            // Search gets the current class and task state but not classAppID.
            WorkMaterialSearchActivity.start(this, classID, classTaskType, onlineType, selectTask, lastBookId)
        }
    }

    private fun initReceive() {
        // A missing class id or app id extra throws here, while lastBookId may stay null. The int
        // extras fall back to -1, and any value other than 0, 1, 2 or 4 leaves the search views as
        // the layout sets them.
        classID = intent.getStringExtra(EXTRA_CLASSID)!!
        lastBookId = intent.getStringExtra(EXTRA_LAST_BOOKID)
        classAppID = intent.getStringExtra(EXTRA_CLASS_APPID)!!
        onlineType = intent.getIntExtra(EXTRA_TASK_ONLINE_TYPE, -1)
        classTaskType = intent.getIntExtra(EXTRA_CLASS_TASK_TYPE, -1)
        selectTask = intent.getSerializableExtra(EXTRA_TASK_SELECT) as ArrayList<SelectTaskBean>?
        if (classTaskType == 0) {
            findViewById<View>(R.id.v_search)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_search)?.visibility = View.VISIBLE
        } else if (classTaskType == 1 || classTaskType == 2 || classTaskType == 4) {
            findViewById<View>(R.id.v_search)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_search)?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up books added elsewhere, for example through the empty
        // page's add button.
        questData()
    }

    private fun questData() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.isRefreshing = true
        val body = RequestBody()
        body.classId = classID
        // The plain class-book request is built first and then replaced for types 1, 2 and 4,
        // which all use the same call.
        var classBook = newApi.getClassBook(body)
        if (classTaskType == 1 || classTaskType == 2) {
            classBook = newApi.getBtClassBook(body)
        } else if (classTaskType == 4) {
            classBook = newApi.getBtClassBook(body)
        }
        classBook.compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<MaterialListBean>() {
            override fun onSuccess(t: MaterialListBean?) {
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.isRefreshing = false
                // A null response or an empty book list shows the empty page, and materialList
                // keeps its old rows in that case.
                if (t != null && !ListUtils.isEmpty(t.books)) {
                    showPageDataLayout()
                    materialList.clear()
                    setItemData(t.books!!)
                } else {
                    showPageEmpty()
                }
            }

            override fun onFail(errorCode: String?, message: String?) {
                super.onFail(errorCode, message)
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.isRefreshing = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.isRefreshing = false
            }
        })
    }

    /**
     * count is the ceiling of size / 3. For 7 books, count is 3 and the rows cover [0,3), [3,6)
     * and [6,7). For 6 books, count is 2 with [0,3) and [3,6). An empty list never gets here,
     * because onSuccess checks for that first.
     */
    private fun setItemData(bookList: ArrayList<MaterialNewBean>) {
        var itemCount = bookList.size
        val mList = ArrayList<MaterialNewBean>()
        mList.addAll(bookList)
        var count = itemCount % 3
        if (count == 0) {
            count = itemCount / 3
        } else {
            count = itemCount / 3 + 1
        }
        // 根据记录条数，把mList中的数据三个一组，添加到materialList中，进行列表展示
        // index表示组数
        var index = 0
        var element = 0
        var start = 0
        while (index < count) {
            // 余数部分，进行最后一组元素的设置
            if (index == count - 1) {
                // Only the last row takes the remainder, or a full 3 when the size divides evenly,
                // so element ends exactly at size and subList stays in range.
                element += if (itemCount % 3 == 0) 3 else itemCount % 3
            } else {
                element += 3
            }
            val bean = ChooseMaterialBean()
            val list = ArrayList<MaterialNewBean>()
            list.addAll(mList.subList(start, element))
            // 3个数据组成一个行集合
            bean.threelist = list
            materialList.add(bean)
            // 进行下一个循环
            index++
            start = element
        }
        // The data is set and the adapter attached on every load, and the online type and
        // selection state are applied after the rows.
        mAdapter?.setNewData(materialList)
        findViewById<RecyclerView>(R.id.rv_list)!!.adapter = mAdapter
        mAdapter?.setOnlineType(onlineType, selectTask, classTaskType, lastBookId)
    }

    override fun onRefresh() {
        questData()
    }

    /**
     * Type 4 gets the empty text for point-reading books, and every other type gets the one for
     * class books. Only type 0 shows the add button, which opens ClassTeachingMaterialsActivity
     * with mode 1.
     */
    override fun showPageEmpty() {
        super.showPageEmpty()
        if (classTaskType == 4) {
            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setContentText("您还没有添加点读教材")
        } else {
            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setContentText("您还没有添加班级教材")
        }
        if (classTaskType == 0) {
            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnText("添加教材")
            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnVisible(View.VISIBLE)
            findViewById<CommonEmptyView>(R.id.base_page_empty_layout)?.setBtnClickListener {
                ClassTeachingMaterialsActivity.start(this, classID, classAppID, 1)
            }
        }
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_choose_work_material
    }

    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Left empty, because loading runs from onResume and onRefresh through questData.
     */
    override fun loadData() {
    }

    /**
     * Row taps do nothing in this activity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

}
