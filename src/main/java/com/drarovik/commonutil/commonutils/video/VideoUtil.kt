/*
 * Launches VideoRecordActivity for a result under request code 201 and holds the Intent keys for
 * its duration, video path and first frame.
 */
package com.drarovik.commonutil.commonutils.video

import android.app.Activity
import android.content.Intent

/**
 * 视频工具类
 */
class VideoUtil {

   companion object{
       const val VIDEO_DURATION = "duration"
       const val VIDEO_URL = "video_url"
       const val VIDEO_FIRST_FRAME = "first_frame"

       const val REQUEST_VIDEO=201
       const val RESULT_OK=Activity.RESULT_OK
   }
    fun record(activity: Activity){
        activity.startActivityForResult(Intent(activity,VideoRecordActivity::class.java), REQUEST_VIDEO)
    }
}
