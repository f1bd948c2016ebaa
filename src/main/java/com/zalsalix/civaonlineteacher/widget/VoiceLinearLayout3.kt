/*
 * Displays a vertical list of audio rows, one per Video, each with a play button, seek bar,
 * current-time and total-time labels, an optional delete button, and an optional add button at the
 * end. addVoices rebuilds every row and gives each one a process-wide view id, and the shared
 * RecordPlayer is keyed by that id for play, pause, resume and seek. Each fresh play start creates
 * a PlayHandler that polls the player every 500 ms and redraws its row, and the layout keeps these
 * handlers so ON_DESTROY can drop their pending messages. While attached, the layout observes the
 * hosting FragmentActivity's lifecycle and stops playback on ON_PAUSE. Add and delete taps go out
 * through VoiceCallBack.
 */
package com.zalsalix.civaonlineteacher.widget

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.os.Handler
import android.os.Message
import android.support.v4.app.FragmentActivity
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
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

import org.apache.commons.lang3.time.DateFormatUtils

class VoiceLinearLayout3(context: Context, atrr: AttributeSet) : LinearLayout(context, atrr), LifecycleObserver {

    /**
     * Only checked in addVoices: the add button is appended when fewer voices than this are passed
     * in, e.g. 4 voices with the default 5 get an add button, 5 do not.
     */
    var maxVoiceCount = 5
    var voiceList: List<VoiceBean>? = null
    set(value) { field = value }
    /**
     * Read by init and addVoices to decide on the add button; setting it does not redraw, so the
     * layout reflects a new value only after the next init or addVoices call.
     */
    var isEditModel = false
    set(value) { field = value }

    /**
     * Gets one entry per fresh playback start and is kept so destory can clear every handler's
     * queued polling messages; the list only shrinks in destory.
     */
    private val handlers = ArrayList<Handler>()
    /**
     * Formats millisecond counts as minutes and seconds, and UTC keeps the local offset out, so
     * 75000 ms prints 01:15; the mm field stays within the hour, so 3675000 ms also prints 01:15.
     */
    val simpleDateFormat  = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun isEditModel(isEdit :Boolean){
        isEditModel = isEdit
    }

    private var layoutPosition = -1
    /**
     * When this runs, isEditModel still holds its default false, so the init call here only clears
     * children and never adds the add button.
     */
    init {
        this.orientation = LinearLayout.VERTICAL
        try {
            context.obtainStyledAttributes(atrr, R.styleable.VoiceLinearLayout).recycle()
        } catch (e: Exception) {
        }
        voiceList = mutableListOf()
        init()
    }


    /**
     * Inflated without a parent, so the row gets default layout params from addView rather than
     * those of its XML root.
     */
    fun getVoiceLayout(): View =   LayoutInflater.from(this.context).inflate(R.layout.voice_layout_b,null,false)

    fun getVoiceAddLayout(): View = LayoutInflater.from(this.context).inflate(R.layout.voice_add_layout,null,false)

    /**
     * Leaves the layout empty, or showing just the add button in edit mode; it must run again
     * after isEditModel changes for that button to appear or go.
     */
    fun init() {
        removeAllViews()
        if (isEditModel)addEmptyView(0)
    }

    /**
     * The add row carries no tag, unlike voice rows; its button only forwards to
     * callBack.addVoice, so with a null callBack a tap does nothing.
     */
    private fun addEmptyView(index :Int){
        val addLayout = getVoiceAddLayout()
        addLayout.findViewById<ImageView>(R.id.addView).setOnClickListener{
            if(null != callBack){
                callBack?.addVoice()
            }
        }
        this.addView(addLayout,index)
    }

    var lifecycle : Lifecycle? = null
    set(value) { field = value }
    /**
     * The dialog is added as an observer of the lifecycle field before it is shown; if that field
     * was never set, the dialog is shown without one. The current time in the name gives each call
     * a distinct value.
     */
    fun showVoiceDialog(fr:FragmentManager,times: String){
        var voiceDialogFragment   = VoiceDialogFragment.newInstance(times, "voice_" + System.currentTimeMillis())
        lifecycle?.addObserver(voiceDialogFragment)
        voiceDialogFragment.show(fr, "voice")
    }

    /**
     * The counter lives in the companion, so every instance draws from one sequence, and it starts
     * at 1, so the first id handed out is 1.
     */
    private companion object { val sNextGeneratedId = AtomicInteger(1); }
    /**
     * Generate a value suitable for use as a view id.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    private fun generateViewIds(): Int {
        // Compare-and-set loop returns the old value and stores the next one. For example, a
        // counter at 0x00FFFFFF returns that value and stores 1. The counter is shared by all
        // layouts, so rows of different layouts get different ids.
        do {
            val result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            var newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        } while (true)
    }

    var callBack  : VoiceCallBack? = null
    set(value) { field = value }


    fun addVoices(voiceData : List<Video>,addType :Int,position :Int){
        addVoices(voiceData,addType)
        // The position is stored after the rows are built. The click and seek listeners key the
        // player by each row's id, not by this position.
        this.layoutPosition = position
    }

    /**
     * Every call starts from an empty layout, so the rows always mirror voiceData; an empty list
     * leaves only the add button in edit mode, or nothing otherwise.
     */
    fun addVoices(voiceData : List<Video>,addType :Int){
        removeAllViews()
        voiceData.forEach { video ->
            val contentView = getVoiceLayout()
            // This id, not the list index, is the key passed to RecordPlayer for play state,
            // seeking and playback, so it is set before any listener below can fire.
            contentView.id = generateViewIds()

            // addType 1 gives read-only rows; any other value shows the delete button and wires it
            // to delVoice for this row.
            if(addType == 1){
                contentView.findViewById<ImageView>(R.id.img_delete).visibility = View.GONE
            }else{
                contentView.findViewById<ImageView>(R.id.img_delete).visibility = View.VISIBLE
                contentView.findViewById<ImageView>(R.id.img_delete).setOnClickListener{ view: View? ->
                    delVoice(contentView)
                }
            }
            val countText = contentView.findViewById<TextView>(R.id.countTime)
            var resourceTime = video.resourceTime
            // A missing resourceTime shows 00:00; the value is read as milliseconds, so 90000
            // shows 01:30.
            countText.text = DateFormatUtils.formatUTC((resourceTime?:0L), "mm:ss")

            val txtv = contentView.findViewById<TextView>(R.id.currentTime)
            val seekBar = contentView.findViewById<SeekBar>(R.id.seek_voice)
            val img_voice = contentView.findViewById<ImageView>(R.id.img_voice)
            img_voice.setOnClickListener{
                // Player state is looked up by this row's id, so a tap on another row starts that
                // row instead of pausing the one playing.
                if(RecordPlayer.isPlaying(contentView.id)){
                    RecordPlayer.onPause()
                }else{
                    if(TextUtils.isEmpty(video.mediaKey)){
                    }else{
                        // For a row that is not playing: if no player run exists for this id yet,
                        // a fresh play starts with a new handler; if a run exists but is not
                        // playing, it resumes through onReStart.
                        if(!RecordPlayer.isL3Runing(contentView.id)){
                                // Created inside the click, so it is bound to the UI thread's
                                // looper and can update the row's views from handleMessage.
                                var handler =PlayHandler(img_voice,txtv, countText,seekBar,simpleDateFormat)
                               handlers.add(handler)
                                RecordPlayer.l3Play(video.mediaKey!!,contentView.id,handler,contentView.id)
                        }else if(!RecordPlayer.isPlaying(contentView.id)){
                            RecordPlayer.onReStart()
                        }else{
                            var handler =PlayHandler(img_voice,txtv, countText,seekBar,simpleDateFormat)
                           handlers.add(handler)
                            RecordPlayer.l3Play(video.mediaKey!!,contentView.id,handler,contentView.id)
                        }

                    }
                }

                 handlers.size
            }
            // The seek bar max is set to the duration in milliseconds by PlayHandler, so the
            // released progress is a position in milliseconds, sent with the row id.
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    RecordPlayer.onSeekChange(seekBar!!.progress,contentView.id)
                }
            })
            // delVoice reads the Video back from this tag, so every voice row needs it.
            contentView.tag = video
            this.addView(contentView)
        }
        // The add button goes after all voice rows, so childCount is its index.
        if(isEditModel && voiceData.size<maxVoiceCount){
            addEmptyView(this.childCount)
        }
    }

    /**
     * Notifies the callback first, then deletes the file at the voice's filePath; the row itself
     * is not removed here, and the layout changes only on the next addVoices or init.
     */
    fun delVoice(view: View){
        val voiceBean = view.tag as Video
        callBack?.delVoice(voiceBean)
        val delete = FileUtils.deleteFile(voiceBean.filePath)
        println("delete file : ${voiceBean.mediaKey} , result= $delete")
    }


    /**
     * Holds every view and the formatter by weak reference, so a pending message does not keep a
     * discarded row alive; each update is skipped when its target is gone.
     */
    class PlayHandler(img_voice :ImageView,txtv :TextView,countText :TextView,seekBar :SeekBar,simpleDateFormat: SimpleDateFormat) : Handler(){

        private val simpleDateFormat  = WeakReference<SimpleDateFormat>(simpleDateFormat)
        private  val txtvWeak  = WeakReference<TextView>(txtv)
        private  val seekBarWeak = WeakReference<SeekBar>(seekBar)
        private  val countWeak  = WeakReference<TextView>(countText)
        private  val imgvoiceWeak = WeakReference<ImageView>(img_voice)

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                RecordPlayer.STARTPLAY -> {
                    var imgVoice = imgvoiceWeak?.get()

                    // Tag "1" marks that this row's seek bar max and playing image are already
                    // set, so later ticks only update progress and time. STOPPLAY, PLAYERROR and PAUSEPLAY clear
                    // the tag, so the next start sets them again.
                    if(imgVoice != null && (TextUtils.isEmpty(imgVoice.tag?.toString()) || imgVoice.tag?.toString() != "1")){
                        // Both max and progress are in milliseconds: for a 30000 ms clip at 12500
                        // ms, the bar sits at 12500 of 30000 and the label reads 00:12.
                        seekBarWeak?.get()?.max = RecordPlayer.getDuration().toInt()
                        Glide.with(imgVoice.context).load(R.drawable.yinpin_defaut_b_b).apply(RequestOptions().placeholder(R.drawable.yinpin_defaut_b)).into(imgVoice)
                        imgVoice.tag = "1"
                    }
                    seekBarWeak?.get()?.progress = RecordPlayer.currentPosition().toInt()
                    // The positions are wrapped in dates only so the UTC mm:ss formatter can print
                    // them.
                    txtvWeak?.get()?.text = simpleDateFormat?.get()?.format( java.sql.Date(RecordPlayer.currentPosition()))
                    countWeak?.get()?.text = simpleDateFormat?.get()?.format( java.sql.Date(RecordPlayer.getDuration()))
                    // STARTPLAY is a polling loop: it re-posts itself every 500 ms until playback
                    // reaches the duration, then hands over to the stop message.
                    if(RecordPlayer.currentPosition()>=RecordPlayer.getDuration()){
                        sendEmptyMessage(RecordPlayer.STOPPLAY)
                    }else{
                        sendEmptyMessageDelayed(RecordPlayer.STARTPLAY,500)
                    }
                }
                // Resets the row to its idle look: time 00:00, bar at 0 and the idle image, while
                // the total-time label keeps its last value.
                RecordPlayer.STOPPLAY -> {
                    println("RecordPlayer.STOPPLAY")
                    // Dropping the queued STARTPLAY messages is what ends the polling loop.
                    removeMessages(RecordPlayer.STARTPLAY)
                    txtvWeak?.get()?.text = "00:00"
                    seekBarWeak?.get()?.progress = 0
                    imgvoiceWeak?.get()?.setImageResource(R.drawable.yinpin_defaut_b)
                    imgvoiceWeak?.get()?.tag = null
                }
                // Posts STOPPLAY rather than resetting inline, so the reset runs as a later
                // message on this handler; the toast uses the current-time label's context.
                RecordPlayer.PLAYERROR -> {
                    println("RecordPlayer.PLAYERROR")
                    sendEmptyMessage(RecordPlayer.STOPPLAY)
                    imgvoiceWeak?.get()?.tag = null
                    Toast.makeText(txtvWeak?.get()?.context,"播放异常",Toast.LENGTH_SHORT).show()
                }
                // Unlike STOPPLAY, a pause keeps the current time and bar position, so the row
                // still shows where playback stopped.
                RecordPlayer.PAUSEPLAY -> {
                    println("RecordPlayer.PAUSEPLAY")
                    removeMessages(RecordPlayer.STARTPLAY)
                    imgvoiceWeak?.get()?.setImageResource(R.drawable.yinpin_defaut_b)
                    imgvoiceWeak?.get()?.tag = null
                }
            }
        }
    }

    /**
     * Reached through the observer registered in onAttachedToWindow; it stops the shared player
     * when the activity pauses and only prints exceptions, leaving the handlers in the list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopPlayVoice(){
        try {
            RecordPlayer.stop()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Same seek behaviour as the inline listener in addVoices, with the row id passed in through
     * the constructor.
     */
    class MySeekOnSeekBarChangeListener(val contentViewId :Int) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            RecordPlayer.onSeekChange(seekBar!!.progress,contentViewId)
        }
    }

    /**
     * Implemented by the host: addVoice is called from the add button, and delVoice is called
     * before the voice file is deleted.
     */
    interface VoiceCallBack{
        fun addVoice()
        fun delVoice(voice : Video)
    }


    /**
     * Cancels every handler's queued messages, which ends all polling loops, then empties the list
     * and stops the player; exceptions are only printed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destory(){
        try {
            handlers.forEach {
                it?.removeCallbacksAndMessages(null)
            }
            handlers.clear()
            RecordPlayer.stop()
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    /**
     * A context that is itself a FragmentActivity is the only kind registered; under any other
     * context, stopPlayVoice and destory are not called by lifecycle events.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val mContext = context
       if(mContext != null && mContext is FragmentActivity){
            mContext.lifecycle.addObserver(this)
        }
    }

    /**
     * Unregisters before the parent's detach, so lifecycle events stop reaching a layout that is
     * no longer in a window.
     */
    override fun onDetachedFromWindow() {
        val mContext = context
        if(mContext != null && mContext is FragmentActivity){
            mContext.lifecycle.removeObserver(this)
        }
        super.onDetachedFromWindow()
    }
}
