/*
 * Plays one audio URL at a time through a single shared ExoPlayer and reports progress to a
 * listener. start builds the player, wraps the URL in an extractor source inside a concatenating
 * source, prepares it and begins playing. When loading begins, a PlayHandler polls every 300 ms,
 * passing duration and position to the listener until the position reaches the duration, then
 * reports completion. start must run before pause, continuePlay, stop, setSpeed or release, since
 * they all use the lateinit player.
 */
package com.drarovik.commonutil.commonutils.audio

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

class AudioUtil {
    companion object {
        /**
         * One shared instance, so the player, listener and handler fields are shared by every
         * caller.
         */
        val instance = AudioUtil()
    }

    private lateinit var player: SimpleExoPlayer
    private var iPlayStateListener: IPlayStateListener? = null
    private var handler: PlayHandler? = null

    fun start(url: String, context: Context, iPlayStateListener: IPlayStateListener): AudioUtil {
        this.iPlayStateListener = iPlayStateListener
        // A repeat call releases the previous player and cancels its polling before replacing it.
        if (::player.isInitialized) release()
        player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
        // The second argument is passed as the user-agent string for the data source.
        val dataSourceFactory = DefaultDataSourceFactory(context, "audio/mpeg")
        val audioSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
        val concatenatingMediaSource = ConcatenatingMediaSource()
        // Handler() binds to the calling thread's Looper, so polling and the load callback both
        // run on that thread.
        val handler = PlayHandler(iPlayStateListener, player)
        this.handler = handler
        // Start polling playback progress once loading begins
        concatenatingMediaSource.addEventListener(handler, object :
            DefaultMediaSourceEventListener() {
            override fun onLoadStarted(
                windowIndex: Int,
                mediaPeriodId: MediaSource.MediaPeriodId?,
                loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
                mediaLoadData: MediaSourceEventListener.MediaLoadData?
            ) {
                super.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
                // Message 0 starts the polling loop in PlayHandler.
                handler.sendEmptyMessage(0)
            }

        })
        concatenatingMediaSource.addMediaSource(audioSource)
        player.prepare(concatenatingMediaSource)
        player.playWhenReady = true
        return this
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun continuePlay() {
        player.playWhenReady = true
    }

    fun stop() {
        // Cancels any pending poll so no progress is reported after stopping.
        handler?.removeMessages(0)
        player.stop()
    }

    fun setSpeed(speed: Float, pitch: Float): AudioUtil {
        // For example, (1.5f, 1f) plays 50% faster at the original pitch; returns this so it can
        // be chained after start.
        player.playbackParameters = PlaybackParameters(speed, pitch)
        return this
    }

    fun release() {
        handler?.removeMessages(0)
        player.release()
    }

    /**
     * Holds the listener and player weakly, so a pending poll does not keep them reachable.
     */
    class PlayHandler(iPlayStateListener: IPlayStateListener, player: ExoPlayer) : Handler() {
        private val iPlayStateListener = WeakReference(iPlayStateListener)
        private val player = WeakReference(player)
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                0 -> {
                    // Duration and position are milliseconds from the player, narrowed to Int.
                    val totalDuration = player.get()?.duration!!.toInt()
                    val currentDuration = player.get()?.currentPosition!!.toInt()
                    iPlayStateListener.get()?.onProgress(totalDuration, currentDuration)
                    // The next poll is queued first, and removeMessages below cancels it on
                    // completion; e.g. duration 10000 and position 10000 give onProgress(10000,
                    // 10000), then onComplete, and the loop ends.
                    sendEmptyMessageDelayed(0, 300)
                    if (totalDuration <= currentDuration) {
                        iPlayStateListener.get()?.onComplete()
                        removeMessages(0)
                    }
                }
            }
        }

    }

    /**
     * Both callbacks run on the handler's thread, with values in milliseconds.
     */
    interface IPlayStateListener {
        fun onProgress(duration: Int, progress: Int)
        fun onComplete()
    }


}
