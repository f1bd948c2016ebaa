/*
 * Implements the player contract on top of the SDK's DRM media player, which registers this object
 * as its preparation, info, buffering, completion and error listener at construction. A surface
 * and video id should be set before prepare(). prepare() resets the player, loads mVideoId with
 * USERID and API_KEY, and prepares asynchronously. onPrepared then starts playback by itself, so
 * callers never call start() for the first play. Error callbacks post to the main looper, and
 * release() stops and frees the underlying player.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.widget.privateplayer

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.bokecc.sdk.mobile.exception.PrivateHuodeException
import com.bokecc.sdk.mobile.play.PrivateDWMediaPlayer
import com.bokecc.sdk.mobile.play.PrivateOnDreamWinErrorListener
import com.zalsalix.civaonlineteacher.App
import kotlin.properties.Delegates

class PrivateCloudPlayer : IPlayer, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        PrivateOnDreamWinErrorListener {

    private var mSuface: Surface?=null
    /**
     * With the notNull delegate, any read before the init assignment throws IllegalStateException.
     */
    private var mPlayer by Delegates.notNull<PrivateDWMediaPlayer>()
    private val USERID = "YOUR_USER_ID"
    private val API_KEY = "YOUR_API_KEY"
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        mPlayer = PrivateDWMediaPlayer()
        mPlayer.setOnPreparedListener(this)
        mPlayer.setOnInfoListener(this)
        mPlayer.setOnBufferingUpdateListener(this)
        mPlayer.setOnCompletionListener(this)
        mPlayer.setOnErrorListener(this)
        mPlayer.setOnDreamWinErrorListener(this)
        // Points the player at the app's DRM server port and resets that server before any
        // playback.
        mPlayer.setDRMServerPort(App.getPrivateDrmServerPort());
        mPlayer.useDemoVideo()
        App.getPrivateDRMServer().reset()
    }

    private var mVideoId = ""


    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }

    override fun onPlayError(exception: PrivateHuodeException?) {
        mHandler.post {

        }
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onCompletion(mp: MediaPlayer?) {
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Playback begins automatically as soon as asynchronous preparation completes.
        start()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mHandler.post {

        }

        // Under the MediaPlayer.OnErrorListener contract, returning true marks the error as
        // handled, so onCompletion is not called afterwards.
        return true
    }


    override fun setSurface(surface: Surface) {
        // The surface is only stored here. It reaches the player on the next prepare(), so a
        // surface set mid-playback is not applied until then.
        mSuface = surface
    }

    override fun prepare() {
        // Pause, stop and reset return the player to a state where setVideoPlayInfo can be applied
        // again, so prepare() can also serve as a retry.
        mPlayer.pause()
        mPlayer.stop()
        mPlayer.reset()
        mPlayer.setVideoPlayInfo(mVideoId, USERID, API_KEY, null, App.getContext())
        mPlayer.setSurface(mSuface)
        mPlayer.prepareAsync()
    }

    override fun pause() {
        mPlayer.pause()
    }

    override fun release() {
        mPlayer.pause()
        mPlayer.stop()
        mPlayer.release()
    }

    override fun start() {
        mPlayer.start()
    }

    /**
     * The return type is nullable to match the interface, but here the value always comes straight
     * from the player.
     */
    override fun getDuration(): Long?= mPlayer.duration.toLong()

    override fun currentPosition(): Long?= mPlayer.currentPosition.toLong()

    override val isPlaying: Boolean
        get() = mPlayer.isPlaying


    fun setVideoId(videoId: String) {
        mVideoId = videoId
    }
}
