package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class RecentlyUseBean : Serializable {
    var bookId: String? = ""//英语教材id
    /**
     * The type code is a String, so compare with "2", not the number 2.
     */
    var packageType: String? = ""//教材类型 2 英易通，3 口语精读，5 绘本精读，6 互动阅读，7 原版影片（0 virtual youtube 课程）
    var bookName: String? = ""//英语教材名字
    var imgUrl: String? = ""//英语教材图标链接地址
    var teachId: String? = ""//当教材类型为原版影片（0 virtual youtube 课程）
    var packageId: String? = ""//当教材类型为2,6,7
}
