/*
 * Pairs a nullable image number with a score and a nullable description.
 */
package com.zalsalix.civaonlineteacher.bean

class CommentsBean(var imgNo: Int?, var score: Int, var scoreDesc: String?)
