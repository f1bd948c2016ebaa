package com.zalsalix.civaonlineteacher.bean.message

/**
 * These type codes are String values, so compare them as strings, not numbers.
 */
const val MSG_WORK = "0" //消息中心-作业
const val MSG_CLASS = "1" //消息中心-班课
const val MSG_NOTIFY = "2" //消息中心-系统通知
