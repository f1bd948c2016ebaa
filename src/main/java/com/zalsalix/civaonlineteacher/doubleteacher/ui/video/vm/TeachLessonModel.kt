/*
 * View model for the teach-lesson screen. It exposes a list of VideoItemModel rows, plus the
 * adapter and item binding a RecyclerView uses to show them through item_teach_video.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class TeachLessonModel(app: Application) : BaseViewControl(app) {

    val videoAdapter = BindingRecyclerViewAdapter<VideoItemModel>()
    val videoList: MutableLiveData<List<VideoItemModel>> = MutableLiveData()
    // BR.itemModel is the generated data-binding variable id for the item layout
    val videoItem: ItemBinding<VideoItemModel> = ItemBinding.of(BR.itemModel, R.layout.item_teach_video)

    init {

        // Assigned at construction, so observers of videoList receive a list rather than null.
        videoList.value = mutableListOf<VideoItemModel>().apply {
            for (i in 0..14){

            }
        }

    }
}
