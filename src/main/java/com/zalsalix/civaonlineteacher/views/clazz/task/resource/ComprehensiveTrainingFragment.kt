/*
 * Shows one training item's analysis text, pictures, audio and videos, all read from an OtherBean
 * passed in the fragment arguments. initView reads the bean, sends a double tap on the text to a
 * zoom screen, then shows or hides each media section. Pictures and videos use a single view when
 * there is exactly one and a three-column grid when there are more. Audio goes through the Player
 * from Player.getInstance(); currentAudio and lastClickPos decide whether a tap pauses, resumes or
 * switches tracks, and the player's callbacks drive the seek bar and the time labels built by
 * getTime.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.sources.AudioAdapter
import com.zalsalix.civaonlineteacher.adapter.sources.PicAdapter
import com.zalsalix.civaonlineteacher.adapter.sources.VideoAdapter
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.OtherBean
import com.zalsalix.civaonlineteacher.utils.Player
import com.zalsalix.civaonlineteacher.views.clazz.task.WordZoomActivity
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity
import com.zalsalix.cclib.widget.DividerItemDecoration
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_comprehensice_training.*
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Create it through newInstance, because initView casts the "otherBean" argument and has nothing
 * to fall back on when the argument is missing.
 */
class ComprehensiveTrainingFragment : BaseFragment() {
    private lateinit var otherBean: OtherBean
    private var isFirst = true
    private var picAdapter: PicAdapter? = null
    private var videoAdapter: VideoAdapter? = null
    private var audioAdaoter: AudioAdapter? = null
    private lateinit var player: Player
    private var format: SimpleDateFormat? = null

    /**
     * -1 matches no list position, so the first tap on any audio item takes the switch-track
     * branch.
     */
    private var lastClickPos = -1
    /**
     * URL handed to Player.Play, used by both the list taps and the img_voice button; it changes
     * only when a tapped item has a non-empty URL.
     */
    private var currentAudio: String = ""


    override fun initView() {
        // Durations are milliseconds since zero, so formatting in UTC keeps a local zone offset
        // out of the minutes: 75000 shows as "01:15" in any zone.
        format = SimpleDateFormat("mm:ss")
        format!!.timeZone = TimeZone.getTimeZone("UTC")
        initPayer()
        // A missing or wrong-typed argument throws here, before any view is filled in.
        otherBean = arguments?.getSerializable("otherBean") as OtherBean
        current_progress_tv!!.text = "00:00"
        all_progress_tv!!.text = "00:00"
        // The analysis must not be null; Html.fromHtml drops plain newlines, so they become <br>
        // for both the text view and the zoom screen.
        val analysis = otherBean.analysis!!.replace("\n", "<br>")


        val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {

            // Returning true on the first touch keeps the detector getting the rest of the
            // gesture, which it needs to spot a double tap.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                val intent = Intent(activity, WordZoomActivity::class.java)
                intent.putExtra("analysis", analysis)
                startActivity(intent)
                return super.onDoubleTap(e)
            }


        })

        content_tv.let {
            it.text = Html.fromHtml(analysis)
            it.setOnTouchListener(object : View.OnTouchListener {
                // The detector's result is returned, so a consumed touch never reaches the text
                // view's own handling.
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    return detector.onTouchEvent(event)
                }

            })
        }


        // Each section method below sets its own visibility from the bean's lists, so their order
        // does not matter.
        player.setPlayBtn(img_voice)
        player.setSeekBar(seek_bar)
        showSinglePic()
        initAudioLayout()
        showSingleVideo()


    }

    /**
     * The grid adapter gets the non-empty image URLs through setDataList and also the full image
     * list through setNewData.
     */
    private fun initGridPicLayout() {
        picAdapter = PicAdapter(activity)
        var urls = ArrayList<String>()
        for (it in otherBean.imageList!!) {
            if (!TextUtils.isEmpty(it.img)) {
                urls.add(it.img!!)
            }
        }
        picAdapter?.setDataList(urls)
        rv_grid_pic?.let {
            it.layoutManager = GridLayoutManager(activity, 3)
        }
        rv_grid_pic?.let {
            it.addItemDecoration(DividerItemDecoration(activity, 3f))
        }
        rv_grid_pic?.let {
            it.adapter = picAdapter
        }
        picAdapter?.setNewData(otherBean.imageList)

    }

    private fun initAudioLayout() {
        // With no audio, both the heading and the player row stay hidden and no list or click
        // handlers are set up.
        if (ListUtils.isEmpty(otherBean.audioList)) {
            rl_audio_layout?.let { it.visibility = View.GONE }
            tv_audio?.let { it.visibility = View.GONE }
        } else {
            tv_audio?.let { it.visibility = View.VISIBLE }
            rl_audio_layout?.let { it.visibility = View.VISIBLE }
            img_voice.let { iv ->
                iv.setOnClickListener {
                    // The button toggles: pause while playing, otherwise play whatever
                    // currentAudio holds.
                    if (player.isPlaying) {
                        player.pause(contentView.context)
                    } else {
                        play()
                    }
                }
            }
            audioAdaoter = AudioAdapter()
            rv_audio?.let {
                it.layoutManager = GridLayoutManager(activity, 3)
            }
            rv_audio?.let {
                it.addItemDecoration(DividerItemDecoration(activity, 3f))
            }
            rv_audio?.let {
                it.adapter = audioAdaoter
            }
            audioAdaoter?.let {
                it.setNewData(otherBean.audioList)
            }
            audioAdaoter?.let {
                // A tap shows the bottom sheet and the track name, then marks only the tapped item
                // as selected and redraws the list so the highlight moves.
                it.setOnItemClickListener { adapter, view, position ->
                    bottom_sheet_rl?.let {
                        if (it.visibility == View.GONE) {
                            bottom_sheet_rl?.let {
                                it.visibility = View.VISIBLE
                            }

                        }
                    }
                    tv_audio_name?.let {
                        it.visibility = View.VISIBLE
                    }
                    tv_audio_name?.let {
                        it.setText(audioAdaoter?.data?.get(position)?.audio?.name)
                    }
                    for (i in audioAdaoter?.data?.indices!!) {
                        audioAdaoter?.data?.get(i)?.isSelected = (i == position)
                    }
                    audioAdaoter?.notifyDataSetChanged()
                    // A second tap on the same item pauses or resumes it without reloading the
                    // track.
                    if (lastClickPos == position) {
                        if (player.isPlaying) {
                            player.pause(contentView.context)
                        } else {
                            play()
                        }
                    } else {
                        // On a different item, a null URL changes nothing, while an empty URL
                        // stops the current track but starts nothing, leaving currentAudio on the
                        // old URL.
                        var url = audioAdaoter?.data?.get(position)?.audio?.audio
                        if (url != null) {
                            player.stopPlay()
                            if (!TextUtils.isEmpty(url)) {
                                currentAudio = url
                                play()
                            }

                        }
                    }
                    // Updated even when nothing started, so the next tap on this item takes the
                    // toggle branch.
                    lastClickPos = position
                }
            }


        }


    }

    /**
     * Used only when there are two or more videos; tapping a cell opens MediaPlayActivity with
     * that item's video URL.
     */
    private fun initVideoLayout() {
        videoAdapter = VideoAdapter()
        rv_video?.let {
            it.layoutManager = GridLayoutManager(activity, 3)
        }
        rv_video?.let {
            it.addItemDecoration(DividerItemDecoration(activity, 3.0f))
        }
        rv_video?.let {
            it.adapter = videoAdapter
        }
        videoAdapter?.setNewData(otherBean.videoList)
        videoAdapter?.let {
            it.setOnItemClickListener { adapter, view, position ->
                MediaPlayActivity.actionStart(activity, videoAdapter?.data?.get(position)?.video?.video, "")
            }
        }

    }

    /**
     * With exactly one image, it is loaded into image_view with Picasso, and tapping it opens
     * PicActivity when the URL is non-empty; with two or more, the grid is used instead.
     */
    private fun showSinglePic() {
        if (ListUtils.isEmpty(otherBean.imageList)) {
            image_view?.let { it.visibility = View.GONE }
            rl_pic_layout?.let { it.visibility = View.GONE }
        } else {
            if (otherBean.imageList != null && otherBean.imageList!!.size == 1) {
                image_view.let { iv ->
                    iv.visibility = View.VISIBLE
                    Picasso.get().load(otherBean.imageList?.get(0)?.img).into(iv)
                    iv.setOnClickListener {
                        activity?.let { act ->
                            if (otherBean.imageList?.get(0)?.img != null && !TextUtils.isEmpty(otherBean.imageList?.get(0)?.img)) {
                                PicActivity.open(act, otherBean.imageList?.get(0)?.img!!, iv)
                            }
                        }
                    }
                }

                rl_pic_layout?.let { it.visibility = View.GONE }
            } else {
                image_view?.let { it.visibility = View.GONE }
                rl_pic_layout?.let { it.visibility = View.VISIBLE }
                initGridPicLayout()
            }

        }

    }


    /**
     * One video shows a single tappable row that opens MediaPlayActivity; two or more show the
     * grid from initVideoLayout; none hides all three video views.
     */
    private fun showSingleVideo() {
        if (ListUtils.isEmpty(otherBean.videoList)) {
            tv_video?.let { it.visibility = View.GONE }
            video_rl?.let { it.visibility = View.GONE }
            rl_video_layout?.let { it.visibility = View.GONE }
        } else {
            if (otherBean.videoList != null && otherBean.videoList!!.size == 1) {
                tv_video?.let { it.visibility = View.VISIBLE }
                video_rl?.let { it.visibility = View.VISIBLE }
                rl_video_layout?.let { it.visibility = View.GONE }
                video_rl?.let {
                    it.setOnClickListener {
                        MediaPlayActivity.actionStart(activity, otherBean.videoList?.get(0)?.video?.video, "")
                    }

                }
            } else {
                tv_video?.let { it.visibility = View.GONE }
                video_rl?.let { it.visibility = View.GONE }
                rl_video_layout?.let { it.visibility = View.VISIBLE }
                initVideoLayout()
            }
        }
    }


    /**
     * Runs before the bean is read and only attaches the seek bar and play button to the player.
     */
    private fun initPayer() {
        player = Player.getInstance()
        player.setSeekBar(seek_bar)
        player.setPlayBtn(img_voice)

    }

    private fun play() {
        Log.i("DiscourseFragment", "play: ${otherBean.audio}")
        // The seek bar is attached again before every Play call, so the player drives this
        // fragment's bar.
        player.setSeekBar(seek_bar)
        // The listener below is the only place the seek bar, the time labels and the play icon
        // follow playback.
        player.Play(activity, currentAudio, object : Player.PlayerListener {
            override fun onComplate() {

            }

            override fun onProgress(currentPosition: Int) {
                // Progress is in the same milliseconds as the duration set as max in starPlay, so
                // the thumb position matches the time text.
                seek_bar.progress = currentPosition
                current_progress_tv.text = getTime(currentPosition)

            }

            override fun errorPlay() {
                // Errors reset the display to 00:00, the play icon and zero progress; any
                // exception from touching the views is swallowed.
                try {
                    current_progress_tv.text = "00:00"
                    img_voice?.let {
                        it.setImageResource(R.mipmap.icon_play)
                    }
                    seek_bar.progress = 0
                } catch (e: Exception) {
                }
            }

            override fun starPlay(duration: Int) {
                Log.i("DiscourseFragment", "starPlay: $duration")
                try {

                    img_voice?.let {
                        it.setImageResource(R.mipmap.icon_playing)
                    }
                    // The duration becomes the bar's max, and the total label uses the same
                    // getTime format as the progress label.
                    seek_bar.max = duration
                    seek_bar.visibility = View.VISIBLE
                    all_progress_tv.text = getTime(duration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same reset as errorPlay, so a stopped track looks like one that never started.
            override fun stopPlay() {
                try {
                    current_progress_tv.text = "00:00"
                    img_voice?.let {
                        it.setImageResource(R.mipmap.icon_play)
                    }
                    seek_bar.progress = 0
                } catch (e: Exception) {
                }

            }


        })
    }

    /**
     * Date takes milliseconds, and "mm:ss" shows the minutes within the hour, so the hours go
     * in front: 75000 gives "01:15", and 3,700,000 gives "1:01:40".
     */
    private fun getTime(time: Int): String {
        var date = Date(time.toLong())

        return (if (time >= 3600000) "${time / 3600000}:" else "") + format!!.format(date)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_comprehensice_training
    }

    companion object {
        fun newInstance(otherBean: OtherBean): ComprehensiveTrainingFragment {
            val fragment = ComprehensiveTrainingFragment()
            val bundle = Bundle()
            // Stored under the key that initView reads back.
            bundle.putSerializable("otherBean", otherBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is torn down whenever the fragment leaves the foreground, and the progress
        // display goes back to 00:00 with it.
        player.destory()
        current_progress_tv!!.text = "00:00"
        seek_bar!!.progress = 0

    }

    override fun onDestroy() {
        super.onDestroy()
        // Also torn down on destroy, in case the fragment is destroyed without the pause path
        // having released the player.
        player.destory()
    }

    override fun initData() {

    }
}
