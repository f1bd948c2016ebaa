/*
 * Plays the video address given in the "url" extra in a VideoView with the standard media
 * controller, and reports loading, completion and failure in a status text. loadData registers
 * every listener before it sets the path, so the prepared callback can hide the status and start
 * playback. The view is kept in a field so that onPause and onDestroy can reach it.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.text.TextUtils
import android.view.View
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView

/**
 * Plays one mp4 courseware file (extra "url") of a live course in a VideoView.
 */
class CourseWareVideoActivity : BaseActivity() {

    /**
     * Stays null when no url was given, so the pause and stop calls in the lifecycle methods do
     * nothing.
     */
    private var videoView: VideoView? = null

    override fun getLayoutId(): Int = R.layout.activity_media_play

    override fun initView() {
        val titleView = findViewById<CommonTileView>(R.id.title_view)
        titleView.setTitle("课件")
        titleView.setLeftClick { finish() }
    }

    override fun loadData() {
        val stateTv = findViewById<TextView>(R.id.media_state_tv)
        val url = intent.getStringExtra("url")
        // A missing or empty url only shows a message, and no view is touched.
        if (TextUtils.isEmpty(url)) {
            stateTv.text = "暂无可播放的内容"
            return
        }
        val video = findViewById<VideoView>(R.id.media_video_view)
        videoView = video
        video.visibility = View.VISIBLE
        stateTv.text = "正在加载..."
        val controller = MediaController(this)
        controller.setAnchorView(video)
        video.setMediaController(controller)
        video.setOnPreparedListener {
            stateTv.visibility = View.GONE
            video.start()
        }
        video.setOnCompletionListener {
            stateTv.visibility = View.VISIBLE
            stateTv.text = "播放完成"
        }
        video.setOnErrorListener { _, _, _ ->
            stateTv.visibility = View.VISIBLE
            stateTv.text = "播放失败"
            // Returning true marks the error as handled. VideoView then shows no error dialog of
            // its own and does not call the completion listener.
            true
        }
        // Set last, after every listener is in place.
        video.setVideoPath(url)
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onDestroy() {
        // Stops playback before the base class tears the activity down.
        videoView?.stopPlayback()
        super.onDestroy()
    }
}
