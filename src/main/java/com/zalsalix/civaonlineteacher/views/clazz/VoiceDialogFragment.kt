/*
 * Shows a bottom-sheet dialog that records one voice clip of at most 60 seconds and reports it to
 * the host activity. The record button starts RecorderUtil and a Handler that ticks once a second
 * to show the elapsed time. A second tap, or reaching the limit, sends message 1: it stops the
 * recorder, calls RecordCallBack with the times argument, the file path and the length in seconds,
 * and dismisses the dialog. Cancel, pause and dismiss send message 2, which stops the recorder
 * without reporting anything. The fragment and the handler each keep their own isRuning and
 * voiceTime, and the button logic reads only the fragment's copy.
 */
package com.zalsalix.civaonlineteacher.views.clazz

import android.Manifest
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.zalsalix.civaonlineteacher.widget.WaveView
import com.drarovik.commonutil.commonutils.record.IRecordListener
import com.drarovik.commonutil.commonutils.record.RecorderUtil
import java.lang.ref.WeakReference
import java.sql.Date
import java.text.DateFormat
import java.text.SimpleDateFormat

@Suppress("NAME_SHADOWING")
class VoiceDialogFragment : BottomSheetDialogFragment(), LifecycleObserver, IRecordListener {

    /**
     * Implemented by the host activity. It gets the times argument unchanged, the recorder's file
     * path and the clip length in whole seconds.
     */
    interface RecordCallBack {
        fun recoedEnd(times: String, path: String, time: Long)
    }

    var callback: RecordCallBack? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Throws if the host activity does not implement RecordCallBack, so this dialog can only
        // be shown from such an activity.
        callback = if (context is RecordCallBack) {
            context
        } else {
            throw RuntimeException(context.toString() + " must implement VoiceDialogFragment.RecordCallBack")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the microphone once at creation if it is not yet granted, using request
                // code 200.
                ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.RECORD_AUDIO), 200)
            }
        }
        arguments?.let {
            // Both values fall back to "0" when the key is absent from the arguments.
            times = it.getString("times", "0")
            filePath = it.getString("filePath", "0")
        }
        mRecorderUtil = RecorderUtil()
        mRecorderUtil.setRecordListener(this)
        // Any running RecordPlayer playback is stopped before a recording can start.
        if (RecordPlayer.isRuning())
            RecordPlayer.stop()
    }

    lateinit var mRecorderUtil: RecorderUtil
    lateinit var times: String
    lateinit var filePath: String
    var voiceTime: Long = 0
    /**
     * Formats a millisecond count through Date, so 5000 shows as "00:05".
     */
    val dataFormat: SimpleDateFormat = SimpleDateFormat("mm:ss")
    /**
     * The limit is 60000 ms, so with one-second ticks the 60th tick reaches it.
     */
    val maxTime: Int = 60 * 1000

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_voice_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler gets copies of isRuning and voiceTime as they are now (false and 0). From
        // here on it keeps its own values, so the fragment's voiceTime stays 0.
        handler = ViewUpdateHandler(view.findViewById(R.id.txtv_time), view.findViewById(R.id.img_record), view.findViewById(R.id.waveView)
                , isRuning, voiceTime, maxTime, dataFormat, mRecorderUtil, callback, view.findViewById(R.id.txtv_hint), times, this)
        view.findViewById<WaveView>(R.id.waveView).setColor(Color.parseColor("#80A6512C"))

        view.findViewById<ImageView>(R.id.img_record).setOnClickListener {
            if (!isRuning) {
                view.findViewById<WaveView>(R.id.waveView).start()
                // The fragment's voiceTime is still 0 here, so this always shows "00:00".
                view.findViewById<TextView>(R.id.txtv_time).text = dataFormat.format(Date(voiceTime))
                mRecorderUtil.startRecording(view.findViewById<TextView>(R.id.txtv_time).context, filePath)
                // The handler's own flag is set now, so a cancel before the first tick stops the recorder.
                (handler as? ViewUpdateHandler)?.isRuning = true
                view.findViewById<TextView>(R.id.txtv_time).visibility = View.VISIBLE
                // The first tick arrives one second after recording starts.
                handler?.sendEmptyMessageDelayed(0, 1000)
                view.findViewById<ImageView>(R.id.img_record).setImageResource(R.drawable.comment_publish_recording)
                view.findViewById<TextView>(R.id.txtv_hint).text = "点击结束录音(最长支持60s)"
            } else {
                handler?.sendEmptyMessage(1)
            }
            // The flag flips after either branch, so the next tap does the opposite action.
            isRuning = !isRuning
        }

        // Taps outside the sheet do not close it. A back press still cancels it and reaches the
        // listener below.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnCancelListener {
            println("setOnCancelListener")
            handler?.sendEmptyMessage(2)
            it?.dismiss()
        }
    }

    private var isRuning: Boolean = false
    var handler: Handler? = null

    /**
     * Runs on ON_PAUSE of whatever lifecycle this observer is added to. It saves and reports the
     * clip if the fragment thinks a recording is running, and discards otherwise.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopRecord() {
        if (isRuning)
            handler?.sendEmptyMessage(1)
        else
            handler?.sendEmptyMessage(2)
    }

    override fun recordStart() {
    }

    override fun recordStop(timeInterval: Long) {
    }

    override fun recordError(e: java.lang.Exception) {
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // After message 1 has dismissed the dialog, the handler's isRuning is already false, so
        // this 2 does not stop the recorder again. It is handled at once, as the dialog's removal
        // detaches the fragment, and detach drops queued messages.
        handler?.let { it.dispatchMessage(it.obtainMessage(2)) }
    }

    /**
     * Drops queued ticks and clears the handler, so lifecycle calls after detach send nothing.
     */
    override fun onDetach() {
        super.onDetach()
        callback = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Holds the views, the callback and the fragment through weak references, so it does not keep
     * them alive. It holds the recorder strongly.
     */
    class ViewUpdateHandler(txtv_time: TextView, img_record: ImageView, waveView: WaveView, var isRuning: Boolean, var voiceTime: Long, maxTime: Int, dataFormat: DateFormat, mRecorderUtil: RecorderUtil, callback: RecordCallBack?, txtvhint: TextView, times: String, dialog: BottomSheetDialogFragment) : Handler() {
        val txtv_time = WeakReference<TextView>(txtv_time)
        val txtv_hint = WeakReference<TextView>(txtvhint)
        val img_record = WeakReference<ImageView>(img_record)
        val mWaveView = WeakReference<WaveView>(waveView)
        val mRecordCallBack = WeakReference<RecordCallBack>(callback)
        val mDialog = WeakReference<BottomSheetDialogFragment>(dialog)
        var maxTime = maxTime
        val dataFormat = dataFormat
        val mRecorderUtil = mRecorderUtil
        val times = times

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                0 -> {
                    try {
                        // Trace of the last tick: voiceTime goes from 59000 to 60000 and reaches
                        // maxTime. Message 1 is then sent instead of showing "01:00", and 60
                        // seconds is reported.
                        isRuning = true
                        voiceTime += 1000L
                        if (voiceTime >= maxTime) {
                            sendEmptyMessage(1)
                        } else {
                            txtv_time.get()?.text = dataFormat.format(Date(voiceTime))
                            sendEmptyMessageDelayed(0, 1000)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        isRuning = false
                    }
                }
                1 -> {
                    try {
                        // Removing any pending tick keeps the timer from running after the stop.
                        removeMessages(0)
                        mRecorderUtil.stopRecording()
                        // Integer division gives whole seconds, so 7000 reports 7, and stopping
                        // before the first tick reports 0. If the recorder has no file path, the
                        // !! throws. The catch below then skips the callback and dismiss.
                        mRecordCallBack.get()?.recoedEnd(times, mRecorderUtil.filePath!!, voiceTime / 1000)
                        voiceTime = 0
                        mWaveView.get()?.stop()
                        img_record.get()?.setImageResource(R.drawable.comment_publish_record)
                        txtv_hint.get()?.text = "点击开始录音"
                        mDialog.get()?.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This is cleared even when the try fails, so a later message 2 does not stop
                    // the recorder a second time.
                    isRuning = false
                }
                2 -> {
                    try {
                        // Discards the clip: it stops the recorder only while recording and never
                        // calls the callback.
                        if (isRuning) {
                            removeMessages(0)
                            mRecorderUtil.stopRecording()
                            voiceTime = 0L
                        }
                        isRuning = false
                    } catch (e: java.lang.Exception) {
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Stores both values as arguments, which onCreate reads back.
         */
        fun newInstance(times: String, filePath: String): VoiceDialogFragment {
            val fragment = VoiceDialogFragment()
            val bundle = Bundle()
            bundle.putString("times", times)
            bundle.putString("filePath", filePath)
            fragment.arguments = bundle
            return fragment
        }
    }
}
