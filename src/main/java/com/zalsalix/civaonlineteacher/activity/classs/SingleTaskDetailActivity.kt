/*
 * Shows one student's submitted assignment items for a class task and lets the teacher comment on
 * them. initView reads the launch extras, loadData requests the item list, and updateUI binds that
 * list to a new SingleTaskdetailAdapter. The adapter reports user actions back through
 * onItemClick, with an action code in the position argument. Submitting a comment that has
 * recorded voices runs requestUploadToken, then uploadVoices, then result once per upload, and
 * finally submitTaskDianPing once every voice has a key; a comment without voices goes directly to
 * submitTaskDianPing, and taskBean and voices carry the pending comment across these asynchronous
 * steps.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.text.TextUtils
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.AssessTempleActivity
import com.zalsalix.civaonlineteacher.activity.classs.fragment.VoiceDialogFragment
import com.zalsalix.civaonlineteacher.adapter.SingleTaskdetailAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.AssignmentInfoListBean
import com.zalsalix.civaonlineteacher.bean.TaskDianPingBean
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.fragment.dialog.TipsDialogFragment
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.QiniuRunable
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.mob.tools.utils.FileUtils
import com.qiniu.android.storage.UploadManager

import kotlinx.android.synthetic.main.activity_single_task_detail.*

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 类名: SingleTaskDetailActivity <br>
 * 描述: 作业明细    <br>
 */
class SingleTaskDetailActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin, VoiceDialogFragment.RecordCallBack, QiniuRunable.UploadCallBack, LifecycleOwner {

    /**
     * Registry created in initView, which moves it to CREATED; onPause moves it to STARTED. It
     * stays null until initView runs, so the ?. call in onPause does nothing before then.
     */
    private var mLifecycleRegistry: LifecycleRegistry? = null

    companion object {
        /**
         * userName : 学生名称<br>
         * studentId : 学生ID
         */
        fun open(activity: Activity, classId: String, userName: String, studentId: String, classPackageId: String, classTaskId: String, taskDesc: String) {
            // The keys written here are the ones initView reads back with getString, so a key
            // renamed on one side only would make initView read null for it.
            val bundle = Bundle()
            bundle.putString("classId", classId)
            bundle.putString("userName", userName)
            bundle.putString("studentId", studentId)
            bundle.putString("classPackageId", classPackageId)
            bundle.putString("classTaskId", classTaskId)
            bundle.putString("taskDesc", taskDesc)
            IntentUtils.startActivity(activity, SingleTaskDetailActivity::class.java, bundle)
        }

        /**
         * These values are action codes that the adapter passes as the position argument of
         * onItemClick, not list indexes. They must stay distinct from each other because the when
         * in onItemClick dispatches on them.
         */
        const val GOTOH5 = 0x00000000
        const val GOTOTEMPLE = 0x00000003
        const val DELETEDIANPING = 0x00000002
        const val OPENPIC = 0x00000006

        const val DELVIDEOVIEW = 5

        const val OPENITEM = 0x00000007

        const val SUBMITDIANPING = 0x00000001
    }

    /**
     * Only CREATED and STARTED are ever set on this class's own registry.
     */
    override fun onPause() {
        super.onPause()
        mLifecycleRegistry?.markState(Lifecycle.State.STARTED)
    }

    override val layoutId: Int
        get() = R.layout.activity_single_task_detail

    lateinit var userName: String

    lateinit var studentId: String

    lateinit var classPackageId: String

    lateinit var classTaskId: String

    lateinit var taskDesc: String

    lateinit var classId: String

    /**
     * Fills the lateinit id fields that loadData and submitTaskDianPing read when building request
     * bodies. It also creates data empty, so that updateUI can clear and refill it.
     */
    override fun initView() {
        data = ArrayList()
        mLifecycleRegistry = LifecycleRegistry(this)
        mLifecycleRegistry?.markState(Lifecycle.State.CREATED)
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this@SingleTaskDetailActivity, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        val extras = intent.extras
        if (extras == null) {
            showMsg("数据异常")
            finish()
        }
        userName = extras.getString("userName")
        studentId = extras.getString("studentId")
        classPackageId = extras.getString("classPackageId")
        classTaskId = extras.getString("classTaskId")
        taskDesc = extras.getString("taskDesc")
        classId = extras.getString("classId")
        // The title is the student name followed by a fixed suffix.
        titleView_singleTaskDetail.setTitle("$userName" + "的作业")
        contentLoadingProgressBar.hide()
    }

    private fun initSubscriber() {
        // A new subscriber is built on every call. A null or empty list only shows an error
        // message and leaves the current list as it was; otherwise updateUI rebuilds the list.
        subscriber = object : CommonsSubscriber<ArrayList<AssignmentInfoListBean>>() {
            override fun onSuccess(t: ArrayList<AssignmentInfoListBean>?) {

                if (t == null || t.isEmpty()) {
                    showMsg("数据异常")
                } else {
                    updateUI(t)
                }
            }
        }
    }

    /**
     * Created by updateUI and reused by the OPENITEM branch and the post-submit scroll to move an
     * item to the top.
     */
    var smoothScroller: LinearSmoothScroller? = null

    private var dividerAdded = false

    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Replaces the contents of data rather than the list object, so the same data instance goes to
     * each new adapter; a null argument keeps the previous contents. The layout manager, scroller
     * and adapter are recreated on every call.
     */
    private fun updateUI(t: ArrayList<AssignmentInfoListBean>?) {
        if (t != null) {
            data?.clear()
            data?.addAll(t)
        }
        linearLayoutManager = LinearLayoutManager(this@SingleTaskDetailActivity)

        // SNAP_TO_START makes a smooth scroll stop with the target item's top aligned to the top
        // of the list.
        smoothScroller = object : LinearSmoothScroller(this@SingleTaskDetailActivity) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        recyclerView.layoutManager = linearLayoutManager

        adapter = SingleTaskdetailAdapter(this@SingleTaskDetailActivity, lifecycle, supportFragmentManager, taskDesc, data!!,this@SingleTaskDetailActivity)
        // The divider decoration is added only on the first call, because adding one per reload
        // would stack duplicate dividers.
        if (!dividerAdded) {
            recyclerView.addItemDecoration(DividerItemDecoration(this@SingleTaskDetailActivity, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(this@SingleTaskDetailActivity, R.drawable.line_drawable)?.run {
                    setDrawable(this)
                }
            })
            dividerAdded = true
        }
        recyclerView.adapter = adapter
        // After a successful submit, openNextItem returns whether a next item was opened (first)
        // and its position (second). The list scrolls there only when first is true.
        if (isSubmitDianPing) {
            val pair = adapter.openNextItem()

            if (pair.first) {
                smoothScroller?.targetPosition = pair.second
                linearLayoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    var data: MutableList<AssignmentInfoListBean>? = null

    /**
     * Sends the student, class package and class task ids. The result passes through
     * RequestUtils.handleResult before it reaches the subscriber; this also runs again after a
     * comment is submitted.
     */
    override fun loadData() {
        val requestBody = RequestBody()
        requestBody.studentId = studentId
        requestBody.classPackageId = classPackageId
        requestBody.classTaskId = classTaskId
        // Must run before subscribe, because subscriber is lateinit and receives a new instance
        // for each request.
        initSubscriber()
        api.assignmentInfoList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(subscriber)
    }

    /**
     * position carries one of the companion action codes and any carries that action's payload. A
     * payload of the wrong type makes the as? cast yield null, so the branch does nothing.
     */
    override fun onItemClick(any: Any, position: Int) {
        when (position) {

            GOTOH5 -> {
                val assignmentInfoListBean = any as? AssignmentInfoListBean
                assignmentInfoListBean?.also {
                    // For example, an item whose isMultimedia is "0" opens the H5 result page for
                    // its times; any other value is ignored.
                    if (assignmentInfoListBean.isMultimedia == "0") {
                        SingleStudentTaskResultForH5.open(this@SingleTaskDetailActivity, userName, assignmentInfoListBean.times, studentId, classPackageId, classTaskId)
                    }
                }
            }


            SUBMITDIANPING -> {
                val taskDianPingBean =any as? TaskDianPingBean
                taskDianPingBean?.also {
                    // The bean is stored in taskBean because the upload path finishes
                    // asynchronously and submitTaskDianPing reads it later. The loading indicator
                    // shown next is dismissed by the later success or failure handlers.
                    this.taskBean = taskDianPingBean
                    val voices = taskDianPingBean.voices

                    showLoading()
                    if (voices == null || voices.isEmpty()) {
                        submitTaskDianPing()
                    } else {
                        requestUploadToken()
                    }
                }
            }

            DELETEDIANPING -> {
                val assignmentInfoListBean = any as? AssignmentInfoListBean
                assignmentInfoListBean?.also {

                    val dialog = TipsDialogFragment.newInstance("确定删除该条点评吗?")
                    // Deletion happens only from the dialog's confirm button. Any running
                    // RecordPlayer playback is stopped before the comment is removed.
                    dialog.setRightClick(View.OnClickListener {
                        if (RecordPlayer.isRuning()) {
                            RecordPlayer.stop()
                        }
                        deleteAssignComment(assignmentInfoListBean)
                        dialog.dismiss()
                    })
                    dialog.show(supportFragmentManager, "tips")
                }

            }
            GOTOTEMPLE -> {
                val assignmentInfoListBean = any as? AssignmentInfoListBean
                assignmentInfoListBean?.also {
                    // Passes the item's times to the template screen under request code 100;
                    // onActivityResult uses the returned times to find the item again.
                    val bundle = Bundle()
                    bundle.putString("times", assignmentInfoListBean.times)
                    IntentUtils.startActivityForResult(this, AssessTempleActivity::class.java, bundle, 100)
                }
            }

            DELVIDEOVIEW -> {
                val voice = any as? Video
                voice?.also {
                    // Removes the clip from every item whose times equals the clip's times. remove
                    // uses equals, so a Video that is not equal to a stored one leaves the list
                    // unchanged.
                    if (data != null) {
                        data!!.forEach {
                            if (it.times == voice.times) {
                                it.tempVoice.remove(voice)
                                println("rootBean = [${it}]")
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            OPENITEM -> {
                if (adapter != null) {
                    // The string form of any must parse as an Int; for example, "3" opens item 3
                    // and scrolls it to the top. A non-numeric value throws NumberFormatException.
                    val oldPosition = any.toString().toInt()
                    adapter.openItem(oldPosition)
                    smoothScroller?.targetPosition =oldPosition
                    linearLayoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }
    }


    /**
     * Assigned again by every updateUI call, and it must be assigned before any method here uses
     * it.
     */
    lateinit var adapter: SingleTaskdetailAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only a RESULT_OK reply to request code 100 from GOTOTEMPLE. tempData is a JSON
        // string handed to the adapter for the item with that times; missing keys default to "",
        // so the update still runs with empty values.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null && data!!.extras != null) {
            val times = data.extras?.getString("times", "")
            val json = data.extras?.getString("tempData", "")
            if (times != null && json != null) {
                adapter.updateForTempData(times, json)
            }
        }
    }

    /**
     * Sends the comment id. On success the comment is removed in the adapter for bean.times
     * without a reload, and the loading indicator is dismissed on both success and failure.
     */
    private fun deleteAssignComment(bean: AssignmentInfoListBean) {
        this@SingleTaskDetailActivity.showLoading()
        val body = RequestBody()
        body.commonId = bean.commentinfo.id
        this@SingleTaskDetailActivity.api.deleteAssignComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        this@SingleTaskDetailActivity.showMsg("删除成功")
                        adapter.delDianPingUI(bean.times)
                        this@SingleTaskDetailActivity.dimssLoading()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        this@SingleTaskDetailActivity.dimssLoading()
                    }
                })
    }

    var taskBean: TaskDianPingBean? = null

    /**
     * Set after a successful submit and read by updateUI to decide whether to open the next item.
     */
    var isSubmitDianPing = false

    /**
     * Builds the comment request from the pending taskBean plus this screen's ids; examId may be
     * null. On the voice path, each voice here already carries the uploaded key set in result.
     */
    private fun submitTaskDianPing() {
        val body = RequestBody()
        body.studentId = studentId
        body.setClassId(classId)
        body.classTaskId = classTaskId
        body.times = taskBean?.times
        body.voices = taskBean?.voices
        body.comment = taskBean?.comment
        body.mark = taskBean?.mark
        body.examId = taskBean?.examId//有则传,无则空
        println(" start send postRequest any = $taskBean")
        api.commentStuassignment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        this@SingleTaskDetailActivity.dimssLoading()
                        isSubmitDianPing = true
                        // Local recording files at each filePath are deleted only after the server
                        // accepts the comment. The reload then rebuilds the list and, because
                        // isSubmitDianPing is true, opens the next item.
                        body.voices?.forEach {
                            println("delete file : ${it.filePath} , result= ${FileUtils.deleteFile(it.filePath)}")
                        }
                        loadData()
                        showMsg("提交成功")
                        taskBean = null
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        this@SingleTaskDetailActivity.dimssLoading()
                    }

                })
    }


    /**
     * Recording callback: hands the file path and duration to the adapter, which attaches them to
     * the item identified by times.
     */
    override fun recoedEnd(times: String, path: String, time: Long) {
        println("times = [${times}], path = [${path}], time = [${time}]")
        adapter.updateVoiceView(times, path, time)
    }

    private fun requestUploadToken() {
        System.out.print("start get token")
        api.getUploadToken(RequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        if (t != null && t.isSuccess) {
                            // The token is the response content converted to a string. An
                            // unsuccessful response, an empty token or a failed request only
                            // dismisses loading, which ends this submit attempt.
                            val token = t.content.toString()
                            if (!TextUtils.isEmpty(token)) {
                                uploadVoices(token)
                            } else {
                                showMsg("get token error ")
                                this@SingleTaskDetailActivity.dimssLoading()
                            }
                        } else {
                            this@SingleTaskDetailActivity.dimssLoading()
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        this@SingleTaskDetailActivity.dimssLoading()
                    }

                })


    }

    /**
     * Holds the same list object as taskBean.voices, so the keys that result writes here are the
     * ones submitTaskDianPing sends.
     */
    var voices: List<Video>? = null

    private fun uploadVoices(token: String) {
        System.out.print("start upload qiniu ")
        // One UploadManager is shared by all uploads of a submit. Each voice not yet keyed gets
        // its own QiniuRunable with the token and this activity as callback, and a null mediaKey
        // is passed as "".
        val uploadManager = UploadManager()
        voices = taskBean?.voices
        voices?.forEach {
            if (it.isKey == false) {
                QiniuRunable(uploadManager, if (it.mediaKey == null) "" else it.mediaKey!!, token, this@SingleTaskDetailActivity, 2).run()
            }
        }
    }

    /**
     * Synchronized so that upload callbacks update voices and run the completion check one at a
     * time. On success the returned key replaces the voice whose voice field equals filePath and
     * marks it keyed; for example, with three voices the third success gives 3 of 3 and triggers
     * submitTaskDianPing. If voices is null, both sides are null and the check also passes.
     */
    @Synchronized
    override fun result(status: Boolean, key: JSONObject, filePath: String, type: Int) {
        if (status) {
            val mediaKey = key.getString("key")
            voices?.forEach {
                if (it.voice == filePath) {
                    it.voice = mediaKey
                    it.mediaKey = mediaKey
                    it.isKey = true
                }
            }
            // submit only once every voice has been uploaded
            if (voices?.filter { it.isKey == true }?.size == voices?.size) {
                println("upload success ")
                submitTaskDianPing()
            }
        } else {
            // A single failed upload shows a retry message and dismisses loading. Voices already
            // keyed stay marked, so a retry skips them in uploadVoices.
            print("upload error ")
            println("status = [${status}], key = [${key}], filePath = [${filePath}]")
            showMsg("上传失败,请重试")
            dimssLoading()
        }

    }


    /**
     * Holds the list subscriber from initSubscriber and is reassigned before each loadData
     * request.
     */
    lateinit var subscriber: CommonsSubscriber<ArrayList<AssignmentInfoListBean>>
}
