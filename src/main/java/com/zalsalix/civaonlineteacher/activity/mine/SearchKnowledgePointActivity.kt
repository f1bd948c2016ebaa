/*
 * Lets the user browse knowledge points down three levels or search them by keyword, then opens
 * the knowledge point page for the chosen item. One RecyclerView, content_rv, swaps between the
 * level adapters on a flexbox layout and the paged search adapter on a linear layout. A step bar,
 * step_rv, holds the chosen first- and second-level names; tapping its entries steps back. Typing
 * clears the third-level list and hides the step bar, while clearing the text brings the bar back
 * and empties the results. Search paging lives in pageNo, which load-more raises and a failed
 * later page lowers again.
 */
package com.zalsalix.civaonlineteacher.activity.mine

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.FirstLevel
import com.zalsalix.civaonlineteacher.bean.KPBean
import com.zalsalix.civaonlineteacher.bean.KnowledgePointFuzzSearch
import com.zalsalix.civaonlineteacher.bean.SecondLevel
import com.zalsalix.civaonlineteacher.bean.ThirdLevel
import com.zalsalix.civaonlineteacher.fragment.KnowledgePointActivity
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.android.synthetic.main.activity_search_knowledge_point.*

import java.io.Serializable

/**
 * 知识点搜索页面
 */
class SearchKnowledgePointActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Rebuilt by initLevelOne on each call, so whatever holds it must read the field again after a
     * step-0 reset.
     */
    lateinit var firstLevelAdapter: BaseQuickAdapter<FirstLevel, BaseViewHolder>
    lateinit var secondLevelAdapter: BaseQuickAdapter<SecondLevel, BaseViewHolder>
    lateinit var thirdLevelAdapter: BaseQuickAdapter<ThirdLevel, BaseViewHolder>
    lateinit var fuzzSearchAdapter: BaseQuickAdapter<KnowledgePointFuzzSearch.ItemsBean, BaseViewHolder>
    lateinit var stepAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Shared list behind the step bar: index 0 holds the first-level name and index 1 the
     * second-level name. The same instance is handed to stepAdapter.setNewData after every change.
     */
    lateinit var steps: ArrayList<String>
    /**
     * Total result count from the latest search response, shown in result_tv.
     */
    private var totalSize: Int = 0
    /**
     * Search page last requested. The search key resets it to 1, onLoadMoreRequested raises it,
     * and a failed later page lowers it by one.
     */
    private var pageNo: Int = 1
    private val pageSize: Int = 10
    /**
     * Keyword saved when the search key is pressed. Load-more reuses it, so editing the box
     * without pressing search does not change later pages.
     */
    private var searchKeyWord: String = ""
    // 线性布局管理器
    lateinit var linearLayoutManager: LinearLayoutManager
    // 流式布局管理器
    lateinit var flexboxLayoutManager: FlexboxLayoutManager
    /**
     * Id of the first level last tapped. A tap on step 1 reloads the second level with it.
     */
    internal var currentKnowledgeId = ""

    override fun getLayoutId(): Int = R.layout.activity_search_knowledge_point

    override fun loadData() {
    }

    /**
     * Builds both layout managers, wires the search box, then creates the step bar and all four
     * list adapters before content_rv shows the first level and the first-level list is requested.
     */
    override fun initView() {
        // 流式布局初始化
        flexboxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        // 线性布局初始化
        linearLayoutManager = LinearLayoutManager(this)
        search_et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action starts a search. Both branches return false, so the
                // listener never consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1
                    searchKeyWord = search_et.text.toString().trim()
                    // The literal 1 matches the reset of pageNo above, so the first page replaces
                    // any earlier results.
                    fuzzSearch(searchKeyWord, 1, pageSize)
                    step_rv.visibility = View.GONE
                    return false
                }
                return false
            }

        })
        // 输入框文字改变
        search_et.addTextChangedListener(object : TextWatcher {
            // Runs on every edit. It reads fuzzSearchAdapter and thirdLevelAdapter, so it depends
            // on both having been created further down in initView.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    step_rv.visibility = View.VISIBLE
                    result_tv.text = ""
                    fuzzSearchAdapter.data.clear()
                    fuzzSearchAdapter.notifyDataSetChanged()
                } else {
                    // Any non-empty text drops the third-level list, so it is not left in view
                    // while the user types a keyword.
                    thirdLevelAdapter.data.clear()
                    thirdLevelAdapter.notifyDataSetChanged()
                    step_rv.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // 步骤导航栏初始化
        initStep()
        // 初始化知识点第一级适配器
        initLevelOne()
        // 知识点第二级适配器初始化
        secondLevelAdapter = object : BaseQuickAdapter<SecondLevel, BaseViewHolder>(R.layout.item_search_knowledge_point_second_level) {
            override fun convert(helper: BaseViewHolder?, item: SecondLevel?) {
                helper!!.setText(R.id.second_tv, item!!.kpName)
            }
        }
        // 知识点第二级item点击监听
        secondLevelAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            // Loads the third level under the tapped item and appends its name to the step bar,
            // normally as index 1.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // 根据第二级加载第三级
                setLevelThree((adapter.data[position] as SecondLevel).knowledgepointId)
                // 添加到步骤导航栏
                steps.add((adapter.data[position] as SecondLevel).kpName)
                stepAdapter.setNewData(steps)
            }

        }
        // 初始化知识点第三级适配器
        thirdLevelAdapter = object : BaseQuickAdapter<ThirdLevel, BaseViewHolder>(R.layout.item_search_knowledge_point_third_level) {
            override fun convert(helper: BaseViewHolder?, item: ThirdLevel?) {
                helper!!.setText(R.id.third_tv, item!!.kpName)
            }

        }
        // 知识点第三级点击监听，携带参数跳转到学习知识点
        thirdLevelAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            // Copies the tapped third-level fields into a KPBean, with an empty string as its
            // fourth argument, and opens the knowledge point page.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                val kpName = (adapter.data[position] as ThirdLevel).kpName
                val kpParse = (adapter.data[position] as ThirdLevel).kpParse
                val knowledgepointId = (adapter.data[position] as ThirdLevel).knowledgepointId
                val video = (adapter.data[position] as ThirdLevel).video
                val bean = KPBean(kpName, kpParse, knowledgepointId, "", video)
                jumpToKnowledgePointActivity(bean, (adapter.data[position] as ThirdLevel).knowledgepointId)
            }

        }
        // 搜索结果点击跳转知识点页面
        fuzzSearchAdapter = object : BaseQuickAdapter<KnowledgePointFuzzSearch.ItemsBean, BaseViewHolder>(R.layout.item_search_knowledge_point_fuzz, null) {
            // A fresh click listener is set on each bind, so a recycled row always opens the item
            // it currently shows.
            override fun convert(helper: BaseViewHolder, item: KnowledgePointFuzzSearch.ItemsBean) {
                val knowledgePointTv = helper.getView<TextView>(R.id.knowledge_point_tv)
                val knowledgePointRl = helper.getView<RelativeLayout>(R.id.knowledge_point_rl)
                // Highlights the part of the name that matches the text currently in the search
                // box.
                knowledgePointTv.text = dealTvColor(item.kpName)
                knowledgePointRl.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val bean = KPBean(item.kpName, item.kpParse, item.knowledgepointId, "", item.video)
                        jumpToKnowledgePointActivity(bean, item.knowledgepointId)
                    }

                })

            }

        }
        // The first screen shows the first level on the flexbox layout.
        content_rv.layoutManager = flexboxLayoutManager
        content_rv.adapter = firstLevelAdapter
        // Load-more is tied to content_rv, but it only fires while fuzzSearchAdapter is the
        // attached adapter.
        fuzzSearchAdapter.setOnLoadMoreListener(this, content_rv)
        // 加载第一级知识点
        getApi().findFirstLevel(RequestBody()).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<FirstLevel>>() {
                    // Fills the adapter created by initLevelOne, which is already attached to
                    // content_rv.
                    override fun onSuccess(firstLevels: List<FirstLevel>) {
                        firstLevelAdapter.setNewData(firstLevels)
                    }

                })
    }

    /**
     * 跳转到指定知识点页面
     */
    internal fun jumpToKnowledgePointActivity(kpBean: KPBean, knowledgepointId: String) {
        // The extras carry the source marker "search", the bean and its id.
        val intent = Intent(this, KnowledgePointActivity::class.java)
        intent.putExtra("from", "search")
        // The cast needs KPBean to implement Serializable. Otherwise it throws ClassCastException.
        intent.putExtra("kpbean", kpBean as Serializable)
        intent.putExtra("knowledgepointId", knowledgepointId)
        startActivity(intent)
    }

    /**
     * 步骤导航栏初始化
     */
    private fun initStep() {
        // Must run before any level click, because those clicks append to steps.
        steps = ArrayList()
        stepAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_knowledge_point_step) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper!!.setText(R.id.step_tv, item)
            }
        }
        // Only positions 0 and 1 do anything. Taps on any later entry are ignored.
        stepAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when (position) {
                    0 -> {
                        // Step 0 clears the whole path, hides the bar, rebuilds the first-level
                        // adapter and fetches the first level again.
                        steps.clear()
                        stepAdapter.setNewData(steps)
                        step_rv.visibility = View.GONE
                        initLevelOne()
                        getApi().findFirstLevel(RequestBody()).compose(RequestUtils.handleResult())
                                .subscribe(object : CommonsSubscriber<List<FirstLevel>>() {
                                    override fun onSuccess(firstLevels: List<FirstLevel>) {
                                        firstLevelAdapter.setNewData(firstLevels)
                                    }

                                })
                    }
                    1 -> {
                        // Drops the second-level name and keeps the first. For example, ["A", "B"]
                        // becomes ["A"], and the second level under currentKnowledgeId is shown
                        // again.
                        steps.removeAt(1)
                        stepAdapter.setNewData(steps)
                        setLevelTwo(currentKnowledgeId)
                    }
                }
            }

        }
        // Uses its own FlexboxLayoutManager, because a layout manager can be attached to only one
        // RecyclerView.
        step_rv.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        step_rv.adapter = stepAdapter
    }


    /**
     * 通过第二级知识点查询第三级知识点
     *
     * @param knowledgepointId 知识点id
     */
    private fun setLevelThree(knowledgepointId: String) {
        val body = RequestBody()
        body.knowledgepointId = knowledgepointId
        // content_rv switches to the third level only when the response arrives, so the second
        // level stays visible until then.
        getApi().findThirdLevel(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<ThirdLevel>>() {
                    override fun onSuccess(thirdLevels: List<ThirdLevel>?) {
                        thirdLevelAdapter.setNewData(thirdLevels)
                        content_rv.layoutManager = flexboxLayoutManager
                        content_rv.adapter = thirdLevelAdapter
                    }

                })
    }

    /**
     * 通过第一级知识点查询第二级知识点
     *
     * @param knowledgepointId 知识点id
     */
    internal fun setLevelTwo(knowledgepointId: String) {
        val body = RequestBody()
        body.knowledgepointId = knowledgepointId
        // As with the third level, content_rv keeps its current list until the second-level data
        // arrive.
        getApi().findSecLevel(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<SecondLevel>>() {
                    override fun onSuccess(secondLevels: List<SecondLevel>?) {
                        secondLevelAdapter.setNewData(secondLevels)
                        content_rv.layoutManager = flexboxLayoutManager
                        content_rv.adapter = secondLevelAdapter
                    }

                })
    }

    /**
     * 初始化知识点一级导航
     */
    internal fun initLevelOne() {
        // A new adapter on each call, so the step-0 reset starts with an empty first-level list
        // until the request returns.
        firstLevelAdapter = object : BaseQuickAdapter<FirstLevel, BaseViewHolder>(R.layout.item_search_knowledge_point_first_level) {
            override fun convert(helper: BaseViewHolder, item: FirstLevel) {
                helper.setText(R.id.first_level_tv, item.kpName)
            }
        }
        content_rv.layoutManager = flexboxLayoutManager
        firstLevelAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                step_rv.visibility = View.VISIBLE
                // The name lands at index 0 only while steps is empty. That holds after initStep
                // or a step-0 tap.
                steps.add((adapter.data[position] as FirstLevel).kpName)
                stepAdapter.setNewData(steps)
                // Saved so step 1 can reload this second level later.
                currentKnowledgeId = (adapter.data[position] as FirstLevel).knowledgepointId
                // The step bar is made visible first, so the path shows while the second level
                // loads.
                setLevelTwo(currentKnowledgeId)
            }

        }
        content_rv.adapter = firstLevelAdapter
    }

    /**
     * 处理TextView颜色改变
     */
    internal fun dealTvColor(vocabulary: String): SpannableStringBuilder {
        // Matches without regard to case by upper-casing both strings. For example, name "Heart
        // Rate" and box " rate " give length 4 and index 6, so characters 6 to 10 are coloured.
        val spannableString = SpannableStringBuilder(vocabulary)
        val length = search_et.text.toString().trim().length
        val color = ForegroundColorSpan(ContextCompat.getColor(this, R.color.base_text_brown))
        val index = vocabulary.toUpperCase().indexOf(search_et.text.toString().trim().toUpperCase(),0,false)
        // A name without the keyword is returned with no span.
        if (index != -1) {
            spannableString.setSpan(color, index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * 模糊搜索查询
     */
    private fun fuzzSearch(keyWord: String, pageNo: Int, pageSize: Int) {
        // Builds the paged request from the arguments, not from the fields.
        val body = RequestBody()
        body.keyword = keyWord
        body.pageNo = pageNo
        body.pageSize = pageSize
        getApi().findFuzzyKnowledgepointsApp(body).compose(RequestUtils.handleResult())
                .doOnError {
                    // Here pageNo is the parameter and this.pageNo the field. If page 3 fails, the
                    // field goes back to 2, so the next load-more asks for page 3 again. A failed
                    // first page changes nothing.
                    if (pageNo > 1) {
                        this.pageNo = pageNo - 1
                        fuzzSearchAdapter.loadMoreFail()
                    }
                }
                .subscribe(object : CommonsSubscriber<KnowledgePointFuzzSearch>() {
                    override fun onSuccess(knowledgePointFuzzSearch: KnowledgePointFuzzSearch) {
                        // Every successful page updates the count and reattaches the search
                        // adapter on the linear layout.
                        totalSize = knowledgePointFuzzSearch.totalCount
                        result_tv.text = "共搜索到${totalSize}个结果"
                        content_rv.layoutManager = linearLayoutManager
                        content_rv.adapter = fuzzSearchAdapter
                        // Page 1 replaces the list. Later pages append to it.
                        if (pageNo == 1) {
                            fuzzSearchAdapter.setNewData(knowledgePointFuzzSearch.items)
                        } else {
                            // A null item list on a later page is treated as the end of the
                            // results.
                            if (knowledgePointFuzzSearch.items == null) {
                                fuzzSearchAdapter.loadMoreEnd()
                                return
                            }
                            // A short page means no more results. For example, 7 items with
                            // pageSize 10 are appended and loading ends. The true argument asks
                            // the adapter to hide its end footer.
                            if (knowledgePointFuzzSearch.items.size < pageSize) {
                                fuzzSearchAdapter.addData(knowledgePointFuzzSearch.items)
                                fuzzSearchAdapter.loadMoreEnd(true)
                            } else {
                                fuzzSearchAdapter.addData(knowledgePointFuzzSearch.items)
                                // A full page of 10 leaves load-more enabled for the next page.
                                fuzzSearchAdapter.loadMoreComplete()
                            }
                        }
                    }

                })
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        // Raises the field before the request, so the doOnError rollback in fuzzSearch can undo a
        // failed page.
        pageNo++
        fuzzSearch(searchKeyWord, pageNo, pageSize)
    }
}
