/*
 * Shows one training item from an OtherBean: its analysis text as HTML, an optional image, and
 * audio and video buttons that appear only when the item has that media. The bean travels in the
 * fragment arguments from newInstance to initView, which builds the views and wires the click
 * handlers. Audio goes through the shared Player instance, whose listener callbacks drive the seek
 * bar and the mm:ss labels. Video is handed off to MediaPlayActivity. The player is torn down in
 * both onPause and onDestroy.
 */
package com.zalsalix.civaonlineteacher.activity.classs.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity
import com.zalsalix.civaonlineteacher.activity.PicActivity
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.OtherBean
import com.zalsalix.civaonlineteacher.utils.Player
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_comprehensice_training.*

import java.sql.Date
import java.text.SimpleDateFormat
import java.util.TimeZone

class ComprehensiveTrainingFragment : BaseFragment() {
    private var isFirst: Boolean = true
    private lateinit var player: Player
    private lateinit var otherBean: OtherBean
    private var format: SimpleDateFormat? = null

    companion object {
        /**
         * Stores the bean under the "otherBean" key, which initView reads back with the same key,
         * so the two must stay in step.
         */
        fun newInstance(otherBean: OtherBean):ComprehensiveTrainingFragment {
            val args = Bundle()
            args.putSerializable("otherBean",otherBean)
            val fragment = ComprehensiveTrainingFragment()
            fragment.arguments = args
            return fragment
        }



    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_comprehensice_training
    }

    override fun initData() {

    }

    override fun initView() {
        // Minutes and seconds only; the UTC zone keeps a millisecond count from being shifted by
        // the device's offset when formatted as a date.
        format = SimpleDateFormat("mm:ss")
        format!!.timeZone = TimeZone.getTimeZone("UTC")
        player = Player.getInstance()
        // Throws if the fragment was created without arguments, so newInstance is the only working
        // way to build it.
        otherBean = arguments!!.getSerializable("otherBean") as OtherBean
        current_progress_tv.text = "00:00"
        all_progress_tv.text = "00:00"
            //换行
        val analysis: String =otherBean.analysis!!
        // Html.fromHtml collapses plain newlines, so each one is turned into a break tag to keep
        // the line layout.
        val analysisHtml = analysis.replace("\n","<br>")
        //创建手势检测器

        val detector = GestureDetector(activity, object:GestureDetector.SimpleOnGestureListener(){
            // Returning true on down makes the detector receive the rest of the gesture, which
            // double-tap detection needs.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                val intent = Intent(activity, WordZoomActivity::class.java)
                // Passes the HTML form, not the raw text, so the zoom screen gets the same line
                // breaks.
                intent.putExtra("analysis",analysisHtml)
                startActivity(intent)
                return super.onDoubleTap(e)
            }
        })
        content_tv.text = Html.fromHtml(analysisHtml)
        content_tv.setOnTouchListener{_,event -> detector.onTouchEvent(event)}

        player.setPlayBtn(audio_iv)
        player.setSeekBar(seek_bar)
        // An image value of "-1" or an empty or null value means there is no image, so the view is
        // left untouched and has no click handler.
        if (otherBean.img =="-1"|| TextUtils.isEmpty(otherBean.img)){
        }else {
            Picasso.with(activity).load(otherBean.img).into(image_view)
            if(otherBean!!.img!=null) {
                image_view.setOnClickListener {
                    PicActivity.open(activity as Activity, otherBean!!.img!!,image_view)
                }
            }

        }
        // Audio and video follow the same rule: the button is shown only when the value is
        // non-empty and not "-1".
        if (!TextUtils.isEmpty(otherBean.audio)){
            if (otherBean.audio == "-1"){
                audio_iv.visibility = View.GONE
            }else{
                audio_iv.visibility = View.VISIBLE
            }
        }else{
            audio_iv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(otherBean.video)){
            if (otherBean.video == "-1"){
                video_iv.visibility = View.GONE
            }else{
                video_iv.visibility = View.VISIBLE
            }
        }else{
            video_iv.visibility = View.GONE
        }
        // With playable audio the method returns early, so the bottom sheet stays visible whatever
        // the video value is.
        if (!TextUtils.isEmpty(otherBean.audio)){
            if (otherBean.audio!="-1"){
                initClick()
                return
            }
        }
        // Reached only without playable audio; the bottom sheet is hidden when video is also
        // missing or "-1".
        if (!TextUtils.isEmpty(otherBean.video)){
            if (otherBean.video == "-1"){
                bottom_sheet_rl.visibility = View.GONE
            }
        }else{
            bottom_sheet_rl.visibility = View.GONE
        }
        // Both branches end up wiring the same handlers; a hidden button simply never gets
        // clicked.
        initClick()
    }

    private fun initClick() {
        audio_iv.setOnClickListener {
            audioPlay()
        }
        video_iv.setOnClickListener {
            videoPlay()
        }
    }

    //视频播放
    private fun videoPlay() {
        MediaPlayActivity.actionStart(activity, otherBean.video,"")
    }

    //音频播放
    private fun audioPlay() {
        // After playback starts, the controls are re-laid out. The buttons are pinned right under
        // the image, and the progress row fills the space to their left at a fixed height of 100.
        // The margins are in pixels.
        play()
        progress_rl.visibility = View.VISIBLE
        var params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.BELOW, com.drarovik.commonutil.R.id.image_view)
        params.setMargins(0, 90, 60, 120)
        btn_ll.layoutParams = params
        var params1 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                100)
        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params1.addRule(RelativeLayout.LEFT_OF, R.id.btn_ll)
        params1.addRule(RelativeLayout.BELOW, com.drarovik.commonutil.R.id.image_view)
        params1.setMargins(60, 90, 40, 120)
        progress_rl.layoutParams = params1
    }

    private fun play() {
        if (isFirst){
            isFirst = false
        }
        // Reattached on every play because onPause destroys the player, which may have dropped its
        // earlier seek bar.
        player.setSeekBar(seek_bar)

        player.Play(activity,otherBean.audio,object : Player.PlayerListener {
            /**
             * 开始播放监听
             */
            override fun starPlay(duration: Int) {
                try {
                    //更改按钮
                    audio_iv.setImageResource(R.drawable.icon_play_music_playing)
                    //更改总进度条（mm:ss）
                    seek_bar.max = duration
                    seek_bar.visibility = View.VISIBLE
                    all_progress_tv.text = getTime(duration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            /**
             * 结束播放监听
             */
            override fun stopPlay() {
                // Any exception from resetting the views is caught and dropped.
                try {
                    current_progress_tv.text = "00:00"
                    seek_bar.progress = 0
                } catch (e: Exception) {

                }


            }

            override fun errorPlay() {
                try {
                    current_progress_tv.text = "00:00"
                    seek_bar.progress = 0
                } catch (e: Exception) {

                }
            }

            override fun onProgress(currentPosition: Int) {
                seek_bar.progress = currentPosition
                current_progress_tv.text = getTime(currentPosition)
            }

        })
    }
    /*
     * 毫秒转化为分秒（mm:ss）
      */
    private fun getTime(time: Int): String {
        // The minutes wrap every hour, so the hours go in front: 75000 ms gives "01:15", and
        // 3675000 ms "1:01:15". The format uses UTC, so no zone offset shifts the minutes.
        val date = Date(time.toLong())
        return (if (time >= 3600000) "${time / 3600000}:" else "") + format!!.format(date)
    }
    override fun onPause() {
        super.onPause()
        // Stops audio whenever the fragment leaves the foreground and resets the display, so the
        // next tap starts playback from zero.
        player.destory()
        current_progress_tv.text = "00:00"
        seek_bar.progress = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        player.destory()
    }
}
