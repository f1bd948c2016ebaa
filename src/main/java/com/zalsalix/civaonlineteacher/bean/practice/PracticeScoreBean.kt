/*
 * A scoring sheet with a heading, a total score, a comment id and a big-question list that starts
 * null.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class PracticeScoreBean :Serializable{
    var head: String? = ""
    var score: String? = ""
    var practiceCommentsId:String? = ""
    var bigQuestionList: ArrayList<BigQuestionBean>? = null
}
