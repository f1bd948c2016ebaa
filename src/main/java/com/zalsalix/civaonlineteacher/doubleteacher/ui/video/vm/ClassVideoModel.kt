/*
 * Holds LiveData flags for a class video screen's title, info, loading, error and pause state,
 * plus three video entries built at construction; loading starts true, the other flags false.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.ClassVideoInfo

class ClassVideoModel(app: Application):BaseViewControl(app) {
    val videoTitle=MutableLiveData<String>()
    val showInfo=MutableLiveData<Boolean>().apply { value=false }
    val showLoading=MutableLiveData<Boolean>().apply { value=true }
    val showError=MutableLiveData<Boolean>().apply { value=false }
    val pause=MutableLiveData<Boolean>().apply { value=false }
    val dataList = ArrayList<ClassVideoInfo>()

    /**
     * Fills the list once per instance; the three entries share title, duration and image,
     * differing only in their first argument.
     */
    init {
        dataList.add(ClassVideoInfo("2477AD327B256E5C9C33DC5901307461", "获得场景视频","0:04:33","https://4-img.bokecc.com/comimage/YOUR_CC_USER_ID/2019-05-13/2477AD327B256E5C9C33DC5901307461-1.jpg"))
        dataList.add(ClassVideoInfo("ED4BFF092CC2A90A9C33DC5901307461", "获得场景视频","0:04:33","https://4-img.bokecc.com/comimage/YOUR_CC_USER_ID/2019-05-13/2477AD327B256E5C9C33DC5901307461-1.jpg"))
        dataList.add(ClassVideoInfo("3470ABD131BEAE7E9C33DC5901307461", "获得场景视频","0:04:33","https://4-img.bokecc.com/comimage/YOUR_CC_USER_ID/2019-05-13/2477AD327B256E5C9C33DC5901307461-1.jpg"))
    }

    /**
     * Returns the backing ArrayList itself, so a caller that casts and mutates it changes dataList
     * for everyone.
     */
    fun getData():List<ClassVideoInfo>{
        return dataList
    }
}
