/*
 * Serializable answer option whose no-argument constructor starts every field non-null, isChecked
 * at 0.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class AnswerBean : Serializable{
    var answerId: String?
    var answerContent: String?
    var isChecked: Int?
    constructor(){
        answerId = ""
        answerContent = ""
        isChecked = 0
    }

}
