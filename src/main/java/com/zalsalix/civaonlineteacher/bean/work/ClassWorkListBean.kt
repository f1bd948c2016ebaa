/*
 * Serializable wrapper around a nullable list of ClassListBean entries, null until filled.
 */
package com.zalsalix.civaonlineteacher.bean.work

import com.zalsalix.civaonlineteacher.bean.ClassListBean

import java.io.Serializable
import java.util.ArrayList

class ClassWorkListBean : Serializable {
    var classList: ArrayList<ClassListBean>? = null
}
