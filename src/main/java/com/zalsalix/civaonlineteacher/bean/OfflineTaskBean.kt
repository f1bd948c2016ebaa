/*
 * Bundles one TaskInfoBean with TaskInforesource and StudentListBean lists; not marked
 * Serializable.
 */
package com.zalsalix.civaonlineteacher.bean

data class OfflineTaskBean(
    val taskInfo: TaskInfoBean,
    val taskInforesource: List<TaskInforesource>,
    val studentList: List<StudentListBean>
)
