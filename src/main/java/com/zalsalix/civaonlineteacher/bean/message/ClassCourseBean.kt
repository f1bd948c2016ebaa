/*
 * Holds one date's course schedule reminder messages and builds its title text.
 */
package com.zalsalix.civaonlineteacher.bean.message

//获取课程安排数据
data class ClassCourseBean(
        val date: String,//课程安排日期
        val createDate: String,//消息创建日期
        val messageList: List<PrepareMsg>
) {
    fun getDateTips(): String {
        // The date is inserted unchanged; an empty date leaves empty brackets.
        return "【$date】课程安排提醒"
    }
}
