/*
 * Callbacks raised when a recording starts, stops with its elapsed time, or fails.
 */
package com.drarovik.commonutil.commonutils.record

interface IRecordListener {
    fun recordStart()
    fun recordStop(timeInterval: Long)
    fun recordError(e: Exception)
}
