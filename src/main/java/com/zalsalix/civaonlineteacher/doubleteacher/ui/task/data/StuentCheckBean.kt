package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/*
 * Student Check Info Bean
 */
data class StuentCheckBean (val content:String?="")
