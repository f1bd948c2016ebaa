/*
 * Serializable answer and question id pair; both default to empty strings.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class CommentCommitBean: Serializable {
    var answerId: String?
    var questionId: String?
    constructor(){
        answerId =""
        questionId =""
    }
}
