/*
 * Lets a user confirm the allocation result of one practice class and send it to the server. start
 * packs the class id, time, phone and teacher name into the Intent. initReceive reads them back
 * and fills the header labels, and initListData loads the result choices from a string-array
 * resource. Tapping the result row opens a wheel picker whose choice is kept in selectPos and
 * shown in tv_practice_text. The commit button checks that label, then questData posts the status
 * and note, broadcasts two MessageEvents and closes the screen.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

/**
 * 练课确认分配
 */

class PracticeAllocationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Sent as the class id of the request; the three strings below are only shown in the header
     * labels.
     */
    private var practiceClassId: String? = ""
    private var practiceTime:String?=""
    private var tel:String?=""
    private var teacherName: String? = ""
    /**
     * Picker options, cleared and refilled from R.array.practice_allocation_list by initListData,
     * so a repeat call does not duplicate entries.
     */
    private val resultList: ArrayList<String>? = ArrayList()
    /**
     * Last picked index, also handed back to the picker as its start position; it is 0 before any
     * pick, so the commit check reads the label text instead of this value.
     */
    private var selectPos: Int = 0
    override fun initView() {
        mTitleView?.setTitle("确认分配")
        val llPracticeResult = findViewById<RelativeLayout>(R.id.rl_practice_result)
        llPracticeResult.setOnClickListener(this)
        val btnAllocation = findViewById<Button>(R.id.btn_allocation_commit)
        btnAllocation.setOnClickListener(this)
        // Live counter for the note field: each emitted text updates the count label on the main
        // thread, e.g. 37 characters show as 37/500.
        mDisposable = (RxUtils.createTextChangeObservable(findViewById<EditText>(R.id.tv_offline_homework))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findViewById<TextView>(R.id.tv_practice_other_reason_num).text = "${it?.length}/500"
                })
    }

    override fun loadData() {
        initReceive()
        initListData()
    }

    /**
     * 初始化接收到的数据
     */
    private fun initReceive() {
        practiceClassId = intent.getStringExtra(EXTRA_PRACTICECLASSID)
        practiceTime=intent.getStringExtra(EXTRA_PRACTICETIME)
        tel=intent.getStringExtra(EXTRA_PRACTICETEL)
        teacherName=intent.getStringExtra(EXTRA_PRACTICETEACHERNAME)
        findViewById<TextView>(R.id.tv_practice_allocation_teacher).text="练课老师: ${teacherName}"
        findViewById<TextView>(R.id.tv_practice_allocation_time).text="练课时间: ${practiceTime}"
        findViewById<TextView>(R.id.tv_practice_allocation_tel).text="练课电话：${tel}"
    }

    /**
     * 初始化数据
     */
    private fun initListData() {
        val stringArray = resources.getStringArray(R.array.practice_allocation_list)
        resultList?.clear()
        for (i in stringArray) {
            resultList?.add(i)
        }
    }

    /**
     * 提交分配结果
     */
    private fun questData() {
        val requestBody = RequestBody()
        requestBody.setPracticeClassId(practiceClassId.toString())
        // Only index 1 maps to status "1"; every other index, including 0, is sent as "2", so
        // reordering the string array changes what is submitted.
        requestBody.status = if (selectPos == 1) 1.toString() else 2.toString()
        // The note is optional here; an empty field sends an empty description.
        requestBody.description = findViewById<EditText>(R.id.tv_offline_homework).text.toString().trim()
        newApi.savePracticeTeacherByTeacher(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<String>() {
                    override fun onSuccess(t: String?) {
                        // The server message is shown only when non-empty; the events and finish
                        // run either way.
                        if (!TextUtils.isEmpty(t)){
                            showMsg(t!!)
                        }
                        // Events 10 and 11 carry empty Bundles and reach EventBus subscribers for
                        // those codes before this screen closes.
                        EventBus.getDefault().post(MessageEvent(10, Bundle()))
                        EventBus.getDefault().post(MessageEvent(11, Bundle()))
                        finish()
                    }
                })
    }

    override fun getLayoutId() = -1
    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_practice_allocation
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_practice_result -> {
                if (ClickUtils.isFastDoubleClick(R.id.rl_practice_result))
                    return
                // Opens the wheel on the previous selection; the callback stores the new index and
                // shows its text, which is what the commit check reads.
                PickViewUtils.singleBottomWheelOption(this@PracticeAllocationActivity, resultList, "", object : PickViewUtils.onSingleWheelSelect {
                    override fun onselect(v: View?, position: Int, msg: String?) {
                        selectPos = position
                        val tvResult = findViewById<TextView>(R.id.tv_practice_text)
                        tvResult.text = msg
                    }
                }, selectPos)
            }
            R.id.btn_allocation_commit -> {
                // Passes 3000 as the second argument so repeated taps within that window do not
                // submit twice.
                if (ClickUtils.isFastDoubleClick(R.id.btn_allocation_commit, 3000))
                    return
                // An empty result label means nothing has been picked yet, so no request is sent.
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_practice_text).text.toString().trim())) {
                    showMsg("请选择分配结果")
                    return
                }
                questData()
            }
        }
    }

    companion object {
        val EXTRA_PRACTICECLASSID = "extra_practiceClassId"
        val EXTRA_PRACTICETIME="extra_practiceTime"
        val EXTRA_PRACTICETEL="extra_tel"
        val EXTRA_PRACTICETEACHERNAME="extra_teacherName"
        /**
         * Only place that sets the four extras; a null argument is stored as a null extra and read
         * back as null by initReceive.
         */
        fun start(context: Context, practiceClassId: String?,practiceTime:String?,tel:String?,teacherName: String?) {
            val intent = Intent(context, PracticeAllocationActivity::class.java)
            intent.putExtra(EXTRA_PRACTICECLASSID, practiceClassId)
            intent.putExtra(EXTRA_PRACTICETIME,practiceTime)
            intent.putExtra(EXTRA_PRACTICETEL,tel)
            intent.putExtra(EXTRA_PRACTICETEACHERNAME,teacherName)
            context.startActivity(intent)
        }
    }
}
