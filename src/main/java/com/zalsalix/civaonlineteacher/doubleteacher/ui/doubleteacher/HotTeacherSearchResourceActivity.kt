/*
 * Runs a search screen for hot-teacher resources and keeps a history of recent keywords in shared
 * preferences, stored as one '#'-joined string and shown as wrapping chips. Keywords reach the
 * view control's getResorce in three ways: typed text, the keyboard search action, or a tapped
 * history chip. The view control reports back through hasDataOb, which picks the visible layout
 * (results, empty or error), and through saveKeyWordOb, which saves the current keyWord to
 * history. initData loads history before building the adapter, and only then subscribes to text
 * changes; onDestroy disposes that subscription.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.live.SearchLiveHistoryAdapter
import com.zalsalix.civaonlineteacher.databinding.ActivityHotTeacherSearchResourceBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherSearchResourceViewControl
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_hot_teacher_search_resource.*

class HotTeacherSearchResourceActivity : BaseMvvmActivity2<ActivityHotTeacherSearchResourceBinding, HotTeacherSearchResourceViewControl>() {

    companion object {
        val EXTRAL_CLASS_ID = "class_id"
        /**
         * Shared-preferences key for the '#'-joined history; initHistory, saveSearchHistory and
         * the clear button all use it.
         */
        val SEARCH_HOT_TEACHER_RESOURCE = "search_hot_teacher_resource"
        val EXTRAL_CLASS_APP_ID = "class_app_id"
    }

    private var mSearchHistoryAdapter: SearchLiveHistoryAdapter? = null
    // Assigned first by initHistory in initData; saveSearchHistory replaces it with a new list,
    // which the adapter only gets again when the text becomes empty or a blank search is
    // submitted.
    lateinit var historyList: ArrayList<String>
    // Starts as "" rather than null, because the observers and the retry button force-unwrap it.
    private var keyWord: String? = ""
    var mDisposable: Disposable? = null
    private lateinit var flexboxLayoutManager: FlexboxLayoutManager
    var classId: String = ""
    var classAppId: String = ""
    var className: String? = null

    override fun initViewObservable() {
        if (viewModel != null) {
            viewModel.activity.value = this
            viewModel.hasDataOb.observe(this, Observer { t -> setDataLayout(t!!) })
            viewModel.saveKeyWordOb.observe(this, Observer {
                // Saves whatever keyWord holds when the event arrives, not a value carried by the
                // observable.
                saveSearchHistory(keyWord!!)
            })
        }
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_hot_teacher_search_resource

    override fun initData() {
        initHistory()
        initSearchHistoryAdapter()
        initSearchListener()
    }

    override fun initParam() {
        val intent = intent;
        if (intent != null) {
            intent.extras;
        }
    }

    // Splitting "" or a string ending in '#' leaves empty entries, and the loop removes only the
    // first one. For example, "a#b#" splits to [a, b, ""], and the loop drops index 2 to give [a,
    // b].
    private fun initHistory() {
        val history = SPUtils.getString(this, SEARCH_HOT_TEACHER_RESOURCE, "")
        val historyArray = history.split("#")
        historyList = ArrayList(historyArray)
        var index = 0
        val len = historyList.size
        while (index < len) {
            if (TextUtils.isEmpty(historyList[index]) || historyList[index] == "") {
                historyList.removeAt(index)
                break
            }
            index++
        }
        // Covers input such as "#", which splits to ["", ""], still holds one "" after the loop,
        // and is cleared here.
        if (historyList.size == 1) {
            if (historyList[0] == "") historyList.clear()
        }
        // Also hides every result layout, through setDataLayout(2).
        showHistorySearch(true)
    }

    private fun initSearchListener() {
        mDisposable = RxUtils.createTextChangeObservable(add_people_search_et)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    keyWord = it
                    // Emptied text brings history back; any other text hides it and searches
                    // untrimmed, while the keyboard action below trims.
                    if (TextUtils.isEmpty(keyWord)) {
                        initHistory()
                        mSearchHistoryAdapter?.setNewData(historyList)
                    } else {
                        showHistorySearch(false)
                        viewModel.getResorce(keyWord!!)
                    }
                }

        // Returning false leaves every key event to the field's default handling.
        add_people_search_et.setOnKeyListener { _, _, _ -> false }
        //按键搜索
        add_people_search_et.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text_search = add_people_search_et.text.toString()
                if (!TextUtils.isEmpty(text_search.trim())) {
                    showHistorySearch(false)
                    keyWord = add_people_search_et?.text.toString().trim()
                    viewModel.getResorce(keyWord!!)
                } else {
                    initHistory()
                    mSearchHistoryAdapter?.setNewData(historyList)
                }
                // Not consumed, so the default editor-action handling still runs after the search.
                return@OnEditorActionListener false
            }
            false
        })

        clear_history_tv.setOnClickListener {
            // Clears the current list in place, then removes the stored string so that a later
            // initHistory also finds nothing.
            historyList.clear()
            SPUtils.remove(this, SEARCH_HOT_TEACHER_RESOURCE)
            mSearchHistoryAdapter?.notifyDataSetChanged()
        }

        cancel_tv?.setOnClickListener { finish() }
    }

    private fun initSearchHistoryAdapter() {
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = SearchLiveHistoryAdapter()
        }
        mSearchHistoryAdapter?.setNewData(historyList)
        //历史搜索记录
        flexboxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        search_history_rv.layoutManager = flexboxLayoutManager
        search_history_rv.adapter = mSearchHistoryAdapter
        search_history_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mSearchHistoryAdapter?.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(historyList[position])) return@setOnItemClickListener
            keyWord = historyList[position]
            add_people_search_et.setText(historyList[position])
            viewModel.getResorce(keyWord!!)
        }
    }

    // Re-reads the stored string instead of using the list in memory, drops every empty entry and
    // any earlier copy of inputText, puts inputText first, keeps ten entries at most, and writes
    // them back with a trailing '#'. For example, stored "b#a#" with input "a" gives [b, a], then
    // [b], then [a, b], saved as "a#b#".
    private fun saveSearchHistory(inputText: String) {
        if (TextUtils.isEmpty(inputText)) return
        val history = SPUtils.getString(this, SEARCH_HOT_TEACHER_RESOURCE, "")
        val historyArray = history.split("#")
        historyList = ArrayList(historyArray)
        val ite = historyList.iterator()
        while (ite.hasNext()) {
            if (TextUtils.isEmpty(ite.next())) {
                ite.remove()
            }
        }
        if (historyList.size > 0) {
            for (i in historyList.indices) {
                if (inputText == historyList[i]) {
                    historyList.removeAt(i)
                    break
                }
            }
            // Removing the duplicate can empty the list, for instance when the history held only
            // this keyword.
            if (historyList.size == 0) {
                historyList.add(inputText)
            } else {
                historyList?.add(0, inputText)
            }

            // At most one entry is added per call, so dropping the oldest single entry keeps the
            // cap at 10.
            if (historyList.size > 10) {
                historyList.removeAt(historyList.size - 1)
            }
            val builder = StringBuilder()
            for (i in 0 until historyList.size) {
                builder.append("${historyList[i]}#")
            }
            SPUtils.saveString(this, SEARCH_HOT_TEACHER_RESOURCE, builder.toString())
        } else {
            // With no earlier entries, the new keyword is stored alone in the same trailing-'#'
            // format.
            SPUtils.saveString(this, SEARCH_HOT_TEACHER_RESOURCE, "$inputText#")
        }
    }

    // 0 shows the empty page, 1 the results, and -1 the error page; any other value hides all
    // three, and showHistorySearch passes 2 for that.
    fun setDataLayout(type: Int) {
        when (type) {
            0 -> {
                binding.swipeLayout.visibility = View.GONE
                binding.basePageEmptyLayout.visibility = View.VISIBLE
                binding.basePageErrorLayout.visibility = View.GONE
            }
            1 -> {
                binding.swipeLayout.visibility = View.VISIBLE
                binding.basePageEmptyLayout.visibility = View.GONE
                binding.basePageErrorLayout.visibility = View.GONE
            }
            -1 -> {
                binding.swipeLayout.visibility = View.GONE
                binding.basePageEmptyLayout.visibility = View.GONE
                binding.basePageErrorLayout.visibility = View.VISIBLE
                //点击出错布局中的按钮进行加载页面
                binding.basePageErrorLayout.setBtnClickListener(View.OnClickListener {
                    // The retry button reuses the last keyword.
                    viewModel.getResorce(keyWord!!)
                })
            }
            else -> {
                binding.swipeLayout.visibility = View.GONE
                binding.basePageEmptyLayout.visibility = View.GONE
                binding.basePageErrorLayout.visibility = View.GONE
            }
        }
    }

    public fun showHistorySearch(isShowHistory: Boolean) {
        if (isShowHistory) {
            history_rl.visibility = View.VISIBLE
            setDataLayout(2)
        } else {
            history_rl.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Disposed before super so text changes stop calling into the view model once the screen
        // is being destroyed.
        mDisposable?.dispose()
        mDisposable = null
        super.onDestroy()
    }
}
