/*
 * Loads a class's book list and exposes it to a bound RecyclerView. getData records the pencil
 * flag and class id, then getBookData requests the books from MsgResRepository. On success, the
 * shared data list is rebuilt with one BookItemModel per book and published through bookList, and
 * totalCount is set to the book count. The search command forwards the stored class id and flag,
 * so getData should run before onSearchClick is used.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ClassBookBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SearchBookActivity

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChooseBookModel(app: Application) : BaseViewControl(app) {

    var isPencil: Boolean = false

    val bookAdapter: BindingRecyclerViewAdapter<BookItemModel> = BindingRecyclerViewAdapter()
    val bookList = MutableLiveData<List<BookItemModel>>()
    val bookItem: ItemBinding<BookItemModel> = ItemBinding.of(BR.itemModel, R.layout.item_chooose_book)

    /**
     * This list is reused across loads: each successful response clears and refills it, and then
     * the same instance is assigned to bookList.
     */
    val data = ArrayList<BookItemModel>()
    var mClassId = ""
    val totalCount = MutableLiveData<Int>()

    /**
     * Starts at 0 so the count has a value before the first response arrives.
     */
    init {
        totalCount.value = 0
    }

    fun getData(pencil: Boolean?, classId: String) {
        isPencil = pencil ?: false
        mClassId = classId
        getBookData(classId, isPencil)
    }

    private fun getBookData(classId: String, pencil: Boolean) {
        MsgResRepository.getInstance().getClassBookList(classId, isPencil = pencil)
            .subscribe(object : CommonsSubscriber<ClassBookBean>() {
                // A null response leaves the list, the count and the earlier data untouched.
                override fun onSuccess(t: ClassBookBean?) {
                    t?.let {
                        totalCount.value = it.books.size
                        data.clear()
                        it.books.map { bean ->
                            data.add(BookItemModel(bean, this@ChooseBookModel))
                        }
                        bookList.value = data
                    }

                }
            })
    }

    val onSearchClick = BindingCommand<Void>(BindingAction {
        startActivity(SearchBookActivity::class.java, Bundle().apply {
            putString("classId", mClassId)
            putBoolean("pencil", isPencil)
        })
    })
}
