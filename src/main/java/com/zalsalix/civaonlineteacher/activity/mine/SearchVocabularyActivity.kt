/*
 * Searches vocabulary as the user types, showing matching words in a vertical list, or a wrapping
 * list of past searches when the box is empty. initView wires the listeners, loads the stored
 * history, builds both adapters and then hooks the search box. Each edit or search action requests
 * page 1, and onLoadMoreRequested appends later pages after a delay. Every reply is compared with
 * the current box text so that replies to older text are dropped. Tapping a result saves its word
 * to history and opens VocabularyActivity; tapping a history word fetches page 1 and opens its
 * first hit.
 */
package com.zalsalix.civaonlineteacher.activity.mine

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.classs.VocabularyActivity
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.SearchVocabulary
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.android.synthetic.main.activity_search_sentence.*

class SearchVocabularyActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var flexboxLayoutManager: FlexboxLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var searchHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>
    // Holds the result rows: setNewData replaces them on each new query and addData appends later
    // pages.
    lateinit var searchVocabularyAdapter: BaseQuickAdapter<SearchVocabulary.ItemsBeanX, BaseViewHolder>

    // Last page requested; each new query resets it to 1 and onLoadMoreRequested increments it.
    var pageNo = 0
    // In-memory search history; the history adapter is built on this list, and
    // jumpToDetailActivity passes it back in after saveSearchHistory replaces it.
    lateinit var historyList: ArrayList<String>


    override fun getLayoutId(): Int {
        return R.layout.activity_search_sentence
    }

    override fun loadData() {

    }

    override fun initView() {
        // initHistory must run before initAdapter, because the history adapter's constructor reads
        // the lateinit historyList.
        initListener()
        initHistory()
        initAdapter()
        initEditText()
    }

    private fun initListener() {
        cancel_tv.setOnClickListener {
            finish()
        }
        // Clears both the in-memory list and the stored string, then redraws the history adapter,
        // which shares this list.
        clear_history_tv.setOnClickListener {
            historyList.clear()
            SPUtils.remove(this, SEARCH_HISTORY)
            searchHistoryAdapter.notifyDataSetChanged()

        }
    }

    /**
     * 搜索框编辑监听
     */
    private fun initEditText() {
        search_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Text of only spaces still counts as non-empty here, so it sends a query with an
                // empty trimmed name.
                if (editable.isNotEmpty()) {
                    pageNo = 1
                    queryAssociationWord(pageNo, editable.toString().trim())
                } else {
                    // An empty box brings back the history panel and hides the results.
                    history_rl.visibility = View.VISIBLE
                    search_result_rv.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Returning false leaves every key to the default handling.
        search_et.setOnKeyListener { v, keyCode, event ->
            return@setOnKeyListener false
        }
        search_et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action triggers a query; returning false lets the IME
                // continue its own handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1
                    queryAssociationWord(pageNo, search_et.text.toString())
                }
                return false

            }
        })
    }

    /**
     * 通过单词查询联想词
     */
    private fun queryAssociationWord(pageNo: Int, vocabulary: String) {
        val requestBody = RequestBody()
        requestBody.vocabularyName = vocabulary
        requestBody.pageNo = pageNo
        // The load-more path uses the same page size of 10 to detect the last page.
        requestBody.pageSize = 10

        api.findNewVocabularyApp(requestBody)
            .compose(RequestUtils.handleResult<SearchVocabulary>())
            .subscribe(object : CommonsSubscriber<SearchVocabulary>() {
                override fun onSuccess(searchVocabulary: SearchVocabulary) {
                    // Drops stale replies: if "ap" and then "app" are sent and the "ap" reply
                    // arrives last, it no longer matches the box and is ignored.
                    if (vocabulary.trim() != search_et.text.toString().trim()) return
                    if (searchVocabulary.items.isNotEmpty()) {
                        searchVocabularyAdapter.setNewData(searchVocabulary.items)
                        history_rl.visibility = View.GONE
                        search_result_rv.visibility = View.VISIBLE
                    } else {
                        // An empty reply leaves the previous list and panel visibility unchanged
                        // and only shows a message.
                        showMsg("没有查询到相关信息")
                    }
                }
            })
    }

    private fun initAdapter() {
        //搜索历史适配器
        searchHistoryAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history, historyList) {
            // A history word is fetched again at page 1 and its first item opens directly; this
            // path does not save history or check for stale replies.
            override fun convert(helper: BaseViewHolder, key: String) {
                helper.setText(R.id.word_tv, key)
                helper.getView<View>(R.id.word_tv).setOnClickListener {
                    if (key != "") {
                        val requestBody = RequestBody()
                        requestBody.vocabularyName = key
                        requestBody.pageNo = 1
                        requestBody.pageSize = 10

                        api.findNewVocabularyApp(requestBody)
                            .compose(RequestUtils.handleResult<SearchVocabulary>())
                            .subscribe(object : CommonsSubscriber<SearchVocabulary>() {
                                override fun onSuccess(searchVocabulary: SearchVocabulary) {
                                    if (searchVocabulary.items.size == 0) {
                                        Toast.makeText(
                                            this@SearchVocabularyActivity,
                                            "啊哦，没有搜到结果",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        jumpToDetailActivity(searchVocabulary.items[0])
                                    }
                                }
                            })
                    }
                }
                // An empty key keeps its empty text and gets a fully transparent background.
                if (!TextUtils.isEmpty(key)) {
                    helper.setText(R.id.word_tv, key)
                } else {
                    helper.setBackgroundColor(R.id.word_tv, Color.parseColor("#00000000"))
                }
            }
        }

        // Starts with null data, so the result list is empty until the first reply.
        searchVocabularyAdapter =
            object : BaseQuickAdapter<SearchVocabulary.ItemsBeanX, BaseViewHolder>(
                R.layout.item_search_vocabulary,
                null
            ) {
                override fun convert(helper: BaseViewHolder, item: SearchVocabulary.ItemsBeanX) {
                    val vocabulary_tv = helper.getView<TextView>(R.id.vocabulary_tv)
                    val pos_tv = helper.getView<TextView>(R.id.pos_tv)
                    pos_tv.text = "" + item.analysis
                    // Highlights the part of the word that matches the current input.
                    vocabulary_tv.text = dealTvColor(item.vocabularyName)
                }
            }
        // Saves the tapped word first, so jumpToDetailActivity can push the updated history into
        // the history adapter.
        searchVocabularyAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                saveSearchHistory((adapter.data[position] as SearchVocabulary.ItemsBeanX).vocabularyName)
                jumpToDetailActivity((adapter.data[position] as SearchVocabulary.ItemsBeanX))
            }
        // The adapter calls onLoadMoreRequested when search_result_rv scrolls near its end.
        searchVocabularyAdapter.setOnLoadMoreListener(this, search_result_rv)


        // History words wrap row by row; results use a vertical list.
        flexboxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        linearLayoutManager = LinearLayoutManager(this)
        search_history_rv.layoutManager = flexboxLayoutManager
        search_history_rv.adapter = searchHistoryAdapter
        search_result_rv.layoutManager = linearLayoutManager
        search_result_rv.adapter = searchVocabularyAdapter


    }

    private fun initHistory() {
        // History is stored as words each followed by '#', so "cat#dog#" splits into [cat, dog,
        // ""], and an empty store splits into [""].
        val history = SPUtils.getString(this, SEARCH_HISTORY, "")
        val split = history.split("#")
        historyList = ArrayList(split)
        for (index in 0 until historyList.size) {
            // Removes only the first empty entry, which is the trailing one from the split; break
            // stops the loop because the list has just shrunk.
            if (TextUtils.isEmpty(historyList[index]) || "" == historyList[index]) {
                historyList.removeAt(index)
                break
            }
        }
        if (historyList.isEmpty()) {
            // With no history left, the history title is hidden.
            historyList.clear()
            search_history_tv.visibility = View.GONE
        }
    }

    // Moves the word to the front without duplicates, keeps at most ten entries and writes the
    // list back; for a store of "a#b#" and input "b", the list goes [a, b] to [b, a] and is saved
    // as "b#a#".
    private fun saveSearchHistory(inputText: String) {
        if (TextUtils.isEmpty(inputText)) {
            return
        }
        val history = SPUtils.getString(this, SEARCH_HISTORY, "")

        val split = history.split("#")
        // Empty pieces are filtered out here, so the trailing '#' leaves no blank entry.
        historyList = ArrayList(split.filter { it.isNotEmpty() })
        if (historyList.size > 0) {
            for (index in 0 until historyList.size) {
                if (inputText == historyList[index]) {
                    historyList.removeAt(index)
                    break;
                }
            }
            historyList.add(0, inputText)
            // A list of ten grows to eleven after the add, so removing the last (oldest) entry
            // restores the cap.
            if (historyList.size > 10) {
                historyList.removeAt(historyList.size - 1)
            }

            val tempString = StringBuilder()
            for (index in 0 until historyList.size) {
                tempString.append("" + historyList[index] + "#")
            }
            SPUtils.saveString(this, SEARCH_HISTORY, tempString.toString())
        } else {
            // A first entry is saved in the same word-plus-'#' format.
            SPUtils.saveString(this, SEARCH_HISTORY, inputText + "#")
        }
    }


    /**
     * 跳转到详情
     */
    fun jumpToDetailActivity(vocabulary: SearchVocabulary.ItemsBeanX) {
        // Removes the first blank entry, if any, before the list is shown.
        for (index in 0 until historyList.size) {
            if (historyList[index].isEmpty()) {
                historyList.removeAt(index)
                break;
            }
        }
        if (historyList.size == 1 && historyList[0] == "") {
            historyList.clear()
            search_history_tv.visibility = View.GONE
        }
        // Refreshes the history panel with the list that saveSearchHistory may have replaced.
        searchHistoryAdapter.setNewData(historyList)
        val intent = Intent(this, VocabularyActivity::class.java)
        // VocabularyActivity receives the origin under "from" and the chosen item under "data".
        intent.putExtra("from", "search")
        intent.putExtra("data", vocabulary)
        startActivity(intent)
    }


    /**
     * 单词联想中忽略大小写，将输入内容标色
     */
    private fun dealTvColor(vocabulary: String): SpannableStringBuilder {
        val tvString = SpannableStringBuilder(vocabulary)
        // Matching ignores case and the span's length is the trimmed input's length; for input
        // "ap" and the word "Apple", "APPLE".indexOf("AP") is 0, so characters 0 to 2 are colored.
        val inputWordLength = search_et.text.toString().trim().length
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_FFB774))
        val startIndex = vocabulary.toUpperCase().indexOf(search_et.text.toString().trim().toUpperCase())
        // If the input is not found in the word, the word is returned without color.
        if (startIndex != -1)
            tvString.setSpan(foregroundColorSpan, startIndex, startIndex + inputWordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return tvString
    }

    override fun onLoadMoreRequested() {
        // Each call requests the next page after a 1000 ms delay. A reply of fewer than 10 items,
        // or none, ends loading, and a full reply of 10 allows another call; with 23 matches,
        // pages 1 and 2 bring 10 each and page 3 brings 3, then loading ends.
        pageNo++
        val page = pageNo
        // Page and text are captured now, so the delayed request uses the values from when loading
        // was triggered.
        val text = search_et.text.toString().trim()
        search_result_rv.postDelayed({
            val requestBody = RequestBody()
            requestBody.vocabularyName = text
            requestBody.pageNo = page
            requestBody.pageSize = 10

            api.findNewVocabularyApp(requestBody)
                .compose(RequestUtils.handleResult<SearchVocabulary>())
                .subscribe(object : CommonsSubscriber<SearchVocabulary>() {
                    override fun onSuccess(searchVocabulary: SearchVocabulary) {
                        // If the box changed during the delay or the request, the reply is dropped
                        // and no rows are added.
                        if (text != search_et.text.toString().trim()) return
                        if (searchVocabulary.items.isNotEmpty()) {
                            searchVocabularyAdapter.addData(searchVocabulary.items)
                            if (searchVocabulary.items.size < 10) {
                                searchVocabularyAdapter.loadMoreEnd()
                            } else {
                                searchVocabularyAdapter.loadMoreComplete()
                            }
                        } else {
                            searchVocabularyAdapter.loadMoreEnd()
                        }
                    }
                })
        }, 1000)
    }

    companion object {
        /**
         * Key under which SPUtils stores the '#'-joined history string.
         */
        val SEARCH_HISTORY = "search_history"
    }
}
