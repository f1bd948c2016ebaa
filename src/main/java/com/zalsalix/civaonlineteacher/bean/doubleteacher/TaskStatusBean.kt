/*
 * Carries only a task's finish status code, which defaults to 0.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable

class TaskStatusBean : Serializable{
    /**
     * 任务完成状态，1.未完成 2:已完成
     */
    var finishStatus: Int? = 0
}
