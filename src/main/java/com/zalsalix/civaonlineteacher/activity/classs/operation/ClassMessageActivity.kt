/*
 * Shows a class's messages as a feed fetched from the server page by page, loading older pages
 * when the user scrolls to the top. initView reads the class id, wires the RecyclerView and
 * adapter, and adds a scroll listener that raises pageNo and calls loadData. loadData asks for 20
 * messages of the current pageNo. pageNo and isLoading are the shared state: page 1 replaces the
 * list and jumps to its end, later pages are prepended, and an error rolls pageNo back so that
 * page is requested again.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.classs.ClassManagerActivity
import com.zalsalix.civaonlineteacher.adapter.ClassMessageAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.ClassMessage
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.umeng.analytics.MobclickAgent

class ClassMessageActivity : BaseActivity() {
    /**
     * Read from the launching intent's "classId" extra; sent with every request and passed on to
     * ClassManagerActivity.
     */
    lateinit var classId: String
    /**
     * Page to request next; 1 replaces the whole list, each higher number is an older page that is
     * prepended.
     */
    var pageNo = 1
    lateinit var adapter: ClassMessageAdapter
    /**
     * Set before each request and cleared on success or error so that a scroll-state change during a fetch
     * does not request the next page again.
     */
    var isLoading = false
    override fun initView() {
        classId = intent.getStringExtra("classId")
        adapter = ClassMessageAdapter(R.layout.item_class_message_new, this)
        val linearLayoutManager = LinearLayoutManager(this)
        val messageRv = findViewById<RecyclerView>(R.id.message_rv)
        messageRv.setLayoutManager(linearLayoutManager)
        findViewById<RecyclerView>(R.id.message_rv).setAdapter(adapter)
        val titleView = findViewById<CommonTileView>(R.id.title_view)
        // The title's right action records an analytics event, then opens ClassManagerActivity for
        // the same class.
        titleView.setRightClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                MobclickAgent.onEvent(this@ClassMessageActivity, "100013")
                val bundle = Bundle()
                bundle.putString("classId", classId)
                IntentUtils.startActivity(this@ClassMessageActivity, ClassManagerActivity::class.java, bundle)
            }
        })
        findViewById<FrameLayout>(R.id.edit_fl).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showMsg("暂未开放")
            }
        })
        findViewById<RecyclerView>(R.id.message_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (null != recyclerView) {
                    // False means the list cannot move further up, so its first item is already at
                    // the top.
                    val flag = recyclerView!!.canScrollVertically(-1)
                    println("flag = " + flag)
                    //已经到达最顶部，加载更早的消息
                    if (!flag && !isLoading) {
                        // Raised before the call; loadData's error handler undoes it, so a failed
                        // page 3 leaves pageNo at 2 and reaching the top again retries page 3.
                        pageNo++
                        loadData()
                    }
                }
            }
        })
    }

    override fun loadData() {
        val body = RequestBody()
        body.classId = classId
        body.pageSize = 20
        body.pageNo = pageNo
        isLoading = true
        api.findClassMessage(body)
                .compose(RequestUtils.handleResult())
                .doOnError {
                    // Page 1 is not rolled back, so pageNo never drops below 1.
                    if (pageNo > 1) pageNo--
                    isLoading = false
                }
                .subscribe(object : CommonsSubscriber<ClassMessage?>() {
                    override fun onSuccess(classMessage: ClassMessage?) {
                        // Page 1 replaces the adapter data, shows the empty view only when no
                        // items came back, and with more than two items scrolls to the last one.
                        if (pageNo == 1) {
                            adapter.setNewData(classMessage?.getMessages())
                            if (adapter.itemCount > 0) {
                                findViewById<View>(R.id.emp_msg).visibility = View.GONE
                            } else {
                                findViewById<View>(R.id.emp_msg).visibility = View.VISIBLE
                            }
                            if (adapter.itemCount > 2 && null != findViewById<RecyclerView>(R.id.message_rv)) {
                                if (null != adapter)
                                    findViewById<RecyclerView>(R.id.message_rv).scrollToPosition(adapter.itemCount - 1)
                            }
                        } else {
                            // A null list on a later page adds nothing but still clears isLoading,
                            // and pageNo keeps its raised value.
                            if (null != classMessage?.getMessages()) {
                                // Inserting at index 0 puts this older page above the messages
                                // already shown.
                                adapter.addData(0, classMessage.getMessages())
                            }
                        }
                        isLoading = false
                    }
                })
    }

    override val layoutId: Int
        get() = R.layout.activity_class_message
}
