/*
 * A full-screen activity hosts a camera view limited to video recording and hands the result back
 * to its caller. When a recording succeeds, the listener reads the clip's duration and saves its
 * first frame as an image. It then puts the frame's location, the video path and the duration in
 * seconds into an Intent under VideoUtil's keys, sets RESULT_OK and finishes. The activity
 * forwards resume and pause to the camera view.
 */
package com.drarovik.commonutil.commonutils.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.Window
import android.view.WindowManager

import com.zalsalix.mediautils.R
import com.drarovik.commonutil.commonutils.video.VideoUtil.Companion.VIDEO_DURATION
import com.drarovik.commonutil.commonutils.video.VideoUtil.Companion.VIDEO_FIRST_FRAME
import com.drarovik.commonutil.commonutils.video.VideoUtil.Companion.VIDEO_URL
import com.drarovik.commonutil.commonutils.videoview.listener.JCameraListener
import com.zalsalix.civaonlineteacher.utils.SavePicUtil

import kotlinx.android.synthetic.main.activiry_video_record.*

import java.io.File

class VideoRecordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activiry_video_record)
        initView()
    }

    private fun initView() {
        jcameraview.setMediaQuality(2000000)
        // Recorded clips are saved in a Videos folder under the external cache directory.
        jcameraview.setSaveVideoPath("${externalCacheDir.toString()}${File.separator}Videos")
        //仅录像
        jcameraview.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER)
        jcameraview.setTipInvisible()
        jcameraview.setJCameraLisenter(object : JCameraListener {
            // Photo capture is left empty because the view is limited to recording.
            override fun captureSuccess(bitmap: Bitmap) {
            }

            override fun recordSuccess(url: String, firstFrame: Bitmap) {
                Log.i("JCameraView", "recordSuccess: $url")
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(url)
                //获取视频时长(s)
                val duration = "${retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toInt() / 1000}"
                retriever.release()
                // The same timestamp tag names the saved frame and is used to look up its
                // location, so both calls refer to one image.
                val tag = "${System.currentTimeMillis()}"
                val data = Intent()
                SavePicUtil.saveBitmap(this@VideoRecordActivity, firstFrame, tag)
                //视频第一帧
                data.putExtra(VIDEO_FIRST_FRAME, SavePicUtil.getBitmapUrl(this@VideoRecordActivity, tag))
                //视频地址
                data.putExtra(VIDEO_URL, url)
                data.putExtra(VIDEO_DURATION, duration)
                setResult(Activity.RESULT_OK, data)
                this@VideoRecordActivity.finish()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        jcameraview.destroyDrawingCache()
        jcameraview.onFinishTemporaryDetach()
    }

    override fun onResume() {
        super.onResume()
        jcameraview.onResume()
    }

    override fun onPause() {
        super.onPause()
        jcameraview.onPause()
    }
}
