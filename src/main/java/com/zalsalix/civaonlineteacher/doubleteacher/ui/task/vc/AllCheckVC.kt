/*
 * Lets a teacher send one comment to many students at once. loadData fills stuList with one
 * StudentCheckIVC per student, and the RecordLayout callbacks store a single text or voice comment
 * in the shared commentBean. The submit command checks that a comment exists and that a row is
 * selected. A voice comment then fetches an upload token and uploads the recording, and only a
 * successful upload calls submitComment; a text comment calls submitComment directly.
 * submitComment sends one request per selected student in a single batch call, posts a refresh
 * event and closes the screen.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.annotation.SuppressLint
import android.app.Application
import android.databinding.ObservableField
import android.text.TextUtils
import android.widget.TextView

import com.zalsalix.cclib.utils.SharedPreferencesUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AllCommentBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.BatchCommentREQ
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.CommentResourceDTOS
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.RefreshCommentEvent
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ReportItemCompleted
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.CommentRepository
import com.zalsalix.civaonlineteacher.utils.QiniuRunable
import com.qiniu.android.storage.UploadManager

import io.reactivex.functions.Consumer

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AllCheckVC(application: Application) : BaseViewControl(application), RecordLayout.OnRecordResult {

    /**
     * Read once when this object is built and copied into every request as teacherName.
     */
    val teacherNameStr = App.getInstance().getSpUtils().getString("username", "")

    val adapter = BindingRecyclerViewAdapter<StudentCheckIVC>()
    val stuList = ObservableField<MutableList<StudentCheckIVC>>()
    var commentBean = AllCommentBean()

    /**
     * Starts true and turns false after a successful batch call; textResult only records text
     * while it is true.
     */
    val showSubmit = ObservableField<Boolean>(true)

    @SuppressLint("StaticFieldLeak")
    var commentTextview: TextView? = null

    /**
     * The layout follows bean.commentNormal: true gives the student row layout, and the comment
     * rows appended here with false get the voice layout, as does a null item.
     */
    val itemBinding = OnItemBind<StudentCheckIVC> { itemBinding, position, item ->
        if (item?.bean?.commentNormal == true) {
            itemBinding.set(BR.itemViewModel, R.layout.item_student_check)
        } else {
            itemBinding.set(BR.itemViewModel, R.layout.item_student_check_voice)
        }
    }

    /**
     * One selectable row per student sent by the report page; the comment item is appended later.
     */
    fun loadData(list: List<ReportItemCompleted>) {
        // mapTo(ArrayList()) keeps the list mutable so recordResult and submitComment can append
        // the comment row to it later.
        stuList.set(list.mapTo(ArrayList()) { StudentCheckIVC(this, it) })
    }

    /**
     * Stores a finished recording as the voice comment, with the duration kept as text (15 seconds
     * becomes "15"). It appends a row for it at once, unlike a text comment, which appears only
     * after submission.
     */
    override fun recordResult(filePath: String, fileName: String, timeOfSecond: Int) {
        commentBean.isExist = true
        commentBean.isVoive = true
        commentBean.filePath = filePath
        commentBean.fileName= fileName
        commentBean.timeOfSecond = timeOfSecond.toString()
        stuList.get()?.add(StudentCheckIVC(this,
                ReportItemCompleted().also { completed ->
                    completed.allCommentBean = commentBean
                    completed.commentNormal = false
                }))
        // Setting the same list instance again and calling notifyDataSetChanged on the shared
        // adapter redraws the list with the new row.
        stuList.set(stuList.get())
        adapter.notifyDataSetChanged()
    }

    /**
     * Keeps the TextView so the success handler in submitComment can clear it after a text comment
     * is sent.
     */
    override fun textResult(text: TextView) {
        if(showSubmit.get() == true) {
            commentTextview = text
            commentBean.isExist = true
            commentBean.isVoive = false
            commentBean.text = text.text.toString()
            commentBean.fileName= commentBean.fileName
            commentBean.timeOfSecond = commentBean.timeOfSecond
        }
    }

    /**
     * commentBean holds at most one comment, so a second recording or text is refused until
     * isExist is reset.
     */
    override fun canComment(): Boolean {
        val exist = commentBean.isExist
        if (exist) {
            showMsg("已经存在一条点评，请删除后在评论")
        }
        return !exist
    }

    /**
     * 获取七牛云token
     */
    private fun getQiniuToken() {
        // An empty or null token ends the flow here with an error message, and nothing is
        // uploaded.
        CommentRepository.getInstance().getQiniuToken(Consumer { token ->
            if (!TextUtils.isEmpty(token)) {
                startUploadVoiceComment(token)
            } else {
                showMsg("资源上传失败")
                dismissLoading()
            }
        })
    }

    /**
     * 上传音频
     * @param token 七牛token
     */
    private fun startUploadVoiceComment(token: String) {
        // Uploads the file at commentBean.filePath; commentBean.fileName is passed along and later
        // sent as mediaKey, so it links the uploaded file to the comment.
        val commentFilePath = commentBean.filePath
        QiniuRunable(UploadManager(), commentFilePath, token, object : QiniuRunable.UploadCallBack {
            override fun result(status: Boolean, key: JSONObject, filePath: String, type: Int) {
                if (status) {
                    println("status = [" + status + "], key = [" + key + "], filePath = [" + filePath + "], type = [" + type + "]")
                    submitComment()
                } else {
                    showMsg("资源上传失败")
                    dismissLoading()
                }
            }
        }, -1, "", commentBean.fileName).run()
    }

    private fun submitComment() {
        var data = mutableListOf<BatchCommentREQ>()
        // Only selected rows that carry a userName become requests. The !! throws if a row's
        // isSelect holds null.
        stuList.get()?.filter {
            it.isSelect.get()!! && !it.bean.userName.isNullOrEmpty()
        }?.forEach {
            val itemData = BatchCommentREQ()
            if (commentBean.isVoive) {
                // If a new BatchCommentREQ has a null commentResourceDTOS, the safe call adds no
                // resource to that request.
                itemData.commentResourceDTOS?.add(CommentResourceDTOS().also { dtos ->
                    dtos.mediaKey = commentBean.fileName
                    dtos.resourceTime = commentBean.timeOfSecond
                })
            } else{
                itemData.comment = commentBean.text
            }
            itemData.commentId = it.bean.commentId
            itemData.myTaskId = it.bean.myTaskId
            itemData.studentExaminationId = it.bean.studentExaminationId
            itemData.teacherName = teacherNameStr
            // The user id is read from preferences for each request.
            itemData.userId = SharedPreferencesUtils.init(App.getInstance()!!.application).getString("ccuserid")
            data.add(itemData)
        }

        // On success a text comment gets its display row here and its input is cleared; a voice
        // row was already added in recordResult. An error only dismisses the loading indicator, so
        // the screen stays open.
        TaskRepository.getInstance().batchComment(data, Consumer {
            showMsg("点评成功")
            showSubmit.set(false)
            if(!commentBean.isVoive){
                stuList.get()?.add(StudentCheckIVC(this@AllCheckVC,
                        ReportItemCompleted().also { completed ->
                            completed.allCommentBean = commentBean
                            completed.commentNormal = false
                        }))
                stuList.set(stuList.get())
                adapter.notifyDataSetChanged()
                commentTextview?.text = ""
            }
            EventBus.getDefault().post(RefreshCommentEvent())
            finish()
        }, { dismissLoading() })
    }

    /**
     * 发表点评
     */
    val submit = BindingCommand<Void>(BindingAction {
        //须先有文字点评或语音点评才可提交
        if (!commentBean.isExist) {
            showMsg("请用文字点评或者语音点评之后再提交")
            return@BindingAction
        }
        //至少选择一个学生点评才可提交
        var isSelectedStu = stuList.get()?.filter { it.isSelect.get()!! }
        if (isSelectedStu == null || isSelectedStu.isEmpty()) {
            showMsg("请选择点评对象")
            return@BindingAction
        }
        showLoading()
        // A voice comment must be uploaded before the batch call that refers to it by fileName.
        if (commentBean.isVoive) {
            getQiniuToken()
        } else {
            submitComment()
        }
    })


}
