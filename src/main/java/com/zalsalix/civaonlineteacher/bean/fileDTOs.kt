/*
 * Pairs a file's name with its URL as one immutable value.
 */
package com.zalsalix.civaonlineteacher.bean

data class fileDTOs(
    val fileName: String,
    val fileUrl:String
)
