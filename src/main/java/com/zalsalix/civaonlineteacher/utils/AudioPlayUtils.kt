/*
 * Plays one audio URL through a shared ExoPlayer and reports progress to a listener. init must run
 * before any control call, because start, pause, setSpeed and release use lateinit fields. init
 * releases any previous player, prepares a new one and hooks a load-start event that starts a
 * Handler polling loop. PlayHandler then reads duration and position every 300 ms, calls
 * onProgress, and calls onComplete once position reaches duration, ending the loop.
 */
package com.zalsalix.civaonlineteacher.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Message
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceEventListener
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.lang.ref.WeakReference

class AudioPlayUtils {
    private lateinit var player: SimpleExoPlayer
    private lateinit var playHandler: PlayHandler
    private lateinit var iPlayStateListener: IPlayStateListener

    companion object {
        /**
         * A single shared instance, so calling init again swaps in a new player and listener for
         * every caller.
         */
        val instance = AudioPlayUtils()
    }

    fun init(url: String, context: Context, iPlayStateListener: IPlayStateListener): AudioPlayUtils {
        // Releasing first frees the old player and stops its polling loop; both fields are checked
        // because release touches both of them.
        if (this::player.isInitialized && this::playHandler.isInitialized) release()
        this.iPlayStateListener = iPlayStateListener
        player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
        val dataSourceFactory = DefaultDataSourceFactory(context, "audio/mpeg")
        val ms = ConcatenatingMediaSource()
        playHandler = PlayHandler(iPlayStateListener, player)
        // The listener is registered with playHandler, so its callbacks run on the handler's
        // thread; the message sent when loading starts begins the progress loop.
        ms.addEventListener(playHandler, object : DefaultMediaSourceEventListener() {
            override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: MediaSourceEventListener.LoadEventInfo?, mediaLoadData: MediaSourceEventListener.MediaLoadData?) {
                super.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
                playHandler.sendEmptyMessage(0)
            }
        })
        ms.addMediaSource(ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url)))
        player.prepare(ms)
        return this
    }

    fun start() {
        player.playWhenReady = true
    }

    fun click() {
        player.playWhenReady = !player.playWhenReady
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun continuePlay() {
        player.playWhenReady = true
    }

    fun stop() {
        player.stop()
    }

    /**
     * Returns this so the call can be chained after init; speed and pitch are passed to ExoPlayer
     * unchanged.
     */
    fun setSpeed(speed: Float, pitch: Float): AudioPlayUtils {
        player.playbackParameters = PlaybackParameters(speed, pitch)
        return this
    }

    fun release() {
        player.release()
        // Removing message 0 ends the progress loop, so the listener gets no further callbacks for
        // the released player.
        playHandler.removeMessages(0)
    }

    class PlayHandler(iPlayStateListener: IPlayStateListener, player: ExoPlayer) : Handler() {
        /**
         * Weak references let the listener and player be garbage-collected; the ?. calls below
         * skip the callbacks when the listener is gone.
         */
        private val iPlayStateListener: WeakReference<IPlayStateListener> = WeakReference(iPlayStateListener)
        private val player: WeakReference<ExoPlayer> = WeakReference(player)

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                0 -> {
                    val duration = player.get()!!.duration.toInt()
                    val currentPosition = player.get()!!.currentPosition.toInt()
                    iPlayStateListener.get()?.onProgress(duration, currentPosition)
                    // The next tick is queued before the completion check, and removeMessages
                    // below cancels it. For example, with duration 5000 and position 5000,
                    // onProgress(5000, 5000) fires, then onComplete, and the queued tick is
                    // removed.
                    sendEmptyMessageDelayed(0, 300)
                    if (duration <= currentPosition) {
                        iPlayStateListener.get()?.onComplete()
                        removeMessages(0)
                    }
                }
            }
        }
    }

    interface IPlayStateListener {
        fun onProgress(duration: Int, progress: Int)
        fun onComplete()
    }
}
