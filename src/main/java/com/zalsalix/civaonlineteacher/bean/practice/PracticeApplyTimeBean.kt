/*
 * Serializable holder for a single count, kept as a string defaulting to "0".
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class PracticeApplyTimeBean: Serializable {
    var num: String? = "0"
}
