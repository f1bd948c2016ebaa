/*
 * Holds the Intent extra keys that the publish activities write and read, so sender and receiver
 * agree on each string.
 */
@file:JvmName("TaskSettingActivityKt")

package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

const val TASK_BEAN = "taskBean"

const val CLASS_INFO = "classInfo"

const val BOOK_BEAN = "bookBean"

const val BOOK_WEEK_BEAN = "bookWeekBean"

const val STUDENT_BEAN = "studentBean"

const val PACKAGE_BEAN = "packageId"

const val DEL_ARRAY = "delArray"
