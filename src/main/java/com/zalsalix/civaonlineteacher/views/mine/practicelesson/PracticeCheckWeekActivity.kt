/*
 * Lists the weeks of one textbook and reports the chosen week back through EventBus. The book
 * arrives as a serialized PracticeTextBookBean under "bookListBean". Its id and name are copied
 * into fields, and getBookWeekNum is requested with that id. Each row shows the week index and
 * optional name. Tapping a row posts MessageEvent code 8 with a ReceiveWeekBean holding the book
 * and the week. It then closes the textbook screen and this one.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.WeekNum
import com.zalsalix.civaonlineteacher.bean.practice.PracticeTextBookBean
import com.zalsalix.civaonlineteacher.bean.practice.PracticeWeekBean
import com.zalsalix.civaonlineteacher.bean.practice.ReceiveWeekBean
import com.zalsalix.civaonlineteacher.bean.practice.WeekListBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class PracticeCheckWeekActivity : BasePagerActivity() {
    /**
     * Null when the extras lack "bookListBean". In that case bookId and bookName become null and
     * the request is sent with a null bookId.
     */
    private var bookListBean: PracticeTextBookBean? = null
    private var mAdapter: BaseQuickAdapter<WeekListBean, BaseViewHolder>? = null

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        // Row text is "week" + weekIndex + two spaces + weekName. For example, index "3" and name
        // "Review" give "week3  Review", and an empty name gives "week3  ".
        mAdapter = object : BaseQuickAdapter<WeekListBean, BaseViewHolder>(R.layout.item_selectunit_layout) {
            override fun convert(helper: BaseViewHolder, item: WeekListBean) {

                val img_icon_practice_week = helper.getView<ImageView>(R.id.img_icon_practice_week)
                img_icon_practice_week.visibility = View.GONE
                helper.setText(R.id.unit_name,"week" + item.weekIndex +"  "+ if (TextUtils.isEmpty(item.weekName)) "" else item.weekName)

            }
        }
        return mAdapter
    }

    /**
     * Data loading starts here, not in a view-setup hook: the title is set first, then the extras
     * are read, which issues the request.
     */
    override fun loadData() {

        mTitleView?.setTitle("选择Week")
        initReceive()
    }

    /**
     * bookName and bookId are copied from bookListBean so that onItemClick can fill the result
     * without going back to the bean.
     */
    private var bookName: String? = ""
    private var bookId: String? = ""

    private fun initReceive() {
        bookListBean = intent?.extras?.getSerializable("bookListBean") as PracticeTextBookBean?
        bookId =  bookListBean?.bookId
        bookName =  bookListBean?.bookName
        questData()
    }


    /**
     * The first request runs without turning the spinner on; only onRefresh does that before
     * calling here.
     */
    private fun questData() {
        val body = RequestBody()
        body?.bookId = bookId
        newApi.getBookWeekNum(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PracticeWeekBean>() {
                    override fun onSuccess(weekNum: PracticeWeekBean?) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                        // A null response or an empty week list shows the empty page instead of
                        // the list.
                        if (weekNum != null && !ListUtils.isEmpty(weekNum.weeklist)) {
                            showPageDataLayout()
                            // Falls back to an empty string when the server gives no bookType.
                            type = weekNum.bookType ?: ""
                            mAdapter?.setNewData(weekNum.weeklist)
                            findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
                        } else {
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
                        showPageError()
                    }
                })
    }

    override fun onRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        questData()
    }


    /**
     * All weeks arrive in one response, so load-more is ended immediately.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete()
        mAdapter?.loadMoreEnd()
    }

    private var type: String = ""

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Week fields come from the tapped row in the adapter, and book fields come from the
        // copied bookId and bookName.
        val bean = ReceiveWeekBean()
        val bundle: Bundle = Bundle()
        bean.bookId = bookId
        bean.bookName = bookName
        bean.weekName = mAdapter?.data?.get(position)?.weekName
        bean.weekIndex = mAdapter?.data?.get(position)?.weekIndex
        bundle.putSerializable("extra_practice_week_serializable", bean)

        // The same bean is stored under a second key, so receivers reading either key get
        // identical data.
        bundle.putSerializable("extra_practice_week_num_serializable", bean)
        // The event is posted before either screen closes. mApp then finishes
        // PracticeCheckTextBookActivity, so the user returns past both picker screens.
        EventBus.getDefault().post(MessageEvent(8, bundle));
        mApp?.finishActivity(PracticeCheckTextBookActivity::class.java);
        finish()
    }

    private var mWeekNum: WeekNum? = null

    companion object {


        val EXTRA_BUNDLE: String = "extra_bundle"

        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, PracticeCheckWeekActivity::class.java)
            intent.putExtra(EXTRA_BUNDLE, bundle)
            context.startActivity(intent)
        }

    }

}
