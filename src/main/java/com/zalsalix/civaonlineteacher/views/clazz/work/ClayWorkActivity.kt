/*
 * Publishes a task to chosen students of a class. It loads the task text from the server, lets the
 * teacher pick students on another screen, and submits both. The class id and name come in through
 * intent extras. The student picks come back through an EventBus event, which sets stuIds, may
 * replace classID, and fills the student-name label. Submission reads that label and the task text
 * back from the views. The activity registers on EventBus in initView and unregisters in
 * onDestroy, so events arrive only while it is alive.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.work.ClayBean
import com.zalsalix.civaonlineteacher.net.RequestBody

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClayWorkActivity : BaseActivity() {

    private var classID = ""
    /**
     * Starts empty, is sent to the picker so earlier choices can be passed along, and is replaced
     * as a whole by each matching event.
     */
    private var stuIds: ArrayList<String>? = ArrayList()
    private var className = ""

    override fun initView() {
        EventBus.getDefault().register(this)
        mTitleView?.setTitle("发布任务")
        initReceive()
        initClick()
    }

    private fun initReceive() {
        // getStringExtra returns null for a missing or null extra; that falls back to an
        // empty string.
        classID = intent.getStringExtra(ChooseWorkClassStudentActivity.EXTRA_CLASSID) ?: ""
        className = intent.getStringExtra(ChooseWorkClassStudentActivity.EXTRA_CLASSNAME) ?: ""
    }

    private fun initClick() {
        // The two empty strings sit in positions of the picker's start method that this screen
        // does not fill.
        findViewById<RelativeLayout>(R.id.rl_publish_choose_student)?.setOnClickListener {
            ChooseWorkClassStudentActivity.start(this, classID, "", "", className, stuIds)
        }

        findViewById<TextView>(R.id.tv_submit)?.setOnClickListener {
            // The checks read only what the views show: the task text loaded by questClay and the
            // name label set by onMessageEvent.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val offHomeWork = findViewById<TextView>(R.id.tv_offline_homework)?.text.toString()
            if (TextUtils.isEmpty(offHomeWork)) {
                showMsg("暂无任务，无法提交")
                return@setOnClickListener
            }

            val studentName = findViewById<TextView>(R.id.tv_publish_choose_student_content)?.text.toString()
            if (TextUtils.isEmpty(studentName)) {
                showMsg("请选择学生")
                return@setOnClickListener
            }


            questSubmit()
        }
    }


    /**
     * The task text comes from this call alone; until it succeeds, the submit check finds no task.
     */
    override fun loadData() {
        questClay()
    }

    private fun questClay() {
        val requestBody = RequestBody()
        newApi.getClayInfo(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ClayBean>() {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(t: ClayBean?) {
                        if (t != null) {
                            showDataLayout()
                            findViewById<TextView>(R.id.tv_offline_homework)?.text = t.title
                            // The counter shows the trimmed length, so a title " abc " displays as
                            // "3/500".
                            findViewById<TextView>(R.id.tv_num_offline_homework)?.text = "${t.title?.trim()?.length}/500"
                        } else showEmpty()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        showEmpty()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        showEmpty()
                    }


                })
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Only events with what equal to 19 are handled, and all others are ignored. The bundle
        // keys read here must match those the picker puts in.
        if (msg.what == 19) {

            stuIds = msg.bundle.getSerializable("extra_select_student") as ArrayList<String>?
            msg.bundle.getString("classId")?.let {
                // An empty or missing classId keeps the class received at launch.
                if (!TextUtils.isEmpty(it)) classID = it
            }
            // Setting this label is what lets the submit check pass.
            findViewById<TextView>(R.id.tv_publish_choose_student_content)?.text = msg.bundle.getString("name")
        }
    }


    /**
     * The loading indicator is dismissed on success, failure and error alike. On success the
     * activity also finishes, and the message is shown.
     */
    private fun questSubmit() {
        showLoading()
        val requestBody = RequestBody()
        // The request carries a fixed task type, the displayed task text, the current class id and
        // the selected student ids.
        requestBody.classTaskType = "3"
        requestBody.writtenWork = findViewById<TextView>(R.id.tv_offline_homework)?.text.toString()
        requestBody.classId = classID
        requestBody.stuIdList = stuIds
        newApi.addClayClassTask(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<Any>() {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(t: Any?) {
                        dismissLoading()
                        showMsg("发布成功")
                        finish()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }

    override fun getLayoutId(): Int = -1

    override fun getChildContentLayoutId(): Int = R.layout.activity_clay_work

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, classId: String?, className: String?) {
            val intent = Intent(context, ClayWorkActivity::class.java)
            intent.putExtra(ChooseWorkClassStudentActivity.EXTRA_CLASSID, classId)
            intent.putExtra(ChooseWorkClassStudentActivity.EXTRA_CLASSNAME, className)
            context.startActivity(intent)
        }
    }
}
