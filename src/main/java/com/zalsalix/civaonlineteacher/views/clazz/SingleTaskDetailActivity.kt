/*
 * Shows one student's submissions for a class task as a list and lets the teacher review them:
 * record voice notes, open a result page or a template screen, delete a comment and submit a new
 * one. Ids arrive as start-up extras, loadData() fetches the rows and updateUI() binds them to a
 * fresh adapter. The adapter reports user actions to onItemClick(), passing one of the companion's
 * codes in place of a position. Submitting a comment with recordings runs a chain:
 * requestUploadToken(), uploadVoices(), one result() callback per file, then submitTaskDianPing()
 * once every recording has a remote key. A successful submit reloads the list and opens the next
 * row.
 */
package com.zalsalix.civaonlineteacher.views.clazz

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
import com.zalsalix.civaonlineteacher.adapter.SingleTaskdetailAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.AssignmentInfoListBean
import com.zalsalix.civaonlineteacher.bean.TaskDianPingBean
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.QiniuRunable
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import com.mob.tools.utils.FileUtils
import com.qiniu.android.storage.UploadManager

import kotlinx.android.synthetic.main.activity_single_task_detail.*

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SingleTaskDetailActivity : BaseActivity(),
        IRecycleViewItemClickListenerForKotlin,
        VoiceDialogFragment.RecordCallBack,
        QiniuRunable.UploadCallBack, LifecycleOwner {
    /**
     * Called when a recording ends; the duration text, local file path and length go straight to
     * the adapter, which updates its voice view with them.
     */
    override fun recoedEnd(times: String, path: String, time: Long) {
        System.out.println("times = [${times}], path = [${path}], time = [${time}]")
        adapter.updateVoiceView(times, path, time)
    }

    override fun getLayoutId() = R.layout.activity_single_task_detail

    /**
     * Replaced by initSubscriber() on every load, so each request gets its own subscriber.
     */
    lateinit var subscriber: CommonsSubscriber<ArrayList<AssignmentInfoListBean>>
    lateinit var classId: String
    lateinit var userName: String
    lateinit var studentId: String
    lateinit var classPackageId: String
    lateinit var classTaskId: String
    lateinit var taskDesc: String
    /**
     * Only set once the first load succeeds; onActivityResult, recoedEnd and the delete and open
     * actions use it, so they assume a loaded list.
     */
    lateinit var adapter: SingleTaskdetailAdapter
    /**
     * This same list instance is handed to the adapter; updateUI() refills it in place and
     * DELVIDEOVIEW edits it, so the adapter sees those changes.
     */
    var data: MutableList<AssignmentInfoListBean>? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var smoothScroller: LinearSmoothScroller? = null
    /**
     * Set after a successful submit and never cleared here; while it is true, every updateUI()
     * asks the adapter to open the next row and scrolls to it.
     */
    var isSubmitDianPing = false
    /**
     * The comment being submitted, kept across the token request, the uploads and the final
     * submit; cleared after a successful submit.
     */
    var taskBean: TaskDianPingBean? = null
    /**
     * Points at the same list as taskBean.voices, so the keys result() writes into its items are
     * what submitTaskDianPing() later sends.
     */
    var voices: List<Video>? = null
    /**
     * Stays -1 when the extra is absent, and is passed to the adapter as -1 if null.
     */
    private var packageType: Int? = -1
    private var mLifecycleRegistry: LifecycleRegistry? = null
    /**
     * Kept so updateUI() can remove the previous divider before adding the new one; without it
     * each reload would stack another divider.
     */
    private var dividerDecoration: DividerItemDecoration? = null

    /**
     * Synchronized so that callbacks for several files cannot interleave their key updates with
     * the completion count below.
     */
    @Synchronized
    override fun result(status: Boolean, key: JSONObject, filePath: String, type: Int) {
        if (status) {//上传成功
            var mediaKey = key.getString("key")
            if (voices != null) {
                for (item in voices!!) {
                    // A finished upload is matched to its Video by the local path it was started
                    // with (its mediaKey); `voice` and `mediaKey` then take the returned key.
                    if (item.mediaKey == filePath) {
                        item.voice = mediaKey
                        item.mediaKey = mediaKey
                        item.isKey = true
                    }
                }
            }
            //数量一致说明上传完成
            val size = voices?.filter { it.isKey == true }?.size
            if (size == voices?.size){
                println("upload success ")
                submitTaskDianPing()
            }

        } else {
            // A failed file keeps isKey false, so the count never completes; a retry uploads only
            // the items still without a key, because uploadVoices() skips the others.
            print("upload error ")
            System.out.println("status = [${status}], key = [${key}], filePath = [${filePath}]")
            dismissLoading()
            showMsg("上传失败,请重试")
        }
    }

    override fun onPause() {
        super.onPause()
        mLifecycleRegistry?.markState(Lifecycle.State.STARTED)
    }

    override fun initView() {
        data = ArrayList()
        // The registry starts in CREATED; onPause() moves it to STARTED.
        mLifecycleRegistry = LifecycleRegistry(this)
        mLifecycleRegistry?.markState(Lifecycle.State.CREATED)
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        // Reads the extras written by open(); when the intent carries no extras, the lambda after
        // ?: is invoked, showing a message and finishing.
        intent.extras?.let {
            userName = it.getString("userName")
            studentId = it.getString("studentId")
            classPackageId = it.getString("classPackageId")
            classTaskId = it.getString("classTaskId")
            taskDesc = it.getString("taskDesc")
            classId = it.getString("classId")
            packageType = it.getInt("packageType", -1)
            titleView_singleTaskDetail.setTitle("${userName}的任务")
        }?: {
            showMsg("数据异常")
            finish()
        }()
        contentLoadingProgressBar.hide()
    }

    /**
     * A new subscriber per load, since an RxJava Subscriber is unsubscribed once it finishes and
     * cannot serve another request.
     */
    private fun initSubscriber() {
        subscriber = object : CommonsSubscriber<ArrayList<AssignmentInfoListBean>>() {
            override fun onSuccess(t: ArrayList<AssignmentInfoListBean>?) {
                // A null or empty answer only shows a message; the current list and adapter stay
                // as they are.
                if (t == null || t.isEmpty()) {
                    showMsg("数据异常")
                    return
                }
                updateUI(t)
            }
        }
    }

    /**
     * Each call builds a new layout manager, smooth scroller and adapter over the refilled data,
     * and swaps the divider decoration.
     */
    private fun updateUI(t: ArrayList<AssignmentInfoListBean>?) {
        t?.let { data?.clear();data?.addAll(it) }
        linearLayoutManager = LinearLayoutManager(this)
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START makes a smooth scroll stop with the target row at the top of the
                // list, not merely visible.
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        recyclerView.layoutManager = linearLayoutManager
        adapter = SingleTaskdetailAdapter(this,lifecycle, supportFragmentManager, taskDesc, data!!, this,packageType?:-1)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.line_drawable)?.let { itemDecoration.setDrawable(it) }
        dividerDecoration?.let { recyclerView.removeItemDecoration(it) }
        dividerDecoration = itemDecoration
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = adapter
        if (isSubmitDianPing) {
            // openNextItem() returns whether a row was opened and that row's index; the list
            // scrolls only when the first value is true.
            val pair = adapter.openNextItem()
            val itemIndex = pair.second
            if (pair.first) {
                smoothScroller?.targetPosition = itemIndex
                linearLayoutManager?.startSmoothScroll(smoothScroller)
            }
        }

    }

    /**
     * The ids come from initView(); the result reaches the fresh subscriber, which calls
     * updateUI().
     */
    override fun loadData() {
        val requestBody = RequestBody().apply {
            studentId = this@SingleTaskDetailActivity.studentId
            classPackageId = this@SingleTaskDetailActivity.classPackageId
            classTaskId = this@SingleTaskDetailActivity.classTaskId
        }
        initSubscriber()
        api.assignmentInfoList(requestBody)
                .compose(RequestUtils.handleResult<ArrayList<AssignmentInfoListBean>>())
                .subscribe(subscriber)
    }

    /**
     * position carries one of the companion's action codes, not a list index; each branch checks
     * bean's type, and a bean of another type does nothing.
     */
    override fun onItemClick(bean: Any, position: Int) {
        when (position) {
            GOTOH5 -> {
                // Only rows whose isMultimedia is "0" open the result page.
                if (bean is AssignmentInfoListBean && bean.isMultimedia == "0") {
                    SingleStudentTaskResultForH5.open(this, userName, bean.times, studentId, classPackageId, classTaskId)
                }
            }
            SUBMITDIANPING -> {
                if (bean is TaskDianPingBean) {
                    //提交点评信息
                    taskBean = bean
                    val voices = bean.voices
                    showLoading()
                    // With recordings, the token, upload and result() chain runs first and submits
                    // at its end; without any, the comment is submitted at once.
                    if (voices != null && !voices.isEmpty()) {
                        //有视频,先上传七牛
                        requestUploadToken()
                    } else {
                        //无视频,直接提交
                        submitTaskDianPing()
                    }
                }
            }
            DELETEDIANPING -> {
                if (bean is AssignmentInfoListBean) {
                    val tipsDialogFragment = TipsDialogFragment.newInstance("确定删除该条点评吗?")
                    // Deletion happens only when the dialog's right button is clicked, and any
                    // running playback is stopped first.
                    tipsDialogFragment.rightClick = (View.OnClickListener {
                        if (RecordPlayer.isRuning()) {
                            RecordPlayer.stop()
                        }
                        deleteAssignComment(bean)
                        tipsDialogFragment.dismiss()
                    })
                    tipsDialogFragment.show(supportFragmentManager, "tips")
                }
            }
            GOTOTEMPLE -> {
                if (bean is AssignmentInfoListBean) {
                    val bundle = Bundle()
                    bundle.putString("times", bean.times)
                    // Request code 100 is the one onActivityResult() handles.
                    IntentUtils.startActivityForResult(this, AssessTempleActivity::class.java, bundle,100)
                }
            }
            DELVIDEOVIEW -> {
                when (bean) {
                    is Video -> {
                        // Rows are matched by times; the video is removed from tempVoice of every
                        // row whose times equals its own, then the whole list is redrawn.
                        data?.let {
                            for (rootBean in it) {
                                if (rootBean.times == bean.times) {
                                    rootBean.tempVoice.remove(bean)
                                    System.out.println("rootBean = [${rootBean}]")
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            OPENITEM -> {
                if (adapter != null) {
                    // The bean's string form is the row index, e.g. "3" opens and scrolls to row
                    // 3; text that is not a number throws NumberFormatException.
                    val index = Integer.parseInt(bean.toString())
                    adapter.openItem(index)
                    smoothScroller?.targetPosition = index
                    linearLayoutManager?.startSmoothScroll(smoothScroller)
                }

            }
        }
    }

    /**
     * Only RESULT_OK answers to request 100 are used; everything else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                data?.let {
                    if (it.extras == null){
                        return
                    }
                    // getString with a default yields "" when a key is missing, so both values are
                    // non-null whenever extras exist, and empty strings reach the adapter.
                    val times = it.extras?.getString("times", "")
                    val tempData = it.extras?.getString("tempData", "")
                    if (times != null && tempData != null) {
                        adapter.updateForTempData(times,tempData)
                    }

                }
            }
        }
    }

    /**
     * Deletes by the row's comment id; on success the adapter clears the comment shown for that
     * row's times.
     */
    private fun deleteAssignComment(bean: AssignmentInfoListBean) {
        showLoading()
        val requestBody = RequestBody()
        requestBody.commonId = bean.commentinfo.id
        api.deleteAssignComment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        showMsg("删除成功")
                        adapter.delDianPingUI(bean.times)
                        dismissLoading()
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        // super.onFail keeps the base subscriber's failure handling; this override
                        // only adds dismissing the loading.
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }
                })
    }

    /**
     * All comment fields come from taskBean; after uploads, its voices carry the remote keys set
     * in result().
     */
    private fun submitTaskDianPing() {
        val requestBody = RequestBody().apply {
            studentId = this@SingleTaskDetailActivity.studentId
            setClassId(this@SingleTaskDetailActivity.classId)
            classTaskId = this@SingleTaskDetailActivity.classTaskId
            times = taskBean?.times
            voices = taskBean?.voices
            comment = taskBean?.comment
            mark = taskBean?.mark
            examId = taskBean?.examId
        }
        println(" start send postRequest any = $taskBean")
        api.commentStuassignment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        dismissLoading()
                        // Set before loadData() so the reload's updateUI() opens and scrolls to
                        // the next row.
                        isSubmitDianPing = true
                        // Local recording files are removed only after the server accepts the
                        // comment, so a failed submit keeps them for a retry.
                        requestBody.voices?.let {
                            for (item in it) {
                                System.out.println("delete file : ${item.filePath} , result= " + FileUtils.deleteFile(item.filePath))
                            }
                        }
                        loadData()
                        showMsg("提交成功")
                        taskBean = null
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }
                })
    }

    /**
     * Action codes that the adapter passes as onItemClick's position argument.
     */
    companion object {
        const val GOTOH5 = 0x00
        const val SUBMITDIANPING = 0x01
        const val DELETEDIANPING = 0x02
        const val GOTOTEMPLE = 0x03
        const val OPENPIC = 0x06
        const val OPENITEM = 0x07
        const val DELVIDEOVIEW = 0x05

        /**
         * The bundle keys must match those initView() reads.
         */
        fun open(activity: Activity, classId: String, userName: String, studentId: String,
                 classPackageId: String, classTaskId: String, taskDesc: String, packageType: Int) {
            val bundle = Bundle()
            bundle.putString("classId", classId)
            bundle.putString("userName", userName)
            bundle.putString("studentId", studentId)
            bundle.putString("classPackageId", classPackageId)
            bundle.putString("classTaskId", classTaskId)
            bundle.putString("taskDesc", taskDesc)
            bundle.putInt("packageType", packageType)
            IntentUtils.startActivity(activity, SingleTaskDetailActivity::class.java, bundle)
        }
    }

    /**
     * A success with a non-empty token starts the uploads; an empty token shows a message, and a
     * response that is not a success only dismisses the loading.
     */
    private fun requestUploadToken() {
        print("start get token")
        api.getUploadToken(RequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        if (t != null && t.isSuccess) {
                            val token = t.content.toString()
                            if (!TextUtils.isEmpty(token)) {
                                uploadVoices(token)
                            }else{
                                dismissLoading()
                                showMsg("get token error ")
                            }
                        } else {
                            dismissLoading()
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }
                })
    }

    /**
     * One UploadManager per call; mediaKey is passed both as the second and the last argument, and
     * result() later finds the item by comparing its filePath with mediaKey.
     */
    private fun uploadVoices(token: String) {
        print("start upload qiniu ")
        val uploadManager = UploadManager()
        voices = taskBean?.voices
        voices?.let {
            for (item in it) {
                if (item.isKey == false) {
                    // A null mediaKey is passed as "" in the second position; run() is called
                    // directly, not handed to a thread.
                    val qiniuRunable = QiniuRunable(uploadManager, item.mediaKey?:"", token, this, 2,item.mediaKey)
                    qiniuRunable.run()
                }
            }
        }

    }
}
