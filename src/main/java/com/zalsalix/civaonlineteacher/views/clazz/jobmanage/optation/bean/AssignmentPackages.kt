/*
 * Two nullable lists, null until set, of the AssignmentBean imported from the shared bean package,
 * not this package's class.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

import com.zalsalix.civaonlineteacher.bean.AssignmentBean

class AssignmentPackages {

    var preAssignments: List<AssignmentBean>? = null
    var aftAssignments: List<AssignmentBean>? = null
}
