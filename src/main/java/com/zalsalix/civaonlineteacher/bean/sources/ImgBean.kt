/*
 * Serializable image resource entry holding a key, an image string and a numeric resource type.
 */
package com.zalsalix.civaonlineteacher.bean.sources

import java.io.Serializable

class ImgBean : Serializable {
    /**
     * resourceType : 0
     */

    var resourceKey: String? = ""
    var img: String? = ""
    var resourceType: Int? = 0

}
