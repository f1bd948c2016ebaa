/*
 * Commented and uncommented teacher lists, each with a count stored separately rather than
 * computed, plus a third list; every list starts null.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class ReceiveCommentTeacherBean :Serializable{
    var commentedCount: Int? = 0
    var unCommentedCount: Int? = 0
    var commentedList: ArrayList<CommentTeacherBean>? = null
    var unCommentedList: ArrayList<CommentTeacherBean>? = null
    var teachertList:ArrayList<CommentTeacherBean>? =null
}
