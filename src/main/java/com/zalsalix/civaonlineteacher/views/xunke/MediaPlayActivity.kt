/*
 * Plays or shows one media address and chooses how by its file extension. loadData drops any query
 * string, takes the lowercased text after the last dot and checks it against the image and audio
 * lists, and any other address goes to the VideoView. Audio uses a MediaPlayer kept in
 * audioPlayer, and onPause and onDestroy pause and release it. Those two methods look the
 * VideoView up again by id and pause or stop it whether or not a video was played. A status text
 * reports loading, playing, paused, completed and failed.
 */
package com.zalsalix.civaonlineteacher.views.xunke

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.bumptech.glide.Glide
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView

/**
 * Plays one media item given by its extras: "url" (an image, audio or video address) and "title".
 * Images are shown, audio plays through MediaPlayer with a play/pause button, anything else is
 * played as a video in a VideoView.
 */
class MediaPlayActivity : BaseActivity() {

    companion object {
        private val IMAGE_TYPES = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
        private val AUDIO_TYPES = listOf("mp3", "wav", "aac", "amr", "m4a", "ogg")

        @JvmStatic
        fun actionStart(activity: Context?, vidioUrl: String?, title: String?) {
            // A null context opens nothing.
            if (activity == null) return
            val intent = Intent(activity, MediaPlayActivity::class.java)
            intent.putExtra("url", vidioUrl)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }

    private var audioPlayer: MediaPlayer? = null
    private lateinit var stateTv: TextView

    override fun getLayoutId(): Int = R.layout.activity_media_play

    override fun initView() {
        val titleView = findViewById<CommonTileView>(R.id.title_view)
        titleView.setLeftClick { finish() }
        titleView.setTitle(intent.getStringExtra("title") ?: "")
        stateTv = findViewById(R.id.media_state_tv)
    }

    override fun loadData() {
        val url = intent.getStringExtra("url")
        if (TextUtils.isEmpty(url)) {
            stateTv.text = "暂无可播放的内容"
            return
        }
        // For example, an address ending "clip.MP3?t=1" gives "mp3" and plays as audio. An address
        // with no dot at all gives "" and plays as video.
        val type = url!!.substringBefore('?').substringAfterLast('.', "").toLowerCase()
        when {
            IMAGE_TYPES.contains(type) -> showImage(url)
            AUDIO_TYPES.contains(type) -> playAudio(url)
            else -> playVideo(url)
        }
    }

    private fun showImage(url: String) {
        val imageView = findViewById<ImageView>(R.id.media_image_iv)
        imageView.visibility = View.VISIBLE
        stateTv.visibility = View.GONE
        Glide.with(this).load(url).into(imageView)
    }

    private fun playAudio(url: String) {
        val playTv = findViewById<TextView>(R.id.media_play_tv)
        playTv.visibility = View.VISIBLE
        // The button stays disabled until the player is prepared, so it cannot call start or pause
        // before then.
        playTv.isEnabled = false
        stateTv.text = "正在加载..."
        val player = MediaPlayer()
        audioPlayer = player
        player.setOnPreparedListener {
            it.start()
            playTv.isEnabled = true
            playTv.text = "暂停"
            stateTv.text = "正在播放"
        }
        player.setOnCompletionListener {
            playTv.text = "播放"
            stateTv.text = "播放完成"
        }
        player.setOnErrorListener { _, _, _ ->
            playTv.isEnabled = false
            stateTv.text = "播放失败"
            // Returning true counts the error as handled, so the completion listener does not also
            // run.
            true
        }
        playTv.setOnClickListener {
            // The button toggles on isPlaying. After completion the player is not playing, so a
            // tap starts it again.
            if (player.isPlaying) {
                player.pause()
                playTv.text = "播放"
                stateTv.text = "已暂停"
            } else {
                player.start()
                playTv.text = "暂停"
                stateTv.text = "正在播放"
            }
        }
        // setDataSource can throw, for example on a malformed address. The failure is then shown
        // and the button stays disabled.
        try {
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            stateTv.text = "播放失败"
        }
    }

    private fun playVideo(url: String) {
        val videoView = findViewById<VideoView>(R.id.media_video_view)
        videoView.visibility = View.VISIBLE
        stateTv.text = "正在加载..."
        val controller = MediaController(this)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        videoView.setOnPreparedListener {
            stateTv.visibility = View.GONE
            videoView.start()
        }
        videoView.setOnCompletionListener {
            stateTv.visibility = View.VISIBLE
            stateTv.text = "播放完成"
        }
        videoView.setOnErrorListener { _, _, _ ->
            stateTv.visibility = View.VISIBLE
            stateTv.text = "播放失败"
            true
        }
        videoView.setVideoPath(url)
    }

    override fun onPause() {
        super.onPause()
        findViewById<VideoView>(R.id.media_video_view)?.pause()
        // Pauses only a player that is actually playing.
        audioPlayer?.takeIf { it.isPlaying }?.pause()
    }

    override fun onDestroy() {
        findViewById<VideoView>(R.id.media_video_view)?.stopPlayback()
        // Releases the player and drops the reference, so nothing can use it after the screen is
        // gone.
        audioPlayer?.release()
        audioPlayer = null
        super.onDestroy()
    }
}
