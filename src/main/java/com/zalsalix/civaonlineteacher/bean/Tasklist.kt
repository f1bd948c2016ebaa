/*
 * Pairs one task with its list of user info, and is Serializable for passing between components.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class Tasklist(val task:Task,val userInfo:List<UserInfo>) :Serializable
