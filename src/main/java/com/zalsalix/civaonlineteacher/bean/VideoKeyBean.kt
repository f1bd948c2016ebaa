/*
 * Holds the serializable reply to sending a key frame, with mutable, nullable fields and defaults.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * 发送关键帧返回对象
 */
class VideoKeyBean :Serializable{
     var success :Boolean? =true
     var message :String? =""
     var code :Int? =0
     var data:Data? =null
     var message_detail:String? = ""
}
