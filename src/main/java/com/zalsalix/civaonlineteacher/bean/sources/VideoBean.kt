/*
 * Serializable video resource entry with a key, a numeric resource type and a nested Video that
 * starts null.
 */
package com.zalsalix.civaonlineteacher.bean.sources

import java.io.Serializable

class VideoBean : Serializable {
    /**
     * resourceType : 2
     */
    var resourceKey: String? = ""
    var resourceType: Int? = 0
    var video: Video? = null


}
