/*
 * Holds one task message, whose getTitle builds a display title from the sender name and taskType.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class TaskListBean(
        val senderHead: String,
        val senderName: String,
        val content: String,
        var createDate: String,
        //0教材，否则笔头
        val taskType: String,
        val packageId: String
) {
    /**
     * Only taskType exactly "0" gives the 教材任务 suffix; any other value, even empty, gives 笔头任务.
     */
    fun getTitle(): String {
        return senderName + "的" + if ("0" == taskType) "教材任务" else "笔头任务"
    }
}
