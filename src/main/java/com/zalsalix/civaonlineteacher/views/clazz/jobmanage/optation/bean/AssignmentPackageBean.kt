/*
 * Mutable holder of two counts, defaulting to zero, and nullable items.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

class AssignmentPackageBean {

    var totalCount: Int = 0
    var totalPageCount: Int = 0
    var items: List<AssignmentPackageChildBean>? = null

}
