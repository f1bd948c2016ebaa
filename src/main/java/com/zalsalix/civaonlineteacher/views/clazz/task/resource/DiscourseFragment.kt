/*
 * Displays one discourse resource passed in as a serialized bean: its text, an optional focus
 * block, and buttons for audio, video and an image. initView reads the bean from the arguments and
 * wires every view; video and image taps open other activities, while audio goes through the
 * Player instance, whose listener callbacks update the seek bar and time labels through getTime.
 * The player is torn down in both onPause and onDetach. Instances should come from newInstance,
 * because initView casts the "discourse" argument to a non-null bean and throws if it is absent.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.DiscourseBean
import com.zalsalix.civaonlineteacher.utils.Player
import com.zalsalix.civaonlineteacher.views.clazz.task.WordZoomActivity
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity
import com.squareup.picasso.Picasso
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.TimeZone

class DiscourseFragment : BaseFragment() {

    private lateinit var discourseBean: DiscourseBean
    private var format: SimpleDateFormat? = null
    private lateinit var player: Player
    private var isFirst = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_discourse
    }

    override fun initView() {
        // UTC keeps the formatter from adding the device's time zone offset to an elapsed-time
        // value; an offset such as +5:30 would otherwise shift the minutes by 30.
        format = SimpleDateFormat("mm:ss")
        format!!.timeZone = TimeZone.getTimeZone("UTC")
        player = Player.getInstance()
        discourseBean = arguments?.getSerializable("discourse") as DiscourseBean

        val currentProgressTv = view!!.findViewById<TextView>(R.id.current_progress_tv)
        currentProgressTv.text = "00:00"
        val allProgressTv = view!!.findViewById<TextView>(R.id.all_progress_tv)
        allProgressTv.text = "00:00"

        // Newlines become <br> because Html.fromHtml collapses plain line breaks; this converted
        // string is also what the double tap sends to WordZoomActivity.
        val content = if (!TextUtils.isEmpty(discourseBean.content)) {
            discourseBean.content.replace("\n", "<br>")
        } else {
            ""
        }

        val focus = discourseBean.focus
        if (!TextUtils.isEmpty(focus)) {
            val tvFocus = view!!.findViewById<TextView>(R.id.txtv_focus)
            tvFocus.text = Html.fromHtml(focus.replace("\n", "<br>"))
            val llFocus = view!!.findViewById<LinearLayout>(R.id.llayout_focus)
            llFocus.visibility = View.VISIBLE
        } else {
            val llFocus = view!!.findViewById<LinearLayout>(R.id.llayout_focus)
            llFocus.visibility = View.GONE
        }

        // Returning true from onDown makes the touch listener consume ACTION_DOWN, so the rest of
        // the gesture reaches the detector and a double tap can be recognised.
        val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                val intent = Intent(activity, WordZoomActivity::class.java)
                intent.putExtra("analysis", content)
                startActivity(intent)
                return super.onDoubleTap(e)
            }
        })

        val tvContent = view!!.findViewById<TextView>(R.id.content_tv)
        val spanned = Html.fromHtml(content)
        tvContent.text = spanned

        // The listener returns the detector's result, so touches it consumes do not reach the
        // TextView's own handling.
        tvContent.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        val audioIv = view!!.findViewById<ImageView>(R.id.audio_iv)
        // A value of "-1" is treated like an empty one: no audio, and the button stays hidden.
        if (!TextUtils.isEmpty(discourseBean.audio)) {
            if (discourseBean.audio != "-1") {
                audioIv.visibility = View.VISIBLE
                // The button and seek bar are handed to the player before any playback starts.
                player.setPlayBtn(audioIv)
                player.setSeekBar(view!!.findViewById<SeekBar>(R.id.seek_bar))
            } else {
                audioIv.visibility = View.GONE
            }
        } else {
            audioIv.visibility = View.GONE
        }
        audioIv.setOnClickListener {
            audioPlay()
        }
        val videoIv = view!!.findViewById<ImageView>(R.id.video_iv)
        // The video button follows the same rule as audio: shown only when the URL is non-empty
        // and not "-1".
        videoIv.visibility = if (!TextUtils.isEmpty(discourseBean.video) && discourseBean.video != "-1") {
            View.VISIBLE
        } else {
            View.GONE
        }
        videoIv.setOnClickListener {
            MediaPlayActivity.actionStart(activity, discourseBean.video, "")
        }

        val imgIv = view!!.findViewById<ImageView>(R.id.image_view)
        // The image keeps its layout visibility and is loaded only when the URL is set and not
        // "-1".
        if (!TextUtils.isEmpty(discourseBean.img)) {
            if (discourseBean.img != "-1") {
                with(Picasso.get()) {
                    load(discourseBean.img).into(imgIv)
                }
            } else {
                imgIv.visibility = View.GONE
            }
        } else {
            imgIv.visibility = View.GONE
        }
        imgIv.setOnClickListener {
            // The let block skips opening the picture when the fragment has no host activity.
            activity?.let { hostActivity ->
                PicActivity.open(hostActivity, discourseBean.img, imgIv)
            }
        }
    }

    /**
     * Starts playback, then reveals the progress row and repositions it: btn_ll is pinned right,
     * and progress_rl fills the width to its left at 100 px high, with margins in raw pixels.
     */
    private fun audioPlay() {
        play()
        val rlProgress = view!!.findViewById<RelativeLayout>(R.id.progress_rl)
        rlProgress.visibility = View.VISIBLE
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.setMargins(0, 90, 60, 120)
        val btnLl = view!!.findViewById<LinearLayout>(R.id.btn_ll)
        btnLl.layoutParams = params

        val seek = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
        seek.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        seek.addRule(RelativeLayout.LEFT_OF, R.id.btn_ll)
        seek.setMargins(60, 90, 40, 120)
        // This finds the same view as rlProgress above, now given the new layout params.
        val progressRl = view!!.findViewById<RelativeLayout>(R.id.progress_rl)
        progressRl.layoutParams = seek
    }

    private fun play() {
        Log.i("DiscourseFragment", "play: ${discourseBean.audio}")
        if (isFirst) {
            isFirst = false
        }
        // The seek bar is attached again on every play, so the player always holds the current
        // view's bar.
        player.setSeekBar(view!!.findViewById<SeekBar>(R.id.seek_bar))
        player.Play(activity, discourseBean.audio, object : Player.PlayerListener {
            // Duration is formatted by getTime as milliseconds, so the seek bar's max and the
            // progress values from onProgress share that unit.
            override fun starPlay(duration: Int) {
                Log.i("DiscourseFragment", "starPlay: $duration")
                // view!! throws once the fragment's view is gone; the catch keeps a late callback
                // from crashing.
                try {
                    view!!.findViewById<ImageView>(R.id.audio_iv).setImageResource(R.drawable.icon_play_music_playing)
                    view!!.findViewById<SeekBar>(R.id.seek_bar).max = duration
                    view!!.findViewById<SeekBar>(R.id.seek_bar).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.all_progress_tv).text = getTime(duration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Stop and error both reset the label and seek bar to zero, silently ignoring a
            // missing view.
            override fun stopPlay() {
                try {
                    view!!.findViewById<TextView>(R.id.current_progress_tv).text = "00:00"
                    view!!.findViewById<SeekBar>(R.id.seek_bar).progress = 0
                } catch (e: Exception) {
                }
            }

            override fun onComplate() {
            }

            override fun onProgress(currentPosition: Int) {
                view!!.findViewById<SeekBar>(R.id.seek_bar).progress = currentPosition
                view!!.findViewById<TextView>(R.id.current_progress_tv).text = getTime(currentPosition)
            }

            override fun errorPlay() {
                try {
                    view!!.findViewById<TextView>(R.id.current_progress_tv).text = "00:00"
                    view!!.findViewById<SeekBar>(R.id.seek_bar).progress = 0
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Formats milliseconds as minutes and seconds, for example 83000 becomes "01:23". The hours go
     * in front, so 3723000 shows as "1:02:03".
     */
    private fun getTime(time: Int): String {
        val date = Date(time.toLong())
        // mm:ss wraps every 60 minutes, so whole hours are computed separately and prefixed.
        return (if (time >= 3600000) "${time / 3600000}:" else "") + format!!.format(date)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground, and the progress display
        // resets for the next play.
        player.destory()
        view!!.findViewById<TextView>(R.id.current_progress_tv).text = "00:00"
        view!!.findViewById<SeekBar>(R.id.seek_bar).progress = 0
    }

    override fun initData() {
    }


    override fun onDetach() {
        super.onDetach()
        // The player is destroyed again here, covering detaching without a preceding pause.
        player.destory()
    }

    companion object {
        /**
         * Stores the bean under the "discourse" key that initView reads back.
         */
        fun newInstance(discourseBean: DiscourseBean): DiscourseFragment {
            val bundle = Bundle()
            val fragment = DiscourseFragment()
            bundle.putSerializable("discourse", discourseBean)
            fragment.arguments = bundle
            return fragment
        }
    }


}
