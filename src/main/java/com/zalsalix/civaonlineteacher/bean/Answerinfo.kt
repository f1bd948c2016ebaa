/*
 * Immutable record of one answer option: sequence number, content, correctness flag and media
 * strings.
 */
package com.zalsalix.civaonlineteacher.bean

data class Answerinfo (

	val seqNo : Int,
	val answerContent : String,
	val isRight : Int,
	val audio : String,
	val img : String,
	val video : String,
	val coupletAudio : String
)
