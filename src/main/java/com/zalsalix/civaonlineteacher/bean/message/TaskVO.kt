/*
 * Immutable value holding one task's id, name, sequence number and question flag.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class TaskVO(val questionFlag: Boolean,
                  val seqNo: Int,
                  val taskId: String,
                  val taskName: String)
