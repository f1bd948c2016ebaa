package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * 用户信息
 */
data class UserInfo(
    val picUrl: String,
    val userName: String
):Serializable
