/*
 * Collects a tutoring session's follow-up assignment and submits it to the server: four text
 * fields, photos, voice clips, at most one video, and an end date. Pressing commit fetches an
 * upload token, and uploadInfo starts an upload through QiniuRunable for each photo, voice clip
 * and video cover. As each upload reports back, result() replaces that item's local path with the
 * returned key. Once every one of those items is flagged, submitOfflineHomework uploads the video
 * file through Uploader if it is still local; that listener calls submitOfflineHomework again,
 * which posts the request and closes the screen on success. Upload flags stay on the list entries,
 * so a retry only resends items that have not finished.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard

import com.bokecc.sdk.mobile.exception.DreamwinException
import com.bokecc.sdk.mobile.upload.UploadListener
import com.bokecc.sdk.mobile.upload.Uploader
import com.bokecc.sdk.mobile.upload.VideoInfo
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.QiniuRunable
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.zalsalix.civaonlineteacher.views.clazz.VoiceDialogFragment
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.ImageRequestBean
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.OfflineHomeWorkRequestBean
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.UploadBean
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.VideoRequestBean
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.FileUtil
import com.drarovik.commonutil.commonutils.GlideUtils
import com.drarovik.commonutil.commonutils.photo.PhotoUtil
import com.drarovik.commonutil.commonutils.video.VideoUtil
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 私教课后签
 */

@SuppressLint("SetTextI18n")
class TutorHomeworkActivity : BaseActivity(), VoiceDialogFragment.RecordCallBack, QiniuRunable.UploadCallBack {


    /**
     * Checks camera, storage and audio permissions before media is picked or recorded.
     */
    private lateinit var rxPermissions: RxPermissions
    /**
     * Backed directly by photoList, so list changes appear only after notifyDataSetChanged.
     */
    private lateinit var adapterPhoto: BaseQuickAdapter<ImageRequestBean, BaseViewHolder>
    private lateinit var adapterVideo: BaseQuickAdapter<VideoRequestBean, BaseViewHolder>
    /**
     * An entry's resource holds a local file path until its upload succeeds; result() then
     * overwrites it with the returned key and sets isUpload.
     */
    private var photoList = ArrayList<ImageRequestBean>()
    /**
     * Uses mediaKey the same way, as the local path first and the remote key after upload.
     */
    private var voiceList = ArrayList<Video>()
    /**
     * Holds at most one video, because the add footer is removed when a video is added and
     * restored only on delete. Submission reads only index 0.
     */
    private var videoList = ArrayList<VideoRequestBean>()
    /**
     * Timestamp used to name the camera photo. It is set before takePhoto and read again in
     * onActivityResult to find the file, so it must be assigned before a REQUEST_TAKE_PHOTO result
     * arrives.
     */
    lateinit var photoMark: String
    /**
     * Time the screen opened; the date picker uses it as both its initial and its minimum value.
     */
    private var startTime: Long = 0
    /**
     * Video footer holding the add button; removing and re-adding it keeps the list to a single
     * video.
     */
    lateinit var addVideoView: View
    /**
     * Shown from commit() until the request finishes or a step fails; every failure path in this
     * class dismisses it.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_tutor_homework
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        findViewById<CommonTileView>(R.id.title_view).setLeftClick { finish() }
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("正在提交中……")
        rxPermissions = RxPermissions(this)
        startTime = System.currentTimeMillis()
        // The default end date is one day after the current date, formatted yyyy-MM-dd, and this
        // text is later sent unchanged as endTime.
        val cale = Calendar.getInstance()
        cale.add(Calendar.DATE, 1)
        val timeRl = findViewById<RelativeLayout>(R.id.end_time_rl)
        val timeTv = findViewById<TextView>(R.id.end_time_tv)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        timeTv.text = dateFormat.format(cale.timeInMillis)
        timeRl.setOnClickListener { chooseEndTime() }
        // Each of the four text fields updates its own counter as "length/500", so 37 typed
        // characters show "37/500". The counter only reports the length; it does not cut the
        // input.
        findViewById<EditText>(R.id.tv_offline_homework).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_num_offline_homework).text = "" + s?.length + "/500"
            }
        })
        findViewById<EditText>(R.id.tv_prepare_homework).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_num_prepare_homework).text = "" + s?.length + "/500"
            }
        })
        findViewById<EditText>(R.id.tv_class_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_num_class_content).text = "" + s?.length + "/500"
            }
        })
        findViewById<EditText>(R.id.tv_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_num_remark).text = "" + s?.length + "/500"
            }
        })

        // Footer with the add-photo button, attached below the grid once the adapter is built.
        val viewAddImage = View.inflate(this@TutorHomeworkActivity, R.layout.item_upload_add_voice, null)
        adapterPhoto = object : BaseQuickAdapter<ImageRequestBean, BaseViewHolder>(R.layout.item_upload_photo, photoList) {
            // Reports one more row than the photo count while there are fewer than nine photos,
            // capped at nine. For example, 4 photos give 5 and 9 photos give 9.
            override fun getItemCount(): Int {
                val size = photoList.size
                return if (size < 9) size + 1 else 9
            }

            override fun convert(helper: BaseViewHolder?, item: ImageRequestBean?) {

                GlideUtils.loadImage(this@TutorHomeworkActivity, item!!.resource, helper?.getView<ImageView>(R.id.img_content))
                // Deleting removes that bean from photoList; the sequence numbers of the remaining
                // photos stay as they were assigned.
                helper?.getView<ImageView>(R.id.img_delete)?.setOnClickListener {
                    photoList.remove(item)
                    findViewById<TextView>(R.id.tv_photo).text = "任务照片（" + photoList.size + "/9）"
                    notifyDataSetChanged()
                }
            }
        }
        // throttleFirst drops taps within two seconds of an accepted one, and ensure emits true
        // only when all three permissions are granted.
        RxView.clicks(viewAddImage.findViewById(R.id.iv_add)).throttleFirst(2, TimeUnit.SECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe {
                    if (it && photoList.size < 10) {
                        if (photoList.size == 9) {
                            adapterPhoto.removeFooterView(viewAddImage)
                        }
                        AlertDialog.Builder(this).setItems(arrayOf("相册", "拍照")
                        ) { _, which ->
                            when (which) {
                                // Album picking is limited to the free slots, so with 6 photos up
                                // to 3 more can be chosen.
                                0 -> PhotoUtil.pickPhoto(this@TutorHomeworkActivity, 9 - photoList.size)
                                1 -> {
                                    // Camera output is named by this timestamp so onActivityResult
                                    // can locate the same file.
                                    photoMark = System.currentTimeMillis().toString()
                                    PhotoUtil.takePhoto(this@TutorHomeworkActivity, photoMark, "com.zalsalix.civaonlineteacher")
                                }
                            }
                        }.create().show()
                    }

                }
        adapterPhoto.addFooterView(viewAddImage)
        findViewById<RecyclerView>(R.id.recyclerView_photo).adapter = adapterPhoto
        findViewById<RecyclerView>(R.id.recyclerView_photo).layoutManager = GridLayoutManager(this, 3)

        // The voice row gets the activity lifecycle; addVoice opens the recording dialog, whose
        // result arrives through recoedEnd.
        findViewById<VoiceLinearLayout>(R.id.voice_ll).lifecycle = lifecycle
        findViewById<VoiceLinearLayout>(R.id.voice_ll).callBack = (object : VoiceLinearLayout.VoiceCallBack {
            override fun addVoice() {
                findViewById<VoiceLinearLayout>(R.id.voice_ll).showVoiceDialog(supportFragmentManager, "0")
            }

            // Deleting rebuilds the whole voice row from voiceList and updates the count out of 5.
            override fun delVoice(video: Video) {
                voiceList.remove(video)
                findViewById<TextView>(R.id.tv_voice).text = "语音描述（" + voiceList.size + "/5）"
                findViewById<VoiceLinearLayout>(R.id.voice_ll).addVoices(voiceList, 0)

            }

        })
        addVideoView = View.inflate(this@TutorHomeworkActivity, R.layout.item_upload_add_voice, null)

        adapterVideo = object : BaseQuickAdapter<VideoRequestBean, BaseViewHolder>(R.layout.item_homework_video, videoList) {
            override fun convert(helper: BaseViewHolder?, item: VideoRequestBean?) {
                // The cover thumbnail is loaded from videoImagePath, the first-frame path returned
                // by the recorder.
                GlideUtils.loadImage(this@TutorHomeworkActivity, item?.videoImagePath, helper?.getView<ImageView>(2131297113))
                // Full-screen playback starts only when resource is non-empty; resource holds the
                // local path until the upload listener replaces it with the video id.
                helper?.getView<View>(R.id.include_video)?.setOnClickListener {
                    if (!TextUtils.isEmpty(item?.resource)) {
                        JZVideoPlayerStandard.startFullscreen(this@TutorHomeworkActivity, JZVideoPlayerStandard::class.java, item?.resource, "")
                    }
                }
                // The footer is restored so another video can be recorded, and the counter goes
                // back to 0/1 because the list holds at most one video.
                helper?.getView<ImageView>(R.id.img_delete)?.setOnClickListener {
                    addFooterView(addVideoView)
                    videoList.remove(item)
                    findViewById<TextView>(R.id.tv_video).text = "视频描述（0/1）"
                    notifyDataSetChanged()
                }
            }
        }
        // Unlike the photo button, this button is not throttled. A granted request opens the
        // recorder, whose result arrives in onActivityResult under REQUEST_VIDEO.
        addVideoView.findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            VideoUtil().record(this@TutorHomeworkActivity)
                        }
                    }
        }
        adapterVideo.addFooterView(addVideoView)
        findViewById<RecyclerView>(R.id.recycle_video).adapter = adapterVideo
        findViewById<RecyclerView>(R.id.recycle_video).layoutManager = LinearLayoutManager(this)

        // Commit is also throttled to two seconds so that quick repeated taps do not start
        // parallel submissions.
        RxView.clicks(findViewById<Button>(R.id.btn_commit)).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    // A cover key already set, with every photo and voice uploaded, means an
                    // earlier attempt uploaded them all.
                    // Submission then goes straight to the video upload or request step and does
                    // not fetch a new token.
                    if (videoList.size > 0 && !TextUtils.isEmpty(videoList[0].videoImageKey) && photoList.all { it.isUpload } && voiceList.all { it.isUpload }) {
                        submitOfflineHomework(4)
                    } else {
                        // commit() validates the input and runs the token-and-upload flow, which
                        // itself skips items already flagged as uploaded.
                        commit()
                    }

                }


    }

    /**
     * Texts are trimmed here only for the emptiness checks. The cases are checked in order:
     * everything empty gives a message; media without text goes to token and upload; text without
     * media submits directly; text with media also goes to token and upload.
     */
    private fun commit() {
        progressDialog.show()
        val offlineHomework = findViewById<EditText>(R.id.tv_offline_homework).text.toString().trim()
        val prepareHomework = findViewById<EditText>(R.id.tv_prepare_homework).text.toString().trim()
        val classContent = findViewById<EditText>(R.id.tv_class_content).text.toString().trim()
        val remark = findViewById<EditText>(R.id.tv_remark).text.toString().trim()
        when {
            offlineHomework.isEmpty() && prepareHomework.isEmpty() && classContent.isEmpty() && remark.isEmpty() && photoList.isEmpty() && voiceList.isEmpty() && videoList.isEmpty() -> {
                showMsg("你布置的任务里没任何内容，请认真填写！")
                progressDialog.dismiss()
            }
            // Reaching this branch means some media exists, because the all-empty case matched
            // first.
            offlineHomework.isEmpty() && prepareHomework.isEmpty() && classContent.isEmpty() && remark.isEmpty() -> {
                api.getUploadToken(RequestBody())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>?) {
                                // A failed response or an empty token ends the attempt with the
                                // dialog dismissed and no upload started.
                                if (t != null && t.isSuccess) {
                                    val token = t.content.toString()
                                    if (!TextUtils.isEmpty(token)) {
                                        uploadInfo(token)
                                    } else {
                                        showMsg("get token error ")
                                        progressDialog.dismiss()
                                    }
                                } else {
                                    if (progressDialog.isShowing) {
                                        progressDialog.dismiss()
                                    }
                                }
                            }

                            override fun onFail(errorCode: String?, message: String?) {
                                super.onFail(errorCode, message)
                                progressDialog.dismiss()
                            }

                        })
            }
            // Text is present but there is no media, so the request goes out without fetching a
            // token.
            photoList.isEmpty() && voiceList.isEmpty() && videoList.isEmpty() -> {
                submitOfflineHomework(2)
            }
            else -> {
                // Both text and media are present, so this uses the same token-then-upload flow as
                // the media-only case.
                api.getUploadToken(RequestBody())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>?) {
                                if (t != null && t.isSuccess) {
                                    val token = t.content.toString()
                                    if (!TextUtils.isEmpty(token)) {
                                        uploadInfo(token)
                                    } else {
                                        showMsg("get token error ")
                                        progressDialog.dismiss()
                                    }
                                } else {
                                    if (progressDialog.isShowing) {
                                        progressDialog.dismiss()
                                    }
                                }
                            }

                            override fun onFail(errorCode: String?, message: String?) {
                                super.onFail(errorCode, message)
                                progressDialog.dismiss()
                            }

                        })
            }

        }

    }

    override fun loadData() {

    }

    /** choose end time  */
    private fun chooseEndTime() {
        // The picker shows only year, month and day. With startTime as both minimum and initial
        // value, the earliest selectable day is the day the screen opened, while the default text
        // shows the next day.
        val mDialogAll = TimePickerDialog.Builder()
                .setCallBack { dialog, millSeconds ->
                    val endTimeTv = findViewById<TextView>(R.id.end_time_tv)
                    val spf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    // The chosen millis are formatted yyyy-MM-dd, the same format initView uses.
                    endTimeTv.text = spf.format(millSeconds)
                    dialog!!.dismiss()
                }
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择截止时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setCurrentMillseconds(startTime)
                .setMinMillseconds(startTime)//大于系统时间

        mDialogAll.setThemeColor(ContextCompat.getColor(this, R.color.base_text_brown))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_color_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.base_text_brown))
                .setWheelItemTextSize(12).build().show(supportFragmentManager, "TimePickerDialog")
    }

    /**
     * voice callBack
     */
    override fun recoedEnd(times: String, path: String, time: Long) {
        System.out.println("times = [" + times + "], path = [" + path + "], time = [" + time + "]")
        // The new clip is numbered by the current count plus one, so with two clips the next gets
        // 3, and the voice row is redrawn from the full list.
        voiceList.add(Video(voiceList.size + 1, null, null, null, null, path, time, null, null, null, false))
        findViewById<TextView>(R.id.tv_voice).text = "语音描述（" + voiceList.size + "/5）"
        findViewById<VoiceLinearLayout>(R.id.voice_ll).addVoices(voiceList, 0)

    }

    /**
     * Upload callbacks can arrive for several files. Synchronizing on the activity stops one
     * callback's list update from interleaving with another's completeness check.
     */
    @Synchronized
    override fun result(status: Boolean, key: JSONObject, filePath: String, type: Int) {

        if (status) {
            // The upload reply carries the remote key under "key".
            val keys = key.getString("key")
            when (type) {
                // Photos are matched by the same tag uploadInfo built: path plus list index. For
                // example, "/x/a.jpg" at index 2 becomes "/x/a.jpg2", so the same file picked
                // twice still maps to separate entries.
                1 -> {
                    for ((index, value) in photoList.withIndex()) {
                        val s = value.resource + "" + index
                        if (s == filePath) {
                            value.resource = keys
                            value.isUpload = true
                        }
                    }

                }
                // Voices are matched by mediaKey, which is the local path until this branch
                // replaces it.
                2 -> {
                    voiceList.forEach {
                        System.out.println("type == 2 :" + it.mediaKey + "\n" + filePath)
                        if (it.mediaKey == filePath) {
                            it.mediaKey = keys
                            it.isUpload = true
                        }
                    }

                }
                // Type 3 matches the video by its resource path and sets isUploadFile.
                3 -> {
                    videoList.forEach {
                        System.out.println("type == 3 :" + it.resource + "\n" + filePath)
                        if (it.resource == filePath) {
                            it.resource = keys
                            it.isUploadFile = true
                            System.out.println("isUploadFile  :" + System.currentTimeMillis())
                        }
                    }
                }
                // Type 4 is the video cover, matched by videoImagePath. Its key becomes
                // videoImageKey, which the commit button checks to take the direct path.
                4 -> {
                    videoList.forEach {
                        if (it.videoImagePath == filePath) {
                            it.videoImageKey = keys
                            it.isUploadImg = true
                            System.out.println("isUploadImg  :" + System.currentTimeMillis())

                        }
                    }
                }
            }
            System.out.println("uploaded $keys + $type")
            // For videos the completeness check counts only isUploadImg, so the video file may
            // still be local here; submitOfflineHomework uploads it next. With 2 photos, 1 voice
            // and 1 video there are four callbacks, and only the one that completes all three
            // counts starts submission.
            val tempPhotoList = photoList.filter { p -> p.isUpload }
            val tempVoiceList = voiceList.filter { v -> v.isUpload }
            val tempVideoList = videoList.filter { video -> video.isUploadImg }
            System.out.println("tempVideoList   :   " + Gson().toJson(tempVideoList) + " + \ntype:" + type)
            if (tempPhotoList.size == photoList.size && tempVoiceList.size == voiceList.size && tempVideoList.size == videoList.size) {
                //入库
                submitOfflineHomework(1)
            }
        } else {
            // A failure keeps the flags of items that already finished, so the next commit
            // re-uploads only the rest. The dialog is dismissed because the flow stops here.
            System.out.println("status = [" + status + "], key = [" + key + "], filePath = [" + filePath + "]")
            ToastUtils.show(this@TutorHomeworkActivity, "上传失败,请重试", Toast.LENGTH_SHORT)
            progressDialog.dismiss()

        }

    }

    /**
     * upload
     */
    private fun uploadInfo(token: String) {
        val uploadManager = UploadManager()
        // Evaluated before any upload is started, so it is true only when an earlier attempt
        // already finished every item; in that case nothing new starts and submission goes ahead
        // directly.
        val allUploaded = photoList.all { it.isUpload } && voiceList.all { it.isUpload } && videoList.all { it.isUploadImg }
        if (photoList.isNotEmpty()) {
            for ((index, value) in photoList.withIndex()) {
                // The tag is the path plus the index, the same form result() matches on for type
                // 1.
                if (!value.isUpload) QiniuRunable(uploadManager, value.resource!!, token, this, 1, value.resource!! + index).run()
            }
        }
        if (voiceList.isNotEmpty()) {
            for (value in voiceList) {
                if (!value.isUpload) QiniuRunable(uploadManager, value.mediaKey!!, token, this, 2, value.mediaKey!!).run()
            }
        }
        if (videoList.isNotEmpty()) {
            for (value in videoList) {
                // Only the video's cover image is uploaded here; the video file waits for
                // submitOfflineHomework.
                if (!value.isUploadImg) QiniuRunable(uploadManager, value.videoImagePath!!, token, this, 4, value.videoImagePath!!).run()
            }
        }
        if (allUploaded) submitOfflineHomework(1)

    }

    /**
     * Back is first offered to the video player, for example to leave full-screen playback; the
     * screen finishes only if the player does not consume it.
     */
    override fun onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return
        }
        finish()
    }

    /**
     * Stops any voice clip still playing in RecordPlayer when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        RecordPlayer.stop()
    }

    /**
     * Listener for the video file upload started by upLoadVideo; the toast and the status handling
     * run on the UI thread.
     */
    private val uploadListener = object : UploadListener {
        override fun handleException(exception: DreamwinException, status: Int) {
            progressDialog.dismiss()
            runOnUiThread {
                // Shows the exception message, or the status code when the message is null.
                Toast.makeText(this@TutorHomeworkActivity, "上传失败: " + (exception.message ?: status.toString()), Toast.LENGTH_SHORT).show()
            }
        }

        override fun handleStatus(videoInfo: VideoInfo, status: Int) {
            runOnUiThread {
                when (status) {
                    // Only status 400 is acted on. The video id replaces the local path in
                    // resource, isUploadFile is set, and submission runs again, now skipping the
                    // upload and posting the request.
                    400 -> {
                        videoList[0].resource = videoInfo.videoId
                        System.out.println("videoInfo.videoId = " + videoInfo.videoId)
                        videoList[0].isUploadFile = true
                        print("handleStatus")
                        submitOfflineHomework(3)
                    }
                }
            }

        }

        override fun handleProcess(range: Long, size: Long, videoId: String) {
        }

        // Cancel only dismisses the dialog; the video stays unflagged, so the next commit uploads
        // it again.
        override fun handleCancel(videoId: String) {
            progressDialog.dismiss()
        }

    }

    /**
     * Builds the request from the intent's teacherId and classId, the raw field texts and the
     * current lists, then either uploads the pending video or posts the request.
     */
    private fun submitOfflineHomework(i: Int) {
        val bean = OfflineHomeWorkRequestBean()
        bean.teacherId = intent.getStringExtra("teacherId")
        bean.classId = intent.getStringExtra("classId")
        bean.writtenWork = findViewById<EditText>(R.id.tv_offline_homework).text.toString()
        bean.previewWork = findViewById<EditText>(R.id.tv_prepare_homework).text.toString()
        bean.backWork = findViewById<EditText>(R.id.tv_class_content).text.toString()
        val pictures = ArrayList<UploadBean>()
        for (tempImg in photoList) {
            // Size is sent as a "width*height" string, which the defaults set in onActivityResult
            // turn into "320*480". By this point resource holds the remote key.
            val tempImgBean = UploadBean(tempImg.resource, tempImg.width + "*" + tempImg.height, tempImg.seqNo)
            pictures.add(tempImgBean)
        }
        val voices = ArrayList<UploadBean>()
        for (tempVoice in voiceList) {
            // Voice duration and sequence number are converted to strings for the request.
            val tempVoiceBean = UploadBean(tempVoice.mediaKey, tempVoice.resourceTime.toString(), tempVoice.seqNo.toString())
            voices.add(tempVoiceBean)
        }
        bean.pictures = pictures
        bean.voices = voices
        bean.remark = findViewById<EditText>(R.id.tv_remark).text.toString()
        bean.endTime = findViewById<TextView>(R.id.end_time_tv).text.toString()
        // Only the first video is sent: its key, cover key and duration.
        if (videoList.isNotEmpty()) {
            bean.videoKey = videoList[0].resource
            bean.videoImage = videoList[0].videoImageKey
            bean.videoInfo = videoList[0].duration
        }
        // A video with a path that is not yet flagged goes to upLoadVideo. The listener calls back
        // here with isUploadFile set, so the second pass rebuilds the bean and takes the posting
        // branch.
        if (videoList.isNotEmpty() && !videoList[0].isUploadFile && !videoList[0].resource.isNullOrEmpty()) {
            upLoadVideo(videoList[0].resource!!)
        } else {
            api.assignmentTutor(bean).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonsSubscriber<Response<Any>>() {
                        override fun onSuccess(t: Response<Any>?) {
                            // Success closes the screen; otherwise the dialog is dismissed and all
                            // input stays for another attempt.
                            if (t != null && t.isSuccess) {
                                progressDialog.dismiss()
                                finish()
                            } else {
                                if (progressDialog.isShowing) {
                                    progressDialog.dismiss()
                                }
                            }
                        }

                        override fun onFail(errorCode: String?, message: String?) {
                            super.onFail(errorCode, message)
                            progressDialog.dismiss()
                        }

                    })
        }

    }

    /**
     * uploadVideo video
     */
    private fun upLoadVideo(videoUrl: String) {
        // Title, tags and description are fixed strings, and the file path is the local video.
        // User id and API key come from stored user preferences. The result arrives through
        // uploadListener, so this returns without waiting.
        val info = VideoInfo()
        info.setTitle("title")
        info.setTags("tag")
        info.setDescription("description")
        info.setFilePath(videoUrl)
        info.setUserId(SPUtils.getUserString("video_userId", "YOUR_VIDEO_USER_ID"))
        info.setNotifyUrl("http://www.example.com")
        info.setCategoryId("YOUR_VIDEO_CATEGORY_ID")
        val uploader = Uploader(info, SPUtils.getUserString("video_key", "YOUR_VIDEO_API_KEY"))
        uploader.setUploadListener(uploadListener)
        uploader.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled camera, picker or recorder leaves the lists
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                PhotoUtil.REQUEST_TAKE_PHOTO -> {
                    // The camera file is found again by photoMark. The bean gets sequence number
                    // count plus one and a default size of 320 by 480.
                    val takePhotoPath = PhotoUtil.getTakePhotoFileName(this, photoMark, "com.zalsalix.civaonlineteacher")
                    if (!TextUtils.isEmpty(takePhotoPath)) {
                        photoList.add(ImageRequestBean(takePhotoPath, "320", "480", (photoList.size + 1).toString(),false))
                    }
                    findViewById<TextView>(R.id.tv_photo).text = "图片描述（" + photoList.size + "/9）"
                    adapterPhoto.notifyDataSetChanged()
                }
                PhotoUtil.REQUEST_PICK_PHOTO -> {
                    // Each picked item is resolved to a file path. Numbering continues from the
                    // count, so with 2 existing photos and 3 picked, the new ones get 3, 4 and 5.
                    val pickPhoto = PhotoUtil.pickPhotoResult(data)
                    if (pickPhoto != null) {
                        pickPhoto.forEach {
                            val tempImgRequestBean = ImageRequestBean(FileUtil.getFilePath(this, it), "320", "480", (photoList.size + 1).toString(),false)
                            photoList.add(tempImgRequestBean)
                        }
                    }
                    findViewById<TextView>(R.id.tv_photo).text = "图片描述（" + photoList.size + "/9）"
                    adapterPhoto.notifyDataSetChanged()
                }
                // A video result is used only if it carries video_url. The footer is then removed
                // so no second video can be added, and the bean stores the duration and
                // first-frame path with both flags false.
                VideoUtil.REQUEST_VIDEO -> data?.let {
                    val videoUrl = data.getStringExtra("video_url")
                    if (videoUrl != null) {
                        adapterVideo.removeFooterView(addVideoView)
                        val videoBean = VideoRequestBean(videoUrl, data.getStringExtra("duration"), null, data.getStringExtra("first_frame"),false,false)
                        videoList.add(videoBean)
                        findViewById<TextView>(R.id.tv_video).text = "视频描述（1/1）"
                        adapterVideo.notifyDataSetChanged()
                    }
                }
            }
        }


    }
}
