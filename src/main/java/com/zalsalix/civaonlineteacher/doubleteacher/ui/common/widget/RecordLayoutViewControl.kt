/*
 * Tracks whether a comment is entered as text or voice, and records voice comments to a WAV file.
 * Data binding can observe two ObservableInt fields. commonentModel switches between the text and
 * voice comment types, and editModel stores the input mode. startRecord first asks for the
 * RECORD_AUDIO permission on the current activity, and only if it is granted does record create
 * the recorder. The recorder pulls mono 16-bit 44.1 kHz PCM from the microphone and swaps the
 * ImageView frame after each chunk to match its loudness. endRecord stops whichever recorder
 * record last created.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.common.widget

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.databinding.ObservableInt
import android.media.AudioFormat
import android.media.MediaRecorder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc.OrdinaryTaskResultCommentViewControl
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import omrecorder.AudioRecordConfig
import omrecorder.OmRecorder
import omrecorder.PullTransport
import omrecorder.PullableSource
import omrecorder.Recorder

class RecordLayoutViewControl(application: Application) : BaseViewControl(application) {

    //评论方式：文字or 语音
    val commonentModel = ObservableInt(OrdinaryTaskResultCommentViewControl.COMMENT_TYPE_TEXT)//评论方式：语音or 文字
    /**
     * A value of 1 means voice input, as changeEditModel shows; every other value is stored
     * unchanged.
     */
    val editModel = ObservableInt(0)//输入方式：文字or 语音


    //切换评论方式
    fun switchCommentType(view: View) {
        // Hides the soft keyboard of the current activity before toggling; any type other than
        // TEXT switches back to TEXT.
        hideInputForce(AppManager.getInstance().currentActivity())
        if (commonentModel.get() == OrdinaryTaskResultCommentViewControl.COMMENT_TYPE_TEXT) {
            commonentModel.set(OrdinaryTaskResultCommentViewControl.COMMENT_TYPE_VOICE)
        } else {
            commonentModel.set(OrdinaryTaskResultCommentViewControl.COMMENT_TYPE_TEXT)
        }
    }

    //切换输入方式，模式 1 时切到语音评论
    fun changeEditModel(model: Int) {
        // Only mode 1 changes the comment type; other modes leave it as it was.
        if (model == 1) {
            commonentModel.set(OrdinaryTaskResultCommentViewControl.COMMENT_TYPE_VOICE)
        }
        editModel.set(model)
    }


    /**
     * 隐藏键盘
     */
    fun hideInputForce(activity: Activity?) {
        // Returns early when there is no activity or no focused view, because the window token is
        // taken from the focused view.
        if (activity == null || activity.currentFocus == null)
            return

        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(activity.currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
    }

    //语音输入==========================================================
    private var recoder: Recorder? = null//录音控制类

    //开始录制
    @SuppressLint("CheckResult")
    fun startRecord(file: File, imageView: ImageView?) {
        //申请录音权限
        AppManager.getInstance().currentActivity()?.let {
            val rxPermissions = RxPermissions(it)
            // The subscription is not kept, hence the CheckResult suppression; with no current
            // activity nothing happens and no message is shown.
            rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe { granted ->
                if (granted) {
                    record(file, imageView)
                } else {
                    showMsg("请打开录音权限")
                }
            }
        }
    }

    //开始录音
    private fun record(recordFile: File, recordView: ImageView?) {
        // Each call replaces recoder with a new WAV recorder writing to recordFile, and the
        // listener runs once per pulled chunk.
        recoder = OmRecorder.wav(
                PullTransport.Default(mic(), PullTransport.OnAudioChunkPulledListener { audioChunk ->
                    //获取声音大小，不断改变图片
                    animImageView(recordView, audioChunk.maxAmplitude() / 200.0)
                }), recordFile)
        recoder?.startRecording()
    }

    private fun animImageView(recordView: ImageView?, doubleValue: Double) {
        if (recordView == null)
            return

        // Bands run from a (below 0.32) to e (above 0.4); a boundary value goes to the earlier
        // branch, so 0.34 shows b, and a peak of 80 (0.4) shows d.
        if (doubleValue < 0.32) {
            recordView.setImageResource(R.drawable.icon_record_a)
        } else if (doubleValue >= 0.32 && doubleValue <= 0.34) {
            recordView.setImageResource(R.drawable.icon_record_b)
        } else if (doubleValue >= 0.34 && doubleValue <= 0.37) {
            recordView.setImageResource(R.drawable.icon_record_c)
        } else if (doubleValue >= 0.37 && doubleValue <= 0.4) {
            recordView.setImageResource(R.drawable.icon_record_d)
        } else if (doubleValue > 0.4) {
            recordView.setImageResource(R.drawable.icon_record_e)
        }
    }

    private fun mic(): PullableSource {
        return PullableSource.Default(
                AudioRecordConfig.Default(
                        MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT,
                        AudioFormat.CHANNEL_IN_MONO, 44100
                )
        )
    }

    //结束录制
    fun endRecord() {
        // Errors while stopping are printed and swallowed; if no recording was started, nothing
        // happens.
        try {
            recoder?.let {
                it.stopRecording()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun convertVoiceFileToMp3() {
    }
    //===================================================================
}
