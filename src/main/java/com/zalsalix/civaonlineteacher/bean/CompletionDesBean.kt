/*
 * Mutable completion summary, where every field starts as null except unFinishedCount, which
 * starts at zero.
 */
package com.zalsalix.civaonlineteacher.bean

class CompletionDesBean {

    var avgScore: String? = null
    var finishedPercentage: String? = null
    var fullScorePercentage: String? = null
    var unFinishedCount: Int = 0
    var studentList: List<StudentListBean>? = null

}
