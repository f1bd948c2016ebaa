/*
 * One step in a practice class's process, with status, timing, user contact, evaluation id, score
 * and type. The first eight fields start null; the later ones start empty or zero.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class PracticeProcessBean :Serializable{
    var practiceClassStatus: String? = null
    var description: String? = null
    var expectedClassTime: String? = null
    var createDate: String? = null
    var userName: String? = null
    var userMobile:String? = null
    var practiceEvaluationId:String? = null
    var score: String? = null
    var currentUser:String? = ""
    var title:String? = ""
    var status:Int? = 0
    var evaluationType:Int? = 0
    var teacherId:String? = ""
}
