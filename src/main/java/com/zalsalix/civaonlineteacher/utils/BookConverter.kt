/*
 * Converts between task beans and the week-grouped BookWeekBean used for task selection and
 * preview. intelligenceBeanToBookBean wraps the tasks of one intelligence task into a single week.
 * bookBeanToPreview flattens a BookWeekBean back into the list of selected task rows.
 */
package com.zalsalix.civaonlineteacher.utils

import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.BookWeekListBean
import com.zalsalix.civaonlineteacher.bean.message.IntelligenceTaskBean
import com.zalsalix.civaonlineteacher.bean.message.WeekItemBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean

class BookConverter {
    /**
     * 把智能任务转换成只含一周的 BookWeekBean
     */
    fun intelligenceBeanToBookBean(seqNo: Int, bean: IntelligenceTaskBean): BookWeekBean {
        val list = mutableListOf<WeekItemBean>()
        bean.taskVOList.forEach({
            // Each task becomes one row for week seqNo; questionFlag is stored as the string "1"
            // or "0", and seqNo is passed both as a string and as an int.
            list.add(WeekItemBean(it.taskId, it.taskName, seqNo.toString(), bean .weekName, if (it.questionFlag) "1" else "0",
                    null, null, true, seqNo, bean.bookName))
        })
        // Exactly one week list is built, so the returned BookWeekBean always holds a single week,
        // even when taskVOList is empty.
        val weekListBean = BookWeekListBean(bean.bookId, seqNo, bean.weekName, null, list,
                true, 1, 0)
        val listW = mutableListOf<BookWeekListBean>()
        listW.add(weekListBean)
        return BookWeekBean(listW)

    }


    fun previewToBook(items: List<WeekItemBean>): BookWeekBean {
        val toList = mutableListOf<BookWeekListBean>()
        val weelFilterList = mutableListOf<BookWeekListBean>()
        // 尚未按 weekIndex 分组，返回的周列表为空
        items.forEach { item ->
            for (weekBean in toList) {
                item.weekIndex == weekBean.weekIndex.toString()
            }
        }
        return BookWeekBean(toList)
    }

    fun bookBeanToApiBean(bookBean: BookWeekBean):List<SelectTaskBean>{
        return mutableListOf<SelectTaskBean>()
    }
    /**
     * 从选择任务传递过来的BookWeekListBean 对象 解析成週的进度预览行
     */
    fun bookBeanToPreview(bookBean: BookWeekBean): MutableList<WeekItemBean> {
        val preview = mutableListOf<WeekItemBean>()

        // 找到有选中的，把选中的放到预览中
        for (bean in bookBean.weekNameList) {
            // Weeks with selectWeekNum of zero or less are skipped even if some of their tasks are
            // marked select, and a null weekTaskList adds nothing.
            if (bean.selectWeekNum > 0) {
                bean.weekTaskList?.let {
                    // 保证预览中的任务名称都是被选中的
                    val selectedTasks = it.filter { t ->
                        t.select
                    }
                    // Order is kept: weeks in list order, then the selected tasks in their order
                    // within each week. For example, a week with tasks A (selected), B and C
                    // (selected) adds A, then C.
                    for (i in 0..selectedTasks.size - 1) {
                        preview.add(selectedTasks[i])
                    }
                }
            }
        }
        return preview
    }
}
