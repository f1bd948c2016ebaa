/*
 * Holds a voice file path and a time value, both mutable after creation.
 */
package com.zalsalix.civaonlineteacher.bean

data class TempVoiceData(var filePath:String,
                         var time:Long)
