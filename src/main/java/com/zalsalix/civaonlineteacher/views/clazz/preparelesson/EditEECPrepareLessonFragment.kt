/*
 * Hosts an editor for a lesson plan's three task lists (keqianList, kezhongList, kehouList) and
 * saves them back through `api.addPrepareClass`. `newInstance` packs the bean and its context
 * strings into arguments, and `initView` unpacks them. `initView` also builds one adapter per
 * list, shows or hides the save bar according to `from`, and wires the click listeners. Tapping a
 * stage header swaps which adapter the single `task_lv` RecyclerView shows. Either save button
 * copies all three adapters' data into one `RequestBody` and posts it. EventBus registration spans
 * `onCreateView` to `onDestroyView`, so `onMessageEvent` is only reached while the view exists.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.EditPrepareLessonAdapter
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.ResourceBean
import com.zalsalix.civaonlineteacher.bean.WeekNum
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.AddPrepareLessonNewActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.jakewharton.rxbinding2.view.RxView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditEECPrepareLessonFragment : BaseFragment() {

    /**
     * Each adapter backs one of the bean's three lists, and only one is attached to `task_lv` at a
     * time. The save methods read all three adapters, so edits in stages not currently on screen
     * are still sent.
     */
    lateinit var kqAdapter: EditPrepareLessonAdapter
    lateinit var kzAdapter: EditPrepareLessonAdapter
    lateinit var khAdapter: EditPrepareLessonAdapter
    /**
     * These are assigned only inside `initView`'s arguments block. If arguments are null, the
     * first read (in save, the week check or `resetToDefault`) throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var classId: String
    lateinit var bookId: String
    lateinit var weekIndex: String
    lateinit var timeQuantum: String
    lateinit var weekNum: WeekNum
    lateinit var classType: String
    lateinit var materialClassId: String
    /**
     * Assigned from arguments in `initView` and replaced wholesale by `resetToDefault` with the
     * server's default plan.
     */
    private lateinit var data: PrepareLessonBean
    /**
     * Selects both the UI mode in `initView` and the save target. The default "" matches no `when`
     * branch, so the title and save bar keep their layout settings.
     */
    private var from: String = ""
    /**
     * These are the lists the stage methods feed to their adapters. The empty `ArrayList`s are
     * used only until `initView` or `resetToDefault` points the fields at the bean's lists.
     */
    private var kqList: MutableList<ResourceBean> = ArrayList()
    private var kzList: MutableList<ResourceBean> = ArrayList()
    private var khList: MutableList<ResourceBean> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with `unregister` in `onDestroyView`, so each view lifetime registers exactly
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_prepare_lesson
    }

    /**
     * All setup happens in `initView`, which needs the inflated view; nothing is loaded here.
     */
    override fun initData() {


    }

    override fun initView() {
        // The keys read here must match those written in `newInstance`; a missing `DATAOBJ` or
        // "weekNum" makes the cast throw.
        if (arguments != null) {
            data = arguments!!.getSerializable(DATAOBJ) as PrepareLessonBean
            timeQuantum = arguments!!.getString("timeQuantum")
            weekIndex = arguments!!.getString("weekIndex")
            bookId = arguments!!.getString("bookId")
            classId = arguments!!.getString("classId")
            from = arguments!!.getString("from")
            weekNum = arguments!!.getSerializable("weekNum") as WeekNum
            classType = arguments!!.getString("classType")
            materialClassId = arguments!!.getString("materialClassId")
        }

        // Runs before the adapters exist, which is fine, because listeners only call into adapters
        // on later clicks; it needs the fragment's view because it uses `view!!`.
        initListener()

        // "备课" and "教案库" show the save bar, while "教材详情" hides it (read-only). All three hide the
        // title's right button, which `onMessageEvent` can later relabel.
        when (from) {

            "备课" -> {
                view!!.findViewById<CommonTileView>(R.id.titleView).setRightVisiable(View.GONE)
                view!!.findViewById<LinearLayout>(R.id.save_ll).visibility = View.VISIBLE
            }
            "教案库" -> {
                view!!.findViewById<CommonTileView>(R.id.titleView).setRightVisiable(View.GONE)
                view!!.findViewById<LinearLayout>(R.id.save_ll).visibility = View.VISIBLE

                // Only the label changes. The click still goes through the last-week check and
                // `saveAndNextWeek`.
                view!!.findViewById<TextView>(R.id.save_right_tv).text = "保存并应用"
            }
            "教材详情" -> {
                view!!.findViewById<CommonTileView>(R.id.titleView).setRightVisiable(View.GONE)
                view!!.findViewById<LinearLayout>(R.id.save_ll).visibility = View.GONE
            }
        }
        kqAdapter = EditPrepareLessonAdapter()
        kzAdapter = EditPrepareLessonAdapter()
        khAdapter = EditPrepareLessonAdapter()
        // Each adapter receives its own stage list plus the same activity, `from` and
        // `fragmentManager`.
        kqAdapter.setFrom(data.keqianList, activity, from, fragmentManager)
        kzAdapter.setFrom(data.kezhongList, activity, from, fragmentManager)
        khAdapter.setFrom(data.kehouList, activity, from, fragmentManager)

        // The stage fields point at the same list objects handed to the adapters, so later stage
        // switches re-show the bean's lists.
        kqList = data.keqianList
        kzList = data.kezhongList
        khList = data.kehouList


        view!!.findViewById<RecyclerView>(R.id.task_lv)!!.layoutManager = LinearLayoutManager(context)
        // The first stage's adapter is shown at start; the other two get their data below but stay
        // detached until a stage click.
        view!!.findViewById<RecyclerView>(R.id.task_lv)!!.adapter = kqAdapter
        // All three adapters are filled now, so `save` sends every stage even if the user never
        // opens the second or third one.
        kqAdapter.setNewData(data.keqianList)
        kzAdapter.setNewData(data.kezhongList)
        khAdapter.setNewData(data.kehouList)
    }

    /**
     * Builds the request from the adapters' current data and, on success, closes the whole
     * lesson-preparation flow.
     */
    private fun save() {
        val body = RequestBody()
        // A "教案库" save is not tied to a class or day, so both fields are sent empty. Otherwise the
        // target date is the first ten characters of `timeQuantum` (a 16-character value loses its
        // last 6); a value shorter than ten characters makes `substring` throw.
        if (from == "教案库") {
            body.setClassId("")
            body.setTargetDate("")
        } else {
            body.setClassId(classId)
            body.setTargetDate(timeQuantum.substring(0, 10))
        }
        body.weekIndex = weekIndex
        body.setBookId(bookId)
        body.setTimeQuantum(timeQuantum)
        body.setKeqianList(kqAdapter.data)
        body.setKehouList(khAdapter.data)
        body.setKezhongList(kzAdapter.data)
        body.setClassType(classType)
        body.materialClassId = materialClassId
        // Step numbers are rewritten 1, 2, 3… inside each resource, with the counter restarting
        // per resource. A resource whose three steps were reordered to old seqNo 3, 1, 2 is sent
        // as 1, 2, 3 in display order.
        for (bean: ResourceBean in body.keqianList) {
            var i = 0
            for (step: ResourceBean.StepList in bean.stepList) {
                step.seqNo = ++i
            }
        }
        for (bean: ResourceBean in body.kehouList) {
            var i = 0
            for (step: ResourceBean.StepList in bean.stepList) {
                step.seqNo = ++i
            }
        }
        for (bean: ResourceBean in body.kezhongList) {
            var i = 0
            for (step: ResourceBean.StepList in bean.stepList) {
                step.seqNo = ++i
            }
        }

        body.setOperation("0")
        // The network call runs on the io scheduler, and `onSuccess` is delivered on the main
        // thread because it touches Toast, EventBus and activities.
        api!!.addPrepareClass(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        // When `isSuccess` is false nothing is shown and the screen stays open.
                        if (t!!.isSuccess) {
                            Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show()
                            // Event 14 moves the calendar to the saved day; a "教案库" save has no day.
                            if (from != "教案库") {
                                val event = MessageEvent(14, Bundle())
                                event.setData(timeQuantum.substring(0, 10))
                                EventBus.getDefault().post(event)
                            }
                            // Event 18 is posted for every origin, and both posts happen before
                            // the activities below are finished, so subscribers in those
                            // activities still receive them.
                            EventBus.getDefault().post(MessageEvent(18, Bundle()))
                            mApp.finishActivity(AddPrepareLessonNewActivity::class.java)
                            mApp.finishActivity(LessonPreparationActivity::class.java)
                            mApp.finishActivity(ResetPrepareLessonActivity::class.java)
                            activity!!.finish()
                        }
                    }
                })
    }

    /**
     * Sends the same body as `save`, including the `seqNo` renumbering and operation "0". Only the
     * success handling differs: it reports result code 11 to the host activity's caller and closes
     * just that activity, posting no events.
     */
    private fun saveAndNextWeek() {
        val body = RequestBody()
        if (from == "教案库") {
            body.setClassId("")
            body.setTargetDate("")
        } else {
            body.setClassId(classId)
            body.setTargetDate(timeQuantum.substring(0, 10))
        }
        body.weekIndex = weekIndex
        body.setBookId(bookId)
        body.setTimeQuantum(timeQuantum)
        body.setKeqianList(kqAdapter.data)
        body.setKehouList(khAdapter.data)
        body.setKezhongList(kzAdapter.data)
        body.setClassType(classType)
        body.materialClassId = materialClassId
        for (bean: ResourceBean in body.keqianList) {
            var i = 0
            for (step: ResourceBean.StepList in bean.stepList) {
                step.seqNo = ++i
            }
        }
        for (bean: ResourceBean in body.kehouList) {
            var i = 0
            for (step: ResourceBean.StepList in bean.stepList) {
                step.seqNo = ++i
            }
        }
        for (bean: ResourceBean in body.kezhongList) {
            var i = 0
            for (step: ResourceBean.StepList in bean.stepList) {
                step.seqNo = ++i
            }
        }

        body.setOperation("0")
        api!!.addPrepareClass(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        if (t!!.isSuccess) {
                            Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show()
                            // The `?.` calls skip both steps when the fragment is no longer
                            // attached by the time the response arrives.
                            activity?.setResult(11)
                            activity?.finish()
                        }
                    }
                })
    }

    private fun initListener() {
        //学前
        view!!.findViewById<RelativeLayout>(R.id.stage_front_rl).setOnClickListener {
            stageFront()
        }
        //学中
        view!!.findViewById<RelativeLayout>(R.id.stage_on_rl).setOnClickListener {
            stageOn()
        }
        //学后
        view!!.findViewById<RelativeLayout>(R.id.stage_after_rl).setOnClickListener {
            stageAfter()
        }
        //保存
        RxView.clicks(view!!.findViewById<TextView>(R.id.save_left_tv))
                .throttleFirst(2, TimeUnit.SECONDS).subscribe {
                    save()
                }
        //保存并使用
        RxView.clicks(view!!.findViewById<TextView>(R.id.save_right_tv))
                .throttleFirst(2, TimeUnit.SECONDS).subscribe {
                    // Both branches `break`, so the loop body runs at most once; an empty week
                    // list sends nothing. The check compares `weekIndex` with the last entry's
                    // `weekIndex`: with weeks 1..18, "18" shows the message and "5" saves. A
                    // non-numeric index makes `toInt` throw.
                    if (weekNum != null && weekNum.weekNum != null) {
                        for (i in weekNum.weekNum.indices) {
                            if (weekIndex.toInt() == weekNum.weekNum[weekNum.weekNum.size - 1].weekIndex.toInt()) {
                                showMsg("当前已经是最后一周")
                                break
                            } else {
                                saveAndNextWeek()
                                break
                            }
                        }
                    }


                }
        //还原初始
        view!!.findViewById<CommonTileView>(R.id.titleView).setRightClick {
            // Taps that `ClickUtils.isFastDoubleClick(3000)` flags are dropped before the reload
            // request goes out.
            if (ClickUtils.isFastDoubleClick(3000)) return@setRightClick
            resetToDefault()
        }

    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Code 16 relabels the title's right button to "还原"; every other code is ignored here.
        when (msg.what) {
            16 -> view!!.findViewById<CommonTileView>(R.id.titleView).setRightText("还原")
        }
    }

    /**
     * Reloads the default plan for this book, week, class and type. `classType` goes in as
     * `setType`, not `setClassType`.
     */
    private fun resetToDefault() {
        val body = RequestBody()
        body.setBookId(bookId)
        body.weekIndex = weekIndex
        body.setClassId(classId)
        body.setType(classType)
        api!!.getResourceTaskandStepInfo(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
                    // Only the first stage is re-shown. `kzAdapter` and `khAdapter` get the new
                    // lists only when `stageOn` or `stageAfter` runs, so until then the save
                    // methods still read their earlier data.
                    override fun onSuccess(t: PrepareLessonBean?) {
                        data = t!!

                        kqList = data.keqianList
                        kzList = data.kezhongList
                        khList = data.kehouList
                        view!!.findViewById<RecyclerView>(R.id.task_lv)!!.layoutManager = LinearLayoutManager(context)
                        view!!.findViewById<RecyclerView>(R.id.task_lv)!!.adapter = kqAdapter
                        kqAdapter.setNewData(kqList)
                        // This re-attaches `kqAdapter` again and also resets the highlight to the
                        // first stage, which the lines above do not.
                        stageFront()
                    }
                })
    }

    /**
     * All three stage methods follow one pattern: the chosen stage's text and indicator get
     * `c_a6512c`, the other two go gray and transparent, and `task_lv` gets that stage's adapter.
     * Views are looked up through the activity, and nothing happens when the fragment is detached.
     */
    @SuppressLint("ResourceAsColor")
    private fun stageAfter() {
        activity?.run {
            findViewById<TextView>(R.id.stage_front_tv).setTextColor(ContextCompat.getColor(this, R.color.base_text_gray))
            findViewById<View>(R.id.stage_front_indicator).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            findViewById<TextView>(R.id.stage_on_tv).setTextColor(ContextCompat.getColor(this, R.color.base_text_gray))
            findViewById<View>(R.id.stage_on_indicator).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            findViewById<TextView>(R.id.stage_after_tv).setTextColor(ContextCompat.getColor(this, R.color.c_a6512c))
            findViewById<View>(R.id.stage_after_indicator).setBackgroundColor(ContextCompat.getColor(this, R.color.c_a6512c))

            findViewById<RecyclerView>(R.id.task_lv).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.task_lv).adapter = khAdapter
            // Feeding `khList` (not the adapter's old data) lets a `resetToDefault` result show up
            // on the first visit to this stage.
            khAdapter.setNewData(khList)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun stageOn() {
        activity?.run {
            findViewById<TextView>(R.id.stage_front_tv).setTextColor(ContextCompat.getColor(this, R.color.base_text_gray))
            findViewById<View>(R.id.stage_front_indicator).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            findViewById<TextView>(R.id.stage_on_tv).setTextColor(ContextCompat.getColor(this, R.color.c_a6512c))
            findViewById<View>(R.id.stage_on_indicator).setBackgroundColor(ContextCompat.getColor(this, R.color.c_a6512c))
            findViewById<TextView>(R.id.stage_after_tv).setTextColor(ContextCompat.getColor(this, R.color.base_text_gray))
            findViewById<View>(R.id.stage_after_indicator).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))

            findViewById<RecyclerView>(R.id.task_lv).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.task_lv).adapter = kzAdapter
            // As in `stageAfter`, `kzList` is re-fed so list changes from `resetToDefault` appear
            // here.
            kzAdapter.setNewData(kzList)
        }

    }

    @SuppressLint("ResourceAsColor")
    private fun stageFront() {
        activity?.run {
            findViewById<TextView>(R.id.stage_front_tv).setTextColor(ContextCompat.getColor(this, R.color.c_a6512c))
            findViewById<View>(R.id.stage_front_indicator).setBackgroundColor(ContextCompat.getColor(this, R.color.c_a6512c))
            findViewById<TextView>(R.id.stage_on_tv).setTextColor(ContextCompat.getColor(this, R.color.base_text_gray))
            findViewById<View>(R.id.stage_on_indicator).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            findViewById<TextView>(R.id.stage_after_tv).setTextColor(ContextCompat.getColor(this, R.color.base_text_gray))
            findViewById<View>(R.id.stage_after_indicator).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))

            findViewById<RecyclerView>(R.id.task_lv).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.task_lv).adapter = kqAdapter
            // Both `initView` and `resetToDefault` reach the first stage through this same
            // adapter.
            kqAdapter.setNewData(kqList)
        }
    }

    override fun onDestroyView() {
        // Unregistering before `super` stops events from reaching `onMessageEvent` once the view
        // is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        private const val DATAOBJ = "dataObj"
        /**
         * Every value `initView` needs travels in the arguments bundle. The bean and `weekNum` go
         * in as `Serializable` and the rest as strings, under the same keys `initView` reads.
         */
        fun newInstance(prepareLessonBean: PrepareLessonBean, timeQuantum: String, weekIndex: String, bookId: String, classId: String, from: String, classType: String, weekNum: WeekNum, materialClassId: String): EditEECPrepareLessonFragment {
            val fragment = EditEECPrepareLessonFragment()
            val bundle = Bundle()
            bundle.putSerializable(DATAOBJ, prepareLessonBean)
            bundle.putSerializable("weekNum", weekNum)
            bundle.putString("timeQuantum", timeQuantum)
            bundle.putString("weekIndex", weekIndex)
            bundle.putString("bookId", bookId)
            bundle.putString("classId", classId)
            bundle.putString("from", from)
            bundle.putString("classType", classType)
            bundle.putString("materialClassId", materialClassId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
