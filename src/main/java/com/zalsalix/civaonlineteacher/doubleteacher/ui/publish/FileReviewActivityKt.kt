package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

/**
 * webView链接
 */
const val FILE_REVIEW_URL="http://ow365.cn/?i=OW365_APP_ID&del=1&n=2&furl="

/**
 * 文件地址
 */
const val FILE_URL="fileUrl"

/**
 * 是否拼接地址
 */
const val SPLICE="splice"
