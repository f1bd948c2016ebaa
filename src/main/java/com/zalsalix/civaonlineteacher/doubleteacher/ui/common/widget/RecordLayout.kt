/*
 * A press-and-hold voice recorder with a text field. Pressing the record area shows a timer
 * dialog; showing it starts a per-second counter and a recording into a new file, and dismissing
 * it stops the recording and decides the outcome. Dragging 200 px away marks the recording as
 * cancelled, and releasing ends it. On dismiss, recordings shorter than minRecordTime or cancelled
 * ones are deleted, and the rest go to the OnRecordResult listener with their length in seconds.
 * Text edits go to the same listener, and touches do nothing until setRecordListener has been
 * called.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.CommonRecordViewLayoutBinding
import com.zalsalix.civaonlineteacher.utils.KeyboardUtils
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit

class RecordLayout : RelativeLayout , DialogInterface.OnShowListener ,
        DialogInterface.OnDismissListener ,
        LifecycleObserver {

    /**
     * Built directly from the factory in initView, so each layout gets its own instance.
     */
    private var viewControl: RecordLayoutViewControl? = null

    var binding: CommonRecordViewLayoutBinding? = null
        private set

    private var imageView: ImageView? = null

    private var txtvTimeShow: TextView? = null

    /**
     * Set in onShow and cleared after delivery or deletion, so a non-null value outside a
     * recording means a file no one has received.
     */
    private var recordFile: File? = null

    private var fileName: String? = null


    /**
     * Holds the interval timer; cleared on show, dismiss and detach so at most one timer updates
     * recordTime.
     */
    private var disposableContainer = CompositeDisposable()

    private var recordResult: OnRecordResult? = null

    /**
     * Set by a long drag or by detach, and read in onDismiss to delete the file instead of
     * delivering it.
     */
    private var isCancleRecord = false

    /**
     * Non-null only while the dialog is up; dimissRecordVoiceUi nulls it, so each press builds a
     * new dialog.
     */
    private var recordVoiceDialog: AlertDialog? = null

    private var recordTime: Int = 0

    /**
     * Both limits are in seconds; with the defaults a 2-second press is rejected and a recording
     * stops by itself at 120.
     */
    private var minRecordTime = 3

    private var maxRecordTime = 120

    private val suffix_MP3 = ".mp3"

    private val suffix_PCM = ".pcm"

    private var recordPerMission = PackageManager.PERMISSION_DENIED

    /**
     * recordResult receives the absolute path, the file name and the seconds recorded; canComment
     * gates every touch on the record area.
     */
    interface OnRecordResult {
        fun startRecord() {
            //录音开始前暂停本页面所有音频播放
            RecordPlayer.stop()
        }

        fun recordResult(filePath: String, fileName: String, timeOfSecond: Int)
        fun textResult(text : TextView)

        fun canComment(): Boolean
    }

    /**
     * Every constructor chains to the three-argument one, so initView runs exactly once.
     */
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * The timer is cleared first so recordTime stops changing. With min 3, a 2-second recording is
     * deleted with a message (even when cancelled), and a 10-second one that was not cancelled is
     * delivered.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        disposableContainer.clear()
        viewControl?.endRecord()
        if (recordTime < minRecordTime) {
            viewControl?.showMsg("说话时间太短")
            deleteReocrdFile()
        } else if (isCancleRecord) {
            deleteReocrdFile()
            isCancleRecord = false
            // Returning skips the reset, but the next timer's first tick fires immediately and
            // overwrites recordTime.
            return
        } else {
            recordResult?.recordResult(recordFile?.absolutePath ?: "", fileName ?: "", recordTime)
            // Dropping the reference hands the file to the listener, so a later detach will not
            // delete it.
            recordFile = null
        }
        recordTime = 0
    }

    /**
     * 删除录音文件
     */
    private fun deleteReocrdFile() {
        recordFile?.let {
            if (it.exists()) {
                it.delete()
            }
            recordFile = null
        }
    }

    override fun onShow(dialog: DialogInterface?) {
        disposableContainer.clear()
        recordFile = createVoiceFile()
        // Emits 1 through maxRecordTime, the first at once and then one per second; with max 120
        // the tick 120 dismisses the dialog, which runs onDismiss.
        var disposable = Observable.intervalRange(1, maxRecordTime.toLong(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    recordTime = it.toInt()
                    txtvTimeShow?.text = "录音:  ${recordTime}s"
                    if (it.toInt() == maxRecordTime) {
                        dimissRecordVoiceUi()
                    }
                }
        disposableContainer.add(disposable)
        // Recording starts after the timer is subscribed, with the dialog's image view.
        recordFile?.let { viewControl?.startRecord(it, imageView) }
    }

    /**
     * 创建录音文件
     */
    private fun createVoiceFile(): File {
        // A name like record_<millis>.mp3 in a record folder under the app's external files
        // directory; the folder and an empty file are created when missing.
        fileName = "record_${System.currentTimeMillis()}" + suffix_MP3
        var file = File(context.getExternalFilesDir(null).absolutePath + File.separator + "record" + File.separator + fileName)
        if (!file.exists()) {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            file.createNewFile()
        }
        return file
    }

    /**
     * A dialog still open at detach is marked cancelled before dismissal, so onDismiss deletes
     * rather than delivers.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposableContainer.clear()
        if (recordVoiceDialog != null) {
            isCancleRecord = true
            dimissRecordVoiceUi()
        }
        // A delivered result no longer belongs to this view, so only an unfinished recording is
        // deleted here.
        deleteReocrdFile()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Casts context to Activity, so this view must be inflated with an Activity context.
        KeyboardUtils.addKeyboardToggleListener(context as Activity, object : KeyboardUtils.SoftKeyboardToggleListener {
            override fun onToggleSoftKeyboard(isVisible: Boolean, keyboardHeight: Int) {
            }
        })
    }

    private fun initView() {
        // Read once; DENIED means the permission was not granted at construction, which makes the
        // first grant in showRecordVoiceUi skip the dialog.
        recordPerMission = ContextCompat.checkSelfPermission(
                 context,
                Manifest.permission.RECORD_AUDIO
        )
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_record_view_layout, this, true)
        viewControl = ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance().application).create(RecordLayoutViewControl::class.java)
        binding?.setVariable(BR.recordViewControl, viewControl)
        // Always returns true, so this layout consumes every touch event even when it does nothing
        // with it.
        findViewById<LinearLayout>(R.id.llayoutRecord).setOnTouchListener { _, event ->
            if (recordResult != null && recordResult!!.canComment()) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isCancleRecord = false
                        showRecordVoiceUi()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // event.y is relative to the view's top, so y = -250 cancels while y = 150
                        // keeps recording.
                        if (Math.abs(event.y) >= 200) {
                            isCancleRecord = true
                            dimissRecordVoiceUi()
                        }
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> dimissRecordVoiceUi()
                    else -> dimissRecordVoiceUi()

                }
            }
            true
        }
        findViewById<EditText>(R.id.textView21).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                recordResult?.textResult(findViewById<EditText>(R.id.textView21))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    @SuppressLint("CheckResult")
    private fun showRecordVoiceUi() {
        // Called before the permission check, so playback stops even when permission is refused.
        recordResult?.startRecord()
        val activity = AppManager.getInstance().currentActivity()
        if (activity != null) {
            RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe { success ->
                if (success) {
                    if (recordPerMission == PackageManager.PERMISSION_DENIED) {
                        //首次授权后只记录状态，下次按下时才显示录音框
                        recordPerMission = PackageManager.PERMISSION_GRANTED
                    } else {

                        val width = resources.getDimensionPixelOffset(R.dimen._154sdp)
                        val height = resources.getDimensionPixelOffset(R.dimen._175sdp)

                        // The dialog registers this view for show and dismiss, which drives onShow
                        // and onDismiss.
                        if (recordVoiceDialog == null) {
                            val builder = AlertDialog.Builder(context)
                            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_recording_layout, null, false)
                            txtvTimeShow = inflate.findViewById(R.id.textView22)
                            imageView = inflate.findViewById(R.id.imageView26)
                            builder.setView(inflate)
                            recordVoiceDialog = builder.create()
                            recordVoiceDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            recordVoiceDialog?.window?.setDimAmount(0f)
                            recordVoiceDialog?.setOnShowListener(this)
                            recordVoiceDialog?.setOnDismissListener(this)
                        }
                        recordVoiceDialog?.show()
                        // The size is set after show() and written back to the window so the new
                        // width and height take effect.
                        val layoutParam = recordVoiceDialog?.window?.attributes
                        layoutParam?.width = width
                        layoutParam?.height = height
                        recordVoiceDialog?.window?.attributes = layoutParam

                    }
                } else {
                    viewControl?.showMsg("请打开录音权限")
                }
            }
        }
    }

    /**
     * 隐藏录音层
     */
    private fun dimissRecordVoiceUi() {
        // Nulling the field means a later ACTION_UP after a cancelling ACTION_MOVE dismisses
        // nothing twice.
        if (recordVoiceDialog != null) {
            recordVoiceDialog?.dismiss()
            recordVoiceDialog = null
        }
    }

    public fun setRecordListener(listener: OnRecordResult) {
        this.recordResult = listener
    }

    public fun changeEditModel(model: Int) {
        viewControl?.changeEditModel(model)
    }

    /**
     * 设置录音最短时长
     */
    public fun setMinRecordTime(minTime: Int) {
        // The value is in seconds and is compared with recordTime in onDismiss; zero or below
        // throws.
        if (minTime <= 0) {
            throw RuntimeException("最小时长不能小于等于0")
        }
        minRecordTime = minTime
    }

    /**
     * 设置录音最大时长
     */
    public fun setMaxRecordTime(maxTime: Int) {
        // Used as the timer's count on the next onShow; zero or below throws.
        if (maxTime <= 0) {
            throw RuntimeException("最大时长不能小于等于0")
        }
        maxRecordTime = maxTime
    }

    fun getTextContentResult(): String {
        return ""
    }
}
