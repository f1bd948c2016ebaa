/*
 * Shows the material of one campaign passed in through the intent: video clips and audio clips,
 * each shown only when its list holds one to three entries, plus a grid of pictures. initView
 * reads the bean, reveals the layout that matches each list's size and wires the click handlers.
 * Videos open MediaPlayActivity. Audio goes through play, which drives the shared Player and
 * updates one row's icon, seek bar and time labels from the PlayerListener callbacks. currentAudio
 * and resetUI together make switching rows stop the old clip and clear every row first; the player
 * is paused in onPause and released in onDestroy.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task

import android.support.v7.widget.AppCompatSeekBar
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.CampaignBean
import com.zalsalix.civaonlineteacher.utils.Player
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * initView must run before any click or getTime call, because it sets format, player and
 * gameFodderBean, which every other member reads.
 */
class CampaignSourceActivity:BaseActivity() {

    /**
     * Taken from Player.getInstance in initView and used by every audio row. It is paused in
     * onPause and destroyed in onDestroy.
     */
    private var player: Player?=null

//** 当前播放音频的路径  */
    private var currentAudio: String = ""

//** 素材对象  */
    private lateinit var gameFodderBean: CampaignBean.GameFodderBean

    /**
     * Only assigned in initPicture, so it stays uninitialized when the bean has no imageList.
     */
    private lateinit var pictureAdapter:BaseQuickAdapter<CampaignBean.GameFodderBean.ResourceBean,BaseViewHolder>

    /**
     * Built once in initView. getTime reads it through a safe call.
     */
    private var format: SimpleDateFormat?=null

    /**
     * Left empty because initView takes everything this screen shows from the intent extra.
     */
    override fun loadData() {}

    override fun getLayoutId() = R.layout.activity_campaign_source

    override fun initView() {

        // The pattern has no hour field, so getTime puts the hours in front.
        format = SimpleDateFormat("mm:ss", Locale.CHINA)
        // UTC keeps the Date built from a millisecond count at that exact offset from the epoch,
        // so minutes and seconds read as elapsed time. A local zone with a half-hour offset would
        // shift the minutes.
        format!!.timeZone = TimeZone.getTimeZone("UTC")
        player= Player.getInstance()
        // A missing "source" extra casts to null, and the elvis operator then substitutes a
        // freshly constructed bean, so the later list checks run against that bean instead.
        gameFodderBean=intent.getSerializableExtra("source") as CampaignBean.GameFodderBean? ?: CampaignBean.GameFodderBean()

        // Only sizes 1, 2 and 3 have a matching layout; an empty list or one with four or more
        // entries leaves every video section hidden.
        if(gameFodderBean.videoList!=null){
            //获取视频数量
            when(gameFodderBean.videoList?.size){
                1-> {
                    //一个视频的情况
                    findViewById<LinearLayout>(R.id.one_shot_ll).visibility=View.VISIBLE
                    findViewById<ImageView>(R.id.one_shot_video_play_iv).setOnClickListener {
                        // The listener reads videoList when clicked, not when registered. The URL
                        // comes from the clip's video.video and goes to MediaPlayActivity with an
                        // empty second argument.
                        MediaPlayActivity.actionStart(this@CampaignSourceActivity,gameFodderBean.videoList[0].video.video,"")
                    }
                }
                2->{
                    findViewById<LinearLayout>(R.id.double_shot_ll).visibility=View.VISIBLE
                    findViewById<ImageView>(R.id.double_shot_video_play_iv1).setOnClickListener {
                        MediaPlayActivity.actionStart(this@CampaignSourceActivity,gameFodderBean.videoList[0].video.video,"")
                    }
                    findViewById<ImageView>(R.id.double_shot_video_play_iv2).setOnClickListener {
                        MediaPlayActivity.actionStart(this@CampaignSourceActivity,gameFodderBean.videoList[1].video.video,"")
                    }
                }
                3->{
                    findViewById<LinearLayout>(R.id.triple_shot_ll).visibility=View.VISIBLE
                    findViewById<ImageView>(R.id.triple_shot_video_play_iv1).setOnClickListener{
                        MediaPlayActivity.actionStart(this@CampaignSourceActivity,gameFodderBean.videoList[0].video.video,"")
                    }
                    findViewById<ImageView>(R.id.triple_shot_video_play_iv2).setOnClickListener {
                        MediaPlayActivity.actionStart(this@CampaignSourceActivity,gameFodderBean.videoList[1].video.video,"")
                    }
                    findViewById<ImageView>(R.id.triple_shot_video_play_iv3).setOnClickListener {
                        MediaPlayActivity.actionStart(this@CampaignSourceActivity,gameFodderBean.videoList[2].video.video,"")
                    }
                }
            }
        }

        // As with videos, an audio list of any size other than 1 to 3 shows no rows.
        if(gameFodderBean.audioList!=null){
            //获取音频数量
            when(gameFodderBean.audioList?.size){
                1->{
                    findViewById<RelativeLayout>(R.id.audio_play_rl1).visibility=View.VISIBLE
                    //播放
                    findViewById<ImageView>(R.id.btn_play1).setOnClickListener {
                        // With a single row there is no other clip to stop, so play is called
                        // directly, without the currentAudio check.
                        play(findViewById(R.id.btn_play1),findViewById(R.id.seek_bar1),findViewById(R.id.all_progress_tv1), findViewById(R.id.current_progress_tv1),gameFodderBean.audioList[0]!!.audio.audio)
                    }
                }
                2->{
                    findViewById<RelativeLayout>(R.id.audio_play_rl1).visibility=View.VISIBLE
                    findViewById<RelativeLayout>(R.id.audio_play_rl2).visibility=View.VISIBLE
                    //播放
                    findViewById<ImageView>(R.id.btn_play1).setOnClickListener {
                        // Clicking the row whose URL was last played hands it straight back to
                        // play. Any other row first stops the player and clears all rows. Example:
                        // row 1 is playing and row 2 is clicked, so currentAudio (url1) differs
                        // from url2, the player stops, every row resets and play then starts url2.
                        when(currentAudio==gameFodderBean.audioList[0]!!.audio.audio){
                            true -> play(findViewById(R.id.btn_play1),findViewById(R.id.seek_bar1),findViewById(R.id.all_progress_tv1), findViewById(R.id.current_progress_tv1),gameFodderBean.audioList[0]!!.audio.audio)
                            false->{
                                // The stop comes before resetUI, so the cleared icons and bars are
                                // not left describing a clip that is still sounding.
                                player?.stopPlay()
                                resetUI()
                                play(findViewById(R.id.btn_play1),findViewById(R.id.seek_bar1),findViewById(R.id.all_progress_tv1), findViewById(R.id.current_progress_tv1),gameFodderBean.audioList[0]!!.audio.audio)
                            }
                        }
                    }
                    //播放
                    findViewById<ImageView>(R.id.btn_play2).setOnClickListener {
                        when(currentAudio==gameFodderBean.audioList[1]!!.audio.audio){
                            true->play(findViewById(R.id.btn_play2),findViewById(R.id.seek_bar2),findViewById(R.id.all_progress_tv2), findViewById(R.id.current_progress_tv2),gameFodderBean.audioList[1]!!.audio.audio)
                            false->{
                                player?.stopPlay()
                                resetUI()
                                play(findViewById(R.id.btn_play2),findViewById(R.id.seek_bar2),findViewById(R.id.all_progress_tv2), findViewById(R.id.current_progress_tv2),gameFodderBean.audioList[1]!!.audio.audio)
                            }
                        }
                    }
                }
                3->{
                    findViewById<RelativeLayout>(R.id.audio_play_rl1).visibility=View.VISIBLE
                    findViewById<RelativeLayout>(R.id.audio_play_rl2).visibility=View.VISIBLE
                    findViewById<RelativeLayout>(R.id.audio_play_rl3).visibility=View.VISIBLE

                    //播放
                    findViewById<ImageView>(R.id.btn_play1).setOnClickListener {
                        when(currentAudio==gameFodderBean.audioList[0]!!.audio.audio){
                            true->play(findViewById(R.id.btn_play1),findViewById(R.id.seek_bar1),findViewById(R.id.all_progress_tv1), findViewById(R.id.current_progress_tv1),gameFodderBean.audioList[0]!!.audio.audio)
                            false->{
                                player?.stopPlay()
                                resetUI()
                                play(findViewById(R.id.btn_play1),findViewById(R.id.seek_bar1),findViewById(R.id.all_progress_tv1), findViewById(R.id.current_progress_tv1),gameFodderBean.audioList[0]!!.audio.audio)
                            }
                        }
                    }

                    //播放
                    findViewById<ImageView>(R.id.btn_play2).setOnClickListener {
                        when(currentAudio==gameFodderBean.audioList[1]!!.audio.audio){
                            true->play(findViewById(R.id.btn_play2),findViewById(R.id.seek_bar2),findViewById(R.id.all_progress_tv2), findViewById(R.id.current_progress_tv2),gameFodderBean.audioList[1]!!.audio.audio)
                            false->{
                                player?.stopPlay()
                                resetUI()
                                play(findViewById(R.id.btn_play2),findViewById(R.id.seek_bar2),findViewById(R.id.all_progress_tv2), findViewById(R.id.current_progress_tv2),gameFodderBean.audioList[1]!!.audio.audio)
                            }
                        }
                    }

                    //播放3
                    findViewById<ImageView>(R.id.btn_play3).setOnClickListener {
                        when(currentAudio==gameFodderBean.audioList[2]!!.audio.audio){
                            true -> play(findViewById(R.id.btn_play3),findViewById(R.id.seek_bar3),findViewById(R.id.all_progress_tv3), findViewById(R.id.current_progress_tv3),gameFodderBean.audioList[2]!!.audio.audio)
                            false->{
                                player?.stopPlay()
                                resetUI()
                                play(findViewById(R.id.btn_play3),findViewById(R.id.seek_bar3),findViewById(R.id.all_progress_tv3), findViewById(R.id.current_progress_tv3),gameFodderBean.audioList[2]!!.audio.audio)
                            }
                        }
                    }
                }
            }
        }

        if (gameFodderBean.imageList!=null){
            initPicture(gameFodderBean.imageList)
        }
    }

    /**
     * Clears all three rows, even hidden ones, back to the idle icon, zero progress and "00:00".
     * It assumes the layout holds all three rows, which fits the branches above only changing
     * their visibility.
     */
    private fun resetUI(){
        findViewById<ImageView>(R.id.btn_play1).setImageResource(R.drawable.yinpin_default)
        findViewById<ImageView>(R.id.btn_play2).setImageResource(R.drawable.yinpin_default)
        findViewById<ImageView>(R.id.btn_play3).setImageResource(R.drawable.yinpin_default)
        findViewById<AppCompatSeekBar>(R.id.seek_bar1).progress=0
        findViewById<AppCompatSeekBar>(R.id.seek_bar2).progress=0
        findViewById<AppCompatSeekBar>(R.id.seek_bar3).progress=0
        findViewById<TextView>(R.id.all_progress_tv1).text= "00:00"
        findViewById<TextView>(R.id.all_progress_tv2).text="00:00"
        findViewById<TextView>(R.id.all_progress_tv3).text= "00:00"
        findViewById<TextView>(R.id.current_progress_tv1).text="00:00"
        findViewById<TextView>(R.id.current_progress_tv2).text="00:00"
        findViewById<TextView>(R.id.current_progress_tv3).text="00:00"
    }

    /**
     * Each ResourceBean is bound to item_campaign_source_picture, with Glide loading
     * item.image?.image into picture_iv, and the grid lays the items out three per row.
     */
    private fun initPicture(pictureData:List<CampaignBean.GameFodderBean.ResourceBean>){
        pictureAdapter=object : BaseQuickAdapter<CampaignBean.GameFodderBean.ResourceBean,BaseViewHolder>(R.layout.item_campaign_source_picture,pictureData){
            override fun convert(helper: BaseViewHolder, item: CampaignBean.GameFodderBean.ResourceBean) {
                Glide.with(this@CampaignSourceActivity).load(item.image?.image).into(helper.getView<ImageView>(R.id.picture_iv))
            }
        }
        findViewById<RecyclerView>(R.id.picture_rv).layoutManager=GridLayoutManager(this,3)
        // The base ItemDecoration sets zero offsets, so this decoration adds no spacing between
        // pictures.
        findViewById<RecyclerView>(R.id.picture_rv).addItemDecoration(object : RecyclerView.ItemDecoration(){})
        findViewById<RecyclerView>(R.id.picture_rv).adapter=pictureAdapter
    }

    /**
     * Binds one audio row to the shared player. The seek bar is registered, the icon is set from
     * the current playing state, the URL is recorded in currentAudio and the listener keeps the
     * row's views in step. Example: starPlay(95000) sets max to 95000 and the total label to
     * "01:35", and onProgress(30000) then moves the bar and shows "00:30".
     */
    private fun play(btnPlay: ImageView, seekBar: AppCompatSeekBar, allProgressTv: TextView, currentProgressTv: TextView, url: String){
        player?.setSeekBar(seekBar)
        // A null player gives null here, which falls to the else branch and shows the animated
        // icon.
        when(player?.isPlaying){
            true -> btnPlay.setImageResource(R.drawable.yinpin_default)
            else-> Glide.with(btnPlay.context).asGif().load(R.drawable.yinpin_gif).apply((RequestOptions()).placeholder(R.drawable.yinpin_default)).into(btnPlay)
        }
        currentAudio=url
        player?.Play(this,url,object : Player.PlayerListener{
            // Completion only restores the idle icon; the seek bar and the current-time label keep
            // their last values.
            override fun onComplate() {
                btnPlay.setImageResource(R.drawable.yinpin_default)
            }

            // Exceptions while updating the views are caught and printed, so a failed image load
            // or view update does not escape the callback.
            override fun starPlay(duration:Int) {
                try {
                    Glide.with(btnPlay.context).asGif().load(R.drawable.yinpin_gif).apply((RequestOptions()).placeholder(R.drawable.yinpin_default)).into(btnPlay)//播放中
                    seekBar.max = duration
                    seekBar.visibility = View.VISIBLE
                    allProgressTv.text = getTime(duration)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // Stop and error both reset this row only, and they silently ignore any exception
            // thrown while doing so.
            override fun stopPlay() {
                try {
                    currentProgressTv.text = "00:00"
                    seekBar.progress = 0
                    btnPlay.setImageResource(R.drawable.yinpin_default)
                }catch (e:Exception){}
            }

            override fun errorPlay() {
                try {
                    currentProgressTv.text = "00:00"
                    seekBar.progress = 0
                    btnPlay.setImageResource(R.drawable.yinpin_default)
                }catch (e:Exception){}
            }

            // Progress is in the same unit as the duration given to starPlay, since that duration
            // became the seek bar's max.
            override fun onProgress(currentPosition:Int) {
                seekBar.progress=currentPosition
                currentProgressTv.text=getTime(currentPosition)
            }

        })
    }

    /**
     * Converts a position or duration to "mm:ss", treating it as milliseconds since the epoch. For
     * example, 95000 gives "01:35". Minutes wrap at one hour, so the hours go in front: 3700000
     * (61 min 40 s) shows "1:01:40". It relies on format having been set in initView.
     */
    private fun getTime(time:Int):String{
        val date = Date(time.toLong())
        // The hour prefix is not zero-padded: 7200000 gives "2:" followed by "00:00", so the
        // result is "2:00:00". Below 3600000 no prefix is added.
        return (if (time >= 3600000) "${time / 3600000}:" else "") + format?.format(date).toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player when this screen goes away.
        player?.destory()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when something is playing, so leaving an idle screen does not call pause.
        if (player?.isPlaying == true) {
            player?.pause(this)
        }
    }
}
