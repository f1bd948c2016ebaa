/*
 * Shows one month of history records: the picked year and month are sent to
 * `getMyprepareLessions`, and each returned bean's `matWeekList` is flattened into one list, given
 * colour tags and shown in a freshly built `RecyclerView` adapter. A year-month picker, `loadData`
 * and an EventBus message with `what` 18 all lead to `requestData`. The `calendar` field holds the
 * last picked month, so later refreshes reuse it. Tapping an item copies its fields into a
 * `TimeTable` and opens `LessonPreparationActivity`. EventBus registration in `onCreate` is paired
 * with unregistering in `onDestroy`.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.LessonPreHistoryAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.MyBeiKeHistoryBean
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import java.io.Serializable
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_my_lesson_pre_history.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyLessonPreHistoryActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_lesson_pre_history
    }
    /**
     * Index of the last tapped item. `updateView` scrolls back to it after every reload, so a
     * refresh after returning from the preparation screen keeps the place. It starts at 0, the
     * top.
     */
    private var clickPosition = 0
    lateinit var adapter: LessonPreHistoryAdapter
    lateinit var list: MutableList<MyBeiKeHistoryBean.MatWeekListBean>
    /**
     * Assigned in `initView`. `loadData` and `onMessageEvent` read it, so they depend on
     * `initView` having run first.
     */
    lateinit var calendar: Calendar
    override fun onItemClick(any: Any, position: Int) {
        clickPosition = position
        if (any is MyBeiKeHistoryBean.MatWeekListBean) {
            val bundle = Bundle()
            // Each field of the tapped record is copied one by one into a new `TimeTable`, which
            // travels in the bundle as a `Serializable`.
            bundle.putSerializable(LessonPreparationActivity.DATAOBJ, TimeTable().apply {
                className = any.className
                classId = any.classId
                bookId = any.bookId
                weekIndex = any.weekIndex
                bookName = any.bookName
                isFinish = any.isFinish
                type = any.type
                materialId = any.materialId
                materialClassId = any.materialClassId
                teaMatWeekId = any.teaMatWeekId
                timeQuantum = any.timeQuantum
                where = 1 //1 代表是从历史来看备课
            } as Serializable)
            IntentUtils.startActivity(this, LessonPreparationActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        list = ArrayList()
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)

        calendar = Calendar.getInstance();
        val newDialog = com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
                        // Storing the picked time in the shared calendar lets a later event-18
                        // refresh query the same month. `Calendar.MONTH` is zero-based, so March
                        // reads 2 and becomes "3".
                        calendar.setTimeInMillis(millseconds);
                        val tYear = calendar.get(Calendar.YEAR);
                        val tMonth = calendar.get(Calendar.MONTH) + 1;
                        dateSelect.text = tYear.toString() + "年" + tMonth + "月"
                        requestData(tYear.toString(), tMonth.toString())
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
        llayout_select_date.setOnClickListener {
            newDialog.show(supportFragmentManager, "timedialoag")
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.what) {
            // The refresh reads year and month back from `calendar`, which holds either the time
            // it was created with or the last picked month.
            18 -> requestData("${calendar.get(Calendar.YEAR)}", "${calendar.get(Calendar.MONTH)+1}")
        }
    }

    override fun loadData() {
        requestData("${calendar.get(Calendar.YEAR)}", "${calendar.get(Calendar.MONTH)+1}")
    }

    private fun requestData(year: String, month: String) {
        val body = RequestBody().apply {
            this.monthIndex = month
            this.yearIndex = year
        }
        // The label is set here as well, so reloads that don't come from the picker also show the
        // queried month.
        dateSelect.text = "${year}年${month}月"
        api.getMyprepareLessions(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<MyBeiKeHistoryBean>>() {
                    override fun onSuccess(t: List<MyBeiKeHistoryBean>?) {
                        // An empty or null result empties the list and shows the no-data text.
                        if (null != t && t.isNotEmpty()) {
                            // The old records are cleared before new ones are added, so a reload
                            // never duplicates items.
                            list.clear()
                            for (bean in t) {
                                list.addAll(bean.matWeekList)
                            }
                            updateView(list)
                            txtv_nodata.visibility = View.GONE
                        } else {
                            list.clear()
                            updateView(list)
                            // The message names only the month, for example "3月…" for March.
                            txtv_nodata.text = month + "月暂无数据,切换其他月份看看"
                            txtv_nodata.visibility = View.VISIBLE
                        }
                        // The progress bar and loading view are hidden on both the data and the
                        // empty path.
                        contentLoadingProgressBar.hide()
                        loadView.visibility = View.GONE
                    }
                })
    }

    private fun updateView(list: MutableList<MyBeiKeHistoryBean.MatWeekListBean>) {
        // Colour tags cycle within a day. The first item gets 1. A later item whose `timeQuantum`
        // and its predecessor's are both longer than 11 characters, and whose characters 8 to 10
        // match, gets (previous + 1) % 3; otherwise it gets 1. For example, three records sharing
        // those characters get 1, 2, 0, and a following record with different characters gets 1.
        list.forEachIndexed { index, item ->
            if (index - 0 == 0) {
                item.colorTag = 1
            } else {
                if (list[index - 1].timeQuantum.length > 11 && item.timeQuantum.length > 11) {
                    val timeQuantumOne: String = list[index - 1].timeQuantum.substring(8, 11)
                    val timeQuantumTwo = item.timeQuantum.substring(8, 11)
                    if (timeQuantumTwo == timeQuantumOne) {
                        item.colorTag = (list[index - 1].colorTag + 1) % 3
                    } else {
                        item.colorTag = 1 //当遇见新的一天的时候 将顺序清零
                    }
                } else {
                    item.colorTag = 1
                }
            }
        }
        // A new adapter is built on every reload around the same list instance, replacing the
        // previous adapter.
        adapter = LessonPreHistoryAdapter(R.layout.item_beike_rootview_layout, list, this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.smoothScrollToPosition(clickPosition)
    }

    override fun onDestroy() {
        // Unregistering before `super.onDestroy()` stops events from reaching the activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
