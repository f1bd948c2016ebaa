/*
 * Carries one page of TaskListBean messages with totalCount and totalPage; it is not Serializable.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class SubmitTaskBean(
        val messageList: List<TaskListBean>,
        val totalCount: Int,
        val totalPage: Int
)
