/*
 * Backs a data-bound screen for one task package. loadData first maps the package's finishStatus
 * to a page state. It then requests the package detail from TaskRepository, and the callback fills
 * the observable images, audio clips, video cover and video key that the layout binds to. For
 * waiting packages it also formats the time left until bookingTime. The edit, publish, play and
 * delete actions read packBean or videoKey, which only the detail callback sets.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.app.Application
import android.content.Context
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.os.Bundle
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskMainActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.AssignmentbtInfoRSP
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskRepository
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity

import io.reactivex.functions.Consumer

import java.io.Serializable
import java.util.Date

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

import org.apache.commons.lang3.time.DateFormatUtils

class TaskBitouVC(application: Application) : BaseViewControl(application) {

    /**
     * Set synchronously in loadData: finishStatus 1 gives WAIT, 2 gives PRESENT, and any other
     * value gives OVER.
     */
    val pageType = ObservableField<PageType>()

    val assignmentInfo = ObservableField<AssignmentbtInfoRSP>()

    val packBean = ObservableField<ClassPackageListItemBean>()

    /**
     * Taken from the first entry of a type "3" resource; while null, jumpToVideo does nothing.
     */
    var videoKey: String? = null

    /**
     * Placeholder text kept until loadData recomputes it, which happens only for WAIT pages.
     */
    val publicTimeLeft = ObservableField<String>("距离发布还有：1 天 2 小时 15 分钟")

    val adapter = BindingRecyclerViewAdapter<TaskBitouImageIVC>()
    val itemBinding = ItemBinding.of<TaskBitouImageIVC>(BR.itemViewModel, R.layout.item_task_bitou_image)
    val imageList = ObservableArrayList<String>()
    val mediatype_Audio = ObservableArrayList<Video>()
    val mediatype_Video = ObservableField<String>("")

    fun loadData(bean: ClassPackageListItemBean) {
        pageType.set(when (bean.finishStatus) {
            1 -> PageType.WAIT
            2 -> PageType.PRESENT
            else -> PageType.OVER
        })
        // Delete is offered only for finishStatus 3, which falls under OVER above.
        showDelete.set(bean.finishStatus == 3)
        //接口 获取比透信息
        TaskRepository.getInstance().assignmentbtInfo(bean.packageId, object : CommonsSubscriber<AssignmentbtInfoRSP>() {
            override fun onSuccess(t: AssignmentbtInfoRSP?) {
                // Server title and name fill the bean only when the caller's taskName is empty;
                // otherwise the caller's values stay.
                if (bean.taskName.isEmpty()) {
                    bean.title = t?.taskInfo?.title ?: ""
                    bean.taskName = t?.taskInfo?.taskName ?: ""
                }
                packBean.set(bean)
                assignmentInfo.set(t)
                // Each resource type is handled separately: "1" appends every mediaUrl to
                // imageList, "2" maps every entry to a Video, "3" reads only the first entry, and
                // "4" is ignored. The lists are appended to, never cleared.
                t?.taskInfoResources?.forEach {
                    when (it.resourceType) {
                        "1" -> it.resourceList.forEach {
                            //图片
                            imageList += it.mediaUrl
                        }
                        "2" -> {
                            //音频
                            val list = it.resourceList.map {
                                val video = Video()
                                video.mediaKey = it.mediaUrl
                                // mediaInfo is read as whole seconds, so "75" gives resourceTime
                                // 75000; a non-numeric value throws NumberFormatException.
                                video.resourceTime = (it.mediaInfo.toLong()) * 1000
                                video
                            }
                            mediatype_Audio += list
                        }
                        "3" ->{
                            //视频
                            videoKey = it.resourceList[0].videoImginfo
                            mediatype_Video.set(it.resourceList[0].videoImage)
                        }
                        "4" ->{
                        }
                    }
                }
            }
        })
        // Runs right after the request starts, not in its callback, so it reads the bean passed
        // in.
        if (pageType.get() == PageType.WAIT) {
            //计算发布时间
            val date: Date = DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.parse(bean.bookingTime)
            // Milliseconds until bookingTime, as Long. Example: 90,000,000 ms gives day 1, hour
            // 1, minute 0.
            val timeLeft = date.time - System.currentTimeMillis()
            //天
            val day = timeLeft / (1000 * 60 * 60 * 24)
            //小时
            val hour = timeLeft % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
            //分钟
            val minute = timeLeft % (1000 * 60 * 60) / (1000 * 60)
            // Zero leading units are dropped: 3,000,000 ms gives day 0, hour 0, minute 50, so only
            // the minute form is shown.
            publicTimeLeft.set(if (day > 0) {
                "距离发布还有：$day 天 $hour 小时 $minute 分钟"
            } else if (hour > 0) {
                "距离发布还有：$hour 小时 $minute 分钟"
            } else {
                "距离发布还有：$minute 分钟"
            })
        }
    }

    val toEdit = BindingCommand<Void>(BindingAction {
        startActivity(PencilWorkActivity::class.java, Bundle().apply {
            // The whole ClassPackageListItemBean is stored under the key "packageId"; it is null
            // before the detail request succeeds.
            putSerializable("packageId", packBean.get() as Serializable?)
        })
    })

    val toPublish = BindingCommand<Void>(BindingAction {
        showLoading()
        // An empty id is sent if no package is loaded. On success a message shows and
        // TaskMainActivity opens on page 1; the error callback dismisses the loading dialog.
        TaskRepository.getInstance().publishBookingTask(packBean.get()?.packageId ?: "", Consumer {
            showMsg("发布成功")
            startActivity(TaskMainActivity::class.java, Bundle().apply { putInt("page", 1) })
        }, {
            dismissLoading()
        })
    })

    var showDelete: ObservableField<Boolean> = ObservableField()

    fun jumpToVideo(view: View) {
        videoKey?.apply {
            // AppManager's current activity serves as the Context for starting playback.
            MediaPlayActivity.actionStart(AppManager.getInstance().currentActivity() as Context, this, "")
        }
    }

    /**
     * 删除
     */
    fun deleteClick() {
        showLoading()
        TaskRepository.getInstance().deletePackageByPackageList(
                arrayListOf(packBean.get()?.packageId ?: ""), Consumer {
            showMsg("删除成功")
            startActivity(TaskMainActivity::class.java, Bundle().apply { putInt("page", 2) })
        }, {
            dismissLoading()
        })
    }
}
