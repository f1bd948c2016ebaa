/*
 * Shows one word-spelling item with its name and analysis text, plus image, audio and video icons.
 * Each icon is shown only when its field is neither blank nor the literal "-1". initView binds the
 * app's music service, then updateView reads the bean from the "data" argument and sets the views,
 * and initClick wires the taps. Audio plays through App's shared singMusicService, while the video
 * and image icons open MediaPlayActivity and PicActivity. onDetach clears the service's player
 * listener.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.text.TextUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity
import com.squareup.picasso.Picasso

class PhoneticsFragment : BaseFragment() {

    /**
     * Set in updateView from the arguments; every click handler dereferences it with !! when
     * tapped.
     */
    private var wordSpellBean: TaskResourceRecent.ItemsBean.WordSpellBean? = null
    override fun initView() {
        // Binds the shared music service that the audio click later calls through
        // App.getInstance().singMusicService.
        App.getInstance().bindSingMusicService()
        updateView()
        initClick()
    }

    private fun initClick() {
        // Handlers read wordSpellBean at tap time, so they see the value updateView stored.
        view!!.findViewById<View>(R.id.audio_iv).setOnClickListener { App.getInstance().singMusicService.plays(wordSpellBean!!.audio) }
        view!!.findViewById<View>(R.id.video_iv).setOnClickListener { MediaPlayActivity.actionStart(activity, wordSpellBean!!.video, wordSpellBean!!.name) }
        view!!.findViewById<View>(R.id.picture_iv).setOnClickListener { PicActivity.open(activity!!, wordSpellBean!!.img, view!!.findViewById(R.id.picture_iv)) }
    }

    private fun updateView() {
        // A nullable cast, so a missing "data" argument leaves the bean null and the !! on the
        // next line throws.
        wordSpellBean = arguments?.getSerializable("data") as TaskResourceRecent.ItemsBean.WordSpellBean?
        view!!.findViewById<TextView>(R.id.word_tv).text = wordSpellBean!!.name
        view!!.findViewById<TextView>(R.id.analysis_tv).text = wordSpellBean!!.analysis
        val pictureIv = view!!.findViewById<View>(R.id.picture_iv) as ImageView
        // Image rule: a blank value or "-1" hides the view, and any other string is loaded with
        // Picasso, e.g. img "-1" leaves picture_iv GONE.
        if (!TextUtils.isEmpty(wordSpellBean!!.img)) {
            if (wordSpellBean!!.img != "-1") {
                pictureIv.visibility = View.VISIBLE
                Picasso.get().load(wordSpellBean!!.img).into(pictureIv)
            } else {
                pictureIv.visibility = View.GONE
            }
        } else {
            pictureIv.visibility = View.GONE
        }
        val audioIv = view!!.findViewById<View>(R.id.audio_iv) as ImageView
        // Same rule for audio; only the icon's visibility is set here, and the sound is requested
        // on tap.
        if (!TextUtils.isEmpty(wordSpellBean!!.audio)) {
            if (wordSpellBean!!.audio != "-1") {
                audioIv.visibility = View.VISIBLE
            } else {
                audioIv.visibility = View.GONE
            }
        } else {
            audioIv.visibility = View.GONE
        }
        val videoIv = view!!.findViewById<View>(R.id.video_iv) as ImageView
        // Same rule for video; the player opens on tap with the word's name as its title.
        if (!TextUtils.isEmpty(wordSpellBean!!.video)) {
            if (wordSpellBean!!.video != "-1") {
                videoIv.visibility = View.VISIBLE
            } else {
                videoIv.visibility = View.GONE
            }
        } else {
            videoIv.visibility = View.GONE
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Passes null so the shared service holds no listener after this fragment detaches.
        App.getInstance().singMusicService.regiestPlayerListener(null)
    }

    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_phonetics
    }

    companion object {

        /**
         * Stores the bean under "data", the key updateView reads.
         */
        fun newInstance(wordSpellBean: TaskResourceRecent.ItemsBean.WordSpellBean): PhoneticsFragment {
            val fragment = PhoneticsFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", wordSpellBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
