/*
 * Pages through task messages from MsgResRepository and exposes them as TaskItemModel rows for a
 * data-bound RecyclerView. getData fetches page pageNum, appends the converted rows to the shared
 * list and tells taskAdapter which rows changed. loadMoreData advances pageNum before calling it,
 * while refresh restarts at page 1 and replaces the list. pageNum, list and totalCount together
 * decide whether another request is needed.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.SubmitTaskBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.format
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

import org.apache.commons.lang3.time.DateFormatUtils

class SubmitTaskModel(application: Application) : BaseViewControl(application) {
    val taskAdapter: BindingRecyclerViewAdapter<TaskItemModel> = BindingRecyclerViewAdapter()
    val taskBinding: ItemBinding<TaskItemModel> = ItemBinding.of(BR.itemModel, R.layout.item_msg_task)
    val taskList: MutableLiveData<ArrayList<TaskItemModel>> = MutableLiveData()
    var list: ArrayList<TaskItemModel> = arrayListOf()
    /**
     * Set to true whenever a load attempt ends, whether it succeeded, failed or was skipped.
     */
    val finishLoading: MutableLiveData<Boolean> = MutableLiveData()
    var pageNum = 1
    var pageSize = 10
    var totalCount: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }

    fun getData(refresh: Boolean = false) {
        if (refresh) {
            pageNum = 1
        } else if (!list.isNullOrEmpty() && list.size == totalCount.value) {
            finishLoading.value = true
            return
        }
        MsgResRepository.getInstance().getTaskList(pageNum, pageSize)
                .subscribe(object : CommonsSubscriber<SubmitTaskBean>() {
                    override fun onSuccess(t: SubmitTaskBean?) {
                        finishLoading.value = true
                        t?.let { bean ->
                            totalCount.value = bean.totalCount
                            if (refresh) {
                                // Clearing first also empties the list instance that was earlier
                                // posted to taskList.
                                list.clear()
                                list = arrayListOf()
                            }
                            // This is 0 after a refresh; when page 2 adds 10 rows to 10 existing
                            // ones, the insertion is announced from index 10 for 10 rows.
                            val startIndex = list.size
                            bean.messageList.forEach {
                                // Each createDate is rewritten in place before its row is built,
                                // passing ISO 8601 extended date-time as the source pattern and
                                // yyyy.MM.dd HH:mm as the target.
                                it.createDate = it.createDate.format(
                                    DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT,
                                    "yyyy.MM.dd HH:mm"
                                )
                                list.add(TaskItemModel(it, this@SubmitTaskModel))
                            }
                            taskList.value = list
                            if (refresh) taskAdapter.notifyDataSetChanged()
                            else taskAdapter.notifyItemRangeInserted(startIndex, list.size - startIndex)
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        // Undoes loadMoreData's increment, so the failed page is requested again
                        // next time.
                        if (!refresh && pageNum > 1) pageNum--
                        finishLoading.value = true
                    }
                })
    }

    fun loadMoreData() {
        pageNum++
        getData()
    }
}
