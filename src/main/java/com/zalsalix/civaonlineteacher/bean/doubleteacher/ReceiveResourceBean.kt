/*
 * Wraps a list of resource material entries, which is null until assigned.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable
import java.util.ArrayList

class ReceiveResourceBean : Serializable {
    var list: ArrayList<DoubleResourceMaterialBean>? = null
}
