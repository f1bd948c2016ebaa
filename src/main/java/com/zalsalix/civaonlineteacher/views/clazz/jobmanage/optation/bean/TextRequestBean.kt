/*
 * Wraps a single nullable resource string that defaults to empty.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class TextRequestBean(var resource: String? = "")
