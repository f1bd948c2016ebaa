/*
 * Serializable holder of a single title string, empty by default.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class ClayBean : Serializable { // 月份
    var title: String? = ""
}
