/*
 * Plays a list of class videos one after another in a TextureView, with a custom progress bar,
 * tap-to-show controls and a full-screen mode driven by a button or by tilting the device.
 * initData builds the player and gives it the first item of the view model's list. Once the
 * texture's surface exists, prepareAsync runs, and onPrepared starts playback, sizes the view and
 * starts a one-second timer that updates the time label and the progress bar. Completion resets
 * state and moves mIndex to the next item. Errors, buffering and lifecycle pauses are mirrored
 * into the view model's pause, showError, showLoading and showInfo values, and the handler queue
 * holds only the delayed hiding of the controls.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video

import android.arch.lifecycle.Observer
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import com.bokecc.sdk.mobile.play.PrivateDWMediaPlayer
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityClassVideoBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.ClassVideoModel
import com.zalsalix.civaonlineteacher.utils.DensityUtil
import com.zalsalix.civaonlineteacher.utils.ScreenRotateUtil
import com.zalsalix.civaonlineteacher.utils.Utils
import com.zalsalix.civaonlineteacher.widget.CacheProgressView
import com.drarovik.commonutil.commonutils.videoview.util.ScreenUtils
import com.ta.utdid2.android.utils.NetworkUtils

import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself as the player, surface, gravity and seek-bar listener, so all callbacks land on
 * this one object and share its fields.
 */
class ClassVideoActivity : BaseMvvmActivity2<ActivityClassVideoBinding, ClassVideoModel>(), TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, ScreenRotateUtil.IGravityChanged, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, CacheProgressView.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {


    /**
     * Each finished video advances straight to the next one; after the last item, playback just
     * stays in the reset state.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        Log.e(TAG, "onComplete")
        playNext()
    }

    private fun playNext() {
        resetInfo()
        // State is cleared before mIndex moves, so the old video's timer and positions never carry
        // over into the next one. When mIndex reaches the list size, the method returns before
        // setVideoInfo; with three videos, finishing index 2 makes mIndex 3 and stops.
        mIndex++
        if (mIndex >= viewModel.dataList.size) return

        setVideoInfo()
        startVideo()
    }

    /**
     * mCurPos goes to 0 so the next onPrepared does not seek. prepared set to false keeps onResume
     * from starting the player, and cancelTask stops the progress timer.
     */
    private fun resetInfo() {
        mCurPos = 0
        val tvTime = findViewById<TextView>(R.id.tvTime)
        tvTime.text = "00:00/00:00"
        originalVideoWidth = 0
        originalVideoHeight = 0
        ratio = 0
        mVideoDuration = 0L
        viewModel.pause.value = true
        viewModel.showError.value = false
        viewModel.showInfo.value = false
        prepared = false
        cancelTask()
        val cacheView = findViewById<CacheProgressView>(R.id.cacheView)
        cacheView.reset()
    }

    /**
     * Clearing every handler callback cancels any pending auto-hide, so the controls stay visible
     * while the user drags.
     */
    override fun onStartTrackingTouch() {
        Log.e(TAG, "onStartTrackingTouch:")
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onSeekChanged(percent: Float) {
        Log.e(TAG, "onSeekChanged:" + percent)
    }

    /**
     * percent is multiplied by the duration in milliseconds, so it is treated as a fraction: 0.25
     * of 240000 ms seeks to 60000. The auto-hide is armed again afterwards.
     */
    override fun onStopTrackingTouch(percent: Float) {
        Log.e(TAG, "onStopTrackingTouch:")
        player?.seekTo((mVideoDuration * percent).toInt())
        delayHideInfo()
    }

    /**
     * The view model values are set on the UI thread. Returning true marks the error as handled,
     * so MediaPlayer does not also call onCompletion, which would skip to the next video. mCurPos
     * is kept, so a replay through startVideo resumes there when onPrepared seeks.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e(TAG, """onError:上次播放的位置：$mCurPos""")
        runOnUiThread {
            viewModel.showError.value = true
            viewModel.showInfo.value = false
            viewModel.pause.value = true
            prepared = false
            cancelTask()
        }

        return true
    }

    /**
     * Buffering with no network shows the error view instead of the loading indicator. Returning
     * false leaves every info code unhandled from the player's side.
     */
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                Log.e(TAG, "BUFFERING_START")
                if (!NetworkUtils.isConnected(this)) {
                    viewModel.showError.value = true
                } else {
                    viewModel.showLoading.value = true
                }
            }

            MediaPlayer.MEDIA_INFO_BUFFERING_END ->{
                Log.e(TAG, "BUFFERING_END")
                viewModel.showLoading.value = false

            }
        }
        return false
    }

    /**
     * The buffered percentage is drawn on the bar as its cache progress.
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        Log.e(TAG, """缓冲的进度为：$percent""")
        val cacheView = findViewById<CacheProgressView>(R.id.cacheView)
        cacheView.cacheProgress = percent
    }

    /**
     * Only the two landscape tilts act. The orientation check stops repeated sensor callbacks from
     * requesting the same orientation again. Tilting back changes nothing, so full screen is left
     * only through the button or the back key.
     */
    override fun changeGravity(gravity: ScreenRotateUtil.OrientationGravity) {
        when (gravity) {
            ScreenRotateUtil.OrientationGravity.LEFT -> if (this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                if (!isFullScreen) {
                    fullScreen()
                }
            }
            ScreenRotateUtil.OrientationGravity.RIGHT -> if (this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                if (!isFullScreen) {
                    fullScreen()
                }
            }

            else -> {
            }
        }
    }


    /**
     * Runs after each prepareAsync. A positive mCurPos, left over from an error, is sought to
     * before start. Size and duration are read here because they are known only after preparation.
     * The view is then sized for the current mode, and the timer is started.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        Log.e(TAG, """onPrepared:$mCurPos""")
        viewModel.showLoading.value = false
        viewModel.pause.value = false
        prepared = true
        if (player != null) {
            if (mCurPos > 0) {
                player!!.seekTo(mCurPos)
            }
            player!!.start()

            originalVideoWidth = player!!.videoWidth
            originalVideoHeight = player!!.videoHeight
            mVideoDuration = player!!.duration.toLong()
            ratio = if (originalVideoHeight > 0) originalVideoWidth / originalVideoHeight else 0
            if (isFullScreen) {
                setLandScapeVideo()
            } else {
                setPortVideo()
            }
            startVideoTimer()
        }
    }

    /**
     * The old timer is cancelled first. A cancelled Timer cannot be scheduled again, so a new
     * Timer and task are made each time, running at once and then every 1000 ms.
     */
    private fun startVideoTimer() {
        cancelTask()
        mVideoTimer = Timer()
        mVideoTask = VideoTask()
        mVideoTimer?.schedule(mVideoTask, 0, 1000)
    }


    /**
     * Runs on the timer's thread, so all view work is posted to the UI thread. The isFinishing
     * check skips updates once the activity is closing. Progress is a 0 to 100 percentage, so
     * 30000 ms of a 120000 ms video gives 25.
     */
    inner class VideoTask : TimerTask() {
        override fun run() {
            runOnUiThread {
                if (isFinishing) return@runOnUiThread
                mCurPos = player?.currentPosition ?: 0
                Log.e(TAG, """当前播放位置：$mCurPos""")
                findViewById<TextView>(R.id.tvTime).text =
                        Utils.millsecondsToMinuteSecond(mCurPos.toLong()) + "/" + Utils.millsecondsToMinuteSecond(mVideoDuration)
                val progress = (mCurPos.toFloat() / mVideoDuration * 100)
                Log.e(TAG, """进度：$progress""")
                val cacheView = findViewById<CacheProgressView>(R.id.cacheView)
                cacheView.setData(progress.toInt(), 100)
            }

        }
    }

    private fun resizeVideo() {
        if (originalVideoWidth > 0 && originalVideoHeight > 0) {
            val textureView = findViewById<TextureView>(R.id.textureView)
            val layoutParams = textureView.layoutParams
            val width = DensityUtil.dp2px(this, 200f)
            val realWdith = ratio * width
            val screenHeight = ScreenUtils.getScreenHeight(this)
            val screenWidth = ScreenUtils.getScreenWidth(this)
            logMessage("""视频原始的：宽：$originalVideoWidth,高：$originalVideoHeight""")
            if (screenHeight > screenWidth)//竖屏情况：
            {
                logMessage("""高铺满的话：宽：$realWdith,高：$width""")
                logMessage("""竖屏 屏幕宽：$screenWidth,高：$screenHeight""")
                if (realWdith > screenWidth) {
                    val realHeight = originalVideoHeight * screenWidth / originalVideoWidth
                    layoutParams.width = screenWidth
                    layoutParams.height = realHeight
                    logMessage("""最终的显示：宽：$screenWidth,高：$realHeight""")
                    findViewById<TextureView>(R.id.textureView).layoutParams = layoutParams
                } else {
                    layoutParams.width = realWdith
                    layoutParams.height = width
                    logMessage("""最终的显示：宽：$realWdith,高：$width""")
                    findViewById<TextureView>(R.id.textureView).layoutParams = layoutParams
                }
            } else {
                logMessage("""宽铺满的话：宽：$realWdith,高：$width""")
                logMessage("""横屏 屏幕宽：$screenWidth,高：$screenHeight""")
                if (originalVideoWidth > originalVideoHeight) {
                    val realHeight = originalVideoHeight * screenWidth / originalVideoWidth
                    layoutParams.width = screenWidth
                    layoutParams.height = realHeight
                    logMessage("""最终的显示：宽：$screenWidth,高：$realHeight""")
                    findViewById<TextureView>(R.id.textureView).layoutParams = layoutParams
                } else {
                    layoutParams.width = ratio * screenHeight
                    layoutParams.height = screenHeight
                    logMessage("""最终的显示：宽：${ratio * screenHeight},高：$screenHeight""")
                    findViewById<TextureView>(R.id.textureView).layoutParams = layoutParams
                }
            }

        }
    }

    /**
     * Fits the video into a box 200 dp tall and at most as wide as the shorter screen side. If the
     * video's pixel width reaches that side, the width becomes the side and the height scales
     * down. Otherwise the height stays at 200 dp and the width follows the aspect. A 1280x720
     * video on a 1080 px screen gives 1080x607. A 640x480 video with 200 dp = 600 px gives
     * 800x600.
     */
    private fun setPortVideo() {
        if (originalVideoHeight > 0) {
            val textureView = findViewById<TextureView>(R.id.textureView)
            val layoutParams = textureView.layoutParams
            var width = DensityUtil.dp2px(this, 200f)
            val realWdith = originalVideoWidth * width / originalVideoHeight
            val screenHeight = ScreenUtils.getScreenHeight(this)
            var screenWidth = ScreenUtils.getScreenWidth(this)
            if (screenWidth > screenHeight) screenWidth = screenHeight
            if (originalVideoWidth >= screenWidth) width = originalVideoHeight * screenWidth / originalVideoWidth
            else {
                screenWidth = realWdith
            }

            layoutParams.height = width
            layoutParams.width = screenWidth
            findViewById<TextureView>(R.id.textureView).layoutParams = layoutParams
        }
    }

    /**
     * Fits the video inside the landscape screen. It first tries full height, and if the width
     * that needs is too wide, it uses full width and shrinks the height instead.
     */
    private fun setLandScapeVideo() {
        if (originalVideoHeight > 0) {
            val textureView = findViewById<TextureView>(R.id.textureView)
            val layoutParams = textureView.layoutParams
            val screenHeight = ScreenUtils.getScreenHeight(this)
            val screenWidth = ScreenUtils.getScreenWidth(this)

            // realWidth takes the longer screen side, realHeight the shorter one
            var realWidth = ScreenUtils.getScreenWidth(this)
            var realHeight = ScreenUtils.getScreenHeight(this)
            if (screenWidth > screenHeight) {
                realWidth = screenWidth
                realHeight = screenHeight
            } else {
                realWidth = screenHeight
                realHeight = screenWidth
            }
            // fitWidth is the width at full height. On a 2160x1080 screen, a 1280x720 video gives
            // 1080*1280/720 = 1920, which fits, so the view is 1920x1080.
            val fitWidth = realHeight * originalVideoWidth / originalVideoHeight
            if (fitWidth > realWidth) {
                // A 2400x1000 video on the same screen needs fitWidth 2592, which overflows, so
                // the height becomes 1000*2160/2400 = 900 at a width of 2160.
                realHeight = originalVideoHeight * realWidth / originalVideoWidth
            } else {
                realWidth = fitWidth
            }
            layoutParams.height = realHeight
            layoutParams.width = realWidth
            findViewById<TextureView>(R.id.textureView).layoutParams = layoutParams
        }
    }

    private fun logMessage(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * The Surface is made only once the TextureView's texture exists, and it is kept for
     * startVideo to reuse. Starting preparation here means the first video is never prepared
     * before there is a surface.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        mSurface = Surface(surface)
        if (player != null) {
            player!!.prepareAsync()
            player!!.setOnPreparedListener(this)
            player!!.setSurface(mSurface)
        }


    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {

    }

    /**
     * Clearing mSurface means a later startVideo passes null instead of a released Surface.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        mSurface?.release()
        mSurface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_video
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * ScreenRotateUtil observes this activity's lifecycle and sends its tilt changes to
     * changeGravity. Setting lifecycleOwner lets the bound layout follow LiveData changes. The
     * seek bar reports drags to the tracking callbacks above.
     */
    override fun initParam() {
        val screenRotateUtil = ScreenRotateUtil.getInstance(this, this)
        lifecycle.addObserver(screenRotateUtil)
        binding.lifecycleOwner = this
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//屏幕常亮
        val cacheView = findViewById<CacheProgressView>(R.id.cacheView)
        cacheView.setOnSeekBarChangeListener(this)
    }

    /**
     * Showing the controls arms the five-second auto-hide, and hiding them cancels it. Null values
     * are ignored.
     */
    override fun initViewObservable() {
        viewModel.showInfo.observe(this, Observer { show ->
            if (show != null) {
                if (show) {
                    delayHideInfo()
                } else {
                    mHandler.removeCallbacksAndMessages(null)
                }
            }
        })
    }

    /**
     * After 5000 ms the controls are hidden. onStartTrackingTouch and a false showInfo cancel this
     * by clearing the handler.
     */
    private fun delayHideInfo() {
        mHandler.postDelayed({ if (viewModel != null) if (viewModel.showInfo != null) viewModel.showInfo.value = false }, 5000)
    }

    /**
     * Chooses between landscape and portrait sizing in onPrepared, and decides what the back key
     * does.
     */
    private var isFullScreen = false

    /**
     * fullScreen saves these from the container's layout params before making it match the parent,
     * and exitFullScreen restores them. They therefore hold the portrait values.
     */
    private var landScapeTopMargin: Int = 0
    private var landScapeWidth: Int = 0
    private var landScapeHeight: Int = 0
    private var ratio: Int = 0
    /**
     * Set in onPrepared and zeroed by resetInfo. The sizing methods check for a height above 0
     * before dividing by it.
     */
    private var originalVideoHeight: Int = 0
    private var originalVideoWidth: Int = 0

    private lateinit var mVideoInfo: ClassVideoInfo
    private var mVideoTimer: Timer? = null
    private var mVideoTask: TimerTask? = null
    /**
     * The last position in ms read by the timer. It is kept across errors so a replay resumes
     * there, and zeroed only when moving to another video.
     */
    private var mCurPos: Int = 0
    private var mVideoDuration: Long = 0
    /**
     * Index into the view model's list; only playNext advances it.
     */
    private var mIndex: Int = 0
    /**
     * The player is created and given the first video but not prepared; prepareAsync runs from
     * onSurfaceTextureAvailable once the surface exists. setVideoInfo must run first, because
     * setVideoPlayInfo reads mVideoInfo.
     */
    public override fun initData() {
        val textureView = findViewById<TextureView>(R.id.textureView)
        textureView.surfaceTextureListener = this
        setVideoInfo()

        player = PrivateDWMediaPlayer()

        player!!.setOnBufferingUpdateListener(this)
        player!!.setOnInfoListener(this)
        player!!.setOnErrorListener(this)
        player!!.setOnCompletionListener(this)

        // The player is told which port the app's DRM server uses, and that server is reset below
        // before playback.
        player!!.setDRMServerPort(App.getPrivateDrmServerPort())

        player!!.useDemoVideo()

        player!!.setVideoPlayInfo(mVideoInfo.videoId, USERID, API_KEY, null, App.getContext())
        App.getPrivateDRMServer().reset()
        mTexture = findViewById<TextureView>(R.id.textureView).surfaceTexture
    }

    private fun setVideoInfo() {
        // mIndex must be in range, or this throws.
        mVideoInfo = viewModel.getData()[mIndex]
    }

    val TAG = ClassVideoActivity::class.java.simpleName
    private val USERID = "YOUR_USER_ID"
    private val API_KEY = "YOUR_API_KEY"
    private val videoId = "在此配置视频ID"
    private var mHandler = Handler()
    private var player: PrivateDWMediaPlayer? = null
    private var mSurface: Surface? = null
    private var mTexture: SurfaceTexture? = null
    private var prepared: Boolean = false
    private var pausedInBackground: Boolean = false


    /**
     * Click handler for the four controls, chosen by view id. The replay button reloads the
     * current video through startVideo.
     */
    fun click(view: View) {
        when (view.id) {

            R.id.ivChangeScreen -> changeScreen()
            R.id.ivVideoStart -> playOrPause()
            R.id.rlVideo -> showVideoInfo()
            R.id.ivReplay -> startVideo()
        }
    }

    /**
     * Toggles the controls. The observer in initViewObservable then arms or cancels the auto-hide.
     */
    private fun showVideoInfo() {
        viewModel.showInfo.value = !viewModel.showInfo.value!!
    }

    /**
     * The view model's pause value is kept in step with the player's real state.
     */
    private fun playOrPause() {
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
                viewModel.pause.value = true
            } else {
                player!!.start()
                viewModel.pause.value = false
            }
        }
    }

    private fun changeScreen() {
        if (isFullScreen) {
            exitFullScreen()
        } else {
            fullScreen()
        }
    }

    /**
     * Without a network it shows a message and changes nothing. Otherwise the player is stopped,
     * reset and loaded with the current mVideoInfo on the saved surface, and onPrepared starts it
     * again. Setting showInfo to true shows the controls and arms their auto-hide.
     */
    private fun startVideo() {
        if(!NetworkUtils.isConnected(this)){
            showMsg("请检查网络连接")
            return
        }
        viewModel.showLoading.value = true
        viewModel.showError.value = false
        viewModel.showInfo.value = true
        if (player != null) {
            player!!.pause()
            player!!.stop()
            player!!.reset()
            player!!.setVideoPlayInfo(mVideoInfo.videoId, USERID, API_KEY, null, App.getContext())
            player!!.setSurface(mSurface)
            App.getPrivateDRMServer().reset()
            player!!.prepareAsync()
        }
    }

    /**
     * Restores the container's saved portrait size and margin, then fits the video to the portrait
     * box again.
     */
    private fun exitFullScreen() {
        isFullScreen = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        var params = findViewById<RelativeLayout>(R.id.rvVideo).layoutParams as ConstraintLayout.LayoutParams
        params.width = landScapeWidth
        params.height = landScapeHeight
        params.topMargin = landScapeTopMargin
        findViewById<RelativeLayout>(R.id.rvVideo).layoutParams = params
        setPortVideo()
    }

    /**
     * The container's params must be saved before they become MATCH_PARENT, or exitFullScreen
     * could not restore them.
     */
    private fun fullScreen() {
        isFullScreen = true
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val params = findViewById<RelativeLayout>(R.id.rvVideo).layoutParams as ConstraintLayout.LayoutParams
        landScapeWidth = params.width
        landScapeHeight = params.height
        landScapeTopMargin = params.topMargin
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        findViewById<RelativeLayout>(R.id.rvVideo).layoutParams = params
        val screenHeight = ScreenUtils.getScreenHeight(this)
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val textureParams = findViewById<TextureView>(R.id.textureView).layoutParams
        // A wide video fills the screen width. Otherwise it fills the height, and the width keeps
        // the video's aspect.
        if (originalVideoWidth > originalVideoHeight) {
            // A 1920x1080 video on a 2160 px wide screen gets a height of 1080*2160/1920 = 1215.
            val realHeight = originalVideoHeight * screenWidth / originalVideoWidth
            textureParams.width = screenWidth
            textureParams.height = realHeight
            logMessage("""最终的显示：宽：$screenWidth,高：$realHeight""")
            findViewById<TextureView>(R.id.textureView).layoutParams = textureParams
        } else {
            val realWidth = if (originalVideoHeight > 0) originalVideoWidth * screenHeight / originalVideoHeight else 0
            textureParams.width = realWidth
            textureParams.height = screenHeight
            logMessage("""最终的显示：宽：$realWidth,高：$screenHeight""")
            findViewById<TextureView>(R.id.textureView).layoutParams = textureParams
        }
    }

    /**
     * Repeated calls do no harm, since cancelling an already cancelled Timer or TimerTask has no
     * effect. Cancelling the Timer also ends its thread.
     */
    private fun cancelTask() {
        if (mVideoTask != null) mVideoTask!!.cancel()
        if (mVideoTimer != null) mVideoTimer!!.cancel()
    }

    /**
     * pausedInBackground records that the pause came from leaving the screen. onResume then
     * restarts only a video that was playing at that moment, not one the user paused.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
                pausedInBackground = true
                viewModel.pause.value = true
            }
        }
    }

    /**
     * prepared stops this from starting a player that has not finished preparing or has failed.
     * The flag is cleared in every case.
     */
    override fun onResume() {
        super.onResume()
        if (prepared)
            if (player != null && pausedInBackground) {
                player!!.start()
                viewModel.pause.value = false
            }
        pausedInBackground = false
    }

    /**
     * The DRM stream is disconnected and the player is stopped and released. The timer and pending
     * hides are then cancelled so that none of them touches the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        App.getPrivateDRMServer().disconnectCurrentStream()
        if (player != null) {
            player!!.pause()
            player!!.stop()
            player!!.release()
        }
        cancelTask()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * In full screen, back first returns to portrait; it closes the activity only when not in full
     * screen.
     */
    override fun onBackPressed() {
        if (isFullScreen) exitFullScreen() else super.onBackPressed()
    }
}
