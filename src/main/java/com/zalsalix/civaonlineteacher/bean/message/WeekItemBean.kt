/*
 * Serializable week task item whose isHaveQuestion flag drives both a construction-time exercise
 * boolean and a computed label.
 */
package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

data class WeekItemBean (
    val taskId: String?,
    val taskName: String?,
    var weekIndex: String? = null,
    val weekName: String? = null,
    var isHaveQuestion: String,
    val isSelect: String? = null,
    val cl3: String? = null,
    var select: Boolean = false,
    var parentTag: Int? = null,
    var bookName: String? = null,
    var classTaskType: String? = null,
    var isClue: String? = null) :
    Serializable{
        // Fixed at construction; later changes to isHaveQuestion do not update it
        val exercise: Boolean = isHaveQuestion == "1"
    val typeName: String
        get() {
            // Only exactly "0" selects the first label; any other value, such as "2", gets the
            // second label even though exercise is then false.
            if (isHaveQuestion == "0") {
                return "其他"
            }
            return "习题"
        }

}
