/*
 * Searches textbooks for a class so one can be picked for homework, switching between saved search
 * history and a result list. start() packs the class, task types, selected tasks and last book id
 * into the intent, and initReceive reads them back in loadData. Each non-empty query, typed,
 * submitted or picked from history, goes to questData, which chooses an endpoint by classTaskType
 * and drops any response that is no longer the latest search. Opening a result saves the keyword
 * to history, stored as one "#"-joined string, and passes the book on to WorkMaterialWeekActivity.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.live.SearchLiveHistoryAdapter
import com.zalsalix.civaonlineteacher.adapter.work.SearchWorkMaterialAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.work.MaterialListBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 作业布置-教材搜索
 */
class WorkMaterialSearchActivity : BasePagerActivity() {

    private var classId: String? = ""
    /**
     * Copied onto whichever book is clicked, just before it is handed to the week screen.
     */
    private var lastBookId: String? = ""
    private var pageNo = 1
    /**
     * Current query; questData keeps a response only while this still equals the query it was sent
     * with.
     */
    private var keyWord: String? = ""
    private var mAdapter: SearchWorkMaterialAdapter? = null
    private var mSearchHistoryAdapter: SearchLiveHistoryAdapter? = null
    lateinit var historyList: ArrayList<String>
    private lateinit var flexboxLayoutManager: FlexboxLayoutManager
    private var headView: View? = null
    private var headText: TextView? = null
    /**
     * Values 1 and 2 make questData call getBtClassBook instead of getClassBook; -1 is what
     * initReceive gets when the extra is missing.
     */
    private var classTaskType: Int? = -1// 作业类型
    private var onlineType: Int? = -1
    private var selectTask: ArrayList<SelectTaskBean>? = ArrayList()
    /**
     * Bumped on every questData call, so each request can tell whether a newer one has started
     * since.
     */
    private var searchSeq = 0

    override fun initView() {
        // The header is inflated before the base initView runs, so headView is already set when
        // getBaseQuickAdapter attaches it.
        initHeadView()
        super.initView()
    }

    override fun loadData() {
        super.loadData()
        initReceive()
        // Pull-to-refresh is turned off here, and onRefresh only clears the spinner.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isEnabled = false
        findViewById<CommonTileView>(R.id.title_view)?.visibility = View.GONE
        // initHistory must run before initSearchHistoryAdapter, which reads the lateinit
        // historyList and would throw if it were unset.
        initHistory()
        initSearchHistoryAdapter()
        initSearchListener()
    }

    private fun initHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.layout_simple_text_head, null)
        headText = headView?.findViewById(R.id.simple_text)
    }

    /**
     * 初始化搜索历史的适配器
     */
    private fun initSearchHistoryAdapter() {
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = SearchLiveHistoryAdapter()
        }
        mSearchHistoryAdapter?.setNewData(historyList)
        flexboxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        val searchHistoryRecyclerView = findViewById<RecyclerView>(R.id.search_history_rv)
        searchHistoryRecyclerView.layoutManager = flexboxLayoutManager
        searchHistoryRecyclerView.adapter = mSearchHistoryAdapter
        searchHistoryRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mSearchHistoryAdapter?.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(historyList[position])) {
                return@setOnItemClickListener
            } else {
                keyWord = historyList[position]
                findViewById<AutoCompleteTextView>(R.id.add_people_search_et).setText(historyList[position])
                pageNo = 1
                questData()
            }
        }
    }

    /**
     * 搜索的监听
     */
    private fun initSearchListener() {
        val searchEditText = findViewById<AutoCompleteTextView>(R.id.add_people_search_et)
        searchEditText.hint = "请输入教材名称关键词查询"
        // Empty text rebuilds the history from storage and shows it again; any other text hides
        // history and starts a fresh search with the untrimmed text.
        mDisposable = RxUtils.createTextChangeObservable(searchEditText).observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
            keyWord = text
            if (TextUtils.isEmpty(keyWord)) {
                initHistory()
                mSearchHistoryAdapter?.setNewData(historyList)
            } else {
                showHistorySearch(false)
                pageNo = 1
                questData()
            }
        }
        // Returning false leaves every key event unconsumed.
        searchEditText.setOnKeyListener { _, _, _ -> false }
        // The keyboard Search action trims the input before searching, unlike the text-change
        // path; returning false lets default editor handling continue.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var inputText = searchEditText.text.toString()
                if (!TextUtils.isEmpty(inputText.trim())) {
                    showHistorySearch(false)
                    pageNo = 1
                    keyWord = searchEditText?.text.toString().trim()
                    questData()
                } else {
                    initHistory()
                    mSearchHistoryAdapter?.setNewData(historyList)
                }
            }
            false
        }
        /**
         * 清除搜索的历史记录
         */
        findViewById<TextView>(R.id.clear_history_tv).setOnClickListener {
            // Clears both the list in memory and the stored string, so the next initHistory also
            // comes back empty.
            historyList.clear()
            SPUtils.remove(this, SEARCH_HISTORY_MATERIAL)
            mSearchHistoryAdapter?.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.cancel_tv)?.setOnClickListener {
            finish()
        }
    }

    /**
     * 初始化搜索历史
     */
    private fun initHistory() {
        // Entries are stored as "a#b#", so split gives a trailing empty piece: "math#physics#"
        // becomes ["math", "physics", ""].
        val history = SPUtils.getString(this, SEARCH_HISTORY_MATERIAL, "")
        val historys = history.split("#")

        historyList = ArrayList(historys)
        // Only the first empty entry is removed; the break stops the loop before removeAt can
        // shift later indices under it.
        for (i in historyList.indices) {
            if (TextUtils.isEmpty(historyList[i]) || historyList[i] == "") {
                historyList.removeAt(i)
                break
            }
        }
        // A lone empty entry, which is what split returns for an empty stored string, leaves the
        // list empty.
        if (historyList.size == 1) {
            if (historyList[0] == "") {
                historyList.clear()
            }
        }
        // Every history reload also switches the screen to the history panel.
        showHistorySearch(true)
    }

    /**
     * 保存搜索关键字
     */
    private fun saveSearchHistory(inputText: String) {
        if (TextUtils.isEmpty(inputText)) {
            return
        }
        // The list is rebuilt from storage rather than the in-memory copy, and all empty pieces
        // are dropped through the iterator, so removing while iterating does not throw.
        var history = SPUtils.getString(this, SEARCH_HISTORY_MATERIAL, "")
        val lastHistorys = history.split("#")
        historyList = ArrayList(lastHistorys)
        val iterator = historyList.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (TextUtils.isEmpty(value)) {
                iterator.remove()
            }
        }
        //当集合数据存在时则移除存在的数据从第0个角标插入数据
        if (historyList.size > 0) {
            for (i in historyList.indices) {
                if (inputText == historyList[i]) {
                    historyList.removeAt(i)
                    break
                }
            }
            if (historyList.size == 0) {
                historyList.add(inputText)
            } else {
                historyList.add(0, inputText)
            }
            //集合长度超过10时移除最后一条数据
            if (historyList.size > 10) {
                historyList.removeAt(historyList.size - 1)
            }
            // Rejoined with a trailing "#" after each entry, the same format initHistory splits.
            var sb = StringBuilder()
            for (i in 0 until historyList.size) {
                sb.append(historyList[i] + "#")
            }
            SPUtils.saveString(this, SEARCH_HISTORY_MATERIAL, sb.toString())
        } else {
            // With no earlier entries, the stored string is just the new keyword and "#".
            SPUtils.saveString(this, SEARCH_HISTORY_MATERIAL, "$inputText#")
        }
    }

    /**
     * 设置HISTORY_SEARCH的显示和隐藏
     * @param isShowHistory 是否显示HISTORY_SEARCH
     */
    fun showHistorySearch(isShowHistory: Boolean) {
        // Both branches call showPageDataLayout; only which of the history panel and the swipe
        // list is visible differs.
        if (isShowHistory) {
            findViewById<RelativeLayout>(R.id.history_rl)?.visibility = View.VISIBLE
            showPageDataLayout()
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.history_rl)?.visibility = View.GONE
            showPageDataLayout()
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.visibility = View.VISIBLE
        }
    }

    private fun initReceive() {
        classId = intent.getStringExtra(EXTRA_CLASSID)
        lastBookId =intent.getStringExtra(EXTRA_LAST_BOOKID)
        // getIntExtra falls back to -1 when an extra is absent, which keeps classTaskType off both
        // BT endpoint values.
        onlineType = intent.getIntExtra(EXTRA_TASK_ONLINE_TYPE, -1)
        classTaskType = intent.getIntExtra(EXTRA_CLASS_TASK_TYPE, -1)
        selectTask = intent.getSerializableExtra(ChooseWorkMaterialActivity.EXTRA_TASK_SELECT) as ArrayList<SelectTaskBean>?
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_live_search
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        // A new adapter is made on each call, and the header gets the fresh one.
        mAdapter = SearchWorkMaterialAdapter()
        // A View can have only one parent, so the header is detached from any earlier one before
        // addHeaderView.
        if (headView?.parent != null) {
            (headView?.parent as ViewGroup).removeView(headView)
        }
        mAdapter?.addHeaderView(headView)
        return mAdapter
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Keywords reach history only when a result is opened, not when a search runs.
        if (!TextUtils.isEmpty(keyWord)) {
            saveSearchHistory(keyWord!!)
            mSearchHistoryAdapter?.notifyDataSetChanged()
        }
        // The clicked book carries lastBookId into WorkMaterialWeekActivity along with the task
        // types and selected tasks.
        mAdapter?.data?.get(position)?.lastBookId = lastBookId
        WorkMaterialWeekActivity.start(this, mAdapter?.data?.get(position), classTaskType, onlineType, selectTask, null)
    }


    override fun onRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
    }

    /**
     * No page number is sent with the request, so each search returns one list and load-more ends
     * at once.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    private fun questData() {
        val requestBody = RequestBody()
        requestBody.classId = classId
        requestBody.bookName = keyWord
        val requestKey = keyWord
        // Example: typing "ma" then "mat" sends requests 1 and 2; if request 1 answers last, 1 !=
        // 2 and its result is dropped.
        val requestSeq = ++searchSeq
        val classBook = newApi.getClassBook(requestBody)
        // Both endpoints take the same request body and go through handleResult before the
        // subscriber sees them.
        var result = if (classTaskType == 1 || classTaskType == 2) {
            newApi.getBtClassBook(requestBody).compose(RequestUtils.handleResult())
        } else {
            classBook.compose(RequestUtils.handleResult())
        }
        result.subscribe(object : CommonsSubscriber<MaterialListBean>() {
            override fun onSuccess(materialListBean: MaterialListBean?) {
                // The key check also drops a response whose keyword was replaced, such as after
                // the box is cleared.
                if (requestSeq != searchSeq || requestKey != keyWord) {
                    return
                }
                showHistorySearch(false)
                if (materialListBean != null && !ListUtils.isEmpty(materialListBean.books)) {
                    mAdapter?.loadMoreComplete()
                    showPageDataLayout()
                    mAdapter?.setNewData(materialListBean.books)
                    // The adapter is reattached to rv_list on each successful search.
                    findViewById<RecyclerView>(R.id.rv_list)?.adapter = mAdapter
                    // Three books show the header text "共搜到3条结果".
                    headText?.text = "共搜到" + materialListBean.books?.size + "条结果"
                } else {
                    // A null response or empty books clears old results, then shows the empty page
                    // with this class's own message.
                    mAdapter?.data?.clear()
                    mAdapter?.notifyDataSetChanged()
                    showPageEmpty()
                    mAdapter?.loadMoreComplete()
                    mAdapter?.loadMoreEnd()
                }
            }

            override fun onFail(errorCode: String?, message: String?) {
                // Stale failures are ignored as well, so an old error cannot hide newer results.
                if (requestSeq != searchSeq || requestKey != keyWord) {
                    return
                }
                super.onFail(errorCode, message)
                showEmpty()
                mAdapter?.loadMoreComplete()
                mAdapter?.loadMoreEnd()
            }
        })
    }

    override fun showPageEmpty() {
        super.showPageEmpty()
        // Runs after the base empty page is shown, replacing its text with a textbook-specific
        // message.
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).setContentText("啊哦，没有查询到您想要的教材!！")
    }

    companion object {
        val EXTRA_LAST_BOOKID = "extra_last_booId"
        val EXTRA_CLASSID = "extra_classId"
        val SEARCH_HISTORY_MATERIAL = "search_history_material"
        val EXTRA_TASK_ONLINE_TYPE = "extra_online_type"
        val EXTRA_TASK_SELECT = "extra_task_select"
        val EXTRA_CLASS_TASK_TYPE = "extra_class_task_type"

        /**
         * @param context
         * @param classId         班级id
         * @param classTaskType
         * @param onlineType
         * @param selectTask      已选择的作业数据
         * @param lastBookId
         */
        fun start(context: Context, classId: String?, classTaskType: Int?, onlineType: Int?, selectTask: ArrayList<SelectTaskBean>?, lastBookId: String?) {
            // Each argument goes under the key that initReceive reads, except selectTask, which
            // initReceive reads with ChooseWorkMaterialActivity.EXTRA_TASK_SELECT.
            var intent = Intent(context, WorkMaterialSearchActivity::class.java)
            intent.putExtra(EXTRA_CLASSID, classId)
            intent.putExtra(EXTRA_TASK_ONLINE_TYPE, onlineType)
            intent.putExtra(EXTRA_TASK_SELECT, selectTask)
            intent.putExtra(EXTRA_CLASS_TASK_TYPE, classTaskType)
            intent.putExtra(EXTRA_LAST_BOOKID,lastBookId)
            context.startActivity(intent)
        }
    }
}
