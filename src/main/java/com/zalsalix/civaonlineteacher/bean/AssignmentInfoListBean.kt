/*
 * Holds one assignment record: string exam fields, its question list, and mutable feedback fields.
 */
package com.zalsalix.civaonlineteacher.bean

data class AssignmentInfoListBean (
         val times : String,
         val score : String,
         val createDate : String,
         val highScore : String,
         val examId : String,
         val isMultimedia : String,
         val questioninfo : List<Questioninfo>,
        /*学生备注*/
        var tempData: String,
        /*学生语音*/
        var tempVoice: MutableList<Video>,
        /*语音最短时间*/
        var minTime: String,
        var conclusion: Conclusion,
        var commentinfo : Commentinfo,
       /*教师总体评价*/
        var comment: String = ""
)
