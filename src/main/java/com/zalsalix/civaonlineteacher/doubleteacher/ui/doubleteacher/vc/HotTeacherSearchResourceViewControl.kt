/*
 * Backs the resource search screen. getResorce sends the typed name to the same famous-teacher
 * classroom endpoint used for the plain resource list. It flattens the returned groups into
 * HotTeacherSearchResourceItemViewControl items and reports the outcome through hasDataOb and
 * isSwipe. Items call back into this control for its activity when tapped, and they flip
 * saveKeyWordOb when tapped.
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

class HotTeacherSearchResourceViewControl(application: Application): BaseViewControl(application) {
    val resourceList = MutableLiveData<List<HotTeacherSearchResourceItemViewControl>>()//课堂资源列表
    /**
     * Binds each item control to the itemViewModel variable of
     * item_hot_teacher_search_detail_resource. The adapter and the divider are exposed for the
     * same list.
     */
    val resourceItemBinding = ItemBinding.of<HotTeacherSearchResourceItemViewControl>(BR.itemViewModel, R.layout.item_hot_teacher_search_detail_resource)
    val resourceAdapter = BindingRecyclerViewAdapter<HotTeacherSearchResourceItemViewControl>()
    val itemDecoration = DividerItemDecoration(App.getInstance().application, 0.5f, R.color.c_EEEEEE.getColor())
    val hasDataOb= MutableLiveData<Int>()//加载是否有数据(1是有数据 0没有数据 -1加载失败)
    /**
     * Must hold an Activity before any result is tapped, because item clicks dereference it with
     * !!.
     */
    val activity = MutableLiveData<Activity>()
    val isSwipe = MutableLiveData<Boolean>()//停止刷新
    val searchClickOb=MutableLiveData<Boolean>()//搜索按钮是否被点击
    val searchClick=BindingCommand<Void>(object:BindingAction{
        override fun call() {
            // Flips the value (null or false becomes true, true becomes false), so every tap is a
            // change that observers receive.
            searchClickOb.value=searchClickOb.value!=true
        }
    })
    /**
     * Only flipped by item clicks, so its value means nothing on its own. Each change signals that
     * a result was opened.
     */
    val saveKeyWordOb=MutableLiveData<Boolean>()//保存关键字
    //通过接口按名称搜索资源数据
    fun getResorce(name: String) {
       val requestBody=RequestBody()
        requestBody.name=name
        // The RequestBody carries only the name. All three outcomes set isSwipe to false so the
        // refresh indicator stops.
        App.getInstance().newApi.getFamousTeachersClassRoomResources(requestBody).compose(RequestUtils.handleResult<ArrayList<HotTeacherResourceFileBean>>())
                .subscribe(object: CommonsSubscriber<ArrayList<HotTeacherResourceFileBean>>(){
                    override fun onSuccess(resourceGroups: ArrayList<HotTeacherResourceFileBean>?) {
                        isSwipe.value=false
                        if(!ListUtils.isEmpty(resourceGroups)){
                            hasDataOb.value=1
                            val list=ArrayList<HotTeacherSearchResourceItemViewControl>()
                            // Files from all groups are concatenated in order. Groups without
                            // files are skipped, so groups of 2, 0 and 4 files give 6 results.
                            // hasDataOb stays 1 even if that total is zero.
                            for(itemResourceBean in resourceGroups!!){
                                if(!ListUtils.isEmpty(itemResourceBean.resourceFiles)){
                                    itemResourceBean.resourceFiles!!.forEach {bean->
                                        list.add(HotTeacherSearchResourceItemViewControl(this@HotTeacherSearchResourceViewControl,bean))
                                    }
                                }
                            }
                            resourceList.value=list
                        }else{
                            hasDataOb.value=0
                            // Posting an empty list clears results left from an earlier search.
                            resourceList.value=ArrayList()
                        }
                    }
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        // A failure is shown like an empty result (0), but the previous results
                        // stay in resourceList.
                        hasDataOb.value=0
                        isSwipe.value=false
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Only a thrown error gives -1, and the list is likewise left as it was.
                        hasDataOb.value=-1
                        isSwipe.value=false
                    }
                })
    }
}
