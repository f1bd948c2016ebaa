/*
 * Shows the textbook list that the user picks a textbook from, fetched with listBookForUserClass
 * and filtered by the text typed into the search box. Each change to the search text is stored in
 * mSearchBookName and triggers questData again, and refresh reuses the same filter. When `where`
 * is 0, an extra header row is shown above the list. Tapping it posts MessageEvent code 8 with
 * bookId "0" and closes the screen. Tapping a book opens PracticeCheckWeekActivity with that book,
 * and the week screen is the one that finishes this screen.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.practice.PracticeTextBookAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.practice.PracticeTextBookBean
import com.zalsalix.civaonlineteacher.bean.practice.ReceiveWeekBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class PracticeCheckTextBookActivity : BasePagerActivity() {

    /**
     * Inflated once in initHeadView and attached again as the adapter header on every successful
     * load while where is 0.
     */
    private var headView: View? = null
    private var mAdapter: PracticeTextBookAdapter? = null
    /**
     * Read from the launch bundle's "where" key, defaulting to 0. Only the value 0 shows the
     * header row.
     */
    private var where: Int = 0
    /**
     * Stays null until the search box first emits, so the first request sends a null filter.
     * onRefresh keeps whatever text was last typed.
     */
    private var mSearchBookName: String? = null

    /**
     * The whole list comes back in one request, so load-more is ended at once and no further page
     * is requested.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        // The reference is kept because questData later swaps data and headers on this same
        // instance.
        mAdapter = PracticeTextBookAdapter()
        return mAdapter
    }

    override fun getLayoutId(): Int = -1
    override fun getChildContentLayoutId(): Int = R.layout.activity_practice_check_text_book

    /**
     * Order: the header view is built, then the base setup runs, then `where` is read from the
     * launch bundle, then pull-to-refresh is wired to the swipe layout and list with this activity
     * as listener.
     */
    override fun initView() {
        initHeadView()
        super.initView()
        initReceive()
        mTitleView?.setTitle("选择教材")
        initRefresh(findViewById<SwipeRefreshLayout>(R.id.swipeLayout), findViewById<RecyclerView>(R.id.rv_list), this)

    }

    private fun initReceive() {
        // Expects the bundle that start() stores under EXTRA_BUNDLE.
        var bundle = intent.getBundleExtra(EXTRA_BUNDLE)
        where = bundle.getInt("where", 0)
    }

    private fun initHeadView() {
        // Inflated with no parent, so the view stays detached until addHeaderView places it in the
        // list.
        headView = LayoutInflater.from(this).inflate(R.layout.item_selectmaterial_layout, null)
        val material_name = headView?.findViewById<TextView>(R.id.material_name)
        val img_item_select_material = headView?.findViewById<ImageView>(R.id.img_item_select_material)
        val rootView = headView?.findViewById<RelativeLayout>(R.id.rootView)
        // Padding values are in pixels, not dp.
        rootView?.setPadding(0, 28, 0, 12)
        // INVISIBLE keeps the icon's space in the row, unlike GONE.
        img_item_select_material?.visibility = View.INVISIBLE
        material_name?.setText("通用")
        // Picking the header sends the same event code and bundle key as a week pick, with bookId
        // "0" and empty week fields. It then finishes without opening the week screen.
        rootView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bean = ReceiveWeekBean()
                val bundle = Bundle()
                bean.bookId = "0"
                bean.bookName = "通用"
                bean.weekName = ""
                bean.weekIndex = ""
                bundle.putSerializable("extra_practice_week_serializable",bean)
                EventBus.getDefault().post(MessageEvent(8,bundle));
                finish()
            }
        })
    }

    override fun loadData() {
        // The search subscription is set up first, then the initial unfiltered request is sent.
        setSearch()
        questData()

    }

    private fun setSearch() {
        // The returned subscription is kept in mDisposable. Each emitted text replaces
        // mSearchBookName and starts a new request.
        mDisposable=RxUtils.createTextChangeObservable(findViewById<AutoCompleteTextView>(R.id.search_et))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String>{
                    override fun accept(t: String) {
                        mSearchBookName = t
                        questData()
                    }

                })
    }

    private fun questData() {
        // The spinner is switched on here, so every path that calls questData shows it; each
        // callback below switches it off.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        var body = RequestBody()
        body.searchBookName = mSearchBookName
        newApi.listBookForUserClass(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ArrayList<PracticeTextBookBean>>() {
                    override fun onSuccess(data: ArrayList<PracticeTextBookBean>?) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                        val list: java.util.ArrayList<PracticeTextBookBean> =
                                java.util.ArrayList<PracticeTextBookBean>()
                        var dataList: ArrayList<PracticeTextBookBean>?
                        if (!ListUtils.isEmpty(data)) {
                            showPageDataLayout()
                            dataList = data
                        } else {
                            dataList = list
                        }
                        if (where == 0) {
                            // Detach the header from its old parent before adding it again
                            if (headView != null && headView?.parent != null) {
                                (headView?.getParent() as ViewGroup).removeView(headView)
                            }
                            // Clearing headers before adding keeps exactly one header row, however
                            // many searches or refreshes run.
                            mAdapter?.removeAllHeaderView()
                            mAdapter?.addHeaderView(headView)
                        }
                        mAdapter?.setNewData(dataList)
                        // The adapter is set on the RecyclerView again after every successful
                        // load.
                        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter

                    }

                    // A failure only stops the spinner and leaves the current list on screen.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                    }

                    // An error stops the spinner and switches to the error page.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                        showPageError()
                    }

                })
    }

    override fun onRefresh() {
        questData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent: Intent = android.content.Intent()
        val bundle: Bundle = Bundle()
        // The book is passed under "bookListBean", which PracticeCheckWeekActivity reads in its
        // initReceive. This screen stays open underneath.
        bundle.putSerializable("bookListBean", mAdapter?.data?.get(position))
        intent.putExtras(bundle)
        intent.setClass(this, PracticeCheckWeekActivity::class.java)
        startActivity(intent)
    }

    companion object {


        val EXTRA_BUNDLE: String = "extra_bundle"

        /**
         * The caller's bundle should carry "where". Without that key, the header row is shown.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, PracticeCheckTextBookActivity::class.java)
            intent.putExtra(EXTRA_BUNDLE, bundle)
            context.startActivity(intent)
        }

    }

}
