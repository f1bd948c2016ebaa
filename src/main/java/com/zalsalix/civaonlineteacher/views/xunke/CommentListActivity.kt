/*
 * Shows the comment thread for one class and attendance chart, and lets the user post new comments
 * or replies to one. initView reads the user id from shared preferences and the class and chart
 * ids from the intent, and it wires the list adapter and the input field's Done action. A Done
 * press goes to comment(), which posts the text. When the server reports success, loadData()
 * fetches the whole list again and replaces the adapter's data. The receiver id "-1" marks a
 * top-level comment, both when one is sent and when a row is drawn.
 */
package com.zalsalix.civaonlineteacher.views.xunke

import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatAutoCompleteTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.EditorInfo

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.SharedPreferencesUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.XunkeComment
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommentListActivity : BaseActivity() {
    /**
     * Filled in initView; comment() and loadData() read these fields, so they depend on initView
     * having run first.
     */
    lateinit var adapter: BaseQuickAdapter<XunkeComment, BaseViewHolder>
    lateinit var userId: String
    lateinit var classId: String
    lateinit var attendanceChartId: String

    override fun initView() {
        // The user id is stored under the "ccuserid" key; it becomes the observer id of every
        // comment this screen sends.
        userId = SharedPreferencesUtils.init(App.getInstance().getApplication()).getString("ccuserid")
        classId = intent.getStringExtra("classId")
        attendanceChartId = intent.getStringExtra("attendanceChartId")
        adapter = object : BaseQuickAdapter<XunkeComment, BaseViewHolder>(R.layout.item_xunke_comment) {
            override fun convert(helper: BaseViewHolder?, item: XunkeComment?) {

                helper!!.setText(R.id.time_tv, item!!.createDate)
                        .setText(R.id.receiver_tv, item.observerName)
                if (item.receiveId == "-1") {
                    helper.setText(R.id.content_tv, item.content)
                } else {
                    helper.setText(R.id.content_tv, dealReply("回复" + item.receiveName + ": " + item.content, item.receiveName))
                }
            }

        }
        // Tapping a row switches the input to reply mode for that row's comment.
        adapter.setOnItemClickListener { adapter, view, position ->
            var comment = adapter!!.data[position] as XunkeComment
            if (comment.receiveId != userId) {
                findViewById<AppCompatAutoCompleteTextView>(R.id.comment_et)
                        .requestFocus()
                findViewById<AppCompatAutoCompleteTextView>(R.id.comment_et).hint = "回复" + comment.receiveName
                findViewById<AppCompatAutoCompleteTextView>(R.id.comment_et)
                        .setOnEditorActionListener { view, actionId, event ->
                            if (actionId == EditorInfo.IME_ACTION_DONE)
                                comment(userId, comment.observerId, findViewById<AppCompatAutoCompleteTextView>(R.id.comment_et).text.toString())
                            // Returning false leaves the Done action unconsumed, so the editor's
                            // default handling still runs.
                            false
                        }
            }
        }
        findViewById<RecyclerView>(R.id.comment_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.comment_rv).adapter = adapter
        findViewById<AppCompatAutoCompleteTextView>(R.id.comment_et).setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                findViewById<AppCompatAutoCompleteTextView>(R.id.comment_et)
                        .requestFocus()
                findViewById<AppCompatAutoCompleteTextView>(R.id.comment_et).hint = "写评论"
                comment(userId, "-1", findViewById<AppCompatAutoCompleteTextView>(R.id.comment_et).text.toString())
            }
            false
        }
    }

    fun comment(userId: String, receiveId: String, comment: String) {
        var body = RequestBody()
        body.content = comment
        body.observerId = userId
        body.receiveId = receiveId
        body.classId = classId
        body.attendanceChartId = attendanceChartId
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // loadData() and the adapter update run on the UI thread.
        api.publishComment(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        if (t!!.isSuccess) {
                            // A successful post triggers a full reload rather than a local insert,
                            // so the list always matches the server's order and dates.
                            loadData()
                        }
                    }
                })
    }

    /** Colors the receiver name that follows the two-character reply prefix. */
    private fun dealReply(s: String, receiveName: String): SpannableStringBuilder {
        var builder = SpannableStringBuilder(s)
        var graColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.base_text_brown))
        // The span covers the indices from 2 to 2 plus the name's length, which is the name only
        // when the prefix has exactly two characters. For example, with the receiver "Li" the text
        // is the prefix plus "Li: hi", and indices 2 to 4 cover "Li".
        builder.setSpan(graColor, 2, 2 + receiveName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun loadData() {
        var body = RequestBody()
        body.classId = classId
        body.attendanceChartId = attendanceChartId
        api.findCommentList(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<XunkeComment>>() {
                    override fun onSuccess(t: List<XunkeComment>?) {
                        // setNewData swaps in the whole fetched list, replacing the rows shown
                        // before.
                        adapter.setNewData(t)
                    }
                })
    }

    override fun getLayoutId() = R.layout.activity_comment_list
}
