/*
 * Serializable pair of media key and resource time, nullable but defaulting to empty strings.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import java.io.Serializable

data class RecordBean(var mediaKey : String? = "",
                      var resourceTime : String? = "") : Serializable
