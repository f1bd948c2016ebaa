/*
 * Holds a list of class package items, which stays null until it is assigned.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean

import java.io.Serializable
import java.util.ArrayList

class DoubleMainTaskReceiveBean : Serializable {
    var list: ArrayList<ClassPackageListItemBean>? = null
}
