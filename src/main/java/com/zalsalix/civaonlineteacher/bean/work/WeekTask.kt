/*
 * One week's task row: ids, string flags and nullable selection booleans, Serializable so it can
 * be carried inside WorkMaterialWeekLevel1Bean.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class WeekTask : Serializable{
    var taskId:String? = ""
    var taskName:String? = ""
    var isSelect:String? = "1"
    var isHaveQuestion:String? = ""
    var selected:Boolean? = false
    var selectedAll:Boolean? = false
    var weekIndex:Int? = 0
    var canSelect:Boolean? = true
    var cl3 : String? = ""
    var isClue:String? = ""
}
