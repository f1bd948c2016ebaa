/*
 * One page of assignment package results: totals plus an item list that is null until set.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

class AssignmentPackageBean {
    var totalCount = 0
    var totalPageCount = 0
    var items: List<AssignmentPackageChildBean>? = null
}
