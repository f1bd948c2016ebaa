/*
 * Builds display state for one audio group step. At construction it turns interactiveTime into a
 * minute label and maps each entry of bean.list to a Video for the playlist. Both are published
 * through LiveData, alongside the parent's activity.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import android.app.Activity
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl

class DoubleProgressItemAudioMoreViewControl(viewModel: DoubleMaterialDetailViewControl,
                                             var bean: DoubleProgressDetailBean,
                                             var position: Int,
                                             var listSize: Int) : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel){
    /**
     * 标题显示的时间
     */
    val time : MutableLiveData<String> = MutableLiveData()

    /**
     * 获取父类窗口
     */
    val mContent: MutableLiveData<Activity> = viewModel.activity

    /**
     * 播放数据列表
     */
    val mediaPlayList : MutableLiveData<ArrayList<Video>> = MutableLiveData()

    init {
        // Whole minutes from interactiveTime, plus one when the remainder is 30 or more: 150 gives
        // 2 + 1 = 3 and 89 gives 1. A null interactiveTime throws here.
        time.value = "${bean.interactiveTime!! / 60 + if(bean.interactiveTime!! % 60 >= 30) 1 else 0}分钟"
        mediaPlayList.value = getAudioList()
    }

    /**
     * 音频组资源列表
     */
    private fun getAudioList(): ArrayList<Video> {
        var datalist: ArrayList<Video> = ArrayList()
        // When ListUtils.isEmpty reports the list empty, the playlist stays empty. Otherwise the
        // order follows bean.list, and each Video has its resourceTime set to 0.
        if (!ListUtils.isEmpty(bean.list)) {
            bean.list!!.forEach {
                val video = Video()
                video.mediaKey = it.resourceKey
                video.resourceTime = 0
                datalist.add(video)
            }
        }
        return datalist
    }
}
