package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class ScoreTypeDetailBean : Serializable {
    var id: String? = ""
    /**
     * Defaults to null, unlike the other fields, so an unset type is distinguishable.
     */
    var type: Int? = null    //学生任务类型 1：短句2 : english practice 3 : listen and speak 4 : words 5 :答案
    /**
     * Kept as text; parse before any arithmetic or comparison.
     */
    var score: String? = null   //分数
    var ebookUnitId: String? = ""   //单元编号
    var bookId: String? = ""    //课本编号
    var productionId: String? = ""  //作品id

}
