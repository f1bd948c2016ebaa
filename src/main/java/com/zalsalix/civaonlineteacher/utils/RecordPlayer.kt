/*
 * Shares one MediaPlayer across the app and lets views drive it by an integer id. State is
 * reported through a caller-supplied Handler using the STARTPLAY, STOPPLAY, PLAYERROR and
 * PAUSEPLAY codes. play resets the player and prepares it asynchronously, and onPrepared starts
 * it. Completion, error and stop clear uniqueViewId to -1 and post STOPPLAY. Only the view whose
 * id matches uniqueViewId counts as playing or may seek, and the latest play call replaces the
 * handler.
 */
package com.zalsalix.civaonlineteacher.utils

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.media.MediaPlayer
import android.os.Handler

import com.zalsalix.cclib.utils.ListUtils

object RecordPlayer :MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,LifecycleObserver {

    private val mediaPlayer = MediaPlayer()
    /**
     * -1 means no view owns playback; any other value is the id passed to the last play.
     */
    private  var uniqueViewId: Int = -1
    /**
     * Replaced on every play, so only the latest caller receives messages.
     */
    private var playHandler: Handler? = null
    const val STARTPLAY = 0
    const val STOPPLAY = 1
    const val PLAYERROR = 2
    const val PAUSEPLAY = 3
    /**
     * Holds the position of the clip most recently started through l3Play.
     */
    private  val idList :ArrayList<Int> =ArrayList()

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        println("mp = [RecordPlayer onError ]")
        mp?.reset()
        playHandler?.sendEmptyMessage(STOPPLAY)
        uniqueViewId = -1

        return true

    }

    override fun onSeekComplete(mp: MediaPlayer?) {}

    override fun onCompletion(mp: MediaPlayer?) {
        println("mp = [RecordPlayer onCompletion ]")
        // A stopped player can't start again until it is prepared; play handles this by resetting
        // first.
        mp?.stop()
        uniqueViewId = -1
        playHandler?.sendEmptyMessage(STOPPLAY)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        println("mp = [RecordPlayer onPrepared ]")
        mp?.start()
        playHandler?.sendEmptyMessage(STARTPLAY)


    }

    /**
     * Records position alongside the view id, so isL3Runing can match list rows rather than only
     * view ids.
     */
    fun l3Play(path: String, id: Int, handler: Handler, position:Int): Unit {
        play(path, id, handler)
        idList.clear()
        if (ListUtils.isEmpty(idList)||!ListUtils.isEmpty(idList)&&!idList.contains(position)){
            idList.add(position)
        }


    }



    fun play(path: String, id: Int, handler: Handler, lifecycle: Lifecycle?=null): Unit {
        if (lifecycle!=null){
            lifecycle.addObserver(this)
        }

        uniqueViewId = id
        this.playHandler = handler
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // reset returns the player to idle from any state, so setDataSource is allowed even after
        // a stop or an error.
        mediaPlayer.reset()
        try {
            mediaPlayer.setOnPreparedListener(this)
            mediaPlayer.setOnCompletionListener(this)
            mediaPlayer.setOnErrorListener(this)
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()

        } catch (e: Exception) {
            e.printStackTrace()
            playHandler?.sendEmptyMessage(STOPPLAY)
            // STOPPLAY is posted before PLAYERROR, so the handler sees the stop first.
            playHandler?.sendEmptyMessage(PLAYERROR)
            uniqueViewId = -1
        }
    }

    /**
     * Asking with any other id while something plays stops it: with view 5 playing, isPlaying(7)
     * stops the player and returns false.
     */
    fun isPlaying(id: Int): Boolean {
        if (id == uniqueViewId && uniqueViewId != -1) {
            return mediaPlayer.isPlaying
        } else {
            if (mediaPlayer.isPlaying) {
                stop()
            }
            return false
        }

    }

    fun isRuning(): Boolean {
        return uniqueViewId != -1

    }

    fun isL3Runing(position: Int):Boolean{
        return uniqueViewId != -1&&!ListUtils.isEmpty(idList)&&idList.contains(position)

    }

    fun stop() {
        uniqueViewId = -1
        try {
            mediaPlayer.stop()
            playHandler?.sendEmptyMessage(STOPPLAY)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Leaves uniqueViewId set, so isRuning stays true and onReStart resumes the same clip.
     */
    fun onPause() {
        if (isRuning()){
            try {
                mediaPlayer.pause()
                playHandler?.sendEmptyMessage(PAUSEPLAY)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Has no ownership check and resumes whatever the player currently holds.
     */
    fun onReStart() {
            try {
                mediaPlayer.start()
                playHandler?.sendEmptyMessage(STARTPLAY)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * Both values are milliseconds from MediaPlayer, widened to Long.
     */
    fun currentPosition(): Long {
        return mediaPlayer.currentPosition.toLong()
    }

    fun getDuration(): Long {
        return mediaPlayer.duration.toLong()
    }

    @Deprecated(message = "多个的时候会出现问题")
    fun onSeekChange(progress: Int) {
        mediaPlayer.seekTo(progress)
    }

    /**
     * Seeks only when contentViewID owns playback, so another view's slider can't move this clip.
     */
    fun onSeekChange(progress: Int, contentViewID: Int) {
        if (contentViewID==uniqueViewId){
            mediaPlayer.seekTo(progress)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory(){
        stop()
        // Drops all pending messages, including a STOPPLAY from stop that hasn't been handled yet.
        playHandler?.removeCallbacksAndMessages(null)
        playHandler = null

    }
}
