/*
 * Builds one row per Video item, each with a play button, a seek bar, and elapsed and total time
 * labels, and runs playback through the shared RecordPlayer. Each row gets its own view id, which
 * RecordPlayer uses to tell which row is playing. Clicking a row's button either stops playback or
 * starts it with a new PlayHandler. That handler polls RecordPlayer every 500 ms to update the
 * row, and it resets the row on STOPPLAY or PLAYERROR. While the view is attached to a
 * FragmentActivity, a lifecycle pause stops playback, and destroy clears each handler's queued
 * messages and then stops playback.
 */
package com.zalsalix.civaonlineteacher.widget

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.os.Handler
import android.os.Message
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import org.apache.commons.lang3.time.DateFormatUtils

/***
 * 录音播放
 */
class VoiceLinearLayout2 : LinearLayout, LifecycleObserver {

    constructor(context: Context, atrr: AttributeSet) : super(context, atrr) {
        orientation = VERTICAL
    }

    /**
     * Each read inflates a new, unattached row from voice_layout_b, so addVoices gets a separate
     * instance for every item, and reading it twice yields two different views.
     */
    val voiceLayout: View
        get() {
            return LayoutInflater.from(context)
                    .inflate(R.layout.voice_layout_b, null, false)
        }
    var lifecycle: Lifecycle? = null

    /****
     * 生成不与 aapt 生成的 R.id 冲突的 View ID
     */
    private fun generateViewIds(): Int {
        // This is a lock-free increment: it reads the counter, computes the next value and retries
        // if another thread changed it before compareAndSet. It returns the value read, so the
        // first call gives 1; a call that reads 0x00FFFFFF returns it and stores 1 for the next
        // call.
        var result: Int
        do {
            result = sNextGeneratedId.get()
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            var newValue = result + 1
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
        } while (!sNextGeneratedId.compareAndSet(result, newValue))
        return result
    }

    fun addVoices(voiceData: List<Video>, addType: Int) {
        // Old rows are dropped before rebuilding, so a second call replaces the list instead of
        // appending to it.
        removeAllViews()

        for (video in voiceData) {
            val contentView = voiceLayout//父容器 包括下面两控件
            // RecordPlayer receives this id in isPlaying, play and onSeekChange, so it must differ
            // between rows.
            contentView.id = generateViewIds()
            val countTimeView = contentView.findViewById<TextView>(R.id.countTime)//总时间
            // A null resourceTime shows as 00:00. The value is treated as milliseconds in UTC, so
            // 125000 gives 02:05.
            countTimeView.text = DateFormatUtils.formatUTC(video.resourceTime
                    ?: 0, "mm:ss")
            val currentTimeView = contentView.findViewById<TextView>(R.id.currentTime)//当前时间
            val seekBar = contentView.findViewById<SeekBar>(R.id.seek_voice)//滑动条
            val imgVoice = contentView.findViewById<ImageView>(R.id.img_voice)//播放按钮
            //播放
            imgVoice.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    // If RecordPlayer reports this row's id as playing, the click stops it.
                    // Otherwise the click starts this row, but only when mediaKey is neither null
                    // nor empty.
                    if (RecordPlayer.isPlaying(contentView.getId())) {
                        RecordPlayer.stop()
                    } else {
                        if (!TextUtils.isEmpty(video.mediaKey)) {
                            // A new PlayHandler is created for each play and kept in handlers, so
                            // destory can later remove its pending messages.
                            RecordPlayer.play(video.mediaKey!!, contentView.getId(), PlayHandler(imgVoice, currentTimeView, seekBar, simpleDateFormat)
                                    .apply { handlers.add(this) })
                        }
                    }
                }
            })
            //播放位置改变
            seekBar.setOnSeekBarChangeListener(MySeekOnSeekBarChangeListener(contentView.getId()))

            contentView.setTag(video)
            addView(contentView)
        }
    }

    /**
     * Only the end of a drag is forwarded, so RecordPlayer gets one seek per gesture, carrying the
     * bar's final progress and this row's id.
     */
    class MySeekOnSeekBarChangeListener(val contentViewId: Int) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            RecordPlayer.onSeekChange(seekBar!!.progress, contentViewId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view observes the lifecycle only when the context is a FragmentActivity; otherwise
        // stopPlayVoice and destory are never triggered. The observer is removed again on detach.
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.removeObserver(this)
        }
    }

    /**
     * Formatting in UTC keeps the local offset out, so a millisecond position reads as minutes and
     * seconds: 65000 gives 01:05. Minutes wrap after 59.
     */
    val simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Pausing the host stops any playback; an exception is printed and swallowed.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun stopPlayVoice() {
        try {
            RecordPlayer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun destory() {
        try {
            // Removing queued messages stops further polling ticks from touching row views before
            // playback stops.
            for (handler in handlers) {
                if (null != handler) {
                    handler.removeCallbacksAndMessages(null)
                }
            }
            handlers.clear()
            RecordPlayer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The counter is shared by every instance, so ids stay distinct across all layouts in the
         * process.
         */
        private val sNextGeneratedId = AtomicInteger(1)
    }

    private val handlers = ArrayList<Handler?>()

    /**
     * Views are held through weak references, so queued messages do not keep a row alive, and
     * every update skips views that have been collected.
     */
    class PlayHandler constructor(imgVoice: ImageView, txtv: TextView, seekBar: SeekBar, simpleDateFormat: SimpleDateFormat) : Handler() {
        private val simpleDateFormat = WeakReference(simpleDateFormat)
        private val txtvWeak = WeakReference(txtv)
        private val seekBarWeak = WeakReference(seekBar)
        private val imgvoiceWeak = WeakReference(imgVoice)
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                RecordPlayer.STARTPLAY -> {
                    val imgVoice = imgvoiceWeak.get()
                    // The "1" tag marks that the playing state is already set up. This way the
                    // seek bar max and the animated icon are applied only on the first tick, not
                    // every 500 ms.
                    if (imgVoice != null && (TextUtils.isEmpty(imgVoice.tag?.toString()) || imgVoice.tag?.toString() != "1")) {
                        seekBarWeak.get()?.max = RecordPlayer.getDuration().toInt()
                        Glide.with(imgVoice.context)
                                .load(R.drawable.yinpin_defaut_b_b)
                                .apply(RequestOptions().placeholder(R.drawable.yinpin_defaut_b))
                                .into(imgVoice)
                        imgVoice.tag = "1"
                    }

                    seekBarWeak.get()?.progress = RecordPlayer.currentPosition().toInt()
                    // The position is passed in milliseconds, so the seek bar's max and progress
                    // use the same unit as the label.
                    txtvWeak.get()?.text = simpleDateFormat.get()?.format(java.sql.Date(RecordPlayer.currentPosition()))
                    // Playback is polled every 500 ms until the position reaches the duration,
                    // then STOPPLAY resets the row.
                    if (RecordPlayer.currentPosition() >= RecordPlayer.getDuration()) {
                        this.sendEmptyMessage(RecordPlayer.STOPPLAY)
                    } else {
                        this.sendEmptyMessageDelayed(RecordPlayer.STARTPLAY, 500)
                    }
                }
                RecordPlayer.STOPPLAY -> {
                    // Drop any queued tick so a pending STARTPLAY cannot bring back the playing state
                    // after the reset.
                    this.removeMessages(RecordPlayer.STARTPLAY)
                    txtvWeak.get()?.text = "00:00"
                    seekBarWeak.get()?.progress = 0
                    imgvoiceWeak.get()?.setImageResource(R.drawable.yinpin_defaut_b)
                    imgvoiceWeak.get()?.tag = null
                }
                RecordPlayer.PLAYERROR -> {
                    // The error reuses the STOPPLAY path to reset the row, then shows a short
                    // toast using the time label's context.
                    this.sendEmptyMessage(RecordPlayer.STOPPLAY)
                    imgvoiceWeak.get()?.tag = null
                    Toast.makeText(txtvWeak.get()?.context, "播放异常", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
