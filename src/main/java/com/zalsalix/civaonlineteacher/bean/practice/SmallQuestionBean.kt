/*
 * A scored sub-question with text, id, order, a default score and an assigned score; all numbers
 * start at zero.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class SmallQuestionBean :Serializable{
    var questionContent: String? = ""
    var questionDefaultScore: Int? = 0
    var questionId: String? = ""
    var seqNo: Int? = 0
    var questionScore: Int? = 0
}
