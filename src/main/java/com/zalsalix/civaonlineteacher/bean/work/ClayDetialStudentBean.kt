package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class ClayDetialStudentBean : Serializable {
    var writtenWork: String? = "" // String true //是否可作业，0-不可作业，1-可作业
    var students: ArrayList<ClayStudentBean>? = null
    var classTaskType: String? = "" // 作业类型 1-课前，2-课后，3-写作，4-每周一考
    /**
     * String flag; the default "" matches neither 0 nor 1, so check it explicitly.
     */
    var isEnd: String? = "" // 作业是否已截止 0-未截止 1-已截止
    var endTime: String? = "" // 作业 截止时间
}
