/*
 * Immutable pair of a status flag and its SystemMessage list.
 */
package com.zalsalix.civaonlineteacher.bean

data class SysMsgBean(val status: Boolean, val list: List<SystemMessage>)
