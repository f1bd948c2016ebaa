/*
 * Holds a work type string with its list of assignment item rows.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class AnssignmentDetaillBean(
    val workType: String,
    val itemBean: List<AnssignmentItemBean>
)
