/*
 * Serializable record for one spoken-reading ebook: its id, name and icon address.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class ReadDetailBean : Serializable {
    /**
     * 口语精读（bean）
     */
    var ebookId: String? = ""//口语精读id

    var img: String? = ""//口语精读图标链接地址

    var ebookName: String? = ""//口语书本名字
}
