/*
 * View model for the speak-lesson screen. It exposes LiveData flags that a layout can bind to for
 * data, info, loading, error, paused and full-screen states, along with the adapter, item binding
 * and list that a RecyclerView uses to show SpeakItemModel rows through item_speak_video.
 * speakList has no value until a caller sets it. A separate list of three fixed ClassVideoInfo
 * entries is built at construction.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.ClassVideoInfo

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SpeakLessonModel(app: Application) : BaseViewControl(app) {
    val hasData = MutableLiveData<Boolean>().apply { value = false }
    val showInfo = MutableLiveData<Boolean>().apply { value =false  }
    val showLoading = MutableLiveData<Boolean>().apply { value = false }
    val showError = MutableLiveData<Boolean>().apply { value = false }
    /**
     * This flag starts true while every other flag starts false, so the screen begins in the
     * paused state.
     */
    val pause = MutableLiveData<Boolean>().apply { value = true }
    val fullScreen = MutableLiveData<Boolean>().apply { value = false }
    /**
     * No initial value is set, so observers see null until a caller assigns the rows.
     */
    val speakList: MutableLiveData<List<SpeakItemModel>> = MutableLiveData()
    val speakAdapter: BindingRecyclerViewAdapter<SpeakItemModel> = BindingRecyclerViewAdapter<SpeakItemModel>()
    // BR.itemModel is the generated data-binding variable id for the item layout
    val speakItem: ItemBinding<SpeakItemModel> = ItemBinding.of(BR.itemModel,R.layout.item_speak_video)

    /**
     * Filled once in the init block below. It holds ClassVideoInfo records rather than
     * SpeakItemModel rows, so it is separate from what speakItem binds.
     */
    val dataList = ArrayList<ClassVideoInfo>()
    init {
        dataList.add(ClassVideoInfo("F409496452C8829EF3342D97BB1D6DF8", "获得场景视频", "0:04:33", "http://4-img.bokecc.com/comimage/325165FBF55C3838/2017-07-08/057D5ADA7484254C9C33DC5901307461-0.jpg"))
        dataList.add(ClassVideoInfo("F409496452C8829EF3342D97BB1D6DF8", "获得场景视频", "0:04:33", "https://4-img.bokecc.com/comimage/391E6E3340A00767/2019-05-13/2477AD327B256E5C9C33DC5901307461-1.jpg"))
        dataList.add(ClassVideoInfo("F409496452C8829EF3342D97BB1D6DF8", "获得场景视频", "0:04:33", "https://4-img.bokecc.com/comimage/391E6E3340A00767/2019-05-13/2477AD327B256E5C9C33DC5901307461-1.jpg"))
    }

}
