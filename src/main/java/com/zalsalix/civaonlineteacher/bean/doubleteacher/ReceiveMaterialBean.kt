/*
 * Wraps a list of book unit entries, which is null until assigned.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable
import java.util.ArrayList

class ReceiveMaterialBean : Serializable {
    var list: ArrayList<MaterialUnitBean>? = null
}
