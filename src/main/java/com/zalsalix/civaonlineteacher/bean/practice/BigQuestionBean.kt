/*
 * Serializable question group that owns a list of SmallQuestionBean entries.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class BigQuestionBean : Serializable{
    var bigQuestionContent: String?
    var bigQuestionId: String?
    var bigQuestionScore: String?
    var smallQuestionList: ArrayList<SmallQuestionBean>?

    constructor(){
        bigQuestionContent = ""
        bigQuestionId = ""
        bigQuestionScore = "0"
        // Starts null rather than empty, so callers must null-check before iterating.
        smallQuestionList = null
    }

}
