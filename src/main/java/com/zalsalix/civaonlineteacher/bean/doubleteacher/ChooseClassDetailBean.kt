/*
 * Describes one class in a list of classes to choose from: its id, type code, name, student count,
 * creation time and whether it is selected.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable

/**
 * All fields are nullable, so callers must check for null even on fields that have a default.
 */
class ChooseClassDetailBean : Serializable {
    /**
     * 班级id
     */
    var classId: String? = null
    /**
     * 班级类型 1-正式班级，2-解散班级，3-软删除班级
     */
    var classType: String? = null
    /**
     * 班级名称
     */
    var className: String? = null
    /**
     * 班级学生人数
     */
    var studentNum: Int? = 0
    /**
     * 创建时间"yyyy-MM-dd HH:mm:ss"
     */
    var createDate: String? = null
    /**
     * 学段（小学，初中）教师app可不传
     */
    var learningPhase: String? = null
    /**
     * 应用id，教师app可不传
     */
    var appId: String? = null
    /**
     * false未选择，true已选择
     */
    var selected: Boolean? = false
}
