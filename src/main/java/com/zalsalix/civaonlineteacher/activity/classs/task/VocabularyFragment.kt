/*
 * Shows one vocabulary word with its spelling, phonetic symbol, translation, syllable label,
 * optional image, audio and video. newInstance packs the VocabularysBean and a syllable list into
 * the arguments. initView binds the app's music service and then calls updateView, which reads
 * both back and fills the layout, so the fragment must be built through newInstance. An image,
 * audio or video control is shown only when its field is neither empty nor "-1". Their click
 * handlers use the bean that updateView stored in vocabulary.
 */
package com.zalsalix.civaonlineteacher.activity.classs.task

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity
import com.zalsalix.civaonlineteacher.activity.PicActivity
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.SyllableListBean
import com.zalsalix.civaonlineteacher.bean.VocabularysBean
import com.zalsalix.civaonlineteacher.widget.WordJumpJumpJumpLayout
import com.squareup.picasso.Picasso

class VocabularyFragment : BaseFragment() {

    /**
     * Loaded from assets in updateView and applied only to the word text.
     */
    private var typeFace: Typeface? = null

    /**
     * Assigned in updateView; the click handlers for the picture, music and video read it later.
     */
    private lateinit var vocabulary: VocabularysBean

    override fun getLayoutId(): Int {
        return R.layout.fragment_vocabulary
    }

    override fun initView() {
        val app = App.getInstance()
        // Bound here so that musicPlay can later fetch the service from App.
        app.bindSingMusicService()
        updateView()
    }


    override fun initData() {

    }

    companion object {

        /**
         * The syllable list is stored as a Serializable ArrayList under "syllableList" and handed
         * to WordJumpJumpJumpLayout in updateView.
         */
        fun newInstance(vocabulary: VocabularysBean, syllableList: ArrayList<SyllableListBean>): VocabularyFragment {

            val vocabularyFragment = VocabularyFragment()
            val bundle = Bundle()
            bundle.putSerializable("vocabulary",vocabulary)
            bundle.putSerializable("syllableList",syllableList)

            vocabularyFragment.arguments = bundle

            return vocabularyFragment
        }
    }
    private fun updateView() {
        vocabulary = arguments!!.getSerializable("vocabulary") as VocabularysBean

        val phonetic = view.findViewById<TextView>(R.id.phonetic_tv)
        phonetic.text = vocabulary.phoneticSymbol
        val wordSpell = view.findViewById<WordJumpJumpJumpLayout>(R.id.word_spell_layout)
        // Although it uses ?., the result is cast with a non-null as, so a missing list throws
        // here instead of passing null on.
        val syllableList = arguments?.getSerializable("syllableList") as ArrayList<SyllableListBean>
        wordSpell.setWord(syllableList)
        val translation = view.findViewById<TextView>(R.id.translation_tv)
        // Formatting with "%s" turns a null analysis into the text "null" instead of failing.
        translation.text = String.format("%s", vocabulary.analysis)

        // createFromAsset throws if fonts/arial.ttf is absent from the app's assets.
        typeFace = Typeface.createFromAsset(requireActivity().assets,"fonts/arial.ttf")

        val word = view.findViewById<TextView>(R.id.word_tv)
        word.typeface = typeFace
        word.text = vocabulary.name

        val picIv = view.findViewById<ImageView>(R.id.pic_iv)
        // Empty and "-1" both hide the picture. Only for any other value does Picasso start
        // loading the URL, so img = "-1" gives GONE and loads nothing.
        val show = if (TextUtils.isEmpty(vocabulary.img)) View.GONE else if ("-1" == vocabulary.img) View.GONE else {
            Picasso.with(picIv.context).load(vocabulary.img).into(picIv)
            View.VISIBLE
        }
        picIv.visibility = show
        // The listener is attached even when the view is GONE, but a GONE view receives no clicks.
        picIv.setOnClickListener {
            PicActivity.open(requireActivity(), vocabulary.img, picIv)
        }

        val musicPlayIv = view.findViewById<ImageView>(R.id.music_play_iv)
        // Same visibility rule as the picture: empty or "-1" hides the play button.
        val musicPlayShow = if (TextUtils.isEmpty(vocabulary.audio)) View.GONE else if (vocabulary.audio == "-1") View.GONE else View.VISIBLE
        musicPlayIv.visibility = musicPlayShow
        musicPlayIv.setOnClickListener { musicPlay() }

        val videoPlayIv = view.findViewById<ImageView>(R.id.video_play_iv)
        val videoPlayShow = if (TextUtils.isEmpty(vocabulary.video)) View.GONE else if (vocabulary.video == "-1") View.GONE else View.VISIBLE
        videoPlayIv.visibility = videoPlayShow
        videoPlayIv.setOnClickListener { videoPlay() }

        /**音素控制**/
        val txtSyllableType = view.findViewById<TextView>(R.id.txtv_syllableType)
        // syllableType "0" shows the label for syllable division and "1" the label for letter
        // correspondence. Any other non-empty value hides the view, and an empty or null value
        // leaves its visibility as the layout set it.
        if (!TextUtils.isEmpty(this.vocabulary.syllableType)) {
            if ("0" == this.vocabulary.syllableType) {
                (txtSyllableType).text = "音节划分"
                txtSyllableType.visibility = View.VISIBLE
            } else if ("1" == this.vocabulary.syllableType) {
                (txtSyllableType).text = "字母对应关系"
                txtSyllableType.visibility = View.VISIBLE
            } else {
                txtSyllableType.visibility = View.GONE
            }
        }
    }

    private fun videoPlay() {
        // An empty video field shows a message that the video information does not exist.
        // Otherwise MediaPlayActivity starts with the URL and the word's name.
        if (TextUtils.isEmpty(vocabulary.video)) {
            ToastUtils.showShort(activity, "视频信息不存在")
            return
        }
        val videoUrl = vocabulary.video
        val videoName = vocabulary.name
        if (!TextUtils.isEmpty(videoUrl)) {
            MediaPlayActivity.actionStart(activity, videoUrl, videoName)
        }
    }

    private fun musicPlay() {
        // Does nothing for an empty audio field; otherwise it plays the audio through the service
        // held by App since the bind in initView.
        if (!TextUtils.isEmpty(vocabulary.audio)) {
            val app = App.getInstance()
            val mSingMusicService = app.singMusicService
            mSingMusicService.plays(vocabulary.audio)
        }
    }
}
