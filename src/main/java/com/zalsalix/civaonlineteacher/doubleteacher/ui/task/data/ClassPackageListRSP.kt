/*
 * Holds one page of class package items plus the counters and flags placing that page within the
 * full result set.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/**
 * Every field has a default, so a no-argument instance reads as an empty page with zero counts and
 * false flags.
 */
data class ClassPackageListRSP(

    var endRow: Int = 0,
    var hasNextPage: Boolean = false,
    var hasPreviousPage: Boolean = false,
    var isFirstPage:Boolean=false,
    var isLastPage:Boolean=false,
    var list: List<ClassPackageListItemBean> = emptyList(),
    var navigateFirstPage:Int=0,
    var navigateLastPage: Int = 0,
    var navigatePages: Int = 0,
    var navigatepageNums:List<Int> = emptyList(),
    var nextPage: Int = 0,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var pages: Int = 0,
    var prePage: Int = 0,
    var size:Int=0,
    var startRow:Int = 0,
    var total: Int = 0
)
