/*
 * Serializable holder for a task book's file name, type and link; each field is nullable and
 * starts unset.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleTaskBookBean: Serializable {
    /**
     * 文件名
     */
    var fileName: String? = null
    /**
     * 文件的类型
     */
    var fileType: String? = null
    /**
     * 文件的链接
     */
    var link: String? = null

}
