/*
 * Mutable serializable record of one lesson history entry, where every field except the check flag
 * is nullable with an empty or zero default.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

class ItemHistoryPrepareLessonBean : Serializable{
    var materialId:String?=""
    var bookId:String?=""
    var bookName:String?=""
    var weekIndex:Int?= 0
    var img:String?=""
    var createDate:Long?=0
    var createDateStr:String?=""
    var updateDate:String?="0"
    var updateDateStr:String?=""
    var ischecked:Boolean=false
}
