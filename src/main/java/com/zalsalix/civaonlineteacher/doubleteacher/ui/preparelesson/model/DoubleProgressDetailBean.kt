/*
 * Describes one progress step: its ids, order number, interactive and whiteboard fields, and
 * nested resources.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleProgressDetailBean :Serializable{

    var id: String? = null
    var targetId: String? = null
    /**
     * The numeric fields start at 0 but are nullable, so readers must still handle null once a
     * field is assigned.
     */
    var seqNo: Int? = 0
    var targetType: String? = null
    var interactiveId: String? = null
    var interactiveName: String? = null
    var interactiveTime: Int? = 0
    var dictionaryName: String? = null
    var isWhite: Int? = 0
    var whiteboardContent: String? = null
    var resourceKey: String? = null
    var resourceType: Int? = null
    var list: ArrayList<DoubleProgressResourceBean>? = null

    /**
     * showMore starts as false but can be set to null.
     */
    var showMore:Boolean? = false
}
