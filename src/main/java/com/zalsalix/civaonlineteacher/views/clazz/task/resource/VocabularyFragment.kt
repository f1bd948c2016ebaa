/*
 * Shows one vocabulary entry, with its word, phonetic symbol, translation, syllable split and
 * optional picture, audio and video. `newInstance` packs the entry and its syllable list into the
 * fragment arguments. `initView` binds the app-wide music service and then `updateView` reads the
 * arguments back, fills the views and wires the click handlers. Audio plays through that shared
 * service, while the picture and video open in other activities. On detach, a null player listener
 * is registered with the same service.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.SyllableListBean
import com.zalsalix.civaonlineteacher.bean.VocabularysBean
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_vocabulary.*

class VocabularyFragment : BaseFragment() {

    private var typeFace: Typeface? = null
    // Assigned in `updateView`; the click handlers read it, so they only work once `initView` has
    // run.
    private lateinit var vocabulary: VocabularysBean

    override fun getLayoutId(): Int = R.layout.fragment_vocabulary

    override fun initData() {

    }

    override fun initView() {
        // Bound before any click can reach `musicPlay`, which calls `singMusicService`.
        App.getInstance().bindSingMusicService()
        updateView()
    }

    private fun updateView() {
        // Needs the arguments set by `newInstance`; if the "vocabulary" entry is missing, this
        // non-null cast throws.
        vocabulary = arguments?.getSerializable("vocabulary") as VocabularysBean
        phonetic_tv.text = vocabulary.phoneticSymbol
        val syllableList = arguments?.getSerializable("syllableList") as ArrayList<SyllableListBean>
        word_spell_layout.setWord(syllableList)
        translation_tv.text = String.format("%s", vocabulary.analysis)
        if (activity != null)
            // When no activity is attached, `typeFace` stays null and null is what gets applied to
            // `word_tv`.
            typeFace = Typeface.createFromAsset(activity!!.assets, "fonts/arial.ttf")
        word_tv.typeface = typeFace
        word_tv.text = vocabulary.name
        // An empty value and "-1" both mean "no picture". For example, img = "-1" hides `pic_iv`
        // and loads nothing. Audio and video below follow the same rule.
        var visibility = if (!TextUtils.isEmpty(vocabulary.img)) {
            if ("-1" != vocabulary.img) {
                Picasso.get().load(vocabulary.img).into(pic_iv)
                View.VISIBLE
            } else View.GONE
        } else View.GONE
        pic_iv.visibility = visibility
        visibility = if (!TextUtils.isEmpty(vocabulary.audio)) {
            if ("-1" != vocabulary.audio) View.VISIBLE else View.GONE
        } else View.GONE
        music_play_iv.visibility = visibility

        visibility = if (!TextUtils.isEmpty(vocabulary.video)) {
            if ("-1" != vocabulary.video) View.VISIBLE else View.GONE
        } else View.GONE
        video_play_iv.visibility = visibility
        // "0" and "1" pick the label text. Any other non-empty value hides both the label and
        // `word_spell_layout`. An empty value leaves both as they are.
        if (!TextUtils.isEmpty(vocabulary.syllableType)) {
            if ("0" == vocabulary.syllableType) {
                txtv_syllableType.text = "音节划分"
                txtv_syllableType.visibility = View.VISIBLE
            } else if ("1" == vocabulary.syllableType) {
                txtv_syllableType.text = "字母对应关系"
                txtv_syllableType.visibility = View.VISIBLE
            } else {
                txtv_syllableType.visibility = View.GONE
                word_spell_layout.visibility = View.GONE
            }
        }
        pic_iv.setOnClickListener {
            // Skips opening the picture if the fragment is no longer attached.
            activity?.let { hostActivity ->
                PicActivity.open(hostActivity, vocabulary.img, pic_iv)
            }
        }
        music_play_iv.setOnClickListener { musicPlay() }
        video_play_iv.setOnClickListener { videoPlay() }
    }

    /**
     * 视频播放
     */
    private fun videoPlay() {
        val video = vocabulary.video
        if (TextUtils.isEmpty(video)) {
            ToastUtils.showShort(activity, "视频信息不存在")
            return
        }
        val name = vocabulary.name
        if (!TextUtils.isEmpty(video)) {
            MediaPlayActivity.actionStart(activity, video, name)
        }
    }

    /**
     * 音频播放
     */
    private fun musicPlay() {
        // An empty audio value does nothing, whereas `videoPlay` shows a toast in the same case.
        val audio = vocabulary.audio
        if (!TextUtils.isEmpty(audio)) {
            App.getInstance().singMusicService.plays(audio)
        }
    }

    override fun onDetach() {
        super.onDetach()
        App.getInstance().singMusicService.regiestPlayerListener(null)
    }

    companion object {

        /**
         * The Bundle keys must match the ones `updateView` reads.
         */
        fun newInstance(vocabulary: VocabularysBean,syllableList: ArrayList<SyllableListBean>): VocabularyFragment {
            val fragment = VocabularyFragment()
            val bundle = Bundle()
            bundle.putSerializable("vocabulary", vocabulary)
            bundle.putSerializable("syllableList", syllableList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
