/*
 * Playback contract that the view drives: prepare, start, pause, release, progress queries and the
 * output surface.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.widget.privateplayer

import android.view.Surface

interface IPlayer {
    fun prepare()
    fun pause()
    fun release()
    fun start()
    fun getDuration():Long?
    fun currentPosition():Long?
    fun setSurface(surface: Surface)
    val isPlaying: Boolean
}
