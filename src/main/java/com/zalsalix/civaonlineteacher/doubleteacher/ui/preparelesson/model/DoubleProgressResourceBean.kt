/*
 * Holds one resource row: ids, keys, type codes, order and a delete flag.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleProgressResourceBean :Serializable{


    var id: String? = null
    var targetId: String? = null
    var targeValue: String? = null
    /**
     * targetType is an Int here, while the progress detail bean stores it as a String.
     */
    var targetType: Int? = 0
    var resourceType: Int? = 0
    var resourceKey: String? = null
    var seqNo: Int? = 0
    var delFlag: Int? = 0

}
