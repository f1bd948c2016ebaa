/*
 * Loads the units of a chosen book and exposes them to a bound RecyclerView. initData stores the
 * book, then asks MsgResRepository for its units by bookId. Each returned UnitDetailBean is given
 * the book's short name and wrapped in a BookDetailItemModel that keeps a reference to this model.
 * The list and a count label are published only when the success result is not null.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean
import com.zalsalix.civaonlineteacher.bean.message.UnitDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.BookDetailItemModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class BookDetailModel(app: Application) : BaseViewControl(app) {
    val bookData = MutableLiveData<ChooseBookBean>()
    val unitAdapter = BindingRecyclerViewAdapter<BookDetailItemModel>()
    val unitList = MutableLiveData<MutableList<BookDetailItemModel>>()
    /**
     * Each row inflates item_book_detail with its row model bound to the itemModel variable.
     */
    val unitItem = ItemBinding.of<BookDetailItemModel>(BR.itemModel, R.layout.item_book_detail)
    val unitCount = MutableLiveData<String>()

    fun initData(bookBean: ChooseBookBean) {
        bookData.value = bookBean
        var units=ArrayList<BookDetailItemModel>()
        MsgResRepository.getInstance().getUnits(bookBean.bookId).subscribe(object : CommonsSubscriber<MutableList<UnitDetailBean>>() {
            override fun onSuccess(t: MutableList<UnitDetailBean>?) {
                if (t != null) {
                    t.forEach {
                        // A null easyBookName becomes an empty name.
                        it.bookName=bookBean.easyBookName?:""
                        units.add(BookDetailItemModel(it,this@BookDetailModel))
                    }
                    // For example, 3 returned units give the label 共3个单元.
                    unitCount.value="共"+t.size+"个单元"
                    unitList.value=units
                }
            }
        })
    }

}
