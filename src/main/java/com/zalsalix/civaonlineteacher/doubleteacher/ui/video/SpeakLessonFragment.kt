/*
 * Plays one lesson video in a fragment by driving a DWMediaPlayer that draws onto a TextureView
 * surface, and mirrors its state in the view model's LiveData flags (showLoading, showError,
 * showInfo, pause, fullScreen). updateData supplies the first VideoMaterialBean. Tapping ivBegin
 * calls startVideo, which resets the player, sets the play info and calls prepareAsync. onPrepared
 * then calls begin, which seeks, starts playback, sizes the texture and launches a one-second
 * timer that refreshes the time text and progress bars. The speed and definition dialogs,
 * buffering and error callbacks and the seek bars all act on the same player and the shared
 * position fields mCurPos and switchDefPos. Full screen moves videoLayout into the activity's
 * videoParent container and rotates to landscape; exiting puts it back with saved layout params,
 * and pause, loss of visibility and destroy pause or release the player.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video

import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import com.bokecc.sdk.mobile.exception.ErrorCode
import com.bokecc.sdk.mobile.play.DWMediaPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.cclib.utils.PreferenceUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.VideoMaterialBean
import com.zalsalix.civaonlineteacher.databinding.FragmentSpeakLessonBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.setRadiusView
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.SpeakLessonModel
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.utils.DensityUtil
import com.zalsalix.civaonlineteacher.utils.ScreenRotateUtil
import com.zalsalix.civaonlineteacher.utils.Utils
import com.zalsalix.civaonlineteacher.widget.CacheProgressView
import com.zalsalix.civaonlineteacher.widget.SelectDefinitionDialog
import com.zalsalix.civaonlineteacher.widget.SelectSpeedDialog
import com.drarovik.commonutil.commonutils.videoview.util.ScreenUtils
import com.ta.utdid2.android.utils.NetworkUtils

import java.io.IOException
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_speak_lesson.*

class SpeakLessonFragment : CCBaseFragment2<FragmentSpeakLessonBinding, SpeakLessonModel>(),
    View.OnClickListener, TextureView.SurfaceTextureListener,
    MediaPlayer.OnPreparedListener, ScreenRotateUtil.IGravityChanged,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnErrorListener,
    CacheProgressView.OnSeekBarChangeListener,
    MediaPlayer.OnCompletionListener {
    // Log tag for every Log call here, including logError.
    val TAG = SpeakLessonFragment::class.java.simpleName
    private var mIndex = 0
    // Created in initViewObservable and set to null in onDestroy; startVideo and the callbacks
    // reach it through safe calls, so nothing plays if it was never created.
    private var player: DWMediaPlayer? = null
    // Surface wrapping the TextureView's SurfaceTexture; it is replaced in
    // onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed and onDestroy, and
    // startVideo and definition switching hand it to the player again after each reset.
    private var mSurface: Surface? = null
    private var mTexture: SurfaceTexture? = null
    // Posts the 5-second auto-hide of the info overlay; removeCallbacksAndMessages(null) drops
    // every pending hide at once.
    private var mHandler = Handler()
    // Intrinsic video size, read in begin after start; it stays zero until then, and the sizing
    // methods do nothing while the height is zero.
    private var originalVideoWidth = 0
    private var originalVideoHeight = 0
    // Texture size last computed by setPortVideo2 for the portrait layout.
    private var smallVideoW = 0
    private var smallVideoH = 0
    // Size of the rvVideo box, cached on the first portrait sizing so later calls reuse it instead
    // of reading the current view size.
    private var smallViewW = 0
    private var smallViewH = 0
    // rvVideo's portrait width, height and top margin, saved when entering full screen and written
    // back on exit.
    private var landScapeWidth = 0
    private var landScapeHeight = 0
    private var landScapeTopMargin = 0
    // Video width divided by height, e.g. 1920x1080 gives about 1.78; a value above 1 means a
    // landscape video.
    private var ratio = 0f
    // Duration in milliseconds, used to turn a seek fraction into a position and a position into
    // progress.
    private var mVideoDuration = 0L
    // True from onPrepared until resetInfo or onError; lets ivBegin start playback at once instead
    // of preparing again.
    private var prepared = false
    // Last position read by VideoTask, in milliseconds; begin seeks back to it when it is positive
    // and no definition switch is pending.
    private var mCurPos = 0
    // Restored from the video_speed preference in initView and reapplied by begin after every
    // prepare.
    private var currentSpeed = 1.0f //当前的播放速度
    // Play state and position recorded by changeScreen just before switching modes.
    private var beforeState = false
    private var beforePos = 0
    // Set once the user taps ivBegin; until then taps on rvVideo are ignored and onPrepared does
    // not start playback by itself.
    private var clickStart = false
    // Set by onCompletion so that playOrPause restarts the video instead of resuming it.
    private var complete = false
    // Set when a definition is picked, so onPrepared starts playback for the new definition
    // without another tap.
    private var switchClear = false
    // Position captured just before a definition switch; begin seeks to it and clears it, and it
    // takes priority over mCurPos.
    private var switchDefPos = 0L;
    // Timer and task behind VideoTask; cancelTask stops both, and startVideoTimer builds new ones
    // because a cancelled Timer cannot schedule again.
    private var mVideoTimer: Timer? = null
    private var mVideoTask: TimerTask? = null
    // Layout params and parent of videoLayout, captured in fullScreen so exitFullScreen can re-add
    // it at index 0; both are lateinit, so exitFullScreen needs fullScreen to have run first.
    private lateinit var originalParams: ViewGroup.LayoutParams
    private lateinit var viewGroup: ViewGroup
    // Code of the definition in use; begin matches it against the values of mDefinitions to label
    // tvClear.
    private var currentDefinition: Int? = DWMediaPlayer.NORMAL_DEFINITION
    // Map from definition label to definition code, filled from the player in begin; it is empty
    // before the first playback, so selectDefinition only shows a toast then.
    private var mDefinitions: Map<String,Int> = HashMap()
    // First item given to updateData; startVideo refuses to play while it is null.
    private var videoBean: VideoMaterialBean? = null

    companion object {
        @JvmStatic
        fun newInstance(): SpeakLessonFragment {
            return SpeakLessonFragment()
        }
    }

    // Returns the binding variable id through which the base class attaches the view model to the
    // layout.
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_speak_lesson
    }

    // Routes every registered click; showError.value!! expects that LiveData to already hold a
    // value, and the pause, speed and definition buttons do nothing while the error state is
    // shown.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvVideoTitle, R.id.ivFullscreen -> changeScreen()
            R.id.ivPause -> {
                //播放失败，直接return
                if (viewModel.showError.value!!) {
                    return
                }
                playOrPause()
            }
            // Retry runs the whole prepare path again, including the network and data checks.
            R.id.tvRetry -> startVideo()
            // The overlay toggle only works after the user has started playback once.
            R.id.rvVideo -> {
                if (!clickStart) {
                    return
                }
                showVideoInfo()
            }
            // If preparation already finished, playback starts now; otherwise startVideo prepares,
            // and onPrepared starts it because clickStart is now true.
            R.id.ivBegin->{
                ivBegin.visibility = View.GONE
                clickStart = true
                if (prepared) {
                    begin()
                }else{
                    startVideo()
                }
            }
            R.id.tvSpeed->{
                if (viewModel.showError.value!!) {
                    return
                }
                // Hiding the overlay first makes the showInfo observer cancel any pending
                // auto-hide before the dialog opens.
                viewModel.showInfo.value = false
                selectSpeed()
            }
            R.id.tvClear->{
                if (viewModel.showError.value!!) {
                    return
                }
                viewModel.showInfo.value = false
                selectDefinition()
            }
        }
    }


    // Speed needs PlaybackParams, which require API 23; older systems get a toast. A choice only
    // takes effect while the player is playing; otherwise the label and currentSpeed stay as they
    // were. A speed of 1.0 shows the normal label and any other speed shows its number, e.g. 1.5.
    private fun selectSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SelectSpeedDialog(activity, currentSpeed, object : SelectSpeedDialog.ISpeed {
                override fun selectedSpeed(speed: Float) {
                    val _player = player
                    if (_player != null && _player.isPlaying()) {
                        if (speed == 1.0f) {
                            tvSpeed.text = "常规"
                        } else {
                            tvSpeed.text = speed.toString()
                        }
                        currentSpeed = speed
                        _player.playbackParams = _player.playbackParams.setSpeed(currentSpeed)
                    }
                }
            }).show()
        } else {
            Toast.makeText(activity, "手机系统版本不支持倍速", Toast.LENGTH_SHORT).show()
        }
    }

    // Switching definition resets the player onto the chosen definition and resumes from the saved
    // position; with no definitions known yet, only a toast is shown.
    private fun selectDefinition() {
        if (mDefinitions.isEmpty()) {
            Toast.makeText(activity, "暂无其他清晰度", Toast.LENGTH_SHORT).show()
            return
        }
        SelectDefinitionDialog(
            activity,
            currentDefinition!!,
            mDefinitions,
            object : SelectDefinitionDialog.SelectDefinition {
                override fun selectedDefinition(definitionText: String, definition: Int) {
                    tvClear.text = definitionText
                    try {
                        currentDefinition = definition
                        switchClear = true
                        val _player = player
                        if (_player != null) {
                            // Saved before reset, which drops the position; begin seeks back here
                            // once the player is prepared again.
                            switchDefPos = _player.getCurrentPosition().toLong()
                            viewModel.showInfo.value = false
                            viewModel.showLoading.value = true
                            // The player is paused, stopped and reset before the new definition is
                            // set, and the surface must be attached again after reset.
                            _player.pause()
                            _player.stop()
                            _player.reset()
                            _player.setSurface(mSurface)
                            // When the player reports prepared, onPrepared calls begin because
                            // switchClear is set.
                            _player.setDefinition(activity, definition)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        viewModel.showLoading.value = false
                        onError()
                    }

                }
            }).show()
    }

    // At the end of playback, resetInfo clears position and UI state and playNext prepares the
    // same video again; because clickStart is already true, onPrepared starts it.
    override fun onCompletion(mp: MediaPlayer?) {
        logError("onComplete")
        complete = true
        resetInfo()
        playNext()
    }

    // Restarts the single videoBean; there is no list to advance through.
    private fun playNext() {
        startVideo()
    }

    // Puts the UI and position state back to its pre-playback form: cover shown, counters zeroed,
    // prepared false, timer cancelled and both bars reset. Zeroing mCurPos and switchDefPos keeps
    // begin from seeking into the finished run.
    private fun resetInfo() {
        ivCover.visibility = View.VISIBLE
        switchDefPos = 0
        mCurPos = 0
        tvTime.text = "00:00/00:00"
        originalVideoWidth = 0
        originalVideoHeight = 0
        ratio = 0f
        mVideoDuration = 0
        viewModel.pause.value = true
        viewModel.showError.value = false
        viewModel.showInfo.value = false
        prepared = false
        cancelTask()
        cacheView.reset()
        cacheViewF.reset()
    }

    // Only logs; the actual seek happens when the touch is released.
    override fun onSeekChanged(percent: Float) {
        Log.d(TAG, "onSeekChanged:$percent")
    }

    // Clearing the handler cancels the pending auto-hide so the overlay stays up while dragging.
    override fun onStartTrackingTouch() {
        logError("onStartTrackingTouch:")
        mHandler.removeCallbacksAndMessages(null)
    }

    // Seeks to the duration times the reported value, e.g. 0.25 on a 600000 ms video seeks to
    // 150000 ms, then restarts the 5-second auto-hide.
    override fun onStopTrackingTouch(percent: Float) {
        logError("onStopTrackingTouch:")
        player?.seekTo((mVideoDuration * percent).toInt())
        delayHideInfo()
    }

    // The UI work is posted with runOnUiThread. Returning true marks the error as handled, so
    // MediaPlayer does not also call onCompletion.
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        logError("onError:上次播放的位置：" + mCurPos + ",what is " + what)
        activity?.runOnUiThread {
            // This code leaves the current state untouched.
            if (what == -38) return@runOnUiThread
            // An INVALID_REQUEST error also shows tvChecking on top of the normal error state.
            if (ErrorCode.INVALID_REQUEST.Value() == what) {
                tvChecking.visibility = View.VISIBLE
            }
            onError()
        }
        return true
    }

    // Shared error state: shows the error, hides the overlay, marks paused, disables dragging on
    // both bars and stops the timer. Clearing prepared makes the next ivBegin tap prepare again.
    private fun onError() {
        viewModel.showError.value = true
        viewModel.showInfo.value = false
        viewModel.pause.value = true
        prepared = false
        cacheView.canTrack = false
        cacheViewF.canTrack = false
        cancelTask()
    }

    // When buffering starts with no network connection the error view is shown; otherwise the
    // loader shows until buffering ends.
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                logError("BUFFERING_START")
                if (!NetworkUtils.isConnected(context)) {
                    viewModel.showError.value = true
                } else {
                    viewModel.showLoading.value = true
                }
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                logError("BUFFERING_END")
                viewModel.showLoading.value = false
            }
        }
        return false
    }

    // The buffered percentage goes to both bars so the portrait and full-screen views stay in
    // step.
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        Log.d(TAG, "缓冲的进度为：$percent")
        cacheView.cacheProgress = percent
        cacheViewF.cacheProgress = percent
    }

    override fun changeGravity(gravity: ScreenRotateUtil.OrientationGravity) {
        if (activity != null) {
        }
    }

    // Marks the player ready and enables dragging on both bars; playback starts here only after a
    // definition switch or an earlier tap on ivBegin, otherwise it waits for ivBegin.
    override fun onPrepared(mp: MediaPlayer?) {
        viewModel.showError.value = false
        prepared = true
        complete = false
        cacheView.canTrack = true
        cacheViewF.canTrack = true
        Log.e(TAG, "onPrepared:" + mCurPos)
        if (switchClear || complete || clickStart) {
            begin()
        }
    }

    // Hides the cover and loader, applies currentSpeed on API 23 and above, then seeks to
    // switchDefPos if set (and clears it), else to mCurPos if positive, and starts. It then reads
    // size, duration and definitions, sizes the texture for the current mode and starts the
    // progress timer.
    private fun begin() {
        ivCover.visibility = View.GONE
        viewModel.showLoading.value = false
        viewModel.pause.value = false
        player?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.setPlaybackParams(it.getPlaybackParams().setSpeed(currentSpeed))
            }
            if (switchDefPos > 0) {
                it.seekTo(switchDefPos.toInt())
                switchDefPos = 0
                it.start()
            } else {
                if (mCurPos > 0) {
                    it.seekTo(mCurPos)
                }
                it.start()
            }
            originalVideoWidth = it.videoWidth
            originalVideoHeight = it.videoHeight
            mVideoDuration = it.duration.toLong()
            mDefinitions = it.definitions
            // Labels tvClear with the key whose code equals currentDefinition; if none matches,
            // the label keeps its previous text.
            for (key in mDefinitions.keys) {
                if (currentDefinition == mDefinitions.get(key)!!) {
                    tvClear.text = key
                }
            }

            // E.g. 1280x720 gives 1.78 and 720x1280 gives 0.5625; the sizing methods branch on
            // whether this exceeds 1.
            ratio = originalVideoWidth.toFloat() / originalVideoHeight.toFloat()
            logError("视频原始宽：$originalVideoWidth,高：$originalVideoHeight,比为：$ratio")

            // Full screen fits the video to the screen; otherwise it is fitted inside the rvVideo
            // box.
            if (viewModel.fullScreen.value!!) {
                setLandScapeVideo()
            } else {
                setPortVideo2()
            }
            startVideoTimer()
        }
    }

    // Cancelling first means only one VideoTask ever runs; the new task fires at once and then
    // every 1000 ms.
    private fun startVideoTimer() {
        cancelTask()
        mVideoTimer = Timer()
        mVideoTask = VideoTask()
        if (mVideoTimer != null) {
            mVideoTimer!!.schedule(mVideoTask!!, 0, 1000)
        }
    }

    /**
     * 每秒刷新播放时间和进度
     */
    inner class VideoTask : TimerTask() {
        /**
         * Runs on the timer thread, so all work is moved to the UI thread and skipped when the
         * fragment is detached or the player is gone. Progress is a percentage, e.g. 30000 of
         * 120000 ms gives 25, passed as setData(25, 100) to both bars; any exception is caught so
         * a torn-down view cannot end the timer thread.
         */
        override fun run() {
            activity?.runOnUiThread {
                try {
                    if (!isDetached) {
                        player ?: return@runOnUiThread
                        mCurPos = player?.currentPosition ?: 0
                        Log.d(TAG, "当前播放位置：" + mCurPos)
                        tvTime?.let {
                            it.text =
                                Utils.millsecondsToMinuteSecond(mCurPos.toLong()).toString() + "/" + Utils.millsecondsToMinuteSecond(
                                    mVideoDuration
                                )
                        }
                        val progress = mCurPos / mVideoDuration.toFloat() * 100
                        Log.d(TAG, "进度：$progress")
                        cacheView?.let { it.setData(progress.toInt(), 100) }
                        cacheViewF?.let { it.setData(progress.toInt(), 100) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 适配视频比例-竖屏
     */
    private fun setPortVideo() {
        // Fits a 200dp-high box with width from the aspect ratio; if the video's own width reaches
        // the shorter screen side, width is capped there and height scaled. E.g. 1280x720 on a
        // 1080px-wide screen gives 1080 by 720*1080/1280 = 607.
        if (originalVideoHeight > 0) {
            val layoutParams = textureView.layoutParams
            var h = DensityUtil.dp2px(context, 200f)
            var w: Int = originalVideoWidth * h / originalVideoHeight
            var min = Math.min(
                ScreenUtils.getScreenHeight(context),
                ScreenUtils.getScreenWidth(context)
            )
            when {
                originalVideoWidth >= min -> {
                    w = min
                    h = originalVideoHeight * min / originalVideoWidth
                }
            }
            layoutParams.height = h
            layoutParams.width = w
            textureView.layoutParams = layoutParams
        }
    }

    // Fits the video inside the cached rvVideo box: a landscape video keeps the box width and
    // takes height = width / ratio, otherwise it keeps the height and takes width = height *
    // ratio. Both arms of the box-shape check apply the same rule. E.g. a 1080x607 box with ratio
    // 1.78 gives 1080x606, and with ratio 0.5625 gives 341x607.
    private fun setPortVideo2() {
        if (originalVideoHeight > 0) {
            val layoutParams = textureView.layoutParams
            var layoutHeight = 0
            var layoutWidth = 0
            if (smallViewH == 0) {
                layoutHeight = rvVideo.height
            } else {
                layoutHeight = smallViewH
            }
            if (smallViewW == 0) {
                layoutWidth = rvVideo.width
            } else {
                layoutWidth = smallViewW
            }
            smallViewW = layoutWidth
            smallViewH = layoutHeight
            when {
                layoutWidth.toFloat() / layoutHeight.toFloat() > 1 -> {
                    when {
                        ratio > 1 -> {
                            layoutHeight = (layoutWidth.toFloat() / ratio).toInt()
                        }
                        else -> {
                            layoutWidth = (ratio * layoutHeight.toFloat()).toInt()
                        }
                    }
                }
                else -> {
                    when {
                        ratio > 1 -> {
                            layoutHeight = (layoutWidth.toFloat() / ratio).toInt()
                        }
                        else -> {
                            layoutWidth = (layoutHeight.toFloat() * ratio).toInt()
                        }
                    }
                }
            }
            smallVideoW = layoutWidth
            smallVideoH = layoutHeight
            logError("小屏：w:$layoutWidth,h:$layoutHeight")
            layoutParams.width = layoutWidth
            layoutParams.height = layoutHeight
            textureView.layoutParams = layoutParams
        }
    }

    /**
     * 适配视频比例-横屏
     */
    private fun setLandScapeVideo() {
        // Treats the larger screen side as width, fits the video to the screen height and, if that
        // is too wide, fits it to the width instead. E.g. a 2340x1080 screen: 640x480 gives
        // 1440x1080; 1920x800 would need 2592, so it becomes 2340x975.
        if (originalVideoHeight > 0) {
            val layoutParams = textureView.layoutParams

            var screenRealH = ScreenUtils.getScreenHeight(context)
            var screenRealW = ScreenUtils.getScreenWidth(context)
            val screenW = ScreenUtils.getScreenWidth(context)
            val screenH = ScreenUtils.getScreenHeight(context)

            when {
                screenRealW <= screenRealH -> {
                    screenRealH = screenW
                    screenRealW = screenH
                }
            }
            val w = screenRealH * originalVideoWidth / originalVideoHeight
            if (w > screenRealW) {
                layoutParams.width = screenRealW
                layoutParams.height = originalVideoHeight * screenRealW / originalVideoWidth
            } else {
                layoutParams.height = screenRealH
                layoutParams.width = w
            }
            logError("全屏播放：w:" + layoutParams.width + ",h:" + layoutParams.height)
            textureView.layoutParams = layoutParams
        }
    }

    // Logs at error level under TAG so these messages stand out in the log.
    private fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    // A new Surface is made each time the texture becomes available; the player switches to it
    // before the old one is released, so it never draws to a released surface.
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        Log.e(TAG, "onSurfaceTextureAvailable")
        val oldSurface = mSurface
        mSurface = Surface(surface)
        player?.setSurface(mSurface)
        oldSurface?.release()
    }

    // Detaches the player before releasing the surface; returning true lets TextureView release
    // the SurfaceTexture itself.
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        player?.setSurface(null)
        mSurface?.release()
        mSurface = null
        return true
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture?,
        width: Int,
        height: Int
    ) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
    }

    // Wires every clickable view to onClick, registers the rotation helper on the lifecycle, keeps
    // the screen on, sets the seek and surface listeners, restores the saved speed into
    // currentSpeed and tvSpeed, and rounds four views with a 4dp radius.
    override fun initView(savedInstanceState: Bundle?) {
        tvVideoTitle.setOnClickListener(this)
        ivFullscreen.setOnClickListener(this)
        tvRetry.setOnClickListener(this)
        ivPause.setOnClickListener(this)
        rvVideo.setOnClickListener(this)
        ivBegin.setOnClickListener(this)
        tvSpeed.setOnClickListener(this)
        tvClear.setOnClickListener(this)
        lifecycle.addObserver(ScreenRotateUtil.getInstance(context!!, this))
        binding.lifecycleOwner = this
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        cacheView.setOnSeekBarChangeListener(this)
        cacheViewF.setOnSeekBarChangeListener(this)
        textureView.surfaceTextureListener = this
        currentSpeed = PreferenceUtils.getPrefFloat(activity, "video_speed", 1.0f)
        when {
            currentSpeed == 1.0f -> tvSpeed.text = "常规"
            else -> tvSpeed.text = currentSpeed.toString()
        }
        val radius: Int = App.getContext().dp2px(4f)
        rvVideo.setRadiusView(radius.toFloat())
        errorBg.setRadiusView(radius.toFloat())
        ivCover.setRadiusView(radius.toFloat())
        tvChecking.setRadiusView(radius.toFloat())
    }

    // Creates the player and registers this fragment for all its callbacks; startVideo relies on
    // this having run. The showInfo observer swaps controls for the current mode and starts or
    // cancels the auto-hide, while the fullScreen observer swaps the control set and keeps the
    // current showInfo value.
    override fun initViewObservable() {
        player = DWMediaPlayer()
        player?.setOnBufferingUpdateListener(this)
        player?.setOnInfoListener(this)
        player?.setOnErrorListener(this)
        player?.setOnCompletionListener(this);
        // Gives the player the application's DRM server port, then resets that server before any
        // playback starts.
        player?.setDRMServerPort(App.getInstance().drmServerPort)
        player?.setOnPreparedListener(this)
        App.getInstance().getDRMServer().reset()
        mTexture = textureView.surfaceTexture
        viewModel.showInfo.observe(this,  {
            it ?: return@observe
            if (viewModel.fullScreen.value!!) {
                changeFullScreenView(it)
            } else {
                changePortScreenView(it)
            }
            if (it) {
                delayHideInfo()
            } else {
                mHandler.removeCallbacksAndMessages(null)
            }
        })
        viewModel.fullScreen.observe(this, {
            it ?: return@observe
            if (it) {
                changeFullScreenView(viewModel.showInfo.value!!)
            } else {
                changePortScreenView(viewModel.showInfo.value!!)
            }
        })
    }

    // Full-screen controls: the portrait bar and fullscreen icon are always hidden, and the title,
    // full-screen bar, speed and definition buttons follow showInfo.
    private fun changeFullScreenView(showInfo: Boolean) {
        cacheView.visibility = View.GONE
        ivFullscreen.visibility = View.GONE
        if (showInfo) {
            tvVideoTitle.visibility = View.VISIBLE
            cacheViewF.visibility = View.VISIBLE
            tvSpeed.visibility = View.VISIBLE
            tvClear.visibility = View.VISIBLE
        } else {
            tvVideoTitle.visibility = View.GONE
            cacheViewF.visibility = View.GONE
            tvSpeed.visibility = View.GONE
            tvClear.visibility = View.GONE
        }
    }

    // Portrait controls: the full-screen set is always hidden, and only the portrait bar and
    // fullscreen icon follow showInfo.
    private fun changePortScreenView(showInfo: Boolean) {
        tvVideoTitle.visibility = View.GONE
        cacheViewF.visibility = View.GONE
        tvSpeed.visibility = View.GONE
        tvClear.visibility = View.GONE
        if (showInfo) {
            cacheView.visibility = View.VISIBLE
            ivFullscreen.visibility = View.VISIBLE
        } else {
            cacheView.visibility = View.GONE
            ivFullscreen.visibility = View.GONE
        }
    }

    // Hides the overlay after 5000 ms; a drag start, a hidden overlay or onDestroy clears it
    // first.
    private fun delayHideInfo() {
        mHandler.postDelayed({
            viewModel?.showInfo?.value = false
        }, 5000)
    }

    // Flips the overlay; the showInfo observer then updates the controls and the auto-hide.
    private fun showVideoInfo() {
        viewModel.showInfo.value = !viewModel.showInfo.value!!
    }

    /**
     * 播放或者暂停
     */
    private fun playOrPause() {
        val _player = player
        if (_player != null) {
            Log.e(TAG, "playOrPause: play " + _player.isPlaying())
            if (_player.isPlaying()) {
                _player.pause()
                viewModel.pause.value = true
            } else {
                if (complete) {
                    resetInfo()
                    playNext()
                } else {
                    _player.start()
                    viewModel.pause.value = false
                }
            }
        }
    }

    // Records the play state and position, then toggles between full screen and portrait; player!!
    // requires initViewObservable to have created the player.
    fun changeScreen() {
        beforeState = player!!.isPlaying()
        beforePos = player!!.getCurrentPosition()
        Log.e(TAG, "beforePos 1:" + beforePos)
        when {
            viewModel.fullScreen.value!! -> exitFullScreen()
            else -> fullScreen()
        }
    }

    // Each failed check, no network or no video data, shows a toast and enters the error state.
    // Otherwise the player is reset, given the video link and the current surface, and prepared
    // asynchronously, and onPrepared continues. A surface that is still null is attached later by
    // onSurfaceTextureAvailable.
    private fun startVideo() {
        if (!NetworkUtils.isConnected(context)) {
            Toast.makeText(activity, "请检查网络连接", Toast.LENGTH_SHORT).show()
            onError()
            return
        }
        if (videoBean == null) {
            Toast.makeText(activity, "数据有误", Toast.LENGTH_SHORT).show()
            onError()
            return
        }
        viewModel.showLoading.value = true
        viewModel.showError.value = false
        viewModel.showInfo.value = true
        player?.let {
            it.pause()
            it.stop()
            it.reset()
            it.setVideoPlayInfo(
                videoBean!!.link,
                "YOUR_USER_ID",
                "YOUR_API_KEY",
                App.getContext()
            )
            it.setSurface(mSurface)
            it.prepareAsync()
        }
    }

    // Clears the activity's videoParent, puts videoLayout back into its saved parent at index 0
    // with its saved params and rotates to portrait. The cast requires the host to be
    // CourseDetailActivity.
    private fun exitFullScreen() {
        val activity: CourseDetailActivity = activity as CourseDetailActivity
        val videoContent = activity.findViewById<RelativeLayout>(R.id.videoParent)
        videoContent.removeAllViews()
        videoContent.visibility = View.GONE
        val videoLayoutView = requireView().findViewById<ConstraintLayout>(R.id.videoLayout)
        viewGroup.addView(videoLayoutView, 0, originalParams)
        viewModel.fullScreen.value = false
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Posted so the saved portrait size and margin are applied and the texture is refitted
        // after the next layout pass.
        requireView().findViewById<RelativeLayout>(R.id.rvVideo).post {
            val layoutParams = requireView().findViewById<RelativeLayout>(R.id.rvVideo)
                .layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = landScapeWidth
            layoutParams.height = landScapeHeight
            layoutParams.topMargin = landScapeTopMargin
            requireView().findViewById<RelativeLayout>(R.id.rvVideo)
                .layoutParams = layoutParams
            setPortVideo2()
        }
    }

    // Sets full-screen flags and landscape, then after layout saves rvVideo's portrait params,
    // sizes the texture to the screen and moves videoLayout into the activity's videoParent, where
    // it fills the container.
    private fun fullScreen() {
        viewModel.fullScreen.value = true
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        requireView().findViewById<RelativeLayout>(R.id.rvVideo).post {
            val layoutParams = requireView().findViewById<RelativeLayout>(R.id.rvVideo)
                .layoutParams as ConstraintLayout.LayoutParams
            landScapeWidth = layoutParams.width
            landScapeHeight = layoutParams.height
            landScapeTopMargin = layoutParams.topMargin
            var screenRealH = ScreenUtils.getScreenHeight(context)
            var screenRealW = ScreenUtils.getScreenWidth(context)
            val textureParams = textureView.layoutParams
            // A landscape video fills the screen width with height scaled, e.g. width 2340 for
            // 1280x720 gives 2340x1316; otherwise it fills the screen height and width is height
            // times ratio.
            if (originalVideoWidth > originalVideoHeight) {
                textureParams.width = screenRealW
                textureParams.height = originalVideoHeight * screenRealW / originalVideoWidth
                logError("最终的显示1：宽：" + textureParams.width + ",高：" + textureParams.height)
                textureView.layoutParams = textureParams
            } else {
                textureParams.width = (screenRealH * ratio).toInt()
                textureParams.height = screenRealH
                logError("最终的显示2：宽：" + textureParams.width + ",高：" + textureParams.height)
                textureView.layoutParams = textureParams
            }

            originalParams =
                requireView().findViewById<ConstraintLayout>(R.id.videoLayout).layoutParams
            viewGroup =
                requireView().findViewById<ConstraintLayout>(R.id.videoLayout).parent as ViewGroup
            // Index 0 is where exitFullScreen puts videoLayout back, so the two methods keep it as
            // the first child.
            viewGroup.removeViewAt(0)

            val activity: CourseDetailActivity = activity as CourseDetailActivity
            val videoContent = activity.findViewById<RelativeLayout>(R.id.videoParent)
            videoContent.visibility = View.VISIBLE

            val rvVideoParams =
                requireView().findViewById<RelativeLayout>(R.id.rvVideo).layoutParams
            rvVideoParams.height = screenRealH
            requireView().findViewById<RelativeLayout>(R.id.rvVideo).layoutParams =
                rvVideoParams
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            videoContent.addView(
                requireView().findViewById<ConstraintLayout>(R.id.videoLayout),
                params
            )
        }
    }

    // Uses only the first item; an empty or null list hides the video section. The cover is loaded
    // with Glide and a default image for placeholder and error, and playback is not started here.
    fun updateData(bean: List<VideoMaterialBean>?) {
        viewModel.hasData.value = bean != null && bean.isNotEmpty()
        Log.e("TAG", "updateData:" + viewModel.hasData.value)
        if (viewModel.hasData.value!!) {
            videoBean = bean!![0]
            tvSpeakName.text = videoBean?.name
            tvVideoTitle.text = videoBean?.name
            videoLayout.visibility = View.VISIBLE
            tvSpeakName.visibility = View.VISIBLE
            rvList.visibility = View.VISIBLE
            val options = RequestOptions()
                .placeholder(R.mipmap.icon_double_resouce_defalut)
                .error(R.mipmap.icon_double_resouce_defalut)
            Glide.with(this).load(videoBean!!.videoImage).apply(options).into(ivCover)
        } else {
            videoLayout.visibility = View.GONE
            tvSpeakName.visibility = View.GONE
            rvList.visibility = View.GONE
        }
    }

    // Cancels both the task and the timer; the fields are kept, and calling this more than once
    // does no harm.
    private fun cancelTask() {
        if (mVideoTask != null) {
            mVideoTask!!.cancel()
        }
        if (mVideoTimer != null) {
            mVideoTimer!!.cancel()
        }
    }

    // Pauses only if playing and marks the pause flag; nothing resumes automatically on return.
    override fun onPause() {
        super.onPause()
        val _player = player
        if (_player != null) {
            Log.e(TAG, "onPause:" + _player.isPlaying())
            if (_player.isPlaying()) {
                _player.pause()
                viewModel.pause.value = true
            }
        }
    }

    // False when there is no view model; otherwise fullScreen.value!! expects the LiveData to hold
    // a value.
    fun fullScreenPlay(): Boolean {
        return viewModel?.let {
            it.fullScreen.value!!
        } ?: false
    }

    // A playing video is paused when the fragment becomes invisible to the user.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val _player = player
        if (_player != null && _player.isPlaying() && !isVisibleToUser) {
            _player.pause()
            viewModel.pause.value = true
        }
    }

    // Releases the player after pausing and stopping it, then the surface, and clears the timer
    // and handler so no late tick or hide touches views that are gone.
    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player?.pause()
            player?.stop()
            player?.release()
        }
        player = null
        mSurface?.release()
        mSurface = null
        cancelTask()
        mHandler.removeCallbacksAndMessages(null)
    }
}
