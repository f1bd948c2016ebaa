package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import java.io.Serializable

/**
 * Serializable, so a non-null packBean must be serializable too or writing fails. Flags differ in
 * type: isHaveQuestion is checked against "yes", isbtWork against Int 1, and isclue against string
 * "1".
 */
data class Assignment(
    /**总学人数  */
    var allNum: Int = 0,
    /**别称  */
    var bookId: String = "",
    /**任务标签  */
    var category: Int = 0,
    /**英语科目  */
    var cl3: String = "",
    /**作业Id  */
    var classTaskId: String = "",
    /**完成人数  */
    var completedNum: Int = 0,
    /**作业发布日期  */
    var createDate: String = "",
    /**考试下课时间  */
    var endTime: String = "",
    /**是否显示问号按钮 yes 显示  */
    var isHaveQuestion: String = "",
    /**是否显示布置作业按钮 1显示 other否  */
    var isbtWork: Int = 0,
    /**老师是否阅读过作业 1已读 0未读  */
    var isclue: String = "",
    /**排序  */
    var seqNo: Int = 0,
    /**作业ID  */
    var taskId: String = "",
    /**作业名  */
    var taskName: String = "",
    /**作业类型  */
    var taskType: Int = 0,
    /**学生作业标题  */
    var title: String = "",
    /**周别  */
    var weekIndex: String = "",

    var bookName: String = "",

    var packBean: ClassPackageListItemBean? = null
) : Serializable
