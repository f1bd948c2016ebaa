/*
 * Holds the state behind the resource book screen and loads it through MsgResRepository into
 * LiveData fields that the fragment observes. Construction sets hasNext and starts three requests:
 * page 1 of the main book list, the class list and the resource types. Paging uses pageNo,
 * pageSize and bottomPos, the selected type or -1 for none. loadMore raises pageNo before
 * requesting, and getMainData lowers it again on failure. Books per class are fetched once into
 * topData and reused until refresh clears it.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBean
import com.zalsalix.civaonlineteacher.bean.message.ResBookBean
import com.zalsalix.civaonlineteacher.bean.message.ResTypeBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import java.util.ArrayList

class ResourceBookModel(app: Application) : BaseViewControl(app) {
    val repo = MsgResRepository.getInstance()
    val resData = MutableLiveData<List<ChooseBookBean>>()
    /**
     * Carries only the most recently loaded page; the fragment merges it into resData.
     */
    val resMoreData = MutableLiveData<List<ChooseBookBean>>()
    val classData = MutableLiveData<List<ClassBean>>()
    val bookData = MutableLiveData<ArrayList<ChooseBookBean>>()
    /**
     * 缓存顶部栏的数据
     */
    val topData = hashMapOf<String, ArrayList<ChooseBookBean>>()
    val typeData = MutableLiveData<List<ResTypeBean>?>()
    var pageNo = 1
    var pageSize = 10
    /**
     * Index into typeData of the selected bottom type; -1 means none has been chosen.
     */
    var bottomPos = -1

    /**
     * Set to true after every main-list response, success or failure; only the event matters to
     * the observer.
     */
    val loadEnd = MutableLiveData<Boolean>()

    val hasNext = MutableLiveData<Boolean>()

    val onSearchClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            startActivity(SearchResActivity::class.java)
        }
    })

    init {
        hasNext.value = true
        getMainData(isRefresh = true)
        loadClassData()
        getResType()
    }

    private fun getResType() {
        repo.getResType().subscribe(object : CommonsSubscriber<List<ResTypeBean>>() {
            override fun onSuccess(t: List<ResTypeBean>?) {
                t?.let {
                    typeData.value = it
                }
            }
        })
    }

    private fun loadClassData() {
        repo.getClassRange(object : CommonsSubscriber<List<ClassBean>>() {
            override fun onSuccess(t: List<ClassBean>?) {
                t?.let {
                    classData.value = it
                }
            }
        })
    }

    fun getBookData(classTree: String?) {
        classTree ?: return
        // A cached list is used only when it is non-empty, so a class whose books came back empty
        // is requested again on each selection.
        if (topData[classTree] != null && topData[classTree].isNullOrEmpty().not()) {
            bookData.value = topData[classTree]
        } else {
            // Asks for page 1 with size 1000, filtered by classTree and by no bottom type, so only
            // one page is ever fetched per class.
            repo.getResBook(
                1, 1000, null, classTree,
                object : CommonsSubscriber<ResBookBean>() {
                    override fun onSuccess(t: ResBookBean?) {
                        t?.list?.let { data ->
                            bookData.value = ArrayList<ChooseBookBean>().apply {
                                addAll(data)
                            }
                            topData.put(classTree, data as ArrayList<ChooseBookBean>)
                        }
                    }
                }
            )
        }
    }


    fun getMainData(bottomData: String? = null, isRefresh: Boolean? = false) {
        // A refresh restarts at page 1; a load more uses the pageNo that loadMore has already
        // raised.
        if (isRefresh!!) {
            pageNo = 1
        }
        // Captures the page this request is for, so a failure can tell whether pageNo has moved
        // since.
        val requestPage = pageNo
        repo.getResBook(
            pageNo, pageSize, bottomData, null,
            object : CommonsSubscriber<ResBookBean>() {
                override fun onSuccess(t: ResBookBean?) {
                    loadEnd.value = true
                    hasNext.value = t?.hasNextPage
                    if (isRefresh) {
                        // A refresh replaces the whole list, using an empty list when the response
                        // has none; later pages go to resMoreData to be appended.
                        resData.value = t?.list ?: arrayListOf()
                    } else {
                        resMoreData.value = t?.list
                    }
                }

                override fun onFail(errorCode: String?, message: String?) {
                    super.onFail(errorCode, message)
                    loadEnd.value = true
                    // Undoes loadMore's increment so the next attempt asks for the same page.
                    // Example: pageNo 2 becomes 3, the request fails, and pageNo returns to 2. If
                    // a refresh reset pageNo to 1 meanwhile, 1 differs from 3 and pageNo is left
                    // alone.
                    if (!isRefresh && pageNo == requestPage) pageNo--
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    loadEnd.value = true
                    if (!isRefresh && pageNo == requestPage) pageNo--
                }
            }
        )
    }

    fun refresh() {
        // Dropping the cache makes the next class selection fetch its books again.
        topData.clear()
        // Keeps the selected bottom type across the refresh. With no selection an empty string is
        // sent, unlike the null used by the initial load.
        val bottomResTreeId = if (bottomPos == -1) "" else typeData.value?.get(bottomPos)?.resourceTreeId
        getMainData(bottomResTreeId, true)
        loadClassData()
        getResType()
    }

    fun loadMore() {
        // Raised before the request; getMainData's failure handlers lower it back.
        pageNo++
        val bottomResTreeId = if (bottomPos == -1) "" else typeData.value?.get(bottomPos)?.resourceTreeId
        getMainData(bottomResTreeId)
    }
}
