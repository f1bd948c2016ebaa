/*
 * Mutable syllable entry with audio URL, name and integer status, all defaulted.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class Syllable constructor(
    var audioUrl: String="",
    var name: String="",
    var status: Int=0
)
