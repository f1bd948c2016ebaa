/*
 * Pairs a title with a list of TestItemBean entries that callers can change in place.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class TestBean(val title: String, val data: MutableList<TestItemBean>)
