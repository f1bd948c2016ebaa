/*
 * Wraps a nullable list of ClassTaskIds, each carrying one nullable id string.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

data class PackageDelAssignment(
    var classTaskIds: List<PackageDelAssignment.ClassTaskIds>? = null
) {
    data class ClassTaskIds(
        val id: String? = null
    )

}
