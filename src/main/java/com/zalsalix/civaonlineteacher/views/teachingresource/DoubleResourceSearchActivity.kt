/*
 * Searches teaching materials by book name and shows the results as a paged list, ten per page.
 * Both editing the search field and pressing the keyboard's search action store the query in
 * keyWord, reset pageNo to 1 and call questData. Page 1 replaces the list and later pages append
 * to it. Each request captures the current requestSeq, and its callbacks drop any response that a
 * newer request has overtaken. Load-more requests advance pageNo, and a transport error on a later
 * page steps it back.
 */
package com.zalsalix.civaonlineteacher.views.teachingresource

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.BaseUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.doubleResource.DoubleResourceMaterialAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ReceiveResourceBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.CourseDetailActivity
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * 双师模式搜索教材
 */
class DoubleResourceSearchActivity : BasePagerActivity() {

    /**
     * Opens this search screen from any context.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DoubleResourceSearchActivity::class.java))
        }
    }

    private var headView: View? = null
    private var headText: TextView? = null
    private var mAdapter: DoubleResourceMaterialAdapter? = null
    /**
     * One-based page index, sent to the server as a string in pageNum.
     */
    private var pageNo = 1
    /**
     * Last query; it is sent as bookName and handed to the adapter with a non-null assertion when
     * a first page arrives.
     */
    private var keyWord: String? = ""
    /**
     * Incremented by every questData call. Example: typing "a" then "ab" sends requests 1 and 2,
     * and if request 1 answers last it sees 1 != 2 and changes nothing.
     */
    private var requestSeq = 0

    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * The head view is inflated before the base class's initView runs.
     */
    override fun initView() {
        initHeadView()
        super.initView()
    }

    /**
     * Swipe-to-refresh is switched off and the title bar hidden after the base load, so onRefresh
     * only ever has to stop the spinner.
     */
    override fun loadData() {
        super.loadData()
        initReceive()
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isEnabled = false
        findViewById<CommonTileView>(R.id.title_view)?.visibility = View.GONE
        initSearchListener()
    }

    private fun initHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.layout_simple_text_head, null)
        headText = headView?.findViewById(R.id.simple_text)
    }

    /**
     * The text-change subscription is kept in mDisposable; an empty text is ignored, so clearing
     * the field leaves the last results on screen.
     */
    private fun initSearchListener() {
        mDisposable =
            RxUtils.createTextChangeObservable(findViewById<AutoCompleteTextView>(R.id.add_people_search_et))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    keyWord = it
                    if (!TextUtils.isEmpty(keyWord)) {
                        showHistorySearch(false)
                        pageNo = 1
                        questData()
                    }
                })

        // Returning false leaves every key event to the field's default handling.
        findViewById<AutoCompleteTextView>(R.id.add_people_search_et).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                return false
            }
        })

        // Only IME_ACTION_SEARCH triggers a search; a query of only spaces is ignored, and the
        // stored keyword is trimmed, unlike the text-change path which stores it as typed.
        findViewById<AutoCompleteTextView>(R.id.add_people_search_et).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = findViewById<AutoCompleteTextView>(R.id.add_people_search_et).text.toString()
                    if (!TextUtils.isEmpty(keyword.trim())) {
                        showHistorySearch(false)
                        pageNo = 1
                        keyWord = findViewById<AutoCompleteTextView>(R.id.add_people_search_et)?.text.toString().trim()
                        questData()
                    }
                }
                return false
            }
        })

        findViewById<TextView>(R.id.cancel_tv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * On a finger-down that BaseUtils.isShouldHideInput accepts for the focused view, the soft
     * keyboard is hidden through root_layout's window token and normal dispatch follows; every
     * other event goes to the window first and falls back to onTouchEvent when the window does not
     * consume it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (BaseUtils.isShouldHideInput(currentFocus, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.let {
                    imm.hideSoftInputFromWindow(findViewById<RelativeLayout>(R.id.root_layout).windowToken, 0)
                }
                return super.dispatchTouchEvent(ev)
            }
        }
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    /**
     * A fresh adapter is built on each call, and mAdapter always points at the newest one.
     */
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = DoubleResourceMaterialAdapter()
        return mAdapter
    }

    override fun onRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
    }

    override fun onLoadMoreRequested() {
        // The page number is advanced before the request; a failed load-more steps it back.
        pageNo += 1
        questData()
    }

    /**
     * Builds one page request from keyWord and pageNo with a fixed page size of 10, and captures
     * its sequence number for the callbacks.
     */
    private fun questData() {
        val requestBody = RequestBody()
        requestBody.bookName = keyWord
        requestBody.pageNum = pageNo.toString()
        val seq = ++requestSeq
        requestBody.pageSize = 10
        App.getInstance().getNewApi()
            .getBookAndWeekList(requestBody)
            .compose(RequestUtils.handleResult())
            .subscribe(object : CommonsSubscriber<ReceiveResourceBean>() {
                override fun onSuccess(resourceBean: ReceiveResourceBean?) {
                    if (seq != requestSeq) return
                    // A first page replaces everything: an empty result clears the list, shows the
                    // empty view and ends load-more, while data re-attaches the adapter to
                    // rv_list, sets the highlight key and replaces the items.
                    if (pageNo == 1) {
                        if (resourceBean == null || ListUtils.isEmpty(resourceBean.list)) {
                            mAdapter?.data?.clear()
                            mAdapter?.notifyDataSetChanged()
                            showPageEmpty()
                            mAdapter?.loadMoreComplete()
                            mAdapter?.loadMoreEnd()
                        } else {
                            showPageDataLayout()
                            findViewById<RecyclerView>(R.id.rv_list)?.setAdapter(mAdapter)

                            mAdapter?.setKey(keyWord!!)
                            mAdapter?.setNewData(resourceBean.list)
                            mAdapter?.loadMoreComplete()
                        }
                    } else {
                        // For later pages an empty result ends load-more. Otherwise the items are
                        // appended, so page 3 with ten items grows the list from 20 to 30.
                        if (resourceBean == null || ListUtils.isEmpty(resourceBean.list)) {
                            mAdapter?.loadMoreComplete()
                            mAdapter?.loadMoreEnd()
                        } else {
                            mAdapter?.addData(resourceBean.list!!)
                            mAdapter?.loadMoreComplete()
                        }
                    }
                }

                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                    if (seq != requestSeq || pageNo > 1) return
                    // A server-side failure shows the empty view; a transport error shows the
                    // error view instead. A failed later page keeps the list and marks load-more
                    // failed in onError, which calls onFail first.
                    showPageEmpty()
                }

                // Example: a load-more moves pageNo from 2 to 3, and an error here returns it to
                // 2, so the next load-more asks for page 3 again.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (seq != requestSeq) return
                    if (pageNo > 1) {
                        pageNo -= 1
                        mAdapter?.loadMoreFail()
                    } else {
                        showPageError()
                    }
                }
            })
    }


    /**
     * Opens the course detail for the tapped item; the position must lie inside the adapter's
     * data.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        CourseDetailActivity.startActivity(this, mAdapter?.data?.get(position)!!)
    }

    /**
     * 切换历史搜索区域与结果列表的显示
     */
    fun showHistorySearch(isShowHistory: Boolean) {
        // Switches between the history area and the result list; both branches call
        // showPageDataLayout before showing one of the two.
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

    /**
     * After the base empty page is shown, the empty view gets its own image, text, grey colour and
     * a 580-pixel top margin on the image.
     */
    override fun showPageEmpty() {
        super.showPageEmpty()
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).setImgDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_double_empty_task))
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).setContentText("暂无匹配的课程哦~")
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 580, 0, 0)
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).getmImg().layoutParams = params
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).setContentTextColor(ContextCompat.getColor(this, R.color.c_999999))
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_double_resource_search
    }

    private fun initReceive() {
    }

}
