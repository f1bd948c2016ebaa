/*
 * Handles video upload callbacks and links them to submitting the offline homework. On the success
 * status it stores the returned video id in the first entry of the activity's mVideoList, marks
 * that entry as uploaded and submits. Cancel and exception both dismiss the progress dialog, and
 * an exception also shows a toast.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.widget.Toast
import com.bokecc.sdk.mobile.exception.DreamwinException
import com.bokecc.sdk.mobile.upload.UploadListener
import com.bokecc.sdk.mobile.upload.VideoInfo

class TaskUploadListener(private val activity: TaskWorkOfflineActivity) : UploadListener {

    /**
     * 上传状态
     *
     * @param videoInfo 视频信息
     * @param status    上传状态
     */
    override fun handleStatus(videoInfo: VideoInfo, status: Int) {
        activity.runOnUiThread {
            // Only status 400 leads to submission; every other status is ignored here.
            if (status == 400) {
                // Index 0 is written, so mVideoList needs at least one entry when this status
                // arrives.
                activity.mVideoList[0].resource = videoInfo.videoId
                println("videoInfo.videoId = " + videoInfo.videoId)
                activity.mVideoList[0].isUploadFile = true
                print("handleStatus")
                activity.submitOfflineHomework(3)// 在保存录播key后提交作业
            }
        }
    }

    /**
     * 上传进度
     */
    override fun handleProcess(range: Long, size: Long, videoId: String) {
    }

    override fun handleCancel(videoId: String) {
        // Cancel only dismisses the dialog; failure also tells the user.
        activity.progressDialog.dismiss()
    }

    override fun handleException(exception: DreamwinException, status: Int) {
        activity.progressDialog.dismiss()
        activity.runOnUiThread {
            // When the exception has no message, the toast shows the numeric status instead.
            Toast.makeText(activity, "上传失败: " + (exception.message ?: status.toString()), Toast.LENGTH_SHORT).show()
        }
    }
}
