/*
 * Screen-level view control that loads the teaching materials assigned to a class and exposes them
 * as LiveData for a data-bound RecyclerView. getMaterialData raises the refresh flag and requests
 * the book list for a class id. It stamps each returned book with the class id, name and app id,
 * and wraps each book in a row view-model that points back to this control. The result goes out
 * through hasDataOb: 1 for a non-empty list, 0 for an empty list or a failed result, and -1 for a
 * transport error. Every outcome clears isSwipe.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.DividerItemDecoration
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.getColor

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class DoubleChooseMaterialViewControl(application: Application): BaseViewControl(application){

    /**
     * Replaced as a whole on each successful non-empty load; empty or failed loads leave the
     * previous list in place.
     */
    val materialList:MutableLiveData<List<DoubleChooseMaterialItemViewControl>> =MutableLiveData()

    val materialItemBinding:ItemBinding<DoubleChooseMaterialItemViewControl> =
            ItemBinding.of(BR.itemViewModel, R.layout.item_double_choose_material)
    val materialAdapter=BindingRecyclerViewAdapter<DoubleChooseMaterialItemViewControl>()

    val itemDecoration: DividerItemDecoration

    val isInitOb: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Load result with three states: 1 means data, 0 means empty or a server failure, -1 means an
     * error; it stays null until the first response.
     */
    val hasDataOb: MutableLiveData<Int> = MutableLiveData()

    val activity: MutableLiveData<Activity> = MutableLiveData()

    val isSwipe: MutableLiveData<Boolean> = MutableLiveData()

    val searchClickOb: MutableLiveData<Boolean> = MutableLiveData()

    //跳转 搜索
    val searchClick: BindingCommand<Void> = BindingCommand(object :BindingAction{
        override fun call() {
            // Flips the value on each tap and treats null as false, so the first tap yields true;
            // observers react to the change rather than to a fixed value.
            searchClickOb.value = searchClickOb.value != true
        }
    })

    init {
        itemDecoration = DividerItemDecoration(App.getInstance().application, 20f, getColor(R.color.white))
        isInitOb.value=true
    }
    /**
     * Only classId goes into the request; className and classAppId are copied onto the returned
     * beans so later screens can read them.
     */
    fun getMaterialData(classId:String,className:String?,classAppId:String?){
        isSwipe.value = true
        val body=RequestBody()
        body.classId=classId
        App.getInstance().newApi.findClassDoubleTeachBookList(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<DoubleMaterialBean>(){
                    override fun onSuccess(materialData: DoubleMaterialBean?) {
                        isSwipe.value=false
                        // A null response and a null or empty bookList both count as no data.
                        if (materialData !=null && !ListUtils.isEmpty(materialData.bookList)){
                            //有数据
                            hasDataOb.value = 1
                            val list:ArrayList<DoubleChooseMaterialItemViewControl> =ArrayList()
                            materialData.bookList!!.forEach {
                                it.classId=classId
                                it.className=className
                                it.classAppId=classAppId
                                list.add(DoubleChooseMaterialItemViewControl(this@DoubleChooseMaterialViewControl,it))
                            }
                            materialList.value=list
                        }else{
                            //无课程
                            hasDataOb.value=0
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        hasDataOb.value=0
                        isSwipe.value=false
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        hasDataOb.value=-1
                        isSwipe.value=false
                    }

                })
    }
}
