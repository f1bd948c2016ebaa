/*
 * Like PracticeScoreBean without the question list: heading, score and comment id.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class PracticeScoreDetailBean :Serializable{
    var head: String? = ""
    var score: String? = ""
    var practiceCommentsId:String? = ""
}
