package com.zalsalix.civaonlineteacher.bean.message

/**
 * One row of a TestBean group: name and desc are shown by ItemAdapter, tips is drawn by MDecoration.
 */
data class TestItemBean(val name: String, val desc: String, val tips: String)
