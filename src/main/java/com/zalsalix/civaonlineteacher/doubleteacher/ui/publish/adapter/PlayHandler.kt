/*
 * Drives the on-screen playback state from messages keyed by RecordPlayer constants. A start
 * message shows the playing icon and copies RecordPlayer's current position into the seek bar and
 * time label. It then re-posts itself every 100 ms until the position reaches the duration, at
 * which point it posts a stop. Stop and pause cancel pending ticks, and an error becomes a stop
 * plus a toast. Views are read through weak references on every message, and any that are gone are
 * skipped.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.adapter

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Updates the playback views; holds them only through weak references.
 * Messages: 0 = progress tick, 1 = reset, 2 = playback error, 3 = stopped.
 */
class PlayHandler(img_voice: ImageView, txtv: TextView, countText: TextView, seekBar: SeekBar, simpleDateFormat: SimpleDateFormat) : Handler() {
    private val sdfWeak: WeakReference<SimpleDateFormat>
    private val txtvWeak: WeakReference<TextView>
    private val seekBarWeak: WeakReference<SeekBar>
    private val countWeak: WeakReference<TextView>
    private val imgvoiceWeak: WeakReference<ImageView>

    init {
        sdfWeak = WeakReference(simpleDateFormat)
        txtvWeak = WeakReference(txtv)
        seekBarWeak = WeakReference(seekBar)
        countWeak = WeakReference(countText)
        imgvoiceWeak = WeakReference(img_voice)
    }

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when (msg?.what) {
            RecordPlayer.STARTPLAY -> {
                val imgVoice = imgvoiceWeak.get()
                // The tag "1" marks that the playing image is already loaded, so repeated ticks
                // load it through Glide only once; stop, pause and error clear the tag so the next
                // start loads it again.
                if (imgVoice != null && (TextUtils.isEmpty(imgVoice.tag?.toString()) || imgVoice.tag?.toString() != "1")) {
                    Glide.with(imgVoice.context).load(R.drawable.yinpin_defaut_b_b)
                            .apply(RequestOptions().placeholder(R.drawable.yinpin_defaut_b)).into(imgVoice)
                    imgVoice.tag = "1"
                }

                // Progress is set in milliseconds, the unit of currentPosition, so the seek bar
                // max must use the same unit.
                seekBarWeak.get()?.progress = RecordPlayer.currentPosition().toInt()
                txtvWeak.get()?.text = sdfWeak.get()?.format(Date(RecordPlayer.currentPosition()))
                if (RecordPlayer.currentPosition() >= RecordPlayer.getDuration()) {
                    sendEmptyMessage(RecordPlayer.STOPPLAY)
                } else {
                    sendEmptyMessageDelayed(RecordPlayer.STARTPLAY, 100)
                }
            }
            RecordPlayer.STOPPLAY -> {
                // Cancelling queued ticks here ends the 100 ms loop; otherwise a pending tick
                // would repaint progress after the reset.
                removeMessages(RecordPlayer.STARTPLAY)
                txtvWeak.get()?.setText("00:00")
                seekBarWeak.get()?.progress = 0
                imgvoiceWeak.get()?.setImageResource(R.drawable.yinpin_defaut_b)
                imgvoiceWeak.get()?.tag = null
            }
            RecordPlayer.PLAYERROR -> {
                sendEmptyMessage(RecordPlayer.STOPPLAY)
                imgvoiceWeak.get()?.tag = null
                Toast.makeText(txtvWeak.get()?.context, "播放异常", Toast.LENGTH_SHORT).show()
            }
            RecordPlayer.PAUSEPLAY -> {
                // Unlike stop, pause keeps the current progress and time label, so they still show
                // where playback halted.
                removeMessages(RecordPlayer.STARTPLAY)
                imgvoiceWeak.get()?.setImageResource(R.drawable.yinpin_defaut_b)
                imgvoiceWeak.get()?.tag = null
            }
        }
    }
}
