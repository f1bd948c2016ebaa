/*
 * Serializable pair of a resource tree's id and display name.
 */
package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

data class ResTypeBean(
    val resourceTreeId: String,
    val resourceTreeName: String
) : Serializable
