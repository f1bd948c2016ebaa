/*
 * Searches e-books by keyword for a class reading task and opens the weekly reading setup for the
 * book the teacher picks. start() packs the class id, task types, selected tasks and last book id
 * into the intent, and loadData reads them back before it builds the history list and wires the
 * search box. Typing or pressing the search key resets pageNo to 1 and calls questData, which
 * drops any reply whose sequence number or keyword is no longer current. Search history is kept in
 * SharedPreferences as one '#'-joined string, newest first, and a keyword is saved only when a
 * result is opened. showHistorySearch switches between the history panel and the result list.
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
import com.zalsalix.civaonlineteacher.adapter.work.SearchReadWorkMaterialAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.work.ReadListBean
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

class WorkReadMaterialSearchActivity : BasePagerActivity() {

    companion object {

        val EXTRA_LAST_BOOKID = "extra_last_booId"

        val EXTRA_CLASSID = "extra_classId"

        val SEARCH_HISTORY_MATERIAL = "search_read_history_material"

        val EXTRA_TASK_ONLINE_TYPE = "extra_online_type"

        val EXTRA_TASK_SELECT = "extra_task_select"

        val EXTRA_CLASS_TASK_TYPE = "extra_class_task_type"

        /**
         * Stores every argument as an extra under the companion keys so that initReceive can read
         * them back; null arguments are stored as null extras.
         */
        fun start(context: Context, classId: String?, classTaskType: Int?, onlineType: Int?,
                  selectTask: ArrayList<SelectTaskBean>?, lastBookId: String?) {
            val intent = Intent(context, WorkReadMaterialSearchActivity::class.java)
            intent.putExtra(EXTRA_CLASSID, classId)
            intent.putExtra(EXTRA_TASK_ONLINE_TYPE, onlineType)
            intent.putExtra(EXTRA_TASK_SELECT, selectTask)
            intent.putExtra(EXTRA_CLASS_TASK_TYPE, classTaskType)
            intent.putExtra(EXTRA_LAST_BOOKID, lastBookId)
            context.startActivity(intent)
        }
    }

    override fun getChildContentLayoutId() = R.layout.activity_live_search

    override fun getLayoutId() = -1

    private var mSearchHistoryAdapter: SearchLiveHistoryAdapter? = null
    private var classId: String? = ""
    private var lastBookId: String? = ""

    private var pageNo: Int = 1

    private var keyWord: String? = ""
    /**
     * Incremented by each questData call; a reply is applied only if its captured value still
     * equals this field.
     */
    private var searchSeq = 0

    private var headView: View? = null

    private var headText: TextView? = null

    private var onlineType: Int? = -1

    private var classTaskType: Int? = -1

    /**
     * Must be assigned by initHistory before the history adapter or any listener reads it.
     * initHistory and saveSearchHistory both replace it with a new list.
     */
    lateinit var historyList: ArrayList<String>

    private var mAdapter: SearchReadWorkMaterialAdapter? = null

    private var selectTask: ArrayList<SelectTaskBean>? = ArrayList()

    private lateinit var flexboxLayoutManager: FlexboxLayoutManager

    /**
     * Inflates the header before the base setup runs, so headView is already set if that setup
     * asks getBaseQuickAdapter for the adapter.
     */
    override fun initView() {
        initHeadView()
        super.initView()
    }

    /**
     * initReceive runs first so the extras are loaded, and initHistory must run before
     * initSearchHistoryAdapter because that adapter reads the lateinit historyList.
     */
    override fun loadData() {
        super.loadData()
        initReceive()
        // Pull-to-refresh is disabled here; onRefresh only clears the spinner.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isEnabled = false
        findViewById<CommonTileView>(R.id.title_view)?.visibility = View.GONE
        // 1、加载历史搜索数据
        initHistory()
        // 2、适配器
        initSearchHistoryAdapter()
        // 3、输入框的监听
        initSearchListener()
    }

    private fun initHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.layout_simple_text_head, null)
        headText = headView?.findViewById(R.id.simple_text)
    }

    private fun initSearchListener() {
        findViewById<AutoCompleteTextView>(R.id.add_people_search_et).hint = "请输入教材名称关键词查询"
        // For each text change on the main thread, an empty box restores and shows the saved
        // history. Any other text hides the history and starts a fresh first-page search.
        mDisposable = RxUtils.createTextChangeObservable(findViewById<AutoCompleteTextView>(R.id.add_people_search_et))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    keyWord = it
                    if (TextUtils.isEmpty(keyWord)) {
                        initHistory()
                        mSearchHistoryAdapter?.setNewData(historyList)
                    } else {
                        showHistorySearch(false)
                        pageNo = 1
                        questData()
                    }
                }
        findViewById<AutoCompleteTextView>(R.id.add_people_search_et).apply {
            // Returning false leaves every key event to the default handling.
            setOnKeyListener { _, _, _ -> false }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A query made only of spaces counts as empty and shows the history instead.
                    if (!TextUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.add_people_search_et).text.toString().trim())) {
                        showHistorySearch(false)
                        pageNo = 1
                        keyWord = findViewById<AutoCompleteTextView>(R.id.add_people_search_et)?.text.toString().trim()
                        questData()
                    } else {
                        initHistory()
                        mSearchHistoryAdapter?.setNewData(historyList)
                    }
                }
                // Returns false so the search action is not consumed here.
                false
            }
        }
        // Empties the in-memory list and deletes the stored string, so a later initHistory also
        // finds nothing.
        findViewById<TextView>(R.id.clear_history_tv).setOnClickListener {
            historyList.clear()
            SPUtils.remove(this, SEARCH_HISTORY_MATERIAL)
            mSearchHistoryAdapter?.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.cancel_tv)?.setOnClickListener {
            finish()
        }
    }

    private fun initSearchHistoryAdapter() {
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = SearchLiveHistoryAdapter()
        }
        mSearchHistoryAdapter?.setNewData(historyList)
        // Row direction with wrap lets the history keywords flow across lines like tags.
        flexboxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        findViewById<RecyclerView>(R.id.search_history_rv).apply {
            layoutManager = flexboxLayoutManager
            adapter = mSearchHistoryAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        mSearchHistoryAdapter?.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(historyList[position])) {
                return@setOnItemClickListener
            }
            keyWord = historyList[position]
            findViewById<AutoCompleteTextView>(R.id.add_people_search_et).setText(historyList[position])
            pageNo = 1
            questData()
        }
    }

    private fun initReceive() {
        classId = intent.getStringExtra(EXTRA_CLASSID)
        lastBookId = intent.getStringExtra(EXTRA_LAST_BOOKID)
        // A missing extra yields -1 for both task types.
        onlineType = intent.getIntExtra(EXTRA_TASK_ONLINE_TYPE, -1)
        classTaskType = intent.getIntExtra(EXTRA_CLASS_TASK_TYPE, -1)
        selectTask = intent.getSerializableExtra(ChooseWorkMaterialActivity.EXTRA_TASK_SELECT) as ArrayList<SelectTaskBean>?
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = SearchReadWorkMaterialAdapter()

        // A view can have only one parent, and each call builds a new adapter, so the header is
        // detached from any earlier parent before it is added again.
        if (headView?.parent != null) {
            (headView?.parent as ViewGroup).removeView(headView)
        }
        mAdapter?.addHeaderView(headView)

        return mAdapter
    }

    override fun onRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
    }

    /**
     * Results come back as one page of up to 200 items, so load-more ends at once.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    private fun questData() {
        val requestBody = RequestBody()
        requestBody.pageSize = 200
        requestBody.pageNum = "" + pageNo
        requestBody.ebookName = keyWord
        // Captures the keyword and sequence for this request. For example, "ab" is sent as seq 1
        // and "abc" as seq 2; if the seq 1 reply arrives last, 1 ≠ 2 and it is discarded.
        val requestKey = keyWord
        val requestSeq = ++searchSeq
        newApi.getEBookList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ReadListBean>() {
                    override fun onSuccess(t: ReadListBean?) {
                        if (requestSeq != searchSeq || requestKey != keyWord) {
                            return
                        }
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                        if (t != null && !ListUtils.isEmpty(t.list)) {
                            showPageDataLayout()
                            // The adapter is set on the list again before the new data goes in.
                            findViewById<RecyclerView>(R.id.rv_list)?.adapter = mAdapter
                            mAdapter?.setNewData(t.list)
                        } else {
                            // An empty or null reply clears the old results before the empty page
                            // is shown.
                            mAdapter?.data?.clear()
                            mAdapter?.notifyDataSetChanged()
                            showPageEmpty()
                        }
                    }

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

    private fun initHistory() {
        val historyStr = SPUtils.getString(this, SEARCH_HISTORY_MATERIAL, "")

        // A stored "a#b#" splits into ["a","b",""]. The loop then removes only the first empty
        // entry it finds and stops there.
        historyList = ArrayList(historyStr.split("#"))

        var i = 0
        val size = historyList.size
        while (i < size) {
            if (TextUtils.isEmpty(historyList[i]) || historyList[i] == "") {
                historyList.removeAt(i)
                break
            }
            i++
        }
        // Clears a list that still holds a single empty string; for example, an empty stored value
        // splits into [""].
        if (historyList.size == 1) {
            if (historyList[0] == "") {
                historyList.clear()
            }
        }
        showHistorySearch(true)
    }

    /*
     *   搜索内容的历史纪录
     */
    private fun saveSearchHistory(inputText: String) {
        // Empty input never reaches storage.
        if (TextUtils.isEmpty(inputText)) {
            return
        }

        val historyWorks = SPUtils.getString(this, SEARCH_HISTORY_MATERIAL, "")

        // The whole list is rebuilt from storage, and this time every empty entry is removed.
        historyList = ArrayList(historyWorks.split("#"))
        val iterator = historyList.iterator()
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next())) {
                iterator.remove()
            }
        }

        if (historyList.size > 0) {
            var i = 0
            val size = historyList.size
            while (i < size) {
                // An existing copy is removed so the keyword moves to the front instead of
                // appearing twice. With "a#b#c#" stored, saving "b" gives [b,a,c], which is
                // written as "b#a#c#".
                if (inputText == historyList[i]) {
                    historyList.removeAt(i)
                    break
                }
                i++
            }
            if (historyList.size == 0) {
                historyList.add(inputText)
            } else {
                historyList.add(0, inputText)
            }

            // At most ten entries are kept. Adding one to a list of at most ten can give eleven,
            // so one removal from the end, the oldest, restores the limit.
            if (historyList.size > 10) {
                historyList.removeAt(historyList.size - 1)
            }

            val builder = StringBuilder()
            var index = 0
            val historySize = historyList.size
            while (index < historySize) {
                // Every entry, including the last, is followed by '#', which is why a split leaves
                // a trailing empty string.
                builder.append("${historyList[index]}#")
                index++
            }

            SPUtils.saveString(this, SEARCH_HISTORY_MATERIAL, builder.toString())
        } else {
            // With nothing stored, the keyword alone is written in the same '#'-terminated form.
            SPUtils.saveString(this, SEARCH_HISTORY_MATERIAL, "$inputText#")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (!TextUtils.isEmpty(keyWord)) {
            // History is saved when a result is opened, not when it is typed, so only searches
            // that led to a pick are remembered.
            saveSearchHistory(keyWord!!)
            mSearchHistoryAdapter?.notifyDataSetChanged()
        }

        // Looks up the book at the clicked position in the adapter's current results.
        val ebookDetailBean = mAdapter?.data?.get(position)

        // The last argument is passed as null.
        ReadWorkMaterialWeekActivity.start(this, ebookDetailBean, classTaskType, onlineType, selectTask, null)
    }

    /**
     * Both branches call showPageDataLayout. They differ only in whether the history panel or the
     * swipe list is visible.
     */
    fun showHistorySearch(isShowHistory: Boolean) {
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

    override fun showPageEmpty() {
        super.showPageEmpty()
        // Replaces the base empty-page message with one specific to the book search.
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).setContentText("啊哦，没有查询到您想要的教材!！")
    }
}
