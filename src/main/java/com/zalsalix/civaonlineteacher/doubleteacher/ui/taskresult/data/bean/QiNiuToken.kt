/*
 * Wraps the single uploadToken string in a value-compared data class.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class QiNiuToken(
					  val uploadToken: String
)
