package com.zalsalix.civaonlineteacher.bean.message

/**
 * 消息列表数据对象
 */
data class MsgData(
                   //课程任务消息的数量
                   var classTaskMessageCount: Int,
                   //课程消息的具体日期
                   val classTaskMessageDate: String,
                   //预备消息的具体日期
                   val preparingMessageDate: String,
                   //预备消息的具体消息数量
                   var preparingMessageCount: Int)
