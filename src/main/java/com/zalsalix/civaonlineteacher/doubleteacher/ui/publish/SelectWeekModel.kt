/*
 * Backs the week-selection screen. getData loads a book's weeks into weekList and shows the first
 * week's tasks in weekContentList. Each week's task list is cached in weekMap by position, and its
 * selected count is kept in countMap, so resetData can rebuild the content list when another week
 * is shown. weekCount totals the selected tasks across all weeks, while weekContentCount counts
 * them for the shown week. onClear, onSelectAll and notifyItemChanged keep these counts, countMap
 * and each week's selectWeekNum in step. confirmClick then forwards every week bean, with the
 * book, to the next screen.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseIntArray

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.BookWeekListBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.bean.message.WeekItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.WeekContentItemModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.WeekItemModel

import java.io.Serializable

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SelectWeekModel(app: Application) : BaseViewControl(app) {

    val weekList: MutableLiveData<List<WeekItemModel>> = MutableLiveData()
    val weekAdapter: BindingRecyclerViewAdapter<WeekItemModel> = BindingRecyclerViewAdapter()
    val weekItem: ItemBinding<WeekItemModel> = ItemBinding.of(BR.itemModel, R.layout.item_week_select)

    val weekContentList: MutableLiveData<List<WeekContentItemModel>> = MutableLiveData()
    val weekContentAdapter: BindingRecyclerViewAdapter<WeekContentItemModel> = BindingRecyclerViewAdapter()
    val weekContentItem: ItemBinding<WeekContentItemModel> = ItemBinding.of(BR.itemModel, R.layout.item_week_content_select)

    val bookBean: MutableLiveData<ClassBookListBean> = MutableLiveData()

    /**
     * Keyed by week position from getData; it holds each week's task beans so resetData can
     * rebuild the content list without another request.
     */
    val weekMap = SparseArray<List<WeekItemBean>>()
    /**
     * Selected-task count per week position; getData seeds every position with 0.
     */
    val countMap = SparseIntArray()

    /**
     * Position of the week whose tasks are shown; onClear, onSelectAll and resetData read it, and
     * no method in this class assigns it.
     */
    var preSelect = 0
    /**
     * Total of selected tasks over all weeks; confirmClick only moves on when it is not 0.
     */
    val weekCount = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Selected tasks in the shown week; notifyItemChanged copies it into countMap and onto the
     * week row.
     */
    var weekContentCount = 0
    var isPencil = false

    val mContext: MutableLiveData<Activity> = MutableLiveData()
    /**
     * Rebuilds weekContentList for the week at index, tagging each bean with that index as
     * parentTag and with isClue; an index missing from weekMap gives an empty list.
     */
    fun resetData(index: Int, isClue: String) {
        // Reads the count at preSelect, not at index, so it matches the new week only if preSelect
        // has already been set to index.
        weekContentCount = countMap[preSelect]
        val list = weekMap[index]
        val arrayList = ArrayList<WeekContentItemModel>()
        list?.forEach { weekBean -> arrayList.add(WeekContentItemModel(weekBean.apply { parentTag = index
            this.isClue = isClue }, this)) }
        weekContentList.value = arrayList
    }

    /**
     * Stores the pencil flag, with null counting as false, and the book, then requests the book's
     * weeks, sending "1" for pencil and "0" otherwise.
     */
    fun getData(isPencil: Boolean?, bookBean: ClassBookListBean) {
        this.isPencil = isPencil ?: false
        this.bookBean.value = bookBean
        MsgResRepository.getInstance().getBookWeekData(bookBean.bookId, if (this.isPencil) "1" else "0")
            .subscribe(object : CommonsSubscriber<BookWeekBean>() {
                override fun onSuccess(t: BookWeekBean?) {
                    t?.apply {
                        val list: ArrayList<WeekItemModel> = ArrayList()
                        val weekContents: ArrayList<WeekContentItemModel> = ArrayList()
                        val weekNameList = t.weekNameList
                        // Each week is indexed by its position, cached in weekMap with a zero
                        // count, and wrapped in a row model.
                        for (pos in 0 until weekNameList.size) {
                            val weekBean = weekNameList[pos]
                            weekMap.put(pos, weekBean.weekTaskList)
                            countMap.put(pos, 0)
                            weekBean.index = pos
                            list.add(WeekItemModel(weekBean, this@SelectWeekModel))

                            // Only the first week starts selected; its tasks get the week index,
                            // position, book name and clue flag before being shown.
                            if (pos == 0) {
                                weekBean.selected = true
                                val weekTaskList = weekBean.weekTaskList
                                weekTaskList?.forEach { contentBean ->
                                    contentBean.apply {
                                        weekIndex = weekBean.weekIndex.toString()
                                        parentTag = weekBean.index
                                        bookName = bookBean.bookName
                                        isClue = weekBean.isClue
                                    }
                                    weekContents.add(WeekContentItemModel(contentBean, this@SelectWeekModel))
                                }
                            }
                        }
                        weekList.value = list
                        weekContentList.value = weekContents
                    }
                }
            })
    }

    /**
     * Called with a week position after its selection changes: it saves weekContentCount as that
     * week's count, shows it on the row and refreshes only that row; weekList must be loaded and
     * tag must be in range.
     */
    fun notifyItemChanged(tag: Int) {
        countMap.put(tag, weekContentCount)
        weekList.value!![tag].weekBean.selectWeekNum = weekContentCount
        weekAdapter.notifyItemChanged(tag)
    }

    /**
     * Deselects every task of the shown week and sets that week row's count to 0; weekCount drops
     * by one per task that was selected, e.g. a total of 5 with 3 selected here leaves 2.
     */
    val onClear: BindingCommand<Void> = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            weekList.value!![preSelect].run {
                weekBean.selectWeekNum = 0
                weekAdapter.notifyItemChanged(preSelect)
            }
            weekContentCount = 0
            weekContentList.value!!.forEachIndexed { i, item ->
                if (item.weekBean.select) {
                    item.weekBean.select = false
                    weekCount.value = weekCount.value!! - 1
                    weekContentAdapter.notifyItemChanged(i)
                }
            }
            countMap.put(preSelect, 0)
        }
    })
    /**
     * Selects every task of the shown week, raising weekCount only for tasks not yet selected: 4
     * tasks with 1 selected and a total of 1 gives 4; the week's count becomes the list size.
     */
    val onSelectAll: BindingCommand<Void> = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            weekContentList.value!!.forEachIndexed { i, item ->
                if (!item.weekBean.select) {
                    item.weekBean.select = true
                    weekCount.value = weekCount.value!! + 1
                    weekContentAdapter.notifyItemChanged(i)
                }
            }
            weekContentCount = weekContentList.value!!.size
            weekList.value!![preSelect].run {
                weekBean.selectWeekNum = weekContentCount
                weekAdapter.notifyItemChanged(preSelect)
            }
            countMap.put(preSelect, weekContentCount)
        }
    })
    /**
     * Moves on only when weekCount is non-zero or unset, passing every week bean with its select
     * flags as a new BookWeekBean, plus the book, to the pencil or task-setting screen.
     */
    val confirmClick: BindingCommand<Void> = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            if (weekCount.value == null || weekCount.value != 0) {
                val cls = if (isPencil) PencilWorkActivity::class.java else TaskSettingActivity::class.java
                val bundle = Bundle()
                val weekList = ArrayList<BookWeekListBean>()
                this@SelectWeekModel.weekList.value!!.forEach { weekItemModel -> weekList.add(weekItemModel.weekBean) }
                bundle.putSerializable("bookWeekBean", BookWeekBean(weekList) as Serializable)
                bundle.putSerializable("bookBean", this@SelectWeekModel.bookBean.value!! as Serializable)
                startActivity(cls, bundle)
            } else showMsg("请选择week")
        }
    })
}
