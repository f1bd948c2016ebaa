package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

//直播回顾
data class LiveBack(val code:String,val coursewares:List<Courseware>,val domain:String): Serializable
