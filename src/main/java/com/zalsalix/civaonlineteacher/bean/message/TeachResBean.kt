/*
 * Names a resource tree and carries its files.
 */
package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

/**
 * resourceFiles is nullable, so callers must handle null as well as an empty list.
 */
data class TeachResBean(
    val resourceTreeName: String,
    val resourceTreeId: String,
    val resourceFiles: List<TeachResFileBean>?
) : Serializable
