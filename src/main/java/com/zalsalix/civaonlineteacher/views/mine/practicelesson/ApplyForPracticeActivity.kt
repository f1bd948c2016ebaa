/*
 * Collects and submits one practice-lesson application. All form state lives in applyBean.
 * loadData puts the incoming class id into it and, when the id is non-empty, replaces it with the
 * server's copy and fills the fields through showBean. onMessageEvent writes the textbook week and
 * the applicants chosen in the picker screens into applyBean. commit checks the required choices,
 * builds the request from applyBean and the text fields, and on success posts events 10 and 11 and
 * closes. The EventBus registration in initView is paired with the unregistration in onDestroy, so
 * the picker results reach this screen only while it exists.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.practice.PracticeApplyForBean
import com.zalsalix.civaonlineteacher.bean.practice.PracticeApplyTimeBean
import com.zalsalix.civaonlineteacher.bean.practice.ReceiveWeekBean
import com.zalsalix.civaonlineteacher.bean.practice.TeacherBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.CommonTileView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Applies for a practice lesson (练课), or applies again for the one given by practiceClassId:
 * textbook and week (PracticeCheckTextBookActivity / PracticeCheckWeekActivity, event 8),
 * applicants (PracticeAddApplyPeopleActivity, event 9), expected time, duration and contacts,
 * saved through Api.savePracticeClass.
 */
class ApplyForPracticeActivity : BaseActivity() {

    companion object {
        /**
         * Extra key for the class id. A missing or null id means a new application.
         */
        val EXTRA_STRING = "extra_practice_class_id"
        fun start(context: Context, practiceClassId: String?) {
            val intent = Intent(context, ApplyForPracticeActivity::class.java)
            intent.putExtra(EXTRA_STRING, practiceClassId)
            context.startActivity(intent)
        }
    }

    /**
     * The single holder of the form's choices. A successful server load replaces it as a whole.
     */
    private var applyBean = PracticeApplyForBean()

    private lateinit var bookTv: TextView
    private lateinit var peopleTv: TextView
    private lateinit var timeEt: EditText
    private lateinit var durationEt: EditText
    private lateinit var emailEt: EditText
    private lateinit var telEt: EditText

    override fun getLayoutId(): Int = R.layout.activity_apply_for_practice

    override fun initView() {
        EventBus.getDefault().register(this)
        val titleView = findViewById<CommonTileView>(R.id.title_view)
        titleView.setTitle("申请练课")
        titleView.setLeftClick { finish() }
        bookTv = findViewById(R.id.tv_apply_book)
        peopleTv = findViewById(R.id.tv_apply_people)
        timeEt = findViewById(R.id.et_apply_time)
        durationEt = findViewById(R.id.et_apply_duration)
        emailEt = findViewById(R.id.et_apply_email)
        telEt = findViewById(R.id.et_apply_tel)
        // The textbook picker starts with an empty Bundle, and its choice comes back as EventBus
        // event 8, not as an activity result.
        bookTv.setOnClickListener { PracticeCheckTextBookActivity.start(this, Bundle()) }
        peopleTv.setOnClickListener {
            // The current applicants are passed in so that the picker starts from them. With no
            // list yet, it starts from an empty one.
            PracticeAddApplyPeopleActivity.start(this, applyBean.userList ?: ArrayList())
        }
        findViewById<TextView>(R.id.btn_apply_commit).setOnClickListener { commit() }
    }

    override fun loadData() {
        // A missing extra becomes "", which the isEmpty check below treats as a new application.
        applyBean.practiceClassId = intent.getStringExtra(EXTRA_STRING) ?: ""
        newApi.countPracticeClassNum(RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<PracticeApplyTimeBean>() {
                    override fun onSuccess(t: PracticeApplyTimeBean?) {
                        // Shows "0" when the reply or its num is null.
                        findViewById<TextView>(R.id.tv_apply_count).text = "已申请练课 ${t?.num ?: "0"} 次"
                    }
                })
        if (!TextUtils.isEmpty(applyBean.practiceClassId)) {
            val body = RequestBody()
            body.practiceClassId = applyBean.practiceClassId
            newApi.getPracticeClass(body)
                    .compose(RequestUtils.handleResult())
                    .subscribe(object : CommonsSubscriber<PracticeApplyForBean>() {
                        override fun onSuccess(t: PracticeApplyForBean?) {
                            if (t != null) {
                                // The requested id is written onto the server copy, so commit
                                // sends the same id whatever the reply carries.
                                t.practiceClassId = applyBean.practiceClassId
                                applyBean = t
                                // With a null reply, the form keeps its current contents.
                                showBean()
                            }
                        }
                    })
        }
    }

    private fun showBean() {
        // The book label changes only once a book is chosen. A null week name leaves a trailing
        // space, so book "B" with no week shows "B ".
        if (!TextUtils.isEmpty(applyBean.bookId)) {
            bookTv.text = "${applyBean.bookName ?: ""} ${applyBean.weekName ?: ""}"
        }
        // Applicant names are joined with commas, and a null name adds an empty entry. For
        // example, "A" and null give "A,".
        peopleTv.text = applyBean.userList?.joinToString(",") { it.userName ?: "" } ?: ""
        timeEt.setText(applyBean.expectedClassTime ?: "")
        durationEt.setText(applyBean.duration ?: "")
        emailEt.setText(applyBean.email ?: "")
        telEt.setText(applyBean.tel ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.what) {
            8 -> {
                // An event without a ReceiveWeekBean under this key is ignored.
                val week = msg.bundle?.getSerializable("extra_practice_week_serializable") as? ReceiveWeekBean ?: return
                applyBean.bookId = week.bookId
                applyBean.bookName = week.bookName
                applyBean.weekName = week.weekName
                applyBean.weekIndex = week.weekIndex
                bookTv.text = "${applyBean.bookName ?: ""} ${applyBean.weekName ?: ""}"
            }
            9 -> {
                // Copies the event's list into a new one, so later changes to the event's list do
                // not reach the bean. A null list becomes empty, which commit then rejects.
                applyBean.userList = ArrayList<TeacherBean>(msg.teacherBeans ?: ArrayList())
                // The label comes from the event's "name" string and is not built from the list.
                peopleTv.text = msg.bundle?.getString("name") ?: ""
            }
        }
    }

    private fun commit() {
        // The checks run in order and only the first failure is shown. Duration, email and phone
        // are not required.
        when {
            TextUtils.isEmpty(applyBean.bookId) -> showMsg("请选择教材")
            applyBean.userList.isNullOrEmpty() -> showMsg("请选择申请人")
            TextUtils.isEmpty(timeEt.text.toString().trim()) -> showMsg("请填写期望上课时间")
            else -> {
                val body = RequestBody()
                body.practiceClassId = applyBean.practiceClassId
                body.bookId = applyBean.bookId
                body.weekName = applyBean.weekName
                // The bean's weekIndex is sent as the request's weekNum.
                body.weekNum = applyBean.weekIndex
                body.expectedClassTime = timeEt.text.toString().trim()
                body.duration = durationEt.text.toString().trim()
                body.email = emailEt.text.toString().trim()
                body.tel = telEt.text.toString().trim()
                body.userList = applyBean.userList
                // This call sets its own schedulers and does not use handleResult, so success is
                // judged here by isSuccess on the raw Response.
                newApi.savePracticeClass(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<*>>() {
                            override fun onSuccess(t: Response<*>?) {
                                if (t?.isSuccess == true) {
                                    showMsg("申请成功")
                                    // Both events carry empty bundles and are posted before the
                                    // screen closes.
                                    EventBus.getDefault().post(MessageEvent(10, Bundle()))
                                    EventBus.getDefault().post(MessageEvent(11, Bundle()))
                                    finish()
                                } else {
                                    showMsg(t?.returnInfo ?: "申请失败")
                                }
                            }

                            // The base onFail is not called, so only the message is shown, and a
                            // null message shows nothing.
                            override fun onFail(errorCode: String?, message: String?) {
                                if (message != null) {
                                    showMsg(message)
                                }
                            }
                        })
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before the base class tears down, so no later event reaches this finished
        // screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
