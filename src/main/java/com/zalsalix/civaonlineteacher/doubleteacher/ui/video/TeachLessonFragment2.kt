/*
 * Plays a list of lesson videos in a TextureView through a PrivateDWMediaPlayer and drives the
 * controls, progress bars and fullscreen layout from LiveData in CourseDetailModel. A play request
 * goes through startVideo, which checks network, access and list state, then resets the player and
 * calls prepareAsync; onPrepared then calls begin, which starts playback, sizes the video view and
 * starts a once-per-second progress timer. Completion, errors and access loss all go through
 * resetInfo and onError, which clear the per-video fields and block the controls. Fullscreen moves
 * videoLayout into the activity's videoParent container and restores it afterwards with the saved
 * parent and params.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video

import android.arch.lifecycle.Observer
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bokecc.sdk.mobile.exception.PrivateHuodeException
import com.bokecc.sdk.mobile.play.PrivateDWMediaPlayer
import com.bokecc.sdk.mobile.play.PrivateOnDreamWinErrorListener
import com.zalsalix.cclib.utils.PreferenceUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentTeachLessonBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.setRadiusView
import com.zalsalix.civaonlineteacher.doubleteacher.ui.video.vm.CourseDetailModel
import com.zalsalix.civaonlineteacher.extend.dp2px
import com.zalsalix.civaonlineteacher.utils.DensityUtil
import com.zalsalix.civaonlineteacher.utils.ScreenRotateUtil
import com.zalsalix.civaonlineteacher.widget.CacheProgressView
import com.zalsalix.civaonlineteacher.widget.SelectDefinitionDialog
import com.zalsalix.civaonlineteacher.widget.SelectSpeedDialog
import com.drarovik.commonutil.commonutils.videoview.util.ScreenUtils
import com.ta.utdid2.android.utils.NetworkUtils

import java.io.IOException
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * 功能描述：教学回放
 */
class TeachLessonFragment2 : CCBaseFragment2<FragmentTeachLessonBinding, CourseDetailModel>(),
        TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, ScreenRotateUtil.IGravityChanged,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, CacheProgressView.OnSeekBarChangeListener
        , MediaPlayer.OnCompletionListener, View.OnClickListener, PrivateOnDreamWinErrorListener {
    // Receives the player library's own error callback. It hops to the UI thread because
    // LiveData.setValue and view changes must run on the main thread, then clears per-video state
    // before flagging the error.
    override fun onPlayError(error: PrivateHuodeException?) {
        Log.e(TAG, "onPlayError" + error?.detailMessage)
        activity?.runOnUiThread {
            resetInfo()
            onError()
        }
    }

    // Log tag used by every log call in this class except the duration log in begin.
    val TAG = TeachLessonFragment2::class.java.simpleName
    // Video width divided by height, set in begin; 0 means no video has been measured yet. For
    // example, 1280x720 gives about 1.78.
    private var ratio: Float = 0.toFloat()
    private var mSurface: Surface? = null
    internal var player: PrivateDWMediaPlayer? = null
    private var mTexture: SurfaceTexture? = null
    // Total length in milliseconds, read in begin; it stays 0 until then, so seeks made earlier
    // resolve to position 0.
    internal var mVideoDuration: Long = 0
    // Last known playback position in milliseconds, refreshed by VideoTask while playing and used
    // by begin to resume; resetInfo sets it back to 0.
    internal var mCurPos = 0
    // True between onPrepared and the next resetInfo or onError; the ivBegin click uses it to
    // choose begin over a fresh startVideo.
    private var prepared = false
    // Set when a video ends or the user moves to another item, so that playOrPause advances
    // instead of calling start on a finished player.
    private var complete = false
    // Saved by fullScreen before videoLayout is detached; both lateinit fields must be set before
    // exitFullScreen runs, or access throws.
    private lateinit var originalParams: ViewGroup.LayoutParams
    private lateinit var viewGroup: ViewGroup
    // Raw video pixel size read in begin; 0 means unknown, and the layout methods do nothing while
    // the height is 0.
    private var originalVideoWidth = 0
    private var originalVideoHeight = 0
    // rlVideo's width, height and top margin captured just before entering fullscreen, so that
    // exitFullScreen can put them back.
    private var landScapeWidth = 0
    private var landScapeHeight = 0
    private var landScapeTopMargin = 0
    private var userVisible: Boolean = false
    private var beforePos: Int = 0
    private var beforeState: Boolean = false
    // Position in milliseconds saved when the definition changes; begin seeks here in preference
    // to mCurPos when it is above 0.
    private var switchDefPos: Long = 0
    private var smallVideoW: Int = 0
    private var smallVideoH: Int = 0
    // rlVideo's measured size, cached the first time it is non-zero so that later fits reuse the
    // same box.
    private var smallViewW: Int = 0
    private var smallViewH: Int = 0
    private var mVideoTask: TimerTask? = null
    private var mVideoTimer: Timer? = null
    // Marks that the player is being re-prepared for a new definition, so that onPrepared starts
    // playback without a user tap.
    private var switchClear: Boolean = false
    // Main-thread handler used only for the delayed hide of the controls, so clearing all its
    // messages cancels just that hide.
    private var mHandler = Handler()
    private var currentSpeed = 1.0f
    // Definition id currently chosen; begin matches it against mDefinitions values to label
    // tvClear.
    private var currentDefinition: Int? = PrivateDWMediaPlayer.NORMAL_DEFINITION
    // Definition label mapped to definition id, refreshed from the player in begin; it is empty
    // until the first video starts, and selectDefinition refuses to open the dialog while it is
    // empty.
    private var mDefinitions: Map<String, Int> = HashMap()
    /**
     * 是否点击过开始按钮
     */
    private var clickStart = false

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_teach_lesson
    }

    override fun initVariableId(): Int {
        // 数据绑定变量的 id
        return BR.viewModel
    }

    companion object {
        @JvmStatic
        fun newInstance(): TeachLessonFragment2 {
            return TeachLessonFragment2()
        }
    }

    // Routes every control click registered in initView. Play-related actions re-check hasAccess
    // first and call stopPlayer when access is gone.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivFullscreen, R.id.tvVideoTitle -> changeScreen()
            R.id.tvRetry -> {
                startVideo()
            }
            R.id.ivPause -> {
                //如果服务器异常不允许播放
                if (viewModel.showError.value!!) {
                    return
                }

                if(!hasAccess()){
                    stopPlayer()
                    return
                }

                playOrPause()
            }
            R.id.rlVideo -> {
                // Taps on the video area only toggle the controls after playback has been started
                // once through ivBegin or a list selection.
                if(!clickStart) {
                    return
                }
                showVideoInfo()
            }
            R.id.ivBegin -> {
                if(!hasAccess()){
                    stopPlayer()
                    return
                }
                hideCenterView()
                // A video that is already prepared starts at once; otherwise the full load path
                // runs and onPrepared starts it, because clickStart is now set.
                if (prepared) begin() else startVideo()
            }
            R.id.tvSpeed -> {
                //如果服务器异常不允许播放
                if (viewModel.showError.value!!) {
                    return
                }
                viewModel.showInfo.value = false
                selectSpeed()
            }
            R.id.tvClear -> {
                //如果服务器异常不允许播放
                if (viewModel.showError.value!!) {
                    return
                }
                viewModel.showInfo.value = false
                selectDefinition()
            }
        }
    }

    private fun hideCenterView() {
        clickStart = true
        val ivBegin = view!!.findViewById<ImageView>(R.id.ivBegin)
        ivBegin.visibility = View.GONE
    }

    // The speed dialog only opens on API 23 and above, since playbackParams needs that level.
    private fun selectSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SelectSpeedDialog(activity, currentSpeed, object : SelectSpeedDialog.ISpeed {
                override fun selectedSpeed(speed: Float) {
                    // A chosen speed takes effect only while the player is playing; otherwise the
                    // label and currentSpeed stay as they were.
                    player?.let { mediaPlayer ->
                        if (mediaPlayer.isPlaying) {
                            if (speed == 1.0f) {
                                view!!.findViewById<TextView>(R.id.tvSpeed).text = "常规"
                            } else {
                                view!!.findViewById<TextView>(R.id.tvSpeed).text = speed.toString()
                            }
                            currentSpeed = speed
                            // Setting playbackParams on a playing player changes its speed
                            // immediately; begin applies currentSpeed again for each new video.
                            mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(currentSpeed)
                        }
                    }
                }
            }).show()
        } else {
            Toast.makeText(activity, "手机系统版本不支持倍速", Toast.LENGTH_SHORT).show()
        }
    }

    // Switches definition by resetting the player and handing it the new definition id. The
    // restart happens in onPrepared, because switchClear is set and begin then seeks to
    // switchDefPos.
    private fun selectDefinition() {
        if (mDefinitions.isEmpty()) {
            Toast.makeText(activity, "暂无其他清晰度", Toast.LENGTH_SHORT).show()
            return
        }
        // The !! on currentDefinition relies on it starting as NORMAL_DEFINITION and only being
        // set from the dialog's non-null Int.
        SelectDefinitionDialog(activity, currentDefinition!!, mDefinitions, object : SelectDefinitionDialog.SelectDefinition {
            override fun selectedDefinition(definitionText: String, definition: Int) {

                view!!.findViewById<TextView>(R.id.tvClear).text = definitionText
                try {
                    currentDefinition = definition
                    switchClear = true
                    // The current position is saved before the reset, because reset loses it;
                    // begin seeks back to it.
                    player?.let { mediaPlayer ->

                        switchDefPos = mediaPlayer.currentPosition.toLong()
                        viewModel.showInfo.value = false
                        viewModel.showLoading.value = true
                        mediaPlayer.pause()
                        mediaPlayer.stop()
                        mediaPlayer.reset()
                        mediaPlayer.setSurface(mSurface) //重新设置surface添加到播放器

                        // The DRM server is reset before each new load, the same way startVideo
                        // and initViewObservable do it.
                        App.getPrivateDRMServer().reset()
                        mediaPlayer.setDefinition(activity, definition)//切换清晰度
                    }

                } catch (e: IOException) {
                    // A failed switch leaves the player reset, so the error state is shown and the
                    // user retries through tvRetry.
                    e.printStackTrace()
                    onError()
                }
            }
        }).show()
    }

    // Called when a video plays to its end. It records the finished index and advances by one;
    // playNext rolls back if the list has run out.
    override fun onCompletion(mp: MediaPlayer?) {
        Log.e(TAG, "onComplete")
        complete = true
        resetInfo()
        viewModel.preVideoIndex.value = viewModel.curVideoIndex.value!!
        viewModel.curVideoIndex.value = viewModel.curVideoIndex.value!! + 1
        playNext()
    }

    // Starts the video at curVideoIndex, or restores preVideoIndex when the index has passed the
    // end. For example, with 3 items and index 2 finished, the index becomes 3, which is at least
    // 3, so it goes back to 2 and a toast is shown.
    private fun playNext() {
        if (viewModel.curVideoIndex.value!! >= viewModel.teachList.value!!.size) {
            viewModel.curVideoIndex.value = viewModel.preVideoIndex.value
            Toast.makeText(activity, "没有可播放的视频了", Toast.LENGTH_SHORT).show()
            return
        }
        startVideo()
    }

    // Clears everything tied to the current video: cover, time text, size, ratio, duration, flags
    // and cached progress. It does not stop or reset the player itself.
    private fun resetInfo() {
        val ivCover = view!!.findViewById<ImageView>(R.id.ivCover)
        ivCover.visibility = View.VISIBLE
        switchDefPos = 0
        mCurPos = 0
        val tvTime = view!!.findViewById<TextView>(R.id.tvTime)
        tvTime.text = "00:00/00:00"
        originalVideoWidth = 0
        originalVideoHeight = 0
        ratio = 0f
        mVideoDuration = 0
        // showError is cleared here, so callers that need the error state, such as stopPlayer,
        // must call onError afterwards.
        viewModel.pause.value = true
        viewModel.showError.value = false
        viewModel.showInfo.value = false
        prepared = false
        // Stops the progress timer so that mCurPos is not overwritten after it was zeroed.
        cancelTask()
        view!!.findViewById<CacheProgressView>(R.id.cacheView).reset()
        view!!.findViewById<CacheProgressView>(R.id.cacheViewF).reset()
    }

    // Called while the user drags either progress bar.
    override fun onStartTrackingTouch() {
        Log.e(TAG, "onStartTrackingTouch:")
        //开始拖拽，取消5秒后隐藏播放信息的任务
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onSeekChanged(percent: Float) {
        Log.d(TAG, "onSeekChanged:$percent")
    }

    // Converts the released fraction into milliseconds, for example 0.25 of 600000 ms seeks to
    // 150000 ms, then re-arms the 5-second hide.
    override fun onStopTrackingTouch(percent: Float) {
        Log.e(TAG, "onStopTrackingTouch:")
        player?.seekTo((mVideoDuration * percent).toInt())
        // 5秒自动隐藏底部栏
        delayHideInfo()
    }

    // Handles errors reported by the standard MediaPlayer error callback.
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e(TAG, "onError:上次播放的位置：" + mCurPos + ",what is " + what)
        activity?.runOnUiThread {
            // Errors whose what code is -38 are logged but not shown to the user.
            if (what != -38) {
                viewModel.errorTips.value = "播放出现异常，请稍后再试"
                onError()
            }
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true
    }

    // Puts the UI into its blocked state: shows the error view, hides loading and the controls,
    // turns off seeking on both bars and stops the progress timer.
    private fun onError() {
        viewModel.showError.value = true
        viewModel.showInfo.value = false
        viewModel.showLoading.value = false
        viewModel.pause.value = true
        prepared = false
        view!!.findViewById<CacheProgressView>(R.id.cacheView).canTrack = false
        view!!.findViewById<CacheProgressView>(R.id.cacheViewF).canTrack = false
        cancelTask()
    }

    // Shows the loading view while buffering, or the error view when buffering starts with no
    // network. Returns false so the event is not treated as consumed.
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                Log.e(TAG, "BUFFERING_START")
                if (!NetworkUtils.isConnected(context)) {
                    viewModel.showError.value = true
                } else {
                    viewModel.showLoading.value = true
                }
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                Log.e(TAG, "BUFFERING_END")
                viewModel.showLoading.value = false
            }
        }
        return false
    }

    // Mirrors the buffered percentage onto both the portrait and fullscreen progress bars.
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        Log.d(TAG, "缓冲的进度为：$percent")
        view!!.findViewById<CacheProgressView>(R.id.cacheView).cacheProgress = percent
        view!!.findViewById<CacheProgressView>(R.id.cacheViewF).cacheProgress = percent
    }

    // Orientation changes from the rotation helper are received here, but no action is taken on
    // them.
    override fun changeGravity(gravity: ScreenRotateUtil.OrientationGravity) {
        if (activity == null) {
            return
        }
    }

    // Enables seeking and marks the player prepared. complete is cleared before the check, so only
    // switchClear or clickStart can start playback here; otherwise the prepared video waits for
    // ivBegin.
    override fun onPrepared(mp: MediaPlayer?) {
        viewModel.showError.value = false
        view!!.findViewById<CacheProgressView>(R.id.cacheView).canTrack = true
        view!!.findViewById<CacheProgressView>(R.id.cacheViewF).canTrack = true
        prepared = true
        complete = false
        Log.e(TAG, "onPrepared:" + mCurPos)
        if (switchClear || complete || clickStart) {
            begin()
        }
    }

    // Starts playback on a prepared player and then reads the video's size, duration and
    // definitions, which are only known once it is prepared. It sizes the TextureView for the
    // current mode and starts the progress timer.
    private fun begin() {
        val ivCover = view!!.findViewById<ImageView>(R.id.ivCover)
        ivCover.visibility = View.GONE
        viewModel.changeSelectStatus()
        viewModel.showLoading.value = false
        viewModel.pause.value = false
        // Does nothing when the player has already been released in onDestroy.
        player?.let { mediaPlayer ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(currentSpeed)
            }
            // A definition switch takes priority over the last tracked position, so the new stream
            // resumes where the old one stopped.
            if (switchDefPos > 0) {
                mediaPlayer.seekTo(switchDefPos.toInt())
                mediaPlayer.start()
            } else {
                if (mCurPos > 0) mediaPlayer.seekTo(mCurPos)
                mediaPlayer.start()
            }

            originalVideoWidth = mediaPlayer.videoWidth
            originalVideoHeight = mediaPlayer.videoHeight
            mVideoDuration = mediaPlayer.duration.toLong()
            Log.e("TAG", "时长：$mVideoDuration")

            // The definitions are re-read for every video, so the dialog always lists what the
            // current video offers.
            mDefinitions = mediaPlayer.definitions

            // Labels tvClear with the key whose id equals currentDefinition; if no entry matches,
            // the label stays unchanged.
            for (key in mDefinitions.keys) {
                val value = mDefinitions[key]!!
                if (currentDefinition != value) {
                    continue
                }
                view!!.findViewById<TextView>(R.id.tvClear).text = key
            }
            // Integer sizes are converted to float first so the ratio keeps its fraction, for
            // example 1280/720 gives about 1.78 rather than 1.
            ratio = originalVideoWidth.toFloat() / originalVideoHeight
            Log.e(TAG, "视频原始宽：$originalVideoWidth,高：$originalVideoHeight,比为：$ratio")
            if (viewModel.fullScreen.value!!) {
                setLandScapeVideo()
            } else {
                setPortVideo2()
            }
            startVideoTimer()
        }
    }

    // A cancelled java.util.Timer cannot be reused, so the old one is cancelled and a new Timer is
    // made for each start.
    private fun startVideoTimer() {
        cancelTask()
        mVideoTimer = Timer()
        mVideoTask = VideoTask()
        mVideoTimer!!.schedule(mVideoTask, 0, 1000) // 立即执行，之后每1000ms执行一次
    }

    // Runs on the Timer's background thread and posts the UI update to the main thread.
    inner class VideoTask : TimerTask() {
        override fun run() {
            // 每秒刷新播放进度
            activity?.runOnUiThread {
                player?.let { mediaPlayer ->
                    if (mediaPlayer.isPlaying) {
                        // mCurPos only advances while playing, so a paused player keeps the last
                        // position for resume.
                        mCurPos = mediaPlayer.currentPosition
                        // Positions are whole seconds split into minutes and seconds. For example,
                        // 125300 ms becomes 125 s and shows as 02:05.
                        val position = mCurPos / 1000
                        val duration = mVideoDuration / 1000
                        view?.findViewById<TextView>(R.id.tvTime)?.text = String.format("%02d:%02d/%02d:%02d",
                                position / 60, position % 60, duration / 60, duration % 60)
                    }
                }
            }
        }
    }

    // Fits the video within a base box of 200dp or within the shorter screen side when the video
    // is wider than that side, writing the computed values into the TextureView's params.
    private fun setPortVideo() {
        if (originalVideoHeight > 0) {
            val params = view!!.findViewById<TextureView>(R.id.textureView).layoutParams
            var w = DensityUtil.dp2px(context, 200f)
            var h = originalVideoWidth * w / originalVideoHeight
            val screenWidth = ScreenUtils.getScreenHeight(context)
            var screenHeight = ScreenUtils.getScreenWidth(context)
            if (screenHeight > screenWidth) {
                screenHeight = screenWidth
            }
            if (originalVideoWidth >= screenHeight) {
                w = originalVideoHeight * screenHeight / originalVideoWidth
                h = screenHeight
            }

            params.height = w
            params.width = h
            view!!.findViewById<TextureView>(R.id.textureView).layoutParams = params
        }
    }

    // Fits the video inside rlVideo while keeping its ratio: a ratio above 1 keeps the box width
    // and derives the height, otherwise it keeps the box height and derives the width. For
    // example, a 1000x560 box with 1280x720 video gives 1000x562.
    private fun setPortVideo2() {
        if (originalVideoHeight > 0) {
            val params = view!!.findViewById<TextureView>(R.id.textureView).layoutParams
            var w: Int
            var h: Int
            // The size is cached because the box size stays fixed after the first non-zero
            // measurement; a 0 height here would make the first division produce a non-finite
            // value.
            if (smallViewH == 0) smallViewH = view!!.findViewById<RelativeLayout>(R.id.rlVideo).height
            if (smallViewW == 0) smallViewW = view!!.findViewById<RelativeLayout>(R.id.rlVideo).width
            w = smallViewW
            h = smallViewH
            if (w / h.toFloat() > 1) {
                if (ratio > 1) {
                    h = (w / ratio).toInt()
                } else {
                    w = (ratio * h).toInt()
                }
            } else {
                if (ratio > 1) {
                    h = (w / ratio).toInt()
                } else {
                    w = (ratio * h).toInt()
                }
            }
            smallVideoW = w
            smallVideoH = h
            Log.e(TAG, "小屏：w:" + w + ",h:" + h)
            params.width = w
            params.height = h
            view!!.findViewById<TextureView>(R.id.textureView).layoutParams = params
        }
    }

    // Sizes the TextureView for fullscreen so that it fills the short side of the screen unless
    // that would overflow the long side.
    private fun setLandScapeVideo() {
        if (originalVideoHeight > 0) {
            val params = view!!.findViewById<TextureView>(R.id.textureView).layoutParams
            var w: Int
            var h: Int
            var screenWidth = ScreenUtils.getScreenHeight(context)
            var screenHeight = ScreenUtils.getScreenWidth(context)

            val posW = ScreenUtils.getScreenWidth(context)
            val posH = ScreenUtils.getScreenHeight(context)

            // After this swap screenWidth holds the longer screen side and screenHeight the
            // shorter one, whichever way the device is currently turned.
            if (screenHeight > screenWidth) {
                //横屏宽高就颠倒了
                screenWidth = posW
                screenHeight = posH
            }
            // For example, with a 2160x1080 screen and 1280x720 video, w = 1080*1280/720 = 1920,
            // which fits within 2160, so the result is 1920x1080.
            w = screenHeight * originalVideoWidth / originalVideoHeight
            // Tall videos would overflow the long side, so the width is capped there and the
            // height is scaled down from it instead.
            if (w > screenWidth) {
                h = originalVideoHeight * screenWidth / originalVideoWidth
                w = screenWidth
            } else {
                h = screenHeight
            }

            Log.e(TAG, "全屏播放：w:" + w + ",h:" + h)
            params.height = h
            params.width = w
            view!!.findViewById<TextureView>(R.id.textureView).layoutParams = params
        }
    }

    // Detaches the player from the surface before releasing it. Returning true lets the
    // TextureView release its SurfaceTexture itself.
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        player?.setSurface(null)
        mSurface?.release()
        mSurface = null
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {

    }

    private fun logMessage(msg: String) {
        Log.e(TAG, msg)
    }

    // Wraps the new texture in a Surface and attaches it to the player. startVideo and
    // selectDefinition hand the player mSurface again after each reset.
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        Log.e(TAG, "onSurfaceTextureAvailable")
        mSurface = Surface(surface)
        player?.let {
            it.setSurface(mSurface)
        }
    }

    // Wires every clickable control to onClick, both progress bars to this fragment, and the
    // TextureView to the surface callbacks. It also restores the saved speed label.
    override fun initView(arguments: Bundle?) {
        val dp12 = dp2px(App.getContext(), 12f)

        // Adds 12dp of space below each list item.
        view!!.findViewById<RecyclerView>(R.id.rvVideo).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = dp12
            }
        })

        (view!!.findViewById<RecyclerView>(R.id.rvVideo).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        view!!.findViewById<TextView>(R.id.tvVideoTitle).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ivFullscreen).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvRetry).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ivPause).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.rlVideo).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ivBegin).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvSpeed).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvClear).setOnClickListener(this)


        // The rotation helper follows this fragment's lifecycle and reports back through
        // changeGravity.
        lifecycle.addObserver(ScreenRotateUtil.getInstance(context!!, this))
        // Lets the bound layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        // Keeps the screen on while the activity shows this fragment.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        view!!.findViewById<CacheProgressView>(R.id.cacheView).setOnSeekBarChangeListener(this)
        view!!.findViewById<CacheProgressView>(R.id.cacheViewF).setOnSeekBarChangeListener(this)
        view!!.findViewById<TextureView>(R.id.textureView).surfaceTextureListener = this

        // Only the speed label and currentSpeed are restored here; begin applies the speed to the
        // player later.
        currentSpeed = PreferenceUtils.getPrefFloat(activity, "video_speed_private", 1.0f)
        if (currentSpeed == 1.0f) {
            view!!.findViewById<TextView>(R.id.tvSpeed).text = "常规"
        } else {
            view!!.findViewById<TextView>(R.id.tvSpeed).text = currentSpeed.toString()
        }

        val dp4 = dp2px(App.getContext(), 4f)
        view!!.findViewById<RelativeLayout>(R.id.rlVideo).setRadiusView(dp4.toFloat())
        view!!.findViewById<View>(R.id.errorBg).setRadiusView(dp4.toFloat())
        view!!.findViewById<View>(R.id.ivCover).setRadiusView(dp4.toFloat())
    }

    // Creates the player, registers this fragment for all of its callbacks, then connects the view
    // model's LiveData to the control layout, list scrolling and playback.
    override fun initViewObservable() {
        // The player is created here, so the click and observer paths that use player!! rely on
        // this having run first.
        player = PrivateDWMediaPlayer()
        player!!.setOnBufferingUpdateListener(this)
        player!!.setOnInfoListener(this)
        player!!.setOnErrorListener(this)
        player!!.setOnDreamWinErrorListener(this)
        player!!.setOnCompletionListener(this)
        // The player is given the App's DRM server port before any video is loaded.
        player!!.setDRMServerPort(App.getPrivateDrmServerPort())
        player!!.setOnPreparedListener(this)

        App.getPrivateDRMServer().reset()
        mTexture = view!!.findViewById<TextureView>(R.id.textureView).surfaceTexture
        //显示播放信息
        viewModel.showInfo.observe(this, Observer {
            // Shows the control set for the current mode, and re-arms or cancels the auto-hide to
            // match.
            it?.let {
                if (viewModel.fullScreen.value!!) {
                    changeFullScreenView(it)
                } else {
                    changePortScreenView(it)
                }
                if (it) {
                    //5秒后隐藏播放信息
                    delayHideInfo()
                } else {
                    mHandler.removeCallbacksAndMessages(null)
                }
            }
        })
        // Rebuilds the control visibility for the new mode using the current showInfo value, which
        // must already be set.
        viewModel.fullScreen.observe(this, Observer {
            it?.let {
                if (it) {
                    changeFullScreenView(viewModel.showInfo.value!!)
                } else {
                    changePortScreenView(viewModel.showInfo.value!!)
                }
            }
        })
        // Keeps the selected list item in view; -1 means nothing is selected.
        viewModel.curVideoIndex.observe(this, Observer {
            it?.let {
                if (it != -1) {
                    view!!.findViewById<RecyclerView>(R.id.rvVideo).smoothScrollToPosition(it)
                }
            }
        })
        // true toggles play and pause for the current item, and false plays the item at
        // curVideoIndex from the start.
        viewModel.sameClick.observe(this, Observer {
            it?.let {
                if(!hasAccess()){
                    stopPlayer()
                    return@let
                }
                if (it) {
                    playOrPause()
                } else {
                    hideCenterView()
                    changeNext()

                }
            }
        })
        // Stops a playing video as soon as access is withdrawn; a paused video is left as it is.
        viewModel.allowPlay.observe(this, Observer {
            it?.let {

                if (!it) {
                    if(player!!.isPlaying){
                        stopPlayer()
                    }

                }
            }
        })
    }

    // Tells the user the video is outside the allowed playing time, then stops the player and
    // leaves the error view up. resetInfo runs first because it clears showError, which onError
    // then sets again.
    private fun stopPlayer() {
        Toast.makeText(activity,"不在播放时间内",Toast.LENGTH_SHORT).show()
        player!!.pause()
        player!!.stop()
        resetInfo()
        onError()
    }

    // Marks the current video as finished and loads whatever curVideoIndex now holds, without
    // moving the index.
    private fun changeNext() {
        complete = true
        this@TeachLessonFragment2.resetInfo()
        playNext()
    }

    // In fullscreen the portrait bar and the fullscreen button are always hidden, and the title,
    // fullscreen bar, speed and definition follow showInfo.
    private fun changeFullScreenView(showInfo: Boolean) {
        view!!.findViewById<CacheProgressView>(R.id.cacheView).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.ivFullscreen).visibility = View.GONE
        if (showInfo) {
            view!!.findViewById<TextView>(R.id.tvVideoTitle).visibility = View.VISIBLE
            view!!.findViewById<CacheProgressView>(R.id.cacheViewF).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvSpeed).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvClear).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tvVideoTitle).visibility = View.GONE
            view!!.findViewById<CacheProgressView>(R.id.cacheViewF).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvSpeed).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvClear).visibility = View.GONE
        }
    }

    // In portrait the fullscreen-only controls are always hidden, and the portrait bar and
    // fullscreen button follow showInfo.
    private fun changePortScreenView(showInfo: Boolean) {
        view!!.findViewById<TextView>(R.id.tvVideoTitle).visibility = View.GONE
        view!!.findViewById<CacheProgressView>(R.id.cacheViewF).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tvSpeed).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tvClear).visibility = View.GONE
        if (showInfo) {
            view!!.findViewById<CacheProgressView>(R.id.cacheView).visibility = View.VISIBLE
            val ivFullscreen = view!!.findViewById<ImageView>(R.id.ivFullscreen)
            ivFullscreen.visibility = View.VISIBLE
        } else {
            view!!.findViewById<CacheProgressView>(R.id.cacheView).visibility = View.GONE
            val ivFullscreen = view!!.findViewById<ImageView>(R.id.ivFullscreen)
            ivFullscreen.visibility = View.GONE
        }
    }

    // Hides the controls after 5 seconds. Dragging a progress bar and hiding the controls both
    // cancel this through mHandler.
    private fun delayHideInfo() {
        val showControllerTimeScope = 5000L
        mHandler.postDelayed({ viewModel?.let { it.showInfo?.let { it.value = false } } }, showControllerTimeScope)
    }

    // Flips the controls; the showInfo observer applies the change and schedules the hide.
    private fun showVideoInfo() {
        viewModel.showInfo.value = !viewModel.showInfo.value!!
    }

    // Pauses a playing video. Otherwise it either starts the next video when the current one
    // finished, or resumes the player.
    private fun playOrPause() {
        if (player != null) {
            Log.e(TAG, "playOrPause: play " + player!!.isPlaying)
            if (player!!.isPlaying) {
                player!!.pause()
                viewModel.pause.value = true
            } else {
                // A finished player cannot simply be started again, so the next video goes through
                // a full reload.
                if (complete) {
                    resetInfo()
                    playNext()
                } else {
                    player!!.start()
                    viewModel.pause.value = false
                }
            }
        }
    }

    // Toggles between fullscreen and portrait and then scrolls the list back to the current item;
    // it needs player to be non-null.
    fun changeScreen() {
        beforeState = player!!.isPlaying
        beforePos = player!!.currentPosition
        Log.e(TAG, "beforePos 1:" + beforePos)
        if (viewModel.fullScreen.value!!) {
            exitFullScreen()
        } else {
            fullScreen()
        }
        if (viewModel.curVideoIndex.value!! != -1) {
            view!!.findViewById<RecyclerView>(R.id.rvVideo).smoothScrollToPosition(viewModel.curVideoIndex.value!!)
        }
    }


    // Reading allowPlay with !! requires the view model to have set it before any play action.
    fun hasAccess(): Boolean {
        return viewModel!!.allowPlay.value!!
    }

    // Returns false while there is no view model yet, instead of reading fullScreen.
    fun fullScreenPlay(): Boolean {
        return if (viewModel != null) {
            viewModel.fullScreen.value!!
        } else false
    }

    // Loads the video at curVideoIndex. The network, access and list checks run first so that a
    // failure shows the error state without touching the player.
    private fun startVideo() {
        if (!NetworkUtils.isConnected(context)) {
            Toast.makeText(activity, "请检查网络连接", Toast.LENGTH_SHORT).show()
            onError()
            return
        }
        if(!hasAccess()){
            stopPlayer()
            return
        }
        // -1 in curVideoIndex means no item is selected.
        if (viewModel.teachList.value == null || viewModel.teachList.value!!.isEmpty()
                || viewModel.curVideoIndex.value!! == -1) {
            Toast.makeText(activity, "数据有误", Toast.LENGTH_SHORT).show()
            onError()
            return
        }
        // Publishes the chosen item so the bound views can show it before loading ends.
        viewModel.curTeachVideo.value = viewModel.teachList.value!![viewModel.curVideoIndex.value!!].bean
        viewModel.showLoading.value = true
        viewModel.showError.value = false
        viewModel.showInfo.value = true
        // Pause, stop and reset return the player to its idle state, which MediaPlayer requires
        // before a new source can be set.
        player?.let { mediaPlayer ->
            mediaPlayer.pause()
            mediaPlayer.stop()
            mediaPlayer.reset()
            // The video key comes from the current item; the account values are passed in as
            // literals.
            mediaPlayer.setVideoPlayInfo(viewModel.curTeachVideo.value!!.privateVideoKey, "YOUR_CC_USER_ID",
                    "YOUR_CC_API_KEY", null, App.getContext())
            mediaPlayer.setSurface(mSurface) //重新设置surface添加到播放器

            App.getPrivateDRMServer().reset()
            // Loading runs in the background, and onPrepared or an error callback reports the
            // result.
            mediaPlayer.prepareAsync()
        }
    }

    // Reverses fullScreen: it empties and hides the activity's container, puts videoLayout back at
    // index 1 of its saved parent and returns to portrait.
    private fun exitFullScreen() {
        val activity = activity as CourseDetailActivity
        val videoContent = activity.findViewById<RelativeLayout>(R.id.videoParent)
        videoContent.removeAllViews()
        videoContent.visibility = View.GONE
        // Uses viewGroup and originalParams saved by fullScreen; calling this before fullScreen
        // has run throws.
        viewGroup.addView(view!!.findViewById<ConstraintLayout>(R.id.videoLayout), 1, originalParams)
        viewModel.fullScreen.value= false
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The restore is posted so that it runs after the orientation request. It then puts back
        // the saved rlVideo size and margin and refits the video.
        view!!.findViewById<RelativeLayout>(R.id.rlVideo).post {
            val params = view!!.findViewById<RelativeLayout>(R.id.rlVideo).layoutParams as ConstraintLayout.LayoutParams
            params.width = landScapeWidth
            params.height = landScapeHeight
            params.topMargin = landScapeTopMargin
            view!!.findViewById<RelativeLayout>(R.id.rlVideo).layoutParams = params
            setPortVideo2()
        }
    }

    // Switches to landscape and then, in a posted step, sizes the video, saves the portrait layout
    // and moves videoLayout into the activity's full-size container.
    private fun fullScreen() {
        viewModel.fullScreen.value = true
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The rlVideo values are read before they are changed below, so exitFullScreen can restore
        // them.
        view!!.findViewById<RelativeLayout>(R.id.rlVideo).post(Runnable {
            val relParams = view!!.findViewById<RelativeLayout>(R.id.rlVideo).layoutParams as ConstraintLayout.LayoutParams
            landScapeWidth = relParams.width
            landScapeHeight = relParams.height
            landScapeTopMargin = relParams.topMargin
            val screenWidth = ScreenUtils.getScreenHeight(context)
            val screenHeight = ScreenUtils.getScreenWidth(context)
            val params = view!!.findViewById<TextureView>(R.id.textureView).layoutParams

            var w: Int
            var h: Int
            // A wide video gets the getScreenWidth value as its width and a height scaled by
            // vh/vw. For example, 2160 wide with 1280x720 video gives 2160*720/1280 = 1215.
            if (originalVideoWidth > originalVideoHeight) {
                //横屏
                w = screenHeight * originalVideoHeight / originalVideoWidth
                params.width = screenHeight
                params.height = w
                logMessage("最终的显示1：宽：" + screenHeight + ",高：" + w)
                view!!.findViewById<TextureView>(R.id.textureView).layoutParams = params
            } else {
                //竖屏
                h = (screenWidth * ratio).toInt()
                // A tall or square video takes the getScreenHeight value as its height and that
                // value times ratio as its width.
                params.width = h
                params.height = screenWidth
                logMessage("最终的显示2：宽：" + h + ",高：" + screenWidth)
                view!!.findViewById<TextureView>(R.id.textureView).layoutParams = params

            }

            // The parent and params are stored before the view is removed, because exitFullScreen
            // re-adds it with them.
            originalParams = view!!.findViewById<ConstraintLayout>(R.id.videoLayout).layoutParams
            viewGroup = view!!.findViewById<ConstraintLayout>(R.id.videoLayout).parent as ViewGroup
            // A view must be removed from its parent before it can be added to videoParent.
            viewGroup.removeView(view!!.findViewById<ConstraintLayout>(R.id.videoLayout))
            val activity = activity as CourseDetailActivity
            val videoContent = activity.findViewById<RelativeLayout>(R.id.videoParent)
            videoContent.visibility = View.VISIBLE

            // rlVideo's height is set to the getScreenHeight value here; exitFullScreen puts back
            // the saved height.
            val rParams = view!!.findViewById<RelativeLayout>(R.id.rlVideo).layoutParams
            rParams.height = screenWidth
            view!!.findViewById<RelativeLayout>(R.id.rlVideo).layoutParams = rParams

            val rlp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            videoContent.addView(view!!.findViewById<ConstraintLayout>(R.id.videoLayout), rlp)
        })
    }

    // Cancels the progress task and its timer, if either exists. The fields keep the cancelled
    // objects until startVideoTimer replaces them.
    private fun cancelTask() {
        if (mVideoTask != null) {
            mVideoTask!!.cancel()
        }
        if (mVideoTimer != null) {
            mVideoTimer!!.cancel()
        }
    }

    // Pauses playback when the fragment leaves the foreground; it does not resume automatically
    // later.
    override fun onPause() {
        super.onPause()
        player?.let { mediaPlayer ->
            Log.e(TAG, "onPause:" + mediaPlayer.isPlaying)
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                viewModel.pause.value = true
            }
        }
    }

    // Pauses when the fragment becomes invisible in a pager; becoming visible again does not
    // resume.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (player != null && player!!.isPlaying) {
            if (!isVisibleToUser) {
                player!!.pause()
                viewModel.pause.value = true
            }
        }
    }

    // Stops and releases the player and then clears player, so that the player?.let paths stop
    // running. The progress timer and pending hide are also cancelled.
    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.pause()
            player!!.stop()
            player!!.release()
        }
        player = null
        cancelTask()
        mHandler.removeCallbacksAndMessages(null)
    }
}
