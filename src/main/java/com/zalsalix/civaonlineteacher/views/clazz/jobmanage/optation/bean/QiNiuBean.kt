/*
 * Holds a token string and an expiry count in seconds, defaulting to empty and zero.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class QiNiuBean(var expireSeconds: Int = 0,
                     var token: String = "")
