/*
 * Screen where a teacher composes and publishes a written or Tutor class task: an end date, a set
 * of students, optional pre-study material, four text fields and optional photos, voice clips and
 * one video. Student and material choices come back from other screens as EventBus messages 19 and
 * 20. Camera, gallery and recorder results arrive in onActivityResult, and finished voice
 * recordings arrive in recoedEnd. On submit, commit checks the form and, when media exist, fetches
 * an upload token; uploadInfo starts a QiniuRunable for each photo, voice and video cover not yet
 * uploaded, and result swaps each local path for the returned key. Once all are marked uploaded,
 * submitOfflineHomework either uploads a still-local video file through upLoadVideo or posts
 * addBtClassTask and finishes the screen on success.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.jzvd.JZVideoPlayer

import com.bokecc.sdk.mobile.upload.UploadListener
import com.bokecc.sdk.mobile.upload.Uploader
import com.bokecc.sdk.mobile.upload.VideoInfo
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.bean.work.MaterialListBean
import com.zalsalix.civaonlineteacher.bean.work.MaterialNewBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.bean.work.TaskMediaBean
import com.zalsalix.civaonlineteacher.bean.work.WeekListBean
import com.zalsalix.civaonlineteacher.bean.work.WorkTaskTypeBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.QiniuRunable
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.zalsalix.civaonlineteacher.views.clazz.VoiceDialogFragment
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.ImageRequestBean
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.VideoRequestBean
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.FileUtil
import com.drarovik.commonutil.commonutils.photo.PhotoUtil
import com.drarovik.commonutil.commonutils.video.VideoUtil
import com.google.gson.Gson
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Serves as the click listener for every form button, as the RecordCallBack that receives finished
 * voice clips in recoedEnd, and as the UploadCallBack whose result method is told the outcome of
 * each file upload.
 */
class TaskWorkOfflineActivity : BaseActivity(), View.OnClickListener, VoiceDialogFragment.RecordCallBack, QiniuRunable.UploadCallBack {

    /**
     * Read from the intent, and replaced by a non-empty classId from a student-selection event;
     * used both to query books in questData and as the classId of the published task.
     */
    private var classID = ""
    private var packageId = ""
    /**
     * The value 1 or 2 picks the title in initText, and only 1 lets the material picker show; it
     * is sent to the server as its string form.
     */
    private var classTaskType: Int? = 0
    private var className = ""
    private var rxPermissions: RxPermissions? = null
    /**
     * Tomorrow's date with the current time of day kept, passed to the end-time picker as its
     * start calendar.
     */
    private var startCalendar: Calendar? = null
    /**
     * Rebuilt by setTimeText at 23:59:59 of the chosen day, then overwritten by the picker
     * callback with the picked hour and minute, and handed back to the picker as its current
     * selection.
     */
    private var selectTime: Calendar? = null
    private var mSelectYear: Int = 0
    private var mSelectMonth: Int = 0
    private var mSelectDay: Int = 0
    private var mSelectHour: Int = 0
    private var mSelectMin: Int = 0
    /**
     * Set only by setTimeText, which drops the hour and minute, so the sent end time is always
     * "yyyy-MM-dd 23:59:59" of the chosen day.
     */
    private var endTime = ""
    /**
     * Filled by message 19, passed back to the student chooser when it is reopened, and sent as
     * stuIdList.
     */
    private var stuIds = ArrayList<String>()

    /**
     * Tasks from the last accepted material selection, passed back to the material chooser.
     */
    private var taskItems = ArrayList<SelectTaskBean>()
    /**
     * Its bookId is sent as btBookId; message 20 assigns it even when the task list is empty, so a
     * later empty selection can clear it.
     */
    private var materialBean: MaterialNewBean? = null
    private var weekSelectBean: WeekListBean? = null

    private var showRemark = false
    private var showPic = false
    private var showAudio = false
    private var showVideo = false
    private var addRemark: TextView? = null
    private var addPic: TextView? = null
    private var addAudio: TextView? = null
    private var addVideo: TextView? = null
    /**
     * Footer of the video list holding the add button; removing it once a video is added keeps the
     * list to one video.
     */
    lateinit var addVideoView: View
    lateinit var adapterPhoto: BaseQuickAdapter<ImageRequestBean, BaseViewHolder>
    private lateinit var adapterVideo: BaseQuickAdapter<VideoRequestBean, BaseViewHolder>
    /**
     * Each photo's resource starts as a local file path and is replaced by the upload key in
     * result, with isUpload set at the same time.
     */
    var photoList = ArrayList<ImageRequestBean>()
    /**
     * Each clip's mediaKey starts as the local recording path and is replaced by the upload key in
     * result.
     */
    private var voiceList = ArrayList<Video>()
    /**
     * Holds at most one video, since the add footer is removed when a recording is added and only
     * restored when the list is cleared.
     */
    var mVideoList = ArrayList<VideoRequestBean>()

    private var classAppID = ""

    /***当前图片拍摄路径  */
    var photoMark = ""

    private var workTaskList = ArrayList<WorkTaskTypeBean>()
    lateinit var progressDialog: ProgressDialog
    /**
     * bookId of the last accepted material selection, passed to the material chooser when it is
     * reopened.
     */
    private var lastselectBookId: String? = ""

    /**
     * initReceive must run before initText, because the title depends on classTaskType read from
     * the intent.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initReceive()
        initText()
        initDialog()
        initClick()
    }

    /**
     * Runs on every resume, so the material button's visibility is checked again after returning
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        questData()
    }

    /**
     * Queries the books of the current class; the result only decides whether the material picker
     * button is shown.
     */
    private fun questData() {
        val requestBody = RequestBody().apply {
            this.classId = this@TaskWorkOfflineActivity.classID
        }
        this.newApi.getBtClassBook(requestBody)
                .compose(RequestUtils.handleResult<MaterialListBean>())
                .subscribe(object : CommonsSubscriber<MaterialListBean>() {
                    override fun onSuccess(materialListBean: MaterialListBean?) {
                        // The button shows only when books exist and the task type is 1; e.g. type
                        // 2 with three books still hides it.
                        if (materialListBean == null || ListUtils.isEmpty(materialListBean.books)) {
                            findViewById<TextView>(R.id.tv_task_select_material)?.visibility =View.GONE
                        }else{
                            if (classTaskType != 1) {
                                findViewById<TextView>(R.id.tv_task_select_material)?.visibility =View.GONE
                            } else {
                                findViewById<TextView>(R.id.tv_task_select_material)?.visibility =View.VISIBLE
                            }
                        }
                    }

                    // On error or failure the button keeps whatever visibility it had.
                    override fun onError(e: Throwable?) {
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                    }
                })
    }

    /**
     * Marks each section label in the given color; a task type other than 1 or 2 leaves the title
     * and tv_bt text as the layout set them.
     */
    private fun initText() {
        when(classTaskType){
            1->{
                findViewById<TextView>(R.id.tv_bt)?.text = StringUtils.setHtmlText("#A6512C", "笔头任务", "")
                mTitleView?.setTitle("布置笔头任务")
            }
            2->{
                findViewById<TextView>(R.id.tv_bt)?.text = StringUtils.setHtmlText("#A6512C", "Tutor任务", "")
                mTitleView?.setTitle("布置Tutor任务")
            }
        }
        findViewById<TextView>(R.id.tv_choose_publish_end_time_name)?.text = StringUtils.setHtmlText("#A6512C", "截止时间", "")
        findViewById<TextView>(R.id.tv_publish_choose_student_name)?.text = StringUtils.setHtmlText("#A6512C", "选择学生", "*")

        findViewById<TextView>(R.id.tv_pre_task)?.text = StringUtils.setHtmlText("#A6512C", "预习任务", "")


        findViewById<TextView>(R.id.tv_content)?.text = StringUtils.setHtmlText("#A6512C", "还课内容", "")

    }

    private fun initDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("正在提交中……")
    }

    override fun loadData() {
        initEndSelectTime()
        initDataSend()
    }

    private fun initReceive() {
        this.classID = this.intent.getStringExtra(EXTRA_CLASSID)
        this.packageId = this.intent.getStringExtra(EXTRA_PACKAGEID)
        this.classTaskType = this.intent.getIntExtra(EXTRA_CLASS_TASK_TYPE, 0)
        this.className = this.intent.getStringExtra(EXTRA_CLASSNAME)
        this.classAppID = this.intent.getStringExtra(EXTRA_CLASS_APPID)
    }


    /**
     * Each of the four text fields updates its own "length/500" counter after every change, e.g.
     * 12 typed characters show "12/500".
     */
    private fun initDataSend() {
        findViewById<EditText>(R.id.tv_offline_homework).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_num_offline_homework).text = s?.length.toString() + "/500"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<EditText>(R.id.tv_prepare_homework).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_num_prepare_homework).text = s?.length.toString() + "/500"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<EditText>(R.id.tv_class_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_num_class_content).text = s?.length.toString() + "/500"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<EditText>(R.id.et_remark).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_remark_num).text = s?.length.toString() + "/500"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The photo grid's footer is the add button, and PhotoAddClickListener handles taps on it.
        val footerView = View.inflate(this@TaskWorkOfflineActivity, R.layout.item_upload_add_voice, null)
        //图片反馈
        adapterPhoto = PhotoGridAdapter(this@TaskWorkOfflineActivity, R.layout.item_upload_photo, photoList)
        adapterPhoto.addFooterView(footerView)
        findViewById<RecyclerView>(R.id.rv_pic).adapter = adapterPhoto
        // Three photos per row, with the add footer after the last one.
        findViewById<RecyclerView>(R.id.rv_pic).layoutManager = GridLayoutManager(this@TaskWorkOfflineActivity, 3)
        footerView?.setOnClickListener(PhotoAddClickListener(this@TaskWorkOfflineActivity, footerView))

        //语音反馈
        findViewById<VoiceLinearLayout>(R.id.voice_ll).lifecycle = lifecycle
        findViewById<VoiceLinearLayout>(R.id.voice_ll).callBack = (object : VoiceLinearLayout.VoiceCallBack {
            override fun addVoice() {
                findViewById<VoiceLinearLayout>(R.id.voice_ll).showVoiceDialog(supportFragmentManager, "0")
            }

            // Removing a clip redraws the whole list from voiceList and refreshes the count shown
            // in the title.
            override fun delVoice(video: Video) {
                voiceList.remove(video)
                findViewById<TextView>(R.id.tv_audio_title).text = "语音描述（" + voiceList.size + "/5）"
                findViewById<VoiceLinearLayout>(R.id.voice_ll).addVoices(voiceList, 0)
            }
        })

        //视频反馈
        addVideoView = View.inflate(this@TaskWorkOfflineActivity, R.layout.item_upload_add_voice, null)
        adapterVideo = VideoGridAdapter(this@TaskWorkOfflineActivity, R.layout.item_homework_video, mVideoList)
        // The listener is set on the footer's inner image rather than on the footer itself.
        addVideoView.findViewById<ImageView>(R.id.iv_add).setOnClickListener(VideoRecordClickListener(this@TaskWorkOfflineActivity))
        adapterVideo.addFooterView(addVideoView)
        findViewById<RecyclerView>(R.id.rv_video).adapter = adapterVideo
        findViewById<RecyclerView>(R.id.rv_video).layoutManager = LinearLayoutManager(this@TaskWorkOfflineActivity)
    }

    /**
     * Defaults the end date to tomorrow; DateUtils.month() is used directly as a Calendar month
     * here and plus one for setTimeText, which subtracts one again, so both give the same day, and
     * a day past the month's end rolls into the next month under Calendar's default lenient mode.
     */
    private fun initEndSelectTime() {
        startCalendar = Calendar.getInstance()
        startCalendar?.set(DateUtils.year(), DateUtils.month(), DateUtils.dayOfMonth() + 1)
        setTimeText(DateUtils.year(), DateUtils.month() + 1, DateUtils.dayOfMonth() + 1, 0, 0)
    }

    private fun initClick() {
        findViewById<RelativeLayout>(R.id.rl_publish_end_time)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_publish_choose_student)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_task_select_material)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_head_remark)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_head_pic)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_head_audio)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_head_video)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete_remark_item)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete_pic_item)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete_audio_item)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete_video_item)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit_task)?.setOnClickListener(this)
    }

    /**
     * Runs on the main thread, since it writes views; message 19 carries the chosen students and
     * message 20 the chosen material and tasks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(msg: MessageEvent) {
        when (msg.what) {
            19 -> {
                //保存选择的学生ID
                stuIds = msg.bundle.getSerializable("extra_select_student") as ArrayList<String>

                val classId = msg.bundle.getString("classId")
                // An empty or missing classId leaves the current class unchanged.
                if (classId != null && !TextUtils.isEmpty(classId)) {
                    this.classID = classId
                }
                //选择班级
                findViewById<TextView>(R.id.tv_publish_choose_student_content)?.text = msg.bundle.getString("name")

            }

            20 -> {
                val taskList = msg.bundle.getSerializable("extra_task") as ArrayList<SelectTaskBean>?
                materialBean = msg.bundle.getSerializable("extra_task_material") as MaterialNewBean?
                weekSelectBean = msg.bundle.getSerializable("extra_task_select") as WeekListBean?
                if (!ListUtils.isEmpty(taskList) && materialBean != null) {
                    lastselectBookId = materialBean?.bookId
                    taskItems = taskList ?: ArrayList()
                    upDataPreSelectMateria(materialBean, taskList)
                }
            }
        }
    }

    /**
     * Joins the task names with newlines and overwrites the homework field, discarding what was
     * typed; e.g. names A, B, C become "A\nB\nC". A null name is written as the text "null".
     */
    @SuppressLint("SetTextI18n")
    private fun upDataPreSelectMateria(materialBean: MaterialNewBean?, taskList: ArrayList<SelectTaskBean>?) {
        var buffer = StringBuffer()
        if (taskList != null) {
            for (index in 0 until taskList.size) {
                if (index == taskList.size - 1) {
                    buffer.append("${taskList[index].taskName}")
                } else {
                    buffer.append("${taskList[index].taskName}" + "\n")
                }
            }
        }
        //汇总
        findViewById<EditText>(R.id.tv_offline_homework)?.setText(buffer.toString().trim())
        // Sets the counter directly from the field's new length as well as through its
        // TextWatcher.
        findViewById<TextView>(R.id.tv_num_offline_homework)?.setText("${findViewById<EditText>(R.id.tv_offline_homework)?.text?.length}/500")

    }

    override fun onClick(v: View?) {
        when (v?.id) {
        //请选择截止日期
            R.id.rl_publish_end_time -> {
                // The picker's month is taken as 1-based, since both setTimeText and the Calendar
                // set below subtract one from it.
                PickViewUtils.alertTimeHourWheelOption(this, object : PickViewUtils.HourAndSecondTimerPickerCallBack {
                    override fun onTimeSelect(date: String?, year: Int, month: Int, day: Int, hour: Int, min: Int, sec: Int) {
                        mSelectYear = year
                        mSelectMonth = month
                        mSelectDay = day
                        mSelectHour = hour
                        mSelectMin = min

                        // setTimeText must run first, because it also rebuilds selectTime, and the
                        // lines below then replace it with the picked hour and minute.
                        setTimeText(year, month, day, hour, min)
                        selectTime = Calendar.getInstance()
                        selectTime?.clear()
                        selectTime?.set(year, month - 1, day, hour, min)
                    }
                }, startCalendar, 2, selectTime)
            }

            // The current class and earlier student IDs are passed on; the result returns as
            // message 19.
            R.id.rl_publish_choose_student -> ChooseWorkClassStudentActivity.start(this, classID, "", "", className, stuIds)

            //选择预习教材
            R.id.tv_task_select_material ->ChooseWorkMaterialActivity.start(this, classID, 1, 1,taskItems, lastselectBookId, classAppID)


            //显示隐藏
            R.id.tv_head_remark -> showRemarkLayout(true)
            R.id.tv_head_pic -> showPicLayout(true)
            R.id.tv_head_audio -> showAudioLayout(true)
            R.id.tv_head_video -> showVideoLayout(true)

            R.id.tv_delete_remark_item -> showRemarkLayout(false)
            R.id.tv_delete_pic_item -> showPicLayout(false)
            R.id.tv_delete_audio_item -> showAudioLayout(false)
            R.id.tv_delete_video_item -> showVideoLayout(false)

            //发布
            R.id.tv_submit_task -> {
                // Drops a second tap that arrives too soon after the first.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // Both checks read the labels on screen, not the stored fields, so they test what
                // the user sees.
                val time = findViewById<TextView>(R.id.tv_public_end_time_content).text.toString().trim()
                val students = findViewById<TextView>(R.id.tv_publish_choose_student_content).text.toString().trim()
                if (time.isEmpty()) {
                    showMsg("请选择截止日期")
                    return
                }
                if (students.isEmpty()) {
                    showMsg("请选择学生")
                    return
                }

                // A first video that already has a cover key, with every photo and voice uploaded,
                // means the media went up in an earlier round. commit and its upload step are
                // skipped and the task goes straight to submitOfflineHomework, which also skips the
                // empty-content check in commit.
                if (mVideoList.size > 0 && !mVideoList[0].videoImageKey.isNullOrEmpty()
                        && photoList.all { it.isUpload } && voiceList.all { it.isUpload }) {
                    // The argument only reaches the debug log in submitOfflineHomework.
                    submitOfflineHomework(4)
                    return
                }

                commit()
            }
        }
    }

    /**
     * Opening a section disables and dims its header button so it cannot be opened twice. Closing
     * clears its content, which matters because submitOfflineHomework reads every field whether or
     * not its section is visible.
     */
    private fun showRemarkLayout(show: Boolean) {
        if (show) {
            findViewById<View>(R.id.layout_remark)?.visibility = View.VISIBLE
            showRemark = false
            findViewById<TextView>(R.id.tv_head_remark)?.isEnabled = false
            findViewById<TextView>(R.id.tv_head_remark)?.alpha = 0.3f
        } else {
            findViewById<View>(R.id.layout_remark)?.visibility = View.GONE
            findViewById<EditText>(R.id.et_remark).setText("")
            showRemark = true
            findViewById<TextView>(R.id.tv_head_remark)?.isEnabled = true
            findViewById<TextView>(R.id.tv_head_remark)?.alpha = 1.0f
        }
    }

    /**
     * Closing clears photoList, so hidden photos are neither uploaded nor sent.
     */
    private fun showPicLayout(show: Boolean) {
        if (show) {
            findViewById<View>(R.id.layout_pic)?.visibility = View.VISIBLE
            showPic = false
            findViewById<TextView>(R.id.tv_head_pic)?.isEnabled = false
            findViewById<TextView>(R.id.tv_head_pic)?.alpha = 0.3f
        } else {
            findViewById<View>(R.id.layout_pic)?.visibility = View.GONE
            photoList.clear()
            adapterPhoto.setNewData(photoList)
            findViewById<TextView>(R.id.tv_pic_title)?.text = "图片说明" + "（" + photoList.size + "/9" + "）"
            showPic = true
            findViewById<TextView>(R.id.tv_head_pic)?.isEnabled = true
            findViewById<TextView>(R.id.tv_head_pic)?.alpha = 1.0f
        }
    }


    /**
     * Closing clears voiceList and redraws the voice layout with no clips.
     */
    private fun showAudioLayout(show: Boolean) {
        if (show) {
            findViewById<View>(R.id.layout_audio)?.visibility = View.VISIBLE
            showAudio = false
            findViewById<TextView>(R.id.tv_head_audio)?.isEnabled = false
            findViewById<TextView>(R.id.tv_head_audio)?.alpha = 0.3f
        } else {
            findViewById<View>(R.id.layout_audio)?.visibility = View.GONE
            voiceList.clear()
            findViewById<VoiceLinearLayout>(R.id.voice_ll).addVoices(voiceList, 0)
            findViewById<TextView>(R.id.tv_audio_title).text = "语音说明" + "（" + voiceList.size + "/5" + "）"
            showAudio = true
            findViewById<TextView>(R.id.tv_head_audio)?.isEnabled = true
            findViewById<TextView>(R.id.tv_head_audio)?.alpha = 1.0f
        }

    }

    /**
     * Closing empties the video list. The footer is removed and then added back, which leaves
     * exactly one add button whether or not a recorded video had already removed it.
     */
    private fun showVideoLayout(show: Boolean) {
        if (show) {
            findViewById<View>(R.id.layout_video)?.visibility = View.VISIBLE
            showVideo = false
            findViewById<TextView>(R.id.tv_head_video)?.isEnabled = false
            findViewById<TextView>(R.id.tv_head_video)?.alpha = 0.3f
        } else {
            findViewById<View>(R.id.layout_video)?.visibility = View.GONE
            mVideoList.clear()
            adapterVideo.setNewData(mVideoList)
            adapterVideo.removeFooterView(addVideoView)
            adapterVideo.addFooterView(addVideoView)
            findViewById<TextView>(R.id.tv_video_title).text = "视频说明" + "（" + mVideoList.size + "/1" + "）"
            showVideo = true
            findViewById<TextView>(R.id.tv_head_video)?.isEnabled = true
            findViewById<TextView>(R.id.tv_head_video)?.alpha = 1.0f
        }

    }


    /**
     * Takes a 1-based month and ignores selectHour and selectMin: selectTime is pinned to 23:59:59
     * of the day, endTime holds the full timestamp and the label shows only the date.
     */
    private fun setTimeText(selectYear: Int, selectMonth: Int, selectDay: Int, selectHour: Int, selectMin: Int) {
        selectTime = Calendar.getInstance()
        selectTime?.clear()
        selectTime?.set(selectYear, selectMonth - 1, selectDay, 23, 59, 59)
        endTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd HH:mm:ss")
        val formatTime = DateUtils.date2Str(selectTime, "yyyy-MM-dd")
        findViewById<TextView>(R.id.tv_public_end_time_content).text = formatTime
    }

    /**
     * The type says which upload finished: 1 photo, 2 voice clip, 3 video file, 4 video cover.
     * filePath is the string the upload was started with, and it is used to find the matching
     * item. The method is synchronized, so two callbacks cannot update the lists and run the
     * completion check at the same time.
     */
    @Synchronized override fun result(status: Boolean, key: JSONObject, filePath: String, type: Int) {
        if (status) {
            val key = key.getString("key")
            when (type) {
                1 -> {
                    // uploadInfo starts photo uploads with the path plus the list index as their
                    // key, so the same file added twice at indexes 0 and 1 is matched as "path0"
                    // and "path1". Once resource holds the returned key, the item no longer
                    // matches.
                    photoList.forEachIndexed { index, imageRequestBean ->
                        if ("${imageRequestBean.resource}$index" == filePath) {
                            imageRequestBean.resource = key
                            imageRequestBean.isUpload = true
                        }
                    }
                }
                2 -> {
                    // Matched on the plain path, so clips sharing a path are all marked by a
                    // single callback.
                    voiceList.forEach {
                        println("type == 2 :" + it.mediaKey + "\n" + filePath)
                        if (it.mediaKey == filePath) {

                            it.mediaKey = key
                            it.isUpload = true
                        }
                    }
                }
                3 -> {
                    mVideoList.forEach {
                        println("type == 3 :" + it.resource + "\n" + filePath)
                        if (it.resource == filePath) {
                            it.resource = key
                            it.isUploadFile = true
                            println("isUploadFile  :" + "${System.currentTimeMillis()}")
                        }
                    }
                }
                // Only covers are counted below; a type 3 success sets isUploadFile, which
                // submitOfflineHomework reads to decide whether the video file still needs
                // uploading.
                4 -> {
                    mVideoList.forEach {
                        if (it.videoImagePath == filePath) {
                            it.videoImageKey = key
                            it.isUploadImg = true
                            println("isUploadImg  :" + "${System.currentTimeMillis()}")
                        }
                    }
                }
            }
            println("uploaded $key + $type")
            //是否全部上传完成
            val uploadedPhotos = photoList.filter { it.isUpload }
            val uploadedVoices = voiceList.filter { it.isUpload }
            val uploadedCovers = mVideoList.filter { it.isUploadImg }
            println("tempVideoList   :   " + Gson().toJson(uploadedCovers) + " + \ntype:" + type)
            // Submits once every photo, clip and cover is marked uploaded; e.g. with 2 photos, 1
            // clip and no video, the third success finds 2 == 2, 1 == 1 and 0 == 0 and submits.
            if (uploadedPhotos.size == photoList.size && uploadedVoices.size == voiceList.size && uploadedCovers.size == mVideoList.size)
                submitOfflineHomework(1)
        } else {
            println("status = [" + status + "], key = [" + key + "], filePath = [" + filePath + "]")
            ToastUtils.show(this, "上传失败,请重试", Toast.LENGTH_SHORT)
            progressDialog.dismiss()
        }
    }


    /**
     * Each clip gets the next position number and keeps its local path in mediaKey until result
     * replaces it.
     */
    @SuppressLint("SetTextI18n")
    override fun recoedEnd(times: String, path: String, time: Long) {
        println("times = [" + times + "], path = [" + path + "], time = [" + time + "]")
        voiceList.add(Video(voiceList.size + 1, mediaKey = path, resourceTime = time))
        findViewById<TextView>(R.id.tv_audio_title).text = "语音说明" + "（" + voiceList.size + "/5" + "）"
        findViewById<VoiceLinearLayout>(R.id.voice_ll).addVoices(voiceList, 0)
    }

    /**
     * The dialog is shown before the checks and dismissed on each early exit. Nothing is sent when
     * every text field is empty and no photo, clip or video exists. When any media item exists, an
     * upload token is fetched first, in either branch; text alone is submitted directly.
     */
    private fun commit() {
        progressDialog.show()

        val offline_homework = findViewById<EditText>(R.id.tv_offline_homework).text.toString().trim()
        val prepare_homework = findViewById<EditText>(R.id.tv_prepare_homework).text.toString().trim()
        val class_content = findViewById<EditText>(R.id.tv_class_content).text.toString().trim()
        val remark = findViewById<EditText>(R.id.et_remark).text.toString().trim()
        if (offline_homework.isEmpty() && prepare_homework.isEmpty() && class_content.isEmpty() && remark.isEmpty()
                &&photoList.isEmpty() && voiceList.isEmpty() && mVideoList.isEmpty()) {
            showMsg("请至少选择一个")
            progressDialog.dismiss()
            return
        } else {
            if (offline_homework.isEmpty() && prepare_homework.isEmpty() && class_content.isEmpty() && remark.isEmpty()) {
                api.getUploadToken(RequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>?) {
                                if (t == null || !t.isSuccess) {
                                    if(progressDialog.isShowing) progressDialog.dismiss()
                                    return
                                }
                                val token = t.content.toString()
                                if (TextUtils.isEmpty(token)) {
                                    showMsg("get token error ")
                                    return
                                }
                                // The token is used for every upload in this round.
                                uploadInfo(token)
                            }

                            override fun onFail(errorCode: String?, message: String?) {
                                super.onFail(errorCode, message)
                                progressDialog.dismiss()
                            }
                        })
            } else {
                if (photoList.isEmpty() && voiceList.isEmpty() && mVideoList.isEmpty()) {
                    submitOfflineHomework(2)
                } else {
                    api.getUploadToken(RequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : CommonsSubscriber<Response<Any>>() {
                                override fun onSuccess(t: Response<Any>?) {
                                    if (t == null || !t.isSuccess) {
                                        if(progressDialog.isShowing) progressDialog.dismiss()
                                        return
                                    }
                                    val token = t.content.toString()
                                    if (TextUtils.isEmpty(token)) {
                                        showMsg("get token error ")
                                        return
                                    }
                                    uploadInfo(token)
                                }

                                override fun onFail(errorCode: String?, message: String?) {
                                    super.onFail(errorCode, message)
                                    progressDialog.dismiss()
                                }
                            })
                }
            }
        }
    }

    /**
     * allUploaded is computed before any upload starts. If everything was already uploaded in an
     * earlier round, no result callback will arrive, so the task is submitted here directly.
     * Photos, clips and video covers are started here; the video file itself is handled in
     * submitOfflineHomework.
     */
    private fun uploadInfo(token: String) {
        val uploadManager = UploadManager()
        val allUploaded = photoList.all { it.isUpload } && voiceList.all { it.isUpload } && mVideoList.all { it.isUploadImg }

        if (photoList.isNotEmpty())//图片
            // The key string passed is the path plus the index, matching how result looks photos
            // up.
            photoList.forEachIndexed { index, imageRequestBean -> if (!imageRequestBean.isUpload) QiniuRunable(uploadManager, imageRequestBean.resource!!, token, this, 1, imageRequestBean.resource!! + index).run() }

        if (voiceList.isNotEmpty())//音频
            voiceList.forEachIndexed { index, video -> if (!video.isUpload) QiniuRunable(uploadManager, video.mediaKey!!, token, this, 2, video.mediaKey!!).run() }

        if (mVideoList.isNotEmpty())//视频
            mVideoList.forEach { if (!it.isUploadImg) QiniuRunable(uploadManager, it.videoImagePath!!, token, this, 4, it.videoImagePath!!).run() }
        if (allUploaded) submitOfflineHomework(1)
    }


    /**
     * Builds the request from the current fields and lists, so media entries carry upload keys
     * only after result has replaced the local paths. Photo info is "width*height", e.g.
     * "320*480"; clip info is the recorded time; video info is the duration, plus the cover key.
     */
    internal fun submitOfflineHomework(i: Int) {
        progressDialog.show()
        val imageList = ArrayList<TaskMediaBean>()
        val audioList = ArrayList<TaskMediaBean>()
        val videoList = ArrayList<TaskMediaBean>()
        val requestBody = RequestBody().apply {
            this.classId = this@TaskWorkOfflineActivity.classID  //"班级ID"
            this.classTaskType = "${this@TaskWorkOfflineActivity.classTaskType}" //"班级(笔头/Tutor)任务类型"
            this.btBookId = this@TaskWorkOfflineActivity.materialBean?.bookId //"BT预习教材ID"
            this.strEndTime = this@TaskWorkOfflineActivity.endTime //"截止时间"
            this.stuIdList = this@TaskWorkOfflineActivity.stuIds//"选择学生列表"
            this.writtenWork = findViewById<EditText>(R.id.tv_offline_homework).text.toString()//"本期任务（随堂任务）"
            this.previewWork = findViewById<EditText>(R.id.tv_prepare_homework).text.toString() //"预习任务"
            this.backWork = findViewById<EditText>(R.id.tv_class_content).text.toString() //"还课内容"
            this.description = findViewById<EditText>(R.id.et_remark).text.toString() //"备注（文字描述）"
        }

        photoList.forEach {
            imageList.add(TaskMediaBean().apply {
                this.mediaUrl = it.resource
                this.mediaInfo = "${it.width}*${it.height}"
                this.mediaType = TaskMediaBean.MEDIA_TYPE_PHOTO
            })
        }
        voiceList.forEach {
            audioList.add(TaskMediaBean().apply {
                this.mediaUrl = it.mediaKey
                this.mediaInfo = "${it.resourceTime}"
                this.mediaType = TaskMediaBean.MEDIA_TYPE_AUDIO
            })
        }
        //"图片资源列表"
        requestBody.imgList = imageList
        //"语音资源列表"
        requestBody.audioList = audioList

        mVideoList.forEach {
            videoList.add(TaskMediaBean().apply {
                this.mediaUrl = it.resource
                this.mediaInfo = it.duration
                this.mediaType = TaskMediaBean.MEDIA_TYPE_VIDEO
                this.videoImage = it.videoImageKey
            })
        }
        //"视频资源列表"
        requestBody.videoList = videoList

        // While the first video still holds a local, not yet uploaded file, only that file is
        // uploaded and the request built above is not sent; the post happens on a later call that
        // finds isUploadFile set or the resource empty.
        if (!mVideoList.isEmpty() && !mVideoList[0].isUploadFile && !mVideoList[0].resource.isNullOrEmpty()) {
            upLoadVideo(mVideoList[0].resource!!)
        } else {
            Log.d("iiiiiiiiiiiiii", i.toString())
            // Success closes the dialog and the screen. A failed response, failure or error only
            // closes the dialog, leaving the form for another try.
            newApi.addBtClassTask(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonsSubscriber<Response<Any>>() {
                        override fun onSuccess(t: Response<Any>?) {
                            if (t == null || !t.isSuccess) {
                                if(progressDialog.isShowing) progressDialog.dismiss()
                                return
                            }
                            progressDialog.dismiss()
                            showMsg("发布完成")
                            finish()
                        }

                        override fun onFail(errorCode: String?, message: String?) {
                            super.onFail(errorCode, message)
                            if(progressDialog.isShowing) progressDialog.dismiss()
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            if(progressDialog.isShowing) progressDialog.dismiss()
                        }
                    })
        }
    }

    /**
     * Starts the video file upload with fixed title, tags, description, notify address and
     * category; the user ID and API key come from user preferences, with the given defaults when
     * absent. Progress and completion go to uploadListener.
     */
    private fun upLoadVideo(path: String) {
        val videoInfo = VideoInfo()
        videoInfo.title = "title"
        videoInfo.tags = "tag"
        videoInfo.description = "description"
        videoInfo.filePath = path
        videoInfo.userId = SPUtils.getUserString("video_userId", "VIDEO_USER_ID_PLACEHOLDER")
        videoInfo.notifyUrl = "http://www.example.com"
        videoInfo.categoryId = "028B381F5F8322CD"
        val uploader = Uploader(videoInfo, SPUtils.getUserString("video_key", "VIDEO_API_KEY_PLACEHOLDER"))
        uploader.setUploadListener(uploadListener)
        uploader.start()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //拍照上传
                PhotoUtil.REQUEST_TAKE_PHOTO -> {
                    // A photo is added only when a file path comes back; its fourth argument is
                    // its 1-based position in the list, and the count in the title is refreshed
                    // either way.
                    val path = PhotoUtil.getTakePhotoFileName(this, photoMark, "com.zalsalix.civaonlineteacher")
                    if (!TextUtils.isEmpty(path)) {
                        photoList.add(ImageRequestBean(path, "320", "480", "" + (photoList.size + 1), false))
                    }
                    findViewById<TextView>(R.id.tv_pic_title).text = "图片说明" + "（" + photoList.size + "/9" + "）"
                    adapterPhoto.notifyDataSetChanged()
                }
            //相册选择
                PhotoUtil.REQUEST_PICK_PHOTO -> {
                    val result = PhotoUtil.pickPhotoResult(data)
                    if (result != null) {
                        for (uri in result) {
                            // Every picked item is turned into a file path and added at the end,
                            // numbered by its position.
                            photoList.add(ImageRequestBean(FileUtil.getFilePath(this, uri), "320", "480", "" + (photoList.size + 1), false))
                        }
                    }
                    findViewById<TextView>(R.id.tv_pic_title).text = "图片说明" + "（" + photoList.size + "/9" + "）"
                    adapterPhoto.notifyDataSetChanged()
                }

            //录制的视频地址
                VideoUtil.REQUEST_VIDEO -> {
                    // A video is added only when a file path came back; its footer is removed at
                    // the same time, so no second video can be added.
                    data?.run {
                        val story_recorder_filepath = getStringExtra("video_url")
                        if (story_recorder_filepath != null) {
                            adapterVideo.removeFooterView(addVideoView)
                            mVideoList.add(VideoRequestBean(story_recorder_filepath, getStringExtra("duration"), videoImagePath = getStringExtra("first_frame")))
                            findViewById<TextView>(R.id.tv_video_title).text = "视频说明（1/1）"
                            adapterVideo.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * When the video player takes the back press, it is consumed; otherwise the screen closes.
     */
    override fun onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return
        }
        finish()
    }

    /**
     * Stops any voice clip still playing when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        findViewById<VoiceLinearLayout>(R.id.voice_ll).stopPlayVoice()
    }

    /**
     * Undoes the registration done in initView.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int = -1

    override fun getChildContentLayoutId(): Int = R.layout.activity_work_task_offline

    /**
     * Built together with the activity and handed this activity, so one listener serves every
     * video upload.
     */
    private var uploadListener :UploadListener= TaskUploadListener(this)


    /**
     * Intent keys shared by start and initReceive.
     */
    companion object {
        val EXTRA_CLASSID = "extra_classId"
        val EXTRA_PACKAGEID = "extra_packageId"
        val EXTRA_CLASS_TASK_TYPE = "extra_class_task_type"
        val EXTRA_CLASSNAME = "extra_className"
        val EXTRA_CLASS_APPID = "extra_class_appId"


        // Starts this screen with each value stored under its key; initReceive reads them back.
        fun start(context: Context, classId: String?, packageId: String?, classTaskType: Int?, className: String?,classAppId:String?) {
            val starter = Intent(context, TaskWorkOfflineActivity::class.java)
            starter.putExtra(EXTRA_CLASSID, classId)
            starter.putExtra(EXTRA_PACKAGEID, packageId)
            starter.putExtra(EXTRA_CLASS_TASK_TYPE, classTaskType)
            starter.putExtra(EXTRA_CLASSNAME, className)
            starter.putExtra(EXTRA_CLASS_APPID, classAppId)
            context.startActivity(starter)
        }
    }
}
