/*
 * Searches vocabulary as the user types, shows the server's results ten per page with the typed
 * text highlighted, and keeps a local search history in preferences as one "#"-joined string.
 * Typing or the keyboard search action restarts at page 1 through queryAssociationWord, and
 * scrolling to the end raises pageNo through onLoadMoreRequested. Tapping a result saves its name
 * to the history and opens VocabularyActivity. The text watcher, the load-more callback and the
 * item click all share pageNo, historyList and the two adapters.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.content.Intent
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.SearchVocabulary
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.zalsalix.civaonlineteacher.views.clazz.task.VocabularyActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.android.synthetic.main.activity_search_sentence.*

import java.io.Serializable

class SearchVocabularyActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_search_sentence
    }

    /**
     * Order matters here: initHistory must fill historyList before initAdapter builds the history
     * adapter on it, and initHeadView must create headView before initAdapter adds it as a header.
     */
    override fun initView() {
        initHeadView()
        initListener()
        initHistory()
        initAdapter()
        initEditText()
    }

    override fun loadData() {
    }

    companion object {
        /**
         * The stored value holds each entry followed by '#', e.g. "dog#cat#".
         */
        val SEARCH_HISTORY = "search_history"  //本地存储历史数据的key
    }

    var headText: TextView? = null
    private var headView: View? = null
    private lateinit var searchHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>
    lateinit var searchVocabularyAdapter: BaseQuickAdapter<SearchVocabulary.ItemsBeanX, BaseViewHolder>
    lateinit var historyList: ArrayList<String>
    private lateinit var flexboxLayoutManager: FlexboxLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set to 1 for each new query and incremented by onLoadMoreRequested; queryAssociationWord
     * receives it as a parameter.
     */
    var pageNo: Int = 0


    private fun initListener() {
        cancel_tv.setOnClickListener { finish() }
        clear_history_tv.setOnClickListener {
            historyList.clear()
            SPUtils.remove(this@SearchVocabularyActivity, SEARCH_HISTORY)
            searchHistoryAdapter.notifyDataSetChanged()
        }
    }

    private fun initEditText() {
        search_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Whitespace-only text still queries, sending an empty string after trimming.
                if (editable.length != 0) {
                    pageNo = 1
                    queryAssociationWord(pageNo, editable.toString().trim({ it <= ' ' }))
                } else {
                    // An empty field brings back the history panel and hides both the results and
                    // the empty layout.
                    history_rl.visibility = View.VISIBLE
                    search_result_rv.visibility = View.GONE
                    base_page_empty_layout.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
        //绑定按键监听
        search_et.setOnKeyListener(View.OnKeyListener { view, keyCode, keyEvent ->
            //判断条件：1.事件类型是否为ACTION_DOWN 2.keyCode是否等于KeyEvent.KEYCODE_ENTER 都满足则返回true代表在响应回车
            return@OnKeyListener keyEvent!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
        })
        //绑定软键盘监听
        search_et.setOnEditorActionListener { _, actionId, _ ->
            //判断条件：actionId是否是搜索事件标识的ID
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is sent untrimmed here, but onSuccess trims both sides before
                // comparing, so the reply is still accepted.
                pageNo = 1
                queryAssociationWord(pageNo, search_et.text.toString())
            }
            // Returning false lets the default handling of the editor action run as well.
            false
        }
    }


    private fun queryAssociationWord(pageNo: Int, vocabulary: String) {
        val body = RequestBody()
        body.vocabularyName = vocabulary
        body.pageNo = pageNo
        // Pages hold 10 items. Page 1 replaces the shown items and later pages are appended; an
        // empty first page switches to the empty layout.
        body.pageSize = 10
        api.findNewVocabularyApp(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<SearchVocabulary>() {
            override fun onSuccess(searchVocabulary: SearchVocabulary) {
                // Replies for text the user has since changed are dropped, e.g. a late reply for
                // "ca" after the field became "cat" returns without touching the list.
                if (vocabulary.trim() != search_et.text.toString().trim()) return
                if (searchVocabulary.items.isNotEmpty()) {
                    if (pageNo == 1) searchVocabularyAdapter.setNewData(searchVocabulary.items) else searchVocabularyAdapter.addData(searchVocabulary.items)
                    // A short page is the last one: 7 items ends load-more, while exactly 10
                    // allows another request, which may come back empty and reach the pageNo > 1
                    // branch.
                    if (searchVocabulary.items.size < 10) searchVocabularyAdapter.loadMoreEnd() else searchVocabularyAdapter.loadMoreComplete()
                    history_rl.visibility = View.GONE
                    search_result_rv.visibility = View.VISIBLE
                    base_page_empty_layout.visibility = View.GONE
                    // The count comes from the server's totalCount, not from the number of loaded
                    // items.
                    headText?.text = "共搜到" + searchVocabulary.totalCount + "条结果"
                } else if (pageNo > 1) {
                    // An empty later page only stops load-more, so the items already shown stay on
                    // screen.
                    searchVocabularyAdapter.loadMoreEnd()
                } else {    //如果搜索结果为空
                    base_page_empty_layout.visibility = View.VISIBLE
                    history_rl.visibility = View.GONE
                    search_result_rv.visibility = View.GONE
                }
            }
        })
    }

    //初始化适配器
    private fun initAdapter() {
        // The adapter wraps the list object historyList holds right now; saveSearchHistory later
        // swaps in a new list, which reaches this adapter only through setNewData in
        // jumpToDetailActivity.
        searchHistoryAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history, historyList) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.search_history_tv, item)
            }
        }
        searchVocabularyAdapter =
                object : BaseQuickAdapter<SearchVocabulary.ItemsBeanX, BaseViewHolder>(R.layout.item_search_vocabulary) {
                    override fun convert(helper: BaseViewHolder, item: SearchVocabulary.ItemsBeanX) {
                        val vocabulary = helper.getView<TextView>(R.id.vocabulary_tv)
                        val means = helper.getView<TextView>(R.id.means_tv)
                        val img_search_video = helper.getView<ImageView>(R.id.img_search_video)
                        val img_search_audio = helper.getView<ImageView>(R.id.img_search_audio)
                        means.text ="${item.analysis}"
                        vocabulary.text = dealTvColor(item.vocabularyName)
                        // Only the value 1 shows an icon, and any other value hides it, so
                        // recycled rows never keep a stale icon.
                        if (item.isHasVideo == 1) {
                            img_search_video.visibility = View.VISIBLE
                        } else {
                            img_search_video.visibility = View.GONE
                        }
                        if (item.isHasAudio == 1) {
                            img_search_audio.visibility = View.VISIBLE
                        } else {
                            img_search_audio.visibility = View.GONE
                        }
                    }
                }
        // Saving comes before the jump because jumpToDetailActivity hands the newly saved list to
        // the history adapter.
        searchVocabularyAdapter.setOnItemClickListener { adapter, _, position ->
            saveSearchHistory((adapter.data[position] as SearchVocabulary.ItemsBeanX).vocabularyName)
            jumpToDetailActivity(adapter.data[position] as SearchVocabulary.ItemsBeanX)
        }
        // Reaching the end of search_result_rv makes the adapter call onLoadMoreRequested on this
        // activity.
        searchVocabularyAdapter.setOnLoadMoreListener(this, search_result_rv)
        flexboxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        linearLayoutManager = LinearLayoutManager(this)
        search_history_rv.layoutManager = flexboxLayoutManager
        search_history_rv.adapter = searchHistoryAdapter
        // Gives the history chips 15 raw pixels of space to the left, right and below, with none
        // above, inside the wrapping flex rows.
        search_history_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = 15
                outRect.right = 15
                outRect.bottom = 15
                outRect.top = 0
            }
        })
        search_result_rv.layoutManager = linearLayoutManager
        search_result_rv.adapter = searchVocabularyAdapter
        // A view can have only one parent, so headView is detached from any earlier parent before
        // it is added again, which would otherwise throw.
        searchVocabularyAdapter.removeAllHeaderView()
        if (null != headView && null != headView!!.parent) {
            (headView!!.parent as ViewGroup).removeView(headView)
        }
        searchVocabularyAdapter.addHeaderView(headView)
    }

    private fun initHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.layout_simple_text_head, null)
        headText = headView?.findViewById<TextView>(R.id.simple_text)
    }

    //读取历史数据
    private fun initHistory() {
        // A trailing '#' leaves an empty last element, e.g. "cat#dog#" splits to ["cat", "dog",
        // ""], and an empty stored value gives [""].
        val history = SPUtils.getString(this, SEARCH_HISTORY, "").split("#")
        historyList = ArrayList(history)
        var i = 0
        val size = historyList.size
        // Only the first empty entry is removed; the loop breaks at once, so the index never runs
        // past the shrunken list.
        while (i < size) {
            if (TextUtils.isEmpty(historyList[i]) || "" == historyList[i]) {
                historyList.removeAt(i)
                break
            }
            i++
        } //去除集合中的空字符串
        // With no entries left the history title is hidden.
        if (historyList.isEmpty()) {
            search_history_tv.visibility = View.GONE
        }
    }

    /**
     * 存储本地搜索历史
     *
     * @param inputText 输入的数据
     */
    private fun saveSearchHistory(inputText: String?) {
        // Null or empty names are not saved.
        if (TextUtils.isEmpty(inputText)) {
            return
        }
        // History is read again from storage rather than from historyList, and every empty piece
        // is dropped before the name is inserted.
        val history = SPUtils.getString(this, SEARCH_HISTORY, "").split("#")
        historyList = ArrayList(history)
        //移除空字符串
        val iterator = historyList.iterator()
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next())) {
                iterator.remove()
            }
        }
        if (historyList.size > 0) {
            var j = 0
            val length = historyList.size
            while (j < length) {
                // A duplicate is removed first, so inserting at index 0 moves an earlier search to
                // the front instead of listing it twice.
                if (inputText == historyList[j]) {
                    historyList.removeAt(j)
                    break
                }
                j++
            }
            //如果已经存在了，就把搜索条目移动到最前面
            historyList.add(0, inputText!!) //集合中插入当前输入的数据
            // The list is at most 10 long before the insert, so removing the last (oldest) entry
            // once brings it back to 10.
            if (historyList.size > 10) {
                //只保留10条以内的搜索历史
                historyList.removeAt(historyList.size - 1)
            }

            // Each entry gets a trailing '#', e.g. ["dog", "cat"] becomes "dog#cat#", which
            // matches what the split in initHistory expects.
            val stringBuilder = StringBuilder()
            for (j in historyList.indices) {
                stringBuilder.append(historyList[j] + "#")
            }
            SPUtils.saveString(this, SEARCH_HISTORY, stringBuilder.toString())
        } else {
            SPUtils.saveString(this, SEARCH_HISTORY, "$inputText#")
        }
    }

    /**
     * 跳转到单词详情页面
     */
    fun jumpToDetailActivity(vocabulary: SearchVocabulary.ItemsBeanX) {
        // Removes the first empty string only, as initHistory does, before the list is shown
        // again.
        run{var i = 0
            val length = historyList.size
            while (i < length) {
                val item = historyList[i]
                if (item.isEmpty()) {
                    historyList.removeAt(i)
                    break
                } else {
                    i++
                }
            }
        } //去除集合中的空字符串
        // A single blank entry means there is no real history, so the list is cleared and the
        // title hidden.
        if (historyList.size == 1) {
            if (historyList[0] == "") {
                historyList.clear()
                search_history_tv.visibility = View.GONE
            }
        }
        // Points the history adapter at the current historyList, which saveSearchHistory may have
        // replaced with a new object.
        searchHistoryAdapter.setNewData(historyList)
        val intent = Intent(this, VocabularyActivity::class.java)// 跳转到VocabularyActivity
        intent.putExtra("from", "search")
        // The cast throws ClassCastException if the item type is not Serializable; the detail
        // screen reads the extras "from" and "data".
        intent.putExtra("data", vocabulary as Serializable)
        startActivity(intent)
    }

    /**
     * 处理字体颜色问题
     *
     * @param vocabulary 返回的单词
     */
    private fun dealTvColor(vocabulary: String?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(vocabulary)
        // The span length uses the trimmed keyword, the same text that is matched below.
        val length = search_et.text.toString().trim({ it <= ' ' }).length
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_FFB774))
        // The name must not be null, or this throws.
        val upperName = vocabulary!!.toUpperCase()
        val upperKeyword = search_et.text.toString().trim({ it <= ' ' }).toUpperCase()
        // Both sides are upper-cased, so only the first match is coloured, regardless of case,
        // e.g. "Concat" with keyword "cat" gives index 3 and colours 3 to 6; an empty keyword
        // gives a zero-length span at 0.
        val index = upperName.indexOf(upperKeyword)
        if (index != -1) {
            spannableStringBuilder.setSpan(foregroundColorSpan, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    override fun onLoadMoreRequested() {
        // pageNo rises at once, while the request for that page waits 1000 ms and then uses
        // whatever trimmed text the field holds.
        pageNo++
        search_result_rv.postDelayed({
            queryAssociationWord(pageNo, search_et.text.toString().trim({ it <= ' ' }))
        }, 1000)
    }
}
