/*
 * This activity lets a user browse knowledge points as a three-level tree, or search them by
 * keyword, and opens a detail screen for the point chosen. One RecyclerView, content_rv, is reused
 * throughout: its adapter is swapped among the three level adapters, which use a wrapping flexbox
 * layout, and the paged fuzzy-search adapter, which uses a linear layout. The steps list, shown in
 * step_rv, records the names picked on the way down. Tapping its first entry returns to the root
 * list, and tapping its second reloads level two from currentKnowledgeId. A search request is sent
 * only from the keyboard's search action, and later pages come from the adapter's load-more
 * callback through pageNo and searchKeyWord.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.FirstLevel
import com.zalsalix.civaonlineteacher.bean.KPBean
import com.zalsalix.civaonlineteacher.bean.KnowledgePointFuzzSearch
import com.zalsalix.civaonlineteacher.bean.SecondLevel
import com.zalsalix.civaonlineteacher.bean.ThirdLevel
import com.zalsalix.civaonlineteacher.bean.sources.ImgBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_search_knowledge_point.*

class SearchKnowledgePointActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    // Page of the fuzzy search last requested. It is reset to 1 by each new search, raised by
    // load-more, and stepped back when a later page fails.
    private var pageNo = 1
    private val pageSize = 20
    // Trimmed keyword of the last submitted search. Load-more reuses it, so paging follows that
    // search even if the text field has changed since.
    private var searchKeyWord = ""
    // Id of the first-level point last tapped. The breadcrumb's second entry reloads level two
    // from it.
    var currentKnowledgeId = ""
    // Shared by all three level lists and set again on content_rv each time a level adapter is
    // swapped in.
    lateinit var flexboxLayoutManager: FlexboxLayoutManager
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var firstLevelAdapter: BaseQuickAdapter<FirstLevel, BaseViewHolder>
    lateinit var secondLevelAdapter: BaseQuickAdapter<SecondLevel, BaseViewHolder>
    lateinit var thirdLevelAdapter: BaseQuickAdapter<ThirdLevel, BaseViewHolder>
    lateinit var fuzzSearchAdapter: BaseQuickAdapter<KnowledgePointFuzzSearch.ItemsBean, BaseViewHolder>
    lateinit var stepAdapter: BaseQuickAdapter<String, BaseViewHolder>
    // Breadcrumb names in tap order: index 0 holds the first-level name and index 1 the
    // second-level name. The breadcrumb click handler depends on this order.
    lateinit var steps: ArrayList<String>
    /**
     * 全部结果的大小
     */
    private var totalSize = 0


    // Nothing is loaded here; the root list is requested at the end of initView.
    override fun loadData() {

    }

    override fun initView() {
        flexboxLayoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        linearLayoutManager = LinearLayoutManager(this)
        search_et.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action starts a request. Returning false leaves the action
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MobClickUpDateHelper.setMobUpDate(this@SearchKnowledgePointActivity, MobClickUpDateHelper.EXTRA_400008)
                    pageNo = 1
                    // Trimming with it <= ' ' drops leading and trailing control characters as
                    // well as spaces, so "  heart\n" becomes "heart".
                    searchKeyWord = search_et.text.toString().trim { it <= ' ' }
                    fuzzSearch(searchKeyWord, 1, pageSize)
                    step_rv.visibility = View.GONE
                }
                return false
            }

        })

        // Runs on the main thread for each text change, and the subscription is kept in
        // mDisposable.
        mDisposable = RxUtils.createTextChangeObservable(search_et)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when {
                        // Empty text brings the breadcrumb back and clears the count and the
                        // search rows. content_rv keeps whichever adapter it last had.
                        it.toString().isEmpty() -> {
                            step_rv.visibility = View.VISIBLE
                            result_tv.text = ""
                            fuzzSearchAdapter.data.clear()
                            fuzzSearchAdapter.notifyDataSetChanged()
                        }
                        else -> {
                            // Any non-empty text clears the third-level rows and hides the
                            // breadcrumb, even before the search action is pressed.
                            thirdLevelAdapter.data.clear()
                            thirdLevelAdapter.notifyDataSetChanged()
                            step_rv.visibility = View.GONE
                        }
                    }

                })

        // initStep has to run first, because the first-level click handler built in initLevelOne
        // writes to steps and stepAdapter.
        initStep()
        initLevelOne()
        secondLevelAdapter = object : BaseQuickAdapter<SecondLevel, BaseViewHolder>(R.layout.item_search_knowledge_point_second_level) {
            override fun convert(helper: BaseViewHolder?, item: SecondLevel?) {
                helper!!.setText(R.id.second_tv, item!!.kpName)
            }
        }
        // Loads the children of the tapped point and appends its name as breadcrumb index 1. The
        // second-level id is not kept, so the breadcrumb can only return to level two, not to this
        // third level.
        secondLevelAdapter.setOnItemClickListener { adapter, _, position ->
            MobClickUpDateHelper.setMobUpDate(this@SearchKnowledgePointActivity, MobClickUpDateHelper.EXTRA_400007)
            val knowledgeId = (adapter.data[position] as SecondLevel).knowledgepointId
            setLevelThree(knowledgeId)
            steps.add((adapter.data[position] as SecondLevel).kpName)
            stepAdapter.setNewData(steps)
        }
        thirdLevelAdapter = object : BaseQuickAdapter<ThirdLevel, BaseViewHolder>(R.layout.item_search_knowledge_point_third_level) {
            override fun convert(helper: BaseViewHolder?, item: ThirdLevel?) {
                helper!!.setText(R.id.third_tv, item!!.kpName)
                val thirdVideo = helper.getView<ImageView>(R.id.img_search_video)
                val thirdAudio = helper.getView<ImageView>(R.id.img_search_audio)
                // Only the value 1 shows an icon; any other value hides it. Both branches set
                // visibility because row views are recycled.
                if (item.isHasVideo == 1) {
                    thirdVideo.visibility = View.VISIBLE
                } else {
                    thirdVideo.visibility = View.GONE
                }

                if (item.isHasAudio == 1) {
                    thirdAudio.visibility = View.VISIBLE
                } else {
                    thirdAudio.visibility = View.GONE
                }
            }
        }
        // Third-level rows pass their own image list into the KPBean, with an empty string as the
        // fourth argument.
        thirdLevelAdapter.setOnItemClickListener { adapter, _, position ->
            val kpbean = KPBean(
                    (adapter.data[position] as ThirdLevel).kpName,
                    (adapter.data[position] as ThirdLevel).kpParse,
                    (adapter.data[position] as ThirdLevel).knowledgepointId,
                    "",
                    (adapter.data[position] as ThirdLevel).video,
                    (adapter.data[position] as ThirdLevel).imageList
            )
            jumpToKnowledgePointActivity(kpbean, (adapter.data[position] as ThirdLevel).knowledgepointId)
        }

        // Starts with null data. Clicks are attached to the row layout inside convert rather than
        // through the adapter, so each bind sets a fresh listener that captures that row's item.
        fuzzSearchAdapter = object : BaseQuickAdapter<KnowledgePointFuzzSearch.ItemsBean, BaseViewHolder>(R.layout.item_search_knowledge_point_fuzz, null) {
            override fun convert(helper: BaseViewHolder, item: KnowledgePointFuzzSearch.ItemsBean) {
                val tv = helper.getView<TextView>(R.id.knowledge_point_tv)
                val rl = helper.getView<RelativeLayout>(R.id.knowledge_point_rl)
                val video = helper.getView<ImageView>(R.id.img_search_video)
                val audio = helper.getView<ImageView>(R.id.img_search_audio)
                tv.text = dealTvColor(item.kpName)
                if (item.isHasVideo == 1) {
                    video.visibility = View.VISIBLE
                } else {
                    video.visibility = View.GONE
                }

                if (item.isHasAudio == 1) {
                    audio.visibility = View.VISIBLE
                } else {
                    audio.visibility = View.GONE
                }
                rl.setOnClickListener({
                    // Unlike third-level rows, search results are passed on with a new, empty
                    // image list.
                    val kpbean = KPBean(
                            item.kpName, item.kpParse, item.knowledgepointId,
                            "", item.video, ArrayList<ImgBean>()
                    )
                    jumpToKnowledgePointActivity(kpbean, item.knowledgepointId)
                })
            }
        }

        // The screen starts at the root level. Load-more is registered for fuzzSearchAdapter on
        // content_rv, although that adapter is only attached after a first search page arrives.
        content_rv.setLayoutManager(flexboxLayoutManager)
        content_rv.setAdapter(firstLevelAdapter)
        fuzzSearchAdapter.setOnLoadMoreListener(this, content_rv)


        // Root request with version "v4". The same request is repeated when the root breadcrumb is
        // tapped.
        val requestBody = RequestBody()
        requestBody.setVersion("v4")
        api.findFirstLevel(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<FirstLevel>>() {
                    override fun onSuccess(data: List<FirstLevel>) {
                        firstLevelAdapter.setNewData(data)
                    }

                })
    }

    // The id is sent both inside the serialized KPBean and as a separate string extra, with "from"
    // set to "search".
    internal fun jumpToKnowledgePointActivity(kpBean: KPBean, knowledgepointId: String) {
        val intent = Intent(this, KnowledgePointActivity::class.java)
        intent.putExtra("from", "search")
        intent.putExtra("kpbean", kpBean as Serializable)
        intent.putExtra("knowledgepointId", knowledgepointId)
        startActivity(intent)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_knowledge_point
    }


    // The breadcrumb gets its own flexbox manager, since a LayoutManager can be attached to only
    // one RecyclerView.
    private fun initStep() {
        steps = ArrayList<String>()
        stepAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_knowledge_point_step) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper!!.setText(R.id.step_tv, item)
            }
        }
        stepAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // Root crumb: clears every crumb, hides the bar and builds a new first-level
                // adapter. That adapter stays empty until the request below fills it.
                0 -> {
                    steps.clear()
                    stepAdapter.setNewData(steps)
                    step_rv.visibility = View.GONE
                    initLevelOne()
                    val firstLevelBody = RequestBody()
                    firstLevelBody.setVersion("v4")
                    api.findFirstLevel(firstLevelBody).compose(RequestUtils.handleResult())
                            .subscribe(object : CommonsSubscriber<List<FirstLevel>>() {
                                override fun onSuccess(data: List<FirstLevel>) {
                                    firstLevelAdapter.setNewData(data)
                                }

                            })
                }
                // Second crumb: removes only index 1 and keeps the first-level name, then reloads
                // level two for currentKnowledgeId. For example, ["A", "B"] becomes ["A"].
                1 -> {
                    steps.removeAt(1)
                    stepAdapter.setNewData(steps)
                    setLevelTwo(currentKnowledgeId)
                }
            }
        }
        step_rv.setLayoutManager(FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP))
        step_rv.setAdapter(stepAdapter)
    }


    // Fetches the children of a second-level point. content_rv is switched only on success, so
    // after a failed request the second level stays on screen.
    private fun setLevelThree(knowledgeId: String) {

        val requestBody = RequestBody()
        requestBody.setKnowledgepointId(knowledgeId)
        requestBody.setVersion("v4")
        api.findThirdLevel(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<ThirdLevel>>() {
                    override fun onSuccess(data: List<ThirdLevel>?) {
                        thirdLevelAdapter.setNewData(data)
                        content_rv.setLayoutManager(flexboxLayoutManager)
                        content_rv.setAdapter(thirdLevelAdapter)
                    }

                })
    }


    // Called both from a first-level tap and from the second breadcrumb entry; content_rv is
    // switched only on success.
    internal fun setLevelTwo(knowledgeId: String) {
        val requestBody = RequestBody()
        requestBody.setKnowledgepointId(knowledgeId)
        requestBody.setVersion("v4")
        api.findSecLevel(requestBody).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<SecondLevel>>() {
                    override fun onSuccess(data: List<SecondLevel>?) {
                        secondLevelAdapter.setNewData(data)
                        content_rv.setLayoutManager(flexboxLayoutManager)
                        content_rv.setAdapter(secondLevelAdapter)
                    }

                })
    }

    // Creates a new adapter on each call, so the caller has to load data into it afterwards. Its
    // click handler shows the bar, appends the first-level name to steps, stores the id and loads
    // level two.
    internal fun initLevelOne() {
        firstLevelAdapter = object : BaseQuickAdapter<FirstLevel, BaseViewHolder>(R.layout.item_search_knowledge_point_first_level) {
            override fun convert(helper: BaseViewHolder, item: FirstLevel) {
                helper.setText(R.id.first_level_tv, item.kpName)
            }
        }
        content_rv.setLayoutManager(flexboxLayoutManager)
        firstLevelAdapter.setOnItemClickListener { adapter, _, position ->
            step_rv.visibility = View.VISIBLE
            steps.add((adapter.data[position] as FirstLevel).kpName)
            stepAdapter.setNewData(steps)
            currentKnowledgeId = (adapter.data[position] as FirstLevel).knowledgepointId
            setLevelTwo(currentKnowledgeId)
        }
        content_rv.setAdapter(firstLevelAdapter)
    }

    /**
     * 高亮显示关键字
     */
    private fun dealTvColor(vocabulary: String): SpannableStringBuilder {
        // Finds the first case-insensitive match of the trimmed field text and colours that many
        // characters from the match. For example, "Heart valve" with query " VALVE " gives index
        // 6, so the span covers 6 to 11. The field is read at bind time, so rows bound after an
        // edit follow the current text, not searchKeyWord.
        val builder = SpannableStringBuilder(vocabulary)
        val length = search_et.text.toString().trim { it <= ' ' }.length
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val yellowSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.base_text_brown))

        val startIndex = vocabulary.toUpperCase().indexOf(search_et.text.toString().trim { it <= ' ' }.toUpperCase())

        if (startIndex != -1) {
            //SPAN_EXCLUSIVE_EXCLUSIVE 前后都不包括，既不覆盖原来的文字颜色
            builder.setSpan(yellowSpan, startIndex, length + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return builder

    }

    // One page request. The page number and size are given explicitly, so a new search and
    // load-more share this path.
    private fun fuzzSearch(keyWord: String, pageNumber: Int, pageSize: Int) {
        val requestBody = RequestBody()
        requestBody.setKeyword(keyWord)
        requestBody.setPageNo(pageNumber)
        requestBody.setPageSize(pageSize)
        api.findFuzzyKnowledgepointsApp(requestBody).compose(RequestUtils.handleResult())
                .doOnError {
                    // After a later page fails, pageNo goes back to one below that page, so the
                    // next load-more asks for it again, and loadMoreEnd stops the spinner. A
                    // failed first page changes no state here.
                    if (pageNumber > 1) {
                        pageNo = pageNumber - 1
                        fuzzSearchAdapter.loadMoreEnd()
                    }
                }
                .subscribe(object : CommonsSubscriber<KnowledgePointFuzzSearch>() {
                    override fun onSuccess(data: KnowledgePointFuzzSearch) {
                        // First page: stores the total, shows the count, switches content_rv to
                        // the linear list with the search adapter and replaces its data.
                        if (pageNumber == 1) {
                            totalSize = data.totalCount

                            result_tv.text = "共搜索到" + totalSize + "个结果"
                            content_rv.setLayoutManager(linearLayoutManager)
                            content_rv.setAdapter(fuzzSearchAdapter)
                            fuzzSearchAdapter.setNewData(data.items)

                        } else {
                            // Later page: an empty list ends load-more, and any other result is
                            // appended.
                            if (ListUtils.isEmpty(data.items)) {
                                fuzzSearchAdapter.loadMoreComplete()
                                fuzzSearchAdapter.loadMoreEnd()
                            } else {
                                fuzzSearchAdapter.addData(data.items)
                                fuzzSearchAdapter.loadMoreComplete()
                            }
                        }
                    }

                })
    }

    override fun onLoadMoreRequested() {
        // pageNo is advanced before the request, so each load-more asks for the next page after
        // the last one requested, with the keyword of the last search.
        pageNo += 1
        fuzzSearch(searchKeyWord, pageNo, pageSize)

    }
}
