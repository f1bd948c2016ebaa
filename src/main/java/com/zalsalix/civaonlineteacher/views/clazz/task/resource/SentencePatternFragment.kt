/*
 * Shows one sentence with a chosen option word underlined and colored inside it, an optional
 * paired couplet with translations, and the audio for each option. newInstance stores the sentence
 * and options as arguments, and initView reads them back. initView then calls updateView, which
 * builds the play-all audio queue and shows the default option through setContent. Tapping an
 * option plays its audio and calls setContent again. playAll walks the queue through a completion
 * listener using the shared playPos and isAll fields, and onDetach stops playback and removes that
 * listener.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.OptionListBean
import com.zalsalix.civaonlineteacher.bean.SentenceBean
import com.zalsalix.civaonlineteacher.services.IPlayerListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.fragment_sentence_pattern.view.*

class SentencePatternFragment : BaseFragment() {

    private lateinit var sentenceBean: SentenceBean
    private lateinit var optionListBeans: MutableList<OptionListBean>
    private lateinit var adapter: BaseQuickAdapter<OptionListBean, BaseViewHolder>
    // Read when a couplet view is clicked, not when the listener is attached, so the clip played
    // is the one from the most recent setContent.
    private var coupletAudio: String? = null
    private lateinit var coupletString: String
    private lateinit var coupletTrans: String
    private lateinit var trans: String
    // Index into mp3s of the clip that play-all is on; it returns to 0 only after the last clip
    // finishes.
    private var playPos: Int = 0
    private lateinit var mp3s: ArrayList<String>
    // True while play-all is advancing; tapping an option clears it, so the queue stops after the
    // current clip.
    private var isAll: Boolean = false
    private lateinit var colorString: String

    private lateinit var contentOptionListBean: OptionListBean
    private lateinit var lastOptionListBean: OptionListBean


    companion object {
        /**
         * Both beans go in as Serializable, so initView must read them back under the same keys.
         */
        fun newInstance(sentenceBean: SentenceBean, optionListBeans: ArrayList<OptionListBean>): SentencePatternFragment {
            val fragment = SentencePatternFragment()
            val bundle = Bundle()
            bundle.putSerializable("sentenceBean", sentenceBean)
            bundle.putSerializable("optionListBeans", optionListBeans)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_sentence_pattern

    override fun initView() {
        // Created first because updateView clears it, and the adapter must also exist before
        // updateView calls setNewData.
        mp3s = ArrayList()
        App.getInstance().bindSingMusicService()
        adapter = object : BaseQuickAdapter<OptionListBean, BaseViewHolder>(R.layout.item_option) {
            override fun convert(helper: BaseViewHolder, item: OptionListBean) {
                helper.setText(R.id.content_tv, item.word)
            }
        }
        sentenceBean = arguments?.getSerializable("sentenceBean") as SentenceBean
        optionListBeans = ArrayList()
        optionListBeans.addAll(arguments?.getSerializable("optionListBeans") as ArrayList<OptionListBean>)

        updateView(sentenceBean, optionListBeans)

        view!!.option_rv.adapter = adapter
        view!!.option_rv.layoutManager = LinearLayoutManager(activity)
        adapter.setOnItemClickListener { adapter, _, position ->
            isAll = false
            App.getInstance().singMusicService.plays((adapter.data[position] as OptionListBean).audio)
            contentOptionListBean = adapter.data[position] as OptionListBean
            // Re-sets the adapter to the same list it already shows, refreshing the rows.
            adapter.setNewData(optionListBeans)
            try {
                setContent(contentOptionListBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {
    }

    private fun setContent(contentListBean: OptionListBean) {
        colorString = " " + contentListBean.word + " "
        coupletAudio = contentListBean.coupletAudio
        coupletString = contentListBean.couplet ?: ""
        coupletTrans = contentListBean.coupletTranslate ?: ""
        trans = contentListBean.translate ?: ""
        val before = sentenceBean.sentenceBefore ?: ""
        val after = sentenceBean.sentenceAfter ?: ""
        val sentence = before + colorString + after
        val spannableString = SpannableString(sentence)
        // Underline and color the option word, leaving out its surrounding spaces
        val underlineSpan = UnderlineSpan()
        spannableString.setSpan(underlineSpan, before.length + 1, before.length + colorString.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#f2892f"))
        spannableString.setSpan(colorSpan, before.length + 1, before.length + colorString.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // With no couplet only the top pair is used. Otherwise structure "1" puts the option
        // sentence on top and the couplet below; any other structure swaps them, and only the
        // couplet view plays couplet audio when clicked.
        if (TextUtils.isEmpty(coupletString)) {
            view!!.top_sentence_tv.text = spannableString
            view!!.top_translate.text = trans
            view!!.bottom_sentence_tv.visibility = View.GONE
            view!!.bottom_translate.visibility = View.GONE
        } else {
            view!!.bottom_sentence_tv.visibility = View.VISIBLE
            view!!.bottom_translate.visibility = View.VISIBLE
            if (sentenceBean.structure == "1") {
                view!!.top_sentence_tv.text = spannableString
                view!!.top_translate.text = trans
                view!!.bottom_sentence_tv.setOnClickListener {
                    App.getInstance().singMusicService.plays(coupletAudio)
                }
                view!!.bottom_sentence_tv.text = coupletString
                view!!.bottom_translate.text = coupletTrans
            } else {
                view!!.top_sentence_tv.text = coupletString
                view!!.top_translate.text = coupletTrans
                view!!.top_sentence_tv.setOnClickListener {
                    App.getInstance().singMusicService.plays(coupletAudio)
                }
                view!!.bottom_sentence_tv.text = spannableString
                view!!.bottom_translate.text = trans
            }
        }
        lastOptionListBean = contentListBean
    }

    private fun updateView(sentenceBean: SentenceBean, optionListBeans: List<OptionListBean>) {
        // Rebuilt from scratch so repeated calls do not append duplicate clips. For two options
        // where only the second has a couplet, structure "1" gives [audio1, audio2, couplet2] and
        // any other structure gives [audio1, couplet2, audio2].
        mp3s.clear()
        // Queue the audio of each option; the couplet audio goes before or after it depending on the structure
        for (i in 0 until optionListBeans.size) {
            if (TextUtils.isEmpty(optionListBeans[i].couplet)) {
                mp3s.add(optionListBeans[i].audio)
            } else if (sentenceBean.structure == "1") {
                mp3s.add(optionListBeans[i].audio)
                mp3s.add(optionListBeans[i].coupletAudio)
            } else {
                mp3s.add(optionListBeans[i].coupletAudio)
                mp3s.add(optionListBeans[i].audio)
            }
        }
        // Every option flagged as default is shown in turn, so when several are flagged the last
        // one stays on screen.
        for (i in 0 until optionListBeans.size) {
            if (optionListBeans[i].isDefault == 1) {
                lastOptionListBean = optionListBeans[i]
                try {
                    setContent(lastOptionListBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                contentOptionListBean = lastOptionListBean
                contentOptionListBean.setIsFirstTime(1)
            }
        }
        // The click handler reads the mp3s field, so it always plays the queue as last built.
        view!!.play_all_btn.setOnClickListener {
            if (!ListUtils.isEmpty(mp3s))
                playAll(mp3s)
        }
        adapter.setNewData(optionListBeans)
    }


    private fun playAll(mp3s: ArrayList<String>) {
        isAll = true
        // Starts at playPos rather than 0, so after an option tap interrupts play-all, the next
        // play-all resumes from that clip.
        App.getInstance().singMusicService.plays(mp3s[playPos])
        // Registering again replaces the listener each time play-all starts.
        App.getInstance().singMusicService.regiestPlayerListener(object : IPlayerListener {
            override fun onCompletion(mediaPlayer: MediaPlayer) {
                // Move on to the next clip, or reset once the last one has finished
                if (isAll) {
                    if (playPos < mp3s.size - 1) {
                        playPos++
                        App.getInstance().singMusicService.plays(mp3s[playPos])
                    } else {
                        playPos = 0
                        isAll = false
                    }
                }
            }

            override fun onError(mediaPlayer: MediaPlayer) {
            }

            override fun onPrepared(mediaPlayer: MediaPlayer) {
            }

        })
    }

    // Stops playback and clears the listener so completion callbacks no longer reach this fragment
    // once it is detached; any exception is only printed.
    override fun onDetach() {
        super.onDetach()
        try {
            App.getInstance().singMusicService.stopPlay()
            App.getInstance().singMusicService.regiestPlayerListener(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
