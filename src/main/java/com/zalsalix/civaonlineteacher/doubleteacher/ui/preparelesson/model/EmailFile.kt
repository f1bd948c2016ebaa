/*
 * Serializable pair of a file name and its URL; both fields start null.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class EmailFile: Serializable {
    /**
     * 文件名
     */
    var fileName: String? = null
    /**
     * 文件的链接
     */
    var fileUrl: String? = null
}
