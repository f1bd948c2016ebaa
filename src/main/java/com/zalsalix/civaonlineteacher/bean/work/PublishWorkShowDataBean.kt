/*
 * Serializable holder for a homework assignment after it is submitted locally, kept so it can be
 * shown again. Preview and review work are held apart, each with its own book id, name and task
 * list.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class PublishWorkShowDataBean : Serializable {
    /**本地提交任务后，查看本次展示数据*/
    var classId: String? = ""
    var title: String? = ""
    var strEndTime: String? = ""     //上传时,结束时间format
    var classPackageId: String? = ""    //上传时,可获取的
    var classAppId: String? = ""
    var preBookId: String? = ""     //预习单元id
    /**
     * Both task lists start null rather than empty, so readers must null-check them before
     * iterating.
     */
    var preTaskItems: ArrayList<SelectTaskBean>? = null     //预习作业任务列表
    var reviewBookName: String? = ""     //复习单元名称
    var rewViewBookId: String? = ""
    var materialBean: MaterialNewBean? = null   //选择的教材实体类
    var reviewTaskItems: ArrayList<SelectTaskBean>? = null     //复习作业任务列表
    var selectWeek: String? = ""
    var classTaskId: String? = ""     //接口获取
    var selectClassStudent: String? = ""      //所有学生的完成情况
    var stuIdList: ArrayList<String>? = null
    var preBookName: String? = ""
    var weekSelectBean: WeekListBean? = null
    var classTaskType: Int? = 0
    var logo: String? = ""
    var schoolName: String? = ""
}
