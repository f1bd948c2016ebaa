/*
 * Holds one class's details in mutable fields, each defaulting to an empty string or zero; being
 * Serializable, instances can go through Java serialization, and ClassListRSP groups them.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import java.io.Serializable

data class ClassInfo(
    var appId: String = "",           //appId
    var classId: String = "",                     //真实班级Id
    var className: String = "",                  //班级名字
    var classType: String = "",                //班级类型
    var createDate: String = "",            //创建时间
    var learningPhase: String = "",         //学习阶段
    var studentNum: Int = 0,              //班级人数
    ) : Serializable
