/*
 * Lets a user request cancellation of one practice class with a chosen reason. start passes only
 * the class id, and initListData loads the reasons from a string-array resource into reasonList,
 * which a wheel picker shows when the reason row is tapped. Picking index 2 reveals a free-text
 * field and its counter, and any other index hides them. On commit the pick and, for index 2, the
 * typed text are checked before questData sends the class id and reason, posts two MessageEvents
 * and closes the screen.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.annotation.SuppressLint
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
 * 申请取消
 */
class PracticeCancelActivity : BaseActivity(), View.OnClickListener {

    private var practiceClassId: String? = ""
    private val reasonList = ArrayList<String>()
    /**
     * Index from the last picker callback; index 2 switches both the visible input and the text
     * sent as the reason.
     */
    private var selectPos: Int = 0
    private var reason=""
    override fun getLayoutId() = -1
    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_practice_cancel
    }

    /**
     * Suppresses the lint warning for the counter text built by string templating below.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        mTitleView?.setTitle(resources.getString(R.string.practice_cancel))
        val rlPracticeContent = findViewById<RelativeLayout>(R.id.rl_practice_content)
        rlPracticeContent.setOnClickListener(this)
        val bntCancelCommit = findViewById<Button>(R.id.btn_cancel_commit)
        bntCancelCommit.setOnClickListener(this)

        // Updates the counter as the reason field changes, e.g. 120 typed characters show as
        // 120/500; it keeps running while the field is hidden.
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
     * 初始化数据
     */
    private fun initListData() {
        val stringArray = resources.getStringArray(R.array.practice_cancel_reason_list)
        reasonList.clear()
        for (i in stringArray) {
            reasonList.add(i)
        }
    }

    /**
     * 初始化接收到的数据
     */
    private fun initReceive() {
        practiceClassId = intent.getStringExtra(EXTRA_STRING)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_practice_content -> {
                if (ClickUtils.isFastDoubleClick(R.id.rl_practice_content))
                    return
                PickViewUtils.singleBottomWheelOption(this@PracticeCancelActivity, reasonList, "", object : PickViewUtils.onSingleWheelSelect {
                    override fun onselect(v: View?, position: Int, msg: String?) {
                        selectPos = position
                        val tvResult = findViewById<TextView>(R.id.tv_practice_text)
                        tvResult.text = msg
                        // 选择“其他原因”时显示输入框
                        if (position == 2) {
                            findViewById<EditText>(R.id.tv_offline_homework).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_practice_other_reason_num).visibility = View.VISIBLE
                        }else {
                            // Hiding the field keeps what was typed, but it is not sent, because
                            // questData reads the field only when selectPos is 2.
                            findViewById<EditText>(R.id.tv_offline_homework).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_practice_other_reason_num).visibility = View.GONE

                        }
                    }
                }, selectPos)
            }
            R.id.btn_cancel_commit -> {
                if (ClickUtils.isFastDoubleClick(R.id.btn_cancel_commit, 3000))
                    return
                // An empty label means no reason has been picked yet.
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_practice_text).text.toString().trim())) {
                    showMsg("请选择原因")
                    return
                }
                // Only the free-text option needs typed content; a field holding only spaces trims
                // to empty and is rejected.
                if (selectPos==2){
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.tv_offline_homework).text.toString().trim())) {
                        showMsg("请输入其他原因")
                        return
                    }
                }
                questData()
            }
        }
    }

    private fun questData() {
        val requestBody = RequestBody()
        requestBody.setPracticeClassId(practiceClassId.toString())
        // Uses the typed text for index 2 and the picked label for any other index; e.g. choosing
        // index 1 sends that option's text as the description.
        val reasonText: CharSequence? = if (selectPos == 2) {
            findViewById<EditText>(R.id.tv_offline_homework).text.toString().trim()
        } else {
            findViewById<TextView>(R.id.tv_practice_text).text
        }
        requestBody.description = reasonText.toString()
        newApi.deletePracticeClass(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<String>() {
                    override fun onSuccess(t: String?) {
                        showMsg(t!!)
                        // As on the allocation screen, events 10 and 11 with empty Bundles go to
                        // EventBus subscribers before finish.
                        EventBus.getDefault().post(MessageEvent(10, Bundle()))
                        EventBus.getDefault().post(MessageEvent(11, Bundle()))
                        finish()
                    }
                })
    }

    companion object {
        /**
         * Its value equals the allocation screen's class id key, so both screens read the same
         * extra name.
         */
        val EXTRA_STRING = "extra_practiceClassId"
        fun start(context: Context, practiceClassId: String?) {
            val intent = Intent(context, PracticeCancelActivity::class.java)
            intent.putExtra(EXTRA_STRING, practiceClassId)
            context.startActivity(intent)
        }
    }
}
