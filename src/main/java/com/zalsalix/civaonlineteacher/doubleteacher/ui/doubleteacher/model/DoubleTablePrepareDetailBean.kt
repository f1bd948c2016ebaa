/*
 * Serializable record of one prepared course, holding class, book, plan and week details as
 * nullable strings.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model

import java.io.Serializable

class DoubleTablePrepareDetailBean : Serializable {
    var appId: String? = null
    var bookId: String? = null
    var bookName: String? = null
    var classId: String? = null
    var classMode: String? = null
    var className: String? = null
    var learningPhase: String? = null
    var pictureURL: String? = null
    var planId: String? = null
    var preparingDay: String? = null
    var preparingId: String? = null
    var preparingStartTime: String? = null
    var target: String? = null
    var timeText: String? = null
    var weekId: String? = null
    var weekIndex: String? = null
    var weekText: String? = null
    /**
     * isFinish is the only numeric field, and it starts at 0 rather than null, unlike every other
     * field.
     */
    var isFinish: Int? = 0
}
