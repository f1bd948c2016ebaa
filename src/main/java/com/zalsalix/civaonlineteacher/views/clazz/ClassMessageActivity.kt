/*
 * Shows a class's messages in a RecyclerView, 20 per page. Page 1 replaces the list and scrolls to
 * its end. Later pages are inserted above the current items. A scroll listener asks for the next
 * page whenever the list can no longer scroll up and no request is running. isLoading blocks
 * overlapping requests. On failure, pageNo is stepped back so the same page is asked for again.
 * The title's right button opens ClassManagerActivity for the same classId, and the edit button
 * only logs an event and shows a message.
 */
package com.zalsalix.civaonlineteacher.views.clazz

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ClassMessageAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.ClassMessage
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import kotlinx.android.synthetic.main.activity_class_message.*

class ClassMessageActivity : BaseActivity() {
    // Taken from the "classId" extra and sent with every page request, so it must be set before
    // loadData runs.
    lateinit var classId: String
    lateinit var adapter: ClassMessageAdapter
    // Page to request next: starts at 1, goes up on each scroll-triggered load, and down again
    // when a later page fails.
    var pageNo: Int = 1
    var isLoading: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_class_message
    }

    override fun initView() {
        classId = intent.getStringExtra("classId")
        adapter = ClassMessageAdapter(R.layout.item_class_message_new, this)
        val manager = LinearLayoutManager(this)

        message_rv.layoutManager = manager
        message_rv.adapter = adapter

        title_view.setRightClick {
            if (ClickUtils.isFastDoubleClick(3000)) {
                return@setRightClick
            }
            MobClickUpDateHelper.setMobUpDate(this@ClassMessageActivity, MobClickUpDateHelper.EXTRA_100022)
            val bundle = Bundle()
            bundle.putString("classId", classId)

            IntentUtils.startActivity(this, ClassManagerActivity::class.java, bundle)
        }

        edit_fl.setOnClickListener {
            MobClickUpDateHelper.setMobUpDate(this@ClassMessageActivity, MobClickUpDateHelper.EXTRA_100023)
            showMsg("暂未开放")
        }

        message_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(-1) is false at the top of the list. It is also false when
                // the items do not fill the screen, so any scroll-state change then asks for
                // another page.
                var canScrollUp = recyclerView.canScrollVertically(-1)
                println("flag = " + canScrollUp)
                if (!canScrollUp && !isLoading) {
                    //下拉刷新
                    pageNo++
                    loadData()
                }
            }
        })

    }

    override fun loadData() {
        var requestBody = RequestBody()
        requestBody.classId = classId
        requestBody.pageSize = 20
        requestBody.pageNo = pageNo
        // Set before the request and cleared when it succeeds or fails, so scrolling cannot
        // start a second request meanwhile. A failed page is asked for again on the next scroll.
        isLoading = true
        api.findClassMessage(requestBody).compose(RequestUtils.handleResult()).doOnTerminate { isLoading = false }.doOnError { if (pageNo > 1) pageNo-- }.subscribe(object : CommonsSubscriber<ClassMessage>() {
            override fun onSuccess(result: ClassMessage?) {
                // Page 1 replaces all data. Any higher page is older content added on top.
                when (pageNo) {
                    1 -> {
                        adapter.setNewData(result?.messages)
                        // The empty view depends only on the first page's result.
                        if (adapter.itemCount > 0) {
                            findViewById<View>(R.id.emp_msg).visibility = View.GONE
                        } else {
                            findViewById<View>(R.id.emp_msg).visibility = View.VISIBLE
                        }

                        // With more than two items the list jumps to its last row, so the user
                        // starts at the bottom and scrolls up for earlier pages.
                        if (adapter.itemCount > 2) {
                            findViewById<RecyclerView>(R.id.message_rv)?.run {
                                scrollToPosition(adapter!!.itemCount - 1)
                            }

                        }

                    }
                    else -> {

                        // A page with no messages adds nothing, but pageNo stays raised, so the
                        // next scroll asks for the page after it.
                        if (result?.messages != null) {
                            // Inserting at index 0 puts the new page above the items already
                            // shown.
                            adapter.addData(0, result?.messages!!)
                        }

                    }
                }
                isLoading = false
            }
        })
    }
}
