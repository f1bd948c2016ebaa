/*
 * Backs a screen for composing and publishing a pencil task. It holds four text fields with
 * character counters, a grid of up to nine pictures, up to five recorded audio clips, one video,
 * the chosen students and the release and end times, all exposed as LiveData for data binding.
 * Publishing first runs checkData. If any media is attached, it fetches an upload token, uploads
 * every picture, audio file and the video's first frame through QiniuRunable, and counts the
 * replies in result. It then uploads the video file through Uploader and finally calls submit.
 * Each media bean's mediaUrl holds the local path until its upload callback overwrites it with the
 * returned key. getPackageData refills the whole form from an existing package.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.bokecc.sdk.mobile.exception.DreamwinException
import com.bokecc.sdk.mobile.upload.UploadListener
import com.bokecc.sdk.mobile.upload.Uploader
import com.bokecc.sdk.mobile.upload.VideoInfo
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.bean.message.StudentsBean
import com.zalsalix.civaonlineteacher.bean.message.TokenBean
import com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.format
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.adapter.PencilAudioAdapter2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilPicItemModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AssignmentbtInfoRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository
import com.zalsalix.civaonlineteacher.utils.QiniuRunable
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.qiniu.android.storage.UploadManager
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import org.apache.commons.lang3.time.DateFormatUtils
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

/**
 * Serves as the recording callback (recordResult, startRecord, textResult, canComment) and as the
 * upload callback (result) for this screen.
 */
class PencilWorkModel(app: Application) : BaseViewControl(app), RecordLayout.OnRecordResult, QiniuRunable.UploadCallBack {
    val classInfo = MutableLiveData<ClassInfo>()
    /**
     * Receives events for the video file upload started in upLoadVideo. An exception or a cancel
     * only hides the loading indicator, and progress reports are ignored.
     */
    private var uploadListener = object : UploadListener {
        override fun handleException(exception: DreamwinException, status: Int) {
            dismissLoading()
        }

        override fun handleStatus(videoInfo: VideoInfo, status: Int) {
            // Only status 400 moves on. The returned videoId replaces the local path in the video
            // bean's mediaUrl and marks the file as uploaded, then submit sends the task. With no
            // video bean present nothing happens.
            if (status == 400) {
                val video = video.value
                if (video != null) {
                    video.mediaUrl = videoInfo.videoId
                    println("videoInfo.mediaUrl = ${videoInfo.videoId}")
                    video.isUploadFile = true
                    submit()
                }
            }
        }

        override fun handleCancel(videoId: String) {
            dismissLoading()
        }

        override fun handleProcess(range: Long, size: Long, videoId: String) {
        }
    }


    /**
     * Becomes true once five clips exist; updateAudioNum recomputes it after every add or remove.
     */
    val isAudioMax = MutableLiveData<Boolean>()

    init {
        isAudioMax.value = false
    }

    /**
     * The setter refreshes the counter from the raw length before storing, so "abc" gives "3/500".
     * The "" initializer writes the backing field directly and skips the setter, which matters
     * because pencilNum is not yet created at that point.
     */
    var pencilDesc: String = ""
        set(value) {
            pencilNum.value = "${value.length}/500"
            field = value
        }
    var pencilNum = MutableLiveData<String>().apply {
        value = "${pencilDesc.trim().length}/500"
    }

    var preDesc: String = ""
        set(value) {
            preNum.value = "${value.length}/500"
            field = value
        }
    var preNum = MutableLiveData<String>().apply {
        value = "${preDesc.length}/500"
    }

    var content: String = ""
        set(value) {
            contentNum.value = "${value.length}/500"
            field = value
        }
    var contentNum = MutableLiveData<String>().apply {
        value = "${content.length}/500"
    }

    var desc: String = ""
        set(value) {
            descNum.value = "${value.length}/500"
            field = value
        }
    var descNum = MutableLiveData<String>().apply {
        value = "${desc.length}/500"
    }


    //图片
    val picAdapter = BindingRecyclerViewAdapter<PencilPicItemModel>()
    /**
     * Placeholder tile with a null mediaUrl. picList starts with only this item, and the
     * placeholder is kept last while fewer than nine pictures exist.
     */
    val emptyPic = PencilPicItemModel(TaskMediaBean()
        .apply {
            mediaUrl = null
        }, this)
    val picList = MutableLiveData<java.util.ArrayList<PencilPicItemModel>>().apply {
        val list = java.util.ArrayList<PencilPicItemModel>()
        list.add(emptyPic)
        value = list
    }

    // BR.itemModel 为布局中数据绑定变量的 id
    val picItem: ItemBinding<PencilPicItemModel> = ItemBinding.of(BR.itemModel, R.layout.item_pencil_pic)
    /**
     * Picks the layout per item: a bean with a non-null mediaUrl uses the picture layout, and the
     * placeholder uses the empty layout.
     */
    val picBinding = OnItemBind<PencilPicItemModel> { itemBinding, position, item ->
        itemBinding?.set(
            BR.itemModel,
            if (item?.picBean?.mediaUrl != null) R.layout.item_pencil_pic else R.layout.item_pencil_pic_empty
        )
    }
    /**
     * Counts real pictures out of nine, leaving out the placeholder.
     */
    var picNum = MutableLiveData<String>().apply {
        value = "图片说明${0}/9"
    }
    /**
     * True only after the ninth picture removed the placeholder. realPicList and removePic read it
     * to know whether the last item is a placeholder.
     */
    val isFullPic = MutableLiveData<Boolean>().apply {
        value = false
    }
    val addPic = MutableLiveData<Boolean>()

    //语音
    val audioAdapter = PencilAudioAdapter2(this)
    val audioList = MutableLiveData<ArrayList<PencilAudioItemModel>>().apply {
        value = arrayListOf()
    }
    val audioItem: ItemBinding<PencilAudioItemModel> = ItemBinding.of(
        BR.itemModel,
        R.layout.item_pencil_audio2
    )
    /**
     * Shows the clip count out of five; updateAudioNum rewrites it with the same format.
     */
    var audioNum = MutableLiveData<String>().apply {
        value = "语音说明${audioList.value?.size ?: 0}/${5}"
    }


    //视频
    var video = MutableLiveData<TaskMediaBean>()
    var videoNum = MutableLiveData<String>()

    /**
     * video is still null here, so the label starts at 0/1.
     */
    init {
        videoNum.value = "视频说明${if (video.value != null) 1 else 0}/${1}"
    }

    //选择人数
    var stuList = MutableLiveData<ArrayList<String>>()
    var stuNum = MutableLiveData<String>()

    //发布时间
    var releaseTime = MutableLiveData<String>()

    //截止时间
    var endTime = MutableLiveData<String>()

    //备注展示与隐藏
    val showRemark = MutableLiveData<Boolean>().apply {
        value = false
    }

    //图片模块展示与隐藏
    val showPic = MutableLiveData<Boolean>().apply {
        value = false
    }

    //语音模块展示与隐藏
    val showAudio = MutableLiveData<Boolean>().apply {
        value = false
    }

    //视频模块展示与隐藏
    val showVideo = MutableLiveData<Boolean>().apply {
        value = false
    }

    //撤销编辑框焦点
    val clearFocus = MutableLiveData<Boolean>()

    /**
     * Index 0 to 3 reveals the remark, picture, audio or video section. clearFocus is true for
     * every index except 0, and an index outside that range only sets clearFocus.
     */
    fun optionalClick(index: Int) {
        clearFocus.value = index != 0
        when (index) {
            0 -> showRemark.value = true
            1 -> showPic.value = true
            2 -> showAudio.value = true
            3 -> showVideo.value = true
        }
    }

    /**
     * Resets one section to empty and hides it, using the same indexes as optionalClick.
     */
    fun removeClick(index: Int) {
        when (index) {
            0 -> {
                desc = ""
                showRemark.value = false
            }
            1 -> {
                // A fresh list followed by addEmptyPic leaves only the placeholder, and the
                // counter goes back to zero.
                picList.value = ArrayList()
                isFullPic.value = false
                addEmptyPic()
                picNum.value = "图片说明0/9"
                showPic.value = false
            }
            2 -> {
                audioList.value = arrayListOf()
                updateAudioNum()
                // The adapter's mediaList is cleared as well, so it stays empty alongside
                // audioList.
                audioAdapter.mediaList.clear()
                showAudio.value = false
            }
            3 -> {
                videoNum.value = "视频说明0/1"
                video.value = null
                showVideo.value = false
            }
        }
    }

    fun delVideo() {
        videoNum.value = "视频说明0/1"
        video.value = null
    }

    override fun textResult(text: TextView) {
    }

    override fun canComment(): Boolean {
        return true
    }

    /**
     * Opens SelectBookActivity with the pencil flag and the current classId, which is null when no
     * class has been set.
     */
    val selectTemplate = BindingCommand<Void>(BindingAction {
        val bundle = Bundle()
        bundle.putBoolean("pencil", true)
        bundle.putString("classId", classInfo.value?.classId)
        startActivity(SelectBookActivity::class.java, bundle)
    })
    /**
     * Passes the whole ClassInfo, which may be null, to the student picker.
     */
    val onChooseStudent = BindingCommand<Void>(BindingAction {
        val bundle = Bundle()
        bundle.putBoolean("pencil", true)
        bundle.putSerializable("classInfo", classInfo.value as Serializable?)
        startActivity(SelectStudentActivity::class.java, bundle)
    })
    /**
     * Validation failures show a message and never show loading. With media attached, submit runs
     * only after every upload callback has arrived.
     */
    val onSubmit = BindingCommand<Void>(BindingAction {
        if (checkData()) {
            showLoading()
            if (needToken()) {
                getToken()
            } else {
                submit()
            }
        }
    })

    /**
     * Called once per upload started in getKey. Type 1 matches pictures by the tag built there,
     * which is mediaUrl followed by the list index, so the path /a.jpg at index 0 comes back as
     * "/a.jpg0". Type 2 matches audio by its path and type 4 matches the video's first frame, and
     * the matched bean's url is replaced by the returned key.
     */
    override fun result(status: Boolean, key: JSONObject, filePath: String, type: Int) {
        if (status) {
            val qiniuKey: String = key.getString("key")
            when (type) {
                1 -> { //photo
                    realPicList.forEachIndexed { index, model ->
                        if ("${model.mediaUrl}$index" == filePath) {
                            model.mediaUrl = qiniuKey
                            model.isUpload = true
                        }
                    }
                }
                2 -> {  //audio
                    audioList.value?.let {
                        if (it.isNotEmpty()) {
                            it.forEachIndexed { index, audioItemModel ->
                                val audioBean = audioItemModel.audioBean
                                if (audioBean.mediaUrl!! == filePath) {
                                    audioBean.mediaUrl = qiniuKey
                                    audioBean.isUpload = true
                                }
                            }
                        }
                    }
                }
                4 -> {  //video
                    if (video.value?.videoImage == filePath) {
                        video.value?.videoImage = qiniuKey
                        video.value?.isUpload = true
                    }
                }
            }
            println("uploaded $qiniuKey + $type")
            // Each success re-counts the finished items. Only when every picture and clip is
            // marked uploaded does it go on: a finished first frame starts the video file upload,
            // and a video without a first-frame image submits directly. For example, two pictures,
            // one clip and a video give four callbacks, and only the last one passes this check.
            val picList = realPicList.filter { it.isUpload }
            val audioList = audioList.value?.filter { it.audioBean.isUpload }
            val videoFinish = video.value?.isUpload ?: false
            if (picList.size == realPicList.size && (audioList?.size ?: 0) == this.audioList.value!!.size) {
                if (videoFinish) {
                    upLoadVideo(video.value?.mediaUrl)
                } else if (video.value?.videoImage == null) {
                    submit()
                }
            }
        } else {
            // A failed upload shows a message and hides loading. The other uploads still report,
            // but a failed item never reaches isUpload, so the completion check cannot pass.
            println("status = [$status], key = [$key], filePath = [$filePath]")
            showMsg("上传失败,请重试")
            dismissLoading()
        }
    }

    /**
     * The video's mediaUrl is still the local file path here because only videoImage was replaced
     * by a key. The user id and API key are read from SPUtils, and completion arrives in
     * uploadListener.
     */
    private fun upLoadVideo(videoFilePath: String?) {
        val videoInfo = VideoInfo().apply {
            title = "title"
            tags = "tag"
            description = "description"
            filePath = videoFilePath
            userId = SPUtils.getUserString("video_userId", "YOUR_VIDEO_USER_ID")
            notifyUrl = "http://www.example.com"
            categoryId = "YOUR_VIDEO_CATEGORY_ID"
        }
        val video = Uploader(videoInfo, SPUtils.getUserString("video_key", "YOUR_VIDEO_API_KEY"))
        video.setUploadListener(uploadListener)
        video.start()
    }

    /**
     * Sends the task with every url already replaced by upload keys. The audio beans are copied
     * into a plain list and the video becomes a list of zero or one. Times are stored as
     * "yyyy-MM-dd HH:mm", so ":00" is appended.
     */
    fun submit() {
        val voicesList = arrayListOf<TaskMediaBean>()
        audioList.value?.forEach { item ->
            voicesList.add(item.audioBean)
        }
        val videoList = arrayListOf<TaskMediaBean>()
        video.value?.let {
            videoList.add(it)
        }
        // A missing classId becomes "", a missing release time stays null, and a missing end time
        // becomes "". stuList is non-null on the onSubmit path because checkData requires it.
        MsgResRepository.getInstance().submitPencilTask(
            classInfo.value?.classId ?: "",
            bookId,
            releaseTime.value?.let { "$it:00" },
            endTime.value?.let { "$it:00" } ?: "",
            stuList.value!!,
            pencilDesc,
            preDesc,
            content,
            desc,
            realPicList,
            voicesList,
            videoList,
            mPackageId
        )
            .subscribe(object : CommonsSubscriber<Any>() {
                override fun onSuccess(t: Any?) {
                    dismissLoading()
                    showMsg("发布成功")
                    val bundle = Bundle()
                    // Opens the task list on page 1 when no release time was set, and on page 0
                    // otherwise.
                    bundle.putInt("page", if (releaseTime.value == null) 1 else 0)
                    startActivity(TaskMainActivity::class.java, bundle)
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

    override fun recordResult(filePath: String, fileName: String, timeOfSecond: Int) {
        addAudio(filePath, timeOfSecond, fileName)
    }

    /**
     * Before recording, pauses any playing clip, sets its bean's playState to 1 and redraws that
     * row. This relies on mediaList and audioList sharing the same index order.
     */
    override fun startRecord() {
        super.startRecord()
        audioAdapter.mediaList.forEachIndexed { index, it ->
            if (it.isPlaying()) {
                it.pause()
                audioList.value!![index].audioBean.playState = 1
                audioAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * mediaInfo keeps the seconds as plain digits, which getPackageData parses back, and
     * audioDuration adds an "s", so 12 gives "12s". The new row is reported at the last position.
     */
    private fun addAudio(url: String, time: Int, fileName: String = "") {
        val list = audioList.value!!
        val bean = TaskMediaBean()
            .apply {
                mediaType = TaskMediaBean.MEDIA_TYPE_AUDIO
                mediaUrl = url
                mediaInfo = time.toString()
                mediaName = fileName
                audioDuration = "${time}s"
            }
        list.add(PencilAudioItemModel(bean, this))
        audioList.value = list
        audioAdapter.notifyItemInserted(audioList.value!!.size - 1)
        updateAudioNum()
    }

    /**
     * Stops RecordPlayer if it is playing and deletes the file at mediaUrl when that value is
     * non-empty. The item must be in audioList, because indexOf returns -1 otherwise and removeAt
     * then throws.
     */
    fun removeAudio(audioItemModel: PencilAudioItemModel) {
        if (!TextUtils.isEmpty(audioItemModel.audioBean.mediaUrl)) {
            if (RecordPlayer.isPlaying(1)) {
                RecordPlayer.stop()
            }
            delLocalFile(audioItemModel.audioBean.mediaUrl!!)
        }
        val list = audioList.value!!
        val index = list.indexOf(audioItemModel)
        list.removeAt(index)
        audioAdapter.notifyItemRemoved(index)
        updateAudioNum()
    }

    /**
     * Five clips is the maximum, so isAudioMax is true at exactly five.
     */
    fun updateAudioNum() {
        isAudioMax.value = audioList.value!!.size == 5
        audioNum.value = "语音说明${audioList.value?.size ?: 0}/${5}"
    }

    private fun delLocalFile(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Any real picture, any clip or a video means uploads are needed. The placeholder tile does
     * not count, because realPicList leaves it out.
     */
    fun needToken(): Boolean {
        if (realPicList.isNotEmpty()) {
            return true
        }
        if (audioList.value!!.isNotEmpty()) {
            return true
        }
        if (video.value != null) {
            return true
        }
        return false
    }

    /**
     * At least one of pencilDesc, preDesc and content must be filled; desc is not checked. At
     * least one student and an end time are also required.
     */
    private fun checkData(): Boolean {
        if (TextUtils.isEmpty(pencilDesc) && TextUtils.isEmpty(preDesc) && TextUtils.isEmpty(content)) {
            showMsg("当前发布任务为笔头任务，请至少选择一项进行填写")
            return false
        }
        if (stuList.value == null || stuList.value!!.isEmpty()) {
            showMsg("请选择学生")
            return false
        }
        if (endTime.value == null) {
            showMsg("请选择截止时间")
            return false
        }
        return true
    }

    /**
     * On success the token goes straight to getKey. A null bean starts no upload and loading stays
     * shown. Failures hide loading after the default handling.
     */
    private fun getToken() {
        MsgResRepository.getInstance().getToken().subscribe(object : CommonsSubscriber<TokenBean?>() {
            override fun onSuccess(bean: TokenBean?) {
                if (bean != null) {
                    getKey(bean.uploadToken)
                }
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

    /**
     * Starts every upload with one shared UploadManager and the same token. The tags passed here
     * are what result compares against.
     */
    private fun getKey(token: String) {
        val uploadManager = UploadManager()
        val picList = realPicList
        if (picList.isNotEmpty()) { //先传图片
            // The tag joins the path and the realPicList index, so the same file added twice still
            // gets a distinct tag.
            picList.forEachIndexed { index, model ->
                QiniuRunable(uploadManager, model.mediaUrl!!, token, this, 1, "${model.mediaUrl}${index}").run()
            }
        }

        val audioList = audioList.value
        if (audioList != null && audioList.isNotEmpty()) {
            // Audio uses its own path as the tag and also passes the recorded mediaName.
            audioList.forEachIndexed { index, audioItemModel ->
                QiniuRunable(
                    uploadManager,
                    audioItemModel.audioBean.mediaUrl!!,
                    token,
                    this,
                    2,
                    audioItemModel.audioBean.mediaUrl,
                    audioItemModel.audioBean.mediaName
                ).run()
            }
        }
        // Only the first-frame image goes out here. The video file itself starts from result after
        // everything else has finished.
        if (video.value != null) {
            video.value!!.videoImage?.let {
                QiniuRunable(uploadManager, it, token, this, 4,
                    it)
                    .run()
            }
        }

    }

    /**
     * 处理之后需要的照片资源
     */
    val realPicList: ArrayList<TaskMediaBean>
        get() {
            // Builds a new list on each call, but it holds the same bean objects, so updates made
            // in result also show up in picList. When full, all nine items are pictures; otherwise
            // items with an empty mediaUrl are skipped, so [a, b, placeholder] yields [a, b].
            val list: ArrayList<TaskMediaBean> = ArrayList()
            if (isFullPic.value!!) { //图片已满
                picList.value?.forEach { model ->
                    list.add(model.picBean)
                }
            } else {
                picList.value?.forEach { model ->
                    if (!TextUtils.isEmpty(model.picBean.mediaUrl)) {
                        list.add(model.picBean)
                    }
                }
            }
            return list
        }

    /**
     * bookId becomes "" when no book is given. For weeks with at least one selection, the names of
     * the selected tasks are joined one per line into bookWeekText.
     */
    fun setBookData(bookBean: ClassBookListBean?, bookWeekBean: BookWeekBean?) {
        bookId = bookBean?.bookId ?: ""
        val stringBuilder = StringBuilder()
        bookWeekBean?.weekNameList?.forEach {
            Log.e("TAG", "week${it.weekIndex},选择的数量->${it.selectWeekNum}")
            if (it.selectWeekNum > 0) {
                it.weekTaskList?.filter { task -> task.select }
                    ?.forEach { task ->
                        stringBuilder.append("${task.taskName}\n")
                    }
            }
        }
        bookWeekText.value = stringBuilder.toString()
    }

    var bookWeekText = MutableLiveData<String>()
    var preText = MutableLiveData<String>()
    var contentText = MutableLiveData<String>()
    var remarkText = MutableLiveData<String>()

    var bookId = ""
    val haveBook = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Expects the date to end in "HH:mm"; a value ending in "08:30" gives hour 8 and minute 30. A
     * release time is stored as given. An end time keeps the first ten characters and forces "
     * 23:59". The returned Calendar holds the exact time chosen.
     */
    fun setPublishDate(date: String, year: Int, month: Int, day: Int, isRelease: Boolean = false): Calendar {
        Log.e("TAG", "date-> $date")
        val time = date.takeLast(5).split(":")
        val hour = time[0].toInt()
        val minute = time[1].toInt()
        val calendar = Calendar.getInstance()
        calendar.clear()
        // The indexed set calls calendar.set(year, month - 1, day, hour, minute). One is
        // subtracted because Calendar months start at zero.
        calendar[year, month - 1, day, hour] = minute
        if (isRelease) {
            releaseTime.value = date
        } else {
            endTime.value = date.take(10) + " 23:59"
        }
        return calendar
    }

    /**
     * Keeps the userIds of the selected students. The label shows the selected count against the
     * full list, so 3 of 20 gives "(3/20)".
     */
    fun setStudentData(bean: StudentsBean) {
        val studentList = arrayListOf<String>()
        val size = bean.stuList.size
        val studentInfos = bean.stuList.filter { it.selected }
        studentInfos.forEach { item ->
            studentList.add(item.userId)
        }
        stuNum.value = "${classInfo.value?.className}(${studentInfos.size}/${size})"
        stuList.value = studentList
    }

    var mPackageId = ""

    /**
     * Inserts each picture at the front so the placeholder stays last, and the counter is size
     * minus one. The ninth picture makes ten items; the placeholder at index 9 is then removed,
     * isFullPic turns true and the counter reads the size, 9/9.
     */
    fun addPicRes(file: String) {
        val list = picList.value
        list?.add(
            0, PencilPicItemModel(
                TaskMediaBean()
                    .apply {
                        mediaType = TaskMediaBean.MEDIA_TYPE_PHOTO
                        mediaUrl = file
                        mediaInfo = "480*320"
                    }, this@PencilWorkModel
            )
        )
        picList.value = list
        picAdapter.notifyItemInserted(0)
        picNum.value = "图片说明${picList.value!!.size - 1}/9"
        if (picList.value!!.size == 10) {
            picList.value?.removeAt(9)
            picList.value = picList.value
            picAdapter.notifyItemRemoved(9)

            isFullPic.value = true
            picNum.value = "图片说明${picList.value!!.size}/9"
        }
    }

    /**
     * When the list was full it holds no placeholder, so the size itself is the picture count;
     * otherwise one is subtracted. isFullPic is cleared afterwards.
     */
    fun removePic(index: Int) {
        Log.e("TAG", "index->$index")
        picList.value?.removeAt(index)
        picList.value = picList.value
        picAdapter.notifyItemRemoved(index)
        if (isFullPic.value!!) {
            picNum.value = "图片说明${picList.value!!.size}/9"
        } else {
            picNum.value = "图片说明${picList.value!!.size - 1}/9"
        }
        isFullPic.value = false
    }

    /**
     * Appends the placeholder at the end and reports the insertion at the last position.
     */
    fun addEmptyPic() {
        val list = picList.value
        list?.add(
            PencilPicItemModel(
                TaskMediaBean()
                    .apply {
                        mediaUrl = null
                    }, this@PencilWorkModel
            )
        )
        picList.value = list
        picAdapter.notifyItemInserted(picList.value!!.size - 1)
    }

    /**
     * Reads the "duration" and "first_frame" extras, either of which may be null.
     */
    fun setVideoData(url: String, data: Intent) {
        addVideo(url, data.getStringExtra("duration"), data.getStringExtra("first_frame"))
    }

    /**
     * Replaces any existing video. videoImage holds the first-frame path that getKey uploads, and
     * videoImgInfo is set to "".
     */
    fun addVideo(url: String, info: String?, firstFrame: String?) {
        val bean = TaskMediaBean()
            .apply {
                mediaType = TaskMediaBean.MEDIA_TYPE_VIDEO
                mediaUrl = url
                mediaInfo = info
                videoImage = firstFrame
                videoImgInfo = ""
            }
        video.value = bean
        videoNum.value = "视频说明1/1"
    }

    //存储班级信息并查询班级教材
    fun setClassInfo(info: ClassInfo) {
        // Stores the class first so that selectTemplate and setStudentData can read it, then
        // checks for books.
        classInfo.value = info
        getBookData(info.classId)
    }

    /**
     * haveBook follows whether the class has any books. A null response leaves it unchanged.
     */
    fun getBookData(classId: String) {
        MsgResRepository.getInstance().getClassBookList(classId, null, true)
            .subscribe(object : CommonsSubscriber<ClassBookBean?>() {
                override fun onSuccess(t: ClassBookBean?) {
                    if (t != null) {
                        haveBook.value = t.bookList.isNotEmpty()
                    }
                }
            })
    }

    /**
     * Refills the form from an existing package, and mPackageId is then sent with submit. Both
     * server times are reformatted to "yyyy-MM-dd HH:mm:ss". Resource type "1" adds pictures, "2"
     * adds clips, "3" adds the video from the first entry, and "4" does nothing.
     */
    fun getPackageData(bean: ClassPackageListItemBean) {
        TaskRepository.getInstance().assignmentbtInfo(bean.packageId, object : CommonsSubscriber<AssignmentbtInfoRSP>() {
            override fun onSuccess(t: AssignmentbtInfoRSP?) {
                if (t != null) {
                    mPackageId = bean.packageId
                    bookWeekText.value = t.taskInfo.writtenWork
                    preText.value = t.taskInfo.previewWork
                    contentText.value = t.taskInfo.backWork
                    remarkText.value = t.taskInfo.remark
                    showRemark.value = !TextUtils.isEmpty(t.taskInfo.remark)
                    val bookingTimeText = bean.bookingTime.format(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT, "yyyy-MM-dd HH:mm:ss")
                    Log.e("TAG", "发布时间：${bean.bookingTime},,,$bookingTimeText")
                    // Drops ":ss" so the value matches the minute format that submit extends with
                    // ":00".
                    releaseTime.value = bookingTimeText.dropLast(3)
                    val endTimeText = t.taskInfo.endTime.format(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT, "yyyy-MM-dd HH:mm:ss")
                    Log.e("TAG", "截止时间：${t.taskInfo.endTime},,,$endTimeText")
                    // The end time is forced to 23:59 of its day, the same as in setPublishDate.
                    endTime.value = endTimeText.take(10) + " 23:59"
                    t.taskInfoResources?.forEach { resource ->
                        when (resource.resourceType) {
                            "1" -> {
                                showPic.value = resource.resourceList.isNotEmpty()
                                resource.resourceList.forEach {
                                   // These remote urls go through addPicRes, so ten or more
                                   // entries fill the grid the same way manual adds do.
                                   addPicRes(it.mediaUrl)
                                }
                            }
                            "2" -> {
                                showAudio.value = resource.resourceList.isNotEmpty()
                                resource.resourceList.forEach {
                                    // mediaInfo must be whole seconds; any other text throws
                                    // NumberFormatException.
                                    addAudio(it.mediaUrl, it.mediaInfo.toInt())
                                }
                            }
                            "3" -> {
                                showVideo.value = true
                                // Only the first resource is read, and an empty list throws here.
                                val firstImage = resource.resourceList[0].videoImage
                                val videoUrl = resource.resourceList[0].mediaUrl
                                val duration = resource.resourceList[0].mediaInfo
                                addVideo(videoUrl, duration, firstImage)
                            }
                            "4" -> {

                            }
                        }
                    }
                    // The class is rebuilt from the task's classId and the package's className,
                    // while stuNum uses the server's chosen and total counts.
                    classInfo.value = ClassInfo(classId = t.taskInfo.classId, className = bean.className)
                    stuNum.value = "${t.className}(${t.chooseStuNum}/${t.classStuTotal})"
                    val list = arrayListOf<String>()
                    t.stuIdList.forEach {
                        list.add(it)
                    }
                    stuList.value = list
                }
            }
        })

    }

    /**
     * Only calls the base cleanup; players and uploads are not stopped here.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
