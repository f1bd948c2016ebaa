/*
 * A vertical LinearLayout lists voice recordings as inflated rows, each with a play button, seek
 * bar, elapsed time and total time, and in edit mode adds an "add" tile after them. addVoices
 * rebuilds every row from a list of Video and gives each row an id from a shared atomic counter,
 * and RecordPlayer uses that id to tell which row is playing. Playback progress comes back as
 * PlayHandler messages, which update that row's views through weak references. Add and delete taps
 * go out through VoiceCallBack. When the layout is registered as a lifecycle observer, it stops
 * playback on ON_PAUSE.
 */
package com.zalsalix.civaonlineteacher.widget

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Message
import android.support.v4.app.FragmentManager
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
import com.zalsalix.civaonlineteacher.base.VoiceBean
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.zalsalix.civaonlineteacher.views.clazz.VoiceDialogFragment
import com.mob.tools.utils.FileUtils

import java.lang.ref.WeakReference
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

class VoiceLinearLayout(context: Context, atrr: AttributeSet) : LinearLayout(context, atrr), LifecycleObserver {

    companion object {
        /**
         * This counter is shared by all instances, so ids stay distinct across layouts.
         */
        private val sNextGeneratedId = AtomicInteger(1)
    }
    /**
     * While this is null, the add tile does nothing, but delVoice still deletes the file.
     */
    var callBack: VoiceCallBack? = null
    var voiceList: MutableList<VoiceBean>? = null
    /**
     * The add tile is appended only while fewer than this many voices are shown, so with 5 voices
     * there is none.
     */
    var maxVoiceCount = 5
    var isEditModel = true
    /**
     * The pattern is formatted in UTC so that a millisecond count prints as elapsed time with no
     * local offset, e.g. 75000 ms gives "01:15".
     */
    val simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    var lifecycle : Lifecycle? = null

    init {
        orientation = LinearLayout.VERTICAL
        var typedArray: TypedArray? = null
        // If reading the attribute fails, the exception is swallowed and isEditModel keeps its
        // default of true; the finally block still recycles the array.
        try {
            typedArray = context.obtainStyledAttributes(atrr, R.styleable.VoiceLinearLayout)
            isEditModel = typedArray.getBoolean(R.styleable.VoiceLinearLayout_isEditModel, true)
        } catch (e: Exception) {

        } finally {
            typedArray?.recycle()
        }
        voiceList = mutableListOf()
        init()
    }

    // Each access inflates a new view
    val voiceLayout: View
        get() = LayoutInflater.from(context).inflate(R.layout.voice_layout, null, false)
    val voiceAddLayout: View
        get() = LayoutInflater.from(context).inflate(R.layout.voice_add_layout, null, false)

    /**
     * In edit mode an empty layout still shows one add tile, so the user can record the first
     * voice.
     */
    fun init() {
        removeAllViews()
        if (isEditModel) addEmptyView(0)
    }

    /**
     * The index lets the tile go first (0) in an empty layout or last (childCount) after the rows.
     */
    private fun addEmptyView(index: Int) {
        val addView = voiceAddLayout
        addView.findViewById<ImageView>(R.id.addView).setOnClickListener {
            if (callBack != null) {
                callBack?.addVoice()
            }
        }
        addView(addView, index)
    }

    /**
     * The tag uses the current time, so each dialog is named differently; lifecycle must be set
     * beforehand or the dialog is not observed.
     */
    fun showVoiceDialog(fr: FragmentManager, times: String) {
        val voiceDF = VoiceDialogFragment.newInstance(times, "voice_${System.currentTimeMillis()}")
        lifecycle?. addObserver(voiceDF as LifecycleObserver)
        voiceDF.show(fr, "voice")
    }

    /**
     * This compare-and-set loop retries if another thread moved the counter between the read and
     * the write. Ids stay in 1..0x00FFFFFF, e.g. a counter at 0x00FFFFFF returns that value and
     * resets to 1.
     */
    private fun generateViewIds(): Int {
        var result: Int
        do {
            result = sNextGeneratedId.get()
            var newValue = result + 1
            if (newValue > 0x00FFFFFF) newValue = 1 // roll over to 1, not 0.
        } while (!sNextGeneratedId.compareAndSet(result, newValue))
        return result
    }

    /**
     * All rows are rebuilt. addType 1 hides the delete button, and any other value shows it and
     * wires it to delVoice.
     */
    fun addVoices(voiceData: List<Video>, addType: Int) {
        removeAllViews()
        for (i in voiceData) {
            val contentView = voiceLayout
            contentView.id = generateViewIds()
            if (addType == 1) contentView.findViewById<ImageView>(R.id.img_delete).visibility = View.GONE
            else {
                contentView.findViewById<ImageView>(R.id.img_delete).visibility = View.VISIBLE
                contentView.findViewById<ImageView>(R.id.img_delete).setOnClickListener {
                    delVoice(contentView)
                }
            }
            // resourceTime is in seconds, so it is multiplied to milliseconds, e.g. 90 shows
            // "01:30"; a null value throws.
            contentView.findViewById<TextView>(R.id.countTime).text = simpleDateFormat.format(Date(i.resourceTime!! * 1000))
            val currentTime = contentView.findViewById<TextView>(R.id.currentTime)
            val seekBar = contentView.findViewById<SeekBar>(R.id.seek_voice)
            val img_voice = contentView.findViewById<ImageView>(R.id.img_voice)
            img_voice.setOnClickListener {
                // A tap toggles: it stops if this row's id is playing, otherwise it starts this
                // row's media with a fresh handler, and does nothing when mediaKey is empty.
                if (RecordPlayer.isPlaying(contentView.id)) RecordPlayer.stop()
                else {
                    if (!TextUtils.isEmpty(i.mediaKey))
                        RecordPlayer.play(i.mediaKey!!, contentView.id, PlayHandler(img_voice, currentTime, seekBar, simpleDateFormat))
                }
            }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Seeking is applied only when the thumb is released, addressed by this row's
                    // id.
                    RecordPlayer.onSeekChange(seekBar!!.progress, contentView.id)
                }

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }
            })
            // The Video is kept as the tag so that delVoice can recover it from the view.
            contentView.tag = i
            addView(contentView)
        }
        if (isEditModel && voiceData.size < maxVoiceCount) addEmptyView(childCount)
    }


    /**
     * Views are held weakly, so a queued delayed message does not keep a removed row alive, and
     * each update skips views that have been collected.
     */
    class PlayHandler(img_voice: ImageView, txtv: TextView, seekBar: SeekBar, simpleDateFormat: SimpleDateFormat) : Handler() {
        private val simpleDateFormat: WeakReference<SimpleDateFormat> = WeakReference(simpleDateFormat)
        private val txtvWeak: WeakReference<TextView> = WeakReference(txtv)
        private val seekBarWeak: WeakReference<SeekBar> = WeakReference(seekBar)
        private val imgvoiceWeak: WeakReference<ImageView> = WeakReference(img_voice)

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                // playback progress
                RecordPlayer.STARTPLAY -> {
                    val imgVoice = imgvoiceWeak.get()
                    // Tag "1" marks that the GIF and the seek bar maximum were already set for
                    // this playback, so the 500 ms ticks do not restart them.
                    if (imgVoice != null && (TextUtils.isEmpty(imgVoice.tag?.toString()) || imgVoice.tag?.toString() != "1")) {
                        seekBarWeak.get()?.max = RecordPlayer.getDuration().toInt()
                        Glide.with(imgVoice.context).asGif()
                                .load(R.drawable.yinpin_gif)
                                .apply(RequestOptions().placeholder(R.drawable.yinpin_default)).into(imgVoice)
                        imgVoice.tag = "1"
                    }
                    // This case reschedules itself every 500 ms until the position reaches the
                    // duration, then posts STOPPLAY.
                    seekBarWeak.get()?.progress = RecordPlayer.currentPosition().toInt()
                    txtvWeak.get()?.text = simpleDateFormat.get()?.format(Date(RecordPlayer.currentPosition()))
                    if (RecordPlayer.currentPosition() >= RecordPlayer.getDuration()) sendEmptyMessage(RecordPlayer.STOPPLAY)
                    else sendEmptyMessageDelayed(RecordPlayer.STARTPLAY, 500)
                }
                // playback stopped
                RecordPlayer.STOPPLAY -> {
                    println("RecordPlayer.STOPPLAY")
                    // Removing pending STARTPLAY messages ends the polling loop before the row is
                    // reset.
                    removeMessages(RecordPlayer.STARTPLAY)
                    txtvWeak.get()?.text = "00:00"
                    seekBarWeak.get()?.progress = 0
                    imgvoiceWeak.get()?.setImageResource(R.drawable.yinpin_default)
                    imgvoiceWeak.get()?.tag = null
                }
                // playback error
                RecordPlayer.PLAYERROR -> {
                    println("RecordPlayer.PLAYERROR")
                    // Errors reuse the STOPPLAY reset, then show a toast.
                    sendEmptyMessage(RecordPlayer.STOPPLAY)
                    imgvoiceWeak.get()?.tag = null
                    Toast.makeText(txtvWeak.get()?.context, "播放异常", Toast.LENGTH_SHORT).show()
                }
                else -> {
                }
            }
        }
    }


    /**
     * The callback is told first, then the local file at filePath is deleted whether or not a
     * callback is set; the row itself is not removed here.
     */
    fun delVoice(view: View) {
        val video = view.tag as Video
        callBack?.delVoice(video)
        println("delete file : ${video.mediaKey} , result= ${FileUtils.deleteFile(video.filePath)}")
    }

    interface VoiceCallBack {
        fun addVoice()
        fun delVoice(video: Video)
    }

    /**
     * The new value takes effect only on the next init or addVoices call.
     */
    fun isEditModel(isEdit: Boolean) {
        this.isEditModel = isEdit
    }

    /**
     * Any playback is stopped when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopPlayVoice() {
        RecordPlayer.stop()
    }
}
