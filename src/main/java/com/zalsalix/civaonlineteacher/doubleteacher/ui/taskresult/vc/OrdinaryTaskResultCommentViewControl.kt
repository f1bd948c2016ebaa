/*
 * Drives the teacher's screen for reviewing one student's homework and leaving a text or voice
 * comment on it. initData loads the assignment through CommentRepository, and initUIData copies
 * the result, plus any saved comment, into observable fields bound to the layout. The RecordLayout
 * callbacks recordResult and textResult hold the draft, and each kind of comment replaces the
 * other. submit either posts text straight away, or fetches a Qiniu token, uploads the recording
 * and then posts it. commentContent slot 0 holds the shown text and slot 1 the voice path or media
 * key, and initData must run before submit or delComment because the ids are lateinit.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.RefreshCommentEvent
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.CommentRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.AssignmentInfoListBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.CommentBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.CommentResourceDTOS
import com.zalsalix.civaonlineteacher.utils.QiniuRunable
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.qiniu.android.storage.UploadManager

import io.reactivex.functions.Consumer

import java.io.File

import org.apache.commons.lang3.time.DateFormatUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

open class OrdinaryTaskResultCommentViewControl(application: Application) : BaseViewControl(application),
        RecordLayout.OnRecordResult {

    companion object {
        val COMMENTPAGE_A = 0//A类作业点评
        var COMMENTPAGE_B = 1//B类作业点评
            private set
        /**
         * Lives in the companion, so every instance shares it; each construction resets it to
         * COMMENTPAGE_A, and submit requires a grade only when it equals COMMENTPAGE_B.
         */
        var COMMENT = -1

        val COMMENT_TYPE_TEXT = 0
        var COMMENT_TYPE_VOICE = 1
            private set
    }

    private lateinit var studentId: String
    private lateinit var classPackageId: String
    private lateinit var classtaskId: String
    private lateinit var myTaskId : String

    var grade: String? = null

    val fontNameObser = ObservableField<String>("Krungthep.ttf")
    val taskUrl = ObservableField<String>("")
    val stuName = ObservableField<String>("")
    val questionNumber = ObservableField<String>("0")
    val useTime = ObservableField<String>("0分0秒")
    val score = ObservableField<String>("0")
    val headUrl = ObservableField<String>("")
    val voiceLength = ObservableField<String>("0s")
    /**
     * Code reads and sets indexes 0 and 1 directly, so the two blank entries added in init must
     * exist first, or set would throw IndexOutOfBoundsException.
     */
    val commentContent = ObservableArrayList<String>()
    val commmentHistory = ObservableBoolean(false)

    /**
     * Empty means no saved comment on the server, so delComment only clears the local draft.
     */
    var commentId: String? = ""
    /**
     * Holds the recorded file name after recordResult, and the key returned by the upload after it
     * succeeds; it is also passed into QiniuRunable.
     */
    var uploadFileKey: String = ""
    private var taskTimes = "0"
    private var examId = "0"
    /**
     * -1 means no grade button is checked; submit and delComment both rely on this value.
     */
    var checkButtonId = ObservableInt(-1)
    /**
     * Emits the current voice comment with resourceTime in milliseconds, or null after
     * clearCommentData.
     */
    val recordResultLiveData: MutableLiveData<Video> = MutableLiveData()

    init {
        commentContent.add(0, "")
        commentContent.add(1, "")
        COMMENT = COMMENTPAGE_A
    }

    open fun initMutiMediaUI(t: AssignmentInfoListBean) {
    }

    open fun updateGrade(grade: String) {
    }

    override fun startRecord() {
        super.startRecord()
    }

    fun initData(stuName: String, stuHeaderUrl: String, classPackageId: String, classtaskId: String, studentId: String, myTaskId: String) {
        this.classtaskId = classtaskId
        this.studentId = studentId
        this.classPackageId = classPackageId
        this.myTaskId = myTaskId
        showLoading()
        CommentRepository.getInstance().assignmentInfoList(classPackageId, classtaskId, studentId, object : CommonsSubscriber<AssignmentInfoListBean>() {
            override fun onSuccess(t: AssignmentInfoListBean?) {
                dismissLoading()
                initUIData(stuName, stuHeaderUrl, t)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }

        })
    }

    /**
     * If t is null, only the name and header are set and the assignment fields keep their
     * defaults.
     */
    private fun initUIData(stuName: String, stuHeaderUrl: String, t: AssignmentInfoListBean?) {
        this.stuName.set(stuName)
        headUrl.set(stuHeaderUrl)
        t?.apply {
            taskTimes = t.times
            this@OrdinaryTaskResultCommentViewControl.examId = t.examId
            if (t.isMultimedia == 1) {
                initMutiMediaUI(t)
            } else {
                initGeneralUI(t)
            }
            t.commentinfo?.apply {
                if (!TextUtils.isEmpty(id)) {
                    commentId = id
                    if (!TextUtils.isEmpty(comment)) updateGrade(comment)
                    // Saved text wins over voice; only the first video is shown, e.g. resourceTime
                    // 12 gives "12s" and 12000 ms.
                    if (!TextUtils.isEmpty(mark)) {
                        commentContent.set(0, mark)
                    } else {
                        videos?.let {
                            if (it.size > 0) {
                                commentContent.set(1, it[0].mediaKey)
                                voiceLength.set("${it[0].resourceTime}s")
                                val video = Video()
                                video.mediaKey = it[0].mediaKey
                                video.resourceTime = it[0].resourceTime.toLong() * 1000
                                recordResultLiveData.value = video
                            }
                        }
                    }
                    // True tells the layout a saved comment exists; the else branch marks none.
                    commmentHistory.set(true)
                } else {
                    commentId = ""
                    commmentHistory.set(false)
                }
            }
        }
    }

    private fun initGeneralUI(t: AssignmentInfoListBean) {
        // A null highScore or questioninfo shows "0".
        score.set("${t.highScore ?: 0}")
        questionNumber.set("${t.questioninfo?.size ?: 0}")
        // A minTime that is not a number is caught here and leaves useTime unchanged.
        try {
            useTime.set(DateFormatUtils.format((t.minTime.toLong() * 1000), "mm分ss秒"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Builds the web page for this student's answers from the base URL, the three ids and the
        // attempt times.
        taskUrl.set(App.getInstance().urlModel + "dist/index.html#" + "/homeExcises/" + "${studentId}/${classPackageId}/${classtaskId}/${t.times}")
        grade = null
    }

    /**
     * Needs text or voice, and a checked grade on page B. The loading shown here is dismissed by
     * submitComment's second callback or by a failed token or upload.
     */
    fun submit(view: View) {
        if (TextUtils.isEmpty(commentText) && TextUtils.isEmpty(commentContent.get(1))) {
            showMsg("请用文字点评或者语音点评之后再提交")
            return
        }
        if (COMMENT == COMMENTPAGE_B && checkButtonId.get() == -1) {
            showMsg("请先进行评分点评之后再提交")
            return
        }
        showLoading()
        if (!TextUtils.isEmpty(commentContent.get(1))) {
            getQiniuToken()
        } else {
            submitComment()
        }
    }

    /**
     * 提交点评
     */
    private fun submitComment() {
        val dtos = ArrayList<CommentResourceDTOS>()
        // Voice is attached only when a path and a key are both present, and the length loses its
        // unit, so "12s" sends "12"; the text is then cleared, making the comment voice only.
        if (!TextUtils.isEmpty(commentContent.get(1)) && !TextUtils.isEmpty(uploadFileKey)) {
            if (!TextUtils.isEmpty(voiceLength.get())) {
                dtos.add(CommentResourceDTOS(uploadFileKey, voiceLength.get()?.replace("s", "") ?: "0"))
                commentText = ""
            }
        }
        CommentRepository.getInstance().submitComment(
                CommentBean(commentId, commentText, dtos, grade, myTaskId, examId, taskTimes),
                Consumer {
                    EventBus.getDefault().post(RefreshCommentEvent())
                    showMsg("点评成功")
                    // Stores the id the server returns so a later delComment deletes this comment.
                    commentId = it
                    commmentHistory.set(true)
                    // For a text-only comment, the sent text moves into slot 0 so it shows as the
                    // saved comment.
                    if (dtos.size <= 0) {
                        if (!TextUtils.isEmpty(commentText)) {
                            commentContent.set(0, commentText)
                            commentContent.set(1, "")
                        }
                    }
                },
                { dismissLoading() }
        )
    }

    /**
     * 删除点评
     */
    fun delComment(view : View) {
        // Recordings whose path does not start with "http" are local files and are deleted;
        // playback of this screen's player stops first.
        if (!TextUtils.isEmpty(commentContent.get(1))) {
            if (!commentContent.get(1).startsWith("http")) {
                delLocalFile(commentContent.get(1))
            }
            if (RecordPlayer.isPlaying(playingId)) {
                RecordPlayer.stop()
            }
        }
        // With a server id, the draft, grade and id are cleared only when the server reports true.
        if (TextUtils.isEmpty(commentId)) {
            clearCommentData()
        } else {
            showLoading()
            commentId?.let {
                CommentRepository.getInstance().delComment(it, Consumer {
                    if (it) {
                        showMsg("删除点评成功")
                        commmentHistory.set(false)
                        checkButtonId.set(-1)
                        clearCommentData()
                        resetCommentId()
                    }
                    dismissLoading()
                })
            }
        }
    }

    private fun resetCommentId() {
        commentId = ""
    }

    /**
     * 删除录音本地文件
     */
    private fun delLocalFile(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * An empty token ends the submit with a failure message instead of uploading.
     */
    private fun getQiniuToken() {
        CommentRepository.getInstance().getQiniuToken(Consumer {
            if (!TextUtils.isEmpty(it)) startUploadVoiceComment(it)
            else {
                showMsg("资源上传失败")
                dismissLoading()
            }
        })
    }

    /**
     * Uploads the file at the path in slot 1; on success the key is read from the response's "key"
     * field before submitting.
     */
    private fun startUploadVoiceComment(token: String) {
        val file = commentContent.get(1)
        UploadManager().apply {
            QiniuRunable(this, file, token, object : QiniuRunable.UploadCallBack {
                override fun result(status: Boolean, key: JSONObject, filePath: String, type: Int) {
                    if (status) {
                        uploadFileKey = key.getString("key")
                        submitComment()
                    } else {
                        showMsg("资源上传失败")
                        dismissLoading()
                    }
                }
            }, -1, null, uploadFileKey).run()
        }
    }

    /**
     * Marks playback started by playVoiceComment, so delComment can ask whether this comment is
     * playing.
     */
    val playingId = 1

    fun playVoiceComment(view: View) {
        // The Handler overrides nothing, so messages sent to it are not acted on.
        RecordPlayer.play(commentContent.get(1), playingId, @SuppressLint("HandlerLeak") object : Handler() {

        })
    }

    /**
     * Resets the whole draft and blanks the last TextView. grade becomes "" rather than null, and
     * the null LiveData value removes the shown voice.
     */
    fun clearCommentData() {
        commentContent.set(0, "")
        commentContent.set(1, "")
        uploadFileKey = ""
        voiceLength.set("0s")
        commentText = ""
        if (textView != null) textView!!.text = ""
        textView = null
        grade = ""
        recordResultLiveData.value = null
    }

    /**
     * A new recording replaces any text draft; the length is converted from seconds to
     * milliseconds, e.g. 8 gives "8s" and 8000.
     */
    override fun recordResult(filePath: String, fileName: String, timeOfSecond: Int) {
        uploadFileKey = fileName
        commentContent.set(0, "")
        commentContent.set(1, filePath)
        voiceLength.set("${timeOfSecond}s")
        commentText = ""
        val video = Video()
        video.mediaKey = filePath
        video.resourceTime = timeOfSecond.toLong() * 1000
        video.filePath = filePath
        recordResultLiveData.value = video
    }

    var commentText: String = ""

    /**
     * Keeps the TextView so clearCommentData can blank it, trims the text and drops any recorded
     * voice.
     */
    override fun textResult(text: TextView) {
        textView = text
        commentText = text.text.toString().trim()
        uploadFileKey = ""
        commentContent.set(0, "")
        commentContent.set(1, "")
        voiceLength.set("0s")
    }

    override fun canComment(): Boolean {
        return true
    }

    /**
     * Released in onDestroy and clearCommentData so the view is not held after the screen ends.
     */
    @SuppressLint("StaticFieldLeak")
    private var textView: TextView? = null

    override fun onDestroy() {
        textView = null
        super.onDestroy()
    }
}
