/*
 * Groups a list of assignment items under one shared work type.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

data class AnssignmentDetaillBean(
        val workType: String,
        val itemBean: List<AnssignmentItemBean>
)
