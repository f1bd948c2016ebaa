package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

//进入直播教室
data class LiveBroadcast(val nickName:String,val domain:String,val number:String,val joinPwd:String): Serializable
