/*
 * Screen for composing a pencil-work assignment, with text fields, pictures, audio, video and
 * release and end times, backed by PencilWorkModel. LiveData in the model pushes text and
 * visibility into the views. Button handlers and the addPic observer start pickers, the camera or
 * the recorder. Their results come back through onActivityResult and are handed to the model.
 * Starting extras are read in initData, and later book or student choices arrive through
 * onNewIntent. The releaseDate and endDate fields carry picked times between the two time
 * handlers, so each picker is bounded by the other's value.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast

import cn.jzvd.JZVideoPlayerStandard

import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.bean.message.StudentsBean
import com.zalsalix.civaonlineteacher.databinding.ActivityPencilWorkBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget.RecordLayout
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.drarovik.commonutil.commonutils.FileUtil
import com.drarovik.commonutil.commonutils.photo.PhotoUtil
import com.drarovik.commonutil.commonutils.video.VideoUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Calendar

class PencilWorkActivity : BaseMvvmActivity2<ActivityPencilWorkBinding, PencilWorkModel>() {

    /**
     * Timestamp naming the camera file; it must stay unchanged until REQUEST_TAKE_PHOTO returns so
     * the same path can be rebuilt.
     */
    var photoMark = ""
    /**
     * Defaults to one hour from now, e.g. opened at 09:20 gives 10:20.
     */
    var releaseDate: Calendar = Calendar.getInstance().apply {
        add(Calendar.HOUR_OF_DAY, 1)
    }
    /**
     * Upper bound for the release picker, 15 days after releaseDate, e.g. 10:20 on day 1 gives
     * 10:20 on day 16.
     */
    var endReleaseDate: Calendar = (releaseDate.clone() as Calendar).apply {
        add(Calendar.DAY_OF_MONTH, 15)
    }
    /**
     * Stays null until an end time is read from the model or picked; it is passed to the end
     * picker as its preset.
     */
    var endDate: Calendar? = null

    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
        findViewById<RecyclerView>(R.id.rvPic).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecordLayout>(R.id.record_layout).setMaxRecordTime(60)
    }

    override fun initViewObservable() {
        // These observers copy model text into the fields, and a null value clears the field.
        viewModel.bookWeekText.observe(this, Observer {
            findViewById<EditText>(R.id.etPencil).setText(it ?: "")
        })
        viewModel.preText.observe(this, Observer { findViewById<EditText>(R.id.etPreview).setText(it ?: "") })
        viewModel.contentText.observe(this, Observer { findViewById<EditText>(R.id.etContent).setText(it ?: "") })
        viewModel.remarkText.observe(this, Observer { findViewById<EditText>(R.id.etRemark).setText(it ?: "") })
        viewModel.clearFocus.observe(this, Observer {
            it?.run {
                if (this) {
                    findViewById<EditText>(R.id.etRemark).clearFocus()
                    findViewById<EditText>(R.id.etPencil).clearFocus()
                    findViewById<EditText>(R.id.etPreview).clearFocus()
                    findViewById<EditText>(R.id.etContent).clearFocus()
                }
            }
        })
        // This observer and the showAudio one set the same view in opposite senses, so whichever
        // fires last decides visibility.
        viewModel.isAudioMax.observe(this, Observer {
            it?.run {
                findViewById<RecordLayout>(R.id.record_layout).visibility = if (this) View.GONE else View.VISIBLE
            }
        })
        viewModel.showAudio.observe(this, Observer {
            it?.run {
                findViewById<RecordLayout>(R.id.record_layout).visibility = if (this) View.VISIBLE else View.GONE
            }
        })

        viewModel.addPic.observe(this, Observer {
            it?.run {
                // The dialog appears only if every requested permission is granted.
                RxPermissions(this@PencilWorkActivity).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                    if (granted) {
                        AlertDialog.Builder(this@PencilWorkActivity)
                                .setItems(arrayOf("相册", "拍照")) { dialog, which ->
                                    when (which) {
                                        0 -> {
                                            // The gallery limit is 10 minus the pictures already
                                            // held, e.g. 3 held allows 7 more. picList must be
                                            // non-null here.
                                            PhotoUtil.pickPhoto(this@PencilWorkActivity, 10 - viewModel.picList.value!!.size)
                                        }
                                        1 -> {
                                            // The mark is set before launching the camera so
                                            // onActivityResult can locate the file.
                                            photoMark = System.currentTimeMillis().toString()
                                            PhotoUtil.takePhoto(this@PencilWorkActivity, photoMark, "com.zalsalix.civaonlineteacher")
                                        }
                                    }
                                }.create().show()
                    }
                }
            }
        })
    }

    override fun initData() {
        // The model must implement RecordLayout.OnRecordResult, or this cast throws.
        findViewById<RecordLayout>(R.id.record_layout).setRecordListener(viewModel as RecordLayout.OnRecordResult)

        findViewById<RecordLayout>(R.id.record_layout).changeEditModel(1)

        // Both extras are optional. The "packageId" key holds a ClassPackageListItemBean, not an
        // id.
        intent.extras?.let {
            it.getSerializable("classInfo")?.let { cInfo ->
                cInfo as ClassInfo
                viewModel.setClassInfo(cInfo)
            }

            it.getSerializable("packageId")?.let { packageItem ->
                packageItem as ClassPackageListItemBean
                viewModel.getPackageData(packageItem)
            }


        }
    }

    /**
     * Book, week and student choices from other screens arrive here. Book data is applied only
     * when bookBean exists, and bookWeekBean may be null alongside it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            it.extras?.let { extras ->

                var bookBean:ClassBookListBean? = null
                var bookWeekBean:BookWeekBean? = null
                extras.getSerializable("bookBean")?.let { bean ->
                    bookBean = bean as ClassBookListBean
                }
                extras.getSerializable("bookWeekBean")?.let { bean ->
                    bookWeekBean = bean as BookWeekBean
                }

                bookBean?.run {
                    viewModel.setBookData(this, bookWeekBean)
                }

                extras.getSerializable("studentBean")?.let { bean ->
                    viewModel.setStudentData(bean as StudentsBean)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_pencil_work

    override fun initVariableId() = BR.viewModel

    fun onReleaseTime(view: View) {
        // Resyncs the bounds from the model's "…HH:mm" string, with ":00" appended for seconds,
        // before opening the picker.
        viewModel.releaseTime.value?.let {
            val releaseCal = DateUtils.str2Calendar("$it:00")
            releaseDate = releaseCal
            endReleaseDate = (releaseCal.clone() as Calendar).apply {
                add(Calendar.DAY_OF_MONTH, 15)
            }
        }

        PickViewUtils.alertTimeDayWheelOption3(this, object : PickViewUtils.TimerPickerCallBack {
            override fun onTimeSelect(time: String, year: Int, month: Int, day: Int) {
                // The checks run only once an end time exists. A pick is rejected if it is after
                // the end, earlier than one hour from now, or within 10 minutes of the end. For
                // example, with an end at 18:00, a pick of 17:55 fails because it is past 17:50.
                viewModel.endTime.value?.let {
                    val startCal = DateUtils.str2Calendar(time)
                    val endCal = DateUtils.str2Calendar("$it:00")
                    val timeCal = Calendar.getInstance().apply {
                        add(Calendar.HOUR_OF_DAY, 1)
                    }
                    if (startCal.time.compareTo(endCal.time) > 0) {
                        Toast.makeText(this@PencilWorkActivity, "发布时间不能超过截止时间", Toast.LENGTH_SHORT).show()
                        return
                    }

                    if (startCal.time.compareTo(timeCal.time) < 0) {
                        Toast.makeText(this@PencilWorkActivity, "发布时间最少晚于当前时间的1小时", Toast.LENGTH_SHORT).show()
                        return
                    }

                    if (startCal.time.compareTo((endCal.clone() as Calendar).apply {
                                add(Calendar.MINUTE, -10)
                            }.time) > 0) {
                        Toast.makeText(this@PencilWorkActivity, "发布时间最少小于截止时间10分钟", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                
                // The picker string includes seconds, so dropping three characters turns
                // "…10:30:00" into "…10:30". The returned Calendar becomes the lower bound base
                // for the end picker.
                releaseDate = viewModel.setPublishDate(time.dropLast(3), year, month, day, true)
            }
        }, 4, Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }, endReleaseDate)
    }

    /**
     * The end picker opens no earlier than one day after releaseDate and is preset to the current
     * end time when one is known.
     */
    fun onEndTime(view: View) {
        viewModel.endTime.value?.let {
            endDate = DateUtils.str2Calendar("$it:00")
        }

        PickViewUtils.alertTimeDayWheelOption2(this, object : PickViewUtils.TimerPickerCallBack {
            override fun onTimeSelect(time: String, year: Int, month: Int, day: Int) {
                // Unlike the release handler, this calls setPublishDate without the true flag.
                endDate = viewModel.setPublishDate(time.dropLast(3), year, month, day)
            }
        }, (releaseDate.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }, 2, endDate)
    }

    @SuppressLint("CheckResult")
    fun addVideo(v: View) {
        // Recording starts only if all four permissions are granted, and the result returns under
        // VideoUtil.REQUEST_VIDEO.
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
            if (it) {
                VideoUtil().record(this)
            }
        }
    }

    fun playVideo(v: View) {
        // Nothing happens without a video or a mediaUrl.
        viewModel.video.value?.run {
            mediaUrl?.run {
                Log.e("TAG", "mediaUrl->$this")
                // A path inside the app's external data folder is played locally full screen, and
                // any other path goes to MediaPlayActivity.
                if (contains("/emulated/0/Android/data/")) {
                    JZVideoPlayerStandard.startFullscreen(this@PencilWorkActivity, JZVideoPlayerStandard::class.java, this, "")
                } else {
                    MediaPlayActivity.actionStart(this@PencilWorkActivity, this, "")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                VideoUtil.REQUEST_VIDEO -> {
                    data?.run {
                        getStringExtra("video_url")?.let {
                            // The model receives the URL and the full result intent.
                            viewModel.setVideoData(it, this)
                        }
                    }
                }

                // picked from the gallery
                PhotoUtil.REQUEST_PICK_PHOTO -> {
                    val picList = PhotoUtil.pickPhotoResult(data)
                    // Each picked URI is turned into a file path, and any URI that cannot be
                    // resolved is skipped.
                    picList?.forEach {
                        FileUtil.getFilePath(this, it)?.run {
                            viewModel.addPicRes(this)
                        }
                    }
                }

                // taken with the camera
                PhotoUtil.REQUEST_TAKE_PHOTO -> {
                    // Rebuilds the camera file path from the photoMark used at launch, and adds it
                    // only when non-empty.
                    val path = PhotoUtil.getTakePhotoFileName(this, photoMark, "com.zalsalix.civaonlineteacher")
                    if (!path.isNullOrEmpty()) {
                        viewModel.addPicRes(path!!)
                    }
                }
            }
        }
    }
}
