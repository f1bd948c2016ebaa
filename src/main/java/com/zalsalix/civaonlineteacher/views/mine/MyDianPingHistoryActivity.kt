/*
 * Shows the signed-in user's score entries for one year and month, grouped by day, and lets the
 * user pick another month from a year-month picker. initView assigns the shared calendar and list,
 * shows the spinner and builds the picker. loadData and the picker callback both pass the
 * calendar's month to requestData, so initView must run first or the lateinit calendar throws.
 * requestData refills historyDataList from the response and calls updateView, which installs a new
 * adapter over that same list.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.support.v4.content.ContextCompat
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.HistoryDianPingBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import java.util.ArrayList
import java.util.Calendar

/**
 * Also acts as its own item click listener for the adapter, but onItemClick does nothing.
 */
class MyDianPingHistoryActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {
    override fun getLayoutId(): Int = R.layout.activity_my_dian_ping_history

    /**
     * The adapter holds this same list, so clearing and refilling it in onSuccess is what changes
     * the rows on screen.
     */
    lateinit var historyDataList: MutableList<HistoryDianPingBean.IntegralListBean>

    /**
     * Holds the month being shown: the picker callback overwrites it and loadData reads it.
     */
    lateinit var calendar: Calendar
    override fun initView() {
        historyDataList = ArrayList()
        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).show()
        // Tints the spinner's indeterminate drawable with MULTIPLY, so the colour blends with the
        // drawable's own colour.
        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), android.graphics.PorterDuff.Mode.MULTIPLY)

        calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so 2 becomes 3 for the third month in the label and the
        // request.
        var month = calendar.get(Calendar.MONTH) + 1
        findViewById<TextView>(R.id.dateSelect).text = "$year" + "年" + "$month" + "月"

        // Built once: current and maximum time are read at build time, so months after that moment
        // cannot be picked.
        val newDialog = TimePickerDialog.Builder()
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(dialog: TimePickerDialog, millSeconds: Long) {
                        // Writing the picked time into the shared calendar means a later loadData
                        // also requests this month.
                        calendar.timeInMillis = millSeconds
                        year = calendar.get(Calendar.YEAR)
                        month = calendar.get(Calendar.MONTH) + 1
                        findViewById<TextView>(R.id.dateSelect).text = "$year" + "年" + "$month" + "月"
                        requestData("$year", "$month")
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis())
                .setTitleStringId("请选择查询时间")
                .setCyclic(false)
                .setThemeColor(ContextCompat.getColor(this, R.color.c_a6512c))
                .setType(Type.YEAR_MONTH)
                .build()

        findViewById<LinearLayout>(R.id.llayout_select_date).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                newDialog.show(supportFragmentManager, "timedialoag")
            }
        })
    }

    override fun loadData() {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        requestData("$year", "$month")
    }

    /**
     * Sends year and month as strings, without zero padding, in yearIndex and monthIndex.
     */
    fun requestData(year: String, month: String) {
        val body = RequestBody()
        body.yearIndex = year
        body.monthIndex = month
        api.myComments(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<HistoryDianPingBean>>() {
                    override fun onSuccess(list: List<HistoryDianPingBean>?) {
                        // Clearing and notifying before filling removes stale rows even when the
                        // new response is empty.
                        historyDataList.clear()
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                        if (list != null && list.isNotEmpty()) {
                            for (historyDianPingBean in list) {
                                // Each response bean is handled in turn, and each non-empty one
                                // appends rows and rebuilds the adapter. With beans [empty,
                                // non-empty], the empty text is shown and then hidden. With
                                // [non-empty, empty], it stays hidden because the list is no
                                // longer empty.
                                if (historyDianPingBean.integralList != null && !historyDianPingBean.integralList.isEmpty()) {
                                    historyDataList.addAll(historyDianPingBean.integralList)
                                    updateView()
                                    findViewById<TextView>(R.id.txtv_empty).visibility = View.GONE
                                } else {
                                    // Uses the month argument, so the message names the month that
                                    // was requested.
                                    findViewById<TextView>(R.id.txtv_empty).text = "$month" + "月暂无数据,切换其他月份看看"
                                    if (historyDataList.isEmpty()) findViewById<TextView>(R.id.txtv_empty).visibility = View.VISIBLE
                                }
                            }
                        } else {
                            findViewById<TextView>(R.id.txtv_empty).text = "$month" + "月暂无数据,切换其他月份看看"
                            findViewById<TextView>(R.id.txtv_empty).visibility = View.VISIBLE
                        }

                        // Only success hides layout_loading. onFail hides just the spinner.
                        findViewById<View>(R.id.layout_loading).visibility = View.GONE
                        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).hide()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        // The base subscriber's failure handling runs first, and the list and
                        // empty text are left as they were.
                        super.onFail(errorCode, message)
                        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).hide()
                    }
                })
    }

    private fun updateView() {
        // A new adapter and layout manager are created on every call, each bound to
        // historyDataList.
        val baseRecycleViewAdapter = object : BaseRecycleViewAdapter(R.layout.item_dianping_rootview_layout, historyDataList, this as IRecycleViewItemClickListenerForKotlin) {
            override fun bindView(itemView: View?, position: Int) {
                if (itemView == null) return
                // Both branches below set the header's visibility because item views are reused
                // and would keep an old state.
                val itemBean = historyDataList.get(position)
                // The day header is shown only where the date differs from the previous item
                if (position == 0) {
                    // The guard needs more than 11 characters, so substring(8, 11) stays in range.
                    // It shows characters 8 to 10 followed by the day suffix.
                    if (itemBean.createDate.length > 11) {
                        itemView.findViewById<TextView>(R.id.txtv_day).text = itemBean.createDate.substring(8, 11) + "日"
                    }
                    itemView.findViewById<LinearLayout>(R.id.layout_time).visibility = View.VISIBLE
                } else {
                    // Items on the same day share their first 11 characters, so the header appears
                    // only on the first item of each day.
                    var lastDate = historyDataList[position - 1].createDate
                    var nextDate = historyDataList.get(position).createDate
                    if (lastDate.length > 11 && nextDate.length > 11) {
                        if (lastDate.substring(0, 11) != nextDate.substring(0, 11)) {
                            itemView.findViewById<TextView>(R.id.txtv_day).text = nextDate.substring(8, 11) + "日"
                            itemView.findViewById<LinearLayout>(R.id.layout_time).visibility = View.VISIBLE
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.layout_time).visibility = View.GONE
                        }
                    } else {
                        // When either date is too short to compare, the header is shown, and its
                        // text is set only if this item's own date is long enough.
                        if (nextDate.length > 11) itemView.findViewById<TextView>(R.id.txtv_day).text = nextDate.substring(8, 11) + "日"
                        itemView.findViewById<LinearLayout>(R.id.layout_time).visibility = View.VISIBLE
                    }
                }
                // Only positive scores get a plus sign and the first colour set. Zero and negative
                // scores get the second set, so a score of 0 shows as "0".
                if (itemBean.score > 0) {
                    itemView.findViewById<TextView>(R.id.txtv_score).text = "+" + itemBean.score
                    itemView.findViewById<TextView>(R.id.txtv_score).setTextColor(ContextCompat.getColor(itemView.context, R.color.c_75be70))
                    itemView.findViewById<RelativeLayout>(R.id.rlayout_bgcolor).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_F7FFE3))
                    itemView.findViewById<View>(R.id.view_colorline).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_ABDA8A))
                } else {
                    itemView.findViewById<TextView>(R.id.txtv_score).text = itemBean.score.toString()
                    itemView.findViewById<TextView>(R.id.txtv_score).setTextColor(ContextCompat.getColor(itemView.context, R.color.c_f46c51))
                    itemView.findViewById<RelativeLayout>(R.id.rlayout_bgcolor).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_FFF9F4))
                    itemView.findViewById<View>(R.id.view_colorline).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_FFA57D))
                }

                itemView.findViewById<TextView>(R.id.txtv_stuName).text = itemBean.userName.toString()
                // The label text is joined in code, so null description or className values appear
                // as "null".
                itemView.findViewById<TextView>(R.id.txtv_desc).text = "理由：" + itemBean.description + "\n班级：" + itemBean.className

                // Any hiddenScore above zero hides the score text. The view is set to VISIBLE
                // otherwise, again because views are reused.
                if (itemBean.hiddenScore > 0) {
                    itemView.findViewById<TextView>(R.id.txtv_score).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.txtv_score).visibility = View.VISIBLE
                }

            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = baseRecycleViewAdapter
    }

    override fun onItemClick(any: Any, position: Int) {
    }
}
