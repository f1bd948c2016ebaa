/*
 * Routes a resource or a class package to the screen that shows it. gotoActivity picks a viewer at
 * once from a type string. gotoTaskDetail first asks the server for the package's finish status,
 * then, in the success callback, fills in the caller's package bean and starts a task screen
 * through the given view control. Neither function keeps state of its own; the only shared object
 * is the bean passed in, which gotoTaskDetail changes before putting it into the bundle.
 */
package com.zalsalix.civaonlineteacher.helper

import android.content.Context
import android.os.Bundle
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.bean.doubleteacher.TaskStatusBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.AudioSimpleActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.OverTaskDetailActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.PresentTaskDetailActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity.TaskReportActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.Assignment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.comment.SimpleWebviewActivity
import com.zalsalix.civaonlineteacher.views.mine.LookPPTWebViewActivity
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import java.net.URLEncoder

class DoubleResourceHelper {
    companion object {

        /**
         * Opens the viewer that matches type, and any unknown type opens nothing. Pdf, word and
         * excel files open through a hosted preview page that gets url, URL-encoded, as its furl parameter.
         * "365-powerpoint" uses that same page in the slide viewer, while plain "powerpoint"
         * passes url to the slide viewer unchanged.
         */
        fun gotoActivity(context: Context, type: String, url: String, title: String){
            // Matching is exact and case-sensitive, so a type such as "PDF" or "word" opens
            // nothing.
            when(type){
                "pdf","365-word","365-excel"->{
                    // Encoding stops the target url's own query characters from being read as
                    // parameters of the preview page, for example "a?x=1&y=2" becomes
                    // "a%3Fx%3D1%26y%3D2"; URLEncoder also turns spaces into '+'.
                    SimpleWebviewActivity.start(context,"http://ow365.cn/?i=YOUR_OW365_ID&n=5&furl=${URLEncoder.encode(url, "UTF-8")}",title)
                }
                "365-powerpoint"->{
                    LookPPTWebViewActivity.start(context,"http://ow365.cn/?i=YOUR_OW365_ID&n=5&furl=${URLEncoder.encode(url, "UTF-8")}")
                }
                "powerpoint"->{
                    LookPPTWebViewActivity.start(context,url)
                }
                "video"->{ //MediaPlayActivity 播放视频
                    MediaPlayActivity.actionStart(context,url,"")
                }
                "audio"->{
                    // The audio screen takes a list, so the single url is wrapped as a one-item
                    // list whose mediaKey is the url and whose resourceTime is 0 rather than a
                    // measured length.
                    val videoList=ArrayList<Video>()
                    val video=Video()
                    video.mediaKey=url
                    video.resourceTime= 0
                    videoList.add(video)
                    AudioSimpleActivity.start(context,videoList)
                }
            }
        }

        /**
         * 打开课包详情页面
         */
        fun gotoTaskDetail (classPackageId:String,viewModel:BaseViewControl,bean:ClassPackageListItemBean){
            // The request carries only classPackageId, and navigation happens only inside
            // onSuccess, so the chosen screen opens after the status response arrives.
            val body= RequestBody()
            body.classPackageId=classPackageId
            App.getInstance().newApi.getPackageStatus(body)
                    .compose(RequestUtils.handleResult<TaskStatusBean>())
                    .subscribe(object :CommonsSubscriber<TaskStatusBean>(){
                        override fun onSuccess(data: TaskStatusBean?) {
                            // A null response or a null finishStatus falls back to 3, and this
                            // fallback is what gets stored on the bean.
                            val status=data?.finishStatus?:3
                            val bundle=Bundle()
                            val task=Assignment()
                            task.taskName=bean.title?:""
                            task.packBean=bean
                            // These changes to the caller's bean must come before it is put into
                            // the bundle, so that the opened screen receives packageId and
                            // finishStatus.
                            bean.packageId=classPackageId
                            bean.finishStatus=status
                            // Package type 1 always opens the report screen, whatever its status,
                            // with the bean wrapped in an Assignment; the return skips the status
                            // switch below.
                            if(bean.packageType==1){
                                bundle.putSerializable("taskBean",task)
                                bundle.putBoolean("isBitouPage",true)
                                viewModel.startActivity(TaskReportActivity::class.java,bundle)
                                return
                            }
                            // This switches on the raw response value, not on status, so the
                            // fallback 3 is not used here. A null response, or any value other
                            // than 2 or 3, opens no screen. For example, finishStatus 1 sets
                            // bean.finishStatus to 1 and starts nothing.
                            when(data?.finishStatus){
                                2->{
                                    bundle.putSerializable("classPackageItem",bean)
                                    viewModel.startActivity(PresentTaskDetailActivity::class.java,bundle)
                                }
                                3->{
                                    bundle.putSerializable("classPackageItem",bean)
                                    viewModel.startActivity(OverTaskDetailActivity::class.java,bundle)
                                }
                            }
                        }

                    })
        }
    }
}
