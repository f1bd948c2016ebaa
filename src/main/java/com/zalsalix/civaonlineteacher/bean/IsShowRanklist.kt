package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

//controll排行榜
data class IsShowRanklist(val desc:String,val no:String,val name:String,val img:String,val value:String) : Serializable
