/*
 * Sets up a lesson-preparation screen from its launch intent, asks the server for the week's tasks
 * and steps, and adds one of two edit fragments depending on the returned type. initView copies
 * intent extras into fields, choosing which extras to read by the from value. loadData then builds
 * a request from bookId, classId, weekIndex and type, and passes the same fields to whichever
 * fragment it creates. Once the window is attached, a two-step guide popup may be shown for two of
 * the from values, gated by a stored integer flag.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.WeekNum
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.pop.PrepareGuideFirstWindow
import com.zalsalix.civaonlineteacher.pop.PrepareGuideSecondWindow
import com.zalsalix.civaonlineteacher.utils.SPUtils

/**
 * Description:备课布局
 */
class EditPrepareLessonActivity : BaseActivity() {
    /**
     * Assigned only in the second from branch; every other branch leaves it empty.
     */
    private var materialId = ""
    private var weekIndex = "1"
    /**
     * Assigned only in loadData's success callback when the response type is "1"; notEECFragment
     * is likewise assigned only for type "0".
     */
    lateinit var eecFragment: EditEECPrepareLessonFragment
    lateinit var notEECFragment: EditNotEECPrepareLessonFragment
    private var from = ""
    lateinit var classId: String
    lateinit var bookId: String
    private var guideFirstWindow: PrepareGuideFirstWindow? = null
    private var guideSecondWindow: PrepareGuideSecondWindow? = null
    lateinit var time: String
    private var type = ""
    private lateinit var weekNum: WeekNum
    /**
     * Read from the intent only in the first from branch; the other branches pass this empty value
     * to the fragment.
     */
    private var materialClassId = ""
    override fun initView() {
        // Branches that read no week from the intent set time to "" and use a fresh WeekNum
        // instead.
        from = intent.getStringExtra("from")
        when (from) {
            "备课编辑" -> {
                materialClassId = intent.getStringExtra("materialClassId")
                classId = intent.getStringExtra("classId")
                time = intent.getStringExtra("time")
                type = intent.getStringExtra("type")
                weekNum = intent.getSerializableExtra("weekNum") as WeekNum
            }
            "教案库" -> {
                classId = intent.getStringExtra("classId")
                time = ""
                materialId = intent.getStringExtra("materialId")
                type = intent.getStringExtra("type")
                weekNum = WeekNum()
            }
            "教材详情" -> {
                classId = intent.getStringExtra("classId")
                time = ""
                type = intent.getStringExtra("type")
                weekNum = WeekNum()
            }
            else -> {
                classId = intent.getStringExtra("classId")
                time = intent.getStringExtra("time")
                type = intent.getStringExtra("type")
                weekNum = intent.getSerializableExtra("weekNum") as WeekNum
            }
        }
        // Read after the when, so every from value supplies these two.
        bookId = intent.getStringExtra("bookId")
        weekIndex = intent.getStringExtra("weekIndex")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //判断如果是第一次则显示动画指导
        if (from == "备课" || from == "备课编辑") {
            // The check is posted 300 ms after attachment. If the content frame is not found, the
            // ?. call skips the guide altogether.
            findViewById<FrameLayout>(R.id.content)?.postDelayed({
                Log.d("sp=====", "int=start==" + SPUtils.getInt(applicationContext, "boolean_prepare_first"))
                // Only a stored value of 0 opens the guide; initGuideWindows then writes 2, so
                // later attachments find a nonzero value and skip it.
                if (SPUtils.getInt(applicationContext, "boolean_prepare_first") == 0) {
                    initGuideWindows()
                }
            }, 300)
        }
    }

    private fun initGuideWindows() {
        // Both windows are built at once. The first is shown now; its button dismisses it and
        // shows the second, whose button only dismisses itself.
        guideFirstWindow = PrepareGuideFirstWindow(this, false)
        guideSecondWindow = PrepareGuideSecondWindow(this, false)
        guideFirstWindow?.showAtCenter(window.decorView)
        guideFirstWindow?.setBtnClick(object : PrepareGuideFirstWindow.OnBtnClickListener {
            override fun onBtnClick() {
                // Taps that ClickUtils reports as fast double clicks return early and change
                // nothing.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                guideFirstWindow?.dismiss()
                guideSecondWindow?.showAtCenter(window.decorView)
            }
        })
        guideSecondWindow?.setBtnClick(object : PrepareGuideSecondWindow.OnBtnClickListener {
            override fun onBtnClick() {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                guideSecondWindow?.dismiss()
            }
        })
        // The flag is written right after the first window is shown, not after both steps are
        // clicked through, so leaving mid-guide still marks it as seen.
        SPUtils.saveInt(applicationContext, "boolean_prepare_first", 2)
        Log.d("sp=====", "int=end==" + SPUtils.getInt(applicationContext, "boolean_prepare_first"))
    }

    override fun loadData() {
        val lessonRequest = RequestBody()
        lessonRequest.bookId = bookId
        lessonRequest.classId = classId
        lessonRequest.weekIndex = weekIndex.toString()
        lessonRequest.type = type
        // The call is piped through RequestUtils.handleResult before subscribing. A null response
        // leaves the screen unchanged.
        api.getResourceTaskandStepInfo(lessonRequest).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<PrepareLessonBean>() {
            override fun onSuccess(response: PrepareLessonBean?) {
                if (response != null) {
                    // Type "1" adds the EEC fragment and type "0" the non-EEC one. Both receive
                    // the same arguments, and the empty view is hidden once the transaction is
                    // committed.
                    if (response.type == "1") {
                        eecFragment = EditEECPrepareLessonFragment.newInstance(response, time, weekIndex.toString(), bookId, classId, from, type, weekNum, materialClassId)
                        supportFragmentManager.beginTransaction()
                                .add(com.drarovik.push.R.id.content, eecFragment, "eecFragment")
                                .commit()
                        findViewById<TextView>(R.id.empty_view).visibility = View.GONE
                    } else if (response.type == "0") {
                        // For type "0" with a null or empty task list, it returns before adding a
                        // fragment, so the empty view keeps its original text.
                        if (response.taskList == null || response.taskList.isEmpty()) {
                            return
                        }
                        notEECFragment = EditNotEECPrepareLessonFragment.newInstance(response, time, weekIndex.toString(), bookId, classId, from, type, weekNum, materialClassId)
                        supportFragmentManager.beginTransaction()
                                .add(com.drarovik.push.R.id.content, notEECFragment, "notEECFragment")
                                .commit()
                        findViewById<TextView>(R.id.empty_view).visibility = View.GONE
                    } else {
                        // Any type other than "0" or "1" leaves the empty view visible and
                        // replaces its text with a not-found message.
                        findViewById<TextView>(R.id.empty_view).text = "sorry,没有找到备课数据"
                    }
                }
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lesson_prepare
    }
}
