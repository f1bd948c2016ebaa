/*
 * Loads prepare messages from MsgResRepository page by page and wraps each message block as a
 * ClassItemModel in one growing list. getData either reloads from page 1 or appends the next page.
 * loadMoreData moves pageNum forward before it calls getData. The list, classList and classAdapter
 * share one list, and the adapter is told exactly which rows changed. finishLoading is set to true
 * on every path that ends a load: the early stop, success and failure.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ClassNotifyBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter.ClassNotifyAdapter
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ClassNotifyControl(app:Application):BaseViewControl(app) {
    val classList = MutableLiveData<ArrayList<ClassItemModel>>()
    val classItemBinding:ItemBinding<ClassItemModel> = ItemBinding.of(BR.itemModel,R.layout.item_class_notify)
    /**
     * Reads rows straight from classList. It returns null before the first successful load, and a
     * position outside the list throws.
     */
    val classAdapter = object :ClassNotifyAdapter<ClassItemModel>(){
        override fun getData(position: Int): ClassItemModel? {
            return classList.value?.get(position)
        }
    }
    var pageSize = 10
    var pageNum = 1
    //加载更多是否完成
    val finishLoading = MutableLiveData<Boolean>()

    var list = arrayListOf<ClassItemModel>()
    /**
     * Starts at 0. It is replaced with the server's count on each success and is then used to
     * detect that every item has already been fetched.
     */
    var totalCount = MutableLiveData<Int>().apply { value = 0 }
    fun getData(refresh:Boolean = false){
        // A refresh only resets the page. The early stop applies only to load-more calls when the
        // list is non-empty and its size equals totalCount, for example 30 of 30.
        if (refresh){
            pageNum = 1
        }else if (list.isNotEmpty())if (list.size == totalCount.value){
            // everything has already been loaded
            finishLoading.value = true
            return
        }
        MsgResRepository.getInstance().getPrepareMsg(pageNum,pageSize).subscribe(object :CommonsSubscriber<ClassNotifyBean>(){
            override fun onSuccess(t: ClassNotifyBean?) {
                finishLoading.value = true
                t?.let {
                    totalCount.value = it.totalCount
                    if (refresh){
                        list.clear()
                        list = arrayListOf()
                    }
                    // Records the row count before appending so that only the new range is
                    // announced. For example, with 10 rows and a second page of 10,
                    // notifyItemRangeInserted(10, 10) is called.
                    val size = list.size
                    it.messageBlockList.forEach {msg->
                        list.add(ClassItemModel(msg,this@ClassNotifyControl))
                    }
                    classList.value = list
                    // A refresh installs a brand-new list, so the whole data set is invalidated
                    // rather than treated as an insertion.
                    if (refresh) classAdapter.notifyDataSetChanged() else classAdapter.notifyItemRangeInserted(size,list.size-size)
                }
            }

            override fun onFail(errorCode: String?, message: String?) {
                super.onFail(errorCode, message)
                // Step back so the failed page is requested again on the next load.
                if (!refresh && pageNum > 1) pageNum--
                finishLoading.value = true
            }
        })
    }


    /**
     * The page is advanced first, so getData requests the following page.
     */
    fun loadMoreData(){
        pageNum++
        getData()
    }

    /**
     * Returns the createDate of the class group at pos. It returns null when no data has loaded
     * yet.
     */
    fun getDecorText(pos:Int): String? {
        classList.value?.let {
            return it[pos]?.bean?.createDate
        }
        return null
    }
}
