/*
 * Shows one word-spelling item: its name and analysis text, plus picture, audio and video buttons
 * that each appear only when their source string is neither empty nor "-1". initView first asks
 * App to bind the shared music service, then updateView reads the bean from the "data" argument
 * and sets the views, then initClick wires the buttons. The click handlers force-unwrap
 * wordSpellBean, so they rely on updateView having stored it first.
 */
package com.zalsalix.civaonlineteacher.activity.classs.task

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity
import com.zalsalix.civaonlineteacher.activity.PicActivity
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent
import com.squareup.picasso.Picasso

class PhoneticsFragment : BaseFragment() {

    /**
     * Null until updateView reads it from the arguments; each click handler force-unwraps it.
     */
    private var wordSpellBean: TaskResourceRecent.ItemsBean.WordSpellBean? = null

    companion object {
        fun newInstance(wordSpellBean: TaskResourceRecent.ItemsBean.WordSpellBean): PhoneticsFragment {
            val phoneticsFragment = PhoneticsFragment()
            val args = Bundle()
            args.putSerializable("data",wordSpellBean)
            phoneticsFragment.arguments =args
            return phoneticsFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_phonetics
    }

    override fun initData() {

    }

    override fun initView() {
        // Asks for the music service binding before any click handler can call
        // singMusicService.plays.
        App.getInstance().bindSingMusicService()

        // updateView must run before initClick so that wordSpellBean is set before the buttons can
        // be tapped.
        updateView()
        initClick()
    }

    private fun initClick() {
        val audioIv: ImageView = view!!.findViewById(R.id.audio_iv)
        val videoIv: ImageView = view!!.findViewById(R.id.video_iv)
        val pictureIv: ImageView = view!!.findViewById(R.id.picture_iv)
        audioIv.setOnClickListener {
            App.getInstance().singMusicService.plays(wordSpellBean!!.audio)
        }
        videoIv.setOnClickListener {
            MediaPlayActivity.actionStart(activity, wordSpellBean!!.video, wordSpellBean!!.name)
        }
        pictureIv.setOnClickListener {
            // Gives PicActivity the image view itself as well as the image address.
            PicActivity.open(activity, wordSpellBean!!.img, view!!.findViewById<ImageView>(R.id.picture_iv))
        }
    }

    private fun updateView() {
        // The cast allows null, but the next line force-unwraps the bean, so a missing "data"
        // argument throws there.
        wordSpellBean = arguments!!.getSerializable("data") as TaskResourceRecent.ItemsBean.WordSpellBean?
        val wordTv: TextView = view!!.findViewById(R.id.word_tv)
        wordTv.text = wordSpellBean!!.name
        val analysisTv: TextView = view!!.findViewById(R.id.analysis_tv)
        analysisTv.text = wordSpellBean!!.analysis

        val pictureIv: ImageView = view!!.findViewById(R.id.picture_iv)
        val img = wordSpellBean!!.img
        // An img of "" or "-1" hides the picture and skips loading it; any other value is loaded
        // into the view by Picasso.
        if (!TextUtils.isEmpty(img) && img!="-1"){
            pictureIv.visibility = View.VISIBLE
            Picasso.with(pictureIv.context).load(img).into(pictureIv)
        }else{
            pictureIv.visibility = View.GONE
        }

        val audioIv: ImageView = view!!.findViewById(R.id.audio_iv)
        val audio = wordSpellBean!!.audio
        // Audio and video follow the same rule as the picture, so an audio value of "-1" hides the
        // audio button.
        audioIv.visibility = if (!TextUtils.isEmpty(audio)&&audio!="-1") View.VISIBLE else View.GONE

        val videoIv: ImageView = view!!.findViewById(R.id.video_iv)
        val video = wordSpellBean!!.video
        videoIv.visibility = if (!TextUtils.isEmpty(video)&&video!="-1") View.VISIBLE else View.GONE
    }
}
