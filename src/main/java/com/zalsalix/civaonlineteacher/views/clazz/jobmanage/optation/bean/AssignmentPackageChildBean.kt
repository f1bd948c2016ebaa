/*
 * Groups ClassPackageBean entries under one createDate string; neither field is nullable.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

import com.zalsalix.civaonlineteacher.bean.ClassPackageBean

data class AssignmentPackageChildBean(
        val createDate: String,
        val items: List<ClassPackageBean>
)
