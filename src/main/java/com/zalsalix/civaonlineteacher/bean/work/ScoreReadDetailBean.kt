/*
 * Serializable score record for one book unit; the per-item scores live in itemList.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class ScoreReadDetailBean : Serializable {
    var id: String? = ""
    var taskId: String? = ""        //创建任务生成taskId
    var bookId: String? = ""
    var bookName: String? = "" //课本名称
    var ebookUnitId: String? = ""
    var unitId: String? = ""
    var unitName: String? = ""  //单元名称
    var bookUrl: String? = ""   //课本图像 url
    /**
     * This is nullable even though it defaults to 0L, so callers must handle both null and 0
     * before scaling.
     */
    var createDate: Long? = 0L //数字转换的格式(注意)*1000
    var itemList: ArrayList<ScoreTypeDetailBean>? = null

}
