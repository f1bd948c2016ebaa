/*
 * Mutable holder pairing a recorded file's path with its counted time.
 */
package com.zalsalix.civaonlineteacher.base

data class VoiceBean(var filePath: String, var countTime: Long)
