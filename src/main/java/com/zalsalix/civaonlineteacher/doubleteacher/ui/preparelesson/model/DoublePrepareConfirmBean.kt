/*
 * Collects the plan, week, book, class and preparation fields for one confirmation, all nullable.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import com.zalsalix.civaonlineteacher.bean.doubleteacher.ChooseClassDetailBean
import java.io.Serializable

class DoublePrepareConfirmBean :Serializable{

    var planId: String? = null
    var target: String? = null
    var weekId: String? = null
    var bookId: String? = null
    var classId: String? = null
    var materialName: String? = null
    /**
     * isFinish is the only numeric field here, and it starts as null, not 0.
     */
    var isFinish: Int? = null
    var picUrl: String? = null
    var className: String? = null
    var weekNum: String? = null
    var classAppId: String? = null
    var preparingId: String? = null
    var preparingStartTime: String? = null
    var preparingEndTime: String? = null

    /**
     * This bean keeps a full ChooseClassDetailBean next to the flat class fields. Java
     * serialization of this bean fails unless that object is Serializable too.
     */
    var classBean:ChooseClassDetailBean? = null
}
