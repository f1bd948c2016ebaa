/*
 * Backs a lesson-preparation material detail screen: it loads a week's progress steps, its
 * supporting videos, files and task book, and sends those files by email. `getResorce` turns the
 * server result into item controls held in LiveData lists for the bound RecyclerViews. It then
 * rebuilds `mFileList` from the task book and the non-video resources. `questSendEmail` sends that
 * shared list, so it only carries files once a resource load has succeeded. Clicks and completed
 * sends are signalled to the view by flipping Boolean LiveData flags rather than by callbacks.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.DividerItemDecoration
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model.DoubleTablePrepareDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleMaterialTaskDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoublePrepareConfirmBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleResourceDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.EmailFile
import com.zalsalix.civaonlineteacher.pop.DoubleSendEmailWindow
import com.zalsalix.civaonlineteacher.utils.getColor
import java.util.Calendar
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.greenrobot.eventbus.EventBus

class DoubleMaterialDetailViewControl(application: Application) : BaseViewControl(application) {

    val backClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    var checkInfoBean: DoubleTablePrepareDetailBean? = DoubleTablePrepareDetailBean()

    val nextClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // Flips the flag on each click; a null start counts as false, so the first click sets
            // true. Observers should treat every change as one click event, not read true or false
            // as a state.
            nextOb.value = (nextOb.value != true)
        }
    })
    val nextOb = MutableLiveData<Boolean>()

    val sendEmailClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            sendEmail.value = (sendEmail.value != true)
        }
    })
    val sendEmail = MutableLiveData<Boolean>()

    val target = MutableLiveData<String>()
    val activity=MutableLiveData<Activity>()

    val progressList = MutableLiveData<ArrayList<DoubleProgressDetailBean>>()
    /**
     * `progressList.value` is still null while fields are initialised, so the adapter starts with
     * a fresh empty list. Later data reaches it only through `mNotify` in `getProgressList`.
     */
    val progressAdapter = DoubleProgressAdapter(progressList.value ?: ArrayList(), this)

    val videoList = MutableLiveData<List<DoubleMaterialDetailVideoItemViewControl>>()
    val videoItemBinding = ItemBinding.of<DoubleMaterialDetailVideoItemViewControl>(BR.itemViewModel, R.layout.item_double_detail_video)
    val videoAdapter = BindingRecyclerViewAdapter<DoubleMaterialDetailVideoItemViewControl>()

    val resourceList = MutableLiveData<List<DoubleMaterialDetailResourceItemViewControl>>()
    val resourceItemBinding = ItemBinding.of<DoubleMaterialDetailResourceItemViewControl>(BR.itemViewModel, R.layout.item_double_detail_resource)
    val resourceAdapter = BindingRecyclerViewAdapter<DoubleMaterialDetailResourceItemViewControl>()

    val taskBookList = MutableLiveData<List<DoubleMaterialDetailResourceItemViewControl>>()
    val taskBookItemBinding = ItemBinding.of<DoubleMaterialDetailResourceItemViewControl>(BR.itemViewModel, R.layout.item_double_detail_resource)
    val taskBookAdapter = BindingRecyclerViewAdapter<DoubleMaterialDetailResourceItemViewControl>()

    /**
     * Shared divider with a 12f size in white, built from the application context so it does not
     * hold any Activity.
     */
    val itemDecoration = DividerItemDecoration(App.getInstance().getApplication() as Context, 12f, getColor(R.color.white))

    //发送邮件
    // 所有文件列表
    val mFileList = ArrayList<EmailFile>()
    /**
     * Flipped after each successful email send, in the same way as the click flags.
     */
    val sendEmailOb = MutableLiveData<Boolean>()

    /**
     * The week id is sent as `chapterId`. A response with a null or empty list changes nothing, so
     * the previous progress list and adapter contents stay on screen.
     */
    fun getProgressList(weekId: String) {
        val body = com.zalsalix.civaonlineteacher.net.RequestBody()
        body.chapterId = weekId

        App.getInstance().newApi.interactiveProcessList(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<DoubleProgressBean>() {
                    override fun onSuccess(progressData: DoubleProgressBean?) {
                        if (progressData != null && !ListUtils.isEmpty(progressData!!.list)) {
                            progressList.value = progressData!!.list
                            // The new list is handed to the adapter first; `notifyDataSetChanged`
                            // then redraws every row from it.
                            progressAdapter.mNotify(progressData!!.list!!)
                            progressAdapter.notifyDataSetChanged()
                        }
                    }

                    // The failure and error paths only defer to the base subscriber; no list in
                    // this class is changed.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }

                })
    }

    /**
     * On success this builds all three bound lists and then the email file list, in that order. A
     * failed request leaves every list and `mFileList` as they were.
     */
    fun getResorce(weekId: String, bookId: String) {
        val body = com.zalsalix.civaonlineteacher.net.RequestBody()
        body.weekId = weekId
        body.bookId = bookId
        App.getInstance().newApi.supportResources(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<DoubleMaterialTaskDetailBean>() {
                    override fun onSuccess(taskDetail: DoubleMaterialTaskDetailBean?) {
                        if (taskDetail != null) {
                            val tempVideoList = ArrayList<DoubleMaterialDetailVideoItemViewControl>()
                            val tempResourceList = ArrayList<DoubleMaterialDetailResourceItemViewControl>()
                            // A null or empty `videoResource` or `fileResource` gives an empty
                            // list rather than null, so the bound view is cleared instead of
                            // keeping old rows.
                            if (!ListUtils.isEmpty(taskDetail.videoResource)) {
                                for (bean in taskDetail.videoResource!!) {
                                    tempVideoList.add(DoubleMaterialDetailVideoItemViewControl(this@DoubleMaterialDetailViewControl, bean))
                                }
                            }
                            if (!ListUtils.isEmpty(taskDetail.fileResource)) {
                                for (bean in taskDetail.fileResource!!) {
                                    tempResourceList.add(DoubleMaterialDetailResourceItemViewControl(this@DoubleMaterialDetailViewControl, bean))
                                }
                            }
                            videoList.value = tempVideoList
                            resourceList.value = tempResourceList
                        } else {
                            // A null result also clears both lists, and it still falls through to
                            // the task book and file-list steps below.
                            videoList.value = ArrayList()
                            resourceList.value = ArrayList()
                        }
                        // The task book is wrapped in a `DoubleResourceDetailBean` so it can reuse
                        // the resource item layout. The list gets exactly one entry when the task
                        // book is present and is empty otherwise.
                        if (taskDetail?.teachingTaskBook != null) {
                            val taskBookTempList = ArrayList<DoubleMaterialDetailResourceItemViewControl>()
                            val bean = DoubleResourceDetailBean()
                            bean.name = taskDetail?.teachingTaskBook?.fileName
                            bean.url = taskDetail?.teachingTaskBook?.link
                            val type = taskDetail?.teachingTaskBook?.fileType
                            // Maps the numeric file type to an icon key. For example "3" gives
                            // "365-word", and a null or unknown type such as "7" gives "others".
                            bean.pic = if (type != null) {
                                when (type) {
                                    "1" -> "365-powerpoint"
                                    "2" -> "365-excel"
                                    "3" -> "365-word"
                                    "4" -> "pdf"
                                    else -> "others"
                                }
                            } else {
                                "others"
                            }
                            taskBookTempList.add(DoubleMaterialDetailResourceItemViewControl(this@DoubleMaterialDetailViewControl, bean))
                            taskBookList.value = taskBookTempList
                        } else {
                            taskBookList.value = ArrayList()
                        }

                        // Runs after `resourceList.value` was set above on the same thread, so it
                        // reads the resources from this response, not the previous ones.
                        getSendEmailFlieList(taskDetail)
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }

    //文件列表
    private fun getSendEmailFlieList(taskDetail: DoubleMaterialTaskDetailBean?) {
        // Cleared first so repeated loads replace entries instead of appending duplicates. A null
        // detail leaves the list empty.
        mFileList.clear()
        if (taskDetail?.teachingTaskBook != null) {
            // The task book is added only when its link is non-empty. Its name is copied even if
            // null.
            if (!TextUtils.isEmpty(taskDetail?.teachingTaskBook?.link)) {
                val fileInfo = EmailFile()
                fileInfo.fileName = taskDetail?.teachingTaskBook?.fileName
                fileInfo.fileUrl = taskDetail?.teachingTaskBook?.link
                mFileList.add(fileInfo)
            }
        }
        if (!ListUtils.isEmpty(resourceList.value)) {
            for (control in resourceList.value!!) {
                // Resources whose `pic` is "video" are left out of the email. Every other resource
                // is added, even with a null name or url.
                if (control.bean?.pic != null && control.bean?.pic  == "video") {
                    continue
                }
                val fileInfo = EmailFile()
                fileInfo.fileName = control.bean?.name
                fileInfo.fileUrl = control.bean?.url
                mFileList.add(fileInfo)
            }
        }
    }

    //发送邮件
    fun questSendEmail(email: String, mConfirmBean: DoublePrepareConfirmBean?, sendEmailpopWindow: DoubleSendEmailWindow?) {
        showLoading()
        val body = com.zalsalix.civaonlineteacher.net.RequestBody()
        body.emailAddress = email
        body.preparingName = mConfirmBean?.materialName
        // The time range is built only when a start time is present. Otherwise `preparingTime`
        // stays unset on the body.
        if (!TextUtils.isEmpty(mConfirmBean?.preparingStartTime)) {
            val startTime = DateUtils.str2Date(mConfirmBean?.preparingStartTime, "yyyy-MM-dd HH:mm:ss")
            val startCal = DateUtils.str2Calendar(mConfirmBean?.preparingStartTime, "yyyy-MM-dd HH:mm:ss")
            val endCal = DateUtils.calendar()
            // `clear()` zeroes seconds and milliseconds, because the five-argument `set` leaves
            // them untouched.
            endCal.clear()
            // The end is one hour after the start, keeping the start's minute.
            endCal?.set(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DATE), startCal.get(Calendar.HOUR_OF_DAY) + 1, startCal.get(Calendar.MINUTE))

            // The end is formatted with a literal ":00:00", so minutes are dropped from the text.
            // For example, a start of 09:40:15 yields an end calendar of 10:40, written as hour 10
            // with ":00:00" after the start string and a dash.
            body.preparingTime = mConfirmBean?.preparingStartTime + "-" + DateUtils.Cal2Str(endCal, "yyyy-MM-dd HH:00:00")
        }
        // "week" is joined directly to `weekNum`, with no separator, for the week label.
        body.weekName = "week" + mConfirmBean?.weekNum
        body.fileDTOs = mFileList

        App.getInstance().newApi.sendPreparingDataEmail(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<Any>() {
                    override fun onSuccess(result: Any?) {
                        dismissLoading()
                        // Signals the view that the email went out, for example so it can close
                        // the popup.
                        sendEmailOb.value = (sendEmailOb.value != true)
                        // Posts event code 27 with an empty bundle on the default EventBus, so
                        // subscribers outside this class learn the send succeeded.
                        val msg = MessageEvent(27, Bundle())
                        EventBus.getDefault().post(msg)
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        // On failure the flag is not flipped and no event is posted; only the
                        // loading indicator is removed.
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }
}
