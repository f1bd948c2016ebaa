/*
 * Wraps one MediaPlayer for one audio source and runs a 100 ms Rx timer that reports elapsed time
 * to a registered ITimeCallBack. loadMedia creates and synchronously prepares the player and
 * remembers the path. play2 starts playback together with the timer, pause stops both, and the
 * completion and error listeners stop the timer and call end(). reset and onError rebuild the
 * player from the stored path, while release frees it until loadMedia runs again. Player
 * operations do nothing while no player exists, so loadMedia must come first.
 */
package com.zalsalix.civaonlineteacher.utils

import android.media.MediaPlayer
import android.util.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class MAudioPlayer : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    
    var audioPath: String = ""
    private var mediaPlayer: MediaPlayer? = null
    private var timerDisposable: Disposable? = null
    private val simpleDateFormat = SimpleDateFormat("mm:ss")
    private var mCallBack: ITimeCallBack? = null
    /**
     * Elapsed milliseconds as counted by the timer, not read from the player.
     */
    private var curPlayTime = 0L
    private var mTotalTime = 0L
    
    var tag = -1
    
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        log("onError")
        // reset releases the failed player and prepares a fresh one from audioPath, so playback
        // can be tried again.
        reset()
        mCallBack?.end()
        timerDisposable?.dispose()
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }
    
    override fun onCompletion(mp: MediaPlayer?) {
        log("onCompletion")
        
        mCallBack?.end()
        timerDisposable?.dispose()
    }
    
    override fun onPrepared(mp: MediaPlayer?) {
        log("onPrepared")
    }
    
    fun startTime() {
        // The timer emits 0, 1, 2 and so on, starting at once and then every 100 ms on an IO
        // thread, and delivers each tick on the main thread so the callback can touch views; tick
        // 5 becomes 500 ms.
        timerDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            log("startTime->$it")
            curPlayTime = it * 100
            mCallBack?.setCurTime(it * 100)
        }
    }
    
    fun log(s: String) {
        Log.e("MAudioPlayer", s)
    }
    
    fun setTotalTime(total: Long) {
        mTotalTime = total
    }
    
    fun curPlayTime() = curPlayTime
    
    fun release() {
        log("release")
        // The timer stops before the player goes away, so no tick is reported after release.
        timerDisposable?.dispose()
        if (mediaPlayer == null) return
        if (mediaPlayer?.isPlaying == true)
            mediaPlayer?.pause()
        mediaPlayer?.release()
        // Nulling the field lets a later loadMedia build a new player.
        mediaPlayer = null
    }
    
    fun play2() {
        log("play2")
        
        // A null player makes this check false, so nothing starts before loadMedia.
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
            startTime()
        }
    }
    
    fun isPlaying(): Boolean {
        mediaPlayer?.let {
            log("isPlaying->" + it.isPlaying)
            return it.isPlaying
        }
        log("isPlaying->false")
        return false
    }
    
    fun reset() {
        log("reset")
        mediaPlayer?.let {
            it.reset()
            it.release()
            mediaPlayer = null
            // A failed reload is only logged, which leaves mediaPlayer null until loadMedia
            // succeeds.
            try {
                loadMedia(audioPath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
    
    fun pause() {
        log("pause")
        
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            timerDisposable?.dispose()
        }
    }
    
    fun seekTo2(pos: Int) {
        log("seekTo2->$pos")
        // The position is in milliseconds, and curPlayTime is not moved with it.
        mediaPlayer?.seekTo(pos)
    }
    
    fun loadMedia(url: String) {
        audioPath = url
        // An existing player is kept even if url differs, though audioPath still changes, so call
        // release before switching sources.
        if (mediaPlayer == null) {
            log("loadMedia->$url")
            
            mediaPlayer = MediaPlayer().apply {
                try {
                    setOnPreparedListener(this@MAudioPlayer)
                    setOnCompletionListener(this@MAudioPlayer)
                    setOnErrorListener(this@MAudioPlayer)
                    setDataSource(url)
                    // prepare blocks the calling thread until the source is ready.
                    prepare()
                } catch (e: Exception) {
                    // This release is MediaPlayer's own; the field was never assigned, so it stays
                    // null and the exception reaches the caller.
                    release()
                    throw e
                }
            }
        }
        
    }
    
    fun registerTimeCallBack(callBack: ITimeCallBack) {
        mCallBack = callBack
    }
    
    /**
     * setCurTime is called on the main thread on each tick, and end is called on completion or
     * error.
     */
    interface ITimeCallBack {
        fun setCurTime(curTime: Long)
        fun end()
    }
}
