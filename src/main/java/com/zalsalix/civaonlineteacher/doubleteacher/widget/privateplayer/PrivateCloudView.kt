/*
 * Custom video panel that renders an IPlayer into a TextureView and switches between the start,
 * loading, playing and error layouts by toggling view groups. The TextureView callbacks create and
 * free the Surface handed to the player. A one-second Timer posts progress and time-text updates
 * to the UI thread. The owner calls onPrepare() once the player is ready; it reads the duration,
 * fills in the playing info and starts the timer. The timer is cancelled on detach and restarted
 * on reattach if it had been started before.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.widget.privateplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.support.constraint.Group
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.utils.Utils
import com.zalsalix.civaonlineteacher.widget.CacheProgressView
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmOverloads

class PrivateCloudView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr)
        ,TextureView.SurfaceTextureListener,View.OnClickListener {
    private val TAG = PrivateCloudView::class.java.simpleName
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {

    }

    /**
     * Returning true lets TextureView release the SurfaceTexture.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        // Frees the Surface wrapping the old texture. A new one is built when a texture becomes
        // available again.
        mSurface?.release()
        mSurface = null
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        mSurface = Surface(surface)
        // If setPlayer has not been called yet, the new surface stays only in mSurface and is
        // never passed to a player set later.
        mPlayer?.setSurface(mSurface!!)
    }

    inner class VideoTask: TimerTask(){
        /**
         * Runs on the Timer's background thread, so the work is posted to the view's UI thread
         * instead of touching views here.
         */
        override fun run() {
            post {
                updateProgress() }
        }

    }

    private val mRootView: View
    /**
     * Both are replaced by start() and cancelled by cancelTask(). A cancelled Timer cannot be
     * rescheduled, which is why start() always builds new ones.
     */
    private var mVideoTimer: Timer?=null
    private var mVideoTask: TimerTask?=null
    private var mDuration: Long = 0
    private var mDurationText: String
    private var mTitle : CharSequence
    private var mPlayer: IPlayer?=null
    private var mTexture : SurfaceTexture?=null
    private var mSurface : Surface?=null
    init {
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_private_cloud, this, true)
        mRootView.findViewById<TextView>(R.id.tvVideoTitle).setOnClickListener(this)
        mRootView.findViewById<ImageView>(R.id.ivFullscreen).setOnClickListener(this)
        mRootView.findViewById<TextView>(R.id.tvRetry).setOnClickListener(this)
        mRootView.findViewById<ImageView>(R.id.ivPause).setOnClickListener(this)
        mRootView.findViewById<RelativeLayout>(R.id.rlVideo).setOnClickListener(this)
        mRootView.findViewById<ImageView>(R.id.ivBegin).setOnClickListener(this)
        mRootView.findViewById<TextView>(R.id.tvSpeed).setOnClickListener(this)
        mRootView.findViewById<TextView>(R.id.tvClear).setOnClickListener(this)
        mRootView.findViewById<TextureView>(R.id.textureView).surfaceTextureListener = this
        mTexture = mRootView.findViewById<TextureView>(R.id.textureView).surfaceTexture
        // Called before mDurationText and mTitle are assigned, so setInitState must not read them.
        setInitState()
        mDurationText = "00:00"
        mTitle = ""
    }

    /**
     * Idle layout: only the start button shows, and every status group is hidden.
     */
    private fun setInitState(){
        findViewById<ImageView>(R.id.ivBegin).visibility = View.VISIBLE
        findViewById<Group>(R.id.infoGroup).visibility = View.GONE
        findViewById<Group>(R.id.loadingGroup).visibility = View.GONE
        findViewById<Group>(R.id.errorGroup).visibility = View.GONE
        findViewById<Group>(R.id.extraGroup).visibility = View.GONE
    }

    /**
     * Hides the start button and the playing info, and shows the loading group. errorGroup and
     * extraGroup keep their current visibility.
     */
    private fun setLoadingState(){
        findViewById<ImageView>(R.id.ivBegin).visibility = View.GONE
        findViewById<Group>(R.id.infoGroup).visibility = View.GONE
        findViewById<Group>(R.id.loadingGroup).visibility = View.VISIBLE
    }

    /**
     * Only swaps loading for playing info. The start button's visibility is left to the earlier
     * state or to pauseOrResume.
     */
    private fun setPlayingState(){
        findViewById<Group>(R.id.infoGroup).visibility = View.VISIBLE
        findViewById<Group>(R.id.loadingGroup).visibility = View.GONE
    }


    /**
     * Public so the owner can switch to the error layout, from which tvRetry calls prepare()
     * again.
     */
    fun setErrorState(){
        findViewById<ImageView>(R.id.ivBegin).visibility = View.GONE
        findViewById<Group>(R.id.infoGroup).visibility = View.GONE
        findViewById<Group>(R.id.loadingGroup).visibility = View.GONE
        findViewById<Group>(R.id.errorGroup).visibility = View.VISIBLE
        findViewById<Group>(R.id.extraGroup).visibility = View.GONE
    }



    /**
     * Resets the controls for a fresh playback: pause icon, title, zero elapsed time against the
     * total, and an empty progress bar scaled to mDuration.
     */
    private fun setPlayingInfo(){
        findViewById<ImageView>(R.id.ivPause).setImageResource(R.drawable.icon_video_pause)
        findViewById<TextView>(R.id.tvVideoTitle).text = mTitle
        updateTime(0L)
        findViewById<CacheProgressView>(R.id.cacheView).reset()
        findViewById<CacheProgressView>(R.id.cacheView).setData(0,mDuration.toInt())
    }

    private fun updateTime(cur: Long){
        val curTimeText = Utils.millsecondsToMinuteSecond(cur)
        // mDurationText is computed once in onPrepare, so only the elapsed part of the text
        // changes on each tick.
        findViewById<TextView>(R.id.tvTime).text = "$curTimeText/$mDurationText"
    }

    override fun onClick(v: View?) {
        v?.let {
            when(v.id){
                R.id.ivFullscreen->{
                    changeScreen()
                }

                R.id.ivBegin->{
                    changeScreen()
                }

                R.id.tvRetry->{
                    // Shows the loading layout before re-preparing. Preparation is asynchronous,
                    // so only the owner's later onPrepare call leaves this layout.
                    setLoadingState()
                    mPlayer?.prepare()
                }

                R.id.ivPause->{
                    mPlayer?.let {
                        // The toggle follows the player's live isPlaying state, not the icon, and
                        // then syncs the icons. Without a player the click does nothing.
                        if(it.isPlaying){
                            it.pause()
                            pauseOrResume(true)
                        }else{
                            it.start()
                            pauseOrResume(false)
                        }
                    }

                }
                else->{}
            }
        }
    }

    fun onPrepare(){
        // A null duration becomes 0, which gives a zero total and a zero-length progress bar.
        // Duration must be set before setPlayingInfo, which reads mDuration and mDurationText.
        mDuration = mPlayer?.getDuration()?:0L
        mDurationText = Utils.millsecondsToMinuteSecond(mDuration)
        setPlayingState()
        setPlayingInfo()
        // Starts this view's progress timer, not the player.
        start()
    }

    /**
     * true shows the start button and the play icon; false hides the start button and shows the
     * pause icon.
     */
    private fun pauseOrResume(pause:Boolean){
        if(pause){
            findViewById<ImageView>(R.id.ivBegin).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivPause).setImageResource(R.drawable.icon_video_play)
        }else{
            findViewById<ImageView>(R.id.ivBegin).visibility = View.GONE
            findViewById<ImageView>(R.id.ivPause).setImageResource(R.drawable.icon_video_pause)
        }
    }


    private fun start(){
        // Cancelling first means repeated calls never leave two timers ticking. The first tick
        // runs at once, then every 1000 ms.
        cancelTask()
        mVideoTimer = Timer()
        mVideoTask = VideoTask()
        mVideoTimer!!.schedule(mVideoTask, 0, 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // mVideoTask is non-null only after start() has run, and cancelTask never clears it, so
        // progress updates resume on reattach only once playback UI has begun.
        if (mVideoTask != null) start()
    }

    override fun onDetachedFromWindow() {
        // Stops the timer so no further updates are posted while the view is detached.
        cancelTask()
        super.onDetachedFromWindow()
    }

    private fun cancelTask(){
        mVideoTask?.cancel()
        mVideoTimer?.cancel()
    }

    internal fun updateProgress() {
        // Skips the update if no player is set or the position is null.
        val currentPosition = mPlayer?.currentPosition() ?: return
        // The duration is not re-read here; it stays the value cached by onPrepare.
        findViewById<CacheProgressView>(R.id.cacheView).setData(currentPosition.toInt(),mDuration.toInt())
        updateTime(currentPosition)
    }

    /**
     * Should be called before the texture becomes available, because the surface is handed over
     * only in onSurfaceTextureAvailable.
     */
    fun setPlayer(player: IPlayer){
        mPlayer = player
    }

    fun setTitle(title:CharSequence){
        // The title is only stored here. It is shown by the next setPlayingInfo, which runs in
        // onPrepare.
        mTitle = title
    }

    private fun changeScreen(){

    }

    private fun fullScreen(){

    }

    private fun exitFullScreen(){

    }

}
