/*
 * Groups a list of ClassPackageBean items under a single createDate string.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

import com.zalsalix.civaonlineteacher.bean.ClassPackageBean

data class AssignmentPackageChildBean(
        val createDate: String,
        val items:List<ClassPackageBean>
)
