/*
 * Holds one page of ItemMessageBean entries in list, plus Int and Boolean fields describing where
 * that page sits among all pages and how many rows exist.
 */
package com.zalsalix.civaonlineteacher.bean.message

/**
 * Every property has a default value, so an instance can be built with no arguments; all fields
 * are mutable.
 */
data class MessageListBean(
        var endRow: Int = 0,
        var hasNextPage: Boolean = false,
        var hasPreviousPage: Boolean = false,
        var isFirstPage: Boolean = false,
        var isLastPage: Boolean = false,
        var list: List<ItemMessageBean> = listOf(),
        var navigateFirstPage: Int = 0,
        var navigateLastPage: Int = 0,
        var navigatePages: Int = 0,
        var navigatepageNums: List<Any> = listOf(),
        var nextPage: Int = 0,
        var pageNum: Int = 0,
        var pageSize: Int = 0,
        var pages: Int = 0,
        var prePage: Int = 0,
        var size: Int = 0,
        var startRow: Int = 0,
        var total: Int = 0
)
