/*
 * Holds the state for the textbook search screen. search asks MsgResRepository for the class's
 * books that match a keyword, wraps each returned book in a BookItemModel2 and publishes the list
 * through bookList, with its size in totalCount. The activity must set mClassId and isPencil
 * before search runs, because both go into the request. The layout binds bookAdapter, bookItem and
 * bookList to draw each row with item_search_book, and onCancelClick closes the screen.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ClassBookBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookItemModel2
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 *
 * 搜索课本
 */
class SearchBookModel(app: Application) : BaseViewControl(app) {
    var isPencil = false
    val onCancelClick = BindingCommand<Void>(BindingAction {
        finish()
    })
    val bookAdapter: BindingRecyclerViewAdapter<BookItemModel2> = BindingRecyclerViewAdapter()
    /**
     * Each row binds its BookItemModel2 to the itemModel variable of item_search_book.
     */
    val bookItem = ItemBinding.of<BookItemModel2>(BR.itemModel, R.layout.item_search_book)
    val bookList = MutableLiveData<List<BookItemModel2>>()
    val data: ArrayList<BookItemModel2> = arrayListOf()
    /**
     * Starts at 0 and changes only on a successful, non-null response.
     */
    val totalCount = MutableLiveData<Int>().apply { this.value = 0 }
    var mClassId  = ""

    fun search(keyword: String) {
        MsgResRepository.getInstance().getClassBookList(mClassId, keyword,isPencil)
                .subscribe(object : CommonsSubscriber<ClassBookBean>() {
                    override fun onSuccess(t: ClassBookBean?) {
                        // A null result leaves the previous list and count as they are. For a
                        // response of 3 books, totalCount becomes 3 and bookList receives 3 item
                        // models, each built with this model.
                        t?.let { it ->
                            totalCount.value = it.bookList.size
                            // data is reused across searches: it is cleared and refilled, and a
                            // new copy of it is posted to bookList each time.
                            data.clear()
                            for (bean in it.bookList) {
                                data.add(BookItemModel2(bean, this@SearchBookModel))
                            }
                            bookList.value = ArrayList(data)
                        }
                    }
                })

    }
}
