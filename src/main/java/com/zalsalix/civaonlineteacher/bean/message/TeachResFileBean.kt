/*
 * Immutable record describing one teaching resource file, with its book, unit, size, duration and
 * create/update fields.
 */
package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

/**
 * Serializable like TeachResBean, which holds it; videoStatus, videoImage, bookName and unitName
 * default to null when not given.
 */
data class TeachResFileBean(
    val updateDate: String,
    val updateUser: String,
    val isdownload: Int,
    val pic: String,
    val url: String,
    val bookId: String,
    val videoStatus: String? = null,
    val duration: Int,
    val size: Long,
    val name: String,
    val videoImage: String? = null,
    val unitId: String,
    val createUser: String,
    val id: String,
    val createDate: String,
    val bookName: String? = null,
    val resourcesTypeName: String,
    val unitMark: String,
    val unitName: String? = null
) : Serializable
