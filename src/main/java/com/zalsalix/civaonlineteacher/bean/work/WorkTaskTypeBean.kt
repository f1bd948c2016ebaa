/*
 * Wraps a single nullable Int type code, defaulting to 0.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class WorkTaskTypeBean : Serializable {
    var type: Int? = 0
}
