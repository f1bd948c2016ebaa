/*
 * Serializable record for one photo, audio or video attachment, with its upload flags and playback
 * state.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class TaskMediaBean : Serializable {
    /**
     * Compared against the MEDIA_TYPE constants below: 1 is photo, 2 is audio and 3 is video.
     */
    var mediaType: Int? = 0
    var mediaUrl: String? = ""
    var mediaInfo: String? = ""
    var videoImage:String?= "" // 视频预览图地址
    var videoImgInfo:String?= ""   // 视频预览图base64字符串
    var audioDuration: String = "" // 音频时长
    var resource: String = "" // 视频地址
    var mediaName: String = "" // 资源名字（错题）
    /**
     * The two upload flags are set independently of each other.
     */
    var isUpload:Boolean = false  //是否上传apk服务器
    var isUploadFile:Boolean = false  //文件是否上传文件服务器
    var playState: Int = 1 // 播放状态
    var curPos: Int = 0 //  播放时间

    companion object {
        val MEDIA_TYPE_PHOTO = 1 // 图像
        val MEDIA_TYPE_AUDIO = 2 // 音频
        val MEDIA_TYPE_VIDEO = 3 // 视频
    }

}
