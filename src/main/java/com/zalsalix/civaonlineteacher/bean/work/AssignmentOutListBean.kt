/*
 * Serializable wrapper holding a nullable list of AssignmentBean entries, null until assigned.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class AssignmentOutListBean : Serializable {
    var assignmentList: ArrayList<AssignmentBean>? = null   //arrayList<AssignmentBean>
}
