/*
 * Wraps a nullable list of task id objects, where each id is itself nullable.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class PackageDelAssignment(var classTaskIds: List<ClassTaskIds>? = null) {
    data class ClassTaskIds constructor(val id: String? = null)
}
