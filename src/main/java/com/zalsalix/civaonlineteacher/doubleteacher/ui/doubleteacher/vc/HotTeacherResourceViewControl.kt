/*
 * Fetches the famous-teacher classroom resources for a name and publishes them as LiveData for a
 * data-bound list. getResorce flattens the returned groups into HotTeacherlResourceItemViewControl
 * items, each holding this control as its parent. hasDataOb and isSwipe report the outcome of
 * every request.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc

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
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.HotTeacherResourceFileBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.getColor

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

//名师资源
class HotTeacherResourceViewControl(application: Application) : BaseViewControl(application) {
    val resourceList = MutableLiveData<List<HotTeacherlResourceItemViewControl>>()//课堂资源列表
    val resourceItemBinding = ItemBinding.of<HotTeacherlResourceItemViewControl>(BR.itemViewModel, R.layout.item_hot_teacher_detail_resource)
    val resourceAdapter = BindingRecyclerViewAdapter<HotTeacherlResourceItemViewControl>()
    val itemDecoration = DividerItemDecoration(App.getInstance().application, 0.5f, R.color.c_EEEEEE.getColor())
    val hasDataOb=MutableLiveData<Int>()//加载是否有数据(1是有数据 0没有数据 -1加载失败)
    /**
     * Item clicks read this value with !!, so the screen must post its Activity here before any
     * item can be tapped.
     */
    val activity = MutableLiveData<Activity>()
    val isSwipe = MutableLiveData<Boolean>()//停止刷新
    val searchClickOb=MutableLiveData<Boolean>()//搜索按钮是否被点击
    val searchClick=BindingCommand<Void>(object:BindingAction{
        override fun call() {
            // A toggle rather than a state: null and false become true, and true becomes false, so
            // observers see a new value on every tap.
            searchClickOb.value=searchClickOb.value!=true
        }
    })

    //通过接口获取资源数据
    fun getResorce(name: String) {
        val requestBody=RequestBody()
        requestBody.name=name
        // The name travels in the RequestBody, and the result passes through
        // RequestUtils.handleResult. Every outcome (success, failure or error) sets isSwipe to
        // false.
        App.getInstance().newApi.getFamousTeachersClassRoomResources(requestBody).compose(RequestUtils.handleResult<ArrayList<HotTeacherResourceFileBean>>())
                .subscribe(object:CommonsSubscriber<ArrayList<HotTeacherResourceFileBean>>(){
                    override fun onSuccess(resourceGroups: ArrayList<HotTeacherResourceFileBean>?) {
                        isSwipe.value=false
                        if(!ListUtils.isEmpty(resourceGroups)){
                            hasDataOb.value=1
                           val list=ArrayList<HotTeacherlResourceItemViewControl>()
                            // Groups are flattened in order and groups without resourceFiles are
                            // skipped: groups with 3, 0 and 2 files give 5 items. If every group
                            // is empty, hasDataOb is still 1 while the list is empty.
                            for(itemResourceBean in resourceGroups!!){
                                if(!ListUtils.isEmpty(itemResourceBean.resourceFiles)){
                                    itemResourceBean.resourceFiles!!.forEach {bean->
                                        list.add(HotTeacherlResourceItemViewControl(this@HotTeacherResourceViewControl,bean))
                                    }
                                }
                            }
                            resourceList.value=list
                        }else{
                            hasDataOb.value=0
                            // An empty list is posted so that earlier results are cleared.
                            resourceList.value=ArrayList()
                        }
                    }
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        // A failure reports the same 0 as an empty result, and resourceList keeps
                        // its previous items.
                        hasDataOb.value=0
                        isSwipe.value=false
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Only a thrown error reports -1.
                        hasDataOb.value=-1
                        isSwipe.value=false
                    }
                })
    }
}
