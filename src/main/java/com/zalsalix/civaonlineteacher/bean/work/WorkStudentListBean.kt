/*
 * One student row with a selection flag, compared by id and name.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class WorkStudentListBean : Serializable {
    /**
     *学生ID
     */
    var id: String? = ""
    /**
     * 备注 没有填写则默认显示学生姓名
     */
    var name: String? = ""
    /**
     * 手机号码
     */
    var userMobile: String? = ""
    /**
     * 排序首字母
     */
    var headKey: String? = ""
    /**
     * 是否布置过任务  0没有布置过   1布置过
     */
    var isSendTask: String? = ""
    /**
     * 是否已经被端选中
     */
    var hasChecked: Boolean? = false

    /**
     * Matches another WorkStudentListBean on id and name only, with null equal to null; a copy
     * that differs only in hasChecked still counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is WorkStudentListBean) {
            return other.id.equals(this.id) && other.name.equals(this.name)
        }
        return false
    }
}
