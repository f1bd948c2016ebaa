package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

//教材周列表bean
data class BookWeekListBean(
        val bookId: String? = null,
        val weekIndex: Int? = null,
        val weekName: String? = null,
        val isClue: String? = null,
        val weekTaskList: List<WeekItemBean>? = null,
        var selected: Boolean = false,
        var selectWeekNum:Int = 0,
        var index: Int,
        val classTaskItemVOs: List<WeekItemBean>? = null
                        ) : Serializable
