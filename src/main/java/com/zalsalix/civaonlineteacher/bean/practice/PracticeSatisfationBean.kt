/*
 * A satisfaction questionnaire with a heading, a comment id and its questions; the list starts
 * null.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class PracticeSatisfationBean :Serializable{
    var head: String? = ""
    var practiceCommentsId:String? = ""
    var questionList: ArrayList<QuestionBean>? = null
}
