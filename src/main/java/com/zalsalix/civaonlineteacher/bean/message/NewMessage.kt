/*
 * Holds one message's id, type, date, title and content as strings.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class NewMessage(
        val id:String,
        val type:String,
        val date:String,
        val title:String,
        val content:String
)
