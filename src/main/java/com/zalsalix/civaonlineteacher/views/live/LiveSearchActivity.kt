/*
 * Implements a course search screen that switches between a saved search-history panel and a paged
 * list of results fetched from the server. Typing, the keyboard search action and tapping a
 * history chip each set keyWord, reset pageNo to 1 and call questData, while clearing the text
 * brings the history panel back. questData drops any response whose keyword or page no longer
 * matches the current state. History lives in one preference string of "#"-terminated entries,
 * which initHistory reads and saveSearchHistory rewrites when a result is opened. The result
 * adapter carries a header that shows the total match count.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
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
import com.zalsalix.civaonlineteacher.adapter.live.SearchLiveAdapter
import com.zalsalix.civaonlineteacher.adapter.live.SearchLiveHistoryAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.CourseManageListPojo
import com.zalsalix.civaonlineteacher.bean.TCourseManageList
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class LiveSearchActivity : BasePagerActivity() {
    private var headView:View?=null
    private var headText:TextView?=null
    /**
     * Assigned only by initHistory and saveSearchHistory, so initHistory must run before anything
     * reads it or Kotlin throws for an uninitialized lateinit property.
     */
    lateinit var historyList:ArrayList<String>
    private var mSearchHistoryAdapter:SearchLiveHistoryAdapter?=null
    private var flexboxLayoutManager: FlexboxLayoutManager?=null
    private var mAdapter:SearchLiveAdapter?=null
    /**
     * Read from the launching Intent in initReceive and sent with every search request.
     */
    private var typeId:String?=""
    private var catalogId = ""
    /**
     * One-based page index: reset to 1 for each new keyword and advanced by onLoadMoreRequested.
     */
    private var pageNo = 1
    private var keyWord: String? = ""


    override fun initView() {
        // Inflating the header first means headView is already set whenever getBaseQuickAdapter
        // attaches it.
        initHeadView()
        super.initView()
    }

    override fun loadData() {
        super.loadData()
        // The history steps must run in this order: initHistory fills historyList, and
        // initSearchHistoryAdapter then hands that list to the chip adapter.
        initReceive()
        val mSwipeLayout: SwipeRefreshLayout? = findViewById(R.id.swipeLayout)
        mSwipeLayout?.isEnabled = false
        val titleView: CommonTileView? = findViewById(R.id.title_view)
        titleView?.visibility = View.GONE
        initHistory()
        initSearchHistoryAdapter()
        initSearchListener()
    }


    private fun initHeadView(){
        headView = LayoutInflater.from(this).inflate(R.layout.layout_simple_text_head, null)
        headText = headView?.findViewById(R.id.simple_text)
    }

    private fun initSearchListener() {
        // Every emitted text change is handled on the main thread. Empty text reloads history from
        // preferences and shows it, and any other text starts a fresh first-page search with the
        // untrimmed text.
        mDisposable =
                RxUtils.createTextChangeObservable(findViewById(R.id.add_people_search_et))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<String> {
                            override fun accept(t: String) {
                                keyWord = t
                                if (TextUtils.isEmpty(keyWord)) {
                                    initHistory()
                                    mSearchHistoryAdapter?.setNewData(historyList)
                                } else {
                                    showHistorySearch(false)
                                    pageNo = 1
                                    questData()

                                }
                            }
                        })
        val addPeopleSearchEt: AutoCompleteTextView = findViewById(R.id.add_people_search_et)

        addPeopleSearchEt
                .setOnKeyListener { _, _, _ -> false }
        addPeopleSearchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // The keyboard search action trims the text before searching, so input of only
                // spaces goes back to the history panel instead of sending a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val addPeopleSearchEt: AutoCompleteTextView = findViewById(R.id.add_people_search_et)
                    val string = addPeopleSearchEt.text.toString()
                    if (!TextUtils.isEmpty(string.trim())) {
                        showHistorySearch(false)
                        pageNo = 1
                        val addPeopleSearchEt: AutoCompleteTextView? = findViewById(R.id.add_people_search_et)
                        val string = addPeopleSearchEt?.text.toString()
                        keyWord = string.trim()
                        questData()
                    } else {
                        initHistory()
                        mSearchHistoryAdapter?.setNewData(historyList)
                    }
                }
                // Returning false leaves the editor action unconsumed, so the framework's default
                // handling still runs.
                return false
            }
        })
        val clear_history_tv:TextView=findViewById(R.id.clear_history_tv)
        clear_history_tv.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                // Clears both the in-memory list and the stored preference, so the next
                // initHistory also finds nothing.
                historyList.clear()
                SPUtils.remove(this@LiveSearchActivity, SEARCH_HISTORY_LIVE)
                mSearchHistoryAdapter?.notifyDataSetChanged()
            }
        })
        val cancel_tv:TextView?=  findViewById(R.id.cancel_tv)
        cancel_tv?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
    }



    private fun initSearchHistoryAdapter() {
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = SearchLiveHistoryAdapter()
        }
        mSearchHistoryAdapter?.setNewData(historyList)
        // Lays the history entries out as chips in rows that wrap onto new lines.
        flexboxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        val icSearchHistory: RecyclerView = findViewById(R.id.search_history_rv)
        icSearchHistory.layoutManager = flexboxLayoutManager
        icSearchHistory.adapter = mSearchHistoryAdapter
        icSearchHistory.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mSearchHistoryAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Tapping a chip fills the search box with that entry and runs a first-page
                // search. Blank entries are ignored.
                if (TextUtils.isEmpty(historyList[position])) {
                    return
                }
                keyWord = historyList[position]
                val addPeopleSearchEt: AutoCompleteTextView = findViewById(R.id.add_people_search_et)
                addPeopleSearchEt.setText(historyList[position])
                pageNo = 1
                questData()
            }
        }

    }


    private fun initReceive(){
        typeId = intent.getStringExtra(EXTRA_TYPEID)
    }
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        // Builds a new adapter on each call. A View may have only one parent, so the header is
        // detached from any earlier parent before addHeaderView, otherwise Android would throw.
        mAdapter= SearchLiveAdapter()
        if (headView != null) {
            if (headView?.parent != null) {
                (headView?.parent as ViewGroup).removeView(headView)
            }
        }
        mAdapter?.addHeaderView(headView)
        return mAdapter
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun onRefresh() {
        // Only stops the spinner: loadData disables pull-to-refresh, so no reload happens here.
        val mSwipeLayout: SwipeRefreshLayout? = findViewById(R.id.swipeLayout)
        mSwipeLayout?.isRefreshing=false
    }

    override fun onLoadMoreRequested() {
        // Load-more moves to the next page under the current keyword. questData appends the page
        // or marks the end of the list.
        pageNo++
        questData()
    }

    private fun questData() {
        val body = RequestBody()
        body.catalogId = catalogId
        body.typeId = typeId
        body.pageSize = 10
        body.pageNo = pageNo
        body.keyWord = keyWord
        // Snapshots of the keyword and page this request was sent for, compared with the live
        // fields when the response arrives.
        val requestKeyWord = keyWord
        val requestPageNo = pageNo
        api.getTCourseManageList(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<TCourseManageList>() {
                    override fun onSuccess(t: TCourseManageList?) {
                        // Discards stale responses. For example, if "ma" is sent, the user then
                        // types "mat", and the "ma" reply arrives afterwards, requestKeyWord "ma"
                        // no longer equals keyWord "mat", so that reply is dropped.
                        if (requestKeyWord != keyWord || requestPageNo != pageNo) {
                            return
                        }
                        showHistorySearch(false)
                        // The first page replaces the list. An empty first page clears old
                        // results, shows the empty view and ends load-more, while a filled one
                        // sets the data and header count.
                        if (pageNo == 1) {
                            if (t == null || ListUtils.isEmpty(t.list)) {
                                mAdapter?.data?.clear()
                                mAdapter?.notifyDataSetChanged()
                                showPageEmpty()
                                mAdapter?.loadMoreComplete()
                                mAdapter?.loadMoreEnd()
                            } else {
                                mAdapter?.loadMoreComplete()
                                showPageDataLayout()
                                mAdapter?.setKey(keyWord!!)
                                mAdapter?.setNewData(t.list)
                                val rvList: RecyclerView? =findViewById(R.id.rv_list)
                                rvList?.adapter = mAdapter
                                headText?.text= "共搜到" + t.count + "条结果"
                            }
                        } else {
                            // Later pages append their items. An empty page ends load-more so no
                            // further requests are triggered.
                            if (t == null || ListUtils.isEmpty(t.list)) {
                                mAdapter?.loadMoreComplete()
                                mAdapter?.loadMoreEnd()
                            } else {
                                mAdapter?.addData(t.list)
                                mAdapter?.loadMoreComplete()

                            }
                        }

                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        // Any failure ends load-more, so paging stops until a new search resets
                        // pageNo.
                        mAdapter?.loadMoreComplete()
                        mAdapter?.loadMoreEnd()

                    }

                })

    }

    private fun initHistory() {
        val string = SPUtils.getString(this, SEARCH_HISTORY_LIVE, "")
        // Saved strings end with "#", so splitting "a#b#" gives ["a","b",""]. The loop removes
        // only the first blank entry it finds. A stored "" splits to [""] and ends up as an empty
        // list.
        historyList = ArrayList(string!!.split("#"))
        for (i in 0 until historyList.size){
            if (TextUtils.isEmpty(historyList[i]) || historyList[i]==""){
                historyList.removeAt(i)
                break
            }
        }
        if (historyList.size==1){
            if (historyList[0]==""){
                historyList.clear()
            }
        }
        // Whenever history is reloaded, the history panel is shown in place of the result list.
        showHistorySearch(true)

    }


    private fun saveSearchHistory(inputText: String) {
        if (TextUtils.isEmpty(inputText)) {
            return
        }
        val string = SPUtils.getString(this, SEARCH_HISTORY_LIVE, "")
        // Rebuilds the list from preferences, drops every blank entry, removes any earlier copy of
        // inputText, and puts inputText first.
        historyList = ArrayList(string!!.split("#"))
        val historyListIterator: MutableIterator<String> = historyList.iterator()
        while (historyListIterator.hasNext()) {
            if (TextUtils.isEmpty(historyListIterator.next())) {
                historyListIterator.remove()
            }
        }
        if (historyList.size > 0) {
            for (i in 0 until historyList.size) {
                if (inputText == historyList[i]) {
                    historyList.removeAt(i)
                    break
                }
            }
            if (historyList.size == 0) {
                historyList.add(inputText)
            } else {
                // Example: stored "a#b#" with input "b" gives ["a","b"], then ["a"] after removing
                // the copy, then ["b","a"], saved as "b#a#".
                historyList.add(0, inputText)
            }

            // At most one entry is added per call, so removing the last (oldest) entry is enough
            // to keep the list at ten when it started at ten.
            if (historyList.size > 10) {
                historyList.removeAt(historyList.size - 1)
            }
            val builder = StringBuilder()
            for (i in 0 until historyList.size) {
                builder.append(historyList[i]).append("#")
            }
            SPUtils.saveString(this, SEARCH_HISTORY_LIVE, builder.toString())
        } else {
            // When nothing valid was stored, the new entry alone is saved, using the same trailing
            // "#" format.
            SPUtils.saveString(this, SEARCH_HISTORY_LIVE, "$inputText#")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // History is recorded only when a result is opened, so a search the user never opens
        // leaves no history entry.
        if (!TextUtils.isEmpty(keyWord)) {
            saveSearchHistory(keyWord!!)
            mSearchHistoryAdapter?.notifyDataSetChanged()
        }
        // The cast assumes each item in the result adapter is a CourseManageListPojo. The
        // courseAttribute value decides which screen opens, and both screens receive the course id
        // under the "courseId" key.
        val data = adapter?.data?.get(position) as CourseManageListPojo
        if (data?.courseAttribute == "1"){//直播
            val intent:Intent?= Intent(this, LiveClassActivity::class.java)
            intent?.putExtra("courseId",data.courseId)
            startActivity(intent)

        }else{
            val intent:Intent?= Intent(this, VideoClassActivity::class.java)
            intent?.putExtra("courseId",data.courseId)
            startActivity(intent)
        }

    }


    /**
     * Shows either the history panel or the result list (the swipe layout), never both. Both
     * branches first call showPageDataLayout, which clears any empty-state view left from a
     * previous search.
     */
    fun showHistorySearch(isShowHistory: Boolean) {
        if (isShowHistory) {
            val historyRl: RelativeLayout? = findViewById(R.id.history_rl)
            historyRl?.visibility = View.VISIBLE
            showPageDataLayout()
            val mSwipeLayout:SwipeRefreshLayout?=findViewById(R.id.swipeLayout)
            mSwipeLayout?.setVisibility(View.GONE)
        } else {
            val historyRl: RelativeLayout? = findViewById(R.id.history_rl)
            historyRl?.visibility = View.GONE
            showPageDataLayout()
            val mSwipeLayout:SwipeRefreshLayout?=findViewById(R.id.swipeLayout)
            mSwipeLayout?.setVisibility(View.VISIBLE)
        }

    }

    override fun showPageEmpty() {
        // Replaces the base empty view's message with a search-specific one after the base class
        // shows it.
        super.showPageEmpty()
        val base_page_empty_layout:CommonEmptyView= findViewById(R.id.base_page_empty_layout)
        base_page_empty_layout.setContentText("您的搜索内容为空！")
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_live_search
    }

    companion object {
        val SEARCH_HISTORY_LIVE = "search_history_live"
        val EXTRA_CATALOGID = "extra_catalogId"
        val EXTRA_TYPEID = "extra_typeId"

        /**
         * Starts the search screen with the type id that every query from it will be filtered by.
         */
        fun start(context: Context, typeId: String?) {
            val intent: Intent? = Intent(context, LiveSearchActivity::class.java)
            intent?.putExtra(EXTRA_TYPEID,typeId)
            context.startActivity(intent)
        }
    }
}
