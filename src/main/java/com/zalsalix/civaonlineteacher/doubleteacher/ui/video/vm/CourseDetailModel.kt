/*
 * Backs a course detail screen for one lesson week. fetchData loads the detail by the weekId in
 * data and turns its courseware, lesson videos, resources, teaching videos and plan files into
 * LiveData lists that the bound views show. Material rows carry a select flag that allClick,
 * notifyMaterialChanged, selectFile and sendEmail read or write. Teaching-video selection is
 * tracked through curVideoIndex and preVideoIndex. data must be set before fetchData runs, and the
 * list-based methods need fetchData to have filled their lists.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.CourseDetailBean
import com.zalsalix.civaonlineteacher.bean.TeachVideoBean
import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean
import com.zalsalix.civaonlineteacher.bean.doubleteacher.DoubleResourceMaterialBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.EmailFile
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CourseDetailModel(app: Application) : BaseViewControl(app) {

    val titles = arrayOf("横版教案", "课件", "说课视频", "资料", "授课视频").toList()
    val repo = MsgResRepository.getInstance()
    /**
     * The caller supplies this bean; fetchData reads its weekId, and sendEmail reads its bookName,
     * unitSeqNo and weekName.
     */
    val data = MutableLiveData<DoubleResourceMaterialBean>()

    //课件列表
    val courseWareList = MutableLiveData<List<CourseWareItemModel>>()
    /**
     * Each list pairs an adapter, which this class uses only to redraw rows, with an ItemBinding
     * that binds each item model to the itemModel variable of its row layout.
     */
    val courseWareAdapter = BindingRecyclerViewAdapter<CourseWareItemModel>()
    val courseWareItem = ItemBinding.of<CourseWareItemModel>(BR.itemModel, R.layout.item_course_ware)

    val speakVideo = MutableLiveData<List<VideoMaterialBean>>()

    //横版教案列表
    val acrossTeachList = MutableLiveData<List<AcrossTeachItemViewModel>>()
    val acrossTeachAdapter = BindingRecyclerViewAdapter<AcrossTeachItemViewModel>()
    val acrossTeachItem = ItemBinding.of<AcrossTeachItemViewModel>(BR.itemModel, R.layout.item_across_teach)

    //素材列表
    val materialList = MutableLiveData<List<MaterialItemModel>>()
    val materialAdapter = BindingRecyclerViewAdapter<MaterialItemModel>()
    val materialItem = ItemBinding.of<MaterialItemModel>(BR.itemModel, R.layout.item_video_material)
    /**
     * Starts true because fetchData marks every loaded resource as selected.
     */
    val allSelect = MutableLiveData<Boolean>().apply { value = true }
    val hasMaterialData = MutableLiveData<Boolean>().apply { value = false }
    //全选点击
    val allClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // The command does not toggle allSelect itself; it copies its current value onto every
            // item whose flag differs, e.g. allSelect false clears every selected row.
            val isAllSelect = allSelect.value!!
            materialList.value?.filter {
                it.bean.select == !isAllSelect
            }?.forEach {
                it.bean.select = isAllSelect
            }
            // Several rows may change at once, so the whole list is redrawn.
            materialAdapter.notifyDataSetChanged()
        }
    })


    //授课视频列表
    val allowPlay = MutableLiveData<Boolean>().apply { value = true }
    val errorTips = MutableLiveData<String>().apply { value = "播放出现异常，请稍后再试" }
    val teachList = MutableLiveData<List<VideoItemModel>>()
    val teachAdapter = BindingRecyclerViewAdapter<VideoItemModel>()
    val teachItem = ItemBinding.of<VideoItemModel>(BR.itemModel, R.layout.item_teach_video)
    val hasTeachData = MutableLiveData<Boolean>().apply { value = false }
    /**
     * -1 in either index means no teaching video is selected.
     */
    val preVideoIndex = MutableLiveData<Int>().apply { value = -1 }
    val curVideoIndex = MutableLiveData<Int>().apply { value = -1 }
    val curTeachVideo = MutableLiveData<TeachVideoBean>()
    val showInfo = MutableLiveData<Boolean>().apply { value = false }
    val showLoading = MutableLiveData<Boolean>().apply { value = false }
    val showError = MutableLiveData<Boolean>().apply { value = false }
    val pause = MutableLiveData<Boolean>().apply { value = true }
    val fullScreen = MutableLiveData<Boolean>().apply { value = false }
    /**
     * True when the last changeTeachVideo call hit the video that was already current.
     */
    val sameClick = MutableLiveData<Boolean>()

    fun fetchData() {
        // Without a weekId, nothing is requested and every list keeps its old value.
        if (data.value != null && data.value!!.weekId != null) {
            repo.getCourseDetail(data.value!!.weekId!!).subscribe(object : CommonsSubscriber<CourseDetailBean>() {

                override fun onSuccess(t: CourseDetailBean?) {
                    if (t != null) {
                        allowPlay.value = t.isPlayTeachingVideo
                        val cList = ArrayList<CourseWareItemModel>()
                        t.courseware?.forEach {
                            cList.add(CourseWareItemModel(it, this@CourseDetailModel))
                        }
                        //课件列表
                        courseWareList.value = cList
                        //说课视频列表
                        speakVideo.value = t.lessonVideo

                        val mList = ArrayList<MaterialItemModel>()
                        t.resource?.forEach {
                            // Every resource starts selected, which matches the initial allSelect
                            // value.
                            it.select = true
                            mList.add(MaterialItemModel(it, this@CourseDetailModel))
                        }
                        //资料列表
                        materialList.value = mList
                        // False when the response has no resources or an empty list.
                        hasMaterialData.value = materialList.value?.isNotEmpty() == true

                        val tList = ArrayList<VideoItemModel>()
                        t.teachingVideos?.forEach {
                            tList.add(VideoItemModel(it, this@CourseDetailModel))
                        }
                        //授课视频列表
                        teachList.value = tList
                        hasTeachData.value = teachList.value?.isNotEmpty() == true
                        // The first teaching video becomes current on load. preVideoIndex is left
                        // as it was, and curTeachVideo is only assigned here, not in
                        // changeTeachVideo.
                        if (hasTeachData.value!!) {
                            curVideoIndex.value = 0
                            curTeachVideo.value = teachList.value!![curVideoIndex.value!!].bean.apply {
                                select = true
                            }
                            teachAdapter.notifyItemChanged(curVideoIndex.value!!)
                        }
                        //横版教案
                        val aList = ArrayList<AcrossTeachItemViewModel>()
                        t.planFile?.forEach {
                            aList.add(AcrossTeachItemViewModel(it, this@CourseDetailModel))
                        }
                        acrossTeachList.value = aList
                    }
                }
            })
        }
    }

    /**
     * The caller has already changed the flag at pos; this redraws that row and recomputes
     * allSelect. For example, three items with one cleared give false. An empty list gives true,
     * and materialList must not be null.
     */
    fun notifyMaterialChanged(pos: Int) {
        //更新素材列表
        materialAdapter.notifyItemChanged(pos)
        //更新allSelect
        allSelect.value = materialList.value!!.all {
            it.bean.select
        }
    }

    /**
     * Returns true at the first selected item; a null or empty list, or no selected item, gives
     * false.
     */
    fun selectFile(): Boolean {
        var isSelect = false
        if (materialList.value != null) {
            materialList.value!!.forEach {
                if (it.bean.select) {
                    isSelect = true
                    return isSelect
                }
            }
        }
        return isSelect
    }

    fun sendEmail(email: String) {
        showLoading()
        // Only selected items are sent, each as an EmailFile built from the resource name and
        // link. materialList must not be null.
        val list = materialList.value!!.filter {
            it.bean.select
        }.map {
            EmailFile().apply {
                fileName = it.bean.name
                fileUrl = it.bean.link
            }
        }
        // Missing book or week names are sent as empty strings, and the unit is sent as "U" plus
        // the sequence number, e.g. unitSeqNo 3 gives "U3".
        repo.sendEmail(email,
                data.value?.bookName ?: "",
                "U${data.value?.unitSeqNo}",
                data.value?.weekName ?: "",
                list)
                .subscribe(object : CommonsSubscriber<Any>() {

                    // Every outcome below closes the loading indicator opened at the start; the
                    // failure paths then fall back to the base subscriber's handling.
                    override fun onSuccess(t: Any?) {
                        dismissLoading()
                        showMsg("发送成功")
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        dismissLoading()
                        super.onFail(errorCode, message)
                    }

                    override fun onFail(errorCode: String?, message: String?, responseJson: String?) {
                        dismissLoading()
                        super.onFail(errorCode, message, responseJson)
                    }

                    override fun onError(e: Throwable?) {
                        dismissLoading()
                        super.onError(e)
                    }
                })
    }

    /**
     * Example: current 0, index 2 sets preVideoIndex 0 and curVideoIndex 2, clears row 0, selects
     * row 2 and sets sameClick false. Calling again with 2 only sets sameClick true.
     */
    fun changeTeachVideo(index: Int) {
        if (curVideoIndex.value == null || curVideoIndex.value != index) {
            preVideoIndex.value = curVideoIndex.value
            curVideoIndex.value = index
            changeSelectStatus()
            sameClick.value = false
        } else {
            sameClick.value = true
        }
    }

    fun changeSelectStatus() {
        // The previous row is cleared and redrawn only when a real previous index is recorded.
        // Both indexes must lie within teachList, which must be loaded.
        if (preVideoIndex.value == null || preVideoIndex.value != -1) {
            teachList.value!![preVideoIndex.value!!].bean.select = false
            teachAdapter.notifyItemChanged(preVideoIndex.value!!)
        }
        teachList.value!![curVideoIndex.value!!].bean.select = true
        teachAdapter.notifyItemChanged(curVideoIndex.value!!)
    }

    fun getVideoPermission(){
        // Only a Boolean result updates allowPlay; any other result keeps the current value.
        // onError has an empty body and does not call the base handler.
        repo.getVideoPermission().subscribe(object :CommonsSubscriber<Any>(){
            override fun onSuccess(t: Any?) {
                if (t!=null && t is Boolean) allowPlay.value = t
            }
            override fun onError(e: Throwable?) {
            }
        })
    }
}
