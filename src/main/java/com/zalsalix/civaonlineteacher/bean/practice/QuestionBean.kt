/*
 * One questionnaire question with text, id, order number seqNo and an answer list that starts
 * null.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class QuestionBean :Serializable{
    var questionContent: String? = ""
    var questionId: String? = ""
    var seqNo: Int? = 0
    var answerList: ArrayList<AnswerBean>? = null
}
