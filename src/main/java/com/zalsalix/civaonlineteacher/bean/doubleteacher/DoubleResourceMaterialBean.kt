/*
 * Describes where one resource sits: its book and icon, its week and chapter, and the unit, week
 * and chapter sequence numbers that order it. Ids and names default to empty strings, and the
 * numbers default to 0.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable

class DoubleResourceMaterialBean : Serializable {
    /**
     * 教材id
     */
    var bookId: String? = ""
    /**
     * 教材名
     */
    var bookName: String? = ""
    /**
     * 教材icon
     */
    var imgUrl: String? = ""
    /**
     * 周id
     */
    var weekId: String? = ""
    /**
     * 周名称
     */
    var weekName: String? = ""

    /**
     * 章节 id
     */
    var chapterId: String? = ""


    /**
     * 单元序号
     */
    var unitSeqNo: Int? = 0
    /**
     * 单元“周”序号
     */
    var weekSeqNo: Int? = 0

    /**
     * 课序号
     */
    var chapterSeqNo: Int? = 0

}
