/*
 * Holds one live course as an immutable value: dates, state, flags and descriptive text are all
 * strings, alongside file lists, catalogue entries and nested LiveBroadcast, LiveBack and AuthInfo
 * values.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every nested ClassFile, Catalogue,
 * LiveBroadcast, LiveBack and AuthInfo, and each list implementation, is serializable too.
 */
data class LiveCourse(
    val files: List<ClassFile>,
    val preFiles: List<ClassFile>,
    val previewId: String,
    val state: String,
    val endDate: String,
    val courseId: String,
    val beginDate: String,
    val alreadyBuy: String,
    val catalogueList: List<Catalogue>,
    val liveBroadcast: LiveBroadcast,
    val courseAttribute: String,
    val coursePic: String,
    val teaching: String,
    val isLookBack: String,
    val viewTimes: String,
    val liveBack: LiveBack,
    val authInfo: AuthInfo,
    val createDate: String,
    val courseDesc: String,
    val courseSimpleDesc: String,
    val courseName: String
) : Serializable
