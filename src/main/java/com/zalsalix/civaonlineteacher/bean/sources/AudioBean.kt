/*
 * Serializable audio resource entry combining a key, a nested Audio, a numeric type and a mutable
 * selection flag.
 */
package com.zalsalix.civaonlineteacher.bean.sources

import java.io.Serializable

class AudioBean : Serializable {
    /**
     * resourceType : 1
     */

    var resourceKey: String? = ""
    var audio: Audio? = null
    var resourceType: Int? = 0
    var isSelected = false
}
