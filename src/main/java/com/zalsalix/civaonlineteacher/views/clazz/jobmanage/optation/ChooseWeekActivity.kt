/*
 * Lists the weeks of a book for a class, fetched from the server by bookId and classId, and hands
 * the picked week back to the caller or passes it on. initView reads the book and class extras and
 * builds the adapter and click handler. loadData then fills the adapter and stores the response
 * and its type, which the click handler copies into the result Intent. Where the choice goes
 * depends on the from extra: add_lib forwards it to AddTeachingLibraryActivity with request code
 * 44, and onActivityResult then closes this screen; any other value returns it with RESULT_OK.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.WeekNum
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary.AddTeachingLibraryActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 选择到指定week
 */
class ChooseWeekActivity : BaseActivity() {

    /**
     * Whole response from loadData, null until a non-empty week list arrives; sent on under the
     * weekNum key.
     */
    private var mWeekNum: WeekNum? = null
    private var bookId = ""
    private var classId = ""
    private var bookName = ""
    /**
     * Set from the response in loadData before the list is filled, so it already holds the server
     * value when a row can be clicked.
     */
    private var type = ""
    private var className = ""
    private lateinit var adapter: BaseQuickAdapter<WeekNum.WeekNumBean, BaseViewHolder>
    /**
     * The default is replaced in initView by the from extra, which may be null; null falls to the
     * else branch of the click handler.
     */
    private var from: String? = "TeachingLibraryActivity"

    override fun getLayoutId() = R.layout.activity_choose_week

    override fun initView() {
        (findViewById(R.id.titleView) as CommonTileView).setTitle("Week选择")
        val intent = intent
        from = intent.getStringExtra("from")
        bookId = intent.getStringExtra(BOOK_ID)
        bookName = intent.getStringExtra(BOOK_NAME)
        classId = intent.getStringExtra(CLASS_ID)
        // Only the class name falls back to an empty string when its extra is missing.
        className = intent.getStringExtra(CLASS_NAME) ?: ""
        adapter = object : BaseQuickAdapter<WeekNum.WeekNumBean, BaseViewHolder>(R.layout.item_selectunit_layout) {
            override fun convert(helper: BaseViewHolder, item: WeekNum.WeekNumBean) {
                // Row label, e.g. weekIndex 3 with weekName Intro gives "week3  Intro".
                helper.setText(R.id.unit_name, "week" + item.weekIndex + "  " + item.weekName)
            }
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent()
            val bean = adapter.getItem(position) as WeekNum.WeekNumBean
            intent.putExtra("weekIndex", bean.weekIndex)
            intent.putExtra("bookId", bookId)
            // e.g. bookName Book1 and weekIndex 3 give "Book1- Week3"; the className key below
            // gets this same text, not the className field.
            intent.putExtra("name", "$bookName- Week" + bean.weekIndex)
            intent.putExtra("type", "$type")
            intent.putExtra("classId", classId)
            intent.putExtra("className", "$bookName- Week" + bean.weekIndex)
            intent.putExtra("weekNum", mWeekNum)
            // weekIndex of the last row, so the receiver knows the final week; the list is
            // non-empty whenever a row can be clicked.
            intent.putExtra("lastWeek", (adapter.getData()[adapter.data.size - 1] as WeekNum.WeekNumBean).weekIndex)
            when (from) {
                "add_prepare" -> {
                    // add_prepare and the else branch behave the same: return the week with
                    // RESULT_OK and close.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                "add_lib" -> {
                    intent.putExtra("from", from)
                    intent.setClass(this@ChooseWeekActivity, AddTeachingLibraryActivity::class.java)
                    // Request code 44 is the one onActivityResult checks.
                    startActivityForResult(intent, 44)
                }
                else -> {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            (findViewById(R.id.recycler_view_week_select) as RecyclerView).layoutManager = LinearLayoutManager(this)
            (findViewById(R.id.recycler_view_week_select) as RecyclerView).adapter = adapter

        }
        (findViewById(R.id.recycler_view_week_select) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewById(R.id.recycler_view_week_select) as RecyclerView).adapter = adapter

    }

    override fun loadData() {
        val body = RequestBody()
        body.bookId = bookId
        body.classId = classId
        api.getWeekNum(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<WeekNum>() {
                    override fun onSuccess(t: WeekNum?) {
                        // A null response or a null or empty week list shows the empty-state text
                        // and leaves the earlier adapter data, type and mWeekNum unchanged.
                        if (t!=null&&t.weekNum!=null&&t.weekNum.size>0){
                            mWeekNum=t
                            (findViewById(R.id.txtv_empty) as TextView).visibility=View.GONE
                            this@ChooseWeekActivity.type=t.type
                            adapter.setNewData(t.weekNum)
                        }else{
                            (findViewById(R.id.txtv_empty) as TextView).visibility=View.VISIBLE
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request 44, whatever its resultCode, closes this screen and reports code
        // 44 with the Intent this screen was started with, not the returned data.
        if (requestCode == 44) {
            setResult(44, intent)
            finish()
        }
    }

    companion object {
        /**
         * Extra keys read in initView; the from key is passed as a literal string instead.
         */
        const val BOOK_ID = "bookId"
        const val BOOK_NAME = "bookName"
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
    }
}
