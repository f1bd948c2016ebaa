/*
 * Runs a material search screen for one class, reading the class id, app id and name from the
 * launching intent, and sends each non-empty search term to the view model's getMaterialData.
 * Search history is kept through SPUtils as one string of terms each followed by '#', newest first
 * and capped at ten. The history list is reloaded from that string whenever the search box is
 * empty. The view model reports results through hasDataOb, which switches the error, empty and
 * result layouts. When it fires saveKeyWordOb, the term last held in keyWord is written to the
 * history.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.arch.lifecycle.Observer
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.live.SearchLiveHistoryAdapter
import com.zalsalix.civaonlineteacher.databinding.ActivityDoubleSearchMaterialBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialViewControl
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_double_search_material.*

class DoubleSearchMaterialActivity : BaseMvvmActivity2<ActivityDoubleSearchMaterialBinding, DoubleSearchMaterialViewControl>() {

    companion object {
        /**
         * Intent extra keys and the SPUtils key for the history string; the class name extra uses
         * a key from DoubleChooseMaterialActivity instead.
         */
        val EXTRAL_CLASS_ID: String = "class_id"
        val SEARCH_DOUBLE_MATERIAL = "search_double_material"
        val EXTRAL_CLASS_APP_ID: String = "class_app_id"
    }

    var mDisposable: Disposable? = null

    /***
     * 历史搜索记录
     */
    lateinit var historyList: ArrayList<String>
    // Latest search term, set on typing, on the search key and on a history click before each
    // query; saveKeyWordOb saves this value.
    private var keyWord: String? = ""
    private var mSearchHistoryAdapter: SearchLiveHistoryAdapter? = null
    private lateinit var flexboxLayoutManager: FlexboxLayoutManager

    var className: String? = null
    var classId: String = ""
    var classAppId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_double_search_material
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        intent?.run {
            // A missing extra becomes an empty string, so these fields are non-null after
            // initParam.
            classId = extras.getString(DoubleSearchMaterialActivity.EXTRAL_CLASS_ID) ?: ""
            classAppId = extras.getString(DoubleSearchMaterialActivity.EXTRAL_CLASS_APP_ID) ?: ""
            className = extras.getString(DoubleChooseMaterialActivity.EXTRAL_CLASS_NAME) ?: ""
        }

    }

    override fun initViewObservable() {
        viewModel?.apply {

            /***
             * 初始化数据的状态
             */
            isInitOb.observe(this@DoubleSearchMaterialActivity, InitObserver(this, this@DoubleSearchMaterialActivity))

            /***
             * 设置数据布局
             */
            hasDataOb.observe(this@DoubleSearchMaterialActivity, Observer {
                // The observed code is passed to setDataLayout: -1 error, 0 empty, 1 results,
                // anything else hides all three.
                setDataLayout(it!!)
            })

            /***
             * 保存搜索的内容
             */
            saveKeyWordOb.observe(this@DoubleSearchMaterialActivity, Observer {
                // Saves the field rather than the observed value, so the stored term is whatever
                // was queried last.
                saveSearchHistory(keyWord!!)

            })
        }
    }

    override fun initData() {
        initHistory()
        //初始化搜索历史布局
        initSearchHistoryAdapter()
        //搜索栏键盘监听
        initSearchListener()

    }

    private fun initHistory() {
        //搜索历史数据获取和保存
        val keyStr = SPUtils.getString(this, SEARCH_DOUBLE_MATERIAL, "")
        // Every stored term ends with '#', so splitting leaves a trailing empty element; for
        // example "b#a#" becomes ["b","a",""], and an empty string becomes [""].
        historyList = ArrayList(keyStr.split("#"))
        //因为有些为空，所以会有的空位,将其保存进去就为空，把空字符串过滤
        var i = 0
        // Removes at most the first empty element, which in the saved format is the single
        // trailing one.
        while (i < historyList.size) {
            if (TextUtils.isEmpty(historyList[i]) || historyList[i] == "") {
                historyList.removeAt(i)
                break
            }
            i++
        }
        if (historyList.size == 1 && historyList[0] == "") {
            historyList.clear()
        }
        //有历史显示，默认为显示选项
        showHistorySearch(true)
    }

    /**
     *  添加输入监听器，监听输入的内容
     */
    private fun initSearchListener() {
        // On each text change, an empty box reloads and shows the history, and any other text
        // hides the history and queries the view model on the main thread.
        mDisposable = RxUtils.createTextChangeObservable(add_people_search_et)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this.keyWord = it
                    if (TextUtils.isEmpty(keyWord)) {
                        initHistory()
                        mSearchHistoryAdapter?.setNewData(historyList)
                    } else {
                        showHistorySearch(false)
                        viewModel.getMaterialData(classId, keyWord!!, className, classAppId)
                    }
                }

        add_people_search_et.setOnKeyListener(DoubleSearchKeyListener)

        // The IME search action repeats the same empty-or-query choice using the trimmed text;
        // returning false lets the editor's default handling continue.
        add_people_search_et.setOnEditorActionListener { v, actionId, event ->

            //点击搜索的时候,获取editext的内容,查询
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //获取输入的名字
                val trim = add_people_search_et.text.toString().trim()
                if (!TextUtils.isEmpty(trim)) {
                    showHistorySearch(false)
                    keyWord = add_people_search_et?.text.toString().trim()
                    viewModel.getMaterialData(classId, keyWord!!, className, classAppId)

                }
                //搜索为空，就设置历史显示的界面,
                else {
                    initHistory()
                    mSearchHistoryAdapter?.setNewData(historyList)
                }
            }
            false
        }

        // Clears both the in-memory list and the stored string, so history stays empty until the
        // next save.
        clear_history_tv.setOnClickListener {
            historyList.clear()
            SPUtils.remove(this, SEARCH_DOUBLE_MATERIAL)
            mSearchHistoryAdapter?.notifyDataSetChanged()
        }

        cancel_tv?.setOnClickListener {
            finish()
        }
    }

    /**
     *
     * 初始化搜索历史记录界面,流显示历史搜索
     *
     */
    private fun initSearchHistoryAdapter() {
        if (mSearchHistoryAdapter == null) {
            mSearchHistoryAdapter = SearchLiveHistoryAdapter()
        }
        mSearchHistoryAdapter?.setNewData(historyList)
        // Row direction with wrapping lays the history terms out as a flowing set of tags.
        flexboxLayoutManager = FlexboxLayoutManager(this@DoubleSearchMaterialActivity, FlexDirection.ROW, FlexWrap.WRAP)
        search_history_rv.layoutManager = flexboxLayoutManager
        search_history_rv.adapter = mSearchHistoryAdapter
        search_history_rv.addItemDecoration(SearchHistoryItemDecoration())

        //设置搜索历史的点击事件
        mSearchHistoryAdapter?.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(historyList[position])) {
                return@setOnItemClickListener
            }
            // keyWord is set before the query so that a later saveKeyWordOb stores the clicked
            // term.
            keyWord = historyList[position]
            add_people_search_et.setText(historyList[position])
            viewModel.getMaterialData(classId, keyWord!!, className, classAppId)
        }
    }


    /**
     * 保存搜索历史
     */
    private fun saveSearchHistory(inputText: String) {
        if (TextUtils.isEmpty(inputText)) {
            return
        }
        val mContext = this
        val keyStr = SPUtils.getString(mContext, SEARCH_DOUBLE_MATERIAL, "")
        // Reloads from storage rather than trusting the in-memory list, then drops every empty
        // element, not just the first.
        historyList = ArrayList(keyStr.split("#"))
        val iterator = historyList.iterator()
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next())) {
                iterator.remove()
            }
        }
        //判断输入的内容在历史的界面是否存在，存在先删除
        if (historyList.size > 0) {
            var i = 0
            while (i < historyList.size) {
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

            // Keeps at most ten terms: with ten stored and a new one added at the front, the
            // oldest last entry is dropped.
            if (historyList.size > 10) {
                historyList.removeAt(historyList.size - 1)
            }
            //重新保存历史的记录进去
            val builder = StringBuilder()
            for (j in historyList.indices) {
                builder.append(historyList[j] + "#")
            }
            SPUtils.saveString(mContext, SEARCH_DOUBLE_MATERIAL, builder.toString())
        } else {
            // With no earlier history, the first term is stored as "x#" for input "x".
            SPUtils.saveString(mContext, SEARCH_DOUBLE_MATERIAL, inputText + "#")
        }
    }

    /**
     * 加载错误-1
     * 无数据0
     * 有数据1
     * 其他为历史搜索
     */
    fun setDataLayout(type: Int) {
        // Exactly one of the three layouts is visible for -1, 0 and 1; the else branch hides all
        // of them so the history panel shows alone.
        when (type) {
            -1 -> {
                binding.swipeLayout.visibility = View.GONE
                binding.basePageEmptyLayout.visibility = View.GONE
                binding.basePageErrorLayout.visibility = View.VISIBLE
            }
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
            else -> {
                binding.swipeLayout.visibility = View.GONE
                binding.basePageEmptyLayout.visibility = View.GONE
                binding.basePageErrorLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 是否显示搜索历史的界面
     */
    fun showHistorySearch(isShowHistory: Boolean) {
        if (isShowHistory) {
            binding.historyRl.visibility = View.VISIBLE
            // Code 2 falls into the else branch of setDataLayout, hiding the result, empty and
            // error layouts behind the history.
            setDataLayout(2)
        } else {
            binding.historyRl.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops text-change callbacks from reaching views or the
        // view model after the screen is torn down.
        mDisposable?.dispose()
        mDisposable = null
        super.onDestroy()
    }
}
