/*
 * Holds one optional pre and one optional aft AssignmentBean, both null until set.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

import com.zalsalix.civaonlineteacher.bean.AssignmentBean

class AssignmentPackages(){
    var preAssignment:AssignmentBean?=null
    var aftAssignment:AssignmentBean?=null
}
